/*
 * Builds the dependency graph for the success screen from a core component and the success module.
 * build requires both and wraps the module's view model factory in a memoized provider; inject
 * then assigns that view model to the fragment. The core component is checked at build time but
 * not used by any provider here.
 */
package ae.mitevel.dari.features.etisalat.success.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.features.etisalat.success.EtisalatSelectionSuccessFragment;
import ae.mitevel.dari.features.etisalat.success.EtisalatSelectionSuccessViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerEtisalatSelectionSuccessComponent {


  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public CoreComponent coreComponent;

    public EtisalatSelectionSuccessModule etisalatSelectionSuccessModule;

      public Builder coreComponent(CoreComponent coreComponent) {
          // Null is refused here with a NullPointerException; an omitted setter is caught in build
          // instead.
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder etisalatSelectionSuccessModule(EtisalatSelectionSuccessModule etisalatSelectionSuccessModule) {
          this.etisalatSelectionSuccessModule = Preconditions.checkNotNull(etisalatSelectionSuccessModule);
          return this;
      }

    public final EtisalatSelectionSuccessComponent build() {
      // Throws IllegalStateException if either required input was never set.
      Preconditions.checkBuilderRequirement(etisalatSelectionSuccessModule, EtisalatSelectionSuccessModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      EtisalatSelectionSuccessComponentImpl impl = new EtisalatSelectionSuccessComponentImpl();
      // DoubleCheck makes the first get create the view model and later gets on this component
      // reuse it.
      impl.provideViewModelProvider = DoubleCheck.provider(new EtisalatSelectionSuccessModule_ProvideViewModelFactory(etisalatSelectionSuccessModule));
      return impl;
    }
  }

  public static final class EtisalatSelectionSuccessComponentImpl implements EtisalatSelectionSuccessComponent {
    public Provider<EtisalatSelectionSuccessViewModel> provideViewModelProvider;

    @Override
    public final void inject(EtisalatSelectionSuccessFragment fragment) {
      // Each inject on the same component hands out the same memoized instance.
      fragment.viewModel = provideViewModelProvider.get();
    }
  }
}
