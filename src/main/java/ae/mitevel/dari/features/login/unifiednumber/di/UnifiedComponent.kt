package ae.mitevel.dari.features.login.unifiednumber.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.login.unifiednumber.FragmentUnifiedNumber
import dagger.Component

/**
 * Built from UnifiedModule and the core component; it only injects into FragmentUnifiedNumber.
 */
@FeatureScope
@Component(modules = [UnifiedModule::class], dependencies = [CoreComponent::class])
interface UnifiedComponent {
    fun inject(fragment: FragmentUnifiedNumber)
}
