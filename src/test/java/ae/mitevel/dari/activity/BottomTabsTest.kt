/*
 * Tests the bottom navigation bar for a guest after the splash. Each tap sets `selectedItemId`,
 * and the test waits until the nav controller reaches the expected destination. Home and More open
 * with the bar visible and their item checked. Applications, Dari services and properties each end
 * on the login screen with the bar gone; from there the test taps an open tab to come back before
 * trying the next one.
 */
package ae.mitevel.dari.activity

import ae.mitevel.dari.R
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomTabsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun homeAndMoreOpenForGuestsTheOtherTabsAskForLogin() {
        val activity = AppHarness.launch().get()
        AppHarness.passSplash(activity)

        tap(activity, R.id.nav_more)
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.fragmentMore }
        assertEquals(View.VISIBLE, activity.bottomNavView.visibility)
        assertTrue(activity.bottomNavView.menu.findItem(R.id.nav_more).isChecked)

        tap(activity, R.id.nav_home)
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.fragmentHome }
        assertTrue(activity.bottomNavView.menu.findItem(R.id.nav_home).isChecked)

        // Back to an open tab after each (tapping the last selected tab again does nothing).
        val tabs = listOf(
            R.id.nav_applications to (R.id.nav_more to R.id.fragmentMore),
            R.id.nav_dari_services to (R.id.nav_home to R.id.fragmentHome),
            R.id.nav_properties to (R.id.nav_more to R.id.fragmentMore)
        )
        // The back tab always differs from the open tab reached before it. The loop starts on
        // Home, so the backs go More, Home, More; repeating the same back tab twice in a row would
        // wait for a destination that never comes.
        for ((tab, back) in tabs) {
            tap(activity, tab)
            AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.FragmentLogin }
            // On the login screen the bar is `GONE`, not just hidden, so it takes no space.
            assertEquals(View.GONE, activity.bottomNavView.visibility)
            AppHarness.assertReadable(activity)
            tap(activity, back.first)
            AppHarness.waitUntil { AppHarness.currentDestination(activity) == back.second }
        }
    }

    private fun tap(activity: MainActivity, itemId: Int) {
        // Setting `selectedItemId` goes through the bar's own selection handling, like a user tap,
        // so the app's tab listener decides where to navigate.
        activity.bottomNavView.selectedItemId = itemId
    }
}
