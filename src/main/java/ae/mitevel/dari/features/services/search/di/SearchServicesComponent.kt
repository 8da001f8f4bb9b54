/*
 * Dagger component for the services search screen; it takes shared bindings from CoreComponent,
 * keeps FeatureScope bindings and injects FragmentServicesSearch.
 */
package ae.mitevel.dari.features.services.search.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.services.search.FragmentServicesSearch
import dagger.Component

@Component(modules = [SearchServicesModule::class], dependencies = [CoreComponent::class])
@FeatureScope
interface SearchServicesComponent {
    fun inject(fragmentServicesSearch: FragmentServicesSearch)
}
