/*
 * Shows a building's units as a paged, selectable list and keeps the adapter's checked rows in
 * step with the view model's `selectedProperties` list. The adapter's select and unselect
 * callbacks update that list. Events from the view model push selection back into the adapter, or
 * navigate. `onViewCreated` subscribes to the view model's building, event, state, count and
 * filter streams, wires up the adapter and starts collecting paged data. View states turn a
 * dimming overlay on and off while units are fetched or validated.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.ui.model.BuildingDetails
import ae.mitevel.dari.commons.views.PropertiesValidationDirections
import ae.mitevel.dari.commons.views.adapter.PropertiesListAdapter
import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.commons.views.filter.filtersStateIcon
import ae.mitevel.dari.commons.views.loading.PagingLoadStateAdapter
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.PagingLoadingState
import ae.mitevel.dari.commons.views.utils.listenToLoadingSate
import ae.mitevel.dari.commons.views.utils.openMainFilterScreen
import ae.mitevel.dari.commons.views.utils.scrollToTopOnRefresh
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.features.application.addpma.R
import ae.mitevel.dari.features.application.addpma.databinding.FragmentPropertySelectionBuildingDetailsBinding
import ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails.di.DaggerPropertySelectionBuildingDetailsComponent
import ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails.di.PropertySelectionBuildingDetailsModule

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The binding and view model types are generic parameters, and the layout resource is passed to
 * the base class.
 */
