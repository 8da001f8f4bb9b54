/*
 * Builds the search-services dependency component. The builder takes a CoreComponent and a
 * SearchServicesModule and rejects a build if either was never set. It returns a component whose
 * inject call hands the search fragment its SearchViewModel. The view-model provider is wrapped in
 * DoubleCheck, so the module factory runs at most once per built component, and every later inject
 * on that component gets the same instance.
 */
package ae.mitevel.dari.features.services.search.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.features.services.search.FragmentServicesSearch;
import ae.mitevel.dari.features.services.search.SearchViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerSearchServicesComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public CoreComponent coreComponent;
        public SearchServicesModule searchServicesModule;

        public Builder coreComponent(CoreComponent coreComponent) {
            // checkNotNull throws at once on null, so a missing argument fails here rather than at
            // build time.
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder searchServicesModule(SearchServicesModule searchServicesModule) {
            this.searchServicesModule = Preconditions.checkNotNull(searchServicesModule);
            return this;
        }

        public final SearchServicesComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when the
            // setter was never called; the module is checked before the core component.
            Preconditions.checkBuilderRequirement(this.searchServicesModule, SearchServicesModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            SearchServicesModule searchServicesModule = this.searchServicesModule;
            SearchServicesComponentImpl searchServicesComponentImpl = new SearchServicesComponentImpl();
            // DoubleCheck caches the first result of the factory, so one view model is shared by
            // all inject calls on this component.
            searchServicesComponentImpl.provideViewModelProvider = DoubleCheck.provider(new SearchServicesModule_ProvideViewModelFactory(searchServicesModule));
            return searchServicesComponentImpl;
        }
    }

    public static final class SearchServicesComponentImpl implements SearchServicesComponent {
        /**
         * Raw provider assigned by Builder.build right after construction; inject casts its
         * result.
         */
        public Provider provideViewModelProvider;

        @Override // ae.mitevel.dari.features.services.search.di.SearchServicesComponent
        public final void inject(FragmentServicesSearch fragmentServicesSearch) {
            // The first call here runs the factory, and later calls return the cached view model.
            fragmentServicesSearch.viewModel = (SearchViewModel) this.provideViewModelProvider.get();
        }
    }

}
