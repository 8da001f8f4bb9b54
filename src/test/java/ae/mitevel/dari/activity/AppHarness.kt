package ae.mitevel.dari.activity

import ae.mitevel.dari.R
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.utils.CoreComponentProvider
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer
import java.time.Duration
import java.util.Locale

/**
 * Starts the app as a user would: the API stand-in on localhost behind the app's base-URL setting,
 * then MainActivity (and so DariApplication) under Robolectric.
 */
object AppHarness {

    private var server: StubServer? = null

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /**
     * One stand-in for the whole test run; each app start reads it through dari.api.url. A test that
     * counts a seeded user's lists asks for a [fresh] one, without what earlier tests made.
     */
    fun startServer(fresh: Boolean = false) {
        if (fresh) server?.stop()?.also { server = null }
        if (server == null) {
            server = StubServer().also { System.setProperty("dari.api.url", it.start()) }
            System.setProperty("dari.news.url", System.getProperty("dari.api.url") + "wp-json/custom/v1/services-posts/")
        }
    }

    /** Marks a gateway payment paid, as the card holder would on the gateway page. */
    fun markPaid(paymentId: Long) = server!!.markPaid(paymentId)

    val keyValueDatabase: KeyValueDatabase
        get() = (RuntimeEnvironment.getApplication() as CoreComponentProvider)
            .provideCoreComponent().keyValueDataBase()

    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        // The app sets the JVM's default locale to its language and tests share the JVM: each start
        // begins from English, and the app applies the stored language (if any) itself.
        Locale.setDefault(Locale.ENGLISH)
        // Each activity gets a context of its own, on a display, as on a device (by default
        // Robolectric gives it the application's, whose display throws: the app's popups read it).
        System.setProperty("robolectric.createActivityContexts", "true")
        return (if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)).setup()
            .also { standInForScreensNotInTheBuild(it.get()); launched += it }
    }

    /**
     * Ends the activities this test started (TestDariApplication calls it as the test ends), so
     * their screens' coroutines stop there: left running, their updates reached the main looper
     * while Robolectric set up a later test, before its ActivityThread existed, and threw there.
     */
    fun endLaunched() {
        launched.forEach {
            try {
                val state = it.get().lifecycle.currentState
                if (state.isAtLeast(Lifecycle.State.RESUMED)) it.pause()
                if (state.isAtLeast(Lifecycle.State.STARTED)) it.stop()
                if (state.isAtLeast(Lifecycle.State.CREATED)) it.destroy()
            } catch (e: RuntimeException) {
                println("AppHarness: ending ${it.get()} threw $e")
            }
        }
        launched.clear()
    }

    /**
     * The graph names the screens of every part; one whose class is not in this build opens as an
     * empty fragment, so the routing to it can still be checked by destination.
     */
    private fun standInForScreensNotInTheBuild(activity: MainActivity) {
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try {
                    super.instantiate(classLoader, className)
                } catch (e: Fragment.InstantiationException) {
                    Fragment()
                }
        }
    }

    fun currentDestination(activity: MainActivity): Int? = navController(activity).currentDestination?.id

    fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment).navController

    /**
     * Runs the main looper, its clock and real time alike (the app's background work runs on real
     * threads), until condition holds (a loaded CI machine can take tens of seconds for a screen).
     */
    fun waitUntil(timeoutMs: Long = 60_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(50)
        }
    }

    /**
     * Touches the middle of this view as a finger does: the view under that point (this row's
     * child there, or this view itself if it has room there) takes the tap.
     */
    fun touch(view: View) {
        val target = view as? ViewGroup ?: view.parent as ViewGroup
        val x = view.width / 2f + if (target === view) 0 else view.left
        val y = view.height / 2f + if (target === view) 0 else view.top
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time, action, x, y, 0).also { target.dispatchTouchEvent(it) }.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits out the splash (at least 3 s) until another screen is shown. */
    fun passSplash(activity: MainActivity) = waitUntil {
        navController(activity).currentDestination?.id.let { it != null && it != R.id.fragmentSplash }
    }
}
