/*
 * Supplies HappinessMetterDialog's view model from the dialog's own ViewModelStore, so requests
 * for the same dialog return the stored instance instead of building a new one.
 */
package ae.mitevel.dari.commons.views.dialog.happinesmetter.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.dialog.happinesmetter.HappinessMetterDialog
import ae.mitevel.dari.commons.views.dialog.happinesmetter.HappinessMetterDialogViewModel
import ae.mitevel.dari.core.di.scopes.FeatureScope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class HappinessMeterDialogModule(
    val dialog: HappinessMetterDialog
) {

    @FeatureScope
    @Provides
    fun provideViewModel(): HappinessMetterDialogViewModel =
        ViewModelProvider(dialog, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Runs only when the store is empty; requireContext throws IllegalStateException
                // if the dialog is not attached at that moment, so the view model must be
                // requested after attachment.
                return HappinessMetterDialogViewModel(ResourcesLoader(dialog.requireContext())) as T
            }
        })[HappinessMetterDialogViewModel::class.java]

}
