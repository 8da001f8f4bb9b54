/*
 * Carries the landing fragment, used as view model owner and context source.
 */
package ae.mitevel.dari.features.login.landing.di

import ae.mitevel.dari.features.login.landing.FragmentLanding
import dagger.Module

@Module
class LandingModule(
    val fragment: FragmentLanding
)
