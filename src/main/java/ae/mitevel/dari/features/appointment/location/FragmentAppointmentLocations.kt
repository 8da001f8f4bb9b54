/*
 * Shows the appointment locations list and wires AppointmentLocationsViewModel into data binding
 * after Dagger injects it. It observes the view model's state to show errors, the filtered
 * location list to feed the adapter, and the event stream to navigate. Taps on a row and edits in
 * the search box are written straight back into the view model's _event and searchWord, closing
 * the loop.
 */
package ae.mitevel.dari.features.appointment.location

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.features.appointment.R
import ae.mitevel.dari.features.appointment.databinding.FragmentAppointmentLocationsBinding
import ae.mitevel.dari.features.appointment.location.di.AppointmentLocationsModule
import ae.mitevel.dari.features.appointment.location.di.DaggerAppointmentLocationsComponent

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FragmentAppointmentLocations :
    BaseFragment<FragmentAppointmentLocationsBinding, AppointmentLocationsViewModel>(R.layout.fragment_appointment_locations) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = this
    }

    /**
     * Builds the feature component from a module holding this fragment plus the app-wide core
     * component, then injects this fragment's fields.
     */
    override fun onInitDependencyInjection() {
        DaggerAppointmentLocationsComponent.builder()
            .appointmentLocationsModule(AppointmentLocationsModule(this))
            .coreComponent(coreComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.state, ::handleViewState)
        // First access here creates the lazy switchMap, so filtering runs only once this observer
        // is attached.
        observe(
            viewModel.appointmentLocationResponse,
            ::handleData
        )
        observe(viewModel.event, ::handleEvent)
        viewBinding.RVLocations.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            // A tapped row becomes an OpenMakeAppointmentScreen event carrying the view model's
            // workflow key, application ID and step along with the chosen location; handleEvent
            // then navigates.
            adapter = AppointmentLocationsAdapter { appointmentLocation ->
                viewModel._event.value = AppointmentLocationEvent.OpenMakeAppointmentScreen(
                    viewModel.applicationWorkflowKey,
                    viewModel.applicationID,
                    viewModel.currentApplicationStep,
                    appointmentLocation
                )
            }
        }
        // Every text change re-runs the filter over the loaded locations.
        viewBinding.searchView.onTextChange = { viewModel.searchWord.value = it }
    }

    private fun handleViewState(state: AppointmentLocationViewState) {
        when (state) {
            is AppointmentLocationViewState.LoadingFailure -> showError(state.error)
            // Loading and Loaded need no action in this method.
            AppointmentLocationViewState.Loading,
            AppointmentLocationViewState.Loaded -> Unit
        }
    }

    /**
     * The cast relies on the adapter set in onViewCreated; the list may be null before the first
     * successful load.
     */
    private fun handleData(locations: List<AppointmentLocation>?) {
        (viewBinding.RVLocations.adapter as AppointmentLocationsAdapter).submitList(
            locations
        )
    }

    private fun handleEvent(event: AppointmentLocationEvent) {
        when (event) {
            AppointmentLocationEvent.Dismiss -> popBackStack()
            is AppointmentLocationEvent.OpenMakeAppointmentScreen -> {
                // The generated direction takes the application ID before the type key, unlike the
                // event's constructor order.
                navigate(
                    FragmentAppointmentLocationsDirections.fromLocationToBookAppointment(
                        event.applicationID,
                        event.applicationTypeKey,
                        event.currentApplicationStep,
                        event.appointmentLocation
                    )
                )
            }
            else -> Unit
        }
    }
}
