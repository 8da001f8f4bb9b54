/*
 * Produces the SearchViewModel for the search module. Each get builds a SearchViewModelFactory
 * over the module and asks a ViewModelProvider scoped to the module's fragment for the instance,
 * so the fragment's ViewModelStore decides whether an existing view model is reused.
 */
package ae.mitevel.dari.features.services.search.di;

import ae.mitevel.dari.features.services.search.SearchViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchServicesModule_ProvideViewModelFactory implements Factory<SearchViewModel> {
    public final SearchServicesModule module;

    public SearchServicesModule_ProvideViewModelFactory(SearchServicesModule module) {
        this.module = module;
    }

    @Override
    public final SearchViewModel get() {
        SearchServicesModule module = this.module;
        SearchViewModelFactory viewModelFactory = new SearchViewModelFactory(module);
        SearchViewModel searchViewModel = new ViewModelProvider(module.getFragment(), viewModelFactory).get(SearchViewModel.class);
        // Throws NullPointerException if the provider returned null, instead of letting null reach
        // the fragment.
        Preconditions.checkNotNullFromProvides(searchViewModel);
        return searchViewModel;
    }
}
