package ae.mitevel.dari.features.home.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.home.ui.FragmentHome

import dagger.Component

@FeatureScope
@Component(
    modules = [HomeModule::class],
)
/**
 * FragmentHome is the only injection target; its bindings come from HomeModule.
 */
interface HomeComponent {
	fun inject(fragmentHome: FragmentHome)
}
