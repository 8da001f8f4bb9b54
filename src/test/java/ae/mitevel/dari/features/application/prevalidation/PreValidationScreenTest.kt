/*
 * Signs in, deep-links into the services hub for property 666 and taps Transactions services, then
 * Sell property, expecting the pre-validation screen rather than the sale flow. It waits for the
 * pending-items list to bind its first row, then checks that the non-technical error group shows,
 * that one "Go to services" text is visible, and that the single row's title is the server's
 * reason.
 */
package ae.mitevel.dari.features.application.prevalidation

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A service started on a property the stand-in holds under an open application (plot 666): the
 * server refuses it and the services hub opens the pre-validation screen with the reason.
 */
@RunWith(RobolectricTestRunner::class)
class PreValidationScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun aRefusedServiceShowsTheServersReason() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/666/-1/-1/TAWTHEEQ/UNIT/TRANSACTIONS_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)

        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.TRANSACTIONS_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.SELL_PROPERTY)
        LoginScreens.waitFor(activity, R.id.fragmentPreValidation)

        val issues = activity.findViewById<RecyclerView>(R.id.RVPendingItems)!!
        AppHarness.waitUntil { issues.findViewHolderForAdapterPosition(0) != null }
        StepScreen.readable(activity)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.notTechErrorGroup)!!.visibility)
        // One way back to the services: the technical error's own button stays hidden.
        assertEquals(1, activity.window.decorView.allViews.count { it is TextView && it.isShown && it.text.toString() == "Go to services" })
        // A count of one means the refusal reason is the only pending item listed.
        assertEquals(1, issues.adapter!!.itemCount)
        val row = issues.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Open application on this property", row.findViewById<TextView>(R.id.TVTitle)!!.text.toString())
    }
}
