/*
 * Dagger component in FeatureScope that injects an AcknowledgementDialog, using only
 * AcknowledgementDialogModule.
 */
package ae.mitevel.dari.commons.views.dialog.acknowledgement.di

import ae.mitevel.dari.commons.views.dialog.acknowledgement.AcknowledgementDialog
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(
    modules = [AcknowledgementDialogModule::class]
)
interface AcknowledgementDialogComponent {
    fun inject(acknowledgementDialog: AcknowledgementDialog)
}
