package ae.mitevel.dari.features.home.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.home.ui.FragmentHome

import dagger.Component

@FeatureScope
@Component(
    modules = [HomeModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
/**
 * FragmentHome is the only injection target; its bindings come from HomeModule and the core and
 * analytic components.
 */
interface HomeComponent {
	fun inject(fragmentHome: FragmentHome)
}
