/*
 * Supplies ApplicationPropertyRepoImpl to Dagger from a property DAO, a remote property data
 * source and the whole database, each behind a provider. Construction just keeps the providers;
 * get() resolves all three and hands them over in constructor order.
 */
package ae.mitevel.dari.core.repos.applicationproperties;

import ae.mitevel.dari.core.local.dao.ApplicationPropertyDao;
import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.remote.datasource.PropertyDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationPropertyRepoImpl_Factory implements Factory<ApplicationPropertyRepoImpl> {
  public final Provider<ApplicationPropertyDao> applicationPropertyDaoProvider;

  public final Provider<PropertyDataSource> propertyDataSourceProvider;

  public final Provider<DariDatabase> databaseProvider;

  /**
   * The parameter order here fixes which provider feeds which repository argument in get().
   */
  public ApplicationPropertyRepoImpl_Factory(
      Provider<ApplicationPropertyDao> applicationPropertyDaoProvider,
      Provider<PropertyDataSource> propertyDataSourceProvider,
      Provider<DariDatabase> databaseProvider) {
    this.applicationPropertyDaoProvider = applicationPropertyDaoProvider;
    this.propertyDataSourceProvider = propertyDataSourceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ApplicationPropertyRepoImpl get() {
    // Each call builds a new repository; whether the DAO or database instance is shared between
    // calls depends on how their providers are bound.
    return new ApplicationPropertyRepoImpl(applicationPropertyDaoProvider.get(), propertyDataSourceProvider.get(), databaseProvider.get());
  }
}
