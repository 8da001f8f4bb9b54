package ae.mitevel.dari.features.application.mortgage.release

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.MortgageConstants.ReleaseFlow.Step
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.application.mortgage.MortgageReleaseFlowDirections
import ae.mitevel.dari.features.login.LoginScreens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An owner asks to release a mortgage: the release made on the mortgage contract shows the bank
 * holding it, goes through documents and review, and is checked out to the bank's maker; the maker
 * adds the bank's no-objection certificate and sends it on to the checker.
 */
@RunWith(RobolectricTestRunner::class)
class MortgageReleaseTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun theReleaseGoesToTheBank() {
        // Started as the services hub starts it on a mortgage contract.
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        activity.runOnUiThread {
            AppHarness.navController(activity).navigate(
                MortgageReleaseFlowDirections.openMortgageReleaseFlow(MortgageRelease, contractId = 9101L)
            )
        }
        val screen = StepScreen(activity, R.id.mortgageReleaseFragment)
        val controller = screen.flow.viewModel.applicationController as MortgageReleaseController

        screen.showsStep(Step.CONTRACT_DETAILS.key)
        screen.shows("Capital Bank")
        screen.next()
        screen.showsStep(Step.UPLOAD_DOCUMENTS.key)
        screen.next()
        screen.showsStep(Step.REVIEW.key)
        val id = controller.mortgageRepo.applicationId
        screen.next()
        screen.endsOn(R.id.mortgageReleaseSuccessFragment)

        // Checked out at the stand-in: waiting for the bank maker's review.
        fun status() = (runBlocking { controller.mortgageRepo.getApplicationDetails(id) } as? Result.Success)
            ?.data?.applicationDetails?.applicationStatus
        AppHarness.waitUntil { status() == "MAKER_REVIEW_RELEASE" }
        assertEquals("MAKER_REVIEW_RELEASE", status())
    }

    @Test
    fun theBankMakerSendsTheReleaseToTheChecker() {
        // Opened as the application review opens a release waiting for the bank's maker (the stand-in's ML-7018).
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        activity.runOnUiThread {
            AppHarness.navController(activity).navigate(MortgageReleaseFlowDirections.openMortgageReleaseFlow(
                MortgageRelease, applicationId = 7018L, openFromReview = true))
        }
        val screen = StepScreen(activity, R.id.mortgageReleaseFragment)
        val controller = screen.flow.viewModel.applicationController as MortgageReleaseController

        // The maker starts on the documents: the contract details are the owner's.
        screen.showsStep(Step.UPLOAD_DOCUMENTS.key)
        screen.upload("NOC_MORTGAGE_RELEASE")
        screen.next()
        screen.showsStep(Step.REVIEW.key)
        screen.next()
        screen.endsOn(R.id.mortgageReleaseSuccessFragment)

        fun status() = (runBlocking { controller.mortgageRepo.getApplicationDetails(7018L) } as? Result.Success)
            ?.data?.applicationDetails?.applicationStatus
        AppHarness.waitUntil { status() == "CHECKER_APPROVAL" }
        assertEquals("CHECKER_APPROVAL", status())
    }
}
