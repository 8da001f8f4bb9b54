/*
 * Builds the Dagger graph that gives MortgageBankFragment its CreateApplicationViewModel. Builder
 * collects a MortgageBankModule plus the CoreComponent and AnalyticComponent it reads from, and
 * build() stops unless all three are present. MortgageBankComponentImpl connects a module factory
 * to eight providers, each of which reads one dependency from a parent component. It wraps that
 * factory in DoubleCheck, so one view model instance is created and then reused. inject() writes
 * that instance straight into the fragment's viewModel field.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.mortgage.bankflow.MortgageBankFragment;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMortgageBankComponent {

  // Each call returns a new Builder; builders share no state.
  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    private MortgageBankModule mortgageBankModule;

    private CoreComponent coreComponent;

    private AnalyticComponent analyticComponent;

      public Builder mortgageBankModule(MortgageBankModule mortgageBankModule) {
          // Preconditions.checkNotNull throws NullPointerException at once for a null argument, so
          // a null module fails here rather than in build().
          this.mortgageBankModule = Preconditions.checkNotNull(mortgageBankModule);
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
     * The checks run in a fixed order, so with nothing set the error names MortgageBankModule
     * first. Setters may be called in any order, and a later call replaces the earlier value.
     */
    public final MortgageBankComponent build() {
      if (mortgageBankModule == null) {
        throw new IllegalStateException(MortgageBankModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      if (analyticComponent == null) {
        throw new IllegalStateException(AnalyticComponent.class.getCanonicalName() + " must be set");
      }
      return new MortgageBankComponentImpl(mortgageBankModule, coreComponent, analyticComponent);
    }
  }

  public static final class MortgageBankComponentImpl implements MortgageBankComponent {
    /**
     * DoubleCheck runs the factory on the first get(), and every later get() on this component
     * returns that same view model.
     */
    public Provider<CreateApplicationViewModel> provideViewModelProvider;

    public MortgageBankComponentImpl(MortgageBankModule mortgageBankModule,
        CoreComponent coreComponentParam, AnalyticComponent analyticComponentParam) {

      initialize(mortgageBankModule, coreComponentParam, analyticComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MortgageBankModule mortgageBankModule,
        final CoreComponent coreComponentParam, final AnalyticComponent analyticComponentParam) {
      // Each provider argument only stores its parent component and calls the getter inside get(),
      // so no repository is fetched while the graph is built. Two of them yield MortgageRepo, from
      // mortgageRepo() and nationalHousingRepo(), and the factory receives them in that order.
      this.provideViewModelProvider = DoubleCheck.provider(new MortgageBankModule_ProvideViewModelFactory(mortgageBankModule, new MortgageRepoProvider(coreComponentParam), new NationalHousingRepoProvider(coreComponentParam), new PropertyListRepoProvider(coreComponentParam), new LookUpsRepoProvider(coreComponentParam), new ApplicationRepoProvider(coreComponentParam), new ApplicationProvider(coreComponentParam), new WorkflowAnalyticsProvider(analyticComponentParam), new ApplicationsAnalyticProvider(analyticComponentParam)));
    }

    @Override
    public final void inject(MortgageBankFragment fragment) {
      // The field is assigned directly, so the fragment's viewModel must be visible to this class.
      // Repeated inject calls, even on new fragments, receive the same instance.
      fragment.viewModel = provideViewModelProvider.get();
    }

    public static final class MortgageRepoProvider implements Provider<MortgageRepo> {
      public final CoreComponent coreComponent;

      public MortgageRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final MortgageRepo get() {
        // checkNotNullFromComponent throws NullPointerException if the core component returns
        // null, so get() never hands back null.
        return Preconditions.checkNotNullFromComponent(coreComponent.mortgageRepo());
      }
    }

    public static final class NationalHousingRepoProvider implements Provider<MortgageRepo> {
      public final CoreComponent coreComponent;

      public NationalHousingRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final MortgageRepo get() {
        // This has the same type as MortgageRepoProvider but reads nationalHousingRepo(), so
        // swapping the two would still compile.
        return Preconditions.checkNotNullFromComponent(coreComponent.nationalHousingRepo());
      }
    }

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

    public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
      public final CoreComponent coreComponent;

      public LookUpsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LookUpsRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.lookUpsRepo());
      }
    }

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

    public static final class ApplicationProvider implements Provider<Application> {
      public final CoreComponent coreComponent;

      public ApplicationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final Application get() {
        // The Application comes from the core component on every get().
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
        // The analytics providers read from AnalyticComponent rather than CoreComponent, which
        // matches the builder's separate analyticComponent setter.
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
        return Preconditions.checkNotNullFromComponent(analyticComponent.applicationsAnalytic());
      }
    }
  }
}
