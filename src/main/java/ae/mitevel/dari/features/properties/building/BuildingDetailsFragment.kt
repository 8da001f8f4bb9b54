/*
 * Shows one building's title and location, plus a paged list of its units that sub-tabs can narrow
 * by filter. The fragment injects its dependencies through a Dagger component. In onViewCreated it
 * wires the list and adapter, turns tab clicks into filter updates, and observes the view model's
 * building, event, soft filter, state, count and paging streams. Unit clicks are written to the
 * view model's event stream, and the fragment's own observer of that stream navigates, so every
 * navigation goes through one path.
 */
package ae.mitevel.dari.features.properties.building

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.views.adapter.PropertiesListAdapter
import ae.mitevel.dari.commons.views.loading.PagingLoadStateAdapter
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.listenToLoadingSate
import ae.mitevel.dari.commons.views.utils.scrollToTopOnRefresh
import ae.mitevel.dari.core.local.entity.property.filter.PropertyFiltersData
import ae.mitevel.dari.features.properties.R
import ae.mitevel.dari.features.properties.building.di.BuildingDetailsModule
import ae.mitevel.dari.features.properties.building.di.DaggerBuildingDetailsComponent
import ae.mitevel.dari.features.properties.databinding.FragmentBuildingBinding

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BuildingDetailsFragment : BaseFragment<FragmentBuildingBinding, BuildingDetailsViewModel>(R.layout.fragment_building) {

    /**
     * Created once per fragment instance, so it outlives each view; the listener and system type
     * are set again on every onViewCreated.
     */
    private val propertiesAdapter = PropertiesListAdapter()

    override fun onInitDependencyInjection() {
        // Builds the component from the shared core component and a module holding this fragment,
        // then injects into this fragment.
        DaggerBuildingDetailsComponent.builder()
            .coreComponent(coreComponent)
            .buildingDetailsModule(BuildingDetailsModule(this))
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            unitsRV.layoutManager = LinearLayoutManager(unitsRV.context)
            // The same size is used for the gap between items and for the border around the list.
            val spacing = unitsRV.resources.getDimensionPixelSize(R.dimen.margin_small)
            unitsRV.setItemDecorationSpacing(
                itemSpacing = spacing,
                borderSpacing = spacing
            )
            // Rather than navigating directly, a click posts an OpenPropertyDetails event that the
            // event observer below handles.
            propertiesAdapter.onPropertyClickListener = { property ->
                this@BuildingDetailsFragment.viewModel._event.value = BuildingDetailsEvent.OpenPropertyDetails(
                    property.id, this@BuildingDetailsFragment.viewModel.propertySystemType, property.propertyType
                )
            }
            propertiesAdapter.propertySystemType = this@BuildingDetailsFragment.viewModel.propertySystemType
            // The list is shown only in the success state, the loading flag follows the loading
            // state, and any error is shown as a popup.
            propertiesAdapter.listenToLoadingSate(viewLifecycleOwner.lifecycleScope) {
                unitsRV.setVisible(it.isSuccess)
                showLoading = it.isLoading
                it.error?.let { error -> showError(error) }
            }
            // The footer shows the load state for pages appended at the end.
            unitsRV.adapter = propertiesAdapter.withLoadStateFooter(PagingLoadStateAdapter())
            subTabs.onTabClickedListener = {
                val id = it.id
                val parent = it.parentID
                val filter: Pair<Any, Any?>? = when {
                    // An id that is already a pair is used as the whole filter entry, key and
                    // value.
                    id is Pair<*, *> -> {
                        id as Pair<Any, Any?>
                    }

                    parent != null -> {
                        // A child tab becomes its parent key with a one-item list, e.g. parent
                        // "type" and id "villa" give Pair("type", listOf("villa")).
                        Pair(parent, listOf(id))
                    }

                    else -> {
                        // With no filter to override, the current filters are still applied again
                        // below.
                        null
                    }
                }
                if (filter != null) {
                    this@BuildingDetailsFragment.viewModel.overrideFilters(filter)
                }
                this@BuildingDetailsFragment.viewModel.onApplyFilter(
                    PropertyFiltersData(filters = this@BuildingDetailsFragment.viewModel.filters, selectedSystemType = this@BuildingDetailsFragment.viewModel.propertySystemType)
                )
            }

            observe(this@BuildingDetailsFragment.viewModel.building) {
                buildingTitleTV.text = getString(R.string.building_name, it.name)
                // Null parts are dropped and the rest are joined with the default ", " separator,
                // e.g. "A", null, "C", "12" gives "A, C, 12".
                locationTV.text = listOf(it.municipality, it.district, it.community, it.plotNumber).filterNotNull().joinToString { item -> item }
            }

            observe(this@BuildingDetailsFragment.viewModel.event) {
                // Dismiss is matched by equality, while OpenPropertyDetails is matched by type
                // because it carries data.
                if (it == BuildingDetailsEvent.Dismiss) {
                    popBackStack()
                } else if (it is BuildingDetailsEvent.OpenPropertyDetails) {
                    val propertySystemType = it.propertySystemType
                    val localPropertyType = it.propertyType
                    navigate(
                        BuildingDetailsFragmentDirections.actionFromBuildingDetailsToFragmentPropertyDetails(
                            it.propertyId, propertySystemType, localPropertyType
                        )
                    )
                }
            }
            observe(this@BuildingDetailsFragment.viewModel.softFilters) {
                subTabs.tabs = it
            }
            observe(this@BuildingDetailsFragment.viewModel.state) {
                // On failure the error is shown and the loading flag is cleared.
                if (it is BuildingDetailsViewState.Failed) {
                    showError(it.error)
                    showLoading = false
                }
            }
            observe(this@BuildingDetailsFragment.viewModel.totalCount) { count ->
                count?.let {
                    // The count picks the plural form and also fills the placeholder as text; a
                    // null count leaves the old text unchanged.
                    totalCountTV.text = resources.getQuantityString(R.plurals.properties_count, count, count.toString())
                }
            }

            val property = this@BuildingDetailsFragment.viewModel.properties
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels a pending submitData when new paging data arrives. Each
                // entity is mapped as it loads, with true as the first argument when the locale is
                // not Arabic.
                property.collectLatest { source ->
                    propertiesAdapter.submitData(source.pagingData.map { entity ->
                        entity.toUIModel(!requireContext().isAr(), false)
                    })
                }
            }
            // Scrolls the list back to the top when the property flow refreshes.
            unitsRV.scrollToTopOnRefresh(viewLifecycleOwner, property, null)
        }
    }
}
