/*
 * Gives ConfirmDialog its ConfirmDialogViewModel through a ViewModelProvider owned by the dialog,
 * so repeated lookups and configuration changes reuse the instance in the dialog's store.
 */
package ae.mitevel.dari.commons.views.dialog.confirm.di

import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialog
import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialogViewModel
import ae.mitevel.dari.core.di.scopes.FeatureScope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class ConfirmDialogModule(
    val dialog: ConfirmDialog
) {

    @FeatureScope
    @Provides
    fun provideViewModel(): ConfirmDialogViewModel =
        ViewModelProvider(dialog, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory runs only when the dialog's store has no ConfirmDialogViewModel yet;
                // it ignores modelClass, hence the unchecked cast.
                return ConfirmDialogViewModel() as T
            }
        })[ConfirmDialogViewModel::class.java]

}
