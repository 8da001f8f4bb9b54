package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.commons.views.filter.FilterAdapter
import ae.mitevel.dari.commons.views.filter.fragment.FiltersFragment
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.MultiOptionFilterItem
import ae.mitevel.dari.features.contracts.ContractScreens.current
import ae.mitevel.dari.features.contracts.ContractScreens.shownNumbers
import ae.mitevel.dari.features.login.LoginScreens
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import com.google.android.material.chip.Chip
import org.junit.Assert.assertTrue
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

    private fun optionView(view: View, id: Any): View? = when {
        (view.tag as? FilterOptionItem)?.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { optionView(view.getChildAt(it), id) }
        else -> null
    }

    /** Each status chip draws its label: with a size, in a colour other than the chip's. */
    private fun chipsShowTheirLabels(rows: View) {
        val chips = rows.allViews.filterIsInstance<Chip>().toList()
        assertTrue(chips.isNotEmpty())
        chips.forEach { assertTrue(it.text.toString(), it.textSize > 0 && it.currentTextColor != it.chipBackgroundColor!!.getColorForState(it.drawableState, 0)) }
    }

    @Test
    fun filteringByStatusNarrowsTheList() {
        val activity = ContractScreens.openMyContracts()
        AppHarness.assertReadable(activity)

        (current(activity) as FragmentContracts).viewBinding.toolbar.findViewById<View>(R.id.TVAction1)!!.performClick()
        LoginScreens.waitFor(activity, R.id.filtersFragment)
        AppHarness.waitUntil { (current(activity) as? FiltersFragment)?.view != null }
        val filters = current(activity) as FiltersFragment
        val rows = filters.viewBinding.RVFilters
        // The status row may lie below the screen: scroll to it once the filters have loaded.
        AppHarness.waitUntil {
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
        AppHarness.waitUntil { shownNumbers(activity) == listOf("LC-2024-0417") }
        AppHarness.assertReadable(activity)
    }
}
