/*
 * Shows an application's buildings or units in one list, choosing paged loading or a plain list by
 * the view model's isBuilding flag. Dagger injects the list adapter. onViewCreated may wire it for
 * navigation and paging before setting it on the RecyclerView. The adapter's load states and the
 * view model's state stream both set the spinner and list visibility, and view model events can
 * close the screen. The adapter field is lateinit, so injection must fill it before onViewCreated
 * reads it.
 */
package ae.mitevel.dari.features.applications.applicationbuilding

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.loading.PagingLoadStateAdapter
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.listenToLoadingSate
import ae.mitevel.dari.features.applications.applicationbuilding.databinding.FragmentApplicationBuildingsBinding
import ae.mitevel.dari.features.applications.applicationbuilding.di.ApplicationPropertyModule
import ae.mitevel.dari.features.applications.applicationbuilding.di.DaggerApplicationPropertyComponent

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.paging.map
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FragmentApplicationProperty :
	BaseFragment<FragmentApplicationBuildingsBinding, ApplicationPropertyViewModel>(R.layout.fragment_application_buildings) {

	/**
	 * Holds a building or unit adapter. For buildings, onViewCreated replaces it with the
	 * ConcatAdapter that withLoadStateFooter returns, so later code unwraps the first child to
	 * reach the building adapter again.
	 */
	@Inject
	lateinit var fragmentAdapter: RecyclerView.Adapter<*>

	override fun onInitDataBinding() {
		viewBinding.viewModel = viewModel
	}

	override fun onInitDependencyInjection() {
		DaggerApplicationPropertyComponent.builder()
			.applicationPropertyModule(ApplicationPropertyModule(this))
			.coreComponent(coreComponent)
			.analyticComponent(analyticComponent)
			.build()
			.inject(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewBinding.propertyVR.apply {
			layoutManager = LinearLayoutManager(context)
			(fragmentAdapter as? ApplicationBuildingAdapter)?.let { adapter ->
				adapter.onPropertyClick = {
					navigate(
						FragmentApplicationPropertyDirections.actionApplicationBuildingToUnitDetails(
							viewModel.applicationType,
							viewModel.applicationId,
							viewModel.contractId,
							it,
						)
					)
				}
				// These load states set the same spinner and list visibility as the view model
				// state below, so whichever updates last decides what shows.
				adapter.listenToLoadingSate(viewLifecycleOwner.lifecycleScope) {
					viewBinding.propertyVR.setVisible(it.isSuccess)
					viewBinding.showLoading = it.isLoading
					it.error?.let { showError(it) }
				}
				// This must come before the adapter is set two lines down, or the list would show
				// without the footer.
				fragmentAdapter = adapter.withLoadStateFooter(PagingLoadStateAdapter())
			}
			adapter = fragmentAdapter
			addDividerDecorator(R.drawable.divider_gray_line)
		}
		observe(viewModel.event) {
			when (it) {
				// Any other event is ignored.
				ApplicationPropertyEvent.Dismiss -> popBackStack()
				else -> Unit
			}
		}

		observe(viewModel.state) {
			when (it) {
				ApplicationPropertyViewState.Loading -> {
					viewBinding.propertyVR.setVisible(false)
					viewBinding.showLoading = true

				}

				ApplicationPropertyViewState.SuccessResult -> {
					viewBinding.propertyVR.setVisible(true)
					viewBinding.showLoading = false
				}

				is ApplicationPropertyViewState.Failure -> {
					// A failure shows the error, then hides both the spinner and the list.
					showError(it.error)
					viewBinding.showLoading = false
					viewBinding.propertyVR.setVisible(false)
				}
			}
		}
		// Buildings come as paged data, units as a plain list
		if (viewModel.isBuilding) {
			viewLifecycleOwner.lifecycleScope.launch {
				// collectLatest drops an unfinished submission when newer paging data arrives.
				// Each item is mapped to its UI form before going to the ConcatAdapter's first
				// child.
				viewModel.buildings.collectLatest { data ->
					((fragmentAdapter as? ConcatAdapter)?.adapters?.firstOrNull() as? ApplicationBuildingAdapter)?.submitData(data.pagingData.map {
						it.toUI(
							resourcesLoader = viewModel.resourcesLoader,
							isBuilding = true
						)
					})
				}
			}
		} else {
			// Units reach the list only when the injected adapter is an ApplicationUnitAdapter.
			observe(viewModel.buildingUnits) {
				(fragmentAdapter as? ApplicationUnitAdapter)?.submitList(it)
			}
		}
	}
}
