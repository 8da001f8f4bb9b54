/*
 * Dagger component at feature scope for the broker registration screen. It takes repositories from
 * CoreComponent and AnalyticComponent, and inject fills the fragment's injectable members from
 * that graph.
 */
package ae.mitevel.dari.features.application.brokerregisterations.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.brokerregisterations.FragmentBrokerRegistration

import dagger.Component

@Component(
    modules = [BrokerRegistrationModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
@FeatureScope
interface BrokerRegistrationComponent {
    fun inject(fragment: FragmentBrokerRegistration)
}
