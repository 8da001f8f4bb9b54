/*
 * Dagger component for the landing screen, in feature scope, built from LandingModule plus the
 * core and analytic components, that injects into FragmentLanding.
 */
package ae.mitevel.dari.features.login.landing.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.login.landing.FragmentLanding
import dagger.Component

@FeatureScope
@Component(
    modules = [LandingModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface LandingComponent {
    fun inject(fragmentLanding: FragmentLanding)
}
