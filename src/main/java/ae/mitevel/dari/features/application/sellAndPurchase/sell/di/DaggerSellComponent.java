/*
 * Assembles a SellComponent that injects a CreateApplicationViewModel into SellFragment. The
 * Builder needs a SellModule, a CoreComponent and an AnalyticComponent. build wraps each
 * repository, the Application and two analytics objects in Providers that call the matching
 * component accessor. It hands these to SellModule_ProvideViewModelFactory and caches that factory
 * with DoubleCheck. Every inject on one component therefore receives the same view model instance,
 * while a separately built component gets its own.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo;
import ae.mitevel.dari.core.repos.sellAndPurchase.SellAndPurchaseRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.sellAndPurchase.sell.SellFragment;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("ALL")
@DaggerGenerated
public final class DaggerSellComponent {


  /**
   * Each call returns a fresh Builder with no dependencies set.
   */
  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    /**
     * These stay null until their setter runs, and build checks all three before use.
     */
    private AnalyticComponent analyticComponent;
    private CoreComponent coreComponent;
    private SellModule sellModule;

      /**
       * Each setter rejects null at once through checkNotNull, so a bad value fails where it is
       * passed instead of at build.
       */
      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder sellModule(SellModule sellModule) {
          this.sellModule = Preconditions.checkNotNull(sellModule);
          return this;
      }

    public final SellComponent build() {
      // Checks run in this order, so with several dependencies missing the IllegalStateException
      // names SellModule first. For example,
      // builder().coreComponent(c).analyticComponent(a).build() fails on SellModule.
      Preconditions.checkBuilderRequirement(sellModule, SellModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      SellModule sellModule = this.sellModule;
      CoreComponent coreComponent = this.coreComponent;
      AnalyticComponent analyticComponent = this.analyticComponent;
      // build fills provideViewModelProvider on this instance, and that is the field inject reads.
      SellComponentImpl sellComponentImpl = new SellComponentImpl();
      // Each provider only keeps its component and calls the accessor when get runs, so nothing is
      // fetched at this point.
      SellComponentImpl.SellAndPurchaseRepoProvider sellAndPurchaseRepoProvider = new SellComponentImpl.SellAndPurchaseRepoProvider(coreComponent);
      SellComponentImpl.ApplicationRepoProvider applicationRepoProvider = new SellComponentImpl.ApplicationRepoProvider(coreComponent);
      SellComponentImpl.PartiesRepoProvider partiesRepoProvider = new SellComponentImpl.PartiesRepoProvider(coreComponent);
      SellComponentImpl.ApplicationProvider applicationProvider = new SellComponentImpl.ApplicationProvider(coreComponent);
      SellComponentImpl.PropertyListRepoProvider propertyListRepoProvider = new SellComponentImpl.PropertyListRepoProvider(coreComponent);
      SellComponentImpl.CompanyRepoProvider companyRepoProvider = new SellComponentImpl.CompanyRepoProvider(coreComponent);
      SellComponentImpl.WorkflowAnalyticsProvider workflowAnalyticsProvider = new SellComponentImpl.WorkflowAnalyticsProvider(analyticComponent);
      SellComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider = new SellComponentImpl.ApplicationsAnalyticProvider(analyticComponent);
      // DoubleCheck runs the factory at most once per component, and later get calls return that
      // first instance.
      sellComponentImpl.provideViewModelProvider = DoubleCheck.provider(new SellModule_ProvideViewModelFactory(sellModule, sellAndPurchaseRepoProvider, applicationRepoProvider, partiesRepoProvider, applicationProvider, propertyListRepoProvider, companyRepoProvider, workflowAnalyticsProvider, applicationsAnalyticProvider));
      return sellComponentImpl;
    }
  }

  /**
   * Component returned by build. Its inject method depends on the provideViewModelProvider that
   * build assigned.
   */
  public static final class SellComponentImpl implements SellComponent {
    public Provider applicationProvider;
    public Provider applicationRepoProvider;
    public Provider applicationsAnalyticProvider;
    public Provider companyRepoProvider;
    public Provider partiesRepoProvider;
    public Provider propertyListRepoProvider;
    public Provider provideViewModelProvider;
    public Provider sellAndPurchaseRepoProvider;
    public Provider workflowAnalyticsProvider;

    @Override
    public final void inject(SellFragment sellFragment) {
      // The cast is needed because the field uses the raw Provider type. Repeated calls on this
      // component assign the same cached view model.
      sellFragment.viewModel = (CreateApplicationViewModel) provideViewModelProvider.get();
    }

    /**
     * Supplies the SellAndPurchaseRepo from CoreComponent. Like each provider below, get throws
     * NullPointerException through checkNotNullFromComponent if the accessor returns null.
     */
    public static final class SellAndPurchaseRepoProvider implements Provider<SellAndPurchaseRepo> {
      public final CoreComponent coreComponent;

      public SellAndPurchaseRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final SellAndPurchaseRepo get() {
        SellAndPurchaseRepo result = coreComponent.sellAndPurchaseRepo();
        return Preconditions.checkNotNullFromComponent(result);
      }
    }

    public static final class ApplicationRepoProvider implements Provider<ApplicationRepo> {
      public final CoreComponent coreComponent;

      public ApplicationRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ApplicationRepo get() {
        ApplicationRepo result = coreComponent.applicationRepo();
        return Preconditions.checkNotNullFromComponent(result);
      }
    }

    public static final class PartiesRepoProvider implements Provider<PartiesRepo> {
      public final CoreComponent coreComponent;

      public PartiesRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PartiesRepo get() {
        PartiesRepo result = coreComponent.partiesRepo();
        return Preconditions.checkNotNullFromComponent(result);
      }
    }

    /**
     * Passes the platform Application from CoreComponent to the view model factory.
     */
    public static final class ApplicationProvider implements Provider<Application> {
      public final CoreComponent coreComponent;

      public ApplicationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final Application get() {
        Application result = coreComponent.application();
        return Preconditions.checkNotNullFromComponent(result);
      }
    }

    /**
     * Calls propertyListRepo on CoreComponent, which yields a PropertyRepo.
     */
    public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
      public final CoreComponent coreComponent;

      public PropertyListRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PropertyRepo get() {
        PropertyRepo result = coreComponent.propertyListRepo();
        return Preconditions.checkNotNullFromComponent(result);
      }
    }

    public static final class CompanyRepoProvider implements Provider<CompanyRepo> {
      public final CoreComponent coreComponent;

      public CompanyRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final CompanyRepo get() {
        CompanyRepo result = coreComponent.companyRepo();
        return Preconditions.checkNotNullFromComponent(result);
      }
    }

    /**
     * The two analytics providers read from AnalyticComponent rather than CoreComponent. This one
     * returns workflowAnalytics.
     */
    public static final class WorkflowAnalyticsProvider implements Provider<WorkflowAnalytics> {
      public final AnalyticComponent analyticComponent;

      public WorkflowAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final WorkflowAnalytics get() {
        WorkflowAnalytics result = analyticComponent.workflowAnalytics();
        return Preconditions.checkNotNullFromComponent(result);
      }
    }

    /**
     * Supplies ApplicationsAnalytic through applicationsAnalytic. As with every provider here,
     * each get repeats the accessor call and keeps no result.
     */
    public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
      public final AnalyticComponent analyticComponent;

      public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final ApplicationsAnalytic get() {
        ApplicationsAnalytic result = analyticComponent.applicationsAnalytic();
        return Preconditions.checkNotNullFromComponent(result);
      }
    }
  }
}
