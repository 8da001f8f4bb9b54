/*
 * Builds the component that injects a FiltersFragment with its FiltersViewModel. The Builder must
 * receive a FiltersModule before build, which wraps that module's factory in DoubleCheck. The view
 * model is therefore created on the first inject call and the same instance is handed to every
 * later inject on this component.
 */
package ae.mitevel.dari.commons.views.filter.fragment.di;

import ae.mitevel.dari.commons.views.filter.fragment.FiltersFragment;
import ae.mitevel.dari.commons.views.filter.fragment.FiltersViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerFiltersComponent {
  private DaggerFiltersComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

    public static final class Builder {
        public FiltersModule filtersModule;
    public Builder filtersModule(FiltersModule filtersModule) {
      this.filtersModule = Preconditions.checkNotNull(filtersModule);
      return this;
    }


        public final FiltersComponent build() {
            // Throws IllegalStateException when filtersModule was never set, so build cannot
            // return a component whose provider would fail later.
            Preconditions.checkBuilderRequirement(this.filtersModule, FiltersModule.class);
            FiltersComponentImpl filtersComponentImpl = new FiltersComponentImpl();
            filtersComponentImpl.provideViewModelProvider = DoubleCheck.provider(new FiltersModule_ProvideViewModelFactory(this.filtersModule));
            return filtersComponentImpl;
        }
    }

    public static final class FiltersComponentImpl implements FiltersComponent {
        public Provider<FiltersViewModel> provideViewModelProvider;

        @Override
        public final void inject(FiltersFragment fragment) {
            // The first get runs the module factory; later calls return that cached instance.
            fragment.viewModel = provideViewModelProvider.get();
        }
    }
}
