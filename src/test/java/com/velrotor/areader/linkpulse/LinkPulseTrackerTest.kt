/*
 * Robolectric tests of the page tracker. setUp fixes the user id and replaces the shared HTTP
 * client with one whose interceptor records each request URL and answers 200 with an empty body,
 * so no request leaves the JVM. Each tracked event is expected to send two requests, to /mbl and
 * to /p; requests() waits for both, sorts them by path because they may finish in either order,
 * and clears the list for the next step. The tests check the query values built from the catalog,
 * the page number and the session state.
 */
package com.velrotor.areader.linkpulse

import com.velrotor.reader.base.model.Catalog
import com.velrotor.reader.base.network.OkHttpFactory
import com.velrotor.reader.base.preferences.UserPreferences
import com.velrotor.reader.waitFor
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.Instant

/** On a tablet: the tracker reads the screen once, when it is first used. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw600dp")
class LinkPulseTrackerTest {
    /**
     * A thread-safe list, because the interceptor may run on a different thread from the test that
     * reads it.
     */
    private val sent = CopyOnWriteArrayList<HttpUrl>()

    @Before
    fun setUp() {
        UserPreferences.instance().userId = "u1"
        OkHttpFactory.client = OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request().url
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }.build()
    }

    /** Waits for the tracker's two requests and gives them as mbl and p, each as its query. */
    private fun requests(): Pair<HttpUrl, HttpUrl> {
        waitFor { sent.size == 2 }
        val (mbl, p) = sent.sortedBy { it.encodedPath }
        assertEquals(listOf("/mbl", "/p"), listOf(mbl.encodedPath, p.encodedPath))
        sent.clear()
        return mbl to p
    }

    @Test
    fun trackPageSendsBothRequests() {
        LinkPulseTracker.instance.trackPage(Catalog(published = "2026-12-01"), null, 3)
        val (mbl, p) = requests()
        assertEquals("https://log.medietall.no/mbl?i=examplenews-eavis&p=https://eavis.examplenews.no/page/3" +
            "&c=eavis_tablet_android&u=u1&ns=0", mbl.toString())
        assertEquals(listOf("examplenews-eavis", "https://eavis.examplenews.no/page/3", "Page 3", "eavis_tablet_android",
            "page"), listOf("i", "p", "mt", "c", "t").map { p.queryParameter(it) })
        // The catalog's published day is sent with a midnight UTC time appended to it.
        assertTrue(p.toString().endsWith("&mp=2026-12-01T00:00:00+00:00"))

        // With no catalog the published day is empty, so mp keeps only the time part.
        LinkPulseTracker.trackPage(null, null, 2)
        assertTrue(requests().second.toString().endsWith("&mp=T00:00:00+00:00"))
    }

    @Test
    fun publicationOpeningStartsASessionAfterThirtyMinutes() {
        // The tracker's preferences field is private, so reflection reaches it to clear or
        // backdate the session timestamp.
        val prefs = LinkPulseTracker::class.java.getDeclaredField("linkPulsePreferences")
            .apply { isAccessible = true }.get(LinkPulseTracker) as LinkPulsePref
        // No stored timestamp counts as no session, so this first opening sends ns=1.
        prefs.sessionTimeStamp = null
        LinkPulseTracker.trackPublicationOpening(Catalog(published = "2026-12-01"))
        val (mbl, p) = requests()
        assertEquals("1", mbl.queryParameter("ns"))
        // A publication opening is tracked as page 1 of type frontpage.
        assertEquals(listOf("Page 1", "frontpage"), listOf("mt", "t").map { p.queryParameter(it) })

        // Opening again right away stays in the same session and sends ns=0.
        LinkPulseTracker.trackPublicationOpening(null)
        assertEquals("0", requests().first.queryParameter("ns"))

        // Backdated by 31 minutes, past the thirty-minute gap, so the next opening starts a new
        // session again.
        prefs.sessionTimeStamp = Instant.now().minusSeconds(31 * 60).toString()
        LinkPulseTracker.trackPublicationOpening(null)
        assertEquals("1", requests().first.queryParameter("ns"))
    }
}
