/*
 * Dagger component for a feature scope that takes bindings from CoreComponent and EmailModule and
 * injects them into a FragmentEmail.
 */
package ae.mitevel.dari.features.login.email.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.login.email.FragmentEmail
import dagger.Component

@FeatureScope
@Component(modules = [EmailModule::class], dependencies = [CoreComponent::class])
interface EmailComponent {
    fun inject(fragment: FragmentEmail)
}
