/*
 * Feature-scoped Dagger component that injects the splash fragment, using SplashModule plus
 * bindings exported by the core and analytics components.
 */
package ae.mitevel.dari.features.splash.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.splash.FragmentSplash

import dagger.Component

@Component(
    modules = [SplashModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
@FeatureScope
interface SplashComponent {
    fun inject(fragment: FragmentSplash)
}
