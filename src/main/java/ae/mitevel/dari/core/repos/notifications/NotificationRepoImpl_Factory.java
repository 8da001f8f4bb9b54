/*
 * Dagger factory for NotificationRepoImpl that joins a remote NotificationsDataSource with a local
 * NotificationDao. Both come from providers kept since construction.
 */
package ae.mitevel.dari.core.repos.notifications;

import ae.mitevel.dari.core.local.dao.NotificationDao;
import ae.mitevel.dari.core.remote.datasource.NotificationsDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationRepoImpl_Factory implements Factory<NotificationRepoImpl> {
  public final Provider<NotificationsDataSource> remoteProvider;

  public final Provider<NotificationDao> localProvider;

  public NotificationRepoImpl_Factory(Provider<NotificationsDataSource> remoteProvider,
      Provider<NotificationDao> localProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
  }

  @Override
  public NotificationRepoImpl get() {
    // The remote source comes first in the constructor call, so it is resolved before the DAO.
    // Each get() returns a new repository.
    return new NotificationRepoImpl(remoteProvider.get(), localProvider.get());
  }
}
