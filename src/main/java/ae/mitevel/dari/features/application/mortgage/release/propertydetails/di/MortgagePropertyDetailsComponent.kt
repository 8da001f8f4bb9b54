/*
 * Dagger component for a single feature that builds the property details module on top of core
 * bindings and fills the fragment's injected fields.
 */
package ae.mitevel.dari.features.application.mortgage.release.propertydetails.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.mortgage.release.propertydetails.MortgagePropertyDetailsFragment
import dagger.Component

@FeatureScope
@Component(modules = [MortgagePropertyDetailsModule::class], dependencies = [CoreComponent::class])
interface MortgagePropertyDetailsComponent {
    fun inject(fragment: MortgagePropertyDetailsFragment)
}
