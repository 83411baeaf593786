package com.velrotor.reader.base.network

import com.velrotor.reader.base.utils.Replace
import okhttp3.Request
import okhttp3.Response

object URLHelper {

    /** A blocking GET through the app's shared client; throws IOException when no answer comes. */
    @JvmStatic
    fun getHttpResponse(url: String): Response =
        OkHttpFactory.client.newCall(Request.Builder().url(url).build()).execute()

    /** Fills the placeholders that every URL template of the app may hold. */
    fun Replace.enrichUrl(): Replace = replaceOptional("PLATFORM", "android")
}
