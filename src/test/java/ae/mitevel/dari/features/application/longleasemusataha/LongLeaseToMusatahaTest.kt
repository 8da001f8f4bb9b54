package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeaseMusatahaConstants.Step
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A long lease turned into a Musataha on a plot, through its step screens: a ten-year contract with
 * a year paid in advance (the rent due from the stand-in's breakdown) and its guarantor, saved at the
 * stand-in, then the insurance certificate and the review, submitted to the tenant, as its success screen says.
 */
@RunWith(RobolectricTestRunner::class)
class LongLeaseToMusatahaTest {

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
    fun theContractIsSubmittedWithItsGuarantor() {
        // Started as the services hub starts it once the property review confirms the plot (the review
        // screen belongs to the properties part).
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        activity.runOnUiThread {
            AppHarness.navController(activity).navigate(LongLeaseMusatahaFlowDirections.startLongLeaseMusataha(propertyId = 5001L))
        }
        val screen = StepScreen(activity, R.id.longLeaseToMusatahaFragment)
        val controller = screen.flow.viewModel.applicationController as LongLeaseToMusatahaController

        screen.showsStep(Step.CONTRACT_DETAILS.key)
        screen.pick("CONTRACT_PERIOD", "10")
        // The rent due now: one year of the plot's 40,000; the registration fee, 1 % of the contract's 400,000, apart
        // from the Dari fee of 500 with its VAT.
        screen.shows("40,000")
        screen.shows("4,000.00")
        screen.shows("525.00")
        // Each field and section reads its own title.
        listOf("Contract start date", "Contract period", "Total contract amount", "Contract details", "Insurance details",
            "Insurance company emirate", "Insurance amount", "Rent details", "Due rent amount", "Total due rent").forEach(screen::shows)
        screen.pick("INSURANCE_COMPANY_ID", "801")
        screen.type("INSURANCE_COMPANY_LICENSE_NUMBER", "IL-801")
        screen.type("INSURANCE_COMPANY_ADDRESS", "Abu Dhabi")
        screen.type("INSURANCE_AMOUNT", "100000")
        screen.next()
        screen.showsStep(Step.UPLOAD_DOCUMENT.key)

        // Saved at the stand-in: the contract with its guarantor and the year paid in advance.
        val id = controller.repo.applicationId
        fun details() = runBlocking { controller.repo.getApplicationDetails(id) }
        AppHarness.waitUntil { (details() as? Result.Success)?.data?.contractDetails?.insuranceBusinessCompanyId == 801L }
        assertEquals(1, (details() as Result.Success).data.contractDetails?.paidInAdvanceYears)

        // The insurance certificate picked, reviewed and submitted: sent to the tenant for approval.
        screen.upload("INSURANCE_CERTIFICATE")
        screen.next()
        screen.showsStep(Step.REVIEW_AND_SUBMIT.key)
        screen.next()
        screen.endsOn(R.id.transferLongLeaseToMusatahaSuccessFragment)
        val said = DetailsScreens.shownTexts(activity.window.decorView)
        assertTrue(said.toString(), said.containsAll(listOf("Transfer to Musataha request sent",
            "The application will be sent to the tenant for approval", "Back to home")))
        AppHarness.waitUntil {
            (details() as? Result.Success)?.data?.applicationDetails?.applicationStatus == "TENANT_APPROVAL"
        }
    }
}
