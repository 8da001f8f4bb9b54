package ae.mitevel.dari.features.application.approval.acknowledgementterminate.di

import ae.mitevel.dari.features.application.approval.acknowledgementterminate.TerminateContractAcknowledgementViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel factory that ignores the requested class. It always returns a new
 * TerminateContractAcknowledgementViewModel, cast to the caller's type.
 */
class TerminateContractAcknowledgementViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TerminateContractAcknowledgementViewModel() as T
    }

}
