/*
 * Builds the dependency graph for the unified-number login screen, whose view model factory
 * receives only the module. A Builder collects a core component and the module, and build()
 * insists on both. DoubleCheck makes one component instance hand the same view model to every
 * fragment it injects.
 */
package ae.mitevel.dari.features.login.unifiednumber.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.features.login.unifiednumber.FragmentUnifiedNumber;
import ae.mitevel.dari.features.login.unifiednumber.UnifiedNumberViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerUnifiedComponent {

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both setters reject null. build() throws IllegalStateException if the module is missing, and
   * then checks the core component the same way.
   */
  public static final class Builder {
    public CoreComponent coreComponent;

    public UnifiedModule unifiedModule;

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder unifiedModule(UnifiedModule unifiedModule) {
      this.unifiedModule = Preconditions.checkNotNull(unifiedModule);
      return this;
    }

    public final UnifiedComponent build() {
      Preconditions.checkBuilderRequirement(unifiedModule, UnifiedModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      UnifiedComponentImpl impl = new UnifiedComponentImpl();
      // Wrapping the factory in DoubleCheck means its get() runs at most once per component, on
      // the first inject().
      impl.provideViewModelProvider = DoubleCheck.provider(new UnifiedModule_ProvideViewModelFactory(unifiedModule));
      return impl;
    }
  }

  public static final class UnifiedComponentImpl implements UnifiedComponent {
    public Provider<UnifiedNumberViewModel> provideViewModelProvider;

    @Override
    public final void inject(FragmentUnifiedNumber fragment) {
      // Only the view model field is set; the fragment is not otherwise touched.
      fragment.viewModel = provideViewModelProvider.get();
    }
  }
}
