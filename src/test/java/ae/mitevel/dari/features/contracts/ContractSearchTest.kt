/*
 * Searches My contracts by part of a contract number under Robolectric. It opens the list, taps
 * the search area, types on the shared search screen, submits, and expects the list to come back
 * showing only LC-2024-0417. Every step waits for its screen first, because fragment changes and
 * server replies arrive asynchronously.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.commons.views.search.FragmentSearchList
import ae.mitevel.dari.features.contracts.ContractScreens.current
import ae.mitevel.dari.features.contracts.ContractScreens.shownNumbers
import ae.mitevel.dari.features.login.LoginScreens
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

    /**
     * The server is started once for the class, before any test runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun searchingByNumberNarrowsTheList() {
        val activity = ContractScreens.openMyContracts()

        LoginScreens.tap(activity, R.id.searchAreaClick)
        LoginScreens.waitFor(activity, R.id.fragmentSearchList)
        // The destination id alone is not enough for the cast on the next line: the fragment must
        // also be the current one and have its view created.
        AppHarness.waitUntil { current(activity) is FragmentSearchList && current(activity)?.view != null }
        val search = current(activity) as FragmentSearchList
        AppHarness.assertReadable(activity)
        search.viewBinding.searchView.setText("0417")
        search.viewBinding.BtnSearch.performClick()
        LoginScreens.waitFor(activity, R.id.myContractsListFragment)
        // The typed text is only part of the number, and the check compares the whole list, so any
        // other contract still shown fails it.
        AppHarness.waitUntil { shownNumbers(activity) == listOf("LC-2024-0417") }
        AppHarness.assertReadable(activity)
    }
}
