/*
 * Feature-scoped Dagger component that combines ServiceDetailModule with what CoreComponent
 * exposes and injects the result into FragmentServiceDetails.
 */
package ae.mitevel.dari.features.services.details.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.services.details.FragmentServiceDetails

import dagger.Component

@FeatureScope
@Component(modules = [ServiceDetailModule::class], dependencies = [CoreComponent::class])
interface ServiceDetailsComponent {
    fun inject(fragment: FragmentServiceDetails)
}
