/*
 * Dagger module that only carries the fragment instance and declares no providers.
 */
package ae.mitevel.dari.commons.views.application.fragment.editParty.di

import ae.mitevel.dari.commons.views.application.fragment.editParty.EditPartyFragment

import dagger.Module

@Module
class EditPartyModule(
    val fragment: EditPartyFragment
)
