package com.velrotor.reader

import android.os.Looper
import com.velrotor.reader.base.preferences.UserPreferences
import com.velrotor.reader.spid.SpidPreferences
import com.velrotor.reader.spid.UserTools
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf

/** A client that sends each request to [server] on loopback, path and query kept. */
fun clientFor(server: MockWebServer): OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
    val url = chain.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
    chain.proceed(chain.request().newBuilder().url(url).build())
}.build()

/** A server that answers each path with the body given for the path's last segment, else 404. */
fun serverAnswering(vararg answers: Pair<String, String>): MockWebServer = MockWebServer().apply {
    dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest) =
            answers.toMap()[request.requestUrl!!.pathSegments.last()]?.let { MockResponse().setBody(it) }
                ?: MockResponse().setResponseCode(404)
    }
    start()
}

/** Runs the main looper until [condition] holds, while other threads work. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** UserTools is made once a JVM: points it at this test's application and forgets an earlier test's user. */
fun resetUserTools() {
    UserTools.user = null
    UserTools.products.clear()
    UserTools.spidPreferences = SpidPreferences.instance()
    UserTools.userPreferences = UserPreferences.instance()
}
