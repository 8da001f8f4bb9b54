/*
 * Builds the dependency graph for the main activity from one module and three parent components.
 * The Builder collects the four inputs and rejects nulls, and build verifies that all four were
 * supplied. It then wires providers that pull each dependency from its parent component on
 * request. These providers feed a single view model factory, wrapped so the view model is created
 * once per built component, and inject hands that shared view model to the activity.
 */
package ae.mitevel.dari.activity.di;

import ae.mitevel.dari.activity.MainActivity;
import ae.mitevel.dari.activity.MainActivityViewModel;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.geofence.GeofenceAnalytic;
import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic;
import ae.mitevel.dari.commons.analytic.manager.navigation.NavigationAnalytic;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.local.entity.SingleEvent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.AppConfigRepo;
import ae.mitevel.dari.core.repos.LoginRepo;
import ae.mitevel.dari.core.usecase.user.IsUserLoggedInUseCase_Factory;
import ae.mitevel.dari.livechat.LiveChatManager;
import ae.mitevel.dari.livechat.di.LiveChatComponent;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.Flow;

@DaggerGenerated
public final class DaggerMainActivityComponent {
  /**
   * The constructor is private, so work with this class only starts through builder().
   */
  private DaggerMainActivityComponent() {
  }

  /**
   * Each call returns a new Builder, so separate builds give independent components, each with its
   * own view model instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the four required inputs. Each field stays null until its setter is called, and build
   * fails if any field is still null.
   */
  public static final class Builder {
    public MainActivityModule mainActivityModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

    public LiveChatComponent liveChatComponent;

    private Builder() {
    }

    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument, so a null is
      // rejected at the setter instead of at build time. The other three setters follow the same
      // pattern.
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder analyticComponent(AnalyticComponent analyticComponent) {
      this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
      return this;
    }

    public Builder liveChatComponent(LiveChatComponent liveChatComponent) {
      this.liveChatComponent = Preconditions.checkNotNull(liveChatComponent);
      return this;
    }

    public final MainActivityComponent build() {
      // Each check throws IllegalStateException naming the missing type, so a skipped setter call
      // fails here, before any provider is created.
      Preconditions.checkBuilderRequirement(mainActivityModule, MainActivityModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      Preconditions.checkBuilderRequirement(liveChatComponent, LiveChatComponent.class);
      // The navigation, login and database providers are stored in fields first because the view
      // model factory below takes them as arguments. The database provider is passed twice: once
      // on its own and once wrapped in IsUserLoggedInUseCase_Factory.
      MainActivityComponentImpl impl = new MainActivityComponentImpl();
      impl.navigationAnalyticProvider = new MainActivityComponentImpl.NavigationAnalyticProvider(analyticComponent);
      impl.loginAnalyticProvider = new MainActivityComponentImpl.LoginAnalyticProvider(analyticComponent);
      impl.dariDatabaseProvider = new MainActivityComponentImpl.DariDatabaseProvider(coreComponent);
      // DoubleCheck memoizes the factory. The first get creates the view model, and every later
      // get on this component returns the same instance, with synchronized double-checked locking
      // for concurrent callers. The arguments are positional, so reordering them changes which
      // dependency reaches which factory parameter. The remaining inputs get new provider objects
      // created inline.
      impl.provideViewModelProvider = DoubleCheck.provider(new MainActivityModule_ProvideViewModelFactory(mainActivityModule, impl.navigationAnalyticProvider, impl.loginAnalyticProvider, new IsUserLoggedInUseCase_Factory(impl.dariDatabaseProvider), new MainActivityComponentImpl.TokenExpirationFlowProvider(coreComponent), new MainActivityComponentImpl.AppConfigRepoProvider(coreComponent), new MainActivityComponentImpl.LoginRepoProvider(coreComponent), impl.dariDatabaseProvider, new MainActivityComponentImpl.LiveChatManagerProvider(liveChatComponent), new MainActivityComponentImpl.ApplicationProvider(coreComponent), new MainActivityComponentImpl.KeyValueDataBaseProvider(coreComponent), new MainActivityComponentImpl.GeofenceAnalyticProvider(analyticComponent)));
      return impl;
    }
  }

