/*
 * Gives the Dagger graph a view model for the appointment-confirmation fragment that the module is
 * built with. The graph supplies the appointment repo, task repo and key-value store, and
 * provideViewModel passes them into a ViewModelProvider owned by the fragment. If the fragment
 * already holds a ConfirmAppointmentViewModel, the provider returns it and the factory does not
 * run. The factory reads the fragment's context and navigation arguments, so the fragment must be
 * attached and have its arguments when the first instance is created.
 */
package ae.mitevel.dari.features.appointment.success.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.appointment.AppointmentRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.features.appointment.success.ConfirmAppointmentViewModel
import ae.mitevel.dari.features.appointment.success.FragmentConfirmAppointment
import ae.mitevel.dari.features.appointment.success.FragmentConfirmAppointmentArgs
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.Module
import dagger.Provides

@Module
class ConfirmAppointmentModule(val fragment: FragmentConfirmAppointment) {

    @FeatureScope
    @Provides
    fun provideViewModel(
        appointmentRepo: AppointmentRepo,
        keyValueDatabase: KeyValueDatabase,
        taskRepo: TaskRepo
    ): ConfirmAppointmentViewModel {
        return ViewModelProvider(
            fragment, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The navArgs delegate is lazy, so the arguments are parsed only when they are
                    // first read in the constructor call below.
                    val args by fragment.navArgs<FragmentConfirmAppointmentArgs>()
                    return ConfirmAppointmentViewModel(
                        appointmentRepo, taskRepo, keyValueDatabase, ResourcesLoader(
                            fragment.requireContext()
                        ),
                        ApplicationTypeKey.getType(args.applicationTypeKey.key),
                        args.applicationId,
                        args.currentApplicationStep,
                    ) as T
                }
            }
        )[ConfirmAppointmentViewModel::class.java]
    }

}
