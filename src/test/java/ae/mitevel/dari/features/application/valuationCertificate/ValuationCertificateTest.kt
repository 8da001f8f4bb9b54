package ae.mitevel.dari.features.application.valuationCertificate

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.valuationCertificate.Field
import ae.mitevel.dari.core.remote.response.valuationCertificate.Step
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A land valuation certificate asked for from the services hub, through its step screens:
 * pre-validated by the stand-in, made on the plot, the reason picked, the documents step passed
 * and the request checked out, ending on the flow's success screen with the application number.
 */
@RunWith(RobolectricTestRunner::class)
class ValuationCertificateTest {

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
    fun aValuationRequestIsSavedAndCheckedOut() {
        val activity = FormFlowSteps.openService("5001/-1/-1/ELMS/LAND/ISSUE_CERTIFICATE_VALUATION_LAND/-1")
        val screen = StepScreen(activity, R.id.valuationCertificateFragment)
        val controller = screen.flow.viewModel.applicationController as ValuationCertificateApplicationController

        screen.showsStep(Step.VALUATION_DETAILS.key)
        screen.shows("Valuation reason")
        screen.pick(Field.EVALUATION_REASON.key, "1")
        screen.type(Field.EVALUATION_REMARK.key, "Corner plot")
        screen.next()
        screen.showsStep(Step.DOCUMENTS.key)
        screen.next()
        screen.showsStep(Step.REVIEW.key)
        val number = screen.flow.viewModel.applicationRepo.applicationNumber!!
        val id = controller.certificateRepo.applicationId
        screen.next()

        // Checked out: the flow's success screen names the application.
        screen.endsOn(R.id.valuationCertificateSuccessFragment)
        val success = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer)!!
            .childFragmentManager.primaryNavigationFragment!!
        AppHarness.waitUntil { texts(success.view).any { number in it } }
        assertTrue(texts(success.view).toString(), "Application submitted" in texts(success.view))
        // No text of it keeps an unfilled placeholder (its button once read "View application %1$s").
        assertEquals(emptyList<String>(), texts(success.view).filter { "%" in it })

        // The stand-in kept the reason and moved the application on to payment.
        fun details() = runBlocking {
            controller.certificateRepo.getApplicationDetails(id)
                .first { it !is Result.Loading }
        }
        AppHarness.waitUntil {
            (details() as? Result.Success)?.data?.result?.applicationDetails?.applicationStatus == "PAYMENT"
        }
        val saved = (details() as Result.Success).data.result!!
        assertEquals(1L, saved.valuationDetail!!.valuationPurposeId)
        // The remark typed went out as the remark, not as the description.
        assertEquals("Corner plot", saved.valuationDetail!!.evaluationRemarks)
        assertEquals(5001L, saved.applicationDetails.plotID)

        // Its payment summary (opened by its link, as a payment push opens it) reads the reason back;
        // the request has no documents.
        AppHarness.navController(activity).navigate(Uri.parse(DeepLinks.Destination.PaymentSummary(CertificateValuationLand, id, "DARI_PENDING_PAYMENT").uri))
        LoginScreens.waitFor(activity, R.id.fragmentPaymentSummary)
        AppHarness.waitUntil { "Sale" in DetailsScreens.shownTexts(activity.window.decorView) }
        // The plot's panel leaves out a unit's rows.
        val shown = DetailsScreens.shownTexts(activity.window.decorView)
        assertTrue(shown.toString(), "Abu Dhabi City" in shown && listOf("Unit registration number", "Unit number", "Floor number").none { it in shown })
        // Its fees: the Dari fee with its VAT.
        AppHarness.waitUntil { DetailsScreens.shownTexts(activity.window.decorView).any { "525.00" in it } }
    }

    @Test
    fun aNewRequestGoesOnOnlyOnceItsReasonIsPicked() {
        val activity = FormFlowSteps.openService("5001/-1/-1/ELMS/LAND/ISSUE_CERTIFICATE_VALUATION_LAND/-1")
        val screen = StepScreen(activity, R.id.valuationCertificateFragment)
        screen.showsStep(Step.VALUATION_DETAILS.key)
        screen.shows("Valuation reason")
        LoginScreens.settle(1_000)
        // No reason is picked yet: none is kept and Next stays off.
        val next = screen.flow.requireView().findViewById<View>(R.id.nextBtn)!!
        val reason = screen.flow.viewModel.singleFieldsUserInput[Field.EVALUATION_REASON.key] as String?
        assertTrue("$reason", reason.isNullOrEmpty())
        assertFalse(next.isEnabled)
        screen.pick(Field.EVALUATION_REASON.key, "1")
        AppHarness.waitUntil { next.isEnabled }
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }
}
