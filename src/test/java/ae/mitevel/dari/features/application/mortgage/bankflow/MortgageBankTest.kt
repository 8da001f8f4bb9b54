package ae.mitevel.dari.features.application.mortgage.bankflow

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.MortgageConstants.BankFlow.Step
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.application.mortgage.MortgageBankFlowDirections
import ae.mitevel.dari.features.login.LoginScreens
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bank's maker completes a mortgage sent to the bank (the stand-in's MR-7016, opened as the
 * application review opens it): the mortgage details with a signatory of the bank, the signed
 * contract, the review, and the checkout on to the bank's checker.
 */
@RunWith(RobolectricTestRunner::class)
class MortgageBankTest {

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
    fun theMakerSendsTheMortgageToTheChecker() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        activity.runOnUiThread {
            AppHarness.navController(activity).navigate(MortgageBankFlowDirections.openMortgageBankFlow(7016L, MortgageLand))
        }
        val screen = StepScreen(activity, R.id.mortgageBankFragment)
        val controller = screen.flow.viewModel.applicationController as MortgageBankController

        screen.showsStep(Step.MORTGAGE_DETAILS.key)
        screen.type("MORTGAGE_AMOUNT_NUM", "735000")
        // the registration fee (0.25 %) of the amount entered, and its total
        screen.shows("Mortgage registration fees (0.25%)")
        screen.shows("1,837.50 AED")
        val today = Calendar.getInstance()
        screen.date("MORTGAGE_START_DATE", today.time)
        screen.date("MORTGAGE_END_DATE", (today.clone() as Calendar).apply { add(Calendar.YEAR, 5) }.time)
        screen.pick("MORTGAGE_TYPE", "2")
        screen.type("CONTRACT_NUM", "CB 735")
        screen.pick("BANK_SIGNATORY", "3021")
        screen.shows("Huda Rashid")
        screen.next()
        screen.showsStep(Step.UPLOAD_DOCUMENTS.key)
        screen.upload("MORTGAGE_CONTRACT")
        screen.next()
        screen.showsStep(Step.REVIEW.key)
        // the review shows the details entered
        listOf("735,000.00 AED", "Second degree", "CB 735", "Huda Rashid", "1,837.50 AED").forEach(screen::shows)
        screen.next()
        screen.endsOn(R.id.mortgageBankSuccessFragment)

        // Checked out at the stand-in: on to the bank's checker.
        fun status() = (runBlocking { controller.mortgageRepo.getApplicationDetails(7016L) } as? Result.Success)
            ?.data?.applicationDetails?.applicationStatus
        AppHarness.waitUntil { status() == "CHECKER_APPROVAL" }
        assertEquals("CHECKER_APPROVAL", status())
    }
}
