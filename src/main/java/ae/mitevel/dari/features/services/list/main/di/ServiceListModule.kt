/*
 * Supplies ServicesViewModel to the services list graph. The module keeps the fragment so that the
 * view model can be tied to that fragment's ViewModelStore, and so that the factory can read its
 * navigation arguments and saved state.
 */
package ae.mitevel.dari.features.services.list.main.di

import ae.mitevel.dari.commons.analytic.manager.services.ServicesAnalytics
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.services.list.main.FragmentServices
import ae.mitevel.dari.features.services.list.main.ServicesViewModel

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class ServiceListModule(val fragment: FragmentServices) {

    @Provides
    fun provideViewModel(
        serviceRepo: ServiceRepo,
        keyValueDatabase: KeyValueDatabase,
        analytics: ServicesAnalytics
    ): ServicesViewModel {
        // The module passes itself so the factory can reach the fragment later, when the view
        // model is actually built.
        val factory = ServiceListViewModelFactory(this, serviceRepo, keyValueDatabase, analytics)
        // ViewModelProvider returns the view model already held for this fragment if there is one,
        // so the factory runs only when none exists yet.
        return ViewModelProvider(fragment, factory)[ServicesViewModel::class.java]
    }

}
