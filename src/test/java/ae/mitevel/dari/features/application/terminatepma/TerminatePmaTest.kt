package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialog
import ae.mitevel.dari.commons.views.terminationdate.TerminateDateDialog
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.approval.confirmterminate.TerminateContractConfirmDialog
import ae.mitevel.dari.features.application.approval.review.FragmentApplicationReview
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.features.login.LoginScreens
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A bank PMA terminated from its contract's details: documents and review steps (the review shows the contract's
 * unit and parties), the termination date confirmed in the date dialog, sent for the other party's approval, ending
 * on the success screen, which says who approves it; a management company's PMA whose termination its owner starts
 * from its details, its review naming him as its initiator, ending on its success screen.
 */
@RunWith(RobolectricTestRunner::class)
class TerminatePmaTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun theTerminationIsSentWithItsDate() {
        // Sara's bank PMA-9405, opened by its link (as its push opens it): its Terminate action.
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithUnifiedNumber(activity)
        terminate(activity, 9405L)
        val screen = StepScreen(activity, R.id.terminatePossessoryPMAFragment)
        val controller = screen.flow.viewModel.applicationController as TerminatePossessoryPMAController

        screen.showsStep("UPLOAD_DOCUMENTS")
        // Its steps are titled Terminate, not by their keys.
        assertEquals(activity.getString(R.string.terminate), screen.flow.viewBinding.toolbar.binding.TVTitle.text.toString())
        screen.next()
        // The contract's unit, the bank as first party, its management company as second party, its number.
        listOf("Building number B9", "Gulf Capital Bank", "Falcon Trading LLC", "PMA-9405").forEach(screen::shows)
        screen.showsStep("REVIEW")
        assertEquals(activity.getString(R.string.terminate), screen.flow.viewBinding.toolbar.binding.TVTitle.text.toString())
        val id = controller.pmaRepo.applicationId
        screen.next()

        // Confirmed, then the date dialog submits its date (today, none picked).
        tap(dialog<ConfirmDialog>(screen), R.id.confirmBtn)
        tap(dialog<TerminateDateDialog>(screen), R.id.btnTerminate)
        screen.endsOn(R.id.terminatePossessoryPMASuccessFragment)
        // Not initiated by the bank, sent by one who does not sign for the management company: its signatory approves.
        val said = DetailsScreens.shownTexts(activity.window.decorView)
        assertTrue(said.toString(), "The application will be sent to the PMC signatory for approval" in said)

        // The stand-in holds the termination on that date, awaiting the other party.
        val details = controller.pmaRepo.getApplicationDetails(id)
        details.observeForever {}
        AppHarness.waitUntil(30_000) { details.value is Result.Success }
        val saved = (details.value as Result.Success).data
        assertEquals("PMA-9405", saved.contractNo)
        assertEquals("SECOND_PARTY_APPROVAL", saved.applicationDetails?.applicationStatus)
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()),
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(saved.terminatedDate!!))
    }

    @Test
    fun aManagementPmaTerminationStartedFromItsDetailsNamesItsInitiatorAndEndsOnItsSuccess() {
        // Ahmed's PMA-9401: its Terminate action opens the termination's review.
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        terminate(activity, 9401L)
        LoginScreens.waitFor(activity, R.id.fragmentApplicationReview)
        lateinit var review: FragmentApplicationReview
        AppHarness.waitUntil {
            (DetailsScreens.host(activity).childFragmentManager.primaryNavigationFragment as? FragmentApplicationReview)
                ?.also { review = it }?.viewModel?.groupsAndFields?.value != null
        }
        // The review names Ahmed as the one who initiated the termination, under his role.
        val said = DetailsScreens.shownTexts(review.requireView())
        assertEquals(said.toString(), listOf("Contracting party", "Ahmed Saeed"), said.drop(said.indexOf(activity.getString(R.string.initiated_by)) + 1).take(2))
        // Its property info, the contract's building, its registration number under its label.
        assertEquals(said.toString(), "Building number B9", said[said.indexOf(activity.getString(R.string.property_info)) + 1])
        assertEquals(said.toString(), "B-9", said[said.indexOf(activity.getString(R.string.building_registration_number)) + 1])

        val number = review.viewModel.applicationNumber!!
        // Its Terminate contract button, confirmed, then the date dialog submits its date (today, none picked).
        review.requireView().findViewById<View>(R.id.btnInitApplication)!!.performClick()
        tap(dialog<TerminateContractConfirmDialog>(review.childFragmentManager), R.id.btnTerminate)
        tap(dialog<TerminateDateDialog>(review.childFragmentManager), R.id.btnTerminate)
        LoginScreens.waitFor(activity, R.id.addPMASuccessFragment)
        // The success screen tells of the cancellation, sent to the other party, under its application number.
        val shown = DetailsScreens.shownTexts(activity.window.decorView)
        assertTrue(shown.toString(), "Agreement cancellation submitted" in shown && shown.any { number in it })
        assertTrue(shown.toString(), "The application will be sent to the other party for approval" in shown)
        AppHarness.assertReadable(activity)
    }

    /** Opens PMA contract [id] by its link (as its push opens it) and taps its Terminate action. */
    private fun terminate(activity: MainActivity, id: Long) {
        AppHarness.navController(activity).navigate(Uri.parse(DeepLinks.Destination.PMAContractDetails(id).uri))
        LoginScreens.waitFor(activity, R.id.fragmentContractDetails)
        lateinit var terminate: View
        AppHarness.waitUntil {
            activity.window.decorView.allViews.filterIsInstance<TextView>()
                .firstOrNull { it.isShown && it.text.toString() == activity.getString(R.string.node_terminate_contract) }
                ?.also { terminate = it } != null
        }
        generateSequence(terminate) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private inline fun <reified T : DialogFragment> dialog(screen: StepScreen): T = dialog(screen.flow.childFragmentManager)

    private inline fun <reified T : DialogFragment> dialog(manager: FragmentManager): T {
        lateinit var found: T
        AppHarness.waitUntil {
            manager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }
                ?.also { found = it } != null
        }
        return found
    }

    private fun tap(dialog: DialogFragment, id: Int) {
        val button = dialog.requireView().findViewById<View>(id)!!
        button.performClick()
    }
}
