package ae.mitevel.dari.features.appointment

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.BookAppointmentDetails
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.CoreComponentProvider
import ae.mitevel.dari.features.appointment.location.AppointmentLocation
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.appointment.success.FragmentConfirmAppointment
import ae.mitevel.dari.features.payment.paymentsummary.FragmentPaymentSummary
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Booking the sale's appointment: choose a centre (searching the stand-in's list), pick a slot of
 * the first day, book it, and go on to the payment summary, whose total is the fees it lists as paid online; the
 * stand-in keeps the booking, and the confirmation shows it.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's height: in Robolectric's 470 px window the place, the days and Book leave the slots one row.
@Config(qualifiers = "h640dp")
class AppointmentBookingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun chooseALocationAndBookASlot() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity).navigate(
            Uri.parse("dari://www.dari.com/application/appointment/locations/SELL_AND_PURCHASE/7002/SP_BOOK_APPOINTMENT")
        )
        LoginScreens.waitFor(activity, R.id.fragmentAppointmentLocations)
        fun locations() = activity.findViewById<RecyclerView>(R.id.RVLocations)!!
        AppHarness.waitUntil { locations().childCount == 2 }
        LoginScreens.type(activity, R.id.searchView, "al ain")
        AppHarness.waitUntil { locations().childCount == 1 }
        AppHarness.assertReadable(activity)
        locations().getChildAt(0).performClick()

        LoginScreens.waitFor(activity, R.id.fragmentBookAppointment)
        val args = AppHarness.navController(activity).currentBackStackEntry!!.arguments!!
        assertEquals(102L, args.getParcelable<AppointmentLocation>("location")!!.locationId)
        fun slots() = activity.findViewById<RecyclerView>(R.id.RVSlots)!!
        AppHarness.waitUntil { slots().childCount == 4 }
        assertEquals("Book an appointment", activity.findViewById<View>(R.id.toolbar)!!.findViewById<TextView>(R.id.TVTitle)!!.text.toString())
        slots().getChildAt(1).performClick()
        AppHarness.assertReadable(activity)
        LoginScreens.tap(activity, R.id.btnBookAppointment)

        LoginScreens.waitFor(activity, R.id.fragmentPaymentSummary)
        assertEquals(7002L, AppHarness.navController(activity).currentBackStackEntry!!.arguments!!.getLong("applicationID"))
        var booked: Result<BookAppointmentDetails>? = null
        (activity.application as CoreComponentProvider).provideCoreComponent().appointmentRepo()
            .fetchAppointmentDetails(7002).observeForever { booked = it }
        AppHarness.waitUntil { booked is Result.Success }
        val details = (booked as Result.Success).data
        assertEquals(102L to "09:30", details.locationID to details.startTime)
        // The summary's fee rows read their currency and amount.
        fun feeAmounts(view: View) = view.allViews.filter { it.id == R.id.feeAmountTV }.map { (it as TextView).text.toString() }.toList()
        AppHarness.waitUntil { feeAmounts(activity.window.decorView).isNotEmpty() }
        feeAmounts(activity.window.decorView).let { shown ->
            assertTrue(shown.toString(), shown.all { Regex("AED [0-9,]+\\.[0-9]{2}").matches(it) })
        }
        // The on-site fee is named in words (its name is read as a string's name).
        assertTrue(activity.window.decorView.allViews.any { it is TextView && it.text.toString() == activity.getString(R.string.sale_agreement_fee) })
        // Paid online: the Dari fee and its VAT, which the total adds up and Pay pays; the sale agreement fee is paid on site.
        val fees = listOf("AED 500.00", "AED 25.00", "AED 525.00", "AED 1,000.00")
        runCatching { AppHarness.waitUntil { feeAmounts(activity.window.decorView) == fees } }
        assertEquals(fees, feeAmounts(activity.window.decorView))
        val summary = (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as FragmentPaymentSummary
        AppHarness.waitUntil { "525.00" in summary.viewBinding.btnCheckout.text.toString() }
        AppHarness.assertReadable(activity)

        // After the payment, the confirmation shows the booked time and place.
        AppHarness.navController(activity).navigate(
            Uri.parse("dari://www.dari.com/application/appointment/confirm/SELL_AND_PURCHASE/7002/SP_BOOK_APPOINTMENT")
        )
        LoginScreens.waitFor(activity, R.id.fragmentConfirmAppointment)
        AppHarness.waitUntil { activity.findViewById<LinearLayout>(R.id.fieldsLL)?.childCount ?: 0 > 0 }
        val confirm = (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as FragmentConfirmAppointment
        val fields = confirm.viewModel.groupsAndFields.value!!.second.values.flatten().associate { it.key to it.value }
        assertEquals("09:30 - 10:00" to "Al Ain Customer Happiness Centre", fields["time"] to fields["location"])
        AppHarness.assertReadable(activity)
        LoginScreens.tap(activity, R.id.BtnGoToApplications)
        LoginScreens.waitFor(activity, R.id.fragmentApplications)
    }
}
