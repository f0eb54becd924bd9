/*
 * Wraps every request that passes through an OkHttp client in HTTP Basic authentication, using one
 * user and password fixed when the interceptor is built.
 */
package com.bravirex.competitive.NetwokSetup;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: Basic base64(user:password)" to every request.
 */
public class BasicAuthInterceptor implements Interceptor {
    private final String credentials;

    public BasicAuthInterceptor(String user, String password) {
        // The header value is built once here and reused for every request.
        this.credentials = Credentials.basic(user, password);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Authorization header the request already carries, so exactly one
        // is sent.
        Request request = chain.request().newBuilder()
                .header("Authorization", credentials)
                .build();
        return chain.proceed(request);
    }
}
