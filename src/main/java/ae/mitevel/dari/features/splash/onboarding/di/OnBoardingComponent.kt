package ae.mitevel.dari.features.splash.onboarding.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.splash.onboarding.FragmentOnBoarding

import dagger.Component

@FeatureScope
@Component
interface OnBoardingComponent {
    /**
     * Fills the injected members of the given onboarding fragment.
     */
    fun inject(fragment: FragmentOnBoarding)
}
