/*
 * ViewModelProvider factory that answers every request with a new
 * TerminateContractConfirmDialogViewModel, whatever class is asked for.
 */
package ae.mitevel.dari.features.application.approval.confirmterminate.di

import ae.mitevel.dari.features.application.approval.confirmterminate.TerminateContractConfirmDialogViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TerminateContractConfirmDialogViewModelFactory :
  ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // The cast is unchecked because create is generic in T, and modelClass is never consulted.
    @Suppress("UNCHECKED_CAST")
    return TerminateContractConfirmDialogViewModel() as T
  }
}
