/*
 * Covers two endings of an execution-stamp application's payment summary. openSummary signs in,
 * files the application for the first dispute case, and waits until the checkout button shows the
 * 1,000.00 fee and the toolbar title is set. One test pays from the wallet. It reads the balance
 * through the authenticated api helper before and after paying and expects an exact debit, then
 * checks the applications-list row. The other test cancels from the toolbar's first action,
 * confirms in the dialog, and expects the status screen with the CANCEL status.
 */
package ae.mitevel.dari.features.payment.paymentsummary

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.views.radiogroup.RadioButtonData
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.utils.CoreComponentProvider
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.CancelApplicationDialog
import ae.mitevel.dari.features.payment.status.FragmentContractApprovalStatusArgs
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

/**
 * An execution-stamp application's payment summary (reached as ExecutionStampPaymentTest reaches it)
 * paid from the wallet, and cancelled from the summary's toolbar.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentSummaryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    /**
     * Looked up again on every call, so each poll reads the fragment the nav host shows at that
     * moment instead of a stale reference.
     */
    private fun summary(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as FragmentPaymentSummary

    /** Signs in, files an execution stamp for the first dispute case and waits for its summary's fee. */
    private fun openSummary(): MainActivity {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/-1/-1/-1/TAWTHEEQ/UNIT/DISPUTE_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.DISPUTE_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.DRC_EXECUTION_STAMP)
        LoginScreens.waitFor(activity, R.id.requestExecutionStampFragment)
        val cases = activity.findViewById<RecyclerView>(R.id.disputeCasesRecyclerView)!!
        // The list must have items and its first row must be laid out before the row's view holder
        // can be clicked.
        AppHarness.waitUntil { (cases.adapter?.itemCount ?: 0) > 0 && cases.findViewHolderForAdapterPosition(0) != null }
        cases.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        LoginScreens.tap(activity, R.id.BtnSubmit)
        LoginScreens.waitFor(activity, R.id.fragmentPaymentSummary)
        // The summary counts as ready only when checkout is enabled and its text contains the
        // 1,000.00 fee; both are read again on each poll.
        AppHarness.waitUntil { summary(activity).viewBinding.btnCheckout.isEnabled && "1,000.00" in summary(activity).viewBinding.btnCheckout.text.toString() }
        assertEquals("Application payment", summary(activity).viewBinding.toolbar.binding.TVTitle.text.toString())
        AppHarness.assertReadable(activity)
        return activity
    }

    /** What the stand-in answers the signed-in user at [path]. */
    private fun api(path: String): String {
        // Blocks until the app's repository returns the saved auth token, and the !! fails if no
        // token has been saved. The token's type and access token form the Authorization header.
        val token = runBlocking {
            (RuntimeEnvironment.getApplication() as CoreComponentProvider).provideCoreComponent()
                .authRepo().getSavedAuthToken()
        }!!
        // The path is appended to the dari.api.url property and the body is returned as text. An
        // error status makes reading inputStream throw, which fails the test.
        return (URL(System.getProperty("dari.api.url") + path).openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "${token.type} ${token.accessToken}") }
            .inputStream.bufferedReader().readText()
    }

    /**
     * Takes the number after the first "result": in the balance body, so {"result":2500.5} gives
     * 2500.5. The !! fails if no such field is found.
     */
    private fun walletBalance() =
        Regex("\"result\":([0-9.]+)").find(api("payment-service/api/v1/payment/wallet/balance"))!!.groupValues[1].toDouble()

    /**
     * A depth-first search for the radio button whose tag is a RadioButtonData with the given id.
     * Each view is checked before its children, and the first match in child order wins.
     */
    private fun radioRow(view: View?, optionKey: String): View? = when {
        view != null && view.id == R.id.radioButton && (view.tag as? RadioButtonData)?.id == optionKey -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { radioRow(it, optionKey) }
        else -> null
    }

    @Test
    fun aSummaryPaidFromTheWalletDebitsItAndEndsOnTheStatusScreen() {
        val activity = openSummary()
        val applicationId = summary(activity).viewModel.applicationID
        // The number is read before paying because it is what finds the application's row on the
        // applications list afterwards.
        val number = summary(activity).viewModel.applicationNumber.value!!
        // The balance is read before the wallet option is chosen, so that the later comparison
        // measures only this payment.
        val before = walletBalance()
        radioRow(summary(activity).viewBinding.fieldsLL, "WALLET")!!.performClick()
        // The pay button is tapped on its words, as a finger does.
        AppHarness.touch(summary(activity).viewBinding.btnCheckout.findViewById<View>(R.id.textTV)!!)

        LoginScreens.waitFor(activity, R.id.fragmentContractApprovalStatus)
        val args = FragmentContractApprovalStatusArgs.fromBundle(
            AppHarness.navController(activity).currentBackStackEntry!!.arguments!!
        )
        assertEquals(applicationId, args.applicationID)
        assertEquals(ApplicationApproveStatus.PAYMENT, args.applicationApproveStatus)
        // A delta of 0.0 makes this an exact comparison: 5000.0 before must give exactly 4000.0
        // after the 1,000 fee.
        assertEquals(before - 1000.0, walletBalance(), 0.0)
        AppHarness.assertReadable(activity)

        // On the applications list the paid application is no longer a draft: it is in progress.
        val status = DetailsScreens.row(activity, number).findViewById<TextView>(R.id.TVApplicationStatus)!!.text.toString()
        assertTrue(status, status.startsWith(activity.getString(ApplicationProgressStatus.IN_PROGRESS.getName()!!)))
    }

    @Test
    fun anApplicationIsCancelledFromItsSummary() {
        val activity = openSummary()
        val applicationId = summary(activity).viewModel.applicationID
        // Cancelling is offered while the application is unpaid: the toolbar's first action.
        val cancel = summary(activity).viewBinding.toolbar.findViewById<View>(R.id.TVAction1)!!
        // The test waits for the toolbar action to become visible before clicking it.
        AppHarness.waitUntil { cancel.visibility == View.VISIBLE }
        cancel.performClick()
        lateinit var dialog: CancelApplicationDialog
        // Polls the summary's child fragments until a CancelApplicationDialog has a view. The also
        // assigns the lateinit variable only at that point, so requireView below does not throw.
        AppHarness.waitUntil {
            summary(activity).childFragmentManager.fragments.filterIsInstance<CancelApplicationDialog>()
                .firstOrNull()?.takeIf { it.view != null }?.also { dialog = it } != null
        }
        AppHarness.assertReadable(activity)
        // The dialog asks its question above its No and Yes.
        val question = dialog.requireView().findViewById<TextView>(R.id.TVConfirmMessage)!!
        assertEquals(activity.getString(R.string.do_you_want_to_cancel_application), question.text.toString())
        // Compares the question's bottom edge with the No button's top edge, as each view reports
        // them.
        assertTrue(question.bottom <= dialog.viewBinding.btnNo.top)
        dialog.viewBinding.btnYes.performClick()

        LoginScreens.waitFor(activity, R.id.fragmentContractApprovalStatus)
        val args = FragmentContractApprovalStatusArgs.fromBundle(
            AppHarness.navController(activity).currentBackStackEntry!!.arguments!!
        )
        assertEquals(applicationId, args.applicationID)
        // A confirmed cancel also ends on the status screen; the CANCEL approve status is what
        // tells it apart from a payment.
        assertEquals(ApplicationApproveStatus.CANCEL, args.applicationApproveStatus)
    }
}
