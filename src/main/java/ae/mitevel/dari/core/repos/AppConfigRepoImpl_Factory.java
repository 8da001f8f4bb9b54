/*
 * Builds AppConfigRepoImpl from seven collaborators: a key-value store, the DariDatabase, and five
 * remote data sources for configs, users, tasks, leasing and look-ups. The factory keeps only
 * providers and resolves all seven each time get runs, so it holds no repository and shares none
 * between calls. Any sharing comes from how the providers themselves are bound.
 */
package ae.mitevel.dari.core.repos;

import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.remote.datasource.ConfigsDataSource;
import ae.mitevel.dari.core.remote.datasource.LeasingDataSource;
import ae.mitevel.dari.core.remote.datasource.LookUpDataSource;
import ae.mitevel.dari.core.remote.datasource.TaskDataSource;
import ae.mitevel.dari.core.remote.datasource.UserDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppConfigRepoImpl_Factory implements Factory<AppConfigRepoImpl> {
  public final Provider<KeyValueDatabase> keyValueDatabaseProvider;

  public final Provider<ConfigsDataSource> remoteProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<DariDatabase> databaseProvider;

  public final Provider<TaskDataSource> tasksRemoteProvider;

  public final Provider<LeasingDataSource> leasingDataSourceProvider;

  public final Provider<LookUpDataSource> lookUpDataSourceProvider;

  // Only stores the providers; nothing is resolved until get, so making this factory opens no
  // database and builds no data source.
  public AppConfigRepoImpl_Factory(Provider<KeyValueDatabase> keyValueDatabaseProvider,
      Provider<ConfigsDataSource> remoteProvider,
      Provider<UserDataSource> userDataSourceProvider, Provider<DariDatabase> databaseProvider,
      Provider<TaskDataSource> tasksRemoteProvider,
      Provider<LeasingDataSource> leasingDataSourceProvider,
      Provider<LookUpDataSource> lookUpDataSourceProvider) {
    this.keyValueDatabaseProvider = keyValueDatabaseProvider;
    this.remoteProvider = remoteProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.databaseProvider = databaseProvider;
    this.tasksRemoteProvider = tasksRemoteProvider;
    this.leasingDataSourceProvider = leasingDataSourceProvider;
    this.lookUpDataSourceProvider = lookUpDataSourceProvider;
  }

  @Override
  public AppConfigRepoImpl get() {
    // Java evaluates these arguments left to right, so the providers run in the constructor's
    // parameter order. All seven types differ, so an order here that does not match the
    // constructor fails to compile rather than silently swapping values.
    return new AppConfigRepoImpl(keyValueDatabaseProvider.get(), remoteProvider.get(), userDataSourceProvider.get(), databaseProvider.get(), tasksRemoteProvider.get(), leasingDataSourceProvider.get(), lookUpDataSourceProvider.get());
  }
}
