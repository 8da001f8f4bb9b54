package ae.mitevel.dari.features.application.addemployee.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo;
import ae.mitevel.dari.core.usecase.user.UserUseCases;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AddEmployeeModule_ProvideViewModelFactory implements Factory<CreateApplicationViewModel> {
  private final AddEmployeeModule module;

  private final Provider<EmployeeRepo> employeeRepoProvider;

  private final Provider<PartiesRepo> partiesRepoProvider;

  private final Provider<Application> appProvider;

  private final Provider<PropertyRepo> propertyRepoProvider;

  private final Provider<WorkflowAnalytics> workflowAnalyticsProvider;

  private final Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

  private final Provider<CompanyRepo> companyRepoProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<UserRepo> userRepoProvider;

  public AddEmployeeModule_ProvideViewModelFactory(AddEmployeeModule module,
      Provider<EmployeeRepo> employeeRepoProvider, Provider<PartiesRepo> partiesRepoProvider,
      Provider<Application> appProvider, Provider<PropertyRepo> propertyRepoProvider,
      Provider<WorkflowAnalytics> workflowAnalyticsProvider,
      Provider<ApplicationsAnalytic> applicationsAnalyticProvider,
      Provider<CompanyRepo> companyRepoProvider, Provider<UserUseCases> userUseCasesProvider,
      Provider<UserRepo> userRepoProvider) {
    this.module = module;
    this.employeeRepoProvider = employeeRepoProvider;
    this.partiesRepoProvider = partiesRepoProvider;
    this.appProvider = appProvider;
    this.propertyRepoProvider = propertyRepoProvider;
    this.workflowAnalyticsProvider = workflowAnalyticsProvider;
    this.applicationsAnalyticProvider = applicationsAnalyticProvider;
    this.companyRepoProvider = companyRepoProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public CreateApplicationViewModel get() {
    EmployeeRepo employeeRepo = employeeRepoProvider.get();
    PartiesRepo partiesRepo = partiesRepoProvider.get();
    Application app = appProvider.get();
    PropertyRepo propertyRepo = propertyRepoProvider.get();
    WorkflowAnalytics workflowAnalytics = workflowAnalyticsProvider.get();
    ApplicationsAnalytic applicationsAnalytic = applicationsAnalyticProvider.get();
    CompanyRepo companyRepo = companyRepoProvider.get();
    UserUseCases userUseCases = userUseCasesProvider.get();
    UserRepo userRepo = userRepoProvider.get();
    // The view model is scoped to the fragment's ViewModelStore
    AddEmployeeViewModelFactory factory = new AddEmployeeViewModelFactory(module, employeeRepo,
        propertyRepo, partiesRepo, companyRepo, userUseCases, userRepo, app, workflowAnalytics,
        applicationsAnalytic);
    return Preconditions.checkNotNullFromProvides(
        new ViewModelProvider(module.getFragment(), factory).get(CreateApplicationViewModel.class));
  }
}
