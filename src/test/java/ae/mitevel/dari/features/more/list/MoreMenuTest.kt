/*
 * Tests the More tab as a guest. Each test seeds preferences to skip language choice and intro,
 * passes the splash without signing in, and selects More in the bottom navigation. Rows are
 * addressed by MoreItemType ordinals, so the tests rely on the list showing every type in
 * declaration order once childCount equals the enum size.
 */
package ae.mitevel.dari.features.more.list

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.commons.ui.model.MoreItemType
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The More tab: its entries, and where a guest's taps lead.
 */
@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun listsEveryEntryAndSendsAGuestFromContractsToLogin() {
        AppHarness.keyValueDatabase.sharedPreferences.edit()
            .putBoolean("lang_selected", true).putBoolean("first_time", false).commit()
        val activity = AppHarness.launch().get()
        AppHarness.passSplash(activity)
        activity.bottomNavView.selectedItemId = R.id.nav_more
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.fragmentMore }

        val list = activity.findViewById<RecyclerView>(R.id.moreRV)!!
        // The wait is on childCount rather than the adapter count because getChildAt needs
        // laid-out rows; the six titles asserted below then imply six MoreItemType values.
        AppHarness.waitUntil { list.childCount == MoreItemType.values().size }
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.titleTV)!!.text.toString() }
        assertEquals(listOf("Directory", "My contracts", "Market data", "My profile", "Abu Dhabi law directory", "About us"), titles)
        AppHarness.assertReadable(activity)

        // About us opens its page under its own title.
        list.getChildAt(MoreItemType.ABOUT_US.ordinal).performClick()
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.webPageFragment }
        // The arguments are read from the back stack entry, so the check covers what the
        // destination was navigated with, not what the page rendered.
        val page = AppHarness.navController(activity).currentBackStackEntry!!.arguments!!
        assertEquals("About us" to "https://www.realestate.example/app/about-us", page.getString("title") to page.getString("url"))
        AppHarness.assertReadable(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.fragmentMore }
        // The list is looked up again after going back, because returning to More may re-create
        // the fragment's views, leaving the earlier RecyclerView reference stale.
        val shown = activity.findViewById<RecyclerView>(R.id.moreRV)!!
        AppHarness.waitUntil { shown.childCount == MoreItemType.values().size }

        shown.getChildAt(MoreItemType.Contracts.ordinal).performClick()
        // A guest tapping My contracts is sent to the login landing instead of the contracts
        // screen.
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.FragmentLogin }
    }

    @Test
    fun aGuestsProfileListsTheGuestsItems() {
        AppHarness.keyValueDatabase.sharedPreferences.edit()
            .putBoolean("lang_selected", true).putBoolean("first_time", false).commit()
        val activity = AppHarness.launch().get()
        AppHarness.passSplash(activity)
        activity.bottomNavView.selectedItemId = R.id.nav_more
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.fragmentMore }
        val list = activity.findViewById<RecyclerView>(R.id.moreRV)!!
        AppHarness.waitUntil { list.childCount == MoreItemType.values().size }
        AppHarness.touch(list.getChildAt(MoreItemType.Profile.ordinal))
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.myProfileFragment }

        // A guest's items: language, privacy policy and support among them.
        AppHarness.waitUntil {
            // Text views are gathered from every descendant of the items list and kept only if
            // shown; orEmpty keeps the check false, rather than failing, while the list is absent.
            activity.findViewById<RecyclerView>(R.id.profileItemsRV)?.allViews?.filterIsInstance<TextView>()
                ?.filter { it.isShown }?.map { it.text.toString() }?.toList().orEmpty()
                .containsAll(listOf("Language", "Privacy policy", "Support"))
        }
    }
}
