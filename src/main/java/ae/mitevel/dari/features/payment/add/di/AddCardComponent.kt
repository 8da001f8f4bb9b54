/*
 * Dagger component in FeatureScope that injects AddCardFragment. It takes its own bindings from
 * AddCardModule and its remaining dependencies from CoreComponent.
 */
package ae.mitevel.dari.features.payment.add.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.payment.add.AddCardFragment

import dagger.Component

@Component(modules = [AddCardModule::class], dependencies = [CoreComponent::class])
@FeatureScope
interface AddCardComponent {
    fun inject(fragment: AddCardFragment)
}
