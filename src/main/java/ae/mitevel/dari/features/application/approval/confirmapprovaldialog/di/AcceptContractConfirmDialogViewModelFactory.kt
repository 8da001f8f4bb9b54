/*
 * Factory that ViewModelProvider calls to build the dialog's view model, which needs no
 * constructor arguments.
 */
package ae.mitevel.dari.features.application.approval.confirmapprovaldialog.di

import ae.mitevel.dari.features.application.approval.confirmapprovaldialog.AcceptContractConfirmDialogViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AcceptContractConfirmDialogViewModelFactory :ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Makes a new instance on each call, and ViewModelProvider keeps it in its store for later
        // requests.
        return AcceptContractConfirmDialogViewModel() as T
    }
}
