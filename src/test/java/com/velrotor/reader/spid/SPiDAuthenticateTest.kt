/*
 * Robolectric tests of the authentication manager with this provider. setUp clears user state,
 * points the token URL at a local mock server reached through a redirecting client, and stores a
 * user id and a freshly created token. The dispatcher answers token requests with a new token and
 * every other request with accessAnswer, which authenticate() sets before each blocking call.
 * Tests then read the recorded query of the access check, the stored last message, the login state
 * and the fragments the provider hands out.
 */
package com.velrotor.reader.spid

import android.content.res.Resources
import android.webkit.WebView
import com.velrotor.reader.R
import com.velrotor.reader.base.AppResources
import com.velrotor.reader.base.ContextHolder
import com.velrotor.reader.base.authenticate.AuthenticateManager
import com.velrotor.reader.base.di.CoreComponentWrapper
import com.velrotor.reader.base.network.OkHttpFactory
import com.velrotor.reader.base.preferences.UserPreferences
import com.velrotor.reader.clientFor
import com.velrotor.reader.fragments.WebFragment
import com.velrotor.reader.resetUserTools
import com.velrotor.reader.ui.BuyFragment
import com.velrotor.reader.ui.LoginBuyActivity
import com.velrotor.reader.waitFor
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SPiDAuthenticateTest {
    private val server = MockWebServer()
    /**
     * Body for any request outside /api/jwt; each authenticate() call replaces it.
     */
    private var accessAnswer = "{}"
    private lateinit var manager: AuthenticateManager
    /**
     * A getter rather than a stored value, so each use reads whatever instance() returns at that
     * time.
     */
    private val prefs get() = SpidPreferences.instance()

    @Before
    fun setUp() {
        resetUserTools()
        // With token generation on, the access check carries spid_generation 2 and the stored
        // id_jwt.
        ClientConfig.spid_jwt_generation = true
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(if (request.path!!.startsWith("/api/jwt")) """{"id_jwt":"jwt-2"}""" else accessAnswer)
        }
        server.start()
        ClientConfig.authenticatedCheckUrl = server.url("/api/jwt").toString()
        OkHttpFactory.client = clientFor(server)
        manager = CoreComponentWrapper.getCoreComponent(RuntimeEnvironment.getApplication()).authenticateManager()
        prefs.userId = "42"
        prefs.userJwt = "jwt-1"
        prefs.userJwtCreated = System.currentTimeMillis()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun authenticate(answer: String = "{}") = runBlocking {
        accessAnswer = answer
        manager.authenticate("examplenews", 7)
    }

    private fun signInUser() {
        UserTools.user = SpidClient.client.signIn("kari")
    }

    @Test
    fun accessCheckCarriesTheSpidExtras() {
        assertTrue(manager.isSpid())
        authenticate()
        // The first request the server recorded is the access check on /api/authenticate.
        var url = server.takeRequest().requestUrl!!
        assertEquals("/api/authenticate", url.encodedPath)
        // staging is left out entirely while the staging flag is off.
        assertEquals(listOf("examplenews", "7", "2", "jwt-1", "42", "false", "8", "examplenews", null),
            listOf("customer", "catalog", "spid_generation", "id_jwt", "user_id", "user_tracking", "spid_version",
                "main_customer", "staging").map { url.queryParameter(it) })

        val resources = RuntimeEnvironment.getApplication().resources
        // Overriding resources turns the staging flag on and swaps the customer prefix, which
        // changes the expected main_customer.
        ContextHolder.instance.appResources = object : AppResources(resources) {
            override fun getBoolean(id: Int) = id == R.bool.spid_staging || super.getBoolean(id)
            override fun getString(id: Int) = if (id == R.string.customer_prefix) "vlqa1" else super.getString(id)
        }
        // With generation off, id_jwt is no longer sent.
        ClientConfig.spid_jwt_generation = false
        authenticate()
        url = server.takeRequest().requestUrl!!
        assertEquals(listOf("1", null, "fvn"), listOf("staging", "id_jwt", "main_customer").map { url.queryParameter(it) })
    }

    @Test
    fun lastMessageFollowsTheAccessAnswer() {
        authenticate("""{"message":"M"}""")
        // A message with no error and no signed-in user leaves lastMessage empty.
        assertEquals("", prefs.lastMessage)

        signInUser()
        authenticate("""{"error":"E","message":"M"}""")
        // Error plus message stores the message followed by a fixed customer-service line; with an
        // error alone, the error text takes the message's place.
        assertEquals("M\nKontakt kundeservice for tilgang.", prefs.lastMessage)
        // Cleared first, so the next assertion shows that this call itself stores nothing.
        prefs.lastMessage = ""
        authenticate("""{"error":"No access!"}""")
        // The error text No access! stores nothing.
        assertEquals("", prefs.lastMessage)
        authenticate("""{"error":"E"}""")
        assertEquals("E\nKontakt kundeservice for tilgang.", prefs.lastMessage)

        authenticate("""{"userData":{"id_jwt_fail":"true"}}""")
        // A failed id-token flag stores session_expired and starts a token renewal in the
        // background, which the server answers with jwt-2.
        assertEquals("session_expired", prefs.lastMessage)
        waitFor { prefs.userJwt == "jwt-2" }
    }

    @Test
    fun validateUserNeedsAStoredSpidUserId() = runBlocking {
        // Both calls pass the same empty arguments; only the stored user id differs, and clearing
        // it turns success into failure.
        assertTrue(manager.validateUser("", "").loginSuccess)
        prefs.userId = ""
        assertFalse(manager.validateUser("", "").loginSuccess)
    }

    @Test
    fun logoutClearsTheSession() {
        signInUser()
        UserPreferences.instance().displayName = "kari"
        // logout takes an activity, so a set-up LoginBuyActivity is supplied.
        manager.logout(Robolectric.buildActivity(LoginBuyActivity::class.java).setup().get())
        assertFalse(UserTools.isLogin())
        // Logout clears the provider's stored user id and the shared display name.
        assertEquals("", prefs.userId)
        assertNull(UserPreferences.instance().displayName)
    }

    @Test
    fun buyFragmentIsNativeOrAWebPageWithFallback() {
        // With the resources as packaged, the provider gives the native buy fragment.
        assertTrue(manager.provider.getBuyFragment() is BuyFragment)
        assertTrue(manager.provider.getLoginFragment() is SPiDLoginFragment)

        val base = RuntimeEnvironment.getApplication().resources
        @Suppress("DEPRECATION")
        ContextHolder.instance.vlResources = object : Resources(base.assets, base.displayMetrics, base.configuration) {
            override fun getString(id: Int) = if (id == R.string.spid_buy_webview_url) "https://buy.examplenews.no/" else base.getString(id)
        }
        val web = manager.provider.getBuyFragment() as WebFragment
        val activity = Robolectric.buildActivity(LoginBuyActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(web, "web").commitNow()
        val webView = web.view as WebView
        assertEquals("https://buy.examplenews.no/", shadowOf(webView).lastLoadedUrl)
        @Suppress("DEPRECATION")
        webView.webViewClient.onReceivedError(webView, -2, "unreachable", "https://buy.examplenews.no/")
        assertEquals("https://www.examplenews.no/kjop", shadowOf(webView).lastLoadedUrl)
    }
}
