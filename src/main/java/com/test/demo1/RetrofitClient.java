package com.test.demo1;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. The base URL is the "api.url" system property; callbacks run on the
 * main thread.
 */
public class RetrofitClient {
    private static Retrofit INSTANCE;

    private RetrofitClient() { }

    /**
     * Being synchronized means concurrent first calls build one instance. api.url is read only
     * then, so setting it later has no effect.
     */
    public static synchronized Retrofit getInstance() {
        if (INSTANCE == null) {
            // Callbacks are posted to the main looper, so Retrofit callers can touch views
            // directly.
            INSTANCE = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.url", "https://api.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return INSTANCE;
    }
}
