/*
 * Builds the update dialog's view model from the dialog's arguments.
 */
package ae.mitevel.dari.features.forceupdate.di

import ae.mitevel.dari.features.forceupdate.ForceUpdateDialogViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ForceUpdateViewModelFactory(private val module: ForceUpdateModule): ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Null arguments or an absent is_force_update key both yield false, the non-forced mode.
        val isForceUpdate = module.dialog.arguments?.getBoolean("is_force_update") ?: false
        return ForceUpdateDialogViewModel(isForceUpdate) as T
    }
}
