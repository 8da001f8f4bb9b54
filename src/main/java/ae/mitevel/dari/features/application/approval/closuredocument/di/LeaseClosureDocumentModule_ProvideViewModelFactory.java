/*
 * Adapts the module's provideViewModel to a Factory: each get() pulls one value from each of the
 * four providers, calls the module with them and rejects a null result. The module and providers
 * are fixed at construction and reused for every call.
 */
package ae.mitevel.dari.features.application.approval.closuredocument.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo;
import ae.mitevel.dari.features.application.approval.closuredocument.LeaseClosureViewModel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeaseClosureDocumentModule_ProvideViewModelFactory implements Factory<LeaseClosureViewModel> {
  /**
   * Module whose fragment decides which ViewModelStore the view model lives in.
   */
  public final LeaseClosureDocumentModule module;

  public final Provider<Application> appProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public final Provider<ApplicationReviewRepo> applicationReviewRepoProvider;

  public final Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

  public LeaseClosureDocumentModule_ProvideViewModelFactory(LeaseClosureDocumentModule module,
      Provider<Application> appProvider, Provider<ApplicationRepo> applicationRepoProvider,
      Provider<ApplicationReviewRepo> applicationReviewRepoProvider,
      Provider<ApplicationsAnalytic> applicationsAnalyticProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.applicationRepoProvider = applicationRepoProvider;
    this.applicationReviewRepoProvider = applicationReviewRepoProvider;
    this.applicationsAnalyticProvider = applicationsAnalyticProvider;
  }

  @Override
  public LeaseClosureViewModel get() {
    // Providers are read in parameter order on every call; checkNotNullFromProvides throws
    // NullPointerException if provideViewModel returns null, while ViewModelProvider hands back
    // the same stored instance for repeat calls on the same fragment.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(appProvider.get(), applicationRepoProvider.get(), applicationReviewRepoProvider.get(), applicationsAnalyticProvider.get()));
  }
}
