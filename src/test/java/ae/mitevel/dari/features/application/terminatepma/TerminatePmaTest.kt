package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialog
import ae.mitevel.dari.commons.views.terminationdate.TerminateDateDialog
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.login.LoginScreens
import android.view.View
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A bank PMA terminated from its contract: documents and review steps, the termination date
 * confirmed in the date dialog, sent for the other party's approval, ending on the success screen.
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
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity)
            .navigate(TerminatePossessoryPMAFragmentDirections.startTerminatePossessoryPmaFlow(contractId = 9301L))
        val screen = StepScreen(activity, R.id.terminatePossessoryPMAFragment)
        val controller = screen.flow.viewModel.applicationController as TerminatePossessoryPMAController

        screen.showsStep("UPLOAD_DOCUMENTS")
        screen.next()
        screen.showsStep("REVIEW")
        val id = controller.pmaRepo.applicationId
        screen.next()

        // Confirmed, then the date dialog submits its date (today, none picked).
        tap(dialog<ConfirmDialog>(screen), R.id.confirmBtn)
        tap(dialog<TerminateDateDialog>(screen), R.id.btnTerminate)
        screen.endsOn(R.id.terminatePossessoryPMASuccessFragment)

        // The stand-in holds the termination on that date, awaiting the other party.
        val details = controller.pmaRepo.getApplicationDetails(id)
        details.observeForever {}
        AppHarness.waitUntil(30_000) { details.value is Result.Success }
        val saved = (details.value as Result.Success).data
        assertEquals("9301", saved.contractNo)
        assertEquals("SECOND_PARTY_APPROVAL", saved.applicationDetails?.applicationStatus)
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()),
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(saved.terminatedDate!!))
    }

    private inline fun <reified T : DialogFragment> dialog(screen: StepScreen): T {
        lateinit var found: T
        AppHarness.waitUntil {
            screen.flow.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }
                ?.also { found = it } != null
        }
        return found
    }

    private fun tap(dialog: DialogFragment, id: Int) {
        val button = dialog.requireView().findViewById<View>(id)!!
        button.performClick()
    }
}
