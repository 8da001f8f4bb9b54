/*
 * Declares the Dagger graph whose single entry point injects AddRepresentativeFragment.
 * CoreComponent must expose any binding that AddRepresentativeModule needs but does not provide
 * itself.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog.AddRepresentativeFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [AddRepresentativeModule::class],
    dependencies = [CoreComponent::class]
)
/**
 * This feature-scoped graph is built from AddRepresentativeModule and the core component.
 */
interface AddRepresentativeFragmentComponent {

    fun inject(fragment: AddRepresentativeFragment)
}
