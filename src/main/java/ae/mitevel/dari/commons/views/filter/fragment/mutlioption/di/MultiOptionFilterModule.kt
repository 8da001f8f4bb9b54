/*
 * Dagger module holding the fragment that the view model factory reads its arguments from.
 */
package ae.mitevel.dari.commons.views.filter.fragment.mutlioption.di

import ae.mitevel.dari.commons.views.filter.fragment.mutlioption.MultiOptionFilterFragment

import dagger.Module

@Module
class MultiOptionFilterModule(val fragment: MultiOptionFilterFragment) {

}
