/*
 * Dagger module that holds the fragment whose arguments the view-model factory reads.
 */
package ae.mitevel.dari.commons.views.selectprimarycontact.di

import ae.mitevel.dari.commons.views.selectprimarycontact.SelectPrimaryContactFragment
import dagger.Module

@Module
class SelectContactModule(val fragment: SelectPrimaryContactFragment)
