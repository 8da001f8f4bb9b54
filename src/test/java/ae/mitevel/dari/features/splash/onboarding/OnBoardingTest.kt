/*
 * Walks the two-page intro that follows the splash once a language is chosen. Next and Back move
 * the pager between index 0 and 1, the back control is invisible only on the first page, and both
 * Skip and Next on the last page set the first_time flag to false, the latter ending on the login
 * screen. Each test writes lang_selected before launching, so the splash goes to onboarding rather
 * than to the language screen.
 */
package ae.mitevel.dari.features.splash.onboarding

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun nextBackAndSkip() {
        // The language is chosen, the app not yet opened before: the splash leads to the intro pages.
        AppHarness.keyValueDatabase.sharedPreferences.edit().putBoolean("lang_selected", true).commit()
        // commit() returns after the write completes, so the flag is in place before the activity
        // is launched.
        val activity = AppHarness.launch().get()
        AppHarness.passSplash(activity)
        assertEquals(R.id.onBoardingDari, AppHarness.navController(activity).currentDestination?.id)

        val pager = activity.findViewById<ViewPager2>(R.id.introPager)!!
        // The pager's adapter is awaited until it reports two pages, before any page content is
        // read.
        AppHarness.waitUntil { pager.adapter?.itemCount == 2 }
        assertEquals(activity.getString(R.string.intro_page_1_title), pageTitle(activity))
        // INVISIBLE rather than GONE keeps the back control's space in the layout on the first
        // page.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.backBtnTV)!!.visibility)
        // The body has all its lines: its page does not cut it.
        val body = pager.findViewById<TextView>(R.id.TVDesc)!!
        // Worked case: a body 120 px tall with only 80 px inside its visible rectangle gives
        // unequal heights and fails; equal heights mean no line is clipped.
        assertEquals(body.height, Rect().also { body.getGlobalVisibleRect(it) }.height())
        AppHarness.assertReadable(activity)

        activity.findViewById<View>(R.id.BtnNextFinish)!!.performClick()
        // Index 1 is the second and last of the two pages.
        AppHarness.waitUntil { pager.currentItem == 1 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.backBtnTV)!!.visibility)
        AppHarness.assertReadable(activity)

        activity.findViewById<View>(R.id.BtnBack)!!.performClick()
        AppHarness.waitUntil { pager.currentItem == 0 }

        // Skip marks the intro as seen and asks for the login screen.
        activity.findViewById<View>(R.id.BtnSkip)!!.performClick()
        // The flag is read right after the click with no wait, so it must already be written; the
        // default true makes a missing key fail the check.
        assertFalse(AppHarness.keyValueDatabase.sharedPreferences.getBoolean("first_time", true))
    }

    @Test
    fun nextOnTheLastPageFinishesAndMarksTheIntroSeen() {
        AppHarness.keyValueDatabase.sharedPreferences.edit().putBoolean("lang_selected", true).commit()
        val activity = AppHarness.launch().get()
        AppHarness.passSplash(activity)
        val pager = activity.findViewById<ViewPager2>(R.id.introPager)!!
        AppHarness.waitUntil { pager.adapter?.itemCount == 2 }
        activity.findViewById<View>(R.id.BtnNextFinish)!!.performClick()
        AppHarness.waitUntil { pager.currentItem == 1 }

        activity.findViewById<View>(R.id.BtnNextFinish)!!.performClick()
        // On the last page the same Next button ends the intro and navigates to FragmentLogin.
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.FragmentLogin }
        assertFalse(AppHarness.keyValueDatabase.sharedPreferences.getBoolean("first_time", true))
    }

    /**
     * Returns the text of the first TVTitle found in the pager's view tree, or null when there is
     * none.
     */
    private fun pageTitle(activity: MainActivity): String? =
        activity.findViewById<ViewPager2>(R.id.introPager)!!.findViewById<TextView>(R.id.TVTitle)?.text?.toString()
}
