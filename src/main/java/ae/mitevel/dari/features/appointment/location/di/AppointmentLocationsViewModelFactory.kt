/*
 * ViewModelProvider factory that builds the locations view model from the injected repo and
 * key-value store plus the fragment's navigation arguments.
 */
package ae.mitevel.dari.features.appointment.location.di

import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.appointment.AppointmentRepo
import ae.mitevel.dari.features.appointment.location.AppointmentLocationsViewModel
import ae.mitevel.dari.features.appointment.location.FragmentAppointmentLocationsArgs
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class AppointmentLocationsViewModelFactory(private val module: AppointmentLocationsModule,
	private val appointmentRepo: AppointmentRepo,
	private val keyValueDatabase: KeyValueDatabase
) : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// navArgs is a lazy delegate, so the fragment's arguments Bundle is parsed only on first
		// read, inside create, and must be set by then.
		val navArgs by module.fragment.navArgs<FragmentAppointmentLocationsArgs>()
		val viewModel = AppointmentLocationsViewModel(appointmentRepo,
			keyValueDatabase,
			ApplicationTypeKey.getType(navArgs.applicationTypeKey.key),
			navArgs.applicationId,
			navArgs.currentApplicationStep)
		// The unchecked cast assumes modelClass is AppointmentLocationsViewModel, the only class
		// AppointmentLocationsModule requests.
		return viewModel as T
	}
}
