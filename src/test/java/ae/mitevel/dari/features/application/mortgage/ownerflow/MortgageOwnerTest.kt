package ae.mitevel.dari.features.application.mortgage.ownerflow

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.MortgageConstants.OwnerFlow.Step
import ae.mitevel.dari.features.application.valuationCertificate.FlowsJob13
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An owner registers a mortgage on a plot from the services hub: all shares, a bank picked from
 * the stand-in's look-up, sent to the bank on checkout.
 */
@RunWith(RobolectricTestRunner::class)
class MortgageOwnerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun theMortgageGoesToThePickedBank() {
        val activity = FlowsJob13.openService("5001/-1/-1/ELMS/LAND/MORTGAGE_REGISTRATION_LAND/-1")
        val vm = FlowsJob13.viewModel(activity, R.id.mortgageOwnerFragment)

        FlowsJob13.stepFields(vm, Step.PROPERTY_DETAILS.key)
        FlowsJob13.next(vm)
        FlowsJob13.stepFields(vm, Step.SELECT_BANK.key)
        FlowsJob13.next(vm, mapOf("MORTGAGE_BANK_FIELD" to "302"))
        FlowsJob13.stepFields(vm, Step.UPLOAD_DOCUMENTS.key)
        FlowsJob13.next(vm)
        FlowsJob13.stepFields(vm, Step.REVIEW.key)
        FlowsJob13.next(vm)

        // Checked out at the stand-in: sent to the picked bank for its mortgage details.
        val controller = vm.applicationController as MortgageOwnerController
        fun details() = runBlocking { controller.mortgageRepo.getApplicationDetails(controller.mortgageRepo.applicationId) }
        AppHarness.waitUntil(30_000) {
            (details() as? Result.Success)?.data?.applicationDetails?.applicationStatus == "MORTGAGE_DETAILS"
        }
        assertEquals(302L, (details() as Result.Success).data.bankDetails?.bankId)
    }
}
