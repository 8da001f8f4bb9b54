package ae.mitevel.dari.features.application.musataharegistration

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.musataharegistration.MusatahaContractConst.Field
import ae.mitevel.dari.features.application.musataharegistration.MusatahaContractConst.Step
import ae.mitevel.dari.features.application.valuationCertificate.FlowsJob13
import ae.mitevel.dari.features.login.LoginScreens
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A Musataha contract registered on a plot from the services hub: the Musateh added (as the add
 * party screen answers), the contract saved, checked out with both.
 */
@RunWith(RobolectricTestRunner::class)
class MusatahaRegistrationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun aContractWithItsMusatehIsCheckedOut() {
        val activity = FlowsJob13.openService("5001/-1/-1/ELMS/LAND/MUSATAHA_CONTRACT_REGISTRATION/-1")
        val vm = FlowsJob13.viewModel(activity, R.id.musatahaRegistrationFragment)

        FlowsJob13.stepFields(vm, Step.PROPERTY_DETAILS.key)
        FlowsJob13.next(vm)
        FlowsJob13.stepFields(vm, Step.MUSATEH_DETAILS.key)
        AppHarness.navController(activity).currentBackStackEntry!!.savedStateHandle["PARTY_DETAILS"] =
            Party(userId = 1003L, email = "sara@example.com", phoneNumber = "0501234567")
        val controller = vm.applicationController as MusatahaRegistrationApplicationController
        AppHarness.waitUntil { controller.musateh != null }
        val start = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.time
        val end = Calendar.getInstance().apply { add(Calendar.YEAR, 20) }.time
        FlowsJob13.next(vm, mapOf(Field.CONTRACT_AMOUNT.key to "250000", Field.CONTRACT_START_DATE.key to start,
            Field.CONTRACT_END_DATE.key to end, Field.REGISTRATION_FEES_PAID_BY.key to "INITIATOR"))
        FlowsJob13.stepFields(vm, Step.DOCUMENTS.key)
        FlowsJob13.next(vm)
        FlowsJob13.stepFields(vm, Step.REVIEW.key)
        val id = controller.musatahaRepo.applicationId
        FlowsJob13.next(vm)

        // Checked out at the stand-in with its Musateh, waiting for payment.
        fun details() = runBlocking { controller.musatahaRepo.getApplicationDetails(id) }
        AppHarness.waitUntil(30_000) {
            (details() as? Result.Success)?.data?.applicationDetails?.applicationStatus == "PAYMENT"
        }
        assertEquals(listOf(1003L), (details() as Result.Success).data.applicationParties.map { it.userId })
    }
}
