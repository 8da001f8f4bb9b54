package ae.mitevel.dari.features.login.expiration.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.login.expiration.FragmentExpiration
import dagger.Component

/**
 * This component declares no modules or dependencies.
 */
@FeatureScope
@Component
interface ExpirationComponent {
    /**
     * Fills the fragment's injected fields.
     */
    fun inject(expireFragment: FragmentExpiration)
}
