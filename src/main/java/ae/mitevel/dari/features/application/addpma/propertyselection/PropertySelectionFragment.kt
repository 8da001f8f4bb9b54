/*
 * Shows a paged list of properties for the user to pick from, keeping the chosen ids in the view
 * model and mirroring them into the list adapter. The fragment observes three things from the view
 * model: events, filter effects and a unit-selection flag. Adapter callbacks either call the view
 * model directly or set its event value, and handleEvent then turns those events into navigation
 * or adapter updates. Paging load states decide whether the list, the loading state or the empty
 * view is shown. Both the back press and the next button hand control to submitAndDismiss instead
 * of leaving the screen directly.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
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
import ae.mitevel.dari.commons.views.utils.listenToLoadingSate
import ae.mitevel.dari.commons.views.utils.openMainFilterScreen
import ae.mitevel.dari.commons.views.utils.PagingLoadingState
import ae.mitevel.dari.commons.views.utils.scrollToTopOnRefresh
import ae.mitevel.dari.core.local.entity.filter.deepCopy
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.features.application.addpma.R
import ae.mitevel.dari.features.application.addpma.databinding.FragmentPropertyListSelectionBinding
import ae.mitevel.dari.features.application.addpma.propertyselection.di.DaggerPropertySelectionComponent
import ae.mitevel.dari.features.application.addpma.propertyselection.di.PropertySelectionModule

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PropertySelectionFragment :
    BaseFragment<FragmentPropertyListSelectionBinding, PropertySelectionViewModel>(
        R.layout.fragment_property_list_selection
    ) {
    /**
     * Held by the fragment rather than the view, so the same adapter and its selection state are
     * reused when the view is recreated.
     */
    private val propertiesAdapter = PropertiesListAdapter()

    /**
     * Enabled from the start, so every back press is intercepted and the view model decides what
     * happens next.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.submitAndDismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so the dispatcher stops calling it once
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // The module receives the fragment itself, and inject fills in the fragment's dependencies
        // from the core and analytic components.
        DaggerPropertySelectionComponent
            .builder()
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .propertySelectionModule(PropertySelectionModule(this))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleFilterEffect)
        observe(viewModel.isUnitSelectionLiveData, ::handleIsUnitSelection)

        // When properties is null nothing is collected, the adapter stays at zero items, and the
        // showEmptyView(null) call at the end shows the empty view.
        viewModel.properties?.also { properties ->
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels an unfinished submitData when a newer paging stream
                // arrives, so only the latest stream feeds the adapter; the first toUIModel
                // argument is true when the UI is not Arabic.
                properties.collectLatest {
                    propertiesAdapter.submitData(
                        it.pagingData.map { entity ->
                            entity.toUIModel(!requireContext().isAr(), false)
                        }
                    )
                }
            }
            viewBinding.RVProperties.scrollToTopOnRefresh(viewLifecycleOwner, properties, null)
        }

        viewBinding.RVProperties.run {
            layoutManager = LinearLayoutManager(context)
            propertiesAdapter.propertySystemType = viewModel.selectedPropertySystemType
            // Preselection must come before the validation loop below, so that failing ids end up
            // unselected. Example: selected ids 1 and 2 with errors {"2": e} leaves only 1
            // selected, and 2 carries e.
            propertiesAdapter.selectAll(viewModel.selectedProperties.map { it.id })

            // Validation error keys are strings and are converted to Long to match adapter ids; a
            // non-numeric key would throw here.
            viewModel.validationErrors.forEach {
                propertiesAdapter.unSelectId(it.key.toLong(), it.value)
            }

            // The registration number is stored on the view model first because BuildingDetails
            // reads it back from there. Only the selected properties from the same building are
            // passed on, along with the unit, PMA and user filters combined in that order.
            propertiesAdapter.onBuildingClickListener = { buildingDetails ->
                viewModel.selectedBuildingRegistrationNumber = buildingDetails.buildingRegNum

                viewModel._event.value =
                    PropertySelectionEvent.OpenBuildingDetails(
                        propertyId = buildingDetails.id,
                        buildingRegistrationNumber = buildingDetails.buildingRegNum.orEmpty(),
                        buildingDetails = BuildingDetails(
                            buildingRegistrationNumber = viewModel.selectedBuildingRegistrationNumber.orEmpty(),
                            buildingName = buildingDetails.buildingNumber.orEmpty(),
                            propertyUsage = buildingDetails.parentLandUseName.orEmpty(),
                            isVilla = buildingDetails.isVilla,
                        ),
                        selectedProperties = viewModel.selectedProperties.filter { selectedProperty ->
                            selectedProperty.buildingRegNum == buildingDetails.buildingRegNum
                        },
                        applicationID = viewModel.applicationId,
                        applicationType = viewModel.applicationType,
                        currentStepKey = viewModel.applicationCurrentStepKey,
                        filters = viewModel.unitConstFilters + (viewModel.pmaConstFilters + viewModel.filters),
                        propertySystemType = viewModel.selectedPropertySystemType,
                    )
            }
            // Launched in the view's lifecycle scope, so the work is cancelled if the view is
            // destroyed before it finishes.
            propertiesAdapter.onPropertySelectedListener = {
                viewLifecycleOwner.lifecycleScope.launch { addSelectedProperty(viewModel, it.id) }
            }

            propertiesAdapter.onPropertyUnSelectedListener = {
                viewLifecycleOwner.lifecycleScope.launch { viewModel.removeUnSelectedProperty(this, it.id) }
            }

            propertiesAdapter.onShowAllValidationErrors = {
                viewModel._event.value = PropertySelectionEvent.ShowValidationErrors(it)
            }

            // Wrapped with a footer that shows paging load and retry state below the items.
            adapter = propertiesAdapter
                .withLoadStateFooter(PagingLoadStateAdapter())

            propertiesAdapter.listenToLoadingSate(viewLifecycleOwner.lifecycleScope, ::handlePagingState)
        }
        // Seeds the binding from the current value, because the observer set up above may not have
        // delivered one yet.
        viewBinding.isUnitSelectionMode = viewModel._isUnitSelection.value == true
        viewBinding.BtnNext.setOnClickListener {
            viewModel.submitAndDismiss()
        }
        // No load state exists yet, so null is treated as empty and the view shows until paging
        // reports otherwise.
        showEmptyView(null)
    }

    fun showEmptyView(state: PagingLoadingState?)  {
        with(viewBinding.emptyView) {
            // Visible only when the adapter holds no items. For example, a state with isEmpty true
            // but itemCount 3 keeps the empty view hidden.
            root.setVisible((state == null || state.isEmpty) && propertiesAdapter.itemCount == 0)
            Log.e("PropertySelectionFragment", "state $state")
            Log.e("PropertySelectionFragment", "propertiesAdapter.itemCount ${propertiesAdapter.itemCount}L")
            // The title tells apart a user who already has saved properties from one with none
            // eligible.
            titleTV.setText(
                if (viewModel.initialProperties.isNotEmpty()) R.string.pma_saved
                else R.string.noEligibleProperty
            )
            // The bank advice text is used only for a BANK PMA with BankAndPMC parties where the
            // bank is not the initiator.
            descTV.setText(
                if (viewModel.run {
                        pmaType == PMAType.BANK && involvedParties == PMAInvolvedParties.BankAndPMC && !isBankInitiator
                    }) R.string.bankAdviseNoAction
                else R.string.no_data_to_display
            )

            // Visible only for BANK or INVESTMENT; the listener is set every time this method
            // runs, whether or not the button is visible.
            searchBtn.run {
                val pmaType = viewModel.pmaType
                setVisible(pmaType == PMAType.BANK || pmaType == PMAType.INVESTMENT)
                setOnClickListener {
                    viewModel._event.value =
                        PropertySelectionEvent.OpenFilters(viewModel.filters)
                }

            }
        }

    }

    private fun handleEvent(event: PropertySelectionEvent) {
        when (event) {
            is PropertySelectionEvent.OpenBuildingDetails -> navigate(
                PropertySelectionFragmentDirections.toPropertySelectionBuildingDetailsFragment(
                    propertyId = event.propertyId,
                    selectedProperties = event.selectedProperties.toTypedArray(),
                    applicationID = event.applicationID,
                    buildingRegistrationNumber = event.buildingRegistrationNumber,
                    applicationType = event.applicationType,
                    filters = event.filters.deepCopy().toTypedArray(),
                    currentStepKey = event.currentStepKey,
                    buildingDetails = event.buildingDetails,
                    propertySystemType = event.propertySystemType,
                    viewOnly = viewModel.viewOnly,
                )
            )

            is PropertySelectionEvent.SelectProperties -> {
                propertiesAdapter.selectAll(event.ids)
            }

            is PropertySelectionEvent.UnSelectProperty -> {
                propertiesAdapter.unSelectId(event.id, event.validationError)
                event.error?.let {
                    // Validation failures already appear on the unselected item, so only other
                    // causes get a popup.
                    if (it.errorCause !is PropertyValidationException) {
                        showError(it)
                    }
                }
            }

            is PropertySelectionEvent.OpenFilters -> this.openMainFilterScreen(
                event.filters,
                cleanPrevious = event.canClearAll
            )

            is PropertySelectionEvent.ShowValidationErrors -> {
                navigate(
                    PropertiesValidationDirections.showPropertiesValidation(
                        validations = event.errors
                    )
                )
            }

            PropertySelectionEvent.Dismiss -> popBackStack()
            // AddProperty and RemoveProperty are handled inside the view model.
            else -> {}
        }
    }

    private fun handleFilterEffect(effect: FiltersEffect) {
        // Shows the search icon when filters were applied as a search, otherwise the icon for the
        // current filter state; with no context the drawable is null.
        viewBinding.toolbar.action1Drawable(
            if (effect is FiltersEffect.FiltersApplied && effect.isSearch)
                context?.let { ContextCompat.getDrawable(it, R.drawable.ic_search_normal) }
            else context?.let { ContextCompat.getDrawable(it, effect.filtersStateIcon) }
        )
    }

    private fun handleIsUnitSelection(isUnitSelection: Boolean) {
        viewBinding.isViewOnly = viewModel.viewOnly
        viewBinding.isUnitSelectionMode = isUnitSelection
        // viewOnly takes precedence over the unit flag. For example, viewOnly false with
        // isUnitSelection true gives ADD_REMOVE, while viewOnly true gives NONE whatever the flag.
        propertiesAdapter.selectionMode =
            if (viewModel.viewOnly) PropertiesListAdapter.SelectionMode.NONE
            else if (isUnitSelection) PropertiesListAdapter.SelectionMode.ADD_REMOVE
            else PropertiesListAdapter.SelectionMode.SINGLE
    }

    private fun handlePagingState(state: PagingLoadingState) {
        // The list is shown only on success, so it is hidden while loading and on error; the empty
        // view is then recomputed, and any error is shown as a popup.
        viewBinding.RVProperties.setVisible(state.isSuccess)
        viewBinding.showLoading = state.isLoading
        viewBinding.showEmpty = state.isEmpty
        showEmptyView(state)
        state.error?.run { showError(this) }
    }
}
