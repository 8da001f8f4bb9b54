/*
 * Builds the dependency graph for the profession details fragment. The Builder takes a module and
 * the core and analytic components, and build() checks all three before wiring the providers. The
 * repository and key-value database are read from the core component each time they are requested.
 * The resources loader and the view model are memoized per component. The view-model factory
 * combines the repository, the database, the loader and analytics, and inject() assigns the
 * resulting single view model to the fragment.
 */
package ae.mitevel.dari.features.directory.professions.details.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.directory.DirectoryRepo;
import ae.mitevel.dari.features.directory.professions.details.DirectoryProfessionDetailsViewModel;
import ae.mitevel.dari.features.directory.professions.details.DirectoryProfessionsDetailsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerDirectoryProfessionDetailsComponent {


  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {

    public DirectoryProfessionDetailsModule directoryProfessionDetailsModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      public Builder directoryProfessionDetailsModule(DirectoryProfessionDetailsModule directoryProfessionDetailsModule) {
          // Rejects null at once, so build() only has to detect a module that was never set.
          this.directoryProfessionDetailsModule = Preconditions.checkNotNull(directoryProfessionDetailsModule);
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

    public final DirectoryProfessionDetailsComponent build() {
      // Throws IllegalStateException naming the first missing input, so a partly built component
      // can never be returned.
      Preconditions.checkBuilderRequirement(directoryProfessionDetailsModule, DirectoryProfessionDetailsModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      DirectoryProfessionDetailsComponentImpl componentImpl = new DirectoryProfessionDetailsComponentImpl();
      componentImpl.directoryRepoProvider = new DirectoryProfessionDetailsComponentImpl.DirectoryRepoProvider(coreComponent);
      componentImpl.keyValueDataBaseProvider = new DirectoryProfessionDetailsComponentImpl.KeyValueDataBaseProvider(coreComponent);
      // Memoized, so the factory builds one resources loader per component and reuses it for every
      // later request.
      componentImpl.provideResourcesLoaderProvider = DoubleCheck.provider(new DirectoryProfessionDetailsModule_ProvideResourcesLoaderFactory(directoryProfessionDetailsModule));
      // The view model depends on the repository, the key-value database, the shared resources
      // loader and a new analytics adapter. DoubleCheck makes the first get() create it, and each
      // later call returns the same object.
      componentImpl.provideViewModelProvider = DoubleCheck.provider(new DirectoryProfessionDetailsModule_ProvideViewModelFactory(directoryProfessionDetailsModule, componentImpl.directoryRepoProvider, componentImpl.keyValueDataBaseProvider, componentImpl.provideResourcesLoaderProvider, new DirectoryProfessionDetailsComponentImpl.DirectoryAnalyticsProvider(analyticComponent)));
      return componentImpl;
    }
  }

  public static final class DirectoryProfessionDetailsComponentImpl implements DirectoryProfessionDetailsComponent {
    public Provider directoryAnalyticsProvider;

    public Provider provideViewModelProvider;

    public Provider provideResourcesLoaderProvider;

    public Provider directoryRepoProvider;

    public Provider keyValueDataBaseProvider;

    @Override
    public final void inject(DirectoryProfessionsDetailsFragment directoryProfessionsDetailsFragment) {
      // Needs build() to have set provideViewModelProvider. The cast is required because the field
      // is a raw Provider.
      directoryProfessionsDetailsFragment.viewModel = (DirectoryProfessionDetailsViewModel) provideViewModelProvider.get();
    }

    public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
      public final CoreComponent coreComponent;

      public KeyValueDataBaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final KeyValueDatabase get() {
        // Queries the core component on every call and throws NullPointerException if it returns
        // null.
        return Preconditions.checkNotNullFromComponent(coreComponent.keyValueDataBase());
      }
    }

    public static final class DirectoryRepoProvider implements Provider<DirectoryRepo> {
      public final CoreComponent coreComponent;

      public DirectoryRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final DirectoryRepo get() {
        // Same pattern as the database adapter: a fresh query to the core component on each get(),
        // with null rejected.
        return Preconditions.checkNotNullFromComponent(coreComponent.directoryRepo());
      }
    }

    public static final class DirectoryAnalyticsProvider implements Provider<DirectoryAnalytics> {
      public final AnalyticComponent analyticComponent;

      public DirectoryAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final DirectoryAnalytics get() {
        // Queries the analytic component on each call and throws if it yields null.
        return Preconditions.checkNotNullFromComponent(analyticComponent.directoryAnalytics());
      }
    }
  }
}
