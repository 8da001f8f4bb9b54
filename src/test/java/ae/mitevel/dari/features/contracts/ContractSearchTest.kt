package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.ui.model.MoreItemType
import ae.mitevel.dari.commons.views.search.FragmentSearchList
import ae.mitevel.dari.features.login.LoginScreens
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Searching My contracts by contract number against the stand-in: the text typed on the shared
 * search screen narrows the lease list to the matching contract.
 */
@RunWith(RobolectricTestRunner::class)
class ContractSearchTest {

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

    @Test
    fun searchingByNumberNarrowsTheList() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        activity.bottomNavView.selectedItemId = R.id.nav_more
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.fragmentMore }
        val more = activity.findViewById<RecyclerView>(R.id.moreRV)!!
        AppHarness.waitUntil { more.childCount > MoreItemType.Contracts.ordinal }
        more.getChildAt(MoreItemType.Contracts.ordinal).performClick()
        LoginScreens.waitFor(activity, R.id.myContractsListFragment)
        AppHarness.waitUntil { shownNumbers(activity) == listOf("LC-2026-0001", "LC-2024-0417") }

        LoginScreens.tap(activity, R.id.searchAreaClick)
        LoginScreens.waitFor(activity, R.id.fragmentSearchList)
        AppHarness.waitUntil { current(activity) is FragmentSearchList && current(activity)?.view != null }
        val search = current(activity) as FragmentSearchList
        search.viewBinding.searchView.setText("0417")
        search.viewBinding.BtnSearch.performClick()
        LoginScreens.waitFor(activity, R.id.myContractsListFragment)
        AppHarness.waitUntil { shownNumbers(activity) == listOf("LC-2024-0417") }
    }
}
