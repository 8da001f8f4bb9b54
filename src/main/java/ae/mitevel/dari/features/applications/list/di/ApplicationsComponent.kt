/*
 * Dagger component that injects FragmentApplications under feature scope, using ApplicationsModule
 * plus bindings exposed by the core and analytics components.
 */
package ae.mitevel.dari.features.applications.list.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.applications.list.FragmentApplications

import dagger.Component

@FeatureScope
@Component(
    modules = [ApplicationsModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface ApplicationsComponent {
    fun inject(fragment: FragmentApplications)
}
