package ae.mitevel.dari.features.login.eid.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.login.eid.FragmentEID
import dagger.Component

@FeatureScope
@Component
interface EIDComponent {
    /**
     * Dagger generates code that fills FragmentEID's fields through this scoped component, which
     * lists no modules.
     */
    fun inject(fragment: FragmentEID)
}
