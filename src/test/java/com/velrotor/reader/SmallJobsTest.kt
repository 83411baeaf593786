/*
 * Robolectric tests of small helpers: read marks per catalog, an object kept by a retained
 * fragment across recreation, toast and optional view lookup extensions on platform and support
 * fragments, account SDK utilities, and the generated data-binding mapper. Each test builds the
 * activities it needs and checks results through assertions and Robolectric's toast shadow.
 */
package com.velrotor.reader

import android.app.Activity
import android.os.Parcel
import android.view.View
import android.widget.Button
import android.widget.ListView
import com.oblera.account.webflows.token.UserTokens
import com.oblera.account.webflows.user.UserSession
import com.oblera.account.webflows.util.BestEffortRunOnceTask
import com.oblera.account.webflows.util.Either
import com.squareup.moshi.Types
import com.squareup.moshi.rawType
import com.velrotor.reader.base.model.AdSource
import com.velrotor.reader.base.utils.extensions.findOptional
import com.velrotor.reader.base.utils.extensions.longToast
import com.velrotor.reader.base.utils.extensions.toast
import com.velrotor.reader.fragments.RetainFragment
import com.velrotor.reader.fragments.helper.article.clearRead
import com.velrotor.reader.fragments.helper.article.isRead
import com.velrotor.reader.fragments.helper.article.setRead
import com.velrotor.reader.providers.ads
import com.velrotor.reader.template.DataBinderMapperImpl
import com.velrotor.reader.ui.LoginBuyActivity
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SmallJobsTest {

    @Test
    fun readStateIsKeptPerCatalog() {
        // Marks are stored per catalog id, so marking a key in catalog 1 says nothing about the
        // same key in catalog 2.
        setRead(1, "a")
        setRead(2, "b")
        assertTrue(isRead(1, "a"))
        assertFalse(isRead(2, "a"))
        // clearRead drops catalog 1's marks only; catalog 2 still holds its mark.
        clearRead(1)
        assertFalse(isRead(1, "a"))
        assertTrue(isRead(2, "b"))
    }

    @Test
    fun retainFragmentKeepsItsObjectAcrossRecreation() {
        val controller = Robolectric.buildActivity(LoginBuyActivity::class.java).setup()
        val kept = Any()
        RetainFragment.findOrCreateRetainFragment(controller.get().supportFragmentManager, "kept").setObject(kept)
        // Runs the pending add, so the retained fragment is in the manager before the activity is
        // recreated.
        controller.get().supportFragmentManager.executePendingTransactions()
        controller.recreate()
        val manager = controller.get().supportFragmentManager
        // assertSame asks for the very instance that was stored, not an equal copy.
        assertSame(kept, RetainFragment.findOrCreateRetainFragment(manager, "kept").getObject())
        // A tag not used before yields a fragment whose object is null.
        assertNull(RetainFragment.findOrCreateRetainFragment(manager, "other").getObject())
    }

    @Test
    @Suppress("DEPRECATION")
    fun toastsAndFindOptional() {
        val platform = android.app.Fragment()
        // While the platform fragment has no activity, toast gives null instead of throwing.
        assertNull(platform.toast("x"))
        Robolectric.buildActivity(Activity::class.java).setup().get()
            .fragmentManager.beginTransaction().add(platform, "p").commitNow()
        // Once attached, both the text and the string-resource overloads return a toast.
        listOf(platform.toast("a"), platform.longToast("b"), platform.toast(R.string.no), platform.longToast(R.string.cancel))
            .forEach { assertNotNull(it) }
        // The latest toast shows the text of the cancel string resource.
        assertEquals("Avbryt", ShadowToast.getTextOfLatestToast())

        val screen = Robolectric.buildActivity(LoginBuyActivity::class.java).setup().get()
        val fragment = screen.supportFragmentManager.fragments[0]
        fragment.toast("c"); fragment.longToast("d"); fragment.longToast(R.string.error); fragment.toast(R.string.email)
        assertEquals("E-post", ShadowToast.getTextOfLatestToast())
        // Four toasts from the platform fragment and four from the support fragment.
        assertEquals(4 + 4, ShadowToast.shownToastCount())
        // A support fragment with no host throws IllegalStateException, unlike the detached
        // platform fragment above.
        assertTrue(runCatching { androidx.fragment.app.Fragment().toast("x") }.exceptionOrNull() is IllegalStateException)

        assertNotNull(fragment.findOptional<Button>(R.id.spid_sign_in_button))
        // A view of the wrong type gives null rather than a cast failure.
        assertNull(fragment.findOptional<ListView>(R.id.spid_sign_in_button))
        // An id that does not resolve to a view in this fragment gives null.
        assertNull(fragment.findOptional<View>(R.id.profile_email_text))
        // A fragment with no view gives null.
        assertNull(androidx.fragment.app.Fragment().findOptional<View>(R.id.spid_sign_in_button))
    }

    @Test
    fun accountSdkUtilities() {
        val right: Either<String, Int> = Either.Right(2)
        val left: Either<String, Int> = Either.Left("e")
        // map changes only a Right; a Left passes through unchanged.
        assertEquals(Either.Right(4), right.map { it * 2 })
        assertEquals(Either.Left("e"), left.map { it * 2 })
        // left() projects onto the Left side, so its map changes only a Left and leaves a Right as
        // it is.
        assertEquals(Either.Left("E"), left.left().map { it.uppercase() })
        assertEquals(right, right.left().map { it.uppercase() })
        val seen = mutableListOf<Any>()
        // foreach yields an Either again, so each line runs the right-side and the left-side
        // foreach on one value; only the matching side's block runs, collecting 2 from the Right
        // and e from the Left.
        right.foreach { seen += it }.left().foreach { seen += it }
        left.foreach { seen += it }.left().foreach { seen += it }
        assertEquals(listOf<Any>(2, "e"), seen)

        val runs = AtomicInteger()
        val started = CountDownLatch(1)
        val release = CountDownLatch(1)
        // The block signals that it started, then waits for release, so a second run can arrive
        // while the first is still inside it.
        val task = BestEffortRunOnceTask(timeoutMilliSeconds = 5000) {
            started.countDown(); release.await(); runs.incrementAndGet()
        }
        val first = Thread { task.run() }.apply { start() }
        started.await()
        Thread { Thread.sleep(100); release.countDown() }.start()
        // Released after 100 ms, within the 5000 ms timeout, the second call gets the first run's
        // result, 1, rather than running the block again.
        assertEquals(1, task.run())
        first.join()
        // The block ran once for both calls.
        assertEquals(1, runs.get())
        var fail = true
        // With a 10 ms timeout and a failing block, the failure reaches the caller and is not
        // kept, so a later run executes the block again and succeeds.
        val retried = BestEffortRunOnceTask(timeoutMilliSeconds = 10) { check(!fail); "ok" }
        assertTrue(runCatching { retried.run() }.isFailure)
        fail = false
        assertEquals("ok", retried.run())

        val session = UserSession(UserTokens("access", "id", "kari"))
        val parcel = Parcel.obtain()
        session.writeToParcel(parcel, 0)
        // The position is rewound to the start before reading back what was written.
        parcel.setDataPosition(0)
        // Equality shows the session and its tokens survive the parcel round trip.
        assertEquals(session, UserSession.CREATOR.createFromParcel(parcel))

        // The raw type of List<String> is List.
        assertEquals(List::class.java, Types.newParameterizedType(List::class.java, String::class.java).rawType)
        // ads collects the items added in its lambda: two adds give size 2.
        assertEquals(2, ads { add(AdSource()); add(AdSource()) }.size)
    }

    @Test
    fun dataBinderMapperLookups() {
        val mapper = DataBinderMapperImpl()
        // This layout tag gives 0, as does null.
        assertEquals(0, mapper.getLayoutId("layout/spid_login_fragment_0"))
        assertEquals(0, mapper.getLayoutId(null))
        // BR id 0 is named _all; id 1 has no name.
        assertEquals("_all", mapper.convertBrIdToString(0))
        assertNull(mapper.convertBrIdToString(1))
        // Both getDataBinder overloads, single view and view array, give null for this layout.
        assertNull(mapper.getDataBinder(null, View(Robolectric.buildActivity(Activity::class.java).get()), R.layout.spid_login_fragment))
        assertNull(mapper.getDataBinder(null, arrayOf(), R.layout.spid_login_fragment))
        val dependencies = mapper.collectDependencies()
        // The mapper's one dependency is the base adapters mapper.
        assertEquals(listOf(androidx.databinding.library.baseAdapters.DataBinderMapperImpl::class.java),
            dependencies.map { it.javaClass })
    }
}
