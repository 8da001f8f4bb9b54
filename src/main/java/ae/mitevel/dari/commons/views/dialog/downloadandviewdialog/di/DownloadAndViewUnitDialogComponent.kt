/*
 * Dagger component for DownloadAndViewUnitDialog: each built component holds one FeatureScope
 * graph, from which inject fills the dialog's injected fields.
 */
package ae.mitevel.dari.commons.views.dialog.downloadandviewdialog.di

import ae.mitevel.dari.commons.views.dialog.downloadandviewdialog.DownloadAndViewUnitDialog
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(
    modules = [DownloadAndViewUnitDialogModule::class]
)
interface DownloadAndViewUnitDialogComponent {
    fun inject(downloadAndViewUnitDialog: DownloadAndViewUnitDialog)
}
