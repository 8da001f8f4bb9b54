/*
 * Dagger component scoped to FeatureScope and built from CancelOrDraftDialogModule; the dialog
 * calls inject with itself to have its injectable fields filled.
 */
package ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftDialog
import dagger.Component

@FeatureScope
@Component(
    modules = [
        CancelOrDraftDialogModule::class
    ]
)
/**
 * Injects CancelOrDraftDialog with the view model that CancelOrDraftDialogModule provides.
 */
interface CancelOrDraftDialogComponent {

    fun inject(dialog: CancelOrDraftDialog)
}
