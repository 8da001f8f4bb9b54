/*
 * A ViewModel factory that disregards the requested class and always creates a fresh
 * RemoveDataConfirmationDialogViewModel, returned through an unchecked cast to the requested type.
 */
package ae.mitevel.dari.features.application.base.dialog.removedialog.di

import ae.mitevel.dari.features.application.base.dialog.removedialog.RemoveDataConfirmationDialogViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RemoveDataConfirmationDialogViewModelFactory    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RemoveDataConfirmationDialogViewModel() as T
    }
}
