/*
 * Supplies the CreateApplicationViewModel used for both the add-company and update-company forms.
 * get() pulls the repositories, the Application and two analytics objects from their providers. It
 * then passes a factory to a ViewModelProvider bound to the module's fragment; the factory runs
 * only when that fragment has no stored view model. The fragment's navigation arguments choose the
 * mode and supply the optional ids and license number that feed an
 * AddCompanyApplicationController.
 */
package ae.mitevel.dari.features.application.addcompany.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.commons.navigation.FragmentExtensionsKt;
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader;
import ae.mitevel.dari.core.local.entity.application.AddCompany;
import ae.mitevel.dari.core.local.entity.application.AddCompanyWorkflow;
import ae.mitevel.dari.core.local.entity.application.ApplicationType;
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow;
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflowGroup;
import ae.mitevel.dari.core.local.entity.application.UpdateCompany;
import ae.mitevel.dari.core.local.entity.application.UpdateCompanyWorkflow;
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.features.application.addcompany.AddCompanyApplicationController;
import ae.mitevel.dari.features.application.addcompany.AddCompanyFragment;
import ae.mitevel.dari.features.application.addcompany.AddCompanyFragmentArgs;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "Cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AddCompanyModule_ProvideViewModelFactory implements Factory<CreateApplicationViewModel> {
  public final AddCompanyModule module;

  public final Provider<CompanyRepo> companyRepoProvider;

  public final Provider<LookUpsRepo> lookUpsRepoProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public final Provider<Application> appProvider;

  public final Provider<WorkflowAnalytics> workflowAnalyticsProvider;

  public final Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

  public final Provider<UserRepo> userRepoProvider;

  public AddCompanyModule_ProvideViewModelFactory(AddCompanyModule module,
      Provider<CompanyRepo> companyRepoProvider, Provider<LookUpsRepo> lookUpsRepoProvider,
      Provider<ApplicationRepo> applicationRepoProvider, Provider<Application> appProvider,
      Provider<WorkflowAnalytics> workflowAnalyticsProvider,
      Provider<ApplicationsAnalytic> applicationsAnalyticProvider,
      Provider<UserRepo> userRepoProvider) {
    this.module = module;
    this.companyRepoProvider = companyRepoProvider;
    this.lookUpsRepoProvider = lookUpsRepoProvider;
    this.applicationRepoProvider = applicationRepoProvider;
    this.appProvider = appProvider;
    this.workflowAnalyticsProvider = workflowAnalyticsProvider;
    this.applicationsAnalyticProvider = applicationsAnalyticProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  @SuppressWarnings(value = "KotlinInternalInJava")
  public CreateApplicationViewModel get() {
    CompanyRepo companyRepoInstance = companyRepoProvider.get();
    LookUpsRepo lookUpsRepoInstance = lookUpsRepoProvider.get();
    ApplicationRepo applicationRepoInstance = applicationRepoProvider.get();
    Application appInstance = appProvider.get();
    WorkflowAnalytics workflowAnalyticsInstance = workflowAnalyticsProvider.get();
    ApplicationsAnalytic applicationsAnalyticInstance = applicationsAnalyticProvider.get();
    UserRepo userRepoInstance = userRepoProvider.get();
    AddCompanyModule module = this.module;
    ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
      @Override
      @SuppressWarnings("unchecked")
      public <T extends ViewModel> T create(Class<T> modelClass) {
        AddCompanyFragment fragment = module.fragment;
        // NavArgsLazy parses the arguments on the first getValue() and caches them, so the
        // repeated args.getValue() calls below share one object. If the fragment has no arguments
        // Bundle, that first call throws IllegalStateException and no view model is built.
        NavArgsLazy<AddCompanyFragmentArgs> args = new NavArgsLazy<AddCompanyFragmentArgs>(
            Reflection.getOrCreateKotlinClass(AddCompanyFragmentArgs.class), () -> {
              Bundle arguments = fragment.getArguments();
              if (arguments == null) {
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
              }
              return arguments;
            });
        // One ResourcesLoader is built from the fragment's context and shared by the controller
        // and the view model. requireContext() throws if the fragment is not attached when the
        // factory runs.
        ResourcesLoader loader = new ResourcesLoader(fragment.requireContext());
        String updateCompanyKey = ApplicationTypeKey.UPDATE_COMPANY.getKey();
        // The same key comparison chooses the workflow, the form group and the application type,
        // so the three always agree. An applicationType equal to the UPDATE_COMPANY key gives
        // UpdateCompanyWorkflow, UpdateCompanyFormGroup and UpdateCompany. Any other value gives
        // the add-company trio.
        ApplicationWorkflow wf = Intrinsics.areEqual(args.getValue().getApplicationType(), updateCompanyKey)
            ? UpdateCompanyWorkflow.INSTANCE : AddCompanyWorkflow.INSTANCE;
        ApplicationWorkflowGroup group =
            Intrinsics.areEqual(args.getValue().getApplicationType(), updateCompanyKey)
                ? UpdateCompanyWorkflow.UpdateCompanyFormGroup.INSTANCE
                : AddCompanyWorkflow.AddCompanyFormGroup.INSTANCE;

        // -1 marks an id that was not passed
        long applicationIdArg = args.getValue().getApplicationId();
        // Example: an applicationId of 42 becomes Long 42. The default -1 becomes null, so the
        // view model never sees -1.
        Long applicationId = applicationIdArg != -1L ? Long.valueOf(applicationIdArg) : null;
        // licenseSourceId follows the same -1-to-null rule but goes to the controller.
        // licenseNumber is passed unchanged, so its default stays null.
        Long licenseSourceId = args.getValue().getLicenseSourceId() != -1L
            ? Long.valueOf(args.getValue().getLicenseSourceId()) : null;
        ApplicationType type = Intrinsics.areEqual(args.getValue().getApplicationType(), updateCompanyKey)
            ? UpdateCompany.INSTANCE : AddCompany.INSTANCE;
        // The cast to T is unchecked and modelClass is ignored. This holds because the only
        // request below is for CreateApplicationViewModel.class.
        return (T) new CreateApplicationViewModel(
            wf,
            group,
            applicationRepoInstance,
            new AddCompanyApplicationController(
                companyRepoInstance,
                lookUpsRepoInstance,
                userRepoInstance,
                loader,
                licenseSourceId,
                args.getValue().getLicenseNumber(),
                type
            ),
            FragmentExtensionsKt.currentSavedStateHandle(fragment),
            FragmentExtensionsKt.previousSavedStateHandle(fragment),
            appInstance,
            applicationId,
            loader,
            workflowAnalyticsInstance,
            applicationsAnalyticInstance
        );
      }
    };
    // checkNotNullFromProvides throws NullPointerException on a null result. Otherwise the
    // instance kept in the fragment's ViewModelStore is returned, so later calls get the same view
    // model while that store lives.
    return Preconditions.checkNotNullFromProvides(
        new ViewModelProvider(module.fragment, factory).get(CreateApplicationViewModel.class));
  }
}
