package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.application.ApplicationNumberView
import ae.mitevel.dari.core.local.entity.application.ApplicationNotificationField
import ae.mitevel.dari.core.local.entity.application.CertificateOwnership
import ae.mitevel.dari.features.applications.container.FragmentApplicationManager
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel.ContractReviewKey
import ae.mitevel.dari.features.applications.list.FragmentApplications
import ae.mitevel.dari.features.login.LoginScreens
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Opening an application from the applications tab shows its details from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationDetailsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment

    @Test
    fun openingACompletedCertificateFromTheListShowsItsDetails() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        activity.bottomNavView.selectedItemId = R.id.nav_applications
        LoginScreens.waitFor(activity, R.id.fragmentApplications)
        val manager = host(activity).childFragmentManager.primaryNavigationFragment as FragmentApplicationManager
        lateinit var list: FragmentApplications
        AppHarness.waitUntil {
            (manager.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
                ?.childFragmentManager?.primaryNavigationFragment as? FragmentApplications)
                ?.also { list = it }?.applicationsAdapter?.itemCount == 7
        }

        // A tap on CO-7007 (completed ownership certificate) routes to the details screen.
        list.applicationsAdapter.onApplicationClickListener(
            list.applicationsAdapter.snapshot().items.first { it.applicationNumber == "CO-7007" }
        )
        LoginScreens.waitFor(activity, R.id.fragmentApplicationDetails)
        lateinit var details: FragmentApplicationDetails
        AppHarness.waitUntil {
            (host(activity).childFragmentManager.primaryNavigationFragment as? FragmentApplicationDetails)
                ?.also { details = it }?.viewModel?.groupsAndFields?.value != null
        }
        val viewModel = details.viewModel
        assertEquals(7007L, viewModel.applicationId)
        assertEquals(CertificateOwnership, viewModel.applicationType)
        assertEquals("CO-7007", viewModel.applicationNumber)
        // The history the stand-in keeps for it, and no pending task (it is completed).
        val (groups, fields) = viewModel.groupsAndFields.value!!
        assertEquals(listOf(ContractReviewKey.APPLICATION_HISTORY.key), groups.map { it.key })
        assertTrue(fields.values.flatten().none { it is ApplicationNotificationField })
        assertEquals(true, viewModel.canDownloadCertificate.value)
        val number = details.viewBinding.fieldsLL.getChildAt(0) as ApplicationNumberView
        assertEquals("CO-7007", number.applicationNum)
        assertTrue(details.viewBinding.fieldsLL.childCount > 1)
    }
}
