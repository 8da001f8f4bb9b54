/*
 * Wires the notifications screen's dependencies. A Builder takes a CoreComponent and a
 * NotificationModule, build() assembles the provider chain, and inject() fills a
 * FragmentNotifications. Data flows from CoreComponent.notificationRepo() through the module's
 * view-model factory into its adapter factory. Both of those providers are wrapped in DoubleCheck,
 * so one built component hands out a single cached view model and adapter, while separate builds
 * get separate instances.
 */
package ae.mitevel.dari.features.notification.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.notifications.NotificationRepo;
import ae.mitevel.dari.features.notification.FragmentNotifications;
import ae.mitevel.dari.features.notification.NotificationViewModel;
import ae.mitevel.dari.features.notification.NotificationsAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerNotificationComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public CoreComponent coreComponent;

    public NotificationModule notificationModule;

    /**
     * A null argument throws NullPointerException here; leaving it unset instead fails later in
     * build().
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    /**
     * If either input was never set, checkBuilderRequirement throws IllegalStateException. The
     * view-model provider is created first because the adapter factory takes it as input, so any
     * view model the adapter draws from it is the same cached instance injected into the fragment.
     */
    public final NotificationComponent build() {
      Preconditions.checkBuilderRequirement(notificationModule, NotificationModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      NotificationComponentImpl notificationComponentImpl = new NotificationComponentImpl();
      NotificationComponentImpl.NotificationRepoProvider notificationRepoProvider = new NotificationComponentImpl.NotificationRepoProvider(coreComponent);
      notificationComponentImpl.provideHomeViewModelProvider = DoubleCheck.provider(new NotificationModule_ProvideHomeViewModelFactory(notificationModule, notificationRepoProvider));
      notificationComponentImpl.provideHomeAdapterProvider = DoubleCheck.provider(new NotificationModule_ProvideHomeAdapterFactory(notificationModule, notificationComponentImpl.provideHomeViewModelProvider));
      return notificationComponentImpl;
    }
  }

  public static final class NotificationComponentImpl implements NotificationComponent {
    public Provider<NotificationRepo> notificationRepoProvider;

    public Provider<NotificationViewModel> provideHomeViewModelProvider;

    public Provider<NotificationsAdapter> provideHomeAdapterProvider;

    /**
     * Assigns straight to the fragment's fields; repeated calls on one component reassign the same
     * cached view model and adapter.
     */
    @Override
    public final void inject(FragmentNotifications fragmentNotifications) {
      fragmentNotifications.viewModel = provideHomeViewModelProvider.get();
      fragmentNotifications.notificationsAdapter = provideHomeAdapterProvider.get();
    }

    public static final class NotificationRepoProvider implements Provider<NotificationRepo> {
      public final CoreComponent coreComponent;

      public NotificationRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      /**
       * Asks the core component again on every call with no caching of its own; a null repo makes
       * checkNotNullFromComponent throw NullPointerException.
       */
      @Override
      public final NotificationRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.notificationRepo());
      }
    }
  }
}
