/*
 * Declares the feature-scoped Dagger graph for the expiration screen, which sets
 * FragmentExpiration's injected members.
 */
package ae.mitevel.dari.features.login.expiration.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.login.expiration.FragmentExpiration
import dagger.Component

/**
 * Its bindings come from ExpirationModule and the core component.
 */
@FeatureScope
@Component(modules = [ExpirationModule::class], dependencies = [CoreComponent::class])
interface ExpirationComponent {
    /**
     * Injected fields of the fragment stay unset until this is called.
     */
    fun inject(expireFragment: FragmentExpiration)
}
