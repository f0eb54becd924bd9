/*
 * Builds one Retrofit instance on first use and caches it in a static field, so every later call
 * returns the same object whatever base URL it passes. The client checks TLS against the
 * platform's default trust store, adds a basic-auth interceptor and a logging interceptor, and
 * parses responses with a lenient Gson.
 */
package com.bravirex.competitive.NetwokSetup;

import com.bravirex.competitive.BuildConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClients {
    public static  Retrofit retrofit;

    public static  Retrofit getClients(String Base_Url){
        if (retrofit==null){

            // Lenient Gson accepts loosely formed JSON, such as unquoted names or single-quoted
            // strings, that strict parsing would reject.
            Gson gson = new GsonBuilder().setLenient().create();

            TrustManagerFactory trustManagerFactory = null;
            try {
                trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            try {
                // A null KeyStore makes the factory use the platform's default set of trusted
                // certificate authorities.
                trustManagerFactory.init((KeyStore) null);
            } catch (KeyStoreException e) {
                e.printStackTrace();
            }
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // OkHttp's sslSocketFactory overload needs the X509TrustManager alongside the factory,
            // so anything other than exactly one such manager is rejected here.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            }
            final X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

            SSLContext sslContext = null;

            try {
                sslContext = SSLContext.getInstance("SSL");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            try {
                // Null key managers and a null SecureRandom select the defaults; only the trust
                // manager found above is supplied.
                sslContext.init(null, new TrustManager[]{trustManager}, null);
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // Request bodies carry passwords and tokens; only log them in debug builds
            loggingInterceptor.setLevel(BuildConfig.DEBUG
                    ? HttpLoggingInterceptor.Level.BODY
                    : HttpLoggingInterceptor.Level.NONE);

            // Application interceptors run in the order they are added, so the logging interceptor
            // sees each request after BasicAuthInterceptor has handled it. Read and write timeouts
            // are 1200 seconds (twenty minutes), while the connect timeout stays at OkHttp's
            // default.
            OkHttpClient client = new OkHttpClient.Builder()
                    .sslSocketFactory(sslSocketFactory, trustManager)
                    .addInterceptor(new BasicAuthInterceptor("YOUR_API_USER","YOUR_API_PASSWORD"))
                    .readTimeout(1200, TimeUnit.SECONDS)
                    .writeTimeout(1200, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build();


            retrofit=new Retrofit.Builder()
                    .baseUrl(Base_Url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }
}
