/*
 * Tests a signed-in user's applications tab: the exact list of 11 applications and its order, one
 * row's progress text, the selected tab's colours, the redirect screen for an application handled
 * only on the web portal, narrowing the list to drafts through the filter screen, and the tasks
 * tab with its 7 tasks. The tab's fragment holds its own nav host, so `shown` reaches through it
 * to the list or tasks fragment, while `manager` and `current` read the activity's nav host. After
 * going back, the manager is looked up again rather than reused.
 */
package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.error.RedirectErrorFragment
import ae.mitevel.dari.commons.views.filter.fragment.FiltersFragment
import ae.mitevel.dari.commons.views.filter.fragment.mutlioption.MultiOptionFilterFragment
import ae.mitevel.dari.commons.views.tabs.CountTabView
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.features.applications.container.enums.ApplicationManagerTab
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.applications.list.FragmentApplications
import ae.mitevel.dari.features.applications.tasks.FragmentTasks
import ae.mitevel.dari.features.login.LoginScreens
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The applications tab of a signed-in user: the stand-in's applications, newest first, narrowed by
 * the filter screen's status, and the tasks tab with its pending count.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationsTabTest {

    /**
     * Runs once before the class's test, with `fresh = true`; the exact lists and counts asserted
     * below depend on the data the server holds at that point.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer(fresh = true)
    }

    /**
     * Tries the primary navigation fragment first, when it is a NavHostFragment; otherwise it
     * falls back to the first NavHostFragment among the child fragments. Either way it returns
     * that host's shown fragment, or null.
     */
    private fun shown(host: Fragment): Fragment? =
        (host.childFragmentManager.primaryNavigationFragment as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment
            ?: host.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
                ?.childFragmentManager?.primaryNavigationFragment

    /**
     * The cast throws unless the applications manager is the current destination, so only call
     * this while that tab is shown.
     */
    private fun manager(activity: MainActivity): FragmentApplicationManager {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as FragmentApplicationManager
    }

    /**
     * Unlike `manager`, this returns the fragment without a cast, so callers use safe casts on it.
     */
    private fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The view (a filter row's opener or an option's row) whose tag is the filter item or option [id]. */
    private fun optionView(view: View, id: Any): View? = when {
        (view.tag as? FilterOptionItem)?.id == id || (view.tag as? FilterItem)?.id == id -> view
        // Searches depth-first and returns the first match in child order. Tags are compared with
        // `==`, so `id` may be a filter key or a status value.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { optionView(view.getChildAt(it), id) }
        else -> null
    }

    @Test
    fun applicationsTabListsTheUsersApplicationsAndTasksTabItsPendingTasks() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        activity.bottomNavView.selectedItemId = R.id.nav_applications
        LoginScreens.waitFor(activity, R.id.fragmentApplications)

        var manager = manager(activity)
        lateinit var list: FragmentApplications
        // `snapshot()` lists only the items loaded so far, so the test waits for exactly 11 before
        // comparing the order.
        AppHarness.waitUntil {
            (shown(manager) as? FragmentApplications)?.also { list = it }?.applicationsAdapter?.itemCount == 11
        }
        assertEquals(
            listOf("LR-7006", "LT-7020", "AC-7008", "SP-7002", "CO-7007", "LR-7001", "LR-7003", "AE-7081", "AP-7009", "PMA-7064", "OFF-7096"),
            list.applicationsAdapter.snapshot().items.map { it.applicationNumber }
        )
        // SP-7002, in progress, names its step in words.
        val rows = list.viewBinding.RVApplications
        // Row 3 (SP-7002) may have no view holder while it is off screen. In that case the `||`
        // branch scrolls to it and yields false, so a later poll finds it bound.
        AppHarness.waitUntil {
            rows.findViewHolderForAdapterPosition(3)?.itemView?.let { "In progress (Seller approval)" in DetailsScreens.shownTexts(it) } == true ||
                false.also { rows.scrollToPosition(3) }
        }
        AppHarness.assertReadable(activity)
        // The selected tab's white title lies on its state's (filled) background.
        val selected = manager.requireView().allViews.filterIsInstance<CountTabView>().first()
        // The state view must be at least as tall as the title and have an opaque colour behind
        // it. The `color!!` needs the background to be a GradientDrawable with a solid colour.
        assertTrue(selected.binding.stateView.height >= selected.binding.titleTV.height)
        assertNotEquals(Color.TRANSPARENT, (selected.binding.stateView.background as GradientDrawable).color!!.defaultColor)
        // An off-plan first sale, handled on the web portal only: the redirect screen's message, and its button opens the portal's address.
        AppHarness.touch(DetailsScreens.row(activity, "OFF-7096"))
        LoginScreens.waitFor(activity, R.id.redirectErrorFragment)
        assertEquals("Service not available", (current(activity) as RedirectErrorFragment).viewBinding.TVMessage.text.toString())
        AppHarness.assertReadable(activity)
        AppHarness.touch(activity.findViewById(R.id.BtnSubmit)!!)
        // Robolectric records the intent the button started; its data must hold the portal address
        // followed by "/en/applications/7096", the id in OFF-7096.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.contains(activity.getString(R.string.web_portal_url) + "/en/applications/7096"))
        activity.onBackPressedDispatcher.onBackPressed()
        LoginScreens.waitFor(activity, R.id.fragmentApplications)
        // Looked up again after going back, because the manager held before may not be the one now
        // shown.
        manager = manager(activity)
        AppHarness.waitUntil { manager.view != null }
        // The filter screen's status: the drafts only.
        manager.viewBinding.toolbar.findViewById<View>(R.id.TVAction1)!!.performClick()
        LoginScreens.waitFor(activity, R.id.filtersFragment)
        lateinit var filters: FiltersFragment
        AppHarness.waitUntil { (current(activity) as? FiltersFragment)?.also { filters = it }?.view != null }
        // Waits until the status row is bound in the filter list, before anything on the screen is
        // tapped.
        AppHarness.waitUntil { optionView(filters.viewBinding.RVFilters, FilterConstants.Key.APPLICATION_STATUS) != null }
        AppHarness.assertReadable(activity)
        // The type filter names each type in words.
        optionView(filters.viewBinding.RVFilters, FilterConstants.Key.APPLICATION_TYPE)!!.performClick()
        lateinit var types: MultiOptionFilterFragment
        AppHarness.waitUntil {
            filters.childFragmentManager.fragments.filterIsInstance<MultiOptionFilterFragment>().firstOrNull()
                ?.also { types = it }?.view?.let { "Sale and purchase" in DetailsScreens.shownTexts(it) } == true
        }
        types.viewBinding.closeBtn.performClick()
        AppHarness.waitUntil { filters.childFragmentManager.fragments.none { it is MultiOptionFilterFragment } }
        optionView(filters.viewBinding.RVFilters, FilterConstants.Key.APPLICATION_STATUS)!!.performClick()
        lateinit var statuses: MultiOptionFilterFragment
        AppHarness.waitUntil {
            filters.childFragmentManager.fragments.filterIsInstance<MultiOptionFilterFragment>().firstOrNull()
                ?.also { statuses = it }?.view?.let { optionView(it, ApplicationProgressStatus.DRAFT) } != null
        }
        AppHarness.assertReadable(activity)
        optionView(statuses.requireView(), ApplicationProgressStatus.DRAFT)!!.performClick()
        // Waits for Search to become enabled after the draft option is picked, then clicks it.
        AppHarness.waitUntil { filters.viewBinding.BtnSearch.isEnabled }
        filters.viewBinding.BtnSearch.performClick()
        LoginScreens.waitFor(activity, R.id.fragmentApplications)
        // Only LR-7006 and PMA-7064 remain, in the same relative order as in the full list.
        AppHarness.waitUntil {
            (shown(manager(activity)) as? FragmentApplications)?.applicationsAdapter?.snapshot()?.items
                ?.map { it.applicationNumber } == listOf("LR-7006", "PMA-7064")
        }

        // The task tab's badge shows the pending count.
        AppHarness.waitUntil { manager.viewBinding.tabs.tabs.first { it.id == ApplicationManagerTab.TASK }.count == 7 }
        // The counts are white: each lies on a badge of another colour, not on the white page.
        val counts = manager.requireView().allViews.filterIsInstance<CountTabView>().map { it.binding }.filter { it.countTV.isShown }.toList()
        assertTrue(counts.isNotEmpty())
        counts.forEach {
            // The colour behind the count is its own background when that is a GradientDrawable
            // with non-zero alpha, else the state view's, else white. For example, a count with no
            // fill on the white page gets white as its background, so white text fails the check.
            val behind = listOf(it.countTV.background, it.stateView.background)
                .firstNotNullOfOrNull { d -> (d as? GradientDrawable)?.color?.defaultColor?.takeIf { c -> Color.alpha(c) > 0 } } ?: Color.WHITE
            assertNotEquals(it.countTV.text.toString(), behind, it.countTV.currentTextColor)
        }

        // Calls the tab strip's click listener directly with the second tab, the tasks tab.
        manager.viewBinding.tabs.onTabClickedListener(manager.viewBinding.tabs.tabs[1])
        lateinit var tasks: FragmentTasks
        AppHarness.waitUntil {
            (shown(manager) as? FragmentTasks)?.also { tasks = it }?.tasksAdapter?.itemCount == 7
        }
        // SP-7002 appears twice, so two tasks can belong to one application; the order is the
        // adapter's.
        assertEquals(listOf("LT-7020", "SP-7002", "LR-7001", "AP-7009", "AC-7008", "MR-7016", "SP-7002"), tasks.tasksAdapter.snapshot().items.map { it.applicationNumber })
        AppHarness.assertReadable(activity)
    }
}
