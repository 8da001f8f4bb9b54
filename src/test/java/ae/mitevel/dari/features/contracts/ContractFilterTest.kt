/*
 * Drives the filter screen opened from My contracts and checks its effect on the list. openFilters
 * clicks the toolbar's TVAction1, waits for the filters destination and its view, and answers the
 * fragment whose RVFilters both tests read. The first test finds the Expired option with
 * optionView, checks the chip labels before and after clicking it, applies the filter and waits
 * for one contract. The second test opens the MUSATAHA tab and reads the land-use row's hint.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.filter.FilterAdapter
import ae.mitevel.dari.commons.views.filter.fragment.FiltersFragment
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.MultiOptionFilterItem
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.features.contracts.ContractScreens.current
import ae.mitevel.dari.features.contracts.ContractScreens.shownNumbers
import ae.mitevel.dari.features.login.LoginScreens
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Filtering My contracts on the shared filter screen against the stand-in: picking the expired
 * status and applying leaves only the expired lease contract; the Musataha filters name the land uses.
 */
@RunWith(RobolectricTestRunner::class)
class ContractFilterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    /**
     * Searches depth first for the first view whose tag is a FilterOptionItem with this id. It
     * answers null when no attached view matches, for example when the option's row has not been
     * laid out by the RecyclerView.
     */
    private fun optionView(view: View, id: Any): View? = when {
        (view.tag as? FilterOptionItem)?.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { optionView(view.getChildAt(it), id) }
        else -> null
    }

    /** Each status chip draws its label: with a size, in a colour other than the chip's. */
    private fun chipsShowTheirLabels(rows: View) {
        val chips = rows.allViews.filterIsInstance<Chip>().toList()
        assertTrue(chips.isNotEmpty())
        // A text colour equal to the chip's background colour for its current state would hide the
        // label, and 0 is the fallback when the state list has no entry. The !! fails for a chip
        // that has no background colour list.
        chips.forEach { assertTrue(it.text.toString(), it.textSize > 0 && it.currentTextColor != it.chipBackgroundColor!!.getColorForState(it.drawableState, 0)) }
    }

    private fun openFilters(activity: MainActivity): FiltersFragment {
        (current(activity) as FragmentContracts).viewBinding.toolbar.findViewById<View>(R.id.TVAction1)!!.performClick()
        LoginScreens.waitFor(activity, R.id.filtersFragment)
        AppHarness.waitUntil { (current(activity) as? FiltersFragment)?.view != null }
        return current(activity) as FiltersFragment
    }

    @Test
    fun filteringByStatusNarrowsTheList() {
        val activity = ContractScreens.openMyContracts()
        AppHarness.assertReadable(activity)

        val filters = openFilters(activity)
        val rows = filters.viewBinding.RVFilters
        // The status row may lie below the screen: scroll to it once the filters have loaded.
        AppHarness.waitUntil {
            // The index is recomputed from the adapter's current list on each try, because the
            // list may load or change between tries. The scroll happens only when the index is
            // found, so the list is never scrolled to -1.
            val status = (rows.adapter as FilterAdapter).currentList
                .indexOfFirst { (it as? MultiOptionFilterItem)?.options.orEmpty().any { o -> o.id == "Expired" } }
            if (status >= 0) rows.scrollToPosition(status)
            optionView(rows, "Expired") != null
        }
        AppHarness.assertReadable(activity)
        chipsShowTheirLabels(rows)
        optionView(rows, "Expired")!!.performClick()
        chipsShowTheirLabels(rows)
        AppHarness.waitUntil { filters.viewBinding.BtnSearch.isEnabled }
        filters.viewBinding.BtnSearch.performClick()
        LoginScreens.waitFor(activity, R.id.myContractsListFragment)
        // Of the two lease contracts that openMyContracts waits for, only LC-2024-0417 should
        // remain after the filter is applied.
        AppHarness.waitUntil { shownNumbers(activity) == listOf("LC-2024-0417") }
        AppHarness.assertReadable(activity)
    }

    @Test
    fun theMusatahaFiltersNameTheLandUses() {
        val activity = ContractScreens.openMyContracts()
        ContractScreens.openTab(activity, ContractSystemType.MUSATAHA, emptyList())
        val rows = openFilters(activity).viewBinding.RVFilters
        // The land-use row lists its first choices in words.
        lateinit var row: View
        AppHarness.waitUntil {
            val at = (rows.adapter as FilterAdapter).currentList.indexOfFirst { it.id == FilterConstants.Key.ALLOCATION_TYPE }
            if (at >= 0) rows.scrollToPosition(at)
            // findViewHolderForAdapterPosition returns null until the row is laid out, and also
            // for -1. The wait keeps scrolling until the holder exists, then stores its view in
            // row.
            rows.findViewHolderForAdapterPosition(at)?.itemView?.also { row = it } != null
        }
        assertEquals("Private, Residential, Temporary, Commercial, Agricultural", row.findViewById<TextView>(R.id.spinnerTV)!!.hint.toString())
    }
}
