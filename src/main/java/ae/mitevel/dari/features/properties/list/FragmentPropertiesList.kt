/*
 * Shows a paged list of properties that either opens a property's details on tap or lets the user
 * pick one or several properties, depending on the view model's open mode. Adapter callbacks
 * either write events into the view model's event holder or edit its selected-properties list.
 * Observers of event, state, main filters and system type turn those into navigation and view
 * updates. Two coroutines tied to the view lifecycle feed paging data into the adapter and filter
 * effects into the toolbar icon. onViewCreated reads the view model directly, so injection has to
 * have happened before it runs.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.adapter.PropertiesListAdapter
import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.commons.views.filter.filtersStateIcon
import ae.mitevel.dari.commons.views.loading.PagingLoadStateAdapter
import ae.mitevel.dari.commons.views.tabs.TabData
import ae.mitevel.dari.commons.views.utils.listenToLoadingSate
import ae.mitevel.dari.commons.views.utils.openContactUsView
import ae.mitevel.dari.commons.views.utils.openMainFilterScreen
import ae.mitevel.dari.commons.views.utils.openShoryReferralLinkView
import ae.mitevel.dari.commons.views.utils.scrollToTopOnRefresh
import ae.mitevel.dari.commons.views.utils.toView
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.PropertiesValidationDirections
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.core.local.entity.application.BannerField
import ae.mitevel.dari.core.local.entity.application.BannerType
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.SliderBannerField
import ae.mitevel.dari.core.local.entity.filter.clearFilters
import ae.mitevel.dari.core.local.entity.filter.deepCopy
import ae.mitevel.dari.core.local.entity.filter.override
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.features.properties.R
import ae.mitevel.dari.features.properties.databinding.FragmentPropertiesBinding
import ae.mitevel.dari.features.properties.list.PropertyListOpenMode.OPEN_DETAILS
import ae.mitevel.dari.features.properties.list.PropertyListOpenMode.PROPERTY_SELECTION_MULTI
import ae.mitevel.dari.features.properties.list.PropertyListOpenMode.PROPERTY_SELECTION_SINGLE
import ae.mitevel.dari.features.properties.list.di.DaggerPropertyListComponent
import ae.mitevel.dari.features.properties.list.di.PropertyListModule

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Binds the properties layout to PropertiesListViewModel; selection behaviour is decided once per
 * view creation from the view model's open mode.
 */
class FragmentPropertiesList : BaseFragment<FragmentPropertiesBinding, PropertiesListViewModel>(R.layout.fragment_properties) {

