/*
 * Fills an OnwaniListFragment's view model and adapter fields from the two providers given to the
 * constructor.
 */
package ae.mitevel.dari.features.application.lease.multipleunits.onwanilist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class OnwaniListFragment_MembersInjector implements MembersInjector<OnwaniListFragment> {
    public final Provider viewModelProvider;
    public final Provider adapterProvider;

    public OnwaniListFragment_MembersInjector(Provider<OnwaniViewModel> viewModelProvider, Provider<OnwaniListAdapter> adapterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(OnwaniListFragment instance) {
        // The view model is assigned before the adapter. Each call pulls again from both
        // providers, so whether instances are reused depends entirely on those providers.
        instance.viewModel = (OnwaniViewModel) this.viewModelProvider.get();
        instance.adapter = (OnwaniListAdapter) this.adapterProvider.get();
    }
}
