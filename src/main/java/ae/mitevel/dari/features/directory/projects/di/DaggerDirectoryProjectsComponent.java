/*
 * Builds the object graph that gives DirectoryProjectsFragment its DirectoryProjectsViewModel,
 * drawing on three inputs set on Builder: the module, CoreComponent and AnalyticComponent. build()
 * creates providers in dependency order: directory repository, resources loader, analytics, then a
 * parent view model, then the fragment's view model. The resources loader and both view models are
 * memoized by DoubleCheck, so each exists once per built component. The two view model factories
 * share the same loader and analytics providers. The repository and analytics providers are not
 * memoized and ask their source component on every get(), throwing if it returns null.
 */
package ae.mitevel.dari.features.directory.projects.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.directory.DirectoryRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.features.directory.projects.DirectoryProjectsFragment;
import ae.mitevel.dari.features.directory.projects.DirectoryProjectsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerDirectoryProjectsComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public DirectoryProjectsModule directoryProjectsModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      public Builder directoryProjectsModule(DirectoryProjectsModule directoryProjectsModule) {
          this.directoryProjectsModule = Preconditions.checkNotNull(directoryProjectsModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      /**
       * Like the other setters, this rejects null immediately; an unset analytic component is
       * caught by build().
       */
      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

    public DirectoryProjectsComponent build() {
      Preconditions.checkBuilderRequirement(directoryProjectsModule, DirectoryProjectsModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      // All three inputs are required; any one missing makes build() throw before wiring starts.
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      DirectoryProjectsComponentImpl directoryProjectsComponentImpl = new DirectoryProjectsComponentImpl();
      // Not memoized: every get() calls CoreComponent.directoryRepo() again.
      directoryProjectsComponentImpl.directoryRepoProvider = new DirectoryProjectsComponentImpl.DirectoryRepoProvider(coreComponent);
      // Memoized, so the parent and child view model factories below receive one shared resources
      // loader.
      directoryProjectsComponentImpl.provideResourcesLoaderProvider = DoubleCheck.provider(new DirectoryProjectsModule_ProvideResourcesLoaderFactory(directoryProjectsModule));
      directoryProjectsComponentImpl.directoryAnalyticsProvider = new DirectoryProjectsComponentImpl.DirectoryAnalyticsProvider(analyticComponent);
      // Only the parent view model factory needs the look-ups repository
      Provider lookUpsRepoProvider = new DirectoryProjectsComponentImpl.LookUpsRepoProvider(coreComponent);
      // This field must be assigned before the next line reads it; swapping the two lines would
      // pass the view model factory a null provider.
      directoryProjectsComponentImpl.provideParentViewModelProvider = DoubleCheck.provider(new DirectoryProjectsModule_ProvideParentViewModelFactory(directoryProjectsModule, directoryProjectsComponentImpl.provideResourcesLoaderProvider, directoryProjectsComponentImpl.directoryAnalyticsProvider, lookUpsRepoProvider));
      // Memoized like the parent, so repeated inject calls from one component share a single view
      // model, and its parent view model is created only once.
      directoryProjectsComponentImpl.provideViewModelProvider = DoubleCheck.provider(new DirectoryProjectsModule_ProvideViewModelFactory(directoryProjectsModule, directoryProjectsComponentImpl.directoryRepoProvider, directoryProjectsComponentImpl.provideParentViewModelProvider, directoryProjectsComponentImpl.provideResourcesLoaderProvider, directoryProjectsComponentImpl.directoryAnalyticsProvider));
      return directoryProjectsComponentImpl;
    }
  }

  public static final class DirectoryProjectsComponentImpl implements DirectoryProjectsComponent {
    public Provider directoryRepoProvider;

    public Provider provideResourcesLoaderProvider;

    public Provider directoryAnalyticsProvider;

    public Provider lookUpsRepoProvider;

    public Provider provideParentViewModelProvider;

    public Provider provideViewModelProvider;

    @Override
    public void inject(DirectoryProjectsFragment directoryProjectsFragment) {
      // Resolving this provider triggers the whole chain: repository, parent view model, loader
      // and analytics are pulled in on the first call.
      directoryProjectsFragment.viewModel = (DirectoryProjectsViewModel) provideViewModelProvider.get();
    }

    public static final class DirectoryRepoProvider implements Provider<DirectoryRepo> {
      public final CoreComponent coreComponent;

      public DirectoryRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public DirectoryRepo get() {
        // Asks CoreComponent on each call; a null result throws rather than reaching a factory.
        DirectoryRepo instance = coreComponent.directoryRepo();
        Preconditions.checkNotNullFromComponent(instance);
        return instance;
      }
    }

    public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
      public final CoreComponent coreComponent;

      public LookUpsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public LookUpsRepo get() {
        // Read only by the parent view model factory; it is queried on each get() and rejects
        // null.
        LookUpsRepo instance = coreComponent.lookUpsRepo();
        Preconditions.checkNotNullFromComponent(instance);
        return instance;
      }
    }

    public static final class DirectoryAnalyticsProvider implements Provider<DirectoryAnalytics> {
      public final AnalyticComponent analyticComponent;

      public DirectoryAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public DirectoryAnalytics get() {
        // Queried from AnalyticComponent on each get(), so caching of the analytics object is left
        // to that component; a null result throws.
        DirectoryAnalytics instance = analyticComponent.directoryAnalytics();
        Preconditions.checkNotNullFromComponent(instance);
        return instance;
      }
    }
  }
}
