/*
 * Supplies the locations view model to Dagger, tied to the fragment passed into the constructor.
 */
package ae.mitevel.dari.features.appointment.location.di

import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.appointment.AppointmentRepo
import ae.mitevel.dari.features.appointment.location.AppointmentLocationsViewModel
import ae.mitevel.dari.features.appointment.location.FragmentAppointmentLocations
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

@Module
class AppointmentLocationsModule(val fragment: FragmentAppointmentLocations) {

	@Provides
	fun provideViewModel(
		appointmentRepo: AppointmentRepo,
		keyValueDatabase: KeyValueDatabase
	): AppointmentLocationsViewModel {
		// ViewModelProvider keyed on the fragment returns the existing instance when there is one,
		// so the factory only runs the first time for that fragment.
		val viewModel = ViewModelProvider(fragment,
			AppointmentLocationsViewModelFactory(this, appointmentRepo, keyValueDatabase))
			.get(AppointmentLocationsViewModel::class.java)
		return viewModel
	}
}
