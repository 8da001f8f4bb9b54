package ae.mitevel.dari.features.application.valuationCertificate

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.remote.response.valuationCertificate.Field
import ae.mitevel.dari.core.remote.response.valuationCertificate.Step
import ae.mitevel.dari.features.application.FlowsJob13
import ae.mitevel.dari.features.login.LoginScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A land valuation certificate asked for from the services hub: pre-validated by the stand-in,
 * the application made on the plot, the reason saved and the request checked out.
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

        val reasons = FlowsJob13.stepFields(vm, Step.VALUATION_DETAILS.key)
        assertTrue(reasons.any { it.key == Field.EVALUATION_REASON.key })
        FlowsJob13.next(vm, mapOf(Field.EVALUATION_REASON.key to "1"))
        FlowsJob13.stepFields(vm, Step.DOCUMENTS.key)
        FlowsJob13.next(vm)

        // The review reads the saved reason back from the stand-in.
        val review = FlowsJob13.stepFields(vm, Step.REVIEW.key)
        assertTrue(review.any { it.toString().contains("Sale") })
        FlowsJob13.next(vm)

        LoginScreens.waitFor(activity, R.id.valuationCertificateSuccessFragment)
        val args = AppHarness.navController(activity).currentBackStackEntry!!.arguments!!
        assertTrue(args.getString("applicationNumber")!!.startsWith("DN-"))
        assertEquals(vm.applicationRepo.applicationId, args.getLong("applicationId"))
    }
}
