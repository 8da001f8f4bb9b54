/*
 * Gives VerifyingDialog its VerifyingDialogViewModel through a ViewModelProvider owned by the
 * dialog, so lookups and configuration changes reuse the instance held in the dialog's store.
 */
package ae.mitevel.dari.commons.views.dialog.verifying.di

import ae.mitevel.dari.commons.views.dialog.verifying.VerifyingDialog
import ae.mitevel.dari.commons.views.dialog.verifying.VerifyingDialogViewModel
import ae.mitevel.dari.core.di.scopes.FeatureScope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class VerifyingDialogModule(
    val dialog: VerifyingDialog
) {

    @FeatureScope
    @Provides
    fun provideViewModel(): VerifyingDialogViewModel =
        ViewModelProvider(dialog, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Reached only when the store holds no instance yet; modelClass is ignored, which
                // is why the cast is unchecked.
                return VerifyingDialogViewModel() as T
            }
        })[VerifyingDialogViewModel::class.java]

}
