/*
 * Wires RequestExpertOpinionFragment to a CreateApplicationViewModel. Seven lazy providers read
 * the application-creation dependencies from two sources. The Application object and the
 * application, property, DRC and user repositories come from CoreComponent, and the workflow and
 * applications analytics come from AnalyticComponent. build() requires the module and both
 * components, passes all seven providers to the module's view model factory, and caches the result
 * with DoubleCheck. inject() then assigns that single cached view model to the fragment.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.RequestExpertOpinionFragment;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerRequestExpertOpinionComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public RequestExpertOpinionModule requestExpertOpinionModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      /**
       * Each setter throws NullPointerException on null and returns the builder so calls can be
       * chained. A second call replaces the earlier value.
       */
      public Builder requestExpertOpinionModule(RequestExpertOpinionModule requestExpertOpinionModule) {
          this.requestExpertOpinionModule = Preconditions.checkNotNull(requestExpertOpinionModule);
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

    /**
     * IllegalStateException names the first missing input, checked as module, core, analytic.
     * Every build() call creates a fresh component, so view models are not shared between
     * components.
     */
    public final RequestExpertOpinionComponent build() {
      Preconditions.checkBuilderRequirement(this.requestExpertOpinionModule, RequestExpertOpinionModule.class);
      Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(this.analyticComponent, AnalyticComponent.class);
      RequestExpertOpinionModule requestExpertOpinionModuleParam = this.requestExpertOpinionModule;
      CoreComponent coreComponentParam = this.coreComponent;
      // Unlike the smaller components, this one reads the analytic component, because two of the
      // providers below depend on it.
      AnalyticComponent analyticComponentParam = this.analyticComponent;
      RequestExpertOpinionComponentImpl requestExpertOpinionComponentImpl = new RequestExpertOpinionComponentImpl();
      // Each provider only stores its component reference. Nothing is requested from CoreComponent
      // or AnalyticComponent until a provider's get() is called.
      RequestExpertOpinionComponentImpl.ApplicationRepoProvider applicationRepoProvider = new RequestExpertOpinionComponentImpl.ApplicationRepoProvider(coreComponentParam);
      RequestExpertOpinionComponentImpl.ApplicationProvider applicationProvider = new RequestExpertOpinionComponentImpl.ApplicationProvider(coreComponentParam);
      RequestExpertOpinionComponentImpl.WorkflowAnalyticsProvider workflowAnalyticsProvider = new RequestExpertOpinionComponentImpl.WorkflowAnalyticsProvider(analyticComponentParam);
      RequestExpertOpinionComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider = new RequestExpertOpinionComponentImpl.ApplicationsAnalyticProvider(analyticComponentParam);
      RequestExpertOpinionComponentImpl.PropertyListRepoProvider propertyListRepoProvider = new RequestExpertOpinionComponentImpl.PropertyListRepoProvider(coreComponentParam);
      RequestExpertOpinionComponentImpl.DRCRepoProvider drcRepoProvider = new RequestExpertOpinionComponentImpl.DRCRepoProvider(coreComponentParam);
      RequestExpertOpinionComponentImpl.UserRepoProvider userRepoProvider = new RequestExpertOpinionComponentImpl.UserRepoProvider(coreComponentParam);
      // The factory takes its arguments by position, in the order module, application repo,
      // Application, workflow analytics, applications analytic, property repo, DRC repo, user
      // repo. Reordering these arguments would hand the wrong provider to a parameter of matching
      // type only if the types allowed it, so the order must follow the factory's constructor.
      // DoubleCheck runs the factory on the first get() and returns the same view model
      // afterwards.
      requestExpertOpinionComponentImpl.provideViewModelProvider = DoubleCheck.provider(new RequestExpertOpinionModule_ProvideViewModelFactory(requestExpertOpinionModuleParam, applicationRepoProvider, applicationProvider, workflowAnalyticsProvider, applicationsAnalyticProvider, propertyListRepoProvider, drcRepoProvider, userRepoProvider));
      return requestExpertOpinionComponentImpl;
    }
  }

  public static final class RequestExpertOpinionComponentImpl implements RequestExpertOpinionComponent {
    public Provider applicationRepoProvider;

    public Provider applicationProvider;

    public Provider workflowAnalyticsProvider;

    public Provider applicationsAnalyticProvider;

    public Provider propertyListRepoProvider;

    public Provider DRCRepoProvider;

    public Provider userRepoProvider;

    public Provider provideViewModelProvider;

    @Override
    public final void inject(RequestExpertOpinionFragment requestExpertOpinionFragment) {
      // The raw Provider yields Object, so the result is cast to CreateApplicationViewModel. Every
      // fragment injected by this component receives the same instance.
      requestExpertOpinionFragment.viewModel = (CreateApplicationViewModel) provideViewModelProvider.get();
    }

    public static final class ApplicationRepoProvider implements Provider<ApplicationRepo> {
      public final CoreComponent coreComponent;

      public ApplicationRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ApplicationRepo get() {
        // Reads ApplicationRepo from CoreComponent on each call, throwing NullPointerException if
        // it is null.
        return Preconditions.checkNotNullFromComponent(coreComponent.applicationRepo());
      }
    }

    public static final class ApplicationProvider implements Provider<Application> {
      public final CoreComponent coreComponent;

      public ApplicationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final Application get() {
        // Supplies the Android Application object held by CoreComponent, and a null value throws
        // NullPointerException.
        return Preconditions.checkNotNullFromComponent(coreComponent.application());
      }
    }

    public static final class WorkflowAnalyticsProvider implements Provider<WorkflowAnalytics> {
      public final AnalyticComponent analyticComponent;

      public WorkflowAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final WorkflowAnalytics get() {
        // WorkflowAnalytics comes from AnalyticComponent rather than CoreComponent, which is why
        // the builder demands both components.
        return Preconditions.checkNotNullFromComponent(analyticComponent.workflowAnalytics());
      }
    }

    public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
      public final AnalyticComponent analyticComponent;

      public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final ApplicationsAnalytic get() {
        // Reads ApplicationsAnalytic from the analytic component. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromComponent(analyticComponent.applicationsAnalytic());
      }
    }

    public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
      public final CoreComponent coreComponent;

      public PropertyListRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PropertyRepo get() {
        // Reads the PropertyRepo from CoreComponent.propertyListRepo(), and a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromComponent(coreComponent.propertyListRepo());
      }
    }

    public static final class DRCRepoProvider implements Provider<DRCRepo> {
      public final CoreComponent coreComponent;

      public DRCRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final DRCRepo get() {
        // Reads the DRCRepo from CoreComponent, with the same null check as the other providers.
        return Preconditions.checkNotNullFromComponent(coreComponent.DRCRepo());
      }
    }

    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final UserRepo get() {
        // Reads the UserRepo from CoreComponent anew on each get(). A null from userRepo() throws
        // NullPointerException before the factory sees it.
        return Preconditions.checkNotNullFromComponent(coreComponent.userRepo());
      }
    }
  }
}
