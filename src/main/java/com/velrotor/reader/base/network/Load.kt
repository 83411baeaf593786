package com.velrotor.reader.base.network

import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A blocking GET: the body of a successful answer, else null. hasAuthentication tells whether the url
 * carries the user's credentials; the request is made the same way.
 */
fun OkHttpClient.load(url: String, hasAuthentication: Boolean = true): String? = try {
    newCall(Request.Builder().url(url).build()).execute().use { if (it.isSuccessful) it.body?.string() else null }
} catch (e: IOException) {
    null
}
