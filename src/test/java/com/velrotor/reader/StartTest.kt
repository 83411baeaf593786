/*
 * Checks the launch path: the launcher intent's splash activity finishes at once and starts
 * LoginBuyActivity, which holds the login fragment and the buy fragment, shows the sign-in page
 * and labels the sign-in button. resetUserTools runs first, so user state left by an earlier test
 * in the same JVM does not carry over.
 */
package com.velrotor.reader

import android.view.View
import android.widget.Button
import org.robolectric.RuntimeEnvironment
import com.velrotor.reader.spid.SPiDLoginFragment
import com.velrotor.reader.ui.BuyFragment
import com.velrotor.reader.ui.LoginBuyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherOpensTheSignInPage() {
        resetUserTools()
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        assertTrue(splash.isFinishing)
        // Robolectric only records the started intent, so the next activity is built by hand from
        // it.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginBuyActivity::class.java.name, next.component!!.className)

        val loginBuy = Robolectric.buildActivity(LoginBuyActivity::class.java, next).setup().get()
        val fragments = loginBuy.supportFragmentManager.fragments
        // The list order follows onCreate's two adds: login first, then buy.
        assertTrue(fragments[0] is SPiDLoginFragment)
        assertTrue(fragments[1] is BuyFragment)
        assertEquals(View.VISIBLE, loginBuy.findViewById<View>(R.id.spid_sign_in_page).visibility)
        assertEquals("Logg inn", loginBuy.findViewById<Button>(R.id.spid_sign_in_button).text)
    }
}
