/*
 * Checks that the dependency-injection component hands out the same shared objects to everything
 * it builds. View models are made through the component's factory, and activities and fragments
 * are injected when they are set up or attached. Each resulting field is compared by identity with
 * the component's own getter, so the test fails if a getter returns a fresh object on each call. A
 * few fields are only checked for being non-null.
 */
package com.velrotor.reader.ui

import androidx.fragment.app.Fragment
import com.velrotor.reader.DynamicActivityViewModel
import com.velrotor.reader.ForegroundBackgroundListener_Factory
import com.velrotor.reader.SplashScreenActivity
import com.velrotor.reader.audio.universe.AudioUniverseViewModel
import com.velrotor.reader.audio.universe.overview.PodcastOverviewViewModel
import com.velrotor.reader.audio.universe.queue.AudioQueueFragment
import com.velrotor.reader.audio.universe.queue.AudioQueueViewModel
import com.velrotor.reader.base.BaseKtActivity
import com.velrotor.reader.base.di.CoreComponentWrapper
import com.velrotor.reader.login.StandardLoginFragmentViewModel
import com.velrotor.reader.spid.SPiDLoginFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InjectionTest {
    /**
     * The component is built from the Robolectric application that the activities below also run
     * in, so the identity checks pass only if their injection uses this same component.
     */
    private val core = CoreComponentWrapper.getCoreComponent(RuntimeEnvironment.getApplication())

    @Test
    fun viewModelFactoryBuildsEachViewModelFromTheComponent() {
        val factory = core.viewModelFactory()
        val dynamic = factory.create(DynamicActivityViewModel::class.java)
        assertSame(core.audioPlayerHelper(), dynamic.audioPlayerHelper)
        val universe = factory.create(AudioUniverseViewModel::class.java)
        assertSame(core.audioRepository(), universe.audioRepository)
        val overview = factory.create(PodcastOverviewViewModel::class.java)
        assertSame(core.appResources(), overview.appResources)
        val queue = factory.create(AudioQueueViewModel::class.java)
        assertSame(core.audioPlayerHelper(), queue.audioPlayerHelper)
        // Two view models built separately share one manager, so the manager must be a single
        // shared instance and not a new one for each view model.
        assertSame(dynamic.audioPlayerManager, queue.audioPlayerManager)
        val login = factory.create(StandardLoginFragmentViewModel::class.java)
        assertSame(core.authenticateManager(), login.authenticateManager)
        // The generated factory for the listener must build it without any arguments.
        assertNotNull(ForegroundBackgroundListener_Factory.create().get())
    }

    @Test
    fun screensAreInjectedWhenCreatedOrAttached() {
        // `setup()` drives the activity through create, start and resume, so injection must be
        // done by then. The cast reads the injected fields through the base class.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get() as BaseKtActivity
        assertSame(core.audioPlayerHelper(), splash.audioPlayerHelper)
        assertSame(core.viewModelFactory(), splash.viewModelFactory)

        val screen = Robolectric.buildActivity(LoginBuyActivity::class.java).setup().get()
        assertSame(core.authenticateManager(), screen.authenticateManager)
        assertSame(core.appPrefs(), screen.appPrefs)
        // Indexes 0 and 1 rely on the order in which the activity adds its login and buy
        // fragments.
        val login = screen.supportFragmentManager.fragments[0] as SPiDLoginFragment
        assertSame(core.authenticateManager(), login.authenticateManager)
        assertNotNull(login.spidPreferences)
        assertNotNull(login.userPreferences)
        val buy = screen.supportFragmentManager.fragments[1] as BuyFragment
        assertSame(core.kioskRepository(), buy.kioskRepository)
        assertSame(core.appResources(), buy.appResources)

        // `commitNow` adds the fragment without a container or tag and attaches it at once, so its
        // injection has run before the assertions that follow.
        fun <T : Fragment> attach(fragment: T): T =
            fragment.also { screen.supportFragmentManager.beginTransaction().add(it, null).commitNow() }
        val queue = attach(AudioQueueFragment())
        assertSame(core.audioRepository(), queue.audioRepository)
        assertSame(core.audioPlayerHelper(), queue.audioPlayerHelper)
        val subscription = attach(SubscriptionFragment())
        assertSame(core.authenticateManager(), subscription.authenticateManager)
        assertNotNull(subscription.userPrefs)
        val voucher = attach(VoucherFragment())
        assertSame(core.authenticateManager(), voucher.authenticateManager)
        assertSame(core.viewModelFactory(), voucher.viewModelFactory)
    }
}
