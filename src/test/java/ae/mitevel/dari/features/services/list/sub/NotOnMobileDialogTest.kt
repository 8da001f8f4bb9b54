/*
 * Opens the company services list, taps a leaf that is not available on mobile, and checks the
 * info dialog's title and button text and what its button does. The button starts an outside
 * activity on the website's services page, and the app itself stays on the sub-services screen.
 * The dialog is found among the child fragments of the sub-services fragment, which is reached as
 * the nav host's primary navigation fragment.
 */
package ae.mitevel.dari.features.services.list.sub

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.commons.views.dialog.InfoDialog
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.services.list.main.ServicesCatalogueTest
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A leaf the stand-in marks as not offered on mobile: the services hub shows the info dialog, whose
 * button opens the website's services page.
 */
@RunWith(RobolectricTestRunner::class)
class NotOnMobileDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun aLeafNotOnMobileShowsItsInfoDialog() {
        val activity = ServicesCatalogueTest.openCatalogue()
        ServicesCatalogueTest.row(activity.findViewById(R.id.RVMainServices)!!, "Company services").performClick()
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        fun leaves() = activity.findViewById<RecyclerView>(R.id.RVSubServices)!!
        AppHarness.waitUntil { leaves().adapter.let { it != null && it.itemCount > 0 && leaves().childCount > 0 } }
        // The screen on top is the nav host's primary navigation fragment; the cast to
        // FragmentSubServices fails the test if any other screen is showing.
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        val hub = host.childFragmentManager.primaryNavigationFragment as FragmentSubServices

        ServicesCatalogueTest.row(leaves(), "Cancel broker card").performClick()
        lateinit var dialog: InfoDialog
        // Each poll looks for an InfoDialog among the hub's child fragments, keeps it in dialog,
        // and succeeds only once its view exists, so requireView below cannot throw.
        AppHarness.waitUntil { hub.childFragmentManager.fragments.filterIsInstance<InfoDialog>().firstOrNull()?.also { dialog = it }?.view != null }
        val view = dialog.requireView()
        assertEquals("Not available on mobile", view.findViewById<TextView>(R.id.titleTV)!!.text.toString())
        assertEquals("Go to the website", view.findViewById<TextView>(R.id.ctaBtn)!!.text.toString())
        AppHarness.assertReadable(activity)

        view.findViewById<TextView>(R.id.ctaBtn)!!.performClick()
        // The dialog's view becoming null shows that the button dismissed it.
        AppHarness.waitUntil { dialog.view == null }
        // nextStartedActivity is the intent Robolectric recorded for the launch; the address is
        // checked with contains, so any text around the services page address still passes.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.contains("https://www.portal.example/en/services"))
        // The app does not navigate away: the destination is still the sub-services screen.
        assertEquals(R.id.fragmentSubServices, AppHarness.currentDestination(activity))
    }
}
