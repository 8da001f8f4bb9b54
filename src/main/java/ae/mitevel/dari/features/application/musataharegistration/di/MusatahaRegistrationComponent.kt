/*
 * Declares the feature-scoped Dagger component that joins MusatahaRegistrationModule with the
 * CoreComponent and AnalyticComponent dependencies and fills the injectable members of a
 * MusatahaRegistrationFragment from those bindings.
 */
package ae.mitevel.dari.features.application.musataharegistration.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.musataharegistration.MusatahaRegistrationFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [MusatahaRegistrationModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface MusatahaRegistrationComponent {

    fun inject(fragment: MusatahaRegistrationFragment)
}
