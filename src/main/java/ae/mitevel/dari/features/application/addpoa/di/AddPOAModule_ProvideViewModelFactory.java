/*
 * Implements Dagger's Factory for CreateApplicationViewModel by delegating to
 * AddPOAModule.provideViewModel. The constructor only stores the module and one Provider per
 * dependency. Each get() asks every provider for a value, passes the values in provideViewModel's
 * parameter order and null-checks the result. Whether get() yields a new ViewModel is decided by
 * the ViewModelProvider inside the module, not here.
 */
package ae.mitevel.dari.features.application.addpoa.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.repos.POARepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;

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
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AddPOAModule_ProvideViewModelFactory implements Factory<CreateApplicationViewModel> {
  // Needed because provideViewModel is an instance method that relies on the module's fragment.
  public final AddPOAModule module;

  // A Provider may build or reuse its value; this class calls get() on it once per ViewModel
  // request.
  public final Provider<POARepo> poaRepoProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public final Provider<UserRepo> userRepoProvider;

  public final Provider<LookUpsRepo> lookUpsRepoProvider;

  public final Provider<Application> appProvider;

  public final Provider<WorkflowAnalytics> workflowAnalyticsProvider;

  public final Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

  // No provider is queried here; dependencies are resolved only when get() runs.
  public AddPOAModule_ProvideViewModelFactory(AddPOAModule module,
      Provider<POARepo> poaRepoProvider, Provider<ApplicationRepo> applicationRepoProvider,
      Provider<UserRepo> userRepoProvider, Provider<LookUpsRepo> lookUpsRepoProvider,
      Provider<Application> appProvider, Provider<WorkflowAnalytics> workflowAnalyticsProvider,
      Provider<ApplicationsAnalytic> applicationsAnalyticProvider) {
    this.module = module;
    this.poaRepoProvider = poaRepoProvider;
    this.applicationRepoProvider = applicationRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.lookUpsRepoProvider = lookUpsRepoProvider;
    this.appProvider = appProvider;
    this.workflowAnalyticsProvider = workflowAnalyticsProvider;
    this.applicationsAnalyticProvider = applicationsAnalyticProvider;
  }

  @Override
  public CreateApplicationViewModel get() {
    // checkNotNullFromProvides throws if the module returns null, so a null ViewModel never
    // reaches the injected fragment.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(poaRepoProvider.get(), applicationRepoProvider.get(), userRepoProvider.get(), lookUpsRepoProvider.get(), appProvider.get(), workflowAnalyticsProvider.get(), applicationsAnalyticProvider.get()));
  }
}
