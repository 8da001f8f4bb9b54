/*
 * Checks that the permit success destination for a project launch (id 7010, number "PL-7010")
 * shows the launch success title and that number, and that its submit button leads to the
 * applications list. The test signs in, navigates from the fragment now on screen, waits for the
 * destination and then polls until the fragment's view and title are filled before asserting.
 * `current` reads the nav host's shown fragment, and `texts` flattens a view tree into its
 * strings.
 */
package ae.mitevel.dari.features.application.success

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunch
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.login.LoginScreens
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A permit flow's success link (as the permit registration sends it at checkout) opens the permit
 * success screen with the permit's title and application number; its CTA goes to my applications.
 */
@RunWith(RobolectricTestRunner::class)
class PermitSuccessTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Depth-first, in child order; buttons are TextViews, so their labels are collected too, and
     * any other leaf view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun projectLaunchPermitSuccessShowsItsNumberAndLeadsToMyApplications() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        current(activity)!!.navigate(
            DeepLinks.Destination.PermitSuccessScreen(RealStateProjectLaunch, 7010L, "PL-7010"), false
        )
        LoginScreens.waitFor(activity, R.id.applicationPermitSuccessFragment)
        lateinit var screen: FragmentPermitSuccess
        // Polls for the view and a non-empty title together, because reading the title as soon as
        // the view exists could find it still empty; `also` keeps the found fragment in `screen`.
        AppHarness.waitUntil {
            (current(activity) as? FragmentPermitSuccess)?.also { screen = it }?.view != null &&
                screen.viewBinding.titleTV.text.isNotEmpty()
        }
        assertEquals(activity.getString(R.string.real_estate_project_launch_event_success),
            screen.viewBinding.titleTV.text.toString())
        // Uses `contains`, not equality, so a field reading "PL-7010" inside a longer label still
        // matches.
        assertTrue(texts(screen.viewBinding.fieldsLL).any { it.contains("PL-7010") })
        AppHarness.assertReadable(activity)

        LoginScreens.tap(activity, R.id.BtnSubmit)
        LoginScreens.waitFor(activity, R.id.fragmentApplications)
    }
}
