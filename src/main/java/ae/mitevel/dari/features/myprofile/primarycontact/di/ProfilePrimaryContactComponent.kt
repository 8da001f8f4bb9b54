/*
 * Dagger component for the primary-contact profile screen: it takes the ViewModel binding from
 * ProfilePrimaryContactModule and shared bindings from CoreComponent and AnalyticComponent, then
 * injects them into the fragment.
 */
package ae.mitevel.dari.features.myprofile.primarycontact.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.myprofile.primarycontact.ProfilePrimaryContactFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [ProfilePrimaryContactModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface ProfilePrimaryContactComponent {
    fun inject(profilePrimaryContactFragment: ProfilePrimaryContactFragment)
}
