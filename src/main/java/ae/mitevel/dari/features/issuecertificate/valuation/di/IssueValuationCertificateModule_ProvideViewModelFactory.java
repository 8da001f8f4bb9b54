/*
 * Dagger factory that produces the view model through the module: it holds the module instance and
 * one Provider per dependency. Each get() call pulls a value from every provider and hands them to
 * the module's provideViewModel. The static provideViewModel can also be called directly with
 * ready values, skipping the providers.
 */
package ae.mitevel.dari.features.issuecertificate.valuation.di;

import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.features.issuecertificate.valuation.IssueValuationCertificateViewModel;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class IssueValuationCertificateModule_ProvideViewModelFactory implements Factory<IssueValuationCertificateViewModel> {
  // The module instance is required because provideViewModel is an instance method that reads the
  // module's fragment.
  public final IssueValuationCertificateModule module;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public final Provider<ApplicationReviewRepo> applicationReviewRepoProvider;

  public final Provider<PropertyRepo> propertyRepoProvider;

  public final Provider<Application> applicationProvider;

  public IssueValuationCertificateModule_ProvideViewModelFactory(
      IssueValuationCertificateModule module, Provider<ApplicationRepo> applicationRepoProvider,
      Provider<ApplicationReviewRepo> applicationReviewRepoProvider,
      Provider<PropertyRepo> propertyRepoProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationRepoProvider = applicationRepoProvider;
    this.applicationReviewRepoProvider = applicationReviewRepoProvider;
    this.propertyRepoProvider = propertyRepoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IssueValuationCertificateViewModel get() {
    // Providers are resolved in parameter order on every call and nothing is cached here, though
    // the fragment's ViewModelProvider may still return a view model it already holds.
    return provideViewModel(module, applicationRepoProvider.get(), applicationReviewRepoProvider.get(), propertyRepoProvider.get(), applicationProvider.get());
  }

  public static IssueValuationCertificateViewModel provideViewModel(
      IssueValuationCertificateModule instance, ApplicationRepo applicationRepo,
      ApplicationReviewRepo applicationReviewRepo, PropertyRepo propertyRepo,
      Application application) {
    // A null result from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(applicationRepo, applicationReviewRepo, propertyRepo, application));
  }
}
