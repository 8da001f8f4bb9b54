/*
 * Navigating with the ToServiceDetails action, given a leasing-services Service, must open a page
 * that shows its name and a fixed description, with the back button, name and description stacked
 * top to bottom without overlap. The test launches the app, gets past the splash, navigates, waits
 * for the name view to appear, and then checks the texts and the window positions of the three
 * views.
 */
package ae.mitevel.dari.features.services.details

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.services.ServiceDetailsFlowDirections
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The service info page, opened through the graph's toServiceDetails action.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceDetailsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun showsTheServiceGroupAndName() {
        val activity = AppHarness.launch().get()
        AppHarness.passSplash(activity)
        AppHarness.navController(activity).navigate(
            ServiceDetailsFlowDirections.ToServiceDetails(Service(ServiceType.LEASING_SERVICES, "Leasing services"))
        )
        // The name view exists only once the new destination's layout is in place, so nothing is
        // read before this wait.
        AppHarness.waitUntil { activity.findViewById<TextView>(R.id.TVServiceName) != null }
        assertEquals("Leasing services", activity.findViewById<TextView>(R.id.TVServiceName)!!.text.toString())
        assertEquals("Apply for this service online through Dari.", activity.findViewById<TextView>(R.id.TVDesc)!!.text.toString())
        // Each lies below the one before it (they were all drawn on one another at the top).
        val shown = listOf(R.id.backButton, R.id.TVServiceName, R.id.TVDesc).map { activity.findViewById<View>(it)!! }
        // Each neighbouring pair is compared by its top y in window coordinates, and the upper
        // view's top plus its height must not pass the lower view's top; a back button at y 40
        // that is 48 high needs the name to start at 88 or lower.
        shown.zipWithNext().forEach { (above, below) -> assertTrue(IntArray(2).also(above::getLocationInWindow)[1] + above.height <= IntArray(2).also(below::getLocationInWindow)[1]) }
        AppHarness.assertReadable(activity)
    }
}
