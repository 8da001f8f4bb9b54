/*
 * Dagger component in feature scope that takes dependencies exposed by CoreComponent and bindings
 * from AddPartyModule to inject an AddPartyFragment.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty.di

import ae.mitevel.dari.commons.views.application.fragment.addParty.AddPartyFragment
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(modules = [AddPartyModule::class], dependencies = [CoreComponent::class])
interface AddPartyComponent {
    fun inject(fragment: AddPartyFragment)
}
