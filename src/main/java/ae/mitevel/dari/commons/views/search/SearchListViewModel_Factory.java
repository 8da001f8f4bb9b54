/*
 * Creates a new SearchListViewModel on every get call from the current search text and input type
 * supplied by the two providers; nothing is cached here.
 */
package ae.mitevel.dari.commons.views.search;

import ae.mitevel.dari.commons.views.searchview.InputType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchListViewModel_Factory implements Factory<SearchListViewModel> {
    public final Provider<String> searchTxtProvider;

    public final Provider<InputType> inputTypeProvider;

    public SearchListViewModel_Factory(Provider<String> searchTxtProvider,
            Provider<InputType> inputTypeProvider) {
        this.searchTxtProvider = searchTxtProvider;
        this.inputTypeProvider = inputTypeProvider;
    }

    @Override
    public final SearchListViewModel get() {
        // Java evaluates arguments left to right, so the search text provider is queried before
        // the input type provider on each call.
        return new SearchListViewModel(searchTxtProvider.get(), inputTypeProvider.get());
    }
}
