/*
 * Feature-scoped Dagger component that builds its graph from EditPartyModule and injects an
 * EditPartyFragment.
 */
package ae.mitevel.dari.commons.views.application.fragment.editParty.di

import ae.mitevel.dari.commons.views.application.fragment.editParty.EditPartyFragment
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(modules = [EditPartyModule::class])
interface EditPartyComponent {
    fun inject(fragment: EditPartyFragment)
}
