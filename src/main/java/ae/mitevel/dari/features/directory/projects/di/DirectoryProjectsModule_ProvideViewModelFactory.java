/*
 * Dagger factory that yields a DirectoryProjectsViewModel. It resolves a DirectoryRepo,
 * DirectoryViewModel, ResourcesLoader and DirectoryAnalytics from its providers and passes them to
 * DirectoryProjectsModule.provideViewModel. It holds no instance itself, so every get reaches the
 * module, which returns the parent fragment's stored view model once one exists.
 */
package ae.mitevel.dari.features.directory.projects.di;

import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics;
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader;
import ae.mitevel.dari.core.repos.directory.DirectoryRepo;
import ae.mitevel.dari.features.directory.DirectoryViewModel;
import ae.mitevel.dari.features.directory.projects.DirectoryProjectsViewModel;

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
public final class DirectoryProjectsModule_ProvideViewModelFactory implements Factory<DirectoryProjectsViewModel> {
  public final DirectoryProjectsModule module;

  public final Provider<DirectoryRepo> repoProvider;

  // Supplies the parent DirectoryViewModel that the projects view model is built around.
  public final Provider<DirectoryViewModel> directoryViewModelProvider;

  public final Provider<ResourcesLoader> resourcesLoaderProvider;

  public final Provider<DirectoryAnalytics> directoryAnalyticsProvider;

  public DirectoryProjectsModule_ProvideViewModelFactory(DirectoryProjectsModule module,
      Provider<DirectoryRepo> repoProvider, Provider<DirectoryViewModel> directoryViewModelProvider,
      Provider<ResourcesLoader> resourcesLoaderProvider,
      Provider<DirectoryAnalytics> directoryAnalyticsProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.directoryViewModelProvider = directoryViewModelProvider;
    this.resourcesLoaderProvider = resourcesLoaderProvider;
    this.directoryAnalyticsProvider = directoryAnalyticsProvider;
  }

  @Override
  public DirectoryProjectsViewModel get() {
    // Arguments are resolved in parameter order, so the repo and DirectoryViewModel providers run
    // before the ResourcesLoader one; a null result makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(repoProvider.get(), directoryViewModelProvider.get(), resourcesLoaderProvider.get(), directoryAnalyticsProvider.get()));
  }
}
