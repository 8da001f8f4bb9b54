/*
 * Assembles the dependencies that give PMATypeSelectionFragment its view model. The Builder
 * collects a module and two parent components, then wraps the parent components' user repo, PMA
 * analytics and service repo getters in small providers. Those providers feed the module's view
 * model factory, and DoubleCheck wraps that factory so the view model is built only once per
 * component. inject copies that single instance into the fragment.
 */
package ae.mitevel.dari.features.application.addpma.pmatype.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.service.ServiceRepo;
import ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionFragment;
import ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPMATypeSelectionComponent {

  // Each call returns a new Builder with nothing set, so all three setters must be called before
  // build succeeds.
  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public PMATypeSelectionModule pMATypeSelectionModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      /**
       * Setters reject null immediately through checkNotNull, so a null argument fails here and
       * not in build. Calling a setter again replaces the earlier value.
       */
      public Builder pMATypeSelectionModule(PMATypeSelectionModule pMATypeSelectionModule) {
          this.pMATypeSelectionModule = Preconditions.checkNotNull(pMATypeSelectionModule);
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

    public final PMATypeSelectionComponent build() {
      // Each check throws IllegalStateException naming the missing class when its setter was never
      // called, so setter order is free but none can be skipped.
      Preconditions.checkBuilderRequirement(pMATypeSelectionModule, PMATypeSelectionModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      PMATypeSelectionComponentImpl impl = new PMATypeSelectionComponentImpl();
      PMATypeSelectionComponentImpl.UserRepoProvider userRepoProvider = new PMATypeSelectionComponentImpl.UserRepoProvider(coreComponent);
      PMATypeSelectionComponentImpl.PmaAnalyticsProvider pmaAnalyticsProvider = new PMATypeSelectionComponentImpl.PmaAnalyticsProvider(analyticComponent);
      PMATypeSelectionComponentImpl.ServiceListRepoProvider serviceListRepoProvider = new PMATypeSelectionComponentImpl.ServiceListRepoProvider(coreComponent);
      // On the first get, DoubleCheck runs the factory, which pulls from the three providers, and
      // every later get on this component returns that same view model. Two fragments injected
      // from one built component therefore share it.
      impl.provideViewModelProvider = DoubleCheck.provider(new PMATypeSelectionModule_ProvideViewModelFactory(pMATypeSelectionModule, userRepoProvider, pmaAnalyticsProvider, serviceListRepoProvider));
      return impl;
    }
  }

  public static final class PMATypeSelectionComponentImpl implements PMATypeSelectionComponent {
    public Provider provideViewModelProvider;

    public Provider userRepoProvider;

    public Provider pmaAnalyticsProvider;

    public Provider serviceListRepoProvider;

    @Override
    public final void inject(PMATypeSelectionFragment pmaTypeSelectionFragment) {
      // The raw Provider returns Object, hence the cast. Repeated injections reuse the cached
      // instance instead of building a new one.
      pmaTypeSelectionFragment.viewModel = (PMATypeSelectionViewModel) provideViewModelProvider.get();
    }

    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final UserRepo get() {
        // The parent component is asked on every get, without caching here.
        // checkNotNullFromComponent throws if CoreComponent returns null, so a missing upstream
        // binding shows up when the view model is first built.
        return Preconditions.checkNotNullFromComponent(coreComponent.userRepo());
      }
    }

    public static final class PmaAnalyticsProvider implements Provider<PMAAnalytics> {
      public final AnalyticComponent analyticComponent;

      public PmaAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final PMAAnalytics get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.pmaAnalytics());
      }
    }

    public static final class ServiceListRepoProvider implements Provider<ServiceRepo> {
      public final CoreComponent coreComponent;

      public ServiceListRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ServiceRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.serviceListRepo());
      }
    }
  }
}
