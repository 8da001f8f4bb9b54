package ae.mitevel.dari.features.application.offplanpermits

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.application.elmsProjectSelection.ElmsProjectPickerTest
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.views.docsviewer.scaleimage.SubSampleImageViewer
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.CancelApplicationDialog
import ae.mitevel.dari.features.payment.paymentsummary.FragmentPaymentSummary
import ae.mitevel.dari.features.payment.status.ContractApproveViewState
import ae.mitevel.dari.features.payment.status.FragmentContractApprovalStatus
import android.view.View
import android.widget.TextView
import ae.mitevel.dari.features.payment.permitsuccess.FragmentPermitSuccess
import ae.mitevel.dari.features.payment.permitsuccess.FragmentPermitSuccessArgs
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * An off-plan advertisement permit: the picked project's review, then the permit the stand-in makes on
 * it waits for its fee; paid by card, the permit is confirmed and its success screen shows its number; the permit
 * opens in the PDF viewer and its QR code in the image viewer.
 */
@RunWith(RobolectricTestRunner::class)
class OffPlanPermitTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun current(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Picks project P-1001 for an advertisement permit and reviews it: its summary waits for the fee. */
    private fun openSummary(): Pair<MainActivity, FragmentPaymentSummary> {
        val activity = ElmsProjectPickerTest.openPicker(ServiceType.OFF_PLAN_SALE_ADVERTISEMENT_PERMIT_ISSUANCE)
        ElmsProjectPickerTest.pick(activity, "P-1001")
        LoginScreens.waitFor(activity, R.id.fragmentOffPlanRegistration)
        lateinit var screen: FragmentOffPlanRegistration
        AppHarness.waitUntil {
            (current(activity) as? FragmentOffPlanRegistration)?.also { screen = it }?.view != null &&
                screen.viewBinding.fieldsLL.childCount > 0
        }
        // The project reads on the review as on the picker: where it lies and how far it is built.
        AppHarness.waitUntil { ProfileScreens.textView(screen.viewBinding.fieldsLL, "Al Ain, District 1, Community 1") != null }
        assertNotNull(ProfileScreens.textView(screen.viewBinding.fieldsLL, "Under construction"))
        StepScreen.readable(activity)
        screen.viewBinding.BtnProceed.performClick()

        // The stand-in's fee of an advertisement permit: 1,000 (DMT) + 200 (Dari) + 10 VAT.
        LoginScreens.waitFor(activity, R.id.fragmentPaymentSummary)
        val summary = current(activity) as FragmentPaymentSummary
        AppHarness.waitUntil {
            summary.viewBinding.btnCheckout.isEnabled && "1,210.00" in summary.viewBinding.btnCheckout.text.toString()
        }
        AppHarness.waitUntil { ProfileScreens.textView(summary.viewBinding.fieldsLL, "Al Ain, District 1, Community 1") != null }
        assertNotNull(ProfileScreens.textView(summary.viewBinding.fieldsLL, "Under construction"))
        StepScreen.readable(activity)
        return activity to summary
    }

    @Test
    fun anAdvertisementPermitIsReviewedPaidAndIssued() {
        val (activity, summary) = openSummary()
        val number = "DP-${summary.viewModel.applicationID}"

        // Card is the first pay-with option; the gateway page opens and the card holder pays there.
        LoginScreens.tap(activity, R.id.btnCheckout)
        LoginScreens.waitFor(activity, R.id.fragmentAdPay)
        val webView = activity.findViewById<WebView>(R.id.webView)
        AppHarness.waitUntil { shadowOf(webView).lastLoadedUrl != null }
        val page = shadowOf(webView).lastLoadedUrl
        AppHarness.markPaid(Uri.parse(page).getQueryParameter("paymentId")!!.toLong())
        val back = (URL(page).openConnection() as HttpURLConnection)
            .apply { instanceFollowRedirects = false }.getHeaderField("Location")
        shadowOf(webView).webViewClient.onPageStarted(webView, back, null)

        // The payment is confirmed to the stand-in, which issues the permit: its screen names the permit.
        LoginScreens.waitFor(activity, R.id.fragmentPermitSuccess)
        val args = FragmentPermitSuccessArgs.fromBundle(AppHarness.navController(activity).currentBackStackEntry!!.arguments!!)
        assertEquals(number, args.applicationNumber)
        assertEquals(ApplicationTypeKey.OFF_PLAN_SALE_ADVERTISEMENT_PERMIT_ISSUANCE, args.applicationTypeKey)
        AppHarness.waitUntil { (current(activity) as? FragmentPermitSuccess)?.viewBinding?.titleTV?.text?.isNotEmpty() == true }
        StepScreen.readable(activity)

        // The issued permit downloads from the stand-in.
        val permit = File(activity.cacheDir, "Permit ${summary.viewModel.applicationID}.pdf")
        LoginScreens.tap(activity, R.id.btnDownloadPermit)
        AppHarness.waitUntil { permit.length() >= 4 }
        assertEquals("%PDF", permit.readText().take(4))

        // It opens in the PDF viewer; back on the success screen, its QR code (an image) opens in the image viewer.
        LoginScreens.waitFor(activity, R.id.pdfViewerFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        LoginScreens.waitFor(activity, R.id.fragmentPermitSuccess)
        AppHarness.waitUntil { ProfileScreens.textView(activity.window.decorView, "Download QR code") != null }
        AppHarness.touch(ProfileScreens.textView(activity.window.decorView, "Download QR code")!!)
        LoginScreens.waitFor(activity, R.id.subSampleImageViewer)
        val image = (current(activity) as SubSampleImageViewer).childView as SubsamplingScaleImageView
        // Drawn as on a screen, it loads the image from the file: the stand-in's 80 x 80 PNG.
        val canvas = Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        AppHarness.waitUntil { image.draw(canvas); image.isImageLoaded }
        assertEquals(80, image.sWidth)
    }

    @Test
    fun aPermitCancelledFromItsSummaryReadsCancelled() {
        val (activity, summary) = openSummary()
        val number = "DP-${summary.viewModel.applicationID}"
        // Cancel application (the toolbar's first action), then Yes.
        val cancel = summary.viewBinding.toolbar.findViewById<View>(R.id.TVAction1)!!
        AppHarness.waitUntil { cancel.visibility == View.VISIBLE }
        cancel.performClick()
        lateinit var dialog: CancelApplicationDialog
        AppHarness.waitUntil {
            summary.childFragmentManager.fragments.filterIsInstance<CancelApplicationDialog>()
                .firstOrNull()?.takeIf { it.view != null }?.also { dialog = it } != null
        }
        AppHarness.touch(dialog.viewBinding.btnYes)

        // The status screen reads the application cancelled, with no error.
        LoginScreens.waitFor(activity, R.id.fragmentContractApprovalStatus)
        val status = current(activity) as FragmentContractApprovalStatus
        AppHarness.waitUntil { status.view != null && status.viewModel.state.value == ContractApproveViewState.Success }
        val texts = DetailsScreens.shownTexts(status.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf(number, "No action required")))
        AppHarness.assertReadable(activity)

        // Its list row reads Cancelled.
        val row = DetailsScreens.row(activity, number).findViewById<TextView>(R.id.TVApplicationStatus)!!.text.toString()
        assertEquals(activity.getString(ApplicationProgressStatus.CANCELLED.getName()!!), row)
    }
}
