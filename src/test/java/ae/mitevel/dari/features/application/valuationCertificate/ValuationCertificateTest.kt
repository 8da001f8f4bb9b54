package ae.mitevel.dari.features.application.valuationCertificate

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.valuationCertificate.Field
import ae.mitevel.dari.core.remote.response.valuationCertificate.Step
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A land valuation certificate asked for from the services hub: pre-validated by the stand-in,
 * made on the plot, the reason saved, the documents step passed and the request checked out.
 */
@RunWith(RobolectricTestRunner::class)
class ValuationCertificateTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun aValuationRequestIsSavedAndCheckedOut() {
        val activity = FlowsJob13.openService("5001/-1/-1/ELMS/LAND/ISSUE_CERTIFICATE_VALUATION_LAND/-1")
        val vm = FlowsJob13.viewModel(activity, R.id.valuationCertificateFragment)
        val controller = vm.applicationController as ValuationCertificateApplicationController

        assertTrue(FlowsJob13.stepFields(vm, Step.VALUATION_DETAILS.key).any { it.key == Field.EVALUATION_REASON.key })
        FlowsJob13.next(vm, mapOf(Field.EVALUATION_REASON.key to "1"))
        FlowsJob13.stepFields(vm, Step.DOCUMENTS.key)
        FlowsJob13.next(vm)
        FlowsJob13.stepFields(vm, Step.REVIEW.key)
        FlowsJob13.next(vm)

        // The stand-in kept the reason and moved the application on to payment.
        fun details() = runBlocking {
            controller.certificateRepo.getApplicationDetails(controller.certificateRepo.applicationId)
                .first { it !is Result.Loading }
        }
        AppHarness.waitUntil(30_000) {
            (details() as? Result.Success)?.data?.result?.applicationDetails?.applicationStatus == "PAYMENT"
        }
        val saved = (details() as Result.Success).data.result!!
        assertEquals(1L, saved.valuationDetail!!.valuationPurposeId)
        assertEquals(5001L, saved.applicationDetails.plotID)
    }
}
