/*
 * Robolectric tests of signing in through the account SDK's web flow and of what the login screen
 * shows afterwards. setUp clears user state and starts a mock server answering the token, product
 * and access-check paths, with a client that redirects every request to it; single tests replace
 * the dispatcher to make those answers fail or come back empty. signIn taps the button, checks
 * that the authorization activity was started, and builds it with a redirect URI as data: a code
 * on success, an error on failure, nothing on cancel. Each screen opened is recorded for tearDown.
 */
package com.velrotor.reader.spid

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.oblera.account.webflows.activities.AuthorizationManagementActivity
import com.velrotor.reader.R
import com.velrotor.reader.SplashScreenActivity
import com.velrotor.reader.base.model.ProvisionalItem
import com.velrotor.reader.base.network.OkHttpFactory
import com.velrotor.reader.base.preferences.UserPreferences
import com.velrotor.reader.clientFor
import com.velrotor.reader.resetUserTools
import com.velrotor.reader.serverAnswering
import com.velrotor.reader.ui.LoginBuyActivity
import com.velrotor.reader.waitFor
import okhttp3.mockwebserver.MockWebServer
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SpidSignInTest {
    private lateinit var server: MockWebServer
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        resetUserTools()
        server = serverAnswering("jwt" to """{"id_jwt":"jwt-1"}""", "products" to """["Avis A","Avis B"]""",
            "authenticate" to "{}")
        ClientConfig.authenticatedCheckUrl = server.url("/api/jwt").toString()
        OkHttpFactory.client = clientFor(server)
    }

    @After
    fun tearDown() {
        // the sign-in result is one for the whole JVM: no screen of this test may observe it in the next
        screens.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    private fun openLoginScreen(intent: Intent? = null) =
        Robolectric.buildActivity(LoginBuyActivity::class.java, intent).also { screens += it }.setup().get()

    /** Taps sign-in and lets the stand-in's sign-in activity receive [redirect] (null: none). */
    private fun signIn(screen: Activity, redirect: String?): AuthorizationManagementActivity {
        screen.findViewById<View>(R.id.spid_sign_in_button).performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(AuthorizationManagementActivity::class.java.name, started.component!!.className)
        // setData(null) leaves the intent without data, as on a cancelled sign-in.
        return Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started.setData(redirect?.let(Uri::parse)))
            .setup().get()
    }

    @Test
    fun signInReachesTheLoggedInScreen() {
        val screen = openLoginScreen()
        // The redirect's code becomes the signed-in user id, as the userId check below shows.
        signIn(screen, "no.examplenews.areader://login?code=kari")
        waitFor { screen.isFinishing }

        // The first request after the redirect is the token request, sent with a bearer
        // Authorization header.
        val jwtRequest = server.takeRequest()
        assertEquals("/api/jwt", jwtRequest.path)
        assertTrue(jwtRequest.getHeader("Authorization")!!.startsWith("Bearer "))
        assertEquals("jwt-1", SpidPreferences.instance().userJwt)
        assertEquals("kari", SpidPreferences.instance().userId)
        // On success the app restarts at the splash screen, started through the application
        // context.
        assertEquals(SplashScreenActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        val withUser = SPiDLoginFragment.intentWithUser(screen, UserTools.user!!)
        // The intent from intentWithUser resolves to LoginBuyActivity.
        assertEquals(LoginBuyActivity::class.java.name, screen.packageManager.resolveActivity(withUser, 0)!!.activityInfo.name)

        // A second screen shows the signed-in state: a greeting with the user id and the products
        // from the products path in the server's order.
        val loggedIn = openLoginScreen()
        assertEquals("Du er logget inn med kari", loggedIn.findViewById<TextView>(R.id.spid_you_are_logged_in_text).text)
        val products = loggedIn.findViewById<ListView>(R.id.spid_list_of_active_products)
        // The product list is set asynchronously, so the main looper is pumped until the adapter
        // exists.
        waitFor { products.adapter != null }
        assertEquals(listOf("Avis A", "Avis B"), (0 until products.adapter.count).map { products.adapter.getItem(it) })
        assertEquals("Du har tilgang til disse utgaver:",
            loggedIn.findViewById<TextView>(R.id.spid_user_access_to_this_text_view).text)
    }

    @Test
    fun cancelAndFailureAreToldByToast() {
        val screen = openLoginScreen()
        // Going back from the authorization activity without redirect data counts as a cancel.
        signIn(screen, null).onBackPressed()
        assertEquals("Innlogging kansellert", ShadowToast.getTextOfLatestToast())
        // The cancel result starts an activity whose intent carries LOGIN_FAILED_EXTRA set to
        // true.
        val cancelIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

        assertTrue(cancelIntent.getBooleanExtra(SpidClient.LOGIN_FAILED_EXTRA, false))

        // An error query in the redirect is a failure: a different toast and no signed-in user.
        signIn(screen, "no.examplenews.areader://login?error=access_denied")
        assertEquals("Innlogging feilet", ShadowToast.getTextOfLatestToast())
        assertFalse(UserTools.isLogin())
    }

    @Test
    fun failedAccessCheckShowsErrorDialogThatFinishes() {
        // Token requests succeed and every other request, the access check included, fails with
        // 500.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                if (request.path!!.startsWith("/api/jwt")) okhttp3.mockwebserver.MockResponse().setBody("""{"id_jwt":"j"}""")
                else okhttp3.mockwebserver.MockResponse().setResponseCode(500)
        }
        // With a provisional item in the intent, the screen runs an access check after sign-in,
        // and the 500 answer turns into an error dialog.
        val intent = Intent().putExtra("loginbuy.provisional_key", ProvisionalItem("examplenews", 7))
        val screen = openLoginScreen(intent)
        signIn(screen, "no.examplenews.areader://login?code=kari")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The screen stays open while the dialog shows and finishes only once it is dismissed.
        assertFalse(screen.isFinishing)
        ShadowDialog.getLatestDialog().dismiss()
        waitFor { screen.isFinishing }
    }

    @Test
    fun failedTokenRequestIsShownInAnErrorPopup() {
        // Every path fails, the token request included.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                okhttp3.mockwebserver.MockResponse().setResponseCode(500)
        }
        val screen = openLoginScreen()
        signIn(screen, "no.examplenews.areader://login?code=kari")
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("Innloggingen feilet", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // A failed token request keeps the screen open behind the error popup.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun sessionIsResumedAndJwtRenewedAfterThirtyDays() {
        // Read before the flow, so the same client is asked again after logout at the end.
        val client = SpidClient.client
        openLoginScreen().let { signIn(it, "no.examplenews.areader://login?code=ola"); waitFor { it.isFinishing } }
        // Takes the sign-in token request off the queue, so the later takeRequest sees only the
        // renewal.
        server.takeRequest()

        UserTools.user = null
        // Resuming rebuilds the user from stored state without a network call, so the request
        // count stays at 1.
        UserTools.tryToResumeSession()
        assertTrue(UserTools.isLogin())
        assertEquals("ola", UserTools.user!!.userId)
        assertEquals(1, server.requestCount)

        val prefs = SpidPreferences.instance()
        // A token 29 days old is within the limit, so no request is sent.
        prefs.userJwtCreated = System.currentTimeMillis() - java.util.concurrent.TimeUnit.DAYS.toMillis(29)
        UserTools.reNewJwtIfOutdated()
        // At 31 days old a renewal request to the token path starts in the background and
        // refreshes the creation time.
        prefs.userJwtCreated = System.currentTimeMillis() - java.util.concurrent.TimeUnit.DAYS.toMillis(31)
        UserTools.reNewJwtIfOutdated()
        // Waits until the creation time falls within the last minute, which shows the renewal
        // finished.
        waitFor { prefs.userJwtCreated > System.currentTimeMillis() - 60_000 }
        assertEquals("/api/jwt", server.takeRequest().path)
        assertEquals(2, server.requestCount)

        // logout clears the token, the display name and the login state, and afterwards the client
        // resumes no user.
        UserTools.logout()
        assertFalse(UserTools.isLogin())
        assertEquals("", prefs.userJwt)
        assertNull(UserPreferences.instance().displayName)
        var resumed: Any? = "none"
        // The callback receives null, which replaces the marker value.
        client.resumeLastLoggedInUser { resumed = it }
        assertNull(resumed)
    }

    @Test
    fun emptyProductListIsHiddenAndExpiredSessionToldOnce() {
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                okhttp3.mockwebserver.MockResponse().setBody(if (request.path!!.startsWith("/api/jwt")) """{"id_jwt":"j"}""" else "[]")
        }
        openLoginScreen().let { signIn(it, "no.examplenews.areader://login?code=kari"); waitFor { it.isFinishing } }
        // Set by hand to the value stored when the id token fails.
        SpidPreferences.instance().lastMessage = "session_expired"

        val screen = openLoginScreen()
        // Two requests in all: the token request at sign-in and the product request when this
        // screen opens.
        waitFor { server.requestCount == 2 }
        // With no products, the access section is hidden and no adapter is set.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.spid_user_access_to_this).visibility)
        assertNull(screen.findViewById<ListView>(R.id.spid_list_of_active_products).adapter)
        // A stored session_expired shows the expired-session dialog.
        assertEquals("Økten din er utløpt. Logg inn på nytt.",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        openLoginScreen()
        // Opening a third screen shows no new dialog, so the expired session is told once.
        assertTrue(dialog === ShadowAlertDialog.getLatestAlertDialog())
    }
}
