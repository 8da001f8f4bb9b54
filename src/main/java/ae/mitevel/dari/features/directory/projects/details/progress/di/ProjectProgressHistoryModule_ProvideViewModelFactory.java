/*
 * Dagger Factory that builds the view model by calling the module's provideViewModel with
 * repositories taken from their providers on each get.
 */
package ae.mitevel.dari.features.directory.projects.details.progress.di;

import ae.mitevel.dari.core.repos.DocumentsRepo;
import ae.mitevel.dari.core.repos.directory.DirectoryRepo;
import ae.mitevel.dari.features.directory.projects.details.progress.ProjectProgressHistoryViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProjectProgressHistoryModule_ProvideViewModelFactory implements Factory<ProjectProgressHistoryViewModel> {
  public final ProjectProgressHistoryModule module;

  /**
   * Providers are kept unresolved, so each get asks them again, and whether that returns the same
   * repository depends on how it is bound.
   */
  public final Provider<DirectoryRepo> repoProvider;

  public final Provider<DocumentsRepo> docRepoProvider;

  public ProjectProgressHistoryModule_ProvideViewModelFactory(ProjectProgressHistoryModule module,
      Provider<DirectoryRepo> repoProvider, Provider<DocumentsRepo> docRepoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.docRepoProvider = docRepoProvider;
  }

  @Override
  public ProjectProgressHistoryViewModel get() {
    // A null from provideViewModel makes this throw NullPointerException, so callers never receive
    // a null view model.
    return Preconditions.checkNotNullFromProvides(
        module.provideViewModel(repoProvider.get(), docRepoProvider.get()));
  }
}
