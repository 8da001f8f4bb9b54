/*
 * Shows the main list of services in a RecyclerView and keeps it in step with a ServicesViewModel.
 * The fragment injects its dependencies, binds the view model into the layout, and then observes
 * four streams from the view model. Load state sets the loading and empty flags on the binding.
 * The service list goes to the adapter, and a selected service writes its name into the search
 * field. One-shot events pop the back stack or navigate to the search or sub-services screens. A
 * row tap passes the service to viewModel.selectService, and the screen changes only through the
 * observed streams.
 */
package ae.mitevel.dari.features.services.list.main

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.services.R
import ae.mitevel.dari.features.services.databinding.FragmentServicesBinding
import ae.mitevel.dari.features.services.list.ServiceEvent
import ae.mitevel.dari.features.services.list.ServiceViewState
import ae.mitevel.dari.features.services.list.ServicesAdapter
import ae.mitevel.dari.features.services.list.main.di.DaggerServiceListComponent
import ae.mitevel.dari.features.services.list.main.di.ServiceListModule

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

class FragmentServices :
    BaseFragment<FragmentServicesBinding, ServicesViewModel>(R.layout.fragment_services) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the Dagger component from a module that wraps this fragment together with the core
     * and analytics components, then injects this fragment's fields.
     */
    override fun onInitDependencyInjection() {
        DaggerServiceListComponent.builder()
            .serviceListModule(ServiceListModule(this))
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // handleMainServiceData casts RVMainServices.adapter to ServicesAdapter, so the adapter
        // assigned below must stay a ServicesAdapter for the list stream to work.
        observe(viewModel.state, ::handleViewState)
        observe(viewModel.mainServiceData, ::handleMainServiceData)
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.selectedService, ::handleSearchText)
        viewBinding.RVMainServices.apply {
            defaultConfigs()
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // Each row tap forwards the tapped item to selectService with null as the second
            // argument.
            adapter =
                ServicesAdapter { viewModel.selectService(it, null) }.apply { viewType = 0 }
        }
    }

    /**
     * Maps each state onto the two binding flags. Only Loading sets showLoading, and only
     * EmptyServices sets isEmpty. LoadingFailure shows the error popup and leaves both flags
     * false.
     */
    private fun handleViewState(state: ServiceViewState) {
        when (state) {
            is ServiceViewState.Loaded -> {
                viewBinding.isEmpty = false
                viewBinding.showLoading = false
            }

            is ServiceViewState.Loading -> {
                viewBinding.isEmpty = false
                viewBinding.showLoading = true
            }

            is ServiceViewState.EmptyServices -> {
                viewBinding.showLoading = false
                viewBinding.isEmpty = true
            }

            is ServiceViewState.LoadingFailure -> {
                showError(state.error)
                viewBinding.showLoading = false
                viewBinding.isEmpty = false
            }
        }
    }

    /**
     * Replaces the adapter's contents through submitList with whatever list the view model last
     * emitted.
     */
    private fun handleMainServiceData(mainServices: List<Service>) {
        (viewBinding.RVMainServices.adapter as ServicesAdapter).submitList(mainServices)
    }

    /**
     * Dismiss pops back. OpenSearchView turns the event's service list into an array for the
     * navigation argument. OpenSubServicesListScreen passes eight event fields in the order the
     * direction's parameters take. Any other event is ignored.
     */
    private fun handleEvent(event: ServiceEvent) {
        when (event) {
            ServiceEvent.Dismiss -> popBackStack()
            is ServiceEvent.OpenSearchView -> navigate(FragmentServicesDirections.actionFromServiceToSearchService(event.service.toTypedArray()))
            is ServiceEvent.OpenSubServicesListScreen -> {
                navigate(
                    FragmentServicesDirections.actionFromServicesToSubServices(
                        event.selectedPropertyId,
                        event.municipalityId,
                        event.contractId,
                        event.propertySystemType,
                        event.propertyType,
                        event.selectedServiceType,
                        event.subService,
                        event.selectedProjectId
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * A null service leaves the search field untouched. A service of type UNKNOWN clears the field
     * by setting null text, and any other type writes its serviceName.
     */
    private fun handleSearchText(service: Service?) {
        service?.let {
            viewBinding.searchView.setText(if (service.type != ServiceType.UNKNOWN) service.serviceName else null)
        }
    }

}