  /**
   * Component returned by build. The Builder writes its provider fields directly instead of
   * passing them to a constructor.
   */
  public static final class MainActivityComponentImpl implements MainActivityComponent {
    public Provider<AppConfigRepo> appConfigRepoProvider;

    public Provider<Application> applicationProvider;

    public Provider<DariDatabase> dariDatabaseProvider;

    public Provider<GeofenceAnalytic> geofenceAnalyticProvider;

    public Provider<KeyValueDatabase> keyValueDataBaseProvider;

    public Provider<LiveChatManager> liveChatManagerProvider;

    public Provider<LoginAnalytic> loginAnalyticProvider;

    public Provider<LoginRepo> loginRepoProvider;

    public Provider<NavigationAnalytic> navigationAnalyticProvider;

    public Provider<MainActivityViewModel> provideViewModelProvider;

    public Provider<Flow<SingleEvent<Long>>> tokenExpirationFlowProvider;

    @Override
    public final void inject(MainActivity activity) {
      // Reads the memoized provider, so every activity injected through the same component
      // receives the same view model instance.
      activity.viewModel = (MainActivityViewModel) provideViewModelProvider.get();
    }

    /**
     * Each nested provider keeps a reference to its parent component and calls the matching
     * accessor on every get, with no caching of its own.
     */
    public static final class NavigationAnalyticProvider implements Provider<NavigationAnalytic> {
      public final AnalyticComponent analyticComponent;

      public NavigationAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final NavigationAnalytic get() {
        // checkNotNullFromComponent throws NullPointerException if the parent component's accessor
        // returns null, so a null dependency fails here and is never handed on.
        return Preconditions.checkNotNullFromComponent(analyticComponent.navigationAnalytic());
      }
    }

    public static final class LoginAnalyticProvider implements Provider<LoginAnalytic> {
      public final AnalyticComponent analyticComponent;

      public LoginAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final LoginAnalytic get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.loginAnalytic());
      }
    }

    public static final class DariDatabaseProvider implements Provider<DariDatabase> {
      public final CoreComponent coreComponent;

      public DariDatabaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final DariDatabase get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.dariDatabase());
      }
    }

    public static final class TokenExpirationFlowProvider implements Provider<Flow<SingleEvent<Long>>> {
      public final CoreComponent coreComponent;

      public TokenExpirationFlowProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final Flow<SingleEvent<Long>> get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.tokenExpirationFlow());
      }
    }

    public static final class AppConfigRepoProvider implements Provider<AppConfigRepo> {
      public final CoreComponent coreComponent;

      public AppConfigRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final AppConfigRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.appConfigRepo());
      }
    }

    public static final class LoginRepoProvider implements Provider<LoginRepo> {
      public final CoreComponent coreComponent;

      public LoginRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LoginRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.loginRepo());
      }
    }

    public static final class LiveChatManagerProvider implements Provider<LiveChatManager> {
      public final LiveChatComponent liveChatComponent;

      public LiveChatManagerProvider(LiveChatComponent liveChatComponent) {
        this.liveChatComponent = liveChatComponent;
      }

      @Override
      public final LiveChatManager get() {
        return Preconditions.checkNotNullFromComponent(liveChatComponent.liveChatManager());
      }
    }

    public static final class ApplicationProvider implements Provider<Application> {
      public final CoreComponent coreComponent;

      public ApplicationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final Application get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.application());
      }
    }

    public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
      public final CoreComponent coreComponent;

      public KeyValueDataBaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final KeyValueDatabase get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.keyValueDataBase());
      }
    }

    public static final class GeofenceAnalyticProvider implements Provider<GeofenceAnalytic> {
      public final AnalyticComponent analyticComponent;

      public GeofenceAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final GeofenceAnalytic get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.geofenceAnalytic());
      }
    }
  }
}
