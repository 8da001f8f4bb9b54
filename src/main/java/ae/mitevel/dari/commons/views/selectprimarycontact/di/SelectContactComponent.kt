package ae.mitevel.dari.commons.views.selectprimarycontact.di

import ae.mitevel.dari.commons.views.selectprimarycontact.SelectPrimaryContactFragment
import ae.mitevel.dari.core.di.scopes.FeatureScope
import dagger.Component

@FeatureScope
@Component
interface SelectContactComponent {

    /**
     * Injection target for the fragment. The component lists no modules.
     */
    fun inject(fragment: SelectPrimaryContactFragment)
}
