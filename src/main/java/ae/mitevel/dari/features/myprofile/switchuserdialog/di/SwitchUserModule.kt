/*
 * Builds the switch-user view model from the dialog that owns the module. The dialog's arguments
 * supply the user and an optional tasks count, and the view model is scoped to the dialog.
 * Arguments must be set before injection, or the provider throws.
 */
package ae.mitevel.dari.features.myprofile.switchuserdialog.di

import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.remote.response.TasksCountResponse
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.features.myprofile.switchuserdialog.SwitchUserDialog
import ae.mitevel.dari.features.myprofile.switchuserdialog.SwitchUserViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class SwitchUserModule(val dialog: SwitchUserDialog) {
    @Provides
    fun provideViewModel(loginRepo: LoginRepo): SwitchUserViewModel {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // A missing "_user" argument throws, so the dialog cannot be injected without it.
                val user = dialog.arguments?.getParcelable<User>("_user")
                    ?: throw java.lang.Exception("User is null")
                // Unlike the user, a missing "_tasks" argument just passes null to the view model.
                val tasksCount = dialog.arguments?.getParcelable<TasksCountResponse>("_tasks")

                return SwitchUserViewModel(
                    user,
                    loginRepo,
                    ResourcesLoader(dialog.requireContext()),
                    tasksCount
                ) as T
            }
        }.let {
            // Because the provider is keyed to the dialog, a later call returns the existing view
            // model and the factory is not invoked again.
            ViewModelProvider(dialog, it)[SwitchUserViewModel::class.java]
        }
    }
}
