/*
 * Drives the Musataha contract registration flow end to end under Robolectric, against a local
 * server started once for the class with real spinner selection switched on. Each test opens the
 * service by its path, wraps the step fragment in a StepScreen, and casts its controller to read
 * state the screens don't show: the Musateh and the application id. The first test hands the
 * Musateh in as a saved-state result, checks the fee totals, checks out, reads the application
 * back from the repository and then walks the payment screens. The second test adds a company
 * Musateh through the add party screen by hand. Steps run in flow order, and each waitUntil polls
 * until a screen or state has caught up.
 */
package ae.mitevel.dari.features.application.musataharegistration

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.commons.views.application.ButtonView
import ae.mitevel.dari.commons.views.application.fragment.addParty.AddPartyFragment
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.remote.response.PartyType
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.application.musataharegistration.MusatahaContractConst.Field
import ae.mitevel.dari.features.application.musataharegistration.MusatahaContractConst.Step
import ae.mitevel.dari.features.application.valuationCertificate.FormFlowSteps
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.payment.status.ContractApproveViewState
import ae.mitevel.dari.features.payment.status.FragmentContractApprovalStatus
import ae.mitevel.dari.features.payment.SuccessApproveFlowDirections
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A Musataha contract registered on a plot from the services hub, through its step screens: the
 * Musateh added (as the add party screen answers), the contract filled in, checked out with both.
 */
