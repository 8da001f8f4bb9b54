/*
 * Provides InfoDialog's view model through a ViewModelProvider scoped to the dialog; an instance
 * already in the dialog's store is returned, otherwise the factory creates one.
 */
package ae.mitevel.dari.commons.views.dialog.di

import ae.mitevel.dari.commons.views.dialog.InfoDialog
import ae.mitevel.dari.commons.views.dialog.InfoDialogViewModel
import ae.mitevel.dari.core.di.scopes.FeatureScope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class InfoDialogModule(
    val dialog: InfoDialog
) {

    //Add viewModel to the dialog module
    @FeatureScope
    @Provides
    fun provideViewModel(): InfoDialogViewModel =
        ViewModelProvider(dialog, object : ViewModelProvider.Factory {
            // The cast is unchecked and is correct only because the lookup below requests
            // InfoDialogViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return InfoDialogViewModel() as T
            }
        })[InfoDialogViewModel::class.java]

}
