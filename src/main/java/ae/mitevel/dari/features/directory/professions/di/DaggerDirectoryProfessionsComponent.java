/*
 * Builds the dependency graph for the professions list fragment, which uses two linked view
 * models. build() validates the module and both parent components. It then creates a memoized
 * resources loader and a memoized parent view model fed by analytics and lookups. The fragment's
 * own view model is built from the repository, that parent view model, the same loader and the
 * same analytics adapter. inject() gives the fragment the memoized child view model.
 */
package ae.mitevel.dari.features.directory.professions.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.directory.DirectoryRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.features.directory.professions.DirectoryProfessionsFragment;
import ae.mitevel.dari.features.directory.professions.DirectoryProfessionsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerDirectoryProfessionsComponent {


  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {

    public DirectoryProfessionsModule directoryProfessionsModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      public Builder directoryProfessionsModule(DirectoryProfessionsModule directoryProfessionsModule) {
          // Null is rejected here with NullPointerException; build() separately catches setters
          // that were never called.
          this.directoryProfessionsModule = Preconditions.checkNotNull(directoryProfessionsModule);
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

    public final DirectoryProfessionsComponent build() {
      // Each check throws IllegalStateException for a missing input, so build() cannot return a
      // component with unset dependencies.
      Preconditions.checkBuilderRequirement(directoryProfessionsModule, DirectoryProfessionsModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      DirectoryProfessionsComponentImpl componentImpl = new DirectoryProfessionsComponentImpl();
      // The repository, loader and analytics providers are stored in fields before the factories
      // below read them. Moving these lines later would hand the factories null providers.
      componentImpl.directoryRepoProvider = new DirectoryProfessionsComponentImpl.DirectoryRepoProvider(coreComponent);
      // Memoized, so the parent and child view models receive the same resources loader instance.
      componentImpl.provideResourcesLoaderProvider = DoubleCheck.provider(new DirectoryProfessionsModule_ProvideResourcesLoaderFactory(directoryProfessionsModule));
      componentImpl.directoryAnalyticsProvider = new DirectoryProfessionsComponentImpl.DirectoryAnalyticsProvider(analyticComponent);
      componentImpl.provideParentViewModelProvider = DoubleCheck.provider(new DirectoryProfessionsModule_ProvideParentViewModelFactory(directoryProfessionsModule, componentImpl.provideResourcesLoaderProvider, componentImpl.directoryAnalyticsProvider, new DirectoryProfessionsComponentImpl.LookUpsRepoProvider(coreComponent)));
      // Both the parent and child factories receive this one analytics adapter, which queries the
      // analytic component on every get(). The child factory gets the parent's memoized provider,
      // so every child request sees the same parent instance.
      componentImpl.provideViewModelProvider = DoubleCheck.provider(new DirectoryProfessionsModule_ProvideViewModelFactory(directoryProfessionsModule, componentImpl.directoryRepoProvider, componentImpl.provideParentViewModelProvider, componentImpl.provideResourcesLoaderProvider, componentImpl.directoryAnalyticsProvider));
      return componentImpl;
    }
  }

  public static final class DirectoryProfessionsComponentImpl implements DirectoryProfessionsComponent {
    public Provider provideViewModelProvider;

    public Provider provideResourcesLoaderProvider;

    public Provider provideParentViewModelProvider;

    public Provider directoryRepoProvider;

    public Provider directoryAnalyticsProvider;

    public Provider lookUpsRepoProvider;

    @Override
    public final void inject(DirectoryProfessionsFragment directoryProfessionsFragment) {
      // Requires build() to have run first. The first call creates the child view model, and with
      // it the parent view model, and later calls reuse both.
      directoryProfessionsFragment.viewModel = (DirectoryProfessionsViewModel) provideViewModelProvider.get();
    }

    public static final class DirectoryRepoProvider implements Provider<DirectoryRepo> {
      public final CoreComponent coreComponent;

      public DirectoryRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final DirectoryRepo get() {
        // Queries the core component on every call and throws NullPointerException if it returns
        // null.
        return Preconditions.checkNotNullFromComponent(coreComponent.directoryRepo());
      }
    }

    public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
      public final CoreComponent coreComponent;

      public LookUpsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LookUpsRepo get() {
        // Used only to build the parent view model; it asks the core component each time and
        // rejects null.
        return Preconditions.checkNotNullFromComponent(coreComponent.lookUpsRepo());
      }
    }

    public static final class DirectoryAnalyticsProvider implements Provider<DirectoryAnalytics> {
      public final AnalyticComponent analyticComponent;

      public DirectoryAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final DirectoryAnalytics get() {
        // Queries the analytic component on each get() and throws NullPointerException if it
        // returns null.
        return Preconditions.checkNotNullFromComponent(analyticComponent.directoryAnalytics());
      }
    }
  }
}
