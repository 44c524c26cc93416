package com.solvilix.remote

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetroClass {

    /**
     * Retrofit rejects a base URL whose path does not end in "/". The system property
     * solvilix.baseUrl points the app at another server.
     */
    val BASE_URL: String = System.getProperty("solvilix.baseUrl", "https://api.example/")

    val apiService: APIService get() = getAPIService()

    /**
     * Builds a new Retrofit and OkHttpClient on every call, so callers should keep the returned
     * service.
     */
    fun getAPIService(): APIService {
        return getRetrofitInstance().create(APIService::class.java)
    }

    //Instantiating and returning retrofit
    private fun getRetrofitInstance(): Retrofit {

        //Lenient Gson so that slightly malformed JSON can still be parsed
        val gson: Gson = GsonBuilder()
            .setLenient()
            .create()
        // BASIC logging prints request and response lines only. The four-minute timeouts allow
        // slow calls, and cache(null) disables response caching.
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .readTimeout(4, TimeUnit.MINUTES)
            .connectTimeout(4, TimeUnit.MINUTES)
            .cache(null)
            .build()
        return Retrofit.Builder()
                .client(client)
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
    }

}
