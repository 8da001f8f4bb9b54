/*
 * Supplies the property list screen's view model to Dagger. The module keeps the fragment it was
 * built with. provideViewModel takes the repositories, use cases, analytics and storage from the
 * component graph and asks the fragment's ViewModelProvider for a PropertiesListViewModel.
 * PropertyListViewModelFactory builds one only when the fragment does not have one yet.
 */
package ae.mitevel.dari.features.properties.list.di

import ae.mitevel.dari.commons.analytic.manager.properties.PropertiesAnalytics
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.local.dao.ServiceDao
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.features.properties.list.FragmentPropertiesList
import ae.mitevel.dari.features.properties.list.PropertiesListViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

@Module
class PropertyListModule(
    val fragment: FragmentPropertiesList
) {
    /**
     * With FeatureScope, each component instance calls this at most once and reuses the result for
     * later injections.
     */
    @FeatureScope
    @Provides
    fun provideViewModel(
        repo: PropertyRepo,
        lookUpsRepo: LookUpsRepo,
        userUseCases: UserUseCases,
        propertiesAnalytics: PropertiesAnalytics,
        serviceDao: ServiceDao,
        keyValueDatabase: KeyValueDatabase
    ): PropertiesListViewModel {
        return ViewModelProvider(fragment, PropertyListViewModelFactory(this, repo, lookUpsRepo, userUseCases, propertiesAnalytics, serviceDao, keyValueDatabase)).get(PropertiesListViewModel::class.java)
    }
}
