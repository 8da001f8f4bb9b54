/*
 * Adapts MusatahaRegistrationModule.provideViewModel to Dagger's Factory interface so the
 * component can obtain the view model on demand. It stores the module plus one Provider for each
 * parameter, and every get() pulls a value from each provider before calling the module.
 */
package ae.mitevel.dari.features.application.musataharegistration.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.musataharegistration.MusatahaRegistrationRepo;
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
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MusatahaRegistrationModule_ProvideViewModelFactory implements Factory<CreateApplicationViewModel> {
  private final MusatahaRegistrationModule module;

  private final Provider<MusatahaRegistrationRepo> musatahaRegistrationRepoProvider;

  private final Provider<ApplicationRepo> applicationRepoProvider;

  private final Provider<Application> appProvider;

  private final Provider<WorkflowAnalytics> workflowAnalyticsProvider;

  private final Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

  // Only the providers are stored. No dependency is resolved until get() is called.
  public MusatahaRegistrationModule_ProvideViewModelFactory(MusatahaRegistrationModule module,
      Provider<MusatahaRegistrationRepo> musatahaRegistrationRepoProvider,
      Provider<ApplicationRepo> applicationRepoProvider, Provider<Application> appProvider,
      Provider<WorkflowAnalytics> workflowAnalyticsProvider,
      Provider<ApplicationsAnalytic> applicationsAnalyticProvider) {
    this.module = module;
    this.musatahaRegistrationRepoProvider = musatahaRegistrationRepoProvider;
    this.applicationRepoProvider = applicationRepoProvider;
    this.appProvider = appProvider;
    this.workflowAnalyticsProvider = workflowAnalyticsProvider;
    this.applicationsAnalyticProvider = applicationsAnalyticProvider;
  }

  @Override
  public CreateApplicationViewModel get() {
    // Nothing is cached here; each call asks the module again and depends on its ViewModelProvider
    // lookup to reuse the same instance. Provider values must follow the parameter order repo,
    // application repo, app, workflow analytics, applications analytic. checkNotNullFromProvides
    // throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(musatahaRegistrationRepoProvider.get(), applicationRepoProvider.get(), appProvider.get(), workflowAnalyticsProvider.get(), applicationsAnalyticProvider.get()));
  }
}
