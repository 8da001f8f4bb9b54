package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.ui.model.MoreItemType
import ae.mitevel.dari.commons.views.filter.fragment.FiltersFragment
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.features.login.LoginScreens
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Filtering My contracts on the shared filter screen against the stand-in: picking the expired
 * status and applying leaves only the expired lease contract.
 */
@RunWith(RobolectricTestRunner::class)
class ContractFilterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun shownNumbers(activity: MainActivity) =
        (current(activity) as? FragmentContracts)?.contractsAdapter?.snapshot()?.items?.map { it.contractNumber }

    private fun optionView(view: View, id: Any): View? = when {
        (view.tag as? FilterOptionItem)?.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { optionView(view.getChildAt(it), id) }
        else -> null
    }

    @Test
    fun filteringByStatusNarrowsTheList() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        activity.bottomNavView.selectedItemId = R.id.nav_more
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.fragmentMore }
        val more = activity.findViewById<RecyclerView>(R.id.moreRV)!!
        AppHarness.waitUntil { more.childCount > MoreItemType.Contracts.ordinal }
        more.getChildAt(MoreItemType.Contracts.ordinal).performClick()
        LoginScreens.waitFor(activity, R.id.myContractsListFragment)
        AppHarness.waitUntil { shownNumbers(activity) == listOf("LC-2026-0001", "LC-2024-0417") }

        (current(activity) as FragmentContracts).viewBinding.toolbar.findViewById<View>(R.id.TVAction1)!!.performClick()
        LoginScreens.waitFor(activity, R.id.filtersFragment)
        AppHarness.waitUntil { (current(activity) as? FiltersFragment)?.view != null }
        val filters = current(activity) as FiltersFragment
        AppHarness.waitUntil { optionView(filters.viewBinding.RVFilters, "Expired") != null }
        optionView(filters.viewBinding.RVFilters, "Expired")!!.performClick()
        AppHarness.waitUntil { filters.viewBinding.BtnSearch.isEnabled }
        filters.viewBinding.BtnSearch.performClick()
        LoginScreens.waitFor(activity, R.id.myContractsListFragment)
        AppHarness.waitUntil { shownNumbers(activity) == listOf("LC-2024-0417") }
    }
}
