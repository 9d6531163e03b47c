package com.milaro.srpfgrx.services

object ApiUtils {

    /**
     * The trailing slash is required: Retrofit drops the last path segment of a base URL that
     * lacks one.
     */
    var BASE_URL = "https://www.service.example/admin/SecureMobileApi/"
        // The system property base.url, when set, points the app at another server (the local stub).
        get() = System.getProperty("base.url") ?: field
        private set

    /**
     * Each access calls getClient and builds a fresh service. The !! throws if getClient returns
     * null.
     */
    val apiService: ApiInterface
        get() = RetrofitClient.getClient(BASE_URL)!!.create(ApiInterface::class.java)
}
