/*
 * Shows a building's units as a paged list in which the user either ticks several units and
 * submits them, or, in OPEN_DETAILS mode, taps one unit to open its details. Taps and button
 * clicks are sent to the view model as BuildingUnitSelectionAction values through processAction.
 * The fragment collects four view model flows: building, properties, viewState and effects.
 * Effects drive navigation, bulk select and unselect, and dismissal. The adapter keeps which rows
 * are ticked, and viewState supplies the counts that drive the select-all control and the Next
 * button.
 */
package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.views.PropertiesValidationDirections
import ae.mitevel.dari.commons.views.adapter.PropertiesListAdapter
import ae.mitevel.dari.commons.views.loading.PagingLoadStateAdapter
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.PagingLoadingState
import ae.mitevel.dari.commons.views.utils.listenToLoadingSate
import ae.mitevel.dari.commons.views.utils.scrollToTopOnRefresh
import ae.mitevel.dari.features.properties.R
import ae.mitevel.dari.features.properties.building.selection.di.BuildingUnitSelectionModule
import ae.mitevel.dari.features.properties.building.selection.di.DaggerBuildingUnitSelectionComponent
import ae.mitevel.dari.features.properties.databinding.FragmentBuildingUnitSelectionBinding
import ae.mitevel.dari.features.properties.list.PropertyListOpenMode
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BuildingUnitSelectionFragment :
    BaseFragment<FragmentBuildingUnitSelectionBinding, BuildingUnitSelectionViewModel>(
        R.layout.fragment_building_unit_selection
    ) {
    /**
     * Created with the fragment rather than the view, so the same adapter and its selection are
     * reused if the view is recreated.
     */
    private val propertiesAdapter: PropertiesListAdapter = PropertiesListAdapter()

    /**
     * Enabled from the start, so system back always goes through the Dismiss action and the view
     * model decides what happens, rather than the back stack popping directly.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.processAction.invoke(BuildingUnitSelectionAction.Dismiss)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Left empty because binding variables are set from the flow collectors in onViewCreated.
     */
    override fun onInitDataBinding() {
    }

    override fun onInitDependencyInjection() {
        // Builds the component from the app's core component and a module holding this fragment,
        // then fills this fragment's injected fields.
        DaggerBuildingUnitSelectionComponent.builder()
            .coreComponent(getCoreComponent())
            .buildingUnitSelectionModule(BuildingUnitSelectionModule(this))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.BtnNext.drawableEnd = ae.mitevel.dari.commons.resources.R.drawable.ic_arrow_forward
        viewBinding.unitsRV.apply {
            layoutManager = LinearLayoutManager(context)
            val spacing = resources.getDimensionPixelSize(R.dimen.offset_size_md)
            setItemDecorationSpacing(spacing, spacing)
        }
        // OPEN_DETAILS turns off ticking entirely; every other mode allows ticking several units.
        propertiesAdapter.selectionMode =
            if (viewModel.openMode == PropertyListOpenMode.OPEN_DETAILS) PropertiesListAdapter.SelectionMode.NONE
            else PropertiesListAdapter.SelectionMode.MULTI
        // Applied before any page is submitted, so pre-selected units show as ticked as soon as
        // their rows load.
        propertiesAdapter.selectAll(viewModel.preSelectedPropertiesIds)
        propertiesAdapter.onPropertySelectedListener = { property ->
            viewModel.processAction.invoke(BuildingUnitSelectionAction.SelectProperty(property))
        }
        // Row taps act only in OPEN_DETAILS mode; in the other modes only the select and unselect
        // listeners report anything.
        propertiesAdapter.onPropertyClickListener = { property ->
            if (viewModel.openMode == PropertyListOpenMode.OPEN_DETAILS) {
                viewModel.processAction.invoke(
                    BuildingUnitSelectionAction.OpenUnitDetails(
                        propertyId = property.id,
                        propertyType = property.propertyType
                    ),
                )
            }
        }
        propertiesAdapter.onPropertyUnSelectedListener = { property ->
            viewModel.processAction.invoke(BuildingUnitSelectionAction.UnSelectProperty(property))
        }
        propertiesAdapter.propertySystemType = viewModel.propertySystemType
        // Forwards the adapter's paging load states to handlePagingState inside the view lifecycle
        // scope.
        propertiesAdapter.listenToLoadingSate(
            viewLifecycleOwner.lifecycleScope,
            ::handlePagingState
        )
        // The RecyclerView gets the adapter wrapped with a load-state footer, so paging progress
        // and errors appear below the last row.
        viewBinding.unitsRV.adapter = propertiesAdapter.withLoadStateFooter(PagingLoadStateAdapter())
        viewBinding.selectUnselectAllBtn.setOnClickListener {
            viewModel.processAction.invoke(
                BuildingUnitSelectionAction.SelectUnSelectAllProperties(
                    fetchedProperties = propertiesAdapter.snapshot().items.map { it.id }
                )
            )
        }
        viewBinding.toolbar.onBackBtnClick = View.OnClickListener {
            viewModel.processAction.invoke(BuildingUnitSelectionAction.Dismiss)
        }
        viewBinding.BtnNext.onClickListener = {
            viewModel.processAction.invoke(BuildingUnitSelectionAction.Submit)
        }
        with(viewModel.building) {
            // launchWhenCreated keeps the collector paused while the view lifecycle is below
            // CREATED.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                collectLatest {
                    viewBinding.building = it
                    viewBinding.showSelection = viewModel.openMode != PropertyListOpenMode.OPEN_DETAILS
                    // A null isVilla counts as false, so it gets the building placeholder.
                    viewBinding.buildingImg.setImageResource(
                        if (it.isVilla == true) ae.mitevel.dari.commons.resources.R.drawable.villa_placeholder
                        else ae.mitevel.dari.commons.resources.R.drawable.building_placeholder
                    )
                }
            }
        }
        with(viewModel.properties) {
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels a pending submitData when newer paging data arrives.
                collectLatest {
                    propertiesAdapter.submitData(it.pagingData)
                }
            }
            viewBinding.unitsRV.scrollToTopOnRefresh(viewLifecycleOwner, viewModel.properties, null)
        }
        with(viewModel.viewState) {
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                collectLatest {
                    // A validation error overrides the busy look, for example isValidating true
                    // with validationError set gives isLoading false, so the error is not shown
                    // under a dimmed screen.
                    val isLoading = (it.isValidating || it.isFetchingAllUnits) && it.validationError == null
                    viewBinding.BtnNext.isLoading = isLoading
                    viewBinding.unitsRV.alpha = if (isLoading) 0.6f else 1f
                    viewBinding.toolbar.alpha = if (isLoading) 0.6f else 1f
                    // While loading, the interceptor view is shown over the content, and the list
                    // and toolbar are dimmed to 0.6 alpha.
                    viewBinding.touchInterceptorView.setVisible(isLoading)
                    if (it.validationError != null) {
                        showError(it.validationError)
                        // Clears the list spinner so it does not stay on after the error popup.
                        viewBinding.showLoading = false
                    }
                    val totalUnitCount = it.totalUnitCount
                    val selectedUnitCount = it.selectedUnitCount
                    viewBinding.totalCountTV.text = totalUnitCount.toString()
                    viewBinding.selectUnselectAllBtn.setImageResource(
                        when {
                            // Checked in order: with total 12 and selected 12 the all icon shows,
                            // with selected 3 the partial icon, and with selected 0 the empty
                            // icon. Equality is tested first, so total 0 with selected 0 also
                            // gives the all icon.
                            selectedUnitCount == totalUnitCount -> ae.mitevel.dari.commons.resources.R.drawable.ic_select_unselect_all
                            selectedUnitCount > 0 -> ae.mitevel.dari.commons.resources.R.drawable.ic_select_unselect_some
                            else -> ae.mitevel.dari.commons.resources.R.drawable.ic_select_unselect_none
                        }
                    )
                    viewBinding.selectUnselectAll.text = getString(
                        when {
                            // Any selection switches the label to unselect all, so one button
                            // press clears a partial selection.
                            selectedUnitCount > 0 -> ae.mitevel.dari.commons.resources.R.string.unSelectAll
                            else -> ae.mitevel.dari.commons.resources.R.string.selectAll
                        }
                    )
                    // Hidden when the building has no units or when rows only open details.
                    viewBinding.consSelectAll.setVisible(
                        totalUnitCount > 0 && viewModel.openMode != PropertyListOpenMode.OPEN_DETAILS
                    )
                    // Next needs at least one selected unit, and its label carries the count, for
                    // example "3".
                    viewBinding.BtnNext.isEnabled = selectedUnitCount > 0
                    viewBinding.BtnNext.text = getString(
                        R.string.nextCount,
                        selectedUnitCount.toString()
                    )
                }
            }
        }
        with(viewModel.effects) {
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                collectLatest {
                    when (it) {
                        is BuildingUnitSelectionEffect.ShowValidationErrors -> {
                            // Navigate only once per effect instance
                            if (!it.alreadyHandled) {
                                // The flag is set before navigating, so a later run of this block
                                // for the same effect object does not navigate twice.
                                it.alreadyHandled = true
                                navigate(
                                    PropertiesValidationDirections.showPropertiesValidation(
                                        it.validations
                                    )
                                )
                            }
                        }

                        is BuildingUnitSelectionEffect.SelectProperties -> {
                            // Ticks the given ids on top of whatever is already selected in the
                            // adapter.
                            propertiesAdapter.selectAll(it.propertiesIds)
                        }

                        is BuildingUnitSelectionEffect.SelectAllProperties -> {
                            // submitData suspends, so it runs in its own coroutine and a newer
                            // effect cannot cancel it halfway. The paged list is replaced by a
                            // static list of every unit, and then only units that are not leased
                            // are ticked. For example, with 5 units of which 2 are leased, 3 are
                            // selected.
                            viewLifecycleOwner.lifecycleScope.launch {
                                propertiesAdapter.submitData(PagingData.from(it.properties))
                                propertiesAdapter.selectAll(it.properties.filter { propertyItem -> !propertyItem.isLeased }
                                    .map { propertyItem -> propertyItem.id })
                            }
                        }

                        BuildingUnitSelectionEffect.UnSelectAllProperties -> {
                            propertiesAdapter.unSelectAll()
                        }

                        is BuildingUnitSelectionEffect.OpenUnitDetails -> {
                            // Navigate only once per effect instance
                            if (!it.alreadyHandled) {
                                // Same guard as for validation errors, so the details screen opens
                                // once per effect object.
                                it.alreadyHandled = true
                                navigate(
                                    BuildingUnitSelectionFragmentDirections.actionFromBuildingUnitsToPropertyDetails(
                                        propertyId = it.propertyId,
                                        propertyType = it.propertyType,
                                        propertySystemType = it.propertySystemType
                                    )
                                )
                            }
                        }

                        BuildingUnitSelectionEffect.Dismiss -> {
                            // Pops the back stack, which is where the Dismiss actions from system
                            // back and the toolbar back button end up, routed through the view
                            // model.
                            popBackStack()
                        }
                    }
                }
            }
        }
    }

    /**
     * The list is visible only after a successful load, the loading flag follows the paging state,
     * and any paging error is shown as a popup.
     */
    private fun handlePagingState(state: PagingLoadingState) {
        viewBinding.unitsRV.setVisible(state.isSuccess)
        viewBinding.showLoading = state.isLoading
        state.error?.let { showError(it) }
    }
}
