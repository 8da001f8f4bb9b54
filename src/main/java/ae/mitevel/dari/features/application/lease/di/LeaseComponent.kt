package ae.mitevel.dari.features.application.lease.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.lease.LeaseFragment

import dagger.Component

/**
 * LeaseModule supplies the fragment's view model; the repos and analytics come from the core and
 * analytic components.
 */
@Component(
    modules = [LeaseModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
@FeatureScope
internal interface LeaseComponent {
    /**
     * Fills LeaseFragment's injected fields.
     */
    fun inject(fragment: LeaseFragment)
}
