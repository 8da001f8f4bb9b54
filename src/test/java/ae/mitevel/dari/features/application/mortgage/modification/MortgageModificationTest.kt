package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.application.MortgageModification
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.DOCUMENTS
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.FlowStep
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.application.mortgage.MortgageModificationFlowDirections
import ae.mitevel.dari.features.contracts.ContractScreens
import ae.mitevel.dari.features.contracts.FragmentContracts
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An owner modifies a mortgage: the modification made from the mortgage contract (the stand-in's MC-9104,
 * 1,200,000) shows the fees of the new terms once they are entered, goes through documents and review, and
 * is checked out to the bank's maker with the new terms saved.
 */
@RunWith(RobolectricTestRunner::class)
class MortgageModificationTest {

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
    fun theModificationGoesToTheBank() {
        // Started from the services hub on the owner's mortgage contract, picked from their mortgage contracts.
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/-1/-1/-1/ELMS/UNIT/TRANSACTIONS_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.TRANSACTIONS_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.MORTGAGE_MODIFICATION)
        LoginScreens.waitFor(activity, R.id.myContractsListFragment)
        AppHarness.waitUntil { ContractScreens.shownNumbers(activity) == listOf("MC-9104") }
        fun row() = (ContractScreens.current(activity) as FragmentContracts).viewBinding.RVContracts.findViewHolderForAdapterPosition(0)
        AppHarness.waitUntil { row() != null }
        row()!!.itemView.performClick()
        LoginScreens.tap(activity, R.id.BtnSubmit)
        val screen = StepScreen(activity, R.id.mortgageModificationFragment)
        val controller = screen.flow.viewModel.applicationController as MortgageModificationController

        screen.showsStep(FlowStep.CONTRACT_DETAILS.key)
        screen.type(Fields.MORTGAGE_AMOUNT_FIELD.key, "1400000")
        screen.date(Fields.CONTRACT_END_DATE_FIELD.key, Calendar.getInstance().apply { add(Calendar.YEAR, 20) }.time)
        screen.pick(Fields.MORTGAGE_TYPE_FIELD.key, "1")
        // 0.25 % of the 200,000 raised, and the Dari fee of 500 with its VAT
        screen.shows("1,025.00")
        screen.next()
        screen.showsStep(FlowStep.UPLOAD_DOCUMENTS.key)
        screen.upload(DOCUMENTS.MORTGAGE_CONTRACT.key)
        screen.next()
        screen.showsStep(FlowStep.REVIEW.key)
        // the review shows the mortgage as it stands and as modified
        listOf("MC-9104", "1,200,000.00 AED", "1,400,000.00 AED", "C-14").forEach(screen::shows)
        val id = controller.mortgageRepo.applicationId
        screen.next()
        screen.endsOn(R.id.mortgageModificationSuccessFragment)
        // The success screen labels the application's number, under its title and description.
        AppHarness.waitUntil { texts(activity.window.decorView).any { it.startsWith("Application number\n") } }
        assertTrue(texts(activity.window.decorView)
            .containsAll(listOf(activity.getString(R.string.successTitle), activity.getString(R.string.successMessage))))

        // Checked out at the stand-in: with the bank's maker, the new amount saved.
        val details = (runBlocking { controller.mortgageRepo.getApplicationDetails(id) } as Result.Success).data
        assertEquals("BANK_MAKER_APPROVAL", details.applicationDetails?.applicationStatus)
        assertEquals(1_400_000.0, details.newMortgageDetails?.amount)
    }

    @Test
    fun theBankMakerSendsTheModificationToTheChecker() {
        // Sara acting for her bank (Emirates Bank) opens the stand-in's MMD-7073 as the applications tab opens a
        // maker's task; the owner's terms are re-entered, then the bank's own.
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithUnifiedNumber(activity)
        ProfileScreens.openMenu(activity)
        ProfileScreens.switchToCompany(activity)
        try {
            activity.runOnUiThread {
                AppHarness.navController(activity).navigate(MortgageModificationFlowDirections.openMortgageModificationFlow(
                    applicationType = MortgageModification, applicationId = 7073L, openFromReview = true,
                    applicationStep = ApplicationStep.MAKER_REVIEW.value))
            }
            val screen = StepScreen(activity, R.id.mortgageModificationFragment)
            val controller = screen.flow.viewModel.applicationController as MortgageModificationController

            screen.showsStep(FlowStep.CONTRACT_DETAILS.key)
            screen.type(Fields.MORTGAGE_AMOUNT_FIELD.key, "1800000")
            screen.date(Fields.CONTRACT_END_DATE_FIELD.key, Calendar.getInstance().apply { add(Calendar.YEAR, 20) }.time)
            screen.pick(Fields.MORTGAGE_TYPE_FIELD.key, "1")
            screen.shows("1,275.00")
            screen.next()
            screen.showsStep(FlowStep.MORTGAGE_DETAILS.key)
            screen.date(Fields.CONTRACT_START_DATE_FIELD.key, Calendar.getInstance().time)
            screen.pick(Fields.BANK_SIGNATORY_FIELD.key, "3011")
            screen.pick(Fields.VALUATOR_FIELD.key, "7011")
            screen.next()
            screen.showsStep(FlowStep.UPLOAD_DOCUMENTS.key)
            screen.next()
            screen.showsStep(FlowStep.REVIEW.key)
            screen.next()
            screen.endsOn(R.id.mortgageModificationSuccessFragment)

            // Checked out by the maker at the stand-in: on to the bank's checker, with the maker's valuator saved.
            val details = (runBlocking { controller.mortgageRepo.getApplicationDetails(7073L) } as Result.Success).data
            assertEquals("CHECKER_APPROVAL", details.applicationDetails?.applicationStatus)
            assertEquals(1_800_000.0, details.newMortgageDetails?.amount)
            assertEquals(7011L, details.newMortgageDetails?.valuatorProfessionId)
        } finally {
            ProfileScreens.switchBack(activity)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
