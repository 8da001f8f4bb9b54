/*
 * Supplies DownloadAndViewUnitDialogViewModel to Dagger through a ViewModelProvider owned by the
 * dialog, so the instance lives in the dialog's ViewModelStore; FeatureScope caches it for the
 * life of one component.
 */
package ae.mitevel.dari.commons.views.dialog.downloadandviewdialog.di

import ae.mitevel.dari.commons.views.dialog.downloadandviewdialog.DownloadAndViewUnitDialog
import ae.mitevel.dari.commons.views.dialog.downloadandviewdialog.DownloadAndViewUnitDialogViewModel
import ae.mitevel.dari.core.di.scopes.FeatureScope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class DownloadAndViewUnitDialogModule(val dialog: DownloadAndViewUnitDialog) {

    //Add viewModel to the dialog module
    @FeatureScope
    @Provides
    fun provideViewModel(): DownloadAndViewUnitDialogViewModel =
        ViewModelProvider(
            dialog,
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns this view model, so the
                // unchecked cast is right only for the class requested below.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return DownloadAndViewUnitDialogViewModel() as T
                }
            }
        )[DownloadAndViewUnitDialogViewModel::class.java]

}
