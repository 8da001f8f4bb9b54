package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.ui.model.MoreItemType
import ae.mitevel.dari.features.login.LoginScreens
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * My contracts from More against the stand-in: the lease tab lists the signed-in user's two lease
 * contracts (active and expired) once the user is loaded.
 */
@RunWith(RobolectricTestRunner::class)
class MyContractsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun list(activity: MainActivity): FragmentContracts =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as FragmentContracts

    private fun shownNumbers(activity: MainActivity) =
        list(activity).contractsAdapter.snapshot().items.map { it.contractNumber }

    @Test
    fun moreOpensMyContractsWithTheLeaseContracts() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        activity.bottomNavView.selectedItemId = R.id.nav_more
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.fragmentMore }
        val more = activity.findViewById<RecyclerView>(R.id.moreRV)!!
        AppHarness.waitUntil { more.childCount > MoreItemType.Contracts.ordinal }
        more.getChildAt(MoreItemType.Contracts.ordinal).performClick()
        LoginScreens.waitFor(activity, R.id.myContractsListFragment)
        AppHarness.waitUntil { shownNumbers(activity) == listOf("LC-2026-0001", "LC-2024-0417") }
    }
}
