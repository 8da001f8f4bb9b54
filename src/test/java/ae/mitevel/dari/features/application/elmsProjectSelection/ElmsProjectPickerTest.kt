package ae.mitevel.dari.features.application.elmsProjectSelection

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunch
import ae.mitevel.dari.core.local.entity.directory.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterItem
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A developer service that needs a project: the services hub opens the ELMS project picker, the
 * developer's projects are listed from the stand-in, and the one picked is pre-validated and handed to
 * the permit flow.
 */
@RunWith(RobolectricTestRunner::class)
class ElmsProjectPickerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()

        /** Signs in and opens the picker from the services hub's leaf [type]. */
        fun openPicker(type: ServiceType): MainActivity {
            val activity = LoginScreens.openLanding()
            LoginScreens.signInWithEid(activity)
            AppHarness.navController(activity).navigate(
                Uri.parse("dari://www.dari.com/subservices/-1/-1/-1/TAWTHEEQ/UNIT/PERMITS_SERVICES/-1")
            )
            LoginScreens.waitFor(activity, R.id.fragmentSubServices)
            ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.PERMITS_SERVICES)
            ServicesHub.tap(activity, R.id.RVSubServices, type)
            LoginScreens.waitFor(activity, R.id.fragmentSelectElmsProject)
            return activity
        }

        fun projects(activity: MainActivity): ElmsProjectsAdapter? =
            (activity.findViewById<RecyclerView>(R.id.projectsRV)?.adapter as ConcatAdapter?)?.adapters?.first() as ElmsProjectsAdapter?

        fun picker(activity: MainActivity) =
            (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as FragmentSelectElmsProject

        /** Taps the listed project of this number (scrolled into view). */
        fun tap(activity: MainActivity, projectNumber: String) {
            val list = activity.findViewById<RecyclerView>(R.id.projectsRV)!!
            var position = -1
            AppHarness.waitUntil {
                position = projects(activity)!!.snapshot().indexOfFirst { it?.projectNumber == projectNumber }
                if (position >= 0) list.scrollToPosition(position)
                position >= 0 && list.findViewHolderForAdapterPosition(position) != null
            }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }

        /** Picks the listed project of this number (scrolled into view) and proceeds. */
        fun pick(activity: MainActivity, projectNumber: String) {
            tap(activity, projectNumber)
            // The picker's own Proceed (the hub below it has a view of that id too).
            val screen = picker(activity)
            AppHarness.waitUntil { screen.viewBinding.BtnProceed.isEnabled }
            screen.viewBinding.BtnProceed.performClick()
        }
    }

    @Test
    fun aPickedProjectIsPreValidatedAndOpensTheProjectLaunchPermit() {
        val activity = openPicker(ServiceType.PROJECT_LAUNCH_PERMIT_ISSUANCE)
        // The developer's three projects, as the stand-in lists them.
        AppHarness.waitUntil { projects(activity)?.snapshot()?.items?.map { it.projectNumber } == listOf("P-1001", "P-1002", "P-1004") }
        // Each reads where it lies, as the permit's review reads it (OffPlanPermitTest).
        AppHarness.waitUntil { ProfileScreens.textView(activity.findViewById(R.id.projectsRV)!!, "Al Ain, District 1, Community 1") != null }
        StepScreen.readable(activity)
        // The picker's title says what it lists.
        AppHarness.waitUntil { ProfileScreens.textView(activity.window.decorView, activity.getString(R.string.directory_projects_tab_title)) != null }
        pick(activity, "P-1002")

        LoginScreens.waitFor(activity, R.id.permitFragment)
        val args = AppHarness.navController(activity).currentBackStackEntry!!.arguments!!
        assertEquals(2L, args.getLong("elmsProjectId"))
        assertEquals(RealStateProjectLaunch, args.getParcelable<ApplicationType>("applicationType"))
    }

    @Test
    fun aProjectPickedBeforeTheListIsFilteredIsDroppedForTheNextPick() {
        val activity = openPicker(ServiceType.PROJECT_LAUNCH_PERMIT_ISSUANCE)
        AppHarness.waitUntil { projects(activity)?.snapshot()?.items?.size == 3 }
        tap(activity, "P-1002")
        // Filtered by number, the list no longer holds the project picked; another is picked from it.
        val viewModel = picker(activity).viewModel
        viewModel.onApplyFilter(listOf(TextInputFilterItem(FilterConstants.Key.PROJECT_NUMBER, "", value = "P-1004")))
        AppHarness.waitUntil { projects(activity)?.snapshot()?.items?.map { it.projectNumber } == listOf("P-1004") }
        tap(activity, "P-1004")
        // One pick at a time: the second replaces the first.
        assertEquals(listOf(9004L), viewModel.selectedProjects.map { it.elmsId })
        assertEquals(1, viewModel.selectedCount.value)
    }
}
