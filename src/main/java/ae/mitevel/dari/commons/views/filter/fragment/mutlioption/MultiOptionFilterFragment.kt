/*
 * Shows a bottom sheet where the user picks options for either a single-selection or a
 * multi-selection filter. Every tap, search edit, clear or apply is sent to the view model as an
 * action, and the sheet redraws from the state flow that the view model exposes. The list adapter
 * is chosen once, from the filter type of the first state, and each later state refreshes it.
 * Applying comes back as a one-off effect that passes the filter to onApplyFilter and closes the
 * sheet.
 */
package ae.mitevel.dari.commons.views.filter.fragment.mutlioption

import ae.mitevel.dari.commons.ui.base.BaseBottomSheetDialogFragment
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.FragmentMultiOptionFilterBinding
import ae.mitevel.dari.commons.views.filter.MultiSelectionFilterAdapter
import ae.mitevel.dari.commons.views.filter.SingleSelectionFilterAdapter
import ae.mitevel.dari.commons.views.filter.fragment.mutlioption.di.DaggerMultiOptionFilterComponent
import ae.mitevel.dari.commons.views.filter.fragment.mutlioption.di.MultiOptionFilterModule
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.MultiOptionFilterItem
import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MultiOptionFilterFragment :
    BaseBottomSheetDialogFragment<FragmentMultiOptionFilterBinding, MultiOptionFilterViewModel>(R.layout.fragment_multi_option_filter) {

    companion object {}

    /**
     * Both filterItem and title are lateinit, so reading either one before it has been assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var filterItem: MultiOptionFilterItem
    lateinit var title: String
    /**
     * Receives the filter carried by the ApplyAndDismiss effect. The default is a no-op, so the
     * sheet still works when no listener has been set.
     */
    var onApplyFilter: (MultiOptionFilterItem) -> Unit = {}

    /**
     * Both adapters are created when the fragment is constructed, but viewModel is read only
     * inside the listener lambdas. It is therefore not touched until an option is picked, which
     * happens after injection has run.
     */
    private val singleSelectionAdapter = SingleSelectionFilterAdapter().apply {
        onOptionSelectedListener = { item: SingleSelectionFilterItem, option: FilterOptionItem ->
            viewModel.processAction(MultiOptionFilterAction.OptionSelected(item, option))
        }
    }
    private val multiSelectionAdapter = MultiSelectionFilterAdapter().apply {
        onOptionSelectedListener = { item: MultiSelectionFilterItem, option: FilterOptionItem, isChecked: Boolean ->
            viewModel.processAction(MultiOptionFilterAction.OptionChecked(item, option, isChecked))
        }
    }

    override fun onInitDataBinding() = Unit

    /**
     * Builds the Dagger component with a module that holds this fragment, then injects into the
     * fragment. The injected members, including viewModel, are only usable after this call.
     */
    override fun onInitDependencyInjection() {
        DaggerMultiOptionFilterComponent.builder()
            .multiOptionFilterModule(MultiOptionFilterModule(this))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            filtersRV.layoutManager = LinearLayoutManager(requireContext())
            filtersRV.addDividerDecorator(R.drawable.general_recyclerview_lines)
            filtersRV.isNestedScrollingEnabled = false
            filtersRV.setHasFixedSize(true)

            BtnApply.setOnClickListener {
                viewModel.processAction(MultiOptionFilterAction.ApplyFilter)
            }
            closeBtn.setOnClickListener { dismiss() }
            clearAllBtn.setOnClickListener {
                viewModel.processAction(MultiOptionFilterAction.ClearAll)
            }

            searchView.onTextChange = {
                viewModel.processAction(MultiOptionFilterAction.SearchOptions(it))
            }

            // When the search field gains focus, the sheet expands to full screen. Nothing happens
            // if the dialog is null.
            searchView.onFocused = {
                dialog?.let { expandFullScreen(this@MultiOptionFilterFragment, it) }
            }
        }


        val state = viewModel.state
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector runs in the view lifecycle scope, so it stops when the view is
            // destroyed. collectLatest cancels a redraw that is still running when a newer state
            // arrives.
            state.collectLatest { state: MultiOptionFilterUIState ->
                with(viewBinding) {
                    TVTitle.text = state.title

                    searchView.setVisible(state.filter.hasSearch)
                    searchView.setText(state.searchText)
                    searchView.binding.searchET.hint =
                        searchView.context?.getString(R.string.filter_search_options_placeholder, state.title)

                    // The adapter is set only while it is still null. A later state with the other
                    // filter type keeps the first adapter, and the casts below then give null. A
                    // filter that is neither type leaves the list without an adapter.
                    if (filtersRV.adapter == null) {
                        when (state.filter) {
                            is SingleSelectionFilterItem -> {
                                filtersRV.adapter = singleSelectionAdapter
                            }

                            is MultiSelectionFilterItem -> {
                                filtersRV.adapter = multiSelectionAdapter
                            }
                        }
                    }

                    when (val adapter = filtersRV.adapter) {
                        is SingleSelectionFilterAdapter -> {
                            adapter.item = state.filter as? SingleSelectionFilterItem
                        }

                        is MultiSelectionFilterAdapter -> {
                            val item = state.filter as? MultiSelectionFilterItem
                            adapter.item = item
                            if (item != null) {
                                // Mark each option checked according to the current selection
                                val options = item.options
                                options.forEach {
                                    // For example, with selectedIds {2, 5} and options with ids 1,
                                    // 2 and 5, only options 2 and 5 end up checked.
                                    it.isChecked = item.selectedIds.contains(it.id)
                                }
                                adapter.submitList(options)
                            }
                        }
                    }

                    if (state.filter is MultiSelectionFilterItem) {
                        // The label is formatted with the selection count as text, so three
                        // selected ids produce the argument "3".
                        BtnApply.text = context?.getString(R.string.filter_apply_btn_label, state.filter.selectedIds.size.toString())
                    }
                    // The button row is hidden for single selection, where picking an option
                    // already sends OptionSelected and no apply step is needed.
                    btnContainer.setVisible(state.filter !is SingleSelectionFilterItem)
                }
            }
        }
        val effect = viewModel.effect
        viewLifecycleOwner.lifecycleScope.launch {
            effect.collectLatest { effect ->
                when (effect) {
                    is MultiOptionFilterUIEffect.ApplyAndDismiss -> {
                        // The listener receives the filter before the sheet is dismissed.
                        onApplyFilter(effect.filter)
                        dismiss()
                    }
                }
            }
        }
    }
}
