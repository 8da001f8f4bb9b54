/*
 * Adapts DirectoryProjectDetailsModule.provideViewModel to Dagger's Factory interface. It stores
 * the module and one Provider per parameter of that method. Each get() call resolves all three
 * dependencies at that moment and passes them to the module, so this class keeps no instance
 * between calls. Any reuse of the view model comes from the ViewModelProvider inside the module.
 */
package ae.mitevel.dari.features.directory.projects.details.di;

import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics;
import ae.mitevel.dari.core.repos.DocumentsRepo;
import ae.mitevel.dari.core.repos.directory.DirectoryRepo;
import ae.mitevel.dari.features.directory.projects.details.DirectoryProjectDetailsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DirectoryProjectDetailsModule_ProvideViewModelFactory implements Factory<DirectoryProjectDetailsViewModel> {
  public final DirectoryProjectDetailsModule module;

  /**
   * Providers are stored instead of values, so each dependency is resolved only when get() runs.
   */
  public final Provider<DirectoryRepo> repoProvider;

  public final Provider<DocumentsRepo> documentsRepoProvider;

  public final Provider<DirectoryAnalytics> directoryAnalyticsProvider;

  public DirectoryProjectDetailsModule_ProvideViewModelFactory(DirectoryProjectDetailsModule module,
      Provider<DirectoryRepo> repoProvider, Provider<DocumentsRepo> documentsRepoProvider,
      Provider<DirectoryAnalytics> directoryAnalyticsProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.documentsRepoProvider = documentsRepoProvider;
    this.directoryAnalyticsProvider = directoryAnalyticsProvider;
  }

  @Override
  public final DirectoryProjectDetailsViewModel get() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands null to its callers.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(repoProvider.get(), documentsRepoProvider.get(), directoryAnalyticsProvider.get()));
  }
}
