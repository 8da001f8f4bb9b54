/*
 * Dagger component for the reset-password screen. It combines ResetPasswordModule with bindings
 * from CoreComponent under FeatureScope so it can inject FragmentResetPassword.
 */
package ae.mitevel.dari.features.login.resetpassword.password.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.login.resetpassword.password.FragmentResetPassword

import dagger.Component

@FeatureScope
@Component(modules = [ResetPasswordModule::class], dependencies = [CoreComponent::class])
interface ResetPasswordComponent {
    fun inject(fragment: FragmentResetPassword)
}
