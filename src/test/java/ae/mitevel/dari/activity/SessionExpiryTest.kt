/*
 * Checks how MainActivity reacts to a `TokenExpired` action carrying an error code. Each test
 * stores `first_time` as false, launches, passes the splash, applies the action to the activity's
 * view model, and waits for the resulting destination. A link-expired code opens the expiration
 * screen with the code as its argument and a message. A 401 or the too-many-requests code ends on
 * the login screen.
 */
package ae.mitevel.dari.activity

import ae.mitevel.dari.R
import ae.mitevel.dari.core.local.entity.error.ErrorCode
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A token-expiry event (what the core's refresh publishes on a 401) as MainActivity handles it.
 */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun expire(code: Long): MainActivity {
        // `commit()` writes synchronously, so the flag is stored before the launch on the next
        // line reads it; `apply()` could still be pending.
        AppHarness.keyValueDatabase.sharedPreferences.edit().putBoolean("first_time", false).commit()
        val activity = AppHarness.launch().get()
        AppHarness.passSplash(activity)
        // The action goes in only after the splash has been passed, so the destination the tests
        // wait for follows from this action.
        activity.viewModel.applyAction(MainActivityAction.TokenExpired(code))
        return activity
    }

    @Test
    fun anExpiredLinkOpensTheExpiryScreen() {
        val activity = expire(ErrorCode.LINK_EXPIRED.code.first())
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.FragmentExpiration }
        val args = AppHarness.navController(activity).currentBackStackEntry?.arguments
        // The argument is read back as a `Long` from the expiration screen's back stack entry,
        // under the key `errorCode`.
        assertEquals(970008L, args?.getLong("errorCode"))
        // The screen says what happened, and its Home button reads on its fill (assertReadable).
        assertEquals("This link has expired.", activity.findViewById<TextView>(R.id.TVMessage)!!.text.toString())
        AppHarness.assertReadable(activity)
    }

    @Test
    fun anExpiredSessionLogsOutToLogin() {
        val activity = expire(401)
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.FragmentLogin }
    }

    @Test
    fun tooManyRequestsLogsOutToLogin() {
        val activity = expire(ErrorCode.TOO_MANY_REQUESTS.code.first())
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.FragmentLogin }
    }
}
