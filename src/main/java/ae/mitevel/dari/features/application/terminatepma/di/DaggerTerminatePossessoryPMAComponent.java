/*
 * Wires a TerminatePossessoryPMAFragment to a CreateApplicationViewModel. The Builder collects a
 * TerminatePossessoryPMAModule, a CoreComponent and an AnalyticComponent, and build() turns them
 * into one cached provider. Nine small providers pull repositories, the Application and analytics
 * objects out of the two components, and a factory built from the module and those providers
 * produces the view model. inject then copies that cached view model into the fragment's viewModel
 * field, so the setters must all run before build(), and build() before inject.
 */
package ae.mitevel.dari.features.application.terminatepma.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.core.repos.DocumentsRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.pma.PMARepo;
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.terminatepma.TerminatePossessoryPMAFragment;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds no state of its own; components are made through builder().
 */
@DaggerGenerated
public final class DaggerTerminatePossessoryPMAComponent {


  /**
   * Returns a fresh Builder on every call, so separate builders never share their settings.
   */
  public static Builder builder() {
      return new Builder();
  }
  /**
   * Holds the three inputs until build(). Each starts null, a later call to the same setter
   * replaces the earlier value, and all three must be set before build().
   */
  public static final class Builder {
    private TerminatePossessoryPMAModule terminatePossessoryPMAModule;

    private CoreComponent coreComponent;

    private AnalyticComponent analyticComponent;

      /**
       * Preconditions.checkNotNull throws a NullPointerException on a null argument, so a null
       * module is rejected here rather than at build().
       */
      public Builder terminatePossessoryPMAModule(TerminatePossessoryPMAModule terminatePossessoryPMAModule) {
          this.terminatePossessoryPMAModule = Preconditions.checkNotNull(terminatePossessoryPMAModule);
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
     * checkBuilderRequirement throws IllegalStateException naming the class of any input left
     * unset, checking in the order module, core, analytics, so nothing is built from partial
     * input.
     */
    public TerminatePossessoryPMAComponent build() {
      Preconditions.checkBuilderRequirement(terminatePossessoryPMAModule,
          TerminatePossessoryPMAModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      TerminatePossessoryPMAComponentImpl impl = new TerminatePossessoryPMAComponentImpl();
      // DoubleCheck.provider caches the first object the factory returns. Every inject through
      // this component therefore gets the same view model instance, while two components built
      // separately each get their own.
      impl.provideViewModelProvider = DoubleCheck.provider(new TerminatePossessoryPMAModule_ProvideViewModelFactory(terminatePossessoryPMAModule,
          new TerminatePossessoryPMAComponentImpl.PMARepoProvider(coreComponent),
          new TerminatePossessoryPMAComponentImpl.CompanyRepoProvider(coreComponent),
          new TerminatePossessoryPMAComponentImpl.PartiesRepoProvider(coreComponent),
          new TerminatePossessoryPMAComponentImpl.UserRepoProvider(coreComponent),
          new TerminatePossessoryPMAComponentImpl.ApplicationProvider(coreComponent),
          new TerminatePossessoryPMAComponentImpl.WorkflowAnalyticsProvider(analyticComponent),
          new TerminatePossessoryPMAComponentImpl.ApplicationsAnalyticProvider(analyticComponent),
          new TerminatePossessoryPMAComponentImpl.LookUpsRepoProvider(coreComponent),
          new TerminatePossessoryPMAComponentImpl.DocumentsRepoProvider(coreComponent)));
      return impl;
    }
  }

  /**
   * Instances must come from Builder.build(), which sets provideViewModelProvider; on an instance
   * made with new, that field is null and inject would throw a NullPointerException.
   */
  public static final class TerminatePossessoryPMAComponentImpl implements TerminatePossessoryPMAComponent {
    public Provider<PMARepo> PMARepoProvider;

    public Provider<Application> applicationProvider;

    public Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

    public Provider<CompanyRepo> companyRepoProvider;

    public Provider<DocumentsRepo> documentsRepoProvider;

    public Provider<LookUpsRepo> lookUpsRepoProvider;

    public Provider<PartiesRepo> partiesRepoProvider;

    public Provider<CreateApplicationViewModel> provideViewModelProvider;

    public Provider<UserRepo> userRepoProvider;

    public Provider<WorkflowAnalytics> workflowAnalyticsProvider;

    /**
     * Calls provideViewModelProvider.get() once per call. The first call creates the view model
     * through the factory, and later calls, even for other fragments, receive that same object.
     */
    @Override
    public void inject(TerminatePossessoryPMAFragment fragment) {
      fragment.viewModel = provideViewModelProvider.get();
    }

    /**
     * Adapts CoreComponent.PMARepo() to a Provider; it stores the component and asks it again on
     * every get(), keeping no instance of its own.
     */
    public static final class PMARepoProvider implements Provider<PMARepo> {
      public final CoreComponent coreComponent;

      public PMARepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public PMARepo get() {
        // checkNotNullFromComponent throws a NullPointerException if the component returns null,
        // so a null repository fails here instead of reaching the view model.
        return Preconditions.checkNotNullFromComponent(coreComponent.PMARepo());
      }
    }

    public static final class CompanyRepoProvider implements Provider<CompanyRepo> {
      public final CoreComponent coreComponent;

      public CompanyRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public CompanyRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.companyRepo());
      }
    }

    public static final class PartiesRepoProvider implements Provider<PartiesRepo> {
      public final CoreComponent coreComponent;

      public PartiesRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public PartiesRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.partiesRepo());
      }
    }

    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public UserRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.userRepo());
      }
    }

    /**
     * Supplies the Application object from the core component, with the same null check on each
     * get().
     */
    public static final class ApplicationProvider implements Provider<Application> {
      public final CoreComponent coreComponent;

      public ApplicationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.application());
      }
    }

    /**
     * Reads from the AnalyticComponent rather than the core component; this and
     * ApplicationsAnalyticProvider are the two providers built from analyticComponent in build().
     */
    public static final class WorkflowAnalyticsProvider implements Provider<WorkflowAnalytics> {
      public final AnalyticComponent analyticComponent;

      public WorkflowAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public WorkflowAnalytics get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.workflowAnalytics());
      }
    }

    public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
      public final AnalyticComponent analyticComponent;

      public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public ApplicationsAnalytic get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.applicationsAnalytic());
      }
    }

    public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
      public final CoreComponent coreComponent;

      public LookUpsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public LookUpsRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.lookUpsRepo());
      }
    }

    public static final class DocumentsRepoProvider implements Provider<DocumentsRepo> {
      public final CoreComponent coreComponent;

      public DocumentsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public DocumentsRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.documentsRepo());
      }
    }
  }
}
