/*
 * Dagger component, scoped to FeatureScope, that combines PaymentCardSelectionModule with the
 * bindings exposed by CoreComponent and injects them into the card-selection dialog.
 */
package ae.mitevel.dari.features.payment.dialog.cardselection.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.payment.dialog.cardselection.PaymentCardSelectionDialog
import dagger.Component

@FeatureScope
@Component(
    modules = [
        PaymentCardSelectionModule::class
    ],
    dependencies = [CoreComponent::class]
)
interface PaymentCardSelectionComponent {

    fun inject(target: PaymentCardSelectionDialog)

}
