/*
 * Dagger component in feature scope that takes bindings from CoreComponent and
 * RemoveCardDialogModule and injects them into a RemoveCardDialog.
 */
package ae.mitevel.dari.features.payment.dialog.removecard.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.payment.dialog.removecard.RemoveCardDialog
import dagger.Component

@FeatureScope
@Component(modules = [RemoveCardDialogModule::class], dependencies = [CoreComponent::class])
interface RemoveCardDialogComponent {
    fun inject(injectInto: RemoveCardDialog)
}
