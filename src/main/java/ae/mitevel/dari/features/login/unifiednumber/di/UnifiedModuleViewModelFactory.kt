/*
 * ViewModel factory that ignores the requested class and always builds a new
 * UnifiedNumberViewModel.
 */
package ae.mitevel.dari.features.login.unifiednumber.di

import ae.mitevel.dari.features.login.unifiednumber.UnifiedNumberViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class UnifiedModuleViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so any other requested class fails only where the result is used.
        return UnifiedNumberViewModel() as T
    }
}
