package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.rentpayment.Step
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.login.LoginScreens
import android.widget.EditText
import androidx.core.view.allViews
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rent paid in advance on a unit, through its step screens: the lease's one year picked, the review shows
 * their amount, and the payment request is checked out.
 */
@RunWith(RobolectricTestRunner::class)
class RentPaymentTest {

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
    fun theLeasesYearInAdvanceIsSavedAndCheckedOut() {
        // Started as the services hub starts it once the property review confirms the unit (the review
        // screen belongs to the properties part).
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        activity.runOnUiThread {
            AppHarness.navController(activity).navigate(RentPaymentFragmentDirections.openRentPaymentFlow(propertyId = 5003L, applicationId = -1L))
        }
        val screen = StepScreen(activity, R.id.rentPaymentFragment)
        val controller = screen.flow.viewModel.applicationController as RentPaymentController

        screen.showsStep(Step.PAYMENT_DETAILS.key)
        // The editable annual amount reads the lease's 85,000 a year, as its row under Contract details does.
        AppHarness.waitUntil { activity.window.decorView.allViews.any { it is EditText && it.isShown && it.text.toString() == "85,000.00 AED" } }
        screen.pick("PAY_IN_ADVANCE_YEARS_FIELD", "1")
        screen.next()
        screen.showsStep(Step.REVIEW_SUBMIT.key)
        // The review reads the saved amount back: the year of the unit's own lease (LC-2026-0001, 85,000 a year,
        // ending 31/12/2026), paid on from its start, and the unit's plot with its land area.
        screen.shows("85,000")
        screen.shows("31/12/2026")
        screen.shows(activity.getString(R.string.field_accumulated_paid, "01/01/2026", "01/01/2027"))
        screen.shows("2,500 sq m")
        // Its rows read as words: the contract's "Total amount", the "Rent payment details" panel.
        screen.shows("Total amount")
        screen.shows("Rent payment details")
        val id = controller.repo.applicationId
        screen.next()
        screen.endsOn(R.id.rentPaymentSuccessFragment)

        // Checked out at the stand-in: two years kept, waiting for payment.
        fun details() = runBlocking { controller.repo.getApplicationDetails(id) }
        AppHarness.waitUntil {
            (details() as? Result.Success)?.data?.applicationDetails?.applicationStatus == "PAYMENT"
        }
        assertEquals(1, (details() as Result.Success).data.payInAdvanceYears)
    }
}
