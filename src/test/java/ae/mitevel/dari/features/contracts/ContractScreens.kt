package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.ui.model.MoreItemType
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.contracts.details.FragmentContractDetails
import ae.mitevel.dari.features.login.LoginScreens
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

/** My contracts as a user reaches it: signed in, More, Contracts, once the lease tab has loaded. */
object ContractScreens {

    /** The signed-in user's lease contracts at the stand-in, newest first. */
    val leaseContracts = listOf("LC-2026-0001", "LC-2024-0417")

    fun current(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    fun shownNumbers(activity: MainActivity) =
        (current(activity) as? FragmentContracts)?.contractsAdapter?.snapshot()?.items?.map { it.contractNumber }

    fun openMyContracts(): MainActivity {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        activity.bottomNavView.selectedItemId = R.id.nav_more
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.fragmentMore && activity.findViewById<View>(R.id.moreRV) != null }
        val more = activity.findViewById<RecyclerView>(R.id.moreRV)!!
        AppHarness.waitUntil { more.childCount > MoreItemType.Contracts.ordinal }
        more.getChildAt(MoreItemType.Contracts.ordinal).performClick()
        LoginScreens.waitFor(activity, R.id.myContractsListFragment)
        AppHarness.waitUntil { shownNumbers(activity) == leaseContracts }
        return activity
    }

    /** Taps contract [number]'s row in My contracts and answers its details screen. */
    fun openDetails(activity: MainActivity, number: String): FragmentContractDetails {
        val position = shownNumbers(activity)!!.indexOf(number)
        // The shown screen's list is looked up on each try (a view recreated while the page loads is
        // not the one found first) and scrolled to the row, which lays it out again.
        fun row() = (current(activity) as FragmentContracts).viewBinding.RVContracts.run {
            scrollToPosition(position)
            findViewHolderForAdapterPosition(position)
        }
        AppHarness.waitUntil { row() != null }
        row()!!.itemView.performClick()
        LoginScreens.waitFor(activity, R.id.fragmentContractDetails)
        return current(activity) as FragmentContractDetails
    }

    /** The words the tab of contract type [type] shows in My contracts. */
    fun tabTexts(activity: MainActivity, type: ContractSystemType): List<String> {
        val tabs = (current(activity) as FragmentContracts).viewBinding.mainTabs
        val position = tabs.tabs.indexOfFirst { it.id == type }
        tabs.scrollToPosition(position)
        AppHarness.waitUntil { tabs.findViewHolderForAdapterPosition(position) != null }
        return DetailsScreens.shownTexts(tabs.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Taps the tab of contract type [type] in My contracts and waits for its contracts, [numbers]. */
    fun openTab(activity: MainActivity, type: ContractSystemType, numbers: List<String>) {
        val tabs = (current(activity) as FragmentContracts).viewBinding.mainTabs
        val position = tabs.tabs.indexOfFirst { it.id == type }
        fun tab() = tabs.run {
            scrollToPosition(position)
            findViewHolderForAdapterPosition(position)
        }
        AppHarness.waitUntil { tab() != null }
        tab()!!.itemView.performClick()
        AppHarness.waitUntil { shownNumbers(activity) == numbers }
    }
}
