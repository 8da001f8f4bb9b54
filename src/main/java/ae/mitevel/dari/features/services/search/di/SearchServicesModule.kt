/*
 * Dagger module that holds the search fragment, which SearchViewModelFactory reads.
 */
package ae.mitevel.dari.features.services.search.di

import ae.mitevel.dari.features.services.search.FragmentServicesSearch
import dagger.Module

@Module
class SearchServicesModule (
    val fragment: FragmentServicesSearch
)
