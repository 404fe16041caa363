/*
 * Builds one Retrofit service on first use and hands it to the models; the instance then lives for
 * the rest of the process.
 */
package com.vellelin.diabetes.net;

import com.vellelin.diabetes.MyApp;
import com.vellelin.diabetes.R;
import com.vellelin.diabetes.utils.DataEncryptInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the server whose address is the setting R.string.base_url; every request
 * and response passes DataEncryptInterceptor.
 */
public class NetClient {
    private static NetClient instance;
    private final NetApi netApi;

    private NetClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new DataEncryptInterceptor())
                .build();
        netApi = new Retrofit.Builder()
                .baseUrl(MyApp.getInstance().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NetApi.class);
    }

    /**
     * synchronized so two threads calling at once still build a single client.
     */
    public static synchronized NetClient getInstance() {
        if (instance == null) {
            instance = new NetClient();
        }
        return instance;
    }

    public NetApi getNetApi() {
        return netApi;
    }
}
