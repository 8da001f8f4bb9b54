package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.commons.views.application.PMAExpandableOwnerView
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import android.view.View
import android.widget.TextView
import androidx.core.view.descendants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * My contracts from More against the stand-in: the lease tab lists the signed-in user's two lease
 * contracts (active and expired) once the user is loaded, a mortgage row labels its dates; the PMA, POA and off-plan tabs list theirs, and
 * a row opens its contract's details.
 */
@RunWith(RobolectricTestRunner::class)
class MyContractsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun moreOpensMyContractsWithTheLeaseContracts() {
        val activity = ContractScreens.openMyContracts()
        // Each row is labelled with its contract number.
        val rows = (ContractScreens.current(activity) as FragmentContracts).viewBinding.RVContracts
        AppHarness.waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Contract number: LC-2026-0001",
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.TVContractID)!!.text.toString())
        AppHarness.assertReadable(activity)
        // The tabs' words stand apart: each tab's title ends well before the next one's begins.
        val tabs = (ContractScreens.current(activity) as FragmentContracts).viewBinding.mainTabs
        val titles = (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.titleTV)!! }
        val room = 8 * activity.resources.displayMetrics.density
        titles.zipWithNext().forEach { (a, b) ->
            val at = IntArray(2).also(a::getLocationInWindow)
            val bt = IntArray(2).also(b::getLocationInWindow)
            assertTrue("'${a.text}' and '${b.text}' run together", at[0] + a.width + room <= bt[0])
        }
        // A mortgage row tells its two dates apart: each lies under its title.
        ContractScreens.openTab(activity, ContractSystemType.MORTGAGE, listOf("MC-9104"))
        AppHarness.waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        val said = DetailsScreens.shownTexts(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(said.toString(), "Start date", said[said.indexOf("01/03/2022") - 1])
        assertEquals(said.toString(), "End date", said[said.indexOf("28/02/2042") - 1])
        AppHarness.assertReadable(activity)
    }

    @Test
    fun eachTabOpensTheDetailsOfItsContracts() {
        val activity = ContractScreens.openMyContracts()
        // The tab, its contracts, and what the details of the first show: its number (the PMA also its first party, the POA its unit's plot).
        listOf(
            Triple(ContractSystemType.PMA, listOf("PMA-9401", "PMA-9402", "PMA-9404"), listOf("PMA-9401", "Saeed Properties LLC")),
            Triple(ContractSystemType.POA, listOf("POA-2025-0410"), listOf("POA-2025-0410", "C-14")),
            Triple(ContractSystemType.OFF_PLAN, listOf("OP-9801"), listOf("OP-9801")),
        ).forEach { (type, numbers, shown) ->
            ContractScreens.openTab(activity, type, numbers)
            AppHarness.assertReadable(activity)
            // The off-plan tab reads its word, as its neighbours do.
            if (type == ContractSystemType.OFF_PLAN) assertEquals(listOf("Off-plan"), ContractScreens.tabTexts(activity, type))
            val details = ContractScreens.openDetails(activity, numbers.first())
            AppHarness.waitUntil { DetailsScreens.shownTexts(details.viewBinding.fieldsLL).joinToString("|").let { all -> shown.all { it in all } } }
            // The PMA's first party, its owner company, opened: its company name row.
            if (type == ContractSystemType.PMA) {
                details.viewBinding.fieldsLL.descendants.filterIsInstance<PMAExpandableOwnerView>().first().findViewById<View>(R.id.collapseBtn)!!.let(AppHarness::touch)
                AppHarness.waitUntil { DetailsScreens.shownTexts(details.viewBinding.fieldsLL)
                    .let { said -> said[said.indexOf(activity.getString(R.string.company_name)) + 1] == "Saeed Properties LLC" } }
            }
            // The POA's number and type each read under its label (they read ": POA-2025-0410" alone).
            if (type == ContractSystemType.POA) DetailsScreens.shownTexts(details.viewBinding.fieldsLL).let { said ->
                assertEquals(said.toString(), listOf("Contract number", ": POA-2025-0410", "Contract type"), said.subList(said.indexOf("Contract number"), said.indexOf("Contract number") + 3))
            }
            AppHarness.assertReadable(activity)
            activity.onBackPressedDispatcher.onBackPressed()
            LoginScreens.waitFor(activity, R.id.myContractsListFragment)
        }
    }
}
