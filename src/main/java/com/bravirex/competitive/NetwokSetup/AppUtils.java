/*
 * Creates ApiInterface from the shared Retrofit client; Url takes effect only when that client is
 * first built.
 */
package com.bravirex.competitive.NetwokSetup;

public class AppUtils {
    public static String Url="https://learning-portal.example/APIs/";

    public static ApiInterface getdata(){

        return RetrofitClients.getClients(Url).create(ApiInterface.class);
    }
}
