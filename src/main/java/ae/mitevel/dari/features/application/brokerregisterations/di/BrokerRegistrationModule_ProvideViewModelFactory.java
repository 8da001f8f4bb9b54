/*
 * Adapts BrokerRegistrationModule.provideViewModel to a Dagger Factory for the view model. It
 * keeps the module and one Provider per repository. Each get() pulls a value from every provider
 * and hands them to the static provideViewModel, which calls the module method and rejects a null
 * result.
 */
package ae.mitevel.dari.features.application.brokerregisterations.di;

import ae.mitevel.dari.core.repos.LoginRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.repos.service.ServiceRepo;
import ae.mitevel.dari.features.application.brokerregisterations.BrokerRegistrationViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrokerRegistrationModule_ProvideViewModelFactory implements Factory<BrokerRegistrationViewModel> {
  public final BrokerRegistrationModule module;

  public final Provider<ProfessionalRepo> professionalRepoProvider;

  public final Provider<LookUpsRepo> lookUpsRepoProvider;

  public final Provider<UserRepo> userRepoProvider;

  public final Provider<LoginRepo> loginRepoProvider;

  public final Provider<ServiceRepo> serviceRepoProvider;

  public final Provider<PropertyRepo> propertyRepoProvider;

  public final Provider<ApplicationReviewRepo> applicationReviewRepoProvider;

  /**
   * Providers are stored unresolved, so no repository is fetched until get() runs.
   */
  public BrokerRegistrationModule_ProvideViewModelFactory(BrokerRegistrationModule module,
      Provider<ProfessionalRepo> professionalRepoProvider,
      Provider<LookUpsRepo> lookUpsRepoProvider, Provider<UserRepo> userRepoProvider,
      Provider<LoginRepo> loginRepoProvider, Provider<ServiceRepo> serviceRepoProvider,
      Provider<PropertyRepo> propertyRepoProvider,
      Provider<ApplicationReviewRepo> applicationReviewRepoProvider) {
    this.module = module;
    this.professionalRepoProvider = professionalRepoProvider;
    this.lookUpsRepoProvider = lookUpsRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.loginRepoProvider = loginRepoProvider;
    this.serviceRepoProvider = serviceRepoProvider;
    this.propertyRepoProvider = propertyRepoProvider;
    this.applicationReviewRepoProvider = applicationReviewRepoProvider;
  }

  @Override
  public BrokerRegistrationViewModel get() {
    // Arguments follow the module method's order: professional, lookups, user, login, service,
    // property, then review.
    return provideViewModel(module, professionalRepoProvider.get(), lookUpsRepoProvider.get(), userRepoProvider.get(), loginRepoProvider.get(), serviceRepoProvider.get(), propertyRepoProvider.get(), applicationReviewRepoProvider.get());
  }

  /**
   * Can be called without a Factory instance when the repositories are already at hand; it only
   * forwards to the module.
   */
  public static BrokerRegistrationViewModel provideViewModel(BrokerRegistrationModule instance,
      ProfessionalRepo professionalRepo, LookUpsRepo lookUpsRepo, UserRepo userRepo,
      LoginRepo loginRepo, ServiceRepo serviceRepo, PropertyRepo propertyRepo,
      ApplicationReviewRepo applicationReviewRepo) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because the
    // @Provides method is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(professionalRepo, lookUpsRepo, userRepo, loginRepo, serviceRepo, propertyRepo, applicationReviewRepo));
  }
}