@RunWith(RobolectricTestRunner::class)
class MusatahaRegistrationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Set before the server starts so every test in the class selects spinner options for
            // real.
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
            AppHarness.startServer()
        }

        @AfterClass
        @JvmStatic
        fun spinners() {
            // Cleared after the class so the property doesn't carry over to later test classes in
            // the same JVM.
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
    }

    @Test
    fun aContractWithItsMusatehIsCheckedOut() {
        val activity = FormFlowSteps.openService("5001/-1/-1/ELMS/LAND/MUSATAHA_CONTRACT_REGISTRATION/-1")
        val screen = StepScreen(activity, R.id.musatahaRegistrationFragment)
        val controller = screen.flow.viewModel.applicationController as MusatahaRegistrationApplicationController

        screen.showsStep(Step.PROPERTY_DETAILS.key)
        screen.next()
        screen.showsStep(Step.MUSATEH_DETAILS.key)
        // Writes the result on the current back stack entry under the key the add party screen
        // would use, so the step receives a Musateh without opening that screen.
        AppHarness.navController(activity).currentBackStackEntry!!.savedStateHandle["PARTY_DETAILS"] =
            Party(userId = 1003L, email = "sara@example.com", phoneNumber = "0501234567")
        // The result reaches the controller asynchronously, so the contract fields are filled only
        // once it holds the Musateh.
        AppHarness.waitUntil { controller.musateh != null }
        // Dates are relative to today: a start a year back and an end twenty years ahead stay
        // valid whenever the test runs.
        screen.date(Field.CONTRACT_START_DATE.key, Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.time)
        screen.date(Field.CONTRACT_END_DATE.key, Calendar.getInstance().apply { add(Calendar.YEAR, 20) }.time)
        screen.type(Field.CONTRACT_AMOUNT.key, "250000")
        screen.pick(Field.REGISTRATION_FEES_PAID_BY.key, "INITIATOR")
        // The fees show once calculated: 1 % of the contract's value, and the Dari fee of 500 with 5 % VAT.
        fun calculate() = AppHarness.touch(activity.window.decorView.allViews.filterIsInstance<TextView>()
            .first { it.isShown && it.text.toString() == activity.getString(R.string.calculate_fees) })
        // At 250000 the fee is 2,500 (1 %) + 500 + 25 VAT, which gives the 3,025.00 below.
        calculate()
        screen.shows("3,025.00 AED")
        screen.type(Field.CONTRACT_AMOUNT.key, "475000")
        // Recalculated after the amount changes, so the totals below come from 475000 and not from
        // the earlier figure.
        calculate()
        // The registration fee alone: 1 % of 475000.
        screen.shows("4,750.00 AED")
        // The total: 4,750 + 500 + 25 VAT.
        screen.shows("5,275.00 AED")
        screen.next()
        screen.showsStep(Step.DOCUMENTS.key)
        screen.next()
        screen.showsStep(Step.REVIEW.key)
        // The review reads the Musateh back from the application's details.
        screen.shows("John Resident")
        screen.shows("United Kingdom")
        // How the fees are calculated reads once, under the registration fees.
        assertEquals(1, DetailsScreens.shownTexts(screen.flow.requireView())
            .count { activity.getString(R.string.musataha_lease_cal_desc) in it })
        // Read before checkout so the repository can still be asked about this application after
        // the flow has moved on.
        val id = controller.musatahaRepo.applicationId
        screen.next()

        // Checked out at the stand-in with its Musateh, waiting for payment.
        fun details() = runBlocking { controller.musatahaRepo.getApplicationDetails(id) }
        // Checkout finishes asynchronously, so the status is polled until the server reports
        // PAYMENT.
        AppHarness.waitUntil {
            (details() as? Result.Success)?.data?.applicationDetails?.applicationStatus == "PAYMENT"
        }
        // The only party is the Musateh injected above, with user id 1003.
        assertEquals(listOf(1003L), (details() as Result.Success).data.applicationParties.map { it.userId })
        // Its payment summary (opened by its link, as a payment push opens it) pays the fees calculated.
        AppHarness.navController(activity).navigate(Uri.parse(DeepLinks.Destination.PaymentSummary(MusatahaRegistration, id, "DARI_PENDING_PAYMENT").uri))
        LoginScreens.waitFor(activity, R.id.fragmentPaymentSummary)
        // The summary pays the second total, 5,275.00.
        AppHarness.waitUntil { DetailsScreens.shownTexts(activity.window.decorView).any { "5,275.00" in it } }
        // Paid, its status screen (as the summary opens it) offers no contract: the DMT has yet to issue it.
        AppHarness.navController(activity).navigate(SuccessApproveFlowDirections.toSuccessPayment(
            id, MusatahaRegistration, "DARI_PENDING_PAYMENT", ApplicationApproveStatus.PAYMENT))
        LoginScreens.waitFor(activity, R.id.fragmentContractApprovalStatus)
        // The status screen is the nav host's primary fragment, read directly to reach its view
        // model.
        val status = (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as FragmentContractApprovalStatus
        // The screen text is read only after the view exists and the state has reached Success.
        AppHarness.waitUntil { status.view != null && status.viewModel.state.value == ContractApproveViewState.Success }
        // Any payment receipt is removed first, so the list is empty only when no other document,
        // including a contract, is offered.
        assertEquals(emptyList<GeneratedDocumentType>(), status.viewModel.getScreenTxt().generatedDocuments.map { it.type } - GeneratedDocumentType.PAYMENT_RECEIPT)
    }

    /** A company Musateh, found by its trade licence on the add party screen: its name shows on the step and the review. */
    @Test
    fun aCompanyMusatehIsShownByName() {
        val activity = FormFlowSteps.openService("5001/-1/-1/ELMS/LAND/MUSATAHA_CONTRACT_REGISTRATION/-1")
        val screen = StepScreen(activity, R.id.musatahaRegistrationFragment)
        val controller = screen.flow.viewModel.applicationController as MusatahaRegistrationApplicationController
        screen.showsStep(Step.PROPERTY_DETAILS.key)
        screen.next()
        screen.showsStep(Step.MUSATEH_DETAILS.key)
        // The step's "+ Add musateh" footer.
        fun footer(view: View): View? = when (view) {
            is TextView -> view.takeIf { it.isShown && it.text.startsWith("+ ") }
            is ViewGroup -> view.children.firstNotNullOfOrNull { footer(it) }
            else -> null
        }
        lateinit var add: View
        AppHarness.waitUntil { footer(screen.flow.requireView())?.also { add = it } != null }
        // Walks up from the footer text to the nearest ancestor that has a click listener and
        // clicks that ancestor.
        generateSequence(add) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        LoginScreens.waitFor(activity, R.id.addPartyFragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        lateinit var party: AddPartyFragment
        // Polls until the add party fragment is primary and has a view, since its binding is used
        // next.
        AppHarness.waitUntil { (host.childFragmentManager.primaryNavigationFragment as? AddPartyFragment)?.also { party = it }?.view != null }
        val views = party.viewBinding
        // Choosing the company type rebuilds the fields, so the wait below lasts until an input
        // field appears.
        views.partyTypeDropDown.setSelectedOptionId(PartyType.COMPANY.type)
        AppHarness.waitUntil { views.fieldsLL.children.any { it is InputFieldWithStates } }
        // The first input field takes the trade licence.
        views.fieldsLL.children.filterIsInstance<InputFieldWithStates>().first().text = "CN-7654321"
        val search = views.fieldsLL.children.filterIsInstance<ButtonView>().first()
        // The first button among the fields is the search, and it is clicked only once enabled.
        AppHarness.waitUntil { search.isEnabled }
        search.binding.btn.performClick()
        // Submit becomes enabled once the search has found the company.
        AppHarness.waitUntil { views.btnSubmit.isEnabled }
        views.btnSubmit.performClick()

        // Submitting returns to the registration step, where the controller then holds the
        // company.
        LoginScreens.waitFor(activity, R.id.musatahaRegistrationFragment)
        AppHarness.waitUntil { controller.musateh != null }
        screen.shows("Falcon Trading LLC")
        screen.date(Field.CONTRACT_START_DATE.key, Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.time)
        screen.date(Field.CONTRACT_END_DATE.key, Calendar.getInstance().apply { add(Calendar.YEAR, 20) }.time)
        screen.type(Field.CONTRACT_AMOUNT.key, "250000")
        screen.pick(Field.REGISTRATION_FEES_PAID_BY.key, "INITIATOR")
        screen.next()
        screen.showsStep(Step.DOCUMENTS.key)
        screen.next()
        screen.showsStep(Step.REVIEW.key)
        // The review reads the company back from the application's details: its name and licence.
        screen.shows("Falcon Trading LLC")
        // The licence typed on the add party screen, read back on the review.
        screen.shows("CN-7654321")
    }
}
