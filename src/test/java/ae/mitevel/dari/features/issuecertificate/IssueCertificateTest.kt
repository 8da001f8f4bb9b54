/*
 * Signs in, deep-links to the sub-services screen, and taps through ServicesHub to the title deed
 * unit certificate. It then waits on FragmentIssueCertificate until its view model offers download
 * buttons. The checks read the view model's application type, number and id, the download key and
 * file name, and then the confirmation screen's id group and field rows.
 */
package ae.mitevel.dari.features.issuecertificate

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.core.local.entity.application.CertificateTitleDeedUnit
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A title deed requested from the services hub on a unit: the hub validates it at the stand-in, the
 * confirmation screen requests the certificate, has it generated and offers its download.
 */
@RunWith(RobolectricTestRunner::class)
class IssueCertificateTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    /**
     * Returns null while the primary navigation fragment is some other screen, such as during the
     * move from the hub.
     */
    private fun screen(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as? FragmentIssueCertificate

    @Test
    fun aTitleDeedIsRequestedGeneratedAndOfferedForDownload() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        // Navigating with a deep link URI opens the sub-services screen directly, without going
        // through the home feed.
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/5004/1001/-1/TAWTHEEQ/UNIT/TRANSACTIONS_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        // The services group is chosen first, then the certificate within the RVSubServices list.
        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.TRANSACTIONS_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.ISSUE_CERTIFICATE_TITLE_DEED_UNIT)

        LoginScreens.waitFor(activity, R.id.fragmentIssueCertificate)
        // confirm is set inside the wait, so it holds the fragment that passed the check; reading
        // it before that would throw.
        lateinit var confirm: FragmentIssueCertificate
        // The download is offered once the stand-in has generated the certificate.
        AppHarness.waitUntil {
            // Any link in the chain may be null while the screen and its data load; comparing with
            // true treats every null as not ready.
            screen(activity)?.also { confirm = it }?.viewModel?.downloadButtons?.value?.buttons?.isNotEmpty() == true
        }
        val viewModel = confirm.viewModel
        assertEquals(CertificateTitleDeedUnit, viewModel.applicationType)
        assertTrue(viewModel.applicationNumber.value!!.startsWith("CER-"))
        // The number is the id with a CER- prefix; for example, id 42 gives CER-42.
        assertEquals("CER-${viewModel.applicationID}", viewModel.applicationNumber.value)
        assertEquals(listOf("DOWNLOAD_CERTIFICATE"), viewModel.downloadButtons.value!!.buttons.map { it.btnKey })
        // The file is named after the unit the stand-in holds as property 5004.
        assertEquals("title_deed_unit_certificate_1507", viewModel.downloadCertificateName)
        assertEquals(View.VISIBLE, confirm.viewBinding.applicationIdGroup.visibility)
        // Exactly one field row is shown on the confirmation screen.
        assertEquals(1, confirm.viewBinding.fieldsLL.childCount)
        AppHarness.assertReadable(activity)
    }
}
