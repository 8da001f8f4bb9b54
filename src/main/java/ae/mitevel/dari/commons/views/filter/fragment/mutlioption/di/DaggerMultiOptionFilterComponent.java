/*
 * Builds the component that gives a MultiOptionFilterFragment its MultiOptionFilterViewModel. A
 * MultiOptionFilterModule must be passed to the Builder before build, and the module's factory is
 * wrapped so the view model is created once per component.
 */
package ae.mitevel.dari.commons.views.filter.fragment.mutlioption.di;

import ae.mitevel.dari.commons.views.filter.fragment.mutlioption.MultiOptionFilterFragment;
import ae.mitevel.dari.commons.views.filter.fragment.mutlioption.MultiOptionFilterViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerMultiOptionFilterComponent {
  private DaggerMultiOptionFilterComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

    public static final class Builder {
        public MultiOptionFilterModule multiOptionFilterModule;
    /**
     * A null argument throws here at once instead of surfacing later during build.
     */
    public Builder multiOptionFilterModule(MultiOptionFilterModule multiOptionFilterModule) {
      this.multiOptionFilterModule = Preconditions.checkNotNull(multiOptionFilterModule);
      return this;
    }


        public final MultiOptionFilterComponent build() {
            // Throws IllegalStateException when the module setter was never called.
            Preconditions.checkBuilderRequirement(this.multiOptionFilterModule, MultiOptionFilterModule.class);
            MultiOptionFilterComponentImpl multiOptionFilterComponentImpl = new MultiOptionFilterComponentImpl();
            // DoubleCheck runs the factory on the first get only and returns that instance
            // afterwards, also under concurrent calls.
            multiOptionFilterComponentImpl.provideViewModelProvider = DoubleCheck.provider(new MultiOptionFilterModule_ProvideViewModelFactory(this.multiOptionFilterModule));
            return multiOptionFilterComponentImpl;
        }
    }

    public static final class MultiOptionFilterComponentImpl implements MultiOptionFilterComponent {
        public Provider<MultiOptionFilterViewModel> provideViewModelProvider;

        @Override
        public final void inject(MultiOptionFilterFragment fragment) {
            // Reinjecting the same or another fragment through this component hands out the same
            // view model instance.
            fragment.viewModel = provideViewModelProvider.get();
        }
    }
}
