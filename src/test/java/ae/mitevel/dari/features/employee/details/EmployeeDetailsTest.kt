package ae.mitevel.dari.features.employee.details

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.features.login.LoginScreens
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmployeeDetailsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.isShown && view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun theEmployeeLinkOpensTheStandInsEmployeeWithTheirDetails() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity).navigate(Uri.parse(DeepLinks.Destination.EmployeeDetails(5006L).uri))
        LoginScreens.waitFor(activity, R.id.fragmentEmployeeDetails)

        // The header names the employee; the stand-in holds them deactivated.
        AppHarness.waitUntil { shows(activity.window.decorView, "Sara Hamad") }
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        val details = host.childFragmentManager.primaryNavigationFragment as FragmentEmployeeDetails
        assertEquals(false, details.viewModel.employeeDetailsResponseData!!.employeeDetailsResponse!!.employeeItem.isActive)
    }
}
