/*
 * Builds the object graph that supplies AllSelectedPropertiesFragment with its view model. The
 * Builder collects a CoreComponent, an AnalyticComponent and the module. build() checks that all
 * three are set, then passes the module and a CoreComponent-backed DRCRepo provider to the
 * module's view model factory. That factory is wrapped in DoubleCheck, so the component keeps one
 * view model, and inject() copies it into the fragment.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected.AllSelectedPropertiesFragment;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected.AllSelectedPropertiesViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerAllSelectedPropertiesComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

    public AllSelectedPropertiesModule allSelectedPropertiesModule;

      /**
       * Null is rejected at once with a NullPointerException. Calling the setter again replaces
       * the earlier value, and the same holds for the other two setters.
       */
      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

      public Builder allSelectedPropertiesModule(AllSelectedPropertiesModule allSelectedPropertiesModule) {
          this.allSelectedPropertiesModule = Preconditions.checkNotNull(allSelectedPropertiesModule);
          return this;
      }

    /**
     * An unset input makes build() throw IllegalStateException naming the missing class. The
     * inputs are checked in the order module, core, analytic, so the first missing one is the one
     * reported.
     */
    public final AllSelectedPropertiesComponent build() {
      Preconditions.checkBuilderRequirement(this.allSelectedPropertiesModule, AllSelectedPropertiesModule.class);
      Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      AllSelectedPropertiesModule allSelectedPropertiesModuleParam = this.allSelectedPropertiesModule;
      CoreComponent coreComponentParam = this.coreComponent;
      AllSelectedPropertiesComponentImpl allSelectedPropertiesComponentImpl = new AllSelectedPropertiesComponentImpl();
      AllSelectedPropertiesComponentImpl.DRCRepoProvider drcRepoProvider = new AllSelectedPropertiesComponentImpl.DRCRepoProvider(coreComponentParam);
      // DoubleCheck makes the first get() run the factory and every later get() on this component
      // return that same instance. Building a second component gives a separate view model.
      allSelectedPropertiesComponentImpl.provideViewModelProvider = DoubleCheck.provider(new AllSelectedPropertiesModule_ProvideViewModelFactory(allSelectedPropertiesModuleParam, drcRepoProvider));
      return allSelectedPropertiesComponentImpl;
    }
  }

  public static final class AllSelectedPropertiesComponentImpl implements AllSelectedPropertiesComponent {
    public Provider DRCRepoProvider;

    public Provider provideViewModelProvider;

    @Override
    public final void inject(AllSelectedPropertiesFragment allSelectedPropertiesFragment) {
      // The raw Provider returns Object, which is why the result is cast. Fragments injected from
      // one component instance all receive the same view model.
      allSelectedPropertiesFragment.viewModel = (AllSelectedPropertiesViewModel) provideViewModelProvider.get();
    }

    public static final class DRCRepoProvider implements Provider<DRCRepo> {
      public final CoreComponent coreComponent;

      public DRCRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final DRCRepo get() {
        // CoreComponent is asked again on each call, because this provider caches nothing itself.
        // checkNotNullFromComponent throws NullPointerException if CoreComponent hands back null.
        return Preconditions.checkNotNullFromComponent(coreComponent.DRCRepo());
      }
    }
  }
}
