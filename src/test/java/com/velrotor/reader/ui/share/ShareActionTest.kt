/*
 * Drives the share action under Robolectric against canned HTTP answers. Each test either removes
 * the network or points the shared OkHttp client at a mock server, then calls `shareArticle`. The
 * `share` helper then picks an item in the dialog and reads either the share intent that was
 * started or the toast that was shown. The server is replaced on each `answering` call and shut
 * down after every test.
 */
package com.velrotor.reader.ui.share

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.velrotor.reader.base.model.Article
import com.velrotor.reader.base.model.Catalog
import com.velrotor.reader.base.network.OkHttpFactory
import com.velrotor.reader.clientFor
import com.velrotor.reader.serverAnswering
import com.velrotor.reader.ui.LoginBuyActivity
import com.velrotor.reader.waitFor
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShareActionTest {
    private val activity = Robolectric.buildActivity(LoginBuyActivity::class.java).setup().get()
    /**
     * These fields feed the request's query parameters and the shared link checked below.
     */
    private val article = Article().apply {
        catalog = Catalog(11, "Examplenews", "2026-12-01")
        title = "Title"
        refID = "a1"
        customer = "examplenews"
        catalogNumber = "11"
        externalId = "x9"
    }
    private var server: MockWebServer? = null

    @After
    fun tearDown() {
        server?.shutdown()
    }

    private fun answering(vararg answers: Pair<String, String>) {
        // The global client is swapped so that the share action's requests reach the mock server,
        // and the old server is dropped.
        server = serverAnswering(*answers).also { OkHttpFactory.client = clientFor(it) }
    }

    /** Shares the article, picks the dialog's item at [position] and gives the intent shared, if any. */
    private fun share(position: Int): Intent? {
        ShareAction().shareArticle(activity, article, ProgressBar(activity))
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The list is checked on every call, so position 0 means e-mail and position 1 means
        // social media.
        assertEquals(listOf("E-post", "Del i sosiale medier"), (0..1).map { list.adapter.getItem(it) })
        list.performItemClick(null, position, 0)
        // The download runs asynchronously, so the helper waits for either outcome. `peek` leaves
        // the started activity in place for the next line to take.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0 }
        // No started activity means the share failed and only a toast appeared.
        val chooser = shadowOf(activity).nextStartedActivity ?: return null
        // The started intent is a chooser that wraps the real share intent in `EXTRA_INTENT`, so
        // it is unwrapped once.
        @Suppress("DEPRECATION")
        return (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!).getParcelableExtra(Intent.EXTRA_INTENT)
    }

    @Test
    fun noNetworkOnlyToasts() {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the action report that there is no network.
        shadowOf(manager).setActiveNetworkInfo(null)
        ShareAction().shareArticle(activity, article, ProgressBar(activity))
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertEquals("Ingen nettverkstilgang", ShadowToast.getTextOfLatestToast())
        // No dialog is shown when the network check fails.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun emailSharesTheArticleContent() {
        answering("article" to """{"content":"Body"}""")
        val mail = share(0)!!
        assertEquals("message/rfc822", mail.type)
        assertEquals("Body", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Examplenews eAvis: Title (Examplenews 01.12.2026)", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // `takeRequest` returns the first recorded request, which comes from the first `share(0)`.
        val url = server!!.takeRequest().requestUrl!!
        assertEquals("/api/1.6.0/article", url.encodedPath)
        assertEquals(listOf("no", "a1", "examplenews", "11", "android"),
            listOf("language", "article", "customer", "catalog", "platform").map { url.queryParameter(it) })
        // With no catalog, only the body text is checked.
        article.catalog = null
        assertEquals("Body", share(0)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun socialMediaSharesTheLinkWithItsToken() {
        answering("token" to "tok123")
        // A null external id gives an empty value in the link, as in
        // `a1?external_id=&token=tok123`.
        article.externalId = null
        val text = share(1)!!
        assertEquals("text/plain", text.type)
        assertEquals("https://share.examplenews.no/shared/examplenews/11/a1?external_id=&token=tok123",
            text.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("/api/1.6.0/token?customer=examplenews&article=a1", server!!.takeRequest().path)
    }

    @Test
    fun failuresToastTheDownloadError() {
        // Both a JSON answer without content and an answer that is not JSON must count as
        // failures.
        for (answer in listOf("""{"other":1}""", "not json")) {
            answering("article" to answer)
            assertNull(share(0))
            assertEquals("Kunne ikke hente innholdet", ShadowToast.getTextOfLatestToast())
            // The reset is needed because otherwise the next `share` would see the old toast count
            // above zero and stop waiting at once.
            ShadowToast.reset()
        }
        // With no answers given, the article request gets no canned answer and must still end in
        // the error toast.
        answering()
        assertNull(share(0))
        assertEquals("Kunne ikke hente innholdet", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        // Shutting the server down makes the token request fail at connection level, and the
        // social path shows the same toast.
        server!!.shutdown()
        assertNull(share(1))
        assertEquals("Kunne ikke hente innholdet", ShadowToast.getTextOfLatestToast())
    }
}
