/*
 * Builds the object graph that supplies a WaiverMusatahaFragment with its
 * CreateApplicationViewModel. The Builder gathers a CoreComponent, an AnalyticComponent and a
 * WaiverMusatahaModule. build() requires all three and creates nine Provider adapters: six read
 * repositories and the Application from CoreComponent, and three read analytics objects from
 * AnalyticComponent. The module and the nine adapters, ten arguments in all, go to
 * WaiverMusatahaModule_ProvideViewModelFactory. DoubleCheck wraps that factory, so each component
 * instance creates one view model and hands it to every fragment it injects.
 */
package ae.mitevel.dari.features.application.waiverMusataha.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.commons.analytic.manager.workflow.waiver.WaiverAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo;
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.waiverMusataha.WaiverMusatahaFragment;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DaggerWaiverMusatahaComponent {

  // Each call returns an unrelated Builder, so separate builds never share a view model.
  public static Builder builder() {
      return new Builder();
  }
  // Stores the three required inputs; setter order is free, and a repeated setter call overwrites
  // the earlier value.
  public static final class Builder {
    private CoreComponent coreComponent;

    private AnalyticComponent analyticComponent;

    private WaiverMusatahaModule waiverMusatahaModule;
      /**
       * Throws a NullPointerException on null right away; the analytic and module setters below
       * follow the same rule, so a field holds a non-null value or is still unset.
       */
      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

      public Builder waiverMusatahaModule(WaiverMusatahaModule waiverMusatahaModule) {
          this.waiverMusatahaModule = Preconditions.checkNotNull(waiverMusatahaModule);
          return this;
      }


    /**
     * Checks the module, core and analytic inputs in that order; the first missing one makes
     * checkBuilderRequirement throw an IllegalStateException, so a partly configured builder never
     * yields a component.
     */
    public final WaiverMusatahaComponent build() {
      Preconditions.checkBuilderRequirement(waiverMusatahaModule, WaiverMusatahaModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      // Local copies are what the providers and factory keep, so later setter calls on this
      // builder leave an already built component unchanged.
      WaiverMusatahaModule localWaiverMusatahaModuleReference = waiverMusatahaModule;
      CoreComponent localCoreComponentReference = coreComponent;
      AnalyticComponent localAnalyticComponentReference = analyticComponent;
      WaiverMusatahaComponentImpl impl = new WaiverMusatahaComponentImpl();
      // The first six adapters take the CoreComponent reference; each calls its accessor afresh on
      // every get() and stores nothing.
      WaiverMusatahaComponentImpl.WaiverMusatahaRepoProvider waiverMusatahaRepoProvider = new WaiverMusatahaComponentImpl.WaiverMusatahaRepoProvider(localCoreComponentReference);
      WaiverMusatahaComponentImpl.ApplicationRepoProvider applicationRepoProvider = new WaiverMusatahaComponentImpl.ApplicationRepoProvider(localCoreComponentReference);
      WaiverMusatahaComponentImpl.PartiesRepoProvider partiesRepoProvider = new WaiverMusatahaComponentImpl.PartiesRepoProvider(localCoreComponentReference);
      WaiverMusatahaComponentImpl.ApplicationProvider applicationProvider = new WaiverMusatahaComponentImpl.ApplicationProvider(localCoreComponentReference);
      WaiverMusatahaComponentImpl.PropertyListRepoProvider propertyListRepoProvider = new WaiverMusatahaComponentImpl.PropertyListRepoProvider(localCoreComponentReference);
      WaiverMusatahaComponentImpl.CompanyRepoProvider companyRepoProvider = new WaiverMusatahaComponentImpl.CompanyRepoProvider(localCoreComponentReference);
      // The last three adapters read from the AnalyticComponent, the only use of that parent in
      // this graph.
      WaiverMusatahaComponentImpl.WorkflowAnalyticsProvider workflowAnalyticsProvider = new WaiverMusatahaComponentImpl.WorkflowAnalyticsProvider(localAnalyticComponentReference);
      WaiverMusatahaComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider = new WaiverMusatahaComponentImpl.ApplicationsAnalyticProvider(localAnalyticComponentReference);
      WaiverMusatahaComponentImpl.WaiverAnalyticsProvider waiverAnalyticsProvider = new WaiverMusatahaComponentImpl.WaiverAnalyticsProvider(localAnalyticComponentReference);
      // The order of these ten arguments must match the factory constructor's parameters;
      // DoubleCheck calls the factory only on the first get() and caches that result for this
      // component's lifetime.
      impl.provideViewModelProvider = DoubleCheck.provider(new WaiverMusatahaModule_ProvideViewModelFactory(localWaiverMusatahaModuleReference, waiverMusatahaRepoProvider, applicationRepoProvider, partiesRepoProvider, applicationProvider, propertyListRepoProvider, companyRepoProvider, workflowAnalyticsProvider, applicationsAnalyticProvider, waiverAnalyticsProvider));
      return impl;
    }
  }

  // Instance returned by build(); the only field build() fills is provideViewModelProvider, which
  // inject depends on.
  public static final class WaiverMusatahaComponentImpl implements WaiverMusatahaComponent {
    public Provider<WaiverMusatahaRepo> waiverMusatahaRepoProvider;

    public Provider<ApplicationRepo> applicationRepoProvider;

    public Provider<PartiesRepo> partiesRepoProvider;

    public Provider<Application> applicationProvider;

    public Provider<PropertyRepo> propertyListRepoProvider;

    public Provider<CompanyRepo> companyRepoProvider;

    public Provider<WorkflowAnalytics> workflowAnalyticsProvider;

    public Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

    public Provider<WaiverAnalytics> waiverAnalyticsProvider;

    /**
     * Holds the DoubleCheck wrapper; every inject call goes through it, so replacing it would
     * change what later fragments receive.
     */
    public Provider<CreateApplicationViewModel> provideViewModelProvider;

    /**
     * Puts the cached view model into the fragment's field; injecting a recreated fragment with
     * the same component gives it the instance the earlier fragment had.
     */
    @Override
    public final void inject(WaiverMusatahaFragment fragment) {
      fragment.viewModel = provideViewModelProvider.get();
    }

    /**
     * Wraps CoreComponent.waiverMusatahaRepo(); checkNotNullFromComponent turns a null return into
     * a NullPointerException, so the factory never receives null.
     */
    public static final class WaiverMusatahaRepoProvider implements Provider<WaiverMusatahaRepo> {
      public final CoreComponent coreComponent;

      public WaiverMusatahaRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final WaiverMusatahaRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.waiverMusatahaRepo());
      }
    }

    /**
     * Wraps CoreComponent.applicationRepo() with the same null check.
     */
    public static final class ApplicationRepoProvider implements Provider<ApplicationRepo> {
      public final CoreComponent coreComponent;

      public ApplicationRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ApplicationRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.applicationRepo());
      }
    }

    /**
     * Wraps CoreComponent.partiesRepo(), which returns a PartiesRepo, with the same null check.
     */
    public static final class PartiesRepoProvider implements Provider<PartiesRepo> {
      public final CoreComponent coreComponent;

      public PartiesRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PartiesRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.partiesRepo());
      }
    }

    /**
     * Supplies the Android Application object from CoreComponent.application(); a null result
     * fails the same way.
     */
    public static final class ApplicationProvider implements Provider<Application> {
      public final CoreComponent coreComponent;

      public ApplicationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final Application get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.application());
      }
    }

    /**
     * Reads CoreComponent.propertyListRepo() and exposes it as a PropertyRepo provider.
     */
    public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
      public final CoreComponent coreComponent;

      public PropertyListRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PropertyRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.propertyListRepo());
      }
    }

    /**
     * Reads CoreComponent.companyRepo(); this and the waiver repo are the core dependencies the
     * valuation certificate graph does not use.
     */
    public static final class CompanyRepoProvider implements Provider<CompanyRepo> {
      public final CoreComponent coreComponent;

      public CompanyRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final CompanyRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.companyRepo());
      }
    }

    /**
     * Analytics adapters keep only the AnalyticComponent reference and apply the same null check
     * on each get().
     */
    public static final class WorkflowAnalyticsProvider implements Provider<WorkflowAnalytics> {
      public final AnalyticComponent analyticComponent;

      public WorkflowAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final WorkflowAnalytics get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.workflowAnalytics());
      }
    }

    /**
     * Reads AnalyticComponent.applicationsAnalytic() each time it is asked.
     */
    public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
      public final AnalyticComponent analyticComponent;

      public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final ApplicationsAnalytic get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.applicationsAnalytic());
      }
    }

    /**
     * Reads AnalyticComponent.waiverAnalytics(), the third analytics input and the one specific to
     * this graph.
     */
    public static final class WaiverAnalyticsProvider implements Provider<WaiverAnalytics> {
      public final AnalyticComponent analyticComponent;

      public WaiverAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final WaiverAnalytics get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.waiverAnalytics());
      }
    }
  }
}
