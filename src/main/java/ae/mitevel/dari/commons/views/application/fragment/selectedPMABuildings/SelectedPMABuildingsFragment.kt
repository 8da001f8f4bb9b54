/*
 * Shows a paged list of buildings and turns taps and view-model effects into navigation.
 * onViewCreated sets up the recycler, attaches the adapter to the view model's paged buildings,
 * then starts collecting UI state and effects. A tap sends an action to the view model, which
 * answers through its effect stream with either a units screen to open or a dismissal. Both the
 * adapter's load states and the view model's uiState write the same showLoading flag, so whichever
 * changes last decides the spinner.
 */
package ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings

import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.views.PmaSelectedBuildingsNavigationDirections
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.adapter.SelectedBuildingReviewPagedAdapter
import ae.mitevel.dari.commons.views.adapter.toSelectedBuildingItemList
import ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings.di.DaggerSelectedPMABuildingsComponent
import ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings.di.SelectedPMABuildingsModule
import ae.mitevel.dari.commons.views.databinding.FragmentApplicationSelectedPmaBuildingsBinding
import ae.mitevel.dari.commons.views.loading.PagingLoadStateAdapter
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.listenToLoadingSate
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SelectedPMABuildingsFragment :
    BaseFragment<FragmentApplicationSelectedPmaBuildingsBinding, SelectedPMABuildingsViewModel>(R.layout.fragment_application_selected_pma_buildings) {

    /**
     * Created once per fragment instance, so it outlives the view; buildingsUi reassigns its click
     * listener each time a view is built.
     */
    val buildingAdapter = SelectedBuildingReviewPagedAdapter()

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds a component from a module holding this fragment plus the shared core component, then
     * injects this fragment's fields, including viewModel.
     */
    override fun onInitDependencyInjection() {
        DaggerSelectedPMABuildingsComponent.builder()
            .selectedPMABuildingsModule(SelectedPMABuildingsModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.propertyVR.apply {
            layoutManager = LinearLayoutManager(context)
            addDividerDecorator(R.drawable.divider)

        }
        // buildingsUi must run first so the adapter is attached before any state or effect
        // collection begins.
        buildingsUi()
        setUpLoading()
        effect()
    }

    private fun buildingsUi() {
        buildingAdapter.onBuildingClickListener = {
            viewModel.processAction(SelectedPMABuildingsAction.ShowSelectedUnits(it))
        }
        // The list is hidden unless the load succeeded; any load error is shown as a popup.
        buildingAdapter.listenToLoadingSate(viewLifecycleOwner.lifecycleScope) {
            viewBinding.propertyVR.setVisible(it.isSuccess)
            viewBinding.showLoading = it.isLoading
            it.error?.let { t -> showError(t) }
        }
        val footerAdapter = PagingLoadStateAdapter()
        // The footer shows loading or error rows after the last item while further pages load.
        viewBinding.propertyVR.adapter = buildingAdapter.withLoadStateFooter(footerAdapter)

        val buildings = viewModel.buildings
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when a newer PagingData arrives.
            buildings.collectLatest {
                // Each building is wrapped in a one-item list to reuse the list converter, and its
                // only item is kept; the Arabic check is read when each item is mapped.
                buildingAdapter.submitData(it.pagingData.map { building ->
                    listOf(building).toSelectedBuildingItemList(requireContext().isAr())
                        .first() })
            }
        }

    }

    private fun setUpLoading() {
        // launchWhenStarted suspends collection while the view is below STARTED, so errors are not
        // shown while stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collectLatest {
                viewBinding.showLoading = it.isLoading
                it.error?.let { t -> showError(t) }
            }
        }
    }

    private fun effect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.effect.collectLatest {
                when (it) {
                    is SelectedPMABuildingsEffect.OpenSelectedUnitsScreen -> {
                        // The units list becomes an array for the navigation argument.
                        navigate(
                            PmaSelectedBuildingsNavigationDirections.openPmaSelectedBuildingsDetails(
                                it.units.toTypedArray()
                            )
                        )
                    }
                    SelectedPMABuildingsEffect.Dismiss -> {
                        popBackStack()
                    }
                }
            }
        }
    }
}
