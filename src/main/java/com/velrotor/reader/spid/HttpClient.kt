/*
 * Provides one shared OkHttp client, built on first access, that logs the request and response
 * lines of each call.
 */
package com.velrotor.reader.spid

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object HttpClient {

    @JvmStatic
    val instance: OkHttpClient

    init {
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC)

        instance = OkHttpClient.Builder().addInterceptor(logging).build()
    }
}
