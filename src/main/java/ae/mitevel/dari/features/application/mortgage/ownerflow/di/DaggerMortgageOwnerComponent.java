/*
 * Builds a Dagger component whose only job is to fill a MortgageOwnerFragment's viewModel field.
 * The caller passes the module and two parent components through the Builder. build() checks that
 * all three were set, wraps each object the ViewModel needs in a small provider that reads it from
 * CoreComponent or AnalyticComponent, and hands them all to the module's view-model factory.
 * DoubleCheck wraps that factory, so the ViewModel is created on the first inject and the same
 * instance goes to every later fragment injected by this component.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.mortgage.ownerflow.MortgageOwnerFragment;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Static holder for the builder and the component class; the rawtypes warning is suppressed for
 * the untyped Provider fields below.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMortgageOwnerComponent {

  // Each call returns a fresh Builder, so components built from separate builders never share a
  // ViewModel instance.
  public static Builder builder() {
      return new Builder();
  }
  // Collects the three inputs; the setters may be called in any order and more than once, and the
  // last value wins.
  public static final class Builder {
    private AnalyticComponent analyticComponent;

    private CoreComponent coreComponent;

    private MortgageOwnerModule mortgageOwnerModule;

      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          // Null is rejected at once with a NullPointerException rather than later in build().
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder mortgageOwnerModule(MortgageOwnerModule mortgageOwnerModule) {
          this.mortgageOwnerModule = Preconditions.checkNotNull(mortgageOwnerModule);
          return this;
      }

    /**
     * Throws IllegalStateException naming the first missing input, checked in the order module,
     * core, analytics. Calling build() twice yields two separate components, each with its own
     * cached ViewModel.
     */
    public final MortgageOwnerComponent build() {
      Preconditions.checkBuilderRequirement(mortgageOwnerModule, MortgageOwnerModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      // The providers capture these references, so setter calls made on this Builder after build()
      // do not change an already built component.
      MortgageOwnerModule mortgageOwnerModule = this.mortgageOwnerModule;
      CoreComponent coreComponent = this.coreComponent;
      AnalyticComponent analyticComponent = this.analyticComponent;
      MortgageOwnerComponentImpl impl = new MortgageOwnerComponentImpl();
      // Each provider only keeps a reference to its parent component; nothing is fetched from the
      // parent until get() is called.
      MortgageOwnerComponentImpl.ApplicationRepoProvider applicationRepoProvider = new MortgageOwnerComponentImpl.ApplicationRepoProvider(coreComponent);
      MortgageOwnerComponentImpl.ApplicationProvider applicationProvider = new MortgageOwnerComponentImpl.ApplicationProvider(coreComponent);
      MortgageOwnerComponentImpl.WorkflowAnalyticsProvider workflowAnalyticsProvider = new MortgageOwnerComponentImpl.WorkflowAnalyticsProvider(analyticComponent);
      MortgageOwnerComponentImpl.MortgageRepoProvider mortgageRepoProvider = new MortgageOwnerComponentImpl.MortgageRepoProvider(coreComponent);
      // This provider and mortgageRepoProvider both supply a MortgageRepo, one from
      // nationalHousingRepo() and one from mortgageRepo(), so swapping them in the factory call
      // below would still compile but would swap the repositories.
      MortgageOwnerComponentImpl.NationalHousingRepoProvider nationalHousingRepoProvider = new MortgageOwnerComponentImpl.NationalHousingRepoProvider(coreComponent);
      MortgageOwnerComponentImpl.PropertyListRepoProvider propertyListRepoProvider = new MortgageOwnerComponentImpl.PropertyListRepoProvider(coreComponent);
      MortgageOwnerComponentImpl.LookUpsRepoProvider lookUpsRepoProvider = new MortgageOwnerComponentImpl.LookUpsRepoProvider(coreComponent);
      MortgageOwnerComponentImpl.UserRepoProvider userRepoProvider = new MortgageOwnerComponentImpl.UserRepoProvider(coreComponent);
      MortgageOwnerComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider = new MortgageOwnerComponentImpl.ApplicationsAnalyticProvider(analyticComponent);
      // DoubleCheck makes the first get() run the module factory and cache its result, and every
      // later get() returns that cached object. Its locking means concurrent first calls still
      // produce a single instance. The factory's arguments are positional, so their order must
      // match its constructor.
      impl.provideViewModelProvider = DoubleCheck.provider(new MortgageOwnerModule_ProvideViewModelFactory(mortgageOwnerModule,
          applicationRepoProvider, applicationProvider, workflowAnalyticsProvider, mortgageRepoProvider, nationalHousingRepoProvider,
          propertyListRepoProvider, lookUpsRepoProvider, userRepoProvider, applicationsAnalyticProvider));
      return impl;
    }
  }

  public static final class MortgageOwnerComponentImpl implements MortgageOwnerComponent {
    public Provider applicationProvider;

    public Provider applicationRepoProvider;

    public Provider applicationsAnalyticProvider;

    public Provider lookUpsRepoProvider;

    public Provider mortgageRepoProvider;

    public Provider nationalHousingRepoProvider;

    public Provider propertyListRepoProvider;

    /**
     * Assigned once in build() before the component is returned, so it is set before inject() can
     * be reached.
     */
    public Provider provideViewModelProvider;

    public Provider userRepoProvider;

    public Provider workflowAnalyticsProvider;

    @Override
    public final void inject(MortgageOwnerFragment fragment) {
      // Every fragment injected through this component receives the same cached ViewModel. The
      // cast is needed because the field holds a raw Provider.
      fragment.viewModel = (CreateApplicationViewModel) provideViewModelProvider.get();
    }

    /**
     * On each get() it asks CoreComponent again and caches nothing here. checkNotNullFromComponent
     * throws NullPointerException if the accessor returns null, so a null binding shows up when
     * the factory first needs it, not at build time. The providers below follow the same pattern.
     */
    public static final class ApplicationRepoProvider implements Provider<ApplicationRepo> {
      public final CoreComponent coreComponent;

      public ApplicationRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ApplicationRepo get() {
        ApplicationRepo repo = coreComponent.applicationRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    /**
     * Supplies the android Application held by CoreComponent.
     */
    public static final class ApplicationProvider implements Provider<Application> {
      public final CoreComponent coreComponent;

      public ApplicationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final Application get() {
        Application application = coreComponent.application();
        Preconditions.checkNotNullFromComponent(application);
        return application;
      }
    }

    /**
     * Reads from AnalyticComponent rather than CoreComponent, so it depends on the
     * analyticComponent passed to the Builder.
     */
    public static final class WorkflowAnalyticsProvider implements Provider<WorkflowAnalytics> {
      public final AnalyticComponent analyticComponent;

      public WorkflowAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final WorkflowAnalytics get() {
        WorkflowAnalytics analytics = analyticComponent.workflowAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        return analytics;
      }
    }

    public static final class MortgageRepoProvider implements Provider<MortgageRepo> {
      public final CoreComponent coreComponent;

      public MortgageRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final MortgageRepo get() {
        MortgageRepo repo = coreComponent.mortgageRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    /**
     * Typed as a MortgageRepo provider but backed by nationalHousingRepo(), which keeps it
     * distinct from MortgageRepoProvider.
     */
    public static final class NationalHousingRepoProvider implements Provider<MortgageRepo> {
      public final CoreComponent coreComponent;

      public NationalHousingRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final MortgageRepo get() {
        MortgageRepo repo = coreComponent.nationalHousingRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    /**
     * Exposes CoreComponent.propertyListRepo() as a PropertyRepo.
     */
    public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
      public final CoreComponent coreComponent;

      public PropertyListRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PropertyRepo get() {
        PropertyRepo repo = coreComponent.propertyListRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
      public final CoreComponent coreComponent;

      public LookUpsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LookUpsRepo get() {
        LookUpsRepo repo = coreComponent.lookUpsRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final UserRepo get() {
        UserRepo repo = coreComponent.userRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    /**
     * Like WorkflowAnalyticsProvider, this one is served by AnalyticComponent.
     */
    public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
      public final AnalyticComponent analyticComponent;

      public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final ApplicationsAnalytic get() {
        ApplicationsAnalytic analytic = analyticComponent.applicationsAnalytic();
        Preconditions.checkNotNullFromComponent(analytic);
        return analytic;
      }
    }
  }
}
