/*
 * Wires RequestExecutionStampFragment to its view model. It draws two repositories, a DRCRepo and
 * a ServiceRepo, from CoreComponent. The Builder must receive the module, the core component and
 * the analytic component before build(). build() then hands the module and both repository
 * providers to the view model factory and caches the result with DoubleCheck. inject() reads that
 * cached view model into the fragment's viewModel field.
 */
package ae.mitevel.dari.features.application.drc.requestExecutionStamp.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.core.repos.service.ServiceRepo;
import ae.mitevel.dari.features.application.drc.requestExecutionStamp.RequestExecutionStampFragment;
import ae.mitevel.dari.features.application.drc.requestExecutionStamp.RequestExecutionStampViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerRequestExecutionStampComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public RequestExecutionStampModule requestExecutionStampModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      /**
       * Passing null fails here with a NullPointerException rather than later in build(). A
       * repeated call overwrites the stored module.
       */
      public Builder requestExecutionStampModule(RequestExecutionStampModule requestExecutionStampModule) {
          this.requestExecutionStampModule = Preconditions.checkNotNull(requestExecutionStampModule);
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
     * build() throws IllegalStateException for the first unset input, checked in the order module,
     * core, analytic. A builder can be built more than once, and each call yields an independent
     * component with its own view model.
     */
    public final RequestExecutionStampComponent build() {
      Preconditions.checkBuilderRequirement(this.requestExecutionStampModule, RequestExecutionStampModule.class);
      Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      RequestExecutionStampModule requestExecutionStampModuleParam = this.requestExecutionStampModule;
      CoreComponent coreComponentParam = this.coreComponent;
      RequestExecutionStampComponentImpl requestExecutionStampComponentImpl = new RequestExecutionStampComponentImpl();
      // Both repository providers share the same CoreComponent. They only call it when get() is
      // invoked, so nothing is fetched while the graph is being wired.
      RequestExecutionStampComponentImpl.DRCRepoProvider drcRepoProvider = new RequestExecutionStampComponentImpl.DRCRepoProvider(coreComponentParam);
      RequestExecutionStampComponentImpl.ServiceListRepoProvider serviceListRepoProvider = new RequestExecutionStampComponentImpl.ServiceListRepoProvider(coreComponentParam);
      // The factory receives its dependencies in the order module, DRCRepo provider, ServiceRepo
      // provider. DoubleCheck runs the factory on the first get() only, and later calls return the
      // stored view model.
      requestExecutionStampComponentImpl.provideViewModelProvider = DoubleCheck.provider(new RequestExecutionStampModule_ProvideViewModelFactory(requestExecutionStampModuleParam, drcRepoProvider, serviceListRepoProvider));
      return requestExecutionStampComponentImpl;
    }
  }

  public static final class RequestExecutionStampComponentImpl implements RequestExecutionStampComponent {
    public Provider DRCRepoProvider;

    public Provider serviceListRepoProvider;

    public Provider provideViewModelProvider;

    @Override
    public final void inject(RequestExecutionStampFragment requestExecutionStampFragment) {
      // The cast is needed because provideViewModelProvider is a raw Provider. Repeated injections
      // from this component share one view model instance.
      requestExecutionStampFragment.viewModel = (RequestExecutionStampViewModel) provideViewModelProvider.get();
    }

    public static final class DRCRepoProvider implements Provider<DRCRepo> {
      public final CoreComponent coreComponent;

      public DRCRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final DRCRepo get() {
        // A null returned by CoreComponent.DRCRepo() becomes a NullPointerException here instead
        // of reaching the view model.
        return Preconditions.checkNotNullFromComponent(coreComponent.DRCRepo());
      }
    }

    public static final class ServiceListRepoProvider implements Provider<ServiceRepo> {
      public final CoreComponent coreComponent;

      public ServiceListRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ServiceRepo get() {
        // The ServiceRepo is read from CoreComponent.serviceListRepo(), and a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromComponent(coreComponent.serviceListRepo());
      }
    }
  }
}
