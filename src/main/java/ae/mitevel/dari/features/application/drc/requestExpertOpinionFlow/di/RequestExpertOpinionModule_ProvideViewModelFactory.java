/*
 * Dagger factory for the expert-opinion create-application view model. It keeps the module and one
 * provider for each parameter of the module's provides method. Each get call resolves all seven
 * providers in parameter order and forwards the results, through the static helper, to that
 * method.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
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
public final class RequestExpertOpinionModule_ProvideViewModelFactory implements Factory<CreateApplicationViewModel> {
  private final RequestExpertOpinionModule module;

  /**
   * Providers are stored unresolved, so each dependency is obtained only when get runs.
   */
  private final Provider<ApplicationRepo> applicationRepoProvider;

  private final Provider<Application> appProvider;

  private final Provider<WorkflowAnalytics> workflowAnalyticsProvider;

  private final Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

  private final Provider<PropertyRepo> propertyRepoProvider;

  private final Provider<DRCRepo> drcRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  /**
   * Only stores the references; no dependency is requested during construction.
   */
  public RequestExpertOpinionModule_ProvideViewModelFactory(RequestExpertOpinionModule module,
      Provider<ApplicationRepo> applicationRepoProvider, Provider<Application> appProvider,
      Provider<WorkflowAnalytics> workflowAnalyticsProvider,
      Provider<ApplicationsAnalytic> applicationsAnalyticProvider,
      Provider<PropertyRepo> propertyRepoProvider, Provider<DRCRepo> drcRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    this.module = module;
    this.applicationRepoProvider = applicationRepoProvider;
    this.appProvider = appProvider;
    this.workflowAnalyticsProvider = workflowAnalyticsProvider;
    this.applicationsAnalyticProvider = applicationsAnalyticProvider;
    this.propertyRepoProvider = propertyRepoProvider;
    this.drcRepoProvider = drcRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public CreateApplicationViewModel get() {
    // Calls get on every provider each time. Any binding that is not scoped may therefore yield a
    // new instance per call, and the order mirrors the module method's parameter list.
    return provideViewModel(module, applicationRepoProvider.get(), appProvider.get(), workflowAnalyticsProvider.get(), applicationsAnalyticProvider.get(), propertyRepoProvider.get(), drcRepoProvider.get(), userRepoProvider.get());
  }

  /**
   * Static entry point with the same parameters, in the same order, as the constructor.
   */
  public static RequestExpertOpinionModule_ProvideViewModelFactory create(
      RequestExpertOpinionModule module, Provider<ApplicationRepo> applicationRepoProvider,
      Provider<Application> appProvider, Provider<WorkflowAnalytics> workflowAnalyticsProvider,
      Provider<ApplicationsAnalytic> applicationsAnalyticProvider,
      Provider<PropertyRepo> propertyRepoProvider, Provider<DRCRepo> drcRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    return new RequestExpertOpinionModule_ProvideViewModelFactory(module, applicationRepoProvider, appProvider, workflowAnalyticsProvider, applicationsAnalyticProvider, propertyRepoProvider, drcRepoProvider, userRepoProvider);
  }

  public static CreateApplicationViewModel provideViewModel(RequestExpertOpinionModule instance,
      ApplicationRepo applicationRepo, Application app, WorkflowAnalytics workflowAnalytics,
      ApplicationsAnalytic applicationsAnalytic, PropertyRepo propertyRepo, DRCRepo drcRepo,
      UserRepo userRepo) {
    // Throws if the module returns null, so a missing view model surfaces at injection instead of
    // inside the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(applicationRepo, app, workflowAnalytics, applicationsAnalytic, propertyRepo, drcRepo, userRepo));
  }
}
