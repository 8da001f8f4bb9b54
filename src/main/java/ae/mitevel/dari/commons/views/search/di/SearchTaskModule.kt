/*
 * Dagger module with no provider methods; SearchTaskViewModelFactory reads the fragment it holds.
 */
package ae.mitevel.dari.commons.views.search.di

import ae.mitevel.dari.commons.views.search.FragmentSearchList
import dagger.Module

@Module
class SearchTaskModule(val fragment: FragmentSearchList) {
}
