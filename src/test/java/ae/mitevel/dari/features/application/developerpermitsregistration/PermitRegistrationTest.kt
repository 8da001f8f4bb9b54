package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.application.elmsProjectSelection.ElmsProjectPickerTest
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.payment.paymentsummary.FragmentPaymentSummary
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/**
 * A project launch permit: the picked project's permit is made as a draft, the launch event's date
 * and time are saved on it, and after the review it is checked out to wait for its fee.
 */
@RunWith(RobolectricTestRunner::class)
class PermitRegistrationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun aProjectLaunchEventIsSavedReviewedAndSentToPayment() {
        val activity = ElmsProjectPickerTest.openPicker(ServiceType.PROJECT_LAUNCH_PERMIT_ISSUANCE)
        ElmsProjectPickerTest.pick(activity, "P-1002")
        val steps = StepScreen(activity, R.id.permitFragment)
        val controller = steps.flow.viewModel.applicationController as PermitsController

        steps.showsStep("EVENT_DETAIL")
        val event = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 7)
            set(Calendar.HOUR_OF_DAY, 14)
            set(Calendar.MINUTE, 30)
            set(Calendar.SECOND, 0)
        }
        steps.date("FIELD_EVENT_DATE", event.time)
        steps.time("FIELD_EVENT_TIME", event.timeInMillis)
        steps.next()

        // The review shows the event as the stand-in saved it.
        steps.showsStep("REVIEW_AND_PAY")
        steps.shows("02:30 PM")
        steps.next()

        // Checked out, the permit read back from the stand-in waits for its fee: 5,000 (DMT) + 500 (Dari) + 25 VAT.
        LoginScreens.waitFor(activity, R.id.fragmentPaymentSummary)
        assertEquals("DARI_PENDING_PAYMENT", controller.offPlanPermitsDetailsContainer?.applicationDetails?.applicationStatus)
        assertEquals("14:30:00", controller.offPlanPermitsDetailsContainer?.exibitionDetail?.eventLaunchTime)
        val summary = current(activity) as FragmentPaymentSummary
        AppHarness.waitUntil {
            summary.viewBinding.btnCheckout.isEnabled && "5,525.00" in summary.viewBinding.btnCheckout.text.toString()
        }
        assertEquals(controller.applicationId, summary.viewModel.applicationID)
    }
}
