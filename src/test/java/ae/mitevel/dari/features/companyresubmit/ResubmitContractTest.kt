/*
 * Signs in through signInWithEid, follows the resubmission link for application 7008 of type
 * ADD_COMPANY, and reads the resubmit screen's bound views. The screen is the primary navigation
 * fragment of the NavHostFragment. The test waits for the application number before it checks the
 * company name, the licence number and the feedback title.
 */
package ae.mitevel.dari.features.companyresubmit

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.features.login.LoginScreens
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A returned company registration opened by its resubmission link: the stand-in's company details
 * and the reviewer's note.
 */
@RunWith(RobolectricTestRunner::class)
class ResubmitContractTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun returnedCompanyShowsItsDetailsAndTheReturnNote() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity).navigate(Uri.parse("dari://www.dari.com/contract/resubmit/7008/ADD_COMPANY"))
        LoginScreens.waitFor(activity, R.id.fragmentResubmitContract)

        // The cast fails if navHostContainer holds another fragment type, and the destination wait
        // above comes first so that the resubmit fragment is the primary one here.
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as FragmentResubmitContract
        // The number is filled in asynchronously, so waiting on it first means the values compared
        // below are read after the data has been bound.
        AppHarness.waitUntil { screen.viewBinding.TVApplicationNo.text.toString() == "7008" }
        assertEquals("Khalid Trading LLC", screen.viewBinding.tvCompanyNameEn.binding.valueTV.text.toString())
        assertEquals("CN-1100223", screen.viewBinding.TVTradeLicenceNumber.binding.valueTV.text.toString())
        assertEquals("The trade licence copy is unreadable; please upload it again.",
            screen.viewBinding.rejectFeedback.feedbackField!!.title)
        AppHarness.assertReadable(activity)
    }
}
