/*
 * The services tab is tested end to end: the test signs in, opens the tab and checks the first
 * three groups in order. It then searches once with a query that matches nothing, once with one
 * that matches several sub-services, and once with one that matches exactly one. That single
 * result is clicked, which must lead to the sub-services screen with that service in its
 * arguments. The companion holds the setup and row-lookup helpers, so they can be called without
 * an instance of the test.
 */
package ae.mitevel.dari.features.services.list.main

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.services.list.ServicesAdapter
import ae.mitevel.dari.features.services.search.SearchServicesAdapter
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
 * The services tab: the stand-in's catalogue, searching its sub-services (with and without a
 * match) and a picked result opening its group's hub.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesCatalogueTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()

        /** Signs in and opens the services tab once its groups are shown. */
        fun openCatalogue(): MainActivity {
            val activity = LoginScreens.openLanding()
            LoginScreens.signInWithEid(activity)
            activity.bottomNavView.selectedItemId = R.id.nav_dari_services
            LoginScreens.waitFor(activity, R.id.fragmentDariServices)
            // A child count above zero means rows are laid out, not only loaded; the safe call and
            // == true treat a missing list as not ready yet.
            AppHarness.waitUntil {
                activity.findViewById<RecyclerView>(R.id.RVMainServices)?.let { it.childCount > 0 } == true
            }
            return activity
        }

        /** The row of the list whose service has this name (scrolled into view). */
        fun row(list: RecyclerView, name: String): View {
            // Only the first service with that name counts if several share it.
            val position = (list.adapter as ServicesAdapter).currentList.indexOfFirst { it.serviceName == name }
            list.scrollToPosition(position)
            // A holder exists only after the scroll has been laid out, so the non-null read below
            // depends on this wait.
            AppHarness.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
    }

    @Test
    fun catalogueSearchAndPick() {
        val activity = openCatalogue()
        val groups = (activity.findViewById<RecyclerView>(R.id.RVMainServices)!!.adapter as ServicesAdapter).currentList
        // take(3) checks only the order of the first three groups; more groups may follow.
        assertEquals(listOf("Leasing services", "Transactions services", "Company services"), groups.map { it.serviceName }.take(3))
        AppHarness.assertReadable(activity)

        // The search field heads the catalogue (it lay under the list), and a finger on it opens the search.
        val field = activity.findViewById<View>(R.id.searchView)!!
        // Both edges are in their parents' coordinates, so the field must end at or above the
        // point where the list begins.
        assertTrue(field.bottom <= activity.findViewById<View>(R.id.RVMainServices)!!.top)
        AppHarness.touch(activity.findViewById(R.id.arranged_view_1)!!)
        LoginScreens.waitFor(activity, R.id.fragmentServicesSearch)
        fun results() = (activity.findViewById<RecyclerView>(R.id.RVSearchResult)!!.adapter as SearchServicesAdapter).currentList
        LoginScreens.type(activity, R.id.searchView, "zzz")
        // The wait is on the no-result view becoming visible, because an empty result list alone
        // would also match the state before the search has run.
        AppHarness.waitUntil { activity.findViewById<View>(R.id.releventResultView)!!.visibility == View.VISIBLE }
        assertEquals(emptyList<Service>(), results())
        assertEquals("No services found", activity.findViewById<TextView>(R.id.releventResultView)!!.text.toString())
        AppHarness.assertReadable(activity)

        LoginScreens.type(activity, R.id.searchView, "LEASE")
        AppHarness.waitUntil { results().isNotEmpty() }
        // Matching ignores case and looks inside names: "LEASE" finds names that start with
        // "Lease" and also "Mortgage release", which contains "lease" within "release".
        assertEquals(listOf("Lease registration", "Lease renewal", "Lease cancellation", "Lease amendment", "Lease closure",
            "Lease termination by court order", "Mortgage release"),
            results().map { it.serviceName })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.releventResultView)!!.visibility)
        AppHarness.assertReadable(activity)

        // Picking a result goes back to the catalogue, which opens the result's group.
        LoginScreens.type(activity, R.id.searchView, "renewal")
        // Both the list size and the child count must be 1, so the single row is laid out before
        // getChildAt(0) clicks it.
        AppHarness.waitUntil { results().size == 1 && activity.findViewById<RecyclerView>(R.id.RVSearchResult)!!.childCount == 1 }
        activity.findViewById<RecyclerView>(R.id.RVSearchResult)!!.getChildAt(0).performClick()
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        val args = AppHarness.navController(activity).currentBackStackEntry!!.arguments!!
        // The sub-services screen gets the picked Service under "service", and its name shows that
        // the group opened for the chosen result.
        assertEquals("Lease renewal", (args.getParcelable<Service>("service"))!!.serviceName)
    }
}