    /**
     * Kept as a field because the click callbacks, the load-state listener and several observers
     * all configure or feed this one adapter.
     */
    val propertiesAdapter = PropertiesListAdapter()

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the Dagger component from a module that receives this fragment plus the core and
     * analytic components, then injects this fragment's fields.
     */
    override fun onInitDependencyInjection() {
        DaggerPropertyListComponent.builder()
            .propertyListModule(PropertyListModule(this))
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Informational hint shown in the info view, typed as INFO.
        val hintField = HintField(getString(R.string.info_properties), "", hintType = HintType.INFO)
        viewBinding.infoView.hintField = hintField

        // The layout manager must be set before the adapter is attached further down.
        viewBinding.RVProperties.layoutManager = LinearLayoutManager(viewBinding.RVProperties.context)

        // Exhaustive over the three open modes, e.g. PROPERTY_SELECTION_SINGLE gives SINGLE and
        // OPEN_DETAILS gives NONE, so the adapter shows no selection controls.
        val selectionMode = when (viewModel.openMode) {
            PROPERTY_SELECTION_MULTI -> PropertiesListAdapter.SelectionMode.MULTI
            PROPERTY_SELECTION_SINGLE -> PropertiesListAdapter.SelectionMode.SINGLE
            OPEN_DETAILS -> PropertiesListAdapter.SelectionMode.NONE
        }

        propertiesAdapter.selectionMode = selectionMode
        propertiesAdapter.propertySystemType = viewModel.selectedPropertySystemType
        // Marks the ids chosen earlier before any page arrives, so they appear checked when rows
        // bind.
        propertiesAdapter.selectAll(viewModel.preSelectedPropertiesIds)

        // Taps only navigate in OPEN_DETAILS mode; in either selection mode this listener does
        // nothing and selection goes through the selected and unselected listeners instead.
        propertiesAdapter.onPropertyClickListener = {
            if (viewModel.openMode == OPEN_DETAILS) {
                viewModel._event.value =
                    PropertiesListEvent.OpenPropertyDetails(
                        it.id,
                        viewModel.selectedPropertySystemType,
                        it.propertyType
                    )
            }
        }

        // Emitted in every mode, carrying the current selection ids, filters, service type,
        // application id and open mode so the building screen can continue the same selection; a
        // null buildingRegNum becomes an empty string.
        propertiesAdapter.onBuildingClickListener = {
            viewModel._event.value =
                PropertiesListEvent.OpenBuildingUnitSelectionDetails(
                    it,
                    it.id,
                    viewModel.selectedPropertySystemType,
                    it.buildingRegNum ?: "",
                    selectedPropertiesIds = viewModel.preSelectedPropertiesIds,
                    filters = viewModel.filters,
                    serviceType = viewModel.serviceType,
                    applicationId = viewModel.applicationId,
                    openMode = viewModel.openMode
                )
        }

        // Keeps the view model's list consistent with the mode. Single mode clears then adds, so
        // at most one entry remains, e.g. [5] then selecting 7 gives [7]. Multi mode adds only ids
        // not already present, e.g. [5] then selecting 5 stays [5].
        propertiesAdapter.onPropertySelectedListener = {
            val selectedProperties = viewModel.selectedProperties
            val propertyId = it.id

            if (viewModel.openMode == PROPERTY_SELECTION_SINGLE) {
                selectedProperties.clear()
                viewModel.addSelectedProperty(propertyId)
            } else if (viewModel.openMode == PROPERTY_SELECTION_MULTI) {
                if (selectedProperties.none { it.id == propertyId }) {
                    viewModel.addSelectedProperty(propertyId)
                }
            }
        }

        // Removes the first entry with the same id; if none matches, indexOfFirst gives -1 and
        // nothing is removed, but the count and view state are still refreshed.
        propertiesAdapter.onPropertyUnSelectedListener = {
            val selectedProperties = viewModel.selectedProperties
            val positionToRemove = selectedProperties.indexOfFirst { property ->
                property.id == it.id
            }

            if (positionToRemove >= 0) {
                selectedProperties.removeAt(positionToRemove)
            }

            viewModel.showSelectedCountAndUpdateViewState()
        }

        // Each load state switches the list, loader and empty view together, and any error is
        // shown as a popup.
        propertiesAdapter.listenToLoadingSate(viewLifecycleOwner.lifecycleScope) { loadState ->
            viewBinding.RVProperties.setVisible(loadState.isSuccess)
            viewBinding.showLoading = loadState.isLoading
            viewBinding.showEmpty = loadState.isEmpty
            loadState.error?.let { showError(it) }
        }
        // The footer adapter shows paging progress or errors after the last item, and the combined
        // adapter is what the RecyclerView holds.
        viewBinding.RVProperties.adapter = propertiesAdapter.withLoadStateFooter(
            PagingLoadStateAdapter()
        )

        // The order matters. Filters are cleared and the new system type is stored first.
        // FiltersApplied(0) then resets the filter indicator. The default property-type filter is
        // written for the new type only after that, so refreshResults queries with the cleared
        // filters plus that default. The tab id is cast, so tabs must carry PropertySystemType
        // ids.
        viewBinding.mainTabs.onTabClickedListener = {
            val id = it.id as PropertySystemType
            viewModel.filters.clearFilters()
            viewModel._propertySystemType.value = id
            viewModel.pushFiltersEffect(FiltersEffect.FiltersApplied(0))
            viewModel.filters.override(
                FilterConstants.Key.PROPERTY_TYPE,
                viewModel.getDefaultPropertySoftFilterSelection(id)
            )
            viewModel.refreshResults()
            viewModel.analytics.openPropertiesList(id)
        }

        viewBinding.setIsSelectionMode(viewModel.isSelectionMode)

        // In selection mode the toolbar back button dismisses the screen via the Dismiss event.
        if (viewModel.isSelectionMode) {
            viewBinding.toolbar.apply {
                // The close button is only shown when its icon could be loaded
                val closeDrawable = ContextCompat.getDrawable(context, R.drawable.ic_close)
                binding.closeBtnGroup.setVisible(closeDrawable != null)
                binding.closeImg.setImageDrawable(closeDrawable)
                onBackBtnClick = View.OnClickListener {
                    viewModel._event.value = PropertiesListEvent.Dismiss
                }
            }
        }

        // Clearing first leaves the container holding only the one slider each time the view is
        // set up.
        viewBinding.bannerView.removeAllViews()
        viewBinding.bannerView.addView(
            SliderBannerField("", listOf(BannerField(
                R.drawable.shory_banner,
                "",
                BannerType.SHORY
            ))).toView(requireContext()){
                // Only SHORY banners react; the event carries whether the app language is English,
                // and other banner types are ignored.
                when(it){
                    is BannerField -> {
                        when(it.bannerType){
                            BannerType.SHORY -> viewModel._event.value =
                                PropertiesListEvent.OpenShoryReferralLink(
                                    viewModel.keyValueDatabase.isEnglish()
                                )
                            else -> {}
                        }
                    }
                }
            }
        )

        // Routes one-off events to navigation. Filters pass through deepCopy and become arrays for
        // navigation arguments, and a null application id is sent as -1L.
        observe(viewModel.event) { event ->
            when (event) {
                is PropertiesListEvent.OpenPropertyDetails -> navigate(
                    FragmentPropertiesListDirections.actionFragmentPropertiesToFragmentPropertyDetails(
                        event.propertyId,
                        event.propertySystemType,
                        event.propertyType
                    )
                )

                is PropertiesListEvent.OpenFilters -> openMainFilterScreen(event.filters)
                is PropertiesListEvent.OpenBuildingDetails -> navigate(
                    FragmentPropertiesListDirections.actionFromListToBuilding(
                        propertyId = event.propertyId,
                        propertySystemType = event.propertySystemType,
                        buildingRegistrationNumber = event.buildingRegistrationNumber,
                        filters = event.filters.deepCopy().toTypedArray()
                    )
                )

                is PropertiesListEvent.OpenBuildingUnitSelectionDetails -> navigate(
                    FragmentPropertiesListDirections.fromListToBuildingUnitSelection(
                        property = event.property,
                        buildingRegistrationNumber = event.buildingRegistrationNumber,
                        propertySystemType = event.propertySystemType,
                        selectedPropertiesIds = event.selectedPropertiesIds.toLongArray(),
                        filters = event.filters.deepCopy().toTypedArray(),
                        openMode = event.openMode,
                        applicationId = event.applicationId ?: -1L,
                        serviceType = event.serviceType,
                        propertyId = event.propertyId
                    )
                )

                is PropertiesListEvent.Dismiss -> popBackStack()
                is PropertiesListEvent.OpenShoryReferralLink -> openShoryReferralLinkView(event.isEnglish)
                is PropertiesListEvent.OpenContactUs -> openContactUsView()
                is PropertiesListEvent.ShowPostValidationErrors -> navigate(
                    PropertiesValidationDirections.showPropertiesValidation(
                        event.validations
                    )
                )
            }
        }

        // The Next button follows selection emptiness. Both validating states share
        // showValidating, with the flag derived from which state arrived. A validation error ends
        // the validating look before showing the error, and any other state leaves the view
        // unchanged.
        observe(viewModel.state) { state ->
            when (state) {
                PropertiesListViewState.SelectionEmpty -> viewBinding.BtnNext.isEnabled = false
                PropertiesListViewState.SelectionNotEmpty -> viewBinding.BtnNext.isEnabled = true
                PropertiesListViewState.IsValidating, PropertiesListViewState.IsNotValidating -> showValidating(
                    state == PropertiesListViewState.IsValidating
                )

                is PropertiesListViewState.ValidatingError -> {
                    showValidating(false)
                    showError(state.error)
                }

                else -> {}
            }
        }

        // Rebuilds the tabs from the main filters, then reselects the stored system type; if no
        // tab has that id, the selection is left alone.
        observe(viewModel.mainFilters) { filters ->
            viewBinding.mainTabs.tabs = filters.map { TabData(it.id, it.name) }
            val selected = viewModel.selectedPropertySystemType
            propertiesAdapter.propertySystemType = selected
            viewBinding.mainTabs.tabs.find { it.id == selected }?.let { tab ->
                viewBinding.mainTabs.setSelection(tab)
            }
        }

        // Keeps the adapter's system type and the highlighted tab in step with the view model,
        // including changes made by tab clicks.
        observe(viewModel.propertySystemType) {
            propertiesAdapter.propertySystemType = it
            viewBinding.mainTabs.tabs.find { tab -> tab.id == it }?.let { tab ->
                viewBinding.mainTabs.setSelection(tab)
            }
        }

        val properties = viewModel.properties
        // collectLatest drops an unfinished submission when newer PagingData arrives, and the view
        // lifecycle scope stops collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            properties.collectLatest {
                propertiesAdapter.submitData(it.pagingData)
            }
        }
        // Scrolls the list back to the top when the properties flow refreshes.
        viewBinding.RVProperties.scrollToTopOnRefresh(viewLifecycleOwner, properties, null)

        val effects = viewModel.filterEffects
        viewLifecycleOwner.lifecycleScope.launch {
            // The toolbar's first action icon reflects the latest filter state; if the fragment
            // has no context, a null drawable is passed.
            effects.collectLatest {
                viewBinding.toolbar.action1Drawable(context?.let { ctx ->
                    ContextCompat.getDrawable(
                        ctx,
                        it.filtersStateIcon
                    )
                })
            }
        }
    }

    /**
     * While validating, the Next button is disabled, the loader is shown, the touch interceptor
     * blocks input and the list is dimmed to 0.6 alpha; passing false reverses each of these.
     */
    fun showValidating(isValidating: Boolean) {
        viewBinding.BtnNext.isEnabled = !isValidating
        viewBinding.showLoading = isValidating
        viewBinding.touchInterceptorView.setVisible(isValidating)
        viewBinding.RVProperties.alpha = if (isValidating) 0.6f else 1.0f
    }

}
