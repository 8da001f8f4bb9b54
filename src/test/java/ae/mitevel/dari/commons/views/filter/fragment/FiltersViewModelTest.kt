/*
 * Drives FiltersViewModel through processAction under Robolectric, flushing the main looper after
 * each action so that updates posted there have landed before filterItems is read. One test
 * selects single and multi options, checks the stored values, then clears them all. The other
 * types into two text filters one after the other and advances the looper clock by 400 ms, so that
 * delayed work also runs before both values are checked.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterItem

import android.app.Application
import android.os.Looper
import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FiltersViewModelTest {

    /**
     * A single-choice filter; the first test shows its value becomes the chosen option's id, here
     * "sale".
     */
    private val contractType = SingleSelectionFilterItem(
        id = "contractType",
        name = "Contract type",
        options = listOf(FilterOptionItem("lease", "Lease"), FilterOptionItem("sale", "Sale"))
    )
    /**
     * A multi-choice filter whose value reads back as the list of ids of its checked options.
     */
    private val status = MultiSelectionFilterItem(
        id = "status",
        name = "Status",
        options = listOf(FilterOptionItem("active", "Active"), FilterOptionItem("expired", "Expired"))
    )

    /**
     * Runs the action, then idles the main looper so that anything the view model posted there has
     * finished before the caller inspects state.
     */
    private fun FiltersViewModel.send(action: FilterAction) {
        processAction(action)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the current value of the item with this id; first throws NoSuchElementException if no
     * item matches.
     */
    private fun FiltersViewModel.valueOf(id: String) = filterItems.first { it.id == id }.getValue()

    // The screen always sends the item as it stands in the current list.
    private fun FiltersViewModel.statusItem() = filterItems.first { it.id == "status" } as MultiSelectionFilterItem

    @Test
    fun choosingOptionsSetsTheFilterValuesAndClearAllResetsThem() {
        val viewModel = FiltersViewModel()
        viewModel.updateFilters("Filters", listOf(contractType, status), clearAllVisible = true)

        // The option itself carries isChecked = true; unlike the multi-selection action, there is
        // no separate flag argument.
        viewModel.send(FilterAction.SelectSingleOption(contractType, FilterOptionItem("sale", "Sale", isChecked = true)))
        // statusItem() is fetched again for each send, so every action refers to the item as the
        // previous action left it.
        viewModel.send(FilterAction.SelectMultiOption(viewModel.statusItem(), FilterOptionItem("active", "Active"), isChecked = true))
        viewModel.send(FilterAction.SelectMultiOption(viewModel.statusItem(), FilterOptionItem("expired", "Expired"), isChecked = true))
        // Unchecking "active" after checking both options leaves only "expired", as the assertion
        // below expects.
        viewModel.send(FilterAction.SelectMultiOption(viewModel.statusItem(), FilterOptionItem("active", "Active"), isChecked = false))

        assertEquals("sale", viewModel.valueOf("contractType"))
        assertEquals(listOf("expired"), viewModel.valueOf("status"))

        // ClearAll resets both the single and the multi filter to a null value.
        viewModel.send(FilterAction.ClearAll)

        assertNull(viewModel.valueOf("contractType"))
        assertNull(viewModel.valueOf("status"))
    }

    @Test
    fun typingIntoTwoTextFiltersInQuickSuccessionKeepsBothValues() {
        val viewModel = FiltersViewModel()
        val owner = TextInputFilterItem(id = "owner", name = "Owner")
        val plot = TextInputFilterItem(id = "plot", name = "Plot")
        viewModel.updateFilters("Filters", listOf(owner, plot), clearAllVisible = true)

        viewModel.send(FilterAction.UpdateTextFilterValue(owner, "Ali"))
        viewModel.send(FilterAction.UpdateTextFilterValue(plot, "12"))
        // Moves the looper clock forward 400 ms so work scheduled with a delay after the second
        // update also runs; both values must survive, not only the last one typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        assertEquals("Ali", viewModel.valueOf("owner"))
        assertEquals("12", viewModel.valueOf("plot"))
    }
}
