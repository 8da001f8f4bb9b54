package ae.mitevel.dari.features.login.unifiednumber.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.login.unifiednumber.FragmentUnifiedNumber
import dagger.Component

/**
 * Declares no modules or dependencies; it only injects into FragmentUnifiedNumber.
 */
@FeatureScope
@Component
interface UnifiedComponent {
    fun inject(fragment: FragmentUnifiedNumber)
}
