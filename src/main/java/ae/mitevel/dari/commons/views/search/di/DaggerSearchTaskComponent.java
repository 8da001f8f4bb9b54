/*
 * Builds the component that injects a FragmentSearchList with its SearchListViewModel. The Builder
 * takes a CoreComponent and a SearchTaskModule, both rejected when null and both required by
 * build. Only the module feeds the view model provider, which is wrapped so one instance serves
 * every inject call on this component.
 */
package ae.mitevel.dari.commons.views.search.di;

import ae.mitevel.dari.commons.views.search.FragmentSearchList;
import ae.mitevel.dari.commons.views.search.SearchListViewModel;
import ae.mitevel.dari.core.di.CoreComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerSearchTaskComponent {
  private DaggerSearchTaskComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

    public static final class Builder {
        public CoreComponent coreComponent;

        public SearchTaskModule searchTaskModule;
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder searchTaskModule(SearchTaskModule searchTaskModule) {
      this.searchTaskModule = Preconditions.checkNotNull(searchTaskModule);
      return this;
    }


        public final SearchTaskComponent build() {
            // The module is checked before the core component, so when both are missing the
            // IllegalStateException names SearchTaskModule.
            Preconditions.checkBuilderRequirement(this.searchTaskModule, SearchTaskModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            SearchTaskComponentImpl searchTaskComponentImpl = new SearchTaskComponentImpl();
            // DoubleCheck calls the module factory once, on the first get, and returns that same
            // view model to every later caller.
            searchTaskComponentImpl.provideViewModelProvider = DoubleCheck.provider(new SearchTaskModule_ProvideViewModelFactory(this.searchTaskModule));
            return searchTaskComponentImpl;
        }
    }

    public static final class SearchTaskComponentImpl implements SearchTaskComponent {
        public Provider<SearchListViewModel> provideViewModelProvider;

        @Override
        public final void inject(FragmentSearchList fragment) {
            // Injecting two fragments through one component gives both the same view model.
            fragment.viewModel = provideViewModelProvider.get();
        }
    }
}
