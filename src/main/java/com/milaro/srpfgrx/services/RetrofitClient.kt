package com.milaro.srpfgrx.services

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * Shared by every caller. A call with a different base URL replaces it for all of them.
     */
    private var retrofit: Retrofit? = null

    /**
     * Builds the client once per base URL. Callbacks are posted to the main looper, because the
     * screens touch their views in them.
     */
    fun getClient(baseUrl: String): Retrofit? {
        // A matching base URL reuses the existing client. Any other URL builds a new one.
        if (retrofit?.baseUrl()?.toString() != baseUrl) {
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
        }
        return retrofit
    }
}
