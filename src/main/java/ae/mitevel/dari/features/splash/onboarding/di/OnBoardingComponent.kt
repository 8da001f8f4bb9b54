/*
 * Dagger component for the onboarding screen, scoped per feature, that draws shared bindings from
 * CoreComponent and injects FragmentOnBoarding.
 */
package ae.mitevel.dari.features.splash.onboarding.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.splash.onboarding.FragmentOnBoarding

import dagger.Component

@FeatureScope
@Component(modules = [OnBoardingModule::class], dependencies = [CoreComponent::class])
interface OnBoardingComponent {
    fun inject(fragment: FragmentOnBoarding)
}
