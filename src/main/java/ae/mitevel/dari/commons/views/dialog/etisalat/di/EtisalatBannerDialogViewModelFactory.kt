/*
 * A factory that builds a new EtisalatBannerDialogViewModel on every create call, whatever class
 * is asked for, and casts it to the requested type.
 */
package ae.mitevel.dari.commons.views.dialog.etisalat.di

import ae.mitevel.dari.commons.views.dialog.etisalat.EtisalatBannerDialogViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EtisalatBannerDialogViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EtisalatBannerDialogViewModel() as T

    }
}
