package ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftDialog
import dagger.Component

@FeatureScope
@Component(
    modules = [

    ]
)
/**
 * Injects CancelOrDraftDialog. It lists no modules, so the component supplies no extra bindings.
 */
interface CancelOrDraftDialogComponent {

    fun inject(dialog: CancelOrDraftDialog)
}
