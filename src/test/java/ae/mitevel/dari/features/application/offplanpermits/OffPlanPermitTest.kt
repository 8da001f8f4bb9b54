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
import ae.mitevel.dari.commons.views.radiogroup.RadioButtonData
import ae.mitevel.dari.features.services.list.ServicesAdapter
import ae.mitevel.dari.features.services.list.main.ServicesCatalogueTest
import android.view.View
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import ae.mitevel.dari.features.payment.permitsuccess.FragmentPermitSuccess
import ae.mitevel.dari.features.payment.permitsuccess.FragmentPermitSuccessArgs
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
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
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * An off-plan advertisement permit: the picked project's review, then the permit the stand-in makes on
 * it waits for its fee; paid by card, the permit is confirmed and its success screen shows its number; the permit
 * opens in the PDF viewer and its QR code in the image viewer. A marketing permit paid from the wallet shows its QR code too.
 */
@RunWith(RobolectricTestRunner::class)
class OffPlanPermitTest {

    companion object {
        // a fresh stand-in: the marketing permit is paid from a wallet no earlier test has spent from
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer(fresh = true)
    }

    private fun current(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Picks project P-1001 (by default for an advertisement permit) and reviews it: its summary waits for the [fee]. */
    private fun openSummary(
        activity: MainActivity = ElmsProjectPickerTest.openPicker(ServiceType.OFF_PLAN_SALE_ADVERTISEMENT_PERMIT_ISSUANCE),
        fee: String = "1,210.00",
    ): Pair<MainActivity, FragmentPaymentSummary> {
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
            summary.viewBinding.btnCheckout.isEnabled && fee in summary.viewBinding.btnCheckout.text.toString()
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
        qrCodeShows(activity)
    }

    /** On the permit's success screen, Download QR code opens its QR code (an image) in the image viewer; what it drew. */
    private fun qrCodeShows(activity: MainActivity): Bitmap {
        AppHarness.waitUntil { ProfileScreens.textView(activity.window.decorView, "Download QR code") != null }
        AppHarness.touch(ProfileScreens.textView(activity.window.decorView, "Download QR code")!!)
        LoginScreens.waitFor(activity, R.id.subSampleImageViewer)
        val image = (current(activity) as SubSampleImageViewer).childView as SubsamplingScaleImageView
        // Drawn as on a screen, it loads the image from the file: the stand-in's 80 x 80 PNG.
        val drawn = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        AppHarness.waitUntil { image.draw(Canvas(drawn)); image.isImageLoaded }
        assertEquals(80, image.sWidth)
        return drawn
    }

    /** Drawn with Android's own graphics, as on a device: the QR code is decoded from its file (BitmapFactory). */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun aMarketingPermitPaidFromTheWalletShowsItsQrCode() {
        // Signed in, from the services tab: Permits services, then the marketing permit; 2,000 (DMT) + 200 (Dari) + 10 VAT.
        val activity = ServicesCatalogueTest.openCatalogue()
        ServicesCatalogueTest.row(activity.findViewById(R.id.RVMainServices)!!, "Permits services").performClick()
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        AppHarness.waitUntil { (activity.findViewById<RecyclerView>(R.id.RVSubServices)?.adapter as ServicesAdapter?)?.currentList.orEmpty().isNotEmpty() }
        ServicesCatalogueTest.row(activity.findViewById(R.id.RVSubServices)!!, "Off-plan marketing permit").performClick()
        LoginScreens.waitFor(activity, R.id.fragmentSelectElmsProject)
        val (_, summary) = openSummary(activity, "2,210.00")
        // Read a moment (the options are drawn anew as the wallet's balance arrives and is stored), then paid from the wallet.
        AppHarness.waitUntil { summary.viewModel.walletData != null }
        LoginScreens.settle(2_000)
        AppHarness.waitUntil {
            summary.viewBinding.fieldsLL.allViews.first { it.id == R.id.radioButton && (it.tag as? RadioButtonData)?.id == "WALLET" }.performClick()
            summary.viewModel.selectedPaymentOption.selectedId.equals("WALLET", true)
        }
        AppHarness.touch(summary.viewBinding.btnCheckout.findViewById<View>(R.id.textTV)!!)
        LoginScreens.waitFor(activity, R.id.fragmentPermitSuccess)
        // The code's white border shows on the viewer's black page.
        val drawn = qrCodeShows(activity)
        assertTrue((0 until 100).any { drawn.getPixel(it, 50) == Color.WHITE })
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
