/*
 * A FeatureScope Dagger component built from RemoveDataConfirmationDialogModule;
 * RemoveDataConfirmationDialog builds it and passes itself to inject.
 */
package ae.mitevel.dari.features.application.base.dialog.removedialog.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.base.dialog.removedialog.RemoveDataConfirmationDialog
import dagger.Component

@FeatureScope
@Component(
    modules = [
        RemoveDataConfirmationDialogModule::class
    ]
)
interface RemoveDataConfirmationDialogComponent {

    fun inject(dialog: RemoveDataConfirmationDialog)
}
