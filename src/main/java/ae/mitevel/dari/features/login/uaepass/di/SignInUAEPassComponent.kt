/*
 * Dagger component for the UAE PASS sign-in feature: it takes repositories, storage and analytics
 * from CoreComponent and AnalyticComponent, and uses SignInUAEPassModule to build the ViewModel
 * for the fragment.
 */
package ae.mitevel.dari.features.login.uaepass.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.login.uaepass.FragmentSignInUAEPass

import dagger.Component

@FeatureScope
@Component(
    modules = [SignInUAEPassModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface SignInUAEPassComponent {
    fun inject(fragment: FragmentSignInUAEPass)
}
