package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.login.LoginScreens
import android.net.Uri
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A contract's renewal link files the renewal: the stand-in makes the application from the
 * registered lease (unit, tenant, rent), the steps come prefilled, the tenant's missing e-mail is
 * typed in, and the checkout sends the renewal to the lessor's approval and ends on the success
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
class LeaseRenewalTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
            AppHarness.startServer()
        }

        @AfterClass
        @JvmStatic
        fun spinners() {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
    }

    @Test
    fun aContractsRenewalLinkFilesTheRenewal() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity).navigate(
            Uri.parse("dari://www.dari.com/leaseService?contractId=7001&applicationTypeKey=LEASE_RENEWAL&leaseUnitSelectionType=SINGLE_UNIT")
        )
        val screen = StepScreen(activity, R.id.leaseFragment)
        val input = screen.flow.viewModel.singleFieldsUserInput

        screen.showsStep("PROPERTY_DETAILS")
        assertEquals(listOf("RESIDENTIAL", "INDIVIDUAL", "P-5003"), listOf(input["CONTRACT_TYPE"], input["TENANT_TYPE"], input["PREMISE_ID"]))
        screen.next()
        screen.showsStep("TENANT_DETAILS")
        assertEquals("Sara Khalid", input["INDIVIDUAL_NAME"])
        screen.type("INDIVIDUAL_EMAIL", "sara@mail.example")
        AppHarness.waitUntil { input["INDIVIDUAL_EMAIL"] == "sara@mail.example" }
        screen.next()
        for (step in listOf("PREMISE_DETAILS", "RENT_DETAILS", "APPENDIX_AND_DOCUMENTS")) {
            screen.showsStep(step)
            screen.next()
        }
        val lease = screen.checkOutLease(activity)

        // The stand-in took the checkout: the renewal waits for the lessor's approval.
        assertEquals("LESSOR_APPROVAL", lease.applicationDetails?.applicationStatus)
    }
}
