/*
 * Builds the SubServicesViewModel for the fragment held by SubServiceListModule. Each get()
 * resolves eight dependency providers and passes them, with the module, into a new
 * SubServicesViewModelFactory. It then asks a ViewModelProvider owned by that fragment for the
 * view model. Because ViewModelProvider reuses any instance already stored for that fragment, the
 * factory only runs the first time, and later calls return the same object.
 */
package ae.mitevel.dari.features.services.list.sub.di;

import ae.mitevel.dari.commons.analytic.manager.services.ServicesAnalytics;
import ae.mitevel.dari.commons.analytic.manager.servicesprevalidation.ServicePreValidationAnalytic;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.repos.service.ServiceRepo;
import ae.mitevel.dari.core.usecase.user.UserUseCases;
import ae.mitevel.dari.features.services.list.sub.SubServicesViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubServiceListModule_ProvideViewModelFactory implements Factory<SubServicesViewModel> {
  /**
   * Source of the fragment that owns the view model store and supplies navigation arguments to the
   * factory.
   */
  public final SubServiceListModule module;

  /**
   * Each provider below feeds one factory constructor argument in the order declared here, and
   * none is resolved before get().
   */
  public final Provider<ServiceRepo> serviceRepoProvider;

  public final Provider<PropertyRepo> propertyRepoProvider;

  public final Provider<KeyValueDatabase> keyValueDatabaseProvider;

  public final Provider<ServicesAnalytics> analyticsProvider;

  public final Provider<WorkflowAnalytics> workflowAnalyticsProvider;

  public final Provider<ServicePreValidationAnalytic> servicePreValidationAnalyticProvider;

  public final Provider<UserUseCases> userUseCasesProvider;

  public final Provider<ProfessionalRepo> professionalRepoProvider;

  public SubServiceListModule_ProvideViewModelFactory(SubServiceListModule module,
      Provider<ServiceRepo> serviceRepoProvider, Provider<PropertyRepo> propertyRepoProvider,
      Provider<KeyValueDatabase> keyValueDatabaseProvider,
      Provider<ServicesAnalytics> analyticsProvider,
      Provider<WorkflowAnalytics> workflowAnalyticsProvider,
      Provider<ServicePreValidationAnalytic> servicePreValidationAnalyticProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<ProfessionalRepo> professionalRepoProvider) {
    this.module = module;
    this.serviceRepoProvider = serviceRepoProvider;
    this.propertyRepoProvider = propertyRepoProvider;
    this.keyValueDatabaseProvider = keyValueDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.workflowAnalyticsProvider = workflowAnalyticsProvider;
    this.servicePreValidationAnalyticProvider = servicePreValidationAnalyticProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.professionalRepoProvider = professionalRepoProvider;
  }

  /**
   * The result is checked to be non-null before it is returned, so a null view model surfaces as
   * an exception here rather than at the injection site.
   */
  @Override
  public SubServicesViewModel get() {
    // All eight providers are resolved on every call, even when the fragment already holds a view
    // model and this factory goes unused.
    SubServicesViewModelFactory factory = new SubServicesViewModelFactory(module, serviceRepoProvider.get(), propertyRepoProvider.get(), keyValueDatabaseProvider.get(), analyticsProvider.get(), workflowAnalyticsProvider.get(), servicePreValidationAnalyticProvider.get(), userUseCasesProvider.get(), professionalRepoProvider.get());
    // The view model is scoped to the fragment that owns this module
    return Preconditions.checkNotNullFromProvides(new ViewModelProvider(module.getFragment(), factory).get(SubServicesViewModel.class));
  }
}
