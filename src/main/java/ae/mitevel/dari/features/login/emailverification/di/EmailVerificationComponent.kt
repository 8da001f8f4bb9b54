/*
 * Dagger component at feature scope that takes bindings from CoreComponent and
 * EmailVerificationModule and injects them into FragmentEmailVerification.
 */
package ae.mitevel.dari.features.login.emailverification.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.login.emailverification.FragmentEmailVerification
import dagger.Component

@FeatureScope
@Component(modules = [EmailVerificationModule::class], dependencies = [CoreComponent::class])
interface EmailVerificationComponent {
    fun inject(emailVerificationFragment: FragmentEmailVerification)
}
