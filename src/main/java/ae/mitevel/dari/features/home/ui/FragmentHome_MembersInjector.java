/*
 * Fills a FragmentHome's viewModel and homeAdapter fields from the two providers passed to the
 * constructor. Each injectMembers call asks both providers again, so whether the fragment gets
 * fresh objects or shared ones depends on how those providers are built.
 */
package ae.mitevel.dari.features.home.ui;

import ae.mitevel.dari.features.home.ui.adapter.HomeAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FragmentHome_MembersInjector implements MembersInjector<FragmentHome> {
    public final Provider viewModelProvider;
    public final Provider homeAdapterProvider;

    public FragmentHome_MembersInjector(Provider<HomeViewModel> viewModelProvider, Provider<HomeAdapter> homeAdapterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.homeAdapterProvider = homeAdapterProvider;
    }

    @Override
    public void injectMembers(FragmentHome instance) {
        instance.viewModel = (HomeViewModel) viewModelProvider.get();
        instance.homeAdapter = (HomeAdapter) homeAdapterProvider.get();
    }
}
