/*
 * Builds the dependency graph that gives AllSelectedPropertiesFragment its view model. build still
 * requires a CoreComponent, but the view model factory receives only the module. The factory is
 * wrapped in DoubleCheck, so inject returns one shared view model for the life of the component.
 */
package ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties.di;

import ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties.AllSelectedPropertiesFragment;
import ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties.AllSelectedPropertiesViewModel;
import ae.mitevel.dari.core.di.CoreComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
@DaggerGenerated
public final class DaggerAllSelectedPropertiesComponent {
  private DaggerAllSelectedPropertiesComponent() {
  }

  /**
   * Returns a new Builder; both setters must be called before build or it throws.
   */
  public static Builder builder() {
    return new Builder();
  }


  public static final class Builder {
    public AllSelectedPropertiesModule allSelectedPropertiesModule;

    public CoreComponent coreComponent;
    public Builder allSelectedPropertiesModule(AllSelectedPropertiesModule allSelectedPropertiesModule) {
      this.allSelectedPropertiesModule = Preconditions.checkNotNull(allSelectedPropertiesModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }


    /**
     * Throws IllegalStateException if either the module or the core component is missing.
     */
    public final AllSelectedPropertiesComponent build() {
      Preconditions.checkBuilderRequirement(this.allSelectedPropertiesModule, AllSelectedPropertiesModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      AllSelectedPropertiesModule allSelectedPropertiesModule = this.allSelectedPropertiesModule;
      AllSelectedPropertiesComponentImpl impl = new AllSelectedPropertiesComponentImpl();
      // DoubleCheck caches the first view model returned, so later injections through this
      // component skip the module's factory entirely.
      impl.provideViewModelProvider = DoubleCheck.provider(
          new AllSelectedPropertiesModule_ProvideViewModelFactory(allSelectedPropertiesModule));
      return impl;
    }
  }

  public static final class AllSelectedPropertiesComponentImpl implements AllSelectedPropertiesComponent {
    public Provider provideViewModelProvider;

    @Override
    public final void inject(AllSelectedPropertiesFragment fragment) {
      // The untyped provider requires the cast; every fragment injected through this component
      // gets the same view model.
      fragment.viewModel = (AllSelectedPropertiesViewModel) provideViewModelProvider.get();
    }
  }
}
