/*
 * Factory for the cancel-application dialog's view model; create ignores the requested class and
 * returns a new CancelApplicationDialogViewModel on each call.
 */
package ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.di

import ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.CancelApplicationDialogViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CancelApplicationDialogViewModelFactory : ViewModelProvider.Factory {
    
    override fun <T: ViewModel>create(modelClass : Class<T>): T {
        return CancelApplicationDialogViewModel() as T
    }
}
