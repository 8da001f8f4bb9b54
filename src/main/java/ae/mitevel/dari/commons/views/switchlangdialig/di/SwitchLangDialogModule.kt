/*
 * Supplies SwitchLangDialogViewModel for the dialog's component, obtained from a ViewModelProvider
 * bound to the dialog with a factory that builds the model directly.
 */
package ae.mitevel.dari.commons.views.switchlangdialig.di

import ae.mitevel.dari.commons.views.switchlangdialig.SwitchLangDialog
import ae.mitevel.dari.commons.views.switchlangdialig.SwitchLangDialogViewModel
import ae.mitevel.dari.core.di.scopes.FeatureScope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

/**
 * Provides the dialog's view model, kept in the dialog's ViewModelStore.
 */
@Module
internal class SwitchLangDialogModule(private val dialog: SwitchLangDialog) {

    /**
     * FeatureScope makes repeated requests within one component instance return the same object.
     */
    @FeatureScope
    @Provides
    fun provideViewModel(): SwitchLangDialogViewModel =
        ViewModelProvider(dialog, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass; the cast holds only because the provider is
                // asked for SwitchLangDialogViewModel.
                return SwitchLangDialogViewModel() as T
            }
        })[SwitchLangDialogViewModel::class.java]
}
