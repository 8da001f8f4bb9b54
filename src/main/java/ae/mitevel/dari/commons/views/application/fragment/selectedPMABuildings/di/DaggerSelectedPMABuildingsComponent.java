/*
 * Supplies SelectedPMABuildingsFragment with its view model, which SelectedPMABuildingsModule
 * builds from a PMARepo that a CoreComponent provides. build() needs both the module and the core
 * component set first; it wraps the repo in a provider, passes that to the module's view model
 * factory and caches the factory with DoubleCheck. Repeated inject calls on one component thus
 * share one view model, and a new build() gives a new cache.
 */
package ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings.di;

import ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings.SelectedPMABuildingsFragment;
import ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings.SelectedPMABuildingsViewModel;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.pma.PMARepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerSelectedPMABuildingsComponent {
  private DaggerSelectedPMABuildingsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

    public static final class Builder {
        public CoreComponent coreComponent;
    public Builder coreComponent(CoreComponent coreComponent) {
      // Null fails fast here with a NullPointerException instead of surfacing as a missing
      // requirement in build().
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }


        public final SelectedPMABuildingsComponent build() {
            // Throws IllegalStateException naming the module class if it was not set, before the
            // core component is checked.
            Preconditions.checkBuilderRequirement(this.selectedPMABuildingsModule, SelectedPMABuildingsModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            SelectedPMABuildingsComponentImpl impl = new SelectedPMABuildingsComponentImpl();
            SelectedPMABuildingsComponentImpl.PMARepoProvider provider =
                    new SelectedPMABuildingsComponentImpl.PMARepoProvider(this.coreComponent);
            // The cached provider creates the view model once, on the first inject, not during
            // build().
            impl.provideViewModelProvider = DoubleCheck.provider(new SelectedPMABuildingsModule_ProvideViewModelFactory(
                    this.selectedPMABuildingsModule, provider));
            return impl;
        }

        public SelectedPMABuildingsModule selectedPMABuildingsModule;

        public Builder selectedPMABuildingsModule(SelectedPMABuildingsModule selectedPMABuildingsModule) {
            this.selectedPMABuildingsModule = Preconditions.checkNotNull(selectedPMABuildingsModule);
            return this;
        }
    }

    public static final class SelectedPMABuildingsComponentImpl implements
        SelectedPMABuildingsComponent {

        public static final class PMARepoProvider implements Provider<PMARepo> {
            public final CoreComponent coreComponent;

            public PMARepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final PMARepo get() {
                // Reads the repo from the core component on every get() and throws
                // NullPointerException if it is null.
                return Preconditions.checkNotNullFromComponent(coreComponent.PMARepo());
            }
        }

        @Override
        public final void inject(SelectedPMABuildingsFragment selectedPMABuildingsFragment) {
            // The view model comes from the DoubleCheck provider that build() sets, so a second
            // inject returns the first instance.
            selectedPMABuildingsFragment.viewModel =
                    (SelectedPMABuildingsViewModel) provideViewModelProvider.get();
        }

        public Provider PMARepoProvider;

        public Provider provideViewModelProvider;
    }
}
