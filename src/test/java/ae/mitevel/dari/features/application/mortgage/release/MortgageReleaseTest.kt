package ae.mitevel.dari.features.application.mortgage.release

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.MortgageConstants.ReleaseFlow.Step
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.contracts.ContractScreens
import ae.mitevel.dari.features.contracts.FragmentContracts
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.net.Uri
import ae.mitevel.dari.features.application.mortgage.MortgageReleaseFlowDirections
import ae.mitevel.dari.features.login.LoginScreens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An owner asks to release a mortgage: the release made on the mortgage contract (the stand-in's MC-9104) shows
 * the contract, its unit and the bank holding it, goes through documents and review, and is checked out to the bank's maker; the maker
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
        // Started from the services hub on the owner's mortgage contract, picked from their mortgage contracts.
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/-1/-1/-1/ELMS/UNIT/TRANSACTIONS_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.TRANSACTIONS_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.MORTGAGE_RELEASE)
        LoginScreens.waitFor(activity, R.id.myContractsListFragment)
        AppHarness.waitUntil { ContractScreens.shownNumbers(activity) == listOf("MC-9104") }
        fun row() = (ContractScreens.current(activity) as FragmentContracts).viewBinding.RVContracts.findViewHolderForAdapterPosition(0)
        AppHarness.waitUntil { row() != null }
        row()!!.itemView.performClick()
        LoginScreens.tap(activity, R.id.BtnSubmit)
        val screen = StepScreen(activity, R.id.mortgageReleaseFragment)
        val controller = screen.flow.viewModel.applicationController as MortgageReleaseController

        // The contract, its amount and its unit, with the bank holding it and the mortgage's valuation company and
        // valuator, on the contract step and the review.
        val contract = listOf("MC-9104", "1,200,000.00 AED", "Capital Bank", "C-14", "Capital Valuation", "Lina Saleh")
        screen.showsStep(Step.CONTRACT_DETAILS.key)
        contract.forEach(screen::shows)
        screen.next()
        screen.showsStep(Step.UPLOAD_DOCUMENTS.key)
        screen.next()
        screen.showsStep(Step.REVIEW.key)
        contract.forEach(screen::shows)
        // The mortgage's degree reads under its type.
        screen.shows("Mortgage type")
        AppHarness.waitUntil { DetailsScreens.shownTexts(activity.window.decorView).let { it[it.indexOf("Mortgage type") + 1] == "First degree" } }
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
    fun theUnitShowsItsMortgageAndItsBank() {
        // The release of MC-9104 as the services hub starts it; its unit, tapped on the contract step, opens its details.
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        activity.runOnUiThread {
            AppHarness.navController(activity).navigate(MortgageReleaseFlowDirections.openMortgageReleaseFlow(
                MortgageRelease, contractId = 9104L))
        }
        val screen = StepScreen(activity, R.id.mortgageReleaseFragment)
        screen.showsStep(Step.CONTRACT_DETAILS.key)
        screen.tap("Plot number C-14")
        LoginScreens.waitFor(activity, R.id.mortgagePropertyDetailsFragment)
        val details = DetailsScreens.host(activity).childFragmentManager.primaryNavigationFragment!!.requireView()
        // The mortgage's amount under its details, and the bank holding it.
        AppHarness.waitUntil { DetailsScreens.shownTexts(details).containsAll(listOf("1,200,000.00 AED", "Capital Bank")) }
    }

    @Test
    fun theBankMakerSendsTheReleaseToTheChecker() {
        // Opened as the application review opens a release waiting for the bank's maker (the stand-in's MRL-7018).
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
        screen.shows("MC-9104")
        screen.next()
        screen.endsOn(R.id.mortgageReleaseSuccessFragment)

        fun status() = (runBlocking { controller.mortgageRepo.getApplicationDetails(7018L) } as? Result.Success)
            ?.data?.applicationDetails?.applicationStatus
        AppHarness.waitUntil { status() == "CHECKER_APPROVAL" }
        assertEquals("CHECKER_APPROVAL", status())
    }
}
