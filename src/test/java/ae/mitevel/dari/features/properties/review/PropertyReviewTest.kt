package ae.mitevel.dari.features.properties.review

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rent payment from the services hub on a unit: the hub validates the service at the stand-in and
 * opens the property review, which shows the unit's details; Next hands the unit back to the hub,
 * which starts the rent payment flow on it.
 */
@RunWith(RobolectricTestRunner::class)
class PropertyReviewTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(activity: MainActivity): List<String> =
        texts(activity.findViewById<ViewGroup>(R.id.fieldsLL)!!)

    @Test
    fun rentPaymentReviewsTheUnitThenStartsItsFlow() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/5003/1001/-1/TAWTHEEQ/UNIT/TRANSACTIONS_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.TRANSACTIONS_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.RENT_PAYMENT)

        LoginScreens.waitFor(activity, R.id.fragmentPropertyDetailsReview)
        val args = FragmentPropertyDetailsReviewArgs.fromBundle(
            AppHarness.navController(activity).currentBackStackEntry!!.arguments!!
        )
        assertEquals(5003L, args.propertyID)
        // The unit's place as the stand-in holds it, in the rent payment's property rows.
        AppHarness.waitUntil { "Abu Dhabi City" in shown(activity) }
        assertTrue(shown(activity).containsAll(listOf("Al Reem Island", "Shams")))

        LoginScreens.tap(activity, R.id.btnNext)
        LoginScreens.waitFor(activity, R.id.rentPaymentFragment)
        assertEquals(5003L, AppHarness.navController(activity).currentBackStackEntry!!.arguments!!.getLong("propertyId"))
    }
}
