/*
 * Supplies PropertyDetailsViewModel to Dagger. get pulls one instance from each provider and
 * passes them, with the module, to provideViewModel. That method asks a ViewModelProvider bound to
 * the module's fragment for the view model. The fragment's ViewModelStore keeps the instance, so
 * later calls return the same one until the store is cleared. PropertyDetailsViewModelFactory runs
 * only when no instance exists yet.
 */
package ae.mitevel.dari.features.properties.details.di

import ae.mitevel.dari.commons.analytic.manager.properties.PropertiesAnalytics
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.features.properties.details.PropertyDetailsViewModel

import androidx.lifecycle.ViewModelProvider

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class PropertyDetailsModule_ProvideViewModelFactory(
    val module: PropertyDetailsModule,
    val propertyRepoProvider: Provider<PropertyRepo>,
    val keyValueDatabaseProvider: Provider<KeyValueDatabase>,
    val applicationRepoProvider: Provider<ApplicationsRepo>,
    val serviceRepoProvider: Provider<ServiceRepo>,
    val propertiesAnalyticsProvider: Provider<PropertiesAnalytics>,
    val userUseCaseProvider: Provider<UserUseCases>,
) : Factory<PropertyDetailsViewModel> {
    /**
     * Every provider is resolved on each call, even when the fragment already holds a view model
     * and the new values go unused.
     */
    override fun get(): PropertyDetailsViewModel {
        return provideViewModel(
            module,
            propertyRepoProvider.get(), keyValueDatabaseProvider.get(), applicationRepoProvider.get(),serviceRepoProvider.get(),propertiesAnalyticsProvider.get(),userUseCaseProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun provideViewModel(
            module: PropertyDetailsModule,
            propertyRepo: PropertyRepo,
            keyValueDatabase: KeyValueDatabase,
            applicationRepo: ApplicationsRepo,
            serviceRepo: ServiceRepo,
            propertiesAnalytics: PropertiesAnalytics,
            userUseCase: UserUseCases
        ): PropertyDetailsViewModel {
            // Arguments are positional, and the factory takes serviceRepo before keyValueDatabase,
            // unlike this method's own parameter order.
            val viewModel = ViewModelProvider(module.fragment, PropertyDetailsViewModelFactory(module, propertyRepo, serviceRepo, keyValueDatabase, applicationRepo, propertiesAnalytics, userUseCase)).get(PropertyDetailsViewModel::class.java)
            // Throws NullPointerException if the provider ever yields null.
            return Preconditions.checkNotNullFromProvides(viewModel)
        }
    }
}
