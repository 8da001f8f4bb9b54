/*
 * A ViewModel factory that ignores the requested class and always returns a new
 * CancelOrDraftViewModel, cast unchecked to whatever type was asked for.
 */
package ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.di

import ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CancelOrDraftViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CancelOrDraftViewModel() as T
    }
}
