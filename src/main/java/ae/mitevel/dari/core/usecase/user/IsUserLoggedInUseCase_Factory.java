/*
 * Produces IsUserLoggedInUseCase objects for Dagger. Unlike its siblings it depends on the
 * DariDatabase rather than a repository, and the database is looked up only inside get().
 */
package ae.mitevel.dari.core.usecase.user;

import ae.mitevel.dari.core.local.database.DariDatabase;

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
public final class IsUserLoggedInUseCase_Factory implements Factory<IsUserLoggedInUseCase> {
  public final Provider<DariDatabase> dbProvider;

  public IsUserLoggedInUseCase_Factory(Provider<DariDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public final IsUserLoggedInUseCase get() {
    // A new use case is built per call around the database the provider returns. Whether that
    // database object is the same each time is up to the provider.
    return new IsUserLoggedInUseCase(dbProvider.get());
  }
}
