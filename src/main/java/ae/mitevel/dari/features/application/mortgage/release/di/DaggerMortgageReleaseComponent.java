/*
 * Builds a Dagger component that sets the viewModel field of a MortgageReleaseFragment. The
 * Builder takes the release module and two parent components. build() checks all three are
 * present, creates seven providers that read repositories, the Application and analytics objects
 * from CoreComponent or AnalyticComponent, and passes them in a fixed order to the module's
 * view-model factory. DoubleCheck caches that factory, so one component creates the ViewModel on
 * the first inject and reuses it afterwards.
 */
package ae.mitevel.dari.features.application.mortgage.release.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.mortgage.release.MortgageReleaseFragment;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMortgageReleaseComponent {

  // A new Builder per call means every component built from it gets its own ViewModel cache.
  public static Builder builder() {
      return new Builder();
  }
  // Setters may come in any order and may be repeated; only the last value passed to each is used.
  public static final class Builder {
    private AnalyticComponent analyticComponent;

    private CoreComponent coreComponent;

    private MortgageReleaseModule mortgageReleaseModule;

      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          // A null argument fails here with NullPointerException instead of being caught by
          // build().
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder mortgageReleaseModule(MortgageReleaseModule mortgageReleaseModule) {
          this.mortgageReleaseModule = Preconditions.checkNotNull(mortgageReleaseModule);
          return this;
      }

    /**
     * If the module, core or analytics input was never set, this throws IllegalStateException for
     * the first one missing, in that order. Each successful call creates an independent component.
     */
    public final MortgageReleaseComponent build() {
      Preconditions.checkBuilderRequirement(mortgageReleaseModule, MortgageReleaseModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      // The providers hold these exact references, so later setter calls on the Builder do not
      // reach a component that was already built.
      MortgageReleaseModule mortgageReleaseModule = this.mortgageReleaseModule;
      CoreComponent coreComponent = this.coreComponent;
      AnalyticComponent analyticComponent = this.analyticComponent;
      MortgageReleaseComponentImpl impl = new MortgageReleaseComponentImpl();
      // Creating a provider only stores the parent component; the value is read on each get().
      MortgageReleaseComponentImpl.ApplicationProvider applicationProvider = new MortgageReleaseComponentImpl.ApplicationProvider(coreComponent);
      MortgageReleaseComponentImpl.WorkflowAnalyticsProvider workflowAnalyticsProvider = new MortgageReleaseComponentImpl.WorkflowAnalyticsProvider(analyticComponent);
      MortgageReleaseComponentImpl.ApplicationPropertyRepoProvider applicationPropertyRepoProvider = new MortgageReleaseComponentImpl.ApplicationPropertyRepoProvider(coreComponent);
      MortgageReleaseComponentImpl.UserRepoProvider userRepoProvider = new MortgageReleaseComponentImpl.UserRepoProvider(coreComponent);
      MortgageReleaseComponentImpl.MortgageReleaseRepoProvider mortgageReleaseRepoProvider = new MortgageReleaseComponentImpl.MortgageReleaseRepoProvider(coreComponent);
      MortgageReleaseComponentImpl.LookUpsRepoProvider lookUpsRepoProvider = new MortgageReleaseComponentImpl.LookUpsRepoProvider(coreComponent);
      MortgageReleaseComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider = new MortgageReleaseComponentImpl.ApplicationsAnalyticProvider(analyticComponent);
      // The factory receives its providers positionally: application, workflow analytics,
      // application property repo, user repo, mortgage release repo, lookups repo and applications
      // analytics. Reordering them breaks the build wherever the types differ. DoubleCheck makes
      // the first get() create the ViewModel under a lock and return that same object afterwards.
      impl.provideViewModelProvider = DoubleCheck.provider(new MortgageReleaseModule_ProvideViewModelFactory(mortgageReleaseModule,
          applicationProvider, workflowAnalyticsProvider, applicationPropertyRepoProvider, userRepoProvider,
          mortgageReleaseRepoProvider, lookUpsRepoProvider, applicationsAnalyticProvider));
      return impl;
    }
  }

  public static final class MortgageReleaseComponentImpl implements MortgageReleaseComponent {
    public Provider applicationPropertyRepoProvider;

    public Provider applicationProvider;

    public Provider applicationsAnalyticProvider;

    public Provider lookUpsRepoProvider;

    public Provider mortgageReleaseRepoProvider;

    /**
     * The only provider field set by build(); inject() relies on it.
     */
    public Provider provideViewModelProvider;

    public Provider userRepoProvider;

    public Provider workflowAnalyticsProvider;

    @Override
    public final void inject(MortgageReleaseFragment fragment) {
      // Repeated injections through one component all receive the same ViewModel object, cast from
      // the raw Provider's result.
      fragment.viewModel = (CreateApplicationViewModel) provideViewModelProvider.get();
    }

    /**
     * Each get() calls CoreComponent.application() again. checkNotNullFromComponent throws
     * NullPointerException on a null result, so a missing value appears at first use. The sibling
     * providers work the same way.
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
     * Backed by AnalyticComponent, so it needs the analyticComponent given to the Builder.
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

    /**
     * Reads applicationPropertyRepo() from CoreComponent on every request.
     */
    public static final class ApplicationPropertyRepoProvider implements Provider<ApplicationPropertyRepo> {
      public final CoreComponent coreComponent;

      public ApplicationPropertyRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ApplicationPropertyRepo get() {
        ApplicationPropertyRepo repo = coreComponent.applicationPropertyRepo();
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
     * Supplies the release-specific repository from CoreComponent.mortgageReleaseRepo().
     */
    public static final class MortgageReleaseRepoProvider implements Provider<MortgageReleaseRepo> {
      public final CoreComponent coreComponent;

      public MortgageReleaseRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final MortgageReleaseRepo get() {
        MortgageReleaseRepo repo = coreComponent.mortgageReleaseRepo();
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

    /**
     * Served by AnalyticComponent, like WorkflowAnalyticsProvider.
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
