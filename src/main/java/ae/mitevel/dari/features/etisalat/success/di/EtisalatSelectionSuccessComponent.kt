/*
 * Dagger component for the success screen that injects EtisalatSelectionSuccessFragment, built
 * from EtisalatSelectionSuccessModule and drawing further bindings from CoreComponent within
 * FeatureScope.
 */
package ae.mitevel.dari.features.etisalat.success.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.etisalat.success.EtisalatSelectionSuccessFragment

import dagger.Component

@FeatureScope
@Component(modules = [EtisalatSelectionSuccessModule::class], dependencies = [CoreComponent::class])
interface EtisalatSelectionSuccessComponent {
    fun inject(fragment: EtisalatSelectionSuccessFragment)
}
