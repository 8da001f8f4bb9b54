/*
 * Checks the language screen that follows the splash. Choosing English stores en and the
 * lang_selected flag and goes on to onboarding with the activity still running. Choosing Arabic
 * stores ar, finishes the activity and starts MainActivity again, which then comes up in Arabic
 * and goes on to the two-page intro. openLanguageChoice launches a fresh activity and passes the
 * splash, so each test starts on this screen.
 */
package ae.mitevel.dari.features.splash.language

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.ui.extensions.isAr
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseLanguageTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun openLanguageChoice(): MainActivity =
        AppHarness.launch().get().also { AppHarness.passSplash(it) }

    @Test
    fun theCurrentLanguageGoesOnToOnboarding() {
        val activity = openLanguageChoice()

        // "You can change it later from your profile." shows above the buttons, not under them.
        assertTrue(activity.findViewById<View>(R.id.languageDescTV)!!.bottom <= activity.findViewById<View>(R.id.BtnEn)!!.top)
        // Readability is checked on the language screen before any choice is made.
        AppHarness.assertReadable(activity)
        activity.findViewById<View>(R.id.BtnEn)!!.performClick()
        AppHarness.waitUntil { AppHarness.navController(activity).currentDestination?.id == R.id.onBoardingDari }

        assertEquals("en", AppHarness.keyValueDatabase.appLanguage)
        // The default false makes the check fail when the flag was never written.
        assertTrue(AppHarness.keyValueDatabase.sharedPreferences.getBoolean("lang_selected", false))
        // Unlike the Arabic choice, English keeps this activity running.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anotherLanguageRestartsTheAppInThatLanguage() {
        val activity = openLanguageChoice()

        activity.findViewById<View>(R.id.BtnAr)!!.performClick()
        // The Arabic choice is awaited through isFinishing rather than a destination, because this
        // activity ends instead of navigating.
        AppHarness.waitUntil { activity.isFinishing }

        assertEquals("ar", AppHarness.keyValueDatabase.appLanguage)
        // The restart is read from the activity's shadow, which records started activities; it
        // must name MainActivity as its component.
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)

        // The restarted activity comes up in Arabic and, the language being chosen, goes on to onboarding.
        val restarted = AppHarness.launch(restart).get()
        // isAr is read on the relaunched activity before the splash is passed, so the language
        // holds from its first screen.
        assertTrue(restarted.isAr)
        AppHarness.passSplash(restarted)
        assertEquals(R.id.onBoardingDari, AppHarness.navController(restarted).currentDestination?.id)
        // The intro is awaited until its adapter holds two pages, as OnBoardingTest also expects.
        AppHarness.waitUntil { restarted.findViewById<ViewPager2>(R.id.introPager)?.adapter?.itemCount == 2 }
        AppHarness.assertReadable(restarted)
    }
}
