package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.rentpayment.Step
import ae.mitevel.dari.features.application.valuationCertificate.FlowsJob13
import ae.mitevel.dari.features.login.LoginScreens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rent paid in advance on a unit: two years saved and the payment request checked out.
 */
@RunWith(RobolectricTestRunner::class)
class RentPaymentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun twoYearsInAdvanceAreSavedAndCheckedOut() {
        // Started as the services hub starts it once the property review confirms the unit (the review
        // screen belongs to the properties part).
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        activity.runOnUiThread {
            AppHarness.navController(activity).navigate(RentPaymentFragmentDirections.openRentPaymentFlow(propertyId = 5003L, applicationId = -1L))
        }

        val vm = FlowsJob13.viewModel(activity, R.id.rentPaymentFragment)
        FlowsJob13.stepFields(vm, Step.PAYMENT_DETAILS.key)
        FlowsJob13.next(vm, mapOf("PAY_IN_ADVANCE_YEARS_FIELD" to "2"))
        val review = FlowsJob13.stepFields(vm, Step.REVIEW_SUBMIT.key)
        // The review reads the saved amount back: two years of 60,000.
        val values = review.filterIsInstance<TextField>().map { it.value.orEmpty() }
        assertTrue(values.toString(), values.any { it.contains("120,000") })
        FlowsJob13.next(vm)

        // Checked out at the stand-in: two years kept, waiting for payment.
        val controller = vm.applicationController as RentPaymentController
        fun details() = runBlocking { controller.repo.getApplicationDetails(controller.repo.applicationId) }
        AppHarness.waitUntil(30_000) {
            (details() as? Result.Success)?.data?.applicationDetails?.applicationStatus == "PAYMENT"
        }
        assertEquals(2, (details() as Result.Success).data.payInAdvanceYears)
    }
}
