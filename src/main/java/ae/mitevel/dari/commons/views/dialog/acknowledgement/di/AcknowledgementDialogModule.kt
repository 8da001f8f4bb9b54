/*
 * Supplies the acknowledgement dialog's view model, scoped to the dialog, through Dagger.
 */
package ae.mitevel.dari.commons.views.dialog.acknowledgement.di

import ae.mitevel.dari.commons.views.dialog.acknowledgement.AcknowledgementDialog
import ae.mitevel.dari.commons.views.dialog.acknowledgement.AcknowledgementDialogViewModel
import ae.mitevel.dari.core.di.scopes.FeatureScope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class AcknowledgementDialogModule(
    val dialog: AcknowledgementDialog
) {

    @FeatureScope
    @Provides
    fun provideViewModel(): AcknowledgementDialogViewModel =
        ViewModelProvider(dialog, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always builds AcknowledgementDialogViewModel.
                return AcknowledgementDialogViewModel() as T
            }
        })[AcknowledgementDialogViewModel::class.java]

}
