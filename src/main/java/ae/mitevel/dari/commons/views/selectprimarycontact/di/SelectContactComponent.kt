package ae.mitevel.dari.commons.views.selectprimarycontact.di

import ae.mitevel.dari.commons.views.selectprimarycontact.SelectPrimaryContactFragment
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import dagger.Component

@FeatureScope
@Component(modules = [SelectContactModule::class], dependencies = [CoreComponent::class])
interface SelectContactComponent {

    /**
     * Injection target for the fragment, from SelectContactModule and the core component.
     */
    fun inject(fragment: SelectPrimaryContactFragment)
}
