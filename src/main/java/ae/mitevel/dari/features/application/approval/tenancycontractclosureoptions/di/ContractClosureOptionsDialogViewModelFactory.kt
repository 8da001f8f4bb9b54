/*
 * Factory whose create returns a new ContractClosureOptionsDialogViewModel cast to the requested
 * type T, whatever modelClass is passed; the view model takes no constructor arguments.
 */
package ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.di

import ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.ContractClosureOptionsDialogViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ContractClosureOptionsDialogViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (ContractClosureOptionsDialogViewModel() as T)

    }
}
