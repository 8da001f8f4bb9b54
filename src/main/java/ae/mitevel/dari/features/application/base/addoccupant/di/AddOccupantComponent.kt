/*
 * Dagger component for the add-occupant screen: it takes bindings from CoreComponent and
 * AddOccupantModule, under the feature scope, and injects them into an AddOccupantFragment.
 */
package ae.mitevel.dari.features.application.base.addoccupant.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantFragment

import dagger.Component

@FeatureScope
@Component(modules = [AddOccupantModule::class], dependencies = [CoreComponent::class])
interface AddOccupantComponent {
     fun inject(fragment:AddOccupantFragment)
}
