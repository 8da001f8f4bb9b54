/*
 * Dagger component that, in the feature scope and using CoreComponent's bindings plus
 * AddBuyerModule, fills the injected members of an AddBuyerFragment.
 */
package ae.mitevel.dari.features.application.base.addbuyer.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.base.addbuyer.AddBuyerFragment
import dagger.Component

@FeatureScope
@Component(modules = [AddBuyerModule::class], dependencies = [CoreComponent::class])
interface AddBuyerComponent {
    fun inject(fragment: AddBuyerFragment)
}
