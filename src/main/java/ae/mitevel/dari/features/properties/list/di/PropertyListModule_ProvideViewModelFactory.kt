/*
 * Adapts PropertyListModule.provideViewModel to Dagger's Factory interface. Each dependency
 * arrives as a Provider. get resolves all six in the order the module method declares them and
 * passes them to the module. It then rejects a null result before handing the view model back.
 */
package ae.mitevel.dari.features.properties.list.di

import ae.mitevel.dari.commons.analytic.manager.properties.PropertiesAnalytics
import ae.mitevel.dari.core.local.dao.ServiceDao
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.features.properties.list.PropertiesListViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class PropertyListModule_ProvideViewModelFactory(
  val module: PropertyListModule,
  val repoProvider: Provider<PropertyRepo>,
  val lookUpsRepoProvider: Provider<LookUpsRepo>,
  val userUseCasesProvider: Provider<UserUseCases>,
  val propertiesAnalyticsProvider: Provider<PropertiesAnalytics>,
  val serviceDaoProvider: Provider<ServiceDao>,
  val keyValueDatabaseProvider: Provider<KeyValueDatabase>
) : Factory<PropertiesListViewModel> {
  override fun get(): PropertiesListViewModel {
    // Provider.get runs on every call, so unscoped dependencies may yield fresh instances each
    // time this factory is asked.
    val viewModel = module.provideViewModel(repoProvider.get(), lookUpsRepoProvider.get(),
        userUseCasesProvider.get(), propertiesAnalyticsProvider.get(), serviceDaoProvider.get(),
        keyValueDatabaseProvider.get())
    // Throws NullPointerException if the module returns null, so callers never receive a null view
    // model.
    return Preconditions.checkNotNullFromProvides(viewModel)
  }
}
