/*
 * Declares a feature-scoped Dagger component that combines CoreComponent and AddContactModule to
 * inject AddPrimaryContactFragment.
 */
package ae.mitevel.dari.commons.views.addprimarycontact.di

import ae.mitevel.dari.commons.views.addprimarycontact.AddPrimaryContactFragment
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(modules = [AddContactModule::class], dependencies = [CoreComponent::class])
interface AddContactComponent {
    fun inject(fragment: AddPrimaryContactFragment)
}
