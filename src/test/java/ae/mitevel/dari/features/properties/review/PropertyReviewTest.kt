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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Transfer to Musataha, waiver of Musataha and sale from the services hub on a unit: the hub validates the
 * service at the stand-in and opens the property review, which shows the unit's details; Next hands
 * the unit back to the hub, which starts the service's flow on it.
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

    /** Signs in, picks [service] among the transactions services of unit 5003: the hub validates it and opens the review. */
    private fun review(service: ServiceType): MainActivity {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/5003/1001/-1/TAWTHEEQ/UNIT/TRANSACTIONS_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.TRANSACTIONS_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, service)

        LoginScreens.waitFor(activity, R.id.fragmentPropertyDetailsReview)
        val args = FragmentPropertyDetailsReviewArgs.fromBundle(
            AppHarness.navController(activity).currentBackStackEntry!!.arguments!!
        )
        assertEquals(5003L, args.propertyID)
        return activity
    }

    /** Next on the review hands the unit back to the hub, which starts the flow [destination] on it. */
    private fun startsOnTheUnit(activity: MainActivity, destination: Int) {
        AppHarness.assertReadable(activity)
        LoginScreens.tap(activity, R.id.btnNext)
        LoginScreens.waitFor(activity, destination)
        assertEquals(5003L, AppHarness.navController(activity).currentBackStackEntry!!.arguments!!.getLong("propertyId"))
    }

    @Test
    fun longLeaseToMusatahaReviewsTheUnitThenStartsItsFlow() {
        val activity = review(ServiceType.LONG_LEASE_TO_MUSATAHA)
        // The unit's plot and place, in the Musataha transfer's property rows.
        AppHarness.waitUntil { "Plot C-14, Al Reem Island" in shown(activity) }
        assertTrue(shown(activity).containsAll(listOf("Abu Dhabi City", "Shams")))
        startsOnTheUnit(activity, R.id.longLeaseToMusatahaFragment)
    }

    @Test
    fun waiverOfMusatahaReviewsTheUnitThenStartsItsFlow() {
        val activity = review(ServiceType.WAIVER_MUSATAHA)
        // The waiver's own section (the transfer's is headed otherwise): the name joins plot, municipality and district.
        AppHarness.waitUntil { "C-14,Abu Dhabi City, Al Reem Island" in shown(activity) }
        assertTrue(shown(activity).containsAll(listOf("Property details", "Plot C-14, Al Reem Island", "Shams")))
        // The unit's latest document (its site plan) comes under a documents heading, not a contract's.
        AppHarness.waitUntil { "site-plan-1204.pdf" in shown(activity) }
        assertTrue(shown(activity).toString(), "Documents" in shown(activity))
        assertFalse(shown(activity).toString(), "Ijrah contract" in shown(activity))
        startsOnTheUnit(activity, R.id.waiverMusatahaFragment)
    }

    @Test
    fun saleReviewsTheUnitThenStartsItsFlow() {
        val activity = review(ServiceType.SELL_PROPERTY)
        // The sale's review asks how the buyer pays, above the unit's property rows.
        AppHarness.waitUntil { "Plot C-14, Al Reem Island" in shown(activity) }
        assertTrue(shown(activity).containsAll(listOf("Payment method", "Abu Dhabi City", "Shams")))
        startsOnTheUnit(activity, R.id.sellFragment)
    }
}
