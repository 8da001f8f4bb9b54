/*
 * Pays an execution-stamp application by card from start to finish. The test files the application
 * through the services hub, waits for the payment summary's fee, and follows checkout to the
 * gateway page loaded in the WebView. It then marks that payment paid through the harness and
 * imitates the browser's return by passing the gateway's redirect target to the WebView client. It
 * checks the status screen's navigation arguments, the applications-list row, and the server's
 * card-payment list against the application id captured on the summary.
 */
package ae.mitevel.dari.features.payment.paymentsummary

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.application.DRCExecutionStamp
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.utils.CoreComponentProvider
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.payment.status.FragmentContractApprovalStatus
import ae.mitevel.dari.features.payment.status.FragmentContractApprovalStatusArgs
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.net.Uri
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * An execution-stamp application from the services hub reaches its payment summary (the stand-in's
 * fee breakdown on the pay button), is paid by card on the gateway page and lands on the status
 * screen; the stand-in then holds the card payment for that application, which the applications list shows in progress.
 */
@RunWith(RobolectricTestRunner::class)
class ExecutionStampPaymentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    /**
     * The fragment the nav host shows at that moment. The !! fails the test if no primary
     * navigation fragment is set, and callers cast the result to the screen they expect.
     */
    private fun current(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The signed-in user's card payments as the stand-in lists them. */
    private fun cardPayments(): String {
        // Blocks until the app's repository returns the saved auth token; the !! fails if no token
        // has been saved.
        val token = runBlocking {
            (RuntimeEnvironment.getApplication() as CoreComponentProvider).provideCoreComponent()
                .authRepo().getSavedAuthToken()
        }!!
        // The base address comes from the dari.api.url system property, and the path is appended
        // to it as is. Only the first page of ten card payments is requested, so a payment beyond
        // that page would not appear in the text.
        val url = URL(System.getProperty("dari.api.url") + "payment-service/api/v1/payment/user-payments?page=0&size=10&paymentMode=CARD")
        return (url.openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "${token.type} ${token.accessToken}") }
            .inputStream.bufferedReader().readText()
    }

    @Test
    fun aStampApplicationIsPaidByCardAndEndsOnTheStatusScreen() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        // The link opens the sub-services screen. The two hub taps that follow pick dispute
        // services and then the execution stamp.
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/-1/-1/-1/TAWTHEEQ/UNIT/DISPUTE_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.DISPUTE_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.DRC_EXECUTION_STAMP)
        LoginScreens.waitFor(activity, R.id.requestExecutionStampFragment)
        val cases = activity.findViewById<RecyclerView>(R.id.disputeCasesRecyclerView)!!
        // Both conditions are needed. The list must hold items, and the first row must be laid
        // out, before its view holder can be clicked.
        AppHarness.waitUntil { (cases.adapter?.itemCount ?: 0) > 0 && cases.findViewHolderForAdapterPosition(0) != null }
        cases.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        LoginScreens.tap(activity, R.id.BtnSubmit)

        // The summary shows the stand-in's fee on its pay button: a DRC application pays the DMT amount (1,000).
        LoginScreens.waitFor(activity, R.id.fragmentPaymentSummary)
        val summary = current(activity) as FragmentPaymentSummary
        // Captured on the summary, this id is later matched against the status screen's arguments,
        // the list row's text and the payment list.
        val applicationId = summary.viewModel.applicationID
        AppHarness.waitUntil {
            summary.viewBinding.btnCheckout.isEnabled && "1,000.00" in summary.viewBinding.btnCheckout.text.toString()
        }

        AppHarness.assertReadable(activity)
        // Card is the first pay-with option; the gateway page opens and the card holder pays there.
        LoginScreens.tap(activity, R.id.btnCheckout)
        LoginScreens.waitFor(activity, R.id.fragmentAdPay)
        val webView = activity.findViewById<WebView>(R.id.webView)
        AppHarness.waitUntil { shadowOf(webView).lastLoadedUrl != null }
        val page = shadowOf(webView).lastLoadedUrl
        // The paymentId query parameter of the gateway page is marked paid before the return
        // address is read. Turning redirects off leaves the gateway's Location header readable
        // instead of followed.
        AppHarness.markPaid(Uri.parse(page).getQueryParameter("paymentId")!!.toLong())
        val back = (URL(page).openConnection() as HttpURLConnection)
            .apply { instanceFollowRedirects = false }.getHeaderField("Location")
        // Passing that address to the WebView's client as a started page imitates the browser
        // coming back from the gateway; the test then expects the status screen.
        shadowOf(webView).webViewClient.onPageStarted(webView, back, null)

        LoginScreens.waitFor(activity, R.id.fragmentContractApprovalStatus)
        // The arguments are read from the current back stack entry, so they show which application
        // and type the status screen was opened with.
        val args = FragmentContractApprovalStatusArgs.fromBundle(
            AppHarness.navController(activity).currentBackStackEntry!!.arguments!!
        )
        assertEquals(applicationId, args.applicationID)
        assertEquals(DRCExecutionStamp, args.applicationType)
        val status = current(activity) as FragmentContractApprovalStatus
        AppHarness.waitUntil {
            status.viewBinding.titleTV.text?.toString() == activity.getString(R.string.drc_execution_stamp_payment)
        }
        AppHarness.assertReadable(activity)
        // Paid, the application is with the DMT on the applications list (no longer a draft).
        val row = DetailsScreens.row(activity, "DRC-$applicationId")
        val inProgress = activity.getString(ApplicationProgressStatus.IN_PROGRESS.getName()!!)
        // The status text only has to begin with the IN_PROGRESS label. getName gives that label's
        // string resource, and the !! fails if the status has none.
        AppHarness.waitUntil { row.findViewById<TextView>(R.id.TVApplicationStatus)!!.text.startsWith(inProgress) }
        // The payment list is matched as raw JSON text, with the application id written as a
        // quoted string.
        assertTrue(cardPayments().contains("\"applicationId\":\"$applicationId\""))
    }
}
