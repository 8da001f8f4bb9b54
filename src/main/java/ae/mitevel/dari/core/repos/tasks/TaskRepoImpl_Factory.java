/*
 * Creates TaskRepoImpl for Dagger from a remote task data source and the local database, both
 * obtained lazily via providers.
 */
package ae.mitevel.dari.core.repos.tasks;

import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.remote.datasource.TaskDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TaskRepoImpl_Factory implements Factory<TaskRepoImpl> {
  /**
   * Held, not resolved; read once per get().
   */
  public final Provider<TaskDataSource> remoteProvider;

  public final Provider<DariDatabase> databaseProvider;

  public TaskRepoImpl_Factory(Provider<TaskDataSource> remoteProvider,
      Provider<DariDatabase> databaseProvider) {
    this.remoteProvider = remoteProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public final TaskRepoImpl get() {
    // A new TaskRepoImpl per call; the remote provider is resolved before the database provider.
    return new TaskRepoImpl(remoteProvider.get(), databaseProvider.get());
  }
}
