/*
 * Dagger component for email confirmation: it joins EmailConfirmationModule with the bindings from
 * CoreComponent to inject a FragmentEmailConfirmation.
 */
package ae.mitevel.dari.features.login.resetpassword.email.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.login.resetpassword.email.FragmentEmailConfirmation

import dagger.Component

@FeatureScope
@Component(modules = [EmailConfirmationModule::class], dependencies = [CoreComponent::class])
interface EmailConfirmationComponent {
    fun inject(fragment: FragmentEmailConfirmation)
}
