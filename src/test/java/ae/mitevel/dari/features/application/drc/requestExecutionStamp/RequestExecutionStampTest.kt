/*
 * Opens the execution-stamp service from the services hub and checks that the two listed settled
 * cases show their submission dates. It also checks that the cases stay above the Submit request
 * button when scrolled. It then picks the first case and checks that submitting opens the payment
 * summary with the stamp application's type and a positive id.
 */
package ae.mitevel.dari.features.application.drc.requestExecutionStamp

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The services hub's "request an execution stamp": the user's settled cases from the stand-in,
 * one picked and submitted, the stamp application made and its payment opened.
 */
@RunWith(RobolectricTestRunner::class)
class RequestExecutionStampTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun aSettledCaseGetsAStampApplicationAndGoesToPayment() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/-1/-1/-1/TAWTHEEQ/UNIT/DISPUTE_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)

        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.DISPUTE_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.DRC_EXECUTION_STAMP)
        LoginScreens.waitFor(activity, R.id.requestExecutionStampFragment)

        // Only the signed-in user's two settled cases are listed.
        val cases = activity.findViewById<RecyclerView>(R.id.disputeCasesRecyclerView)!!
        // Waits for both the item count and a bound holder at position 0, because submitted()
        // reads views from a holder and fails if none is laid out.
        AppHarness.waitUntil { cases.adapter?.itemCount == 2 && cases.findViewHolderForAdapterPosition(0) != null }
        // Each case shows when it was submitted; the list scrolls above the Submit request button, which stays on screen.
        val submit = activity.findViewById<View>(R.id.BtnSubmit)!!
        // Index 1 of getLocationInWindow is the y coordinate in the window, so the tops of views
        // in different parents can be compared.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        fun submitted(position: Int) = cases.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.submittedTV)!!
        assertEquals("Submitted on\n02/11/2026", submitted(0).text.toString())
        AppHarness.assertReadable(activity)
        // Scrolls far past the end so that the second case is laid out; the wait also requires no
        // pending layout, so the positions read next are settled.
        cases.scrollBy(0, 10_000)
        AppHarness.waitUntil { cases.findViewHolderForAdapterPosition(1) != null && !cases.isLayoutRequested }
        assertEquals("Submitted on\n16/11/2026", submitted(1).text.toString())
        val last = cases.findViewHolderForAdapterPosition(1)!!.itemView
        // The last case's bottom must not pass the button's top, and the button's bottom must stay
        // inside the window.
        assertTrue(top(last) + last.height <= top(submit))
        assertTrue(top(submit) + submit.height <= activity.window.decorView.height)
        cases.scrollBy(0, -10_000)
        AppHarness.waitUntil { cases.findViewHolderForAdapterPosition(0) != null && !cases.isLayoutRequested }
        // Back at the top, the first case is tapped to select it before Submit request is pressed.
        cases.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        LoginScreens.tap(activity, R.id.BtnSubmit)

        LoginScreens.waitFor(activity, R.id.fragmentPaymentSummary)
        val args = AppHarness.navController(activity).currentBackStackEntry!!.arguments!!
        assertEquals(ApplicationTypeKey.DRC_EXECUTION_STAMP, args.getSerializable("applicationWorkFlowType"))
        assertTrue(args.getLong("applicationID") > 0)
    }
}
