/*
 * Dagger factory that yields a DirectoryViewModel. It pulls a ResourcesLoader, DirectoryAnalytics
 * and LookUpsRepo from its providers and passes them to
 * DirectoryProjectsModule.provideParentViewModel. It keeps no instance of its own, so every get
 * calls the module again.
 */
package ae.mitevel.dari.features.directory.projects.di;

import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics;
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.features.directory.DirectoryViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DirectoryProjectsModule_ProvideParentViewModelFactory implements Factory<DirectoryViewModel> {
  public final DirectoryProjectsModule module;

  public final Provider<ResourcesLoader> resourcesLoaderProvider;

  public final Provider<DirectoryAnalytics> directoryAnalyticsProvider;

  public final Provider<LookUpsRepo> lookUpsRepoProvider;

  // Stores the module and the providers as given; nothing is resolved until get is called.
  public DirectoryProjectsModule_ProvideParentViewModelFactory(DirectoryProjectsModule module,
      Provider<ResourcesLoader> resourcesLoaderProvider,
      Provider<DirectoryAnalytics> directoryAnalyticsProvider,
      Provider<LookUpsRepo> lookUpsRepoProvider) {
    this.module = module;
    this.resourcesLoaderProvider = resourcesLoaderProvider;
    this.directoryAnalyticsProvider = directoryAnalyticsProvider;
    this.lookUpsRepoProvider = lookUpsRepoProvider;
  }

  @Override
  public DirectoryViewModel get() {
    // Providers are resolved left to right on each call; checkNotNullFromProvides throws a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideParentViewModel(resourcesLoaderProvider.get(), directoryAnalyticsProvider.get(), lookUpsRepoProvider.get()));
  }
}
