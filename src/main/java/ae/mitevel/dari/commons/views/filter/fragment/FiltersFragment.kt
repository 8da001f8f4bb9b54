/*
 * Shows a filter list screen whose rows are drawn by FilterAdapter, turning each user interaction
 * into a FilterAction passed to viewModel.processAction. The adapter callbacks are set once in
 * init, but they reach viewModel and requireContext only when invoked, so they depend on injection
 * and attachment having already happened. onViewCreated sets up the list, toolbar and buttons,
 * then collects viewModel.state for the life of the view. Applying from either the toolbar action
 * or the search button sends an action and then pops the back stack.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.customdatepicker.TransactionListFilterDateDialog
import ae.mitevel.dari.commons.views.databinding.FragmentFiltersBinding
import ae.mitevel.dari.commons.views.date.showDatePickerDialog
import ae.mitevel.dari.commons.views.filter.FilterAdapter
import ae.mitevel.dari.commons.views.filter.fragment.di.DaggerFiltersComponent
import ae.mitevel.dari.commons.views.filter.fragment.di.FiltersModule
import ae.mitevel.dari.commons.views.filter.fragment.mutlioption.MultiOptionFilterFragment
import ae.mitevel.dari.core.local.entity.filter.DateRangeFilterValue

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.launch

class FiltersFragment : BaseFragment<FragmentFiltersBinding, FiltersViewModel>(R.layout.fragment_filters) {

    /**
     * Created with the fragment rather than its view, so the same adapter and its listeners
     * outlive any view recreation.
     */
    val filterAdapter = FilterAdapter()

    init {
        filterAdapter.onMultiOptionSelectedListener = { item, option, selected ->
            viewModel.processAction(FilterAction.SelectMultiOption(item, option, selected))
        }
        filterAdapter.onOptionSelectedListener = { item, option ->
            viewModel.processAction(FilterAction.SelectSingleOption(item, option))
        }
        // The picker is seeded with the item's current value, and the chosen date goes back as
        // SelectDate.
        filterAdapter.onOpenDateFilter = { item ->
            showDatePickerDialog(requireContext(), item.value, null, null) { date ->
                viewModel.processAction(FilterAction.SelectDate(item, date))
            }
        }
        filterAdapter.onOpenDateRangeFilter = { item ->
            val dialog = TransactionListFilterDateDialog()
            dialog.arguments = Bundle().apply {
                // The current range, if there is one, is stored under the DateRangeFilterValue
                // class name so the dialog can preselect it; with no value the bundle stays empty.
                item.value?.let { putParcelable(DateRangeFilterValue::class.java.name, it) }
            }
            dialog.onDateRangeSelected = { fromDate, toDate ->
                viewModel.processAction(
                    FilterAction.SelectDateRange(
                        item,
                        fromDate,
                        toDate
                    )
                )
            }
            // Showing after state is saved would throw
            if (!childFragmentManager.isStateSaved) {
                dialog.show(childFragmentManager, dialog.tag)
            }
        }
        filterAdapter.onSoftFilterOptionSelected = { filter, option ->
            viewModel.processAction(
                FilterAction.UpdateSoftFilterValue(
                    filter,
                    option
                )
            )
        }
        // Opens a separate multi-option picker for the tapped item; only the item it hands back on
        // apply reaches the view model.
        filterAdapter.onOpenFilters = {
            val filterFragment = MultiOptionFilterFragment().apply {
                title = it.name
                filterItem = it
                // The label makes the outer fragment's view model receive the action rather than
                // any same-named member of the picker.
                onApplyFilter = { applied ->
                    this@FiltersFragment.viewModel.processAction(FilterAction.UpdateMultiOptionFilterItem(applied))
                }
            }
            filterFragment.show(childFragmentManager)
        }
        filterAdapter.onTextFilterTextChangeListener = { item, text ->
            viewModel.processAction(FilterAction.UpdateTextFilterValue(item, text))
        }
        filterAdapter.onSwitchFilterCheckedListener = { item, checked ->
            viewModel.processAction(FilterAction.CheckSwitchFilterItem(item, checked))
        }
    }

    /**
     * Builds the Dagger component around a FiltersModule holding this fragment, then injects into
     * it.
     */
    override fun onInitDependencyInjection() {
        DaggerFiltersComponent
            .builder()
            .filtersModule(FiltersModule(this))
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding

        binding.RVFilters.apply {
            defaultConfigs()
            adapter = filterAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addDividerDecorator(
                R.drawable.constraint_divider_horizontal_margin,
                padding = resources.getDimensionPixelSize(R.dimen.padding_16)
            )
            // Fixed size lets RecyclerView skip relaying itself out when items change, and the
            // cache keeps up to 10 off-screen rows bound.
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }
        binding.toolbar.apply {
            onAction1Click = View.OnClickListener {
                // The toolbar sends ApplyFilterOnDismiss, while the search button sends
                // ApplyFilter; both send before popping.
                viewModel.processAction(FilterAction.ApplyFilterOnDismiss)
                popBackStack()
            }
        }
        binding.BtnSearch.setOnClickListener {
            viewModel.processAction(FilterAction.ApplyFilter)
            popBackStack()
        }
        binding.clearAllBtn.setOnClickListener {
            // Clearing stays on this screen; the refreshed state redraws the list.
            viewModel.processAction(FilterAction.ClearAll)
        }

        val state = viewModel.state

        // Tied to the view lifecycle, so collection stops when the view is destroyed and starts
        // again with the new binding.
        viewLifecycleOwner.lifecycleScope.launch {
            state.collect { uiState ->
                filterAdapter.submitList(uiState.filters)
                // A blank title such as "  " falls back to the filters_title string.
                binding.toolbar.title = uiState.title.takeIf { it.isNotBlank() }
                    ?: getString(R.string.filters_title)
                binding.BtnSearch.isEnabled = uiState.canSubmit
                binding.clearAllBtn.apply {
                    setVisible(uiState.clearAllVisible)
                    isEnabled = uiState.clearAllEnabled
                }
            }
        }
    }

    companion object
}
