/*
 * Supplies the deactivate-employee dialog's view model to Dagger through a ViewModelProvider owned
 * by the dialog, so the instance lives in that dialog's ViewModelStore.
 */
package ae.mitevel.dari.commons.views.dialog.deactivateemployee.di

import ae.mitevel.dari.commons.views.dialog.deactivateemployee.DeactivateEmployeeDialog
import ae.mitevel.dari.commons.views.dialog.deactivateemployee.DeactivateEmployeeViewModel
import ae.mitevel.dari.core.di.scopes.FeatureScope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class DeactivateEmployeeDialogModule(val dialog: DeactivateEmployeeDialog) {

    //Add viewModel to the dialog module
    @FeatureScope
    @Provides
    fun provideViewModel(): DeactivateEmployeeViewModel =
        ViewModelProvider(dialog, object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds this view model; the cast holds
            // only because the provider requests exactly this class.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return DeactivateEmployeeViewModel() as T
            }
        })[DeactivateEmployeeViewModel::class.java]

}
