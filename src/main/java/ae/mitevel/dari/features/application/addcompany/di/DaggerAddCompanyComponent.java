/*
 * Builds a dependency-injection component that gives AddCompanyFragment a
 * CreateApplicationViewModel. Callers start with builder(), supply an AddCompanyModule, a
 * CoreComponent and an AnalyticComponent, then call build(). build() wraps each parent-component
 * accessor in a small Provider and passes the seven wrappers to the module's view-model factory.
 * It memoizes that factory and stores it on the component. inject() then reads the memoized
 * provider, so every fragment injected from one component gets the same view model.
 */
package ae.mitevel.dari.features.application.addcompany.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.features.application.addcompany.AddCompanyFragment;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerAddCompanyComponent {

  /**
   * Holds the providers that build() wires up; inject() dereferences provideViewModelProvider, so
   * an instance not produced by build() would throw NullPointerException on inject.
   */
  public static final class AddCompanyComponentImpl implements AddCompanyComponent {

    /**
     * Memoizing provider around the module's view-model factory: the first get() creates the view
     * model, and later calls on this component return that same object.
     */
    public Provider provideViewModelProvider;

    public Provider userRepoProvider;

    public Provider companyRepoProvider;

    public Provider lookUpsRepoProvider;

    public Provider applicationRepoProvider;

    public Provider applicationProvider;

    public Provider workflowAnalyticsProvider;

    public Provider applicationsAnalyticProvider;

    @Override
    public final void inject(AddCompanyFragment fragment) {
      // The cast is needed because the field is a raw Provider; injecting twice, or into two
      // fragments, from one component assigns the same view-model instance each time.
      fragment.viewModel = (CreateApplicationViewModel) provideViewModelProvider.get();
    }

    /**
     * Turns CoreComponent.companyRepo() into a Provider and calls the accessor again on every
     * get() without caching, so any reuse depends on the parent component; the other nested
     * providers below follow this pattern for their own accessor.
     */
    public static final class CompanyRepoProvider implements Provider<CompanyRepo> {
      public final CoreComponent coreComponent;

      public CompanyRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final CompanyRepo get() {
        CompanyRepo instance = coreComponent.companyRepo();
        // Throws NullPointerException if the parent component returns null, so a missing repo
        // fails here rather than later inside the view model.
        Preconditions.checkNotNullFromComponent(instance);
        return instance;
      }
    }

    public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
      public final CoreComponent coreComponent;

      public LookUpsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LookUpsRepo get() {
        LookUpsRepo instance = coreComponent.lookUpsRepo();
        Preconditions.checkNotNullFromComponent(instance);
        return instance;
      }
    }

    public static final class ApplicationRepoProvider implements Provider<ApplicationRepo> {
      public final CoreComponent coreComponent;

      public ApplicationRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ApplicationRepo get() {
        ApplicationRepo instance = coreComponent.applicationRepo();
        Preconditions.checkNotNullFromComponent(instance);
        return instance;
      }
    }

    public static final class ApplicationProvider implements Provider<Application> {
      public final CoreComponent coreComponent;

      public ApplicationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final Application get() {
        Application instance = coreComponent.application();
        Preconditions.checkNotNullFromComponent(instance);
        return instance;
      }
    }

    /**
     * Same delegation as the repo providers, but backed by the AnalyticComponent rather than the
     * CoreComponent.
     */
    public static final class WorkflowAnalyticsProvider implements Provider<WorkflowAnalytics> {
      public final AnalyticComponent analyticComponent;

      public WorkflowAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final WorkflowAnalytics get() {
        WorkflowAnalytics instance = analyticComponent.workflowAnalytics();
        Preconditions.checkNotNullFromComponent(instance);
        return instance;
      }
    }

    public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
      public final AnalyticComponent analyticComponent;

      public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final ApplicationsAnalytic get() {
        ApplicationsAnalytic instance = analyticComponent.applicationsAnalytic();
        Preconditions.checkNotNullFromComponent(instance);
        return instance;
      }
    }

    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final UserRepo get() {
        UserRepo instance = coreComponent.userRepo();
        Preconditions.checkNotNullFromComponent(instance);
        return instance;
      }
    }
  }


  /**
   * Returns a fresh Builder on each call, so separate builds yield independent components, each
   * with its own view model.
   */
  public static Builder builder() {
      return new Builder();
  }
  /**
   * Collects the three dependencies build() needs; each setter rejects null at once, returns this
   * for chaining, and replaces any value set earlier.
   */
  public static final class Builder {
    public AddCompanyModule addCompanyModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      public Builder addCompanyModule(AddCompanyModule addCompanyModule) {
          this.addCompanyModule = Preconditions.checkNotNull(addCompanyModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

    public final AddCompanyComponent build() {
      // Each check throws IllegalStateException naming the type when its setter was never called,
      // so build() fails before any provider is created.
      Preconditions.checkBuilderRequirement(addCompanyModule, AddCompanyModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      AddCompanyComponentImpl impl = new AddCompanyComponentImpl();
      // Each wrapper keeps the component the builder held at this moment; they go to the factory
      // below in a fixed order that has to match its constructor parameters.
      AddCompanyComponentImpl.CompanyRepoProvider companyRepo = new AddCompanyComponentImpl.CompanyRepoProvider(coreComponent);
      AddCompanyComponentImpl.LookUpsRepoProvider lookUpsRepo = new AddCompanyComponentImpl.LookUpsRepoProvider(coreComponent);
      AddCompanyComponentImpl.ApplicationRepoProvider applicationRepo = new AddCompanyComponentImpl.ApplicationRepoProvider(coreComponent);
      AddCompanyComponentImpl.ApplicationProvider application = new AddCompanyComponentImpl.ApplicationProvider(coreComponent);
      AddCompanyComponentImpl.WorkflowAnalyticsProvider workflowAnalytics = new AddCompanyComponentImpl.WorkflowAnalyticsProvider(analyticComponent);
      AddCompanyComponentImpl.ApplicationsAnalyticProvider applicationsAnalytic = new AddCompanyComponentImpl.ApplicationsAnalyticProvider(analyticComponent);
      AddCompanyComponentImpl.UserRepoProvider userRepo = new AddCompanyComponentImpl.UserRepoProvider(coreComponent);
      // The view model is created once per component and then reused
      impl.provideViewModelProvider = DoubleCheck.provider(new AddCompanyModule_ProvideViewModelFactory(addCompanyModule,
          companyRepo, lookUpsRepo, applicationRepo, application, workflowAnalytics, applicationsAnalytic, userRepo));
      return impl;
    }
  }
}
