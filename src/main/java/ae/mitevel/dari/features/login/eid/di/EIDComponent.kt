package ae.mitevel.dari.features.login.eid.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.login.eid.FragmentEID
import dagger.Component

@FeatureScope
@Component(modules = [EIDModule::class], dependencies = [CoreComponent::class])
interface EIDComponent {
    /**
     * Dagger generates code that fills FragmentEID's fields through this scoped component, from
     * EIDModule.
     */
    fun inject(fragment: FragmentEID)
}
