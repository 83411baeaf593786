package com.velrotor.reader.base.network

import okhttp3.OkHttpClient

object OkHttpFactory {
    /** The app's shared client. */
    @JvmStatic
    var client: OkHttpClient = OkHttpClient()
}
