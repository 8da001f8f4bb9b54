/*
 * Supplies the booking screen's view model through a `ViewModelProvider` tied to the fragment, so
 * an existing instance in the fragment's store is reused rather than rebuilt. A new model is built
 * from the repository plus the fragment's navigation arguments: application type, id, current step
 * and location.
 */
package ae.mitevel.dari.features.appointment.book.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.repos.appointment.AppointmentRepo
import ae.mitevel.dari.features.appointment.book.BookAppointmentViewModel
import ae.mitevel.dari.features.appointment.book.FragmentBookAppointment
import ae.mitevel.dari.features.appointment.book.FragmentBookAppointmentArgs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class BookAppointmentModule(val fragment: FragmentBookAppointment) {

    @FeatureScope
    @Provides
    fun provideViewModel(appointmentRepo: AppointmentRepo): BookAppointmentViewModel {
        // `create` runs only when the fragment's store holds no `BookAppointmentViewModel`;
        // otherwise the stored one is returned with the arguments it was first built with.
        return ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The arguments are read when `.value` is accessed, so the fragment must already
                // have its arguments here or the read throws.
                val arguments = fragment.navArgs<FragmentBookAppointmentArgs>()
                return BookAppointmentViewModel(
                    appointmentRepo,
                    arguments.value.applicationType,
                    arguments.value.applicationId,
                    arguments.value.currentApplicationStep,
                    arguments.value.location,
                ) as T
            }
        }).get(BookAppointmentViewModel::class.java)
    }
}