class PropertySelectionBuildingDetailsFragment :
    BaseFragment<FragmentPropertySelectionBuildingDetailsBinding, PropertySelectionBuildingDetailsViewModel>(R.layout.fragment_property_selection_building_details) {

    /**
     * Holds the selection shown on screen; `handleEvent` and the select-all button change it from
     * outside, so it is not private.
     */
    val propertiesAdapter = PropertiesListAdapter()

    /**
     * Enabled from creation, so every back press goes to `viewModel.dismiss()` instead of popping
     * directly; the screen only closes when a `Dismiss` event reaches `handleEvent`.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            viewModel.dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as lifecycle owner ties the callback's removal to the fragment's
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this,backPressedCallback)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // The module receives the fragment itself, and the core and analytic components are pulled
        // from the host before `inject` fills this fragment's members.
        DaggerPropertySelectionBuildingDetailsComponent.builder()
            .propertySelectionBuildingDetailsModule(PropertySelectionBuildingDetailsModule(this))
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .build().inject(this)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.building, ::consumeBuilding)
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleState)
        // `join` pairs the two counts so `handleSelectionCount` always sees both together, for
        // example (3, 10) meaning 3 of 10 units selected.
        observe(
            viewModel.selectedCount.join(viewModel.totalPropertiesCount) { selected, total ->
                Pair(
                    selected,
                    total
                )
            },
            ::handleSelectionCount
        )
        observe(viewModel.filterState,::handleFilterEffect)

        with(viewBinding.unitsRV) {
            layoutManager = LinearLayoutManager(context)
            val itemSpacing = resources.getDimensionPixelSize(R.dimen._16dp)
            setItemDecorationSpacing(itemSpacing, itemSpacing)
        }
        // In view-only mode rows cannot be selected at all; otherwise several rows may be
        // selected.
        propertiesAdapter.selectionMode = if (viewModel.viewOnly)
            PropertiesListAdapter.SelectionMode.NONE
        else
            PropertiesListAdapter.SelectionMode.MULTI

        // Pre-selected ids are handed to the adapter up front, before any paged data has been
        // submitted.
        propertiesAdapter.selectAll(viewModel.preSelectedPropertiesIds)

        // Adds an id only when no entry with that id is already in `selectedProperties`, so a
        // repeated select callback for the same row does not count it twice; items with a null id
        // are ignored.
        propertiesAdapter.onPropertySelectedListener = {
            it.id?.let { id ->
                val contains = viewModel.selectedProperties.any { property ->
                    property.id == id
                }
                if (!contains) {
                    viewModel.addSelectedProperty(id)
                }
            }

        }
        // `indexOfFirst` returns -1 when the id is absent, and then nothing is removed; the count
        // and view state are refreshed either way.
        propertiesAdapter.onPropertyUnSelectedListener = {
            it.id?.let { id ->
                val indexOfItem =
                    viewModel.selectedProperties.indexOfFirst { property -> property.id == id }
                if (indexOfItem >= 0)
                    viewModel.selectedProperties.removeAt(indexOfItem)
                viewModel.showSelectedCountAndUpdateViewState()
            }
        }

        propertiesAdapter.propertySystemType = viewModel.propertySystemType

        // Adapter load states drive `handlePagingState`, which toggles list visibility, the
        // spinner and error popups.
        propertiesAdapter.listenToLoadingSate(
            viewLifecycleOwner.lifecycleScope,
            ::handlePagingState
        )

        // The footer adapter shows loading and retry rows for later pages.
        viewBinding.unitsRV.adapter =
            propertiesAdapter.withLoadStateFooter(PagingLoadStateAdapter())

        // Acts as a toggle. If anything is selected, it clears everything. Otherwise it asks the
        // view model to select all, passing the ids of the items currently loaded in the adapter's
        // snapshot.
        viewBinding.selectUnselectAllBtn.setOnClickListener {
            val propertiesId = propertiesAdapter.snapshot().items.map { it.id }

            when {
                viewModel.selectedProperties.isNotEmpty() -> {
                    viewModel.selectedProperties.clear()
                    viewModel.showSelectedCountAndUpdateViewState()
                    // Posting this event makes `handleEvent` clear the adapter's checked rows as
                    // well, since clearing the list alone leaves the UI selected.
                    viewModel._event.value = PropertySelectionBuildingDetailsEvent.UnSelectAllProperties
                }

                else -> viewModel.selectAllProperties(propertiesId)
            }

        }

        // Sets the toolbar filter icon at start-up: filled when filters exist and came from a
        // search, coloured when filters exist otherwise, none when there are no filters.
        // `handleFilterEffect` replaces it later.
        val drawable= when{
            (viewModel.unitFilters.isNotEmpty() && viewModel.isFilterSearch) -> context?.let {
                ContextCompat.getDrawable(
                    it,
                    ae.mitevel.dari.commons.ui.R.drawable.ic_filter_fill
                )
            }
            (viewModel.unitFilters.isNotEmpty()) -> context?.let {
                ContextCompat.getDrawable(
                    it,
                    ae.mitevel.dari.commons.ui.R.drawable.ic_filter_colored
                )
            }
            else -> null
        }
        viewBinding.toolbar.action1Drawable(drawable)

        // `collectLatest` drops the mapping of an older emission once a newer one arrives, and the
        // language flag is re-read for each emission.
        val propertiesPagingData = viewModel.properties
        viewLifecycleOwner.lifecycleScope.launch {
            propertiesPagingData.collectLatest {
                val isEn = !requireContext().isAr()
                propertiesAdapter.submitData(
                    it.pagingData.map { propertyEntity ->
                        propertyEntity.toUIModel(
                            isEn,
                            false
                        )
                    }
                )
            }
        }

        // The same paging stream is passed here so the list scrolls back to the top when the data
        // refreshes.
        viewBinding.unitsRV.scrollToTopOnRefresh(
            viewLifecycleOwner,
            propertiesPagingData,
            null
        )
    }

    private fun consumeBuilding(building: BuildingDetails?) {
        viewBinding.building = building
    }

    /**
     * Events are one-shot actions: navigation, back, adapter selection changes, or opening the
     * filter screen.
     */
    private fun handleEvent(event: PropertySelectionBuildingDetailsEvent) {
        when (event) {
            is PropertySelectionBuildingDetailsEvent.ShowValidationErrors -> {
                navigate(PropertiesValidationDirections.showPropertiesValidation(event.errors))
            }

            PropertySelectionBuildingDetailsEvent.Dismiss -> {
                popBackStack()
            }

            PropertySelectionBuildingDetailsEvent.UnSelectAllProperties -> {
                propertiesAdapter.unSelectAll()
            }

            is PropertySelectionBuildingDetailsEvent.SelectProperties -> {
                propertiesAdapter.selectAll(event.ids)
            }

            is PropertySelectionBuildingDetailsEvent.SelectAllProperties -> {
                // Replaces the paged list with a fixed `PagingData` built from `event.properties`,
                // then marks each of those ids selected. It runs in a coroutine because
                // `submitData` suspends.
                viewLifecycleOwner.lifecycleScope.launch {
                    val isEn = !requireContext().isAr()
                    val pagingData = event.properties.map {
                        it.toUIModel(isEn, false)
                    }
                    propertiesAdapter.submitData(PagingData.from(pagingData))
                    propertiesAdapter.selectAll(event.properties.map { it.id })
                }
            }

            is PropertySelectionBuildingDetailsEvent.OpenFilters -> {
                openMainFilterScreen(event.filters)

            }
            // ValidateProperties is handled inside the view model.
            else -> {}
        }
    }

    /**
     * Fetching all units and validating share the same dimmed, touch-blocked look. A failure shows
     * the error and clears both the list spinner and the dimming.
     */
    private fun handleState(event: PropertySelectionBuildingDetailsViewState) {
        when (event) {
            PropertySelectionBuildingDetailsViewState.FetchingAllUnits,
            PropertySelectionBuildingDetailsViewState.Validating -> {
                showHideValidating(showLoading = true)
            }
            PropertySelectionBuildingDetailsViewState.FetchingAllUnitsFinished -> {
                showHideValidating(showLoading = false)
            }
            is PropertySelectionBuildingDetailsViewState.Failed -> {
                showError(event.error)
                viewBinding.showLoading = false
                showHideValidating(false)
            }
        }
    }

    /**
     * Picks the icon by comparing counts. With 10 of 10 selected it shows `select_all`, with 3 of
     * 10 `unselect_all`, and with 0 of 10 `select_all_off`. Because equality is checked first, 0
     * of 0 also gives `select_all`. The label reads "unselect all" whenever at least one unit is
     * selected.
     */
    private fun handleSelectionCount(countPair: Pair<Int, Int>) {
        val (selected, total) = countPair
        viewBinding.totalCountTV.text = total.toString()
        val icon = when {
            selected == total -> R.drawable.select_all
            selected > 0 -> R.drawable.unselect_all
            else -> R.drawable.select_all_off
        }
        viewBinding.selectUnselectAllBtn.setImageResource(icon)
        val text =
            if (selected > 0) getString(R.string.unselect_all) else getString(R.string.select_all)
        viewBinding.selectUnselectAll.text = text
    }

    /**
     * Search-based applied filters always use the filled icon; every other state takes its icon
     * from `filtersStateIcon`.
     */
    private fun handleFilterEffect(filterState: FiltersEffect){
        val drawable = when(filterState){
            is FiltersEffect.FiltersApplied -> {
                if (filterState.isSearch){
                    context?.let { ContextCompat.getDrawable(it,ae.mitevel.dari.commons.ui.R.drawable.ic_filter_fill) }
                }else{
                    val drawableRes=filterState.filtersStateIcon
                    context?.let { ContextCompat.getDrawable(it,drawableRes) }
                }
            }
            else ->{
                val drawableRes=filterState.filtersStateIcon
                context?.let { ContextCompat.getDrawable(it,drawableRes) }
            }
        }
        viewBinding.toolbar.action1Drawable(drawable)
    }

    /**
     * The list is visible only in the success state, the spinner follows the loading flag, and any
     * error present in the state is shown as a popup.
     */
    private fun handlePagingState(state: PagingLoadingState) {
        viewBinding.unitsRV.setVisible(
            state.isSuccess
        )
        viewBinding.showLoading = state.isLoading
        state.error?.let {error->
            showError(error)
        }


    }

    /**
     * Dims the list and toolbar to 60% opacity and shows `touchInterceptorView` so taps are
     * blocked while loading. The next button shows its own loading state; passing false restores
     * full opacity and hides the interceptor.
     */
    fun showHideValidating(showLoading: Boolean) {
        viewBinding.BtnNext.isLoading = showLoading
        viewBinding.unitsRV.alpha = if (showLoading) 0.6f else 1f
        viewBinding.toolbar.alpha = if (showLoading) 0.6f else 1f
        viewBinding.touchInterceptorView.setVisible(
            showLoading
        )
    }
}
