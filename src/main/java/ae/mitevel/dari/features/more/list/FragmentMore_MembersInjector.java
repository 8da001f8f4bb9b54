/*
 * Fills the two injected fields of a FragmentMore, the view model and the adapter, each from its
 * own Provider supplied at construction.
 */
package ae.mitevel.dari.features.more.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FragmentMore_MembersInjector implements MembersInjector<FragmentMore> {
  public final Provider<MoreViewModel> viewModelProvider;

  public final Provider<MoreAdapter> moreAdapterProvider;

  public FragmentMore_MembersInjector(Provider<MoreViewModel> viewModelProvider,
      Provider<MoreAdapter> moreAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.moreAdapterProvider = moreAdapterProvider;
  }

  @Override
  public void injectMembers(FragmentMore instance) {
    // Each call asks both providers again, so whether the fragment gets a shared or a fresh
    // instance depends on the providers passed in.
    instance.viewModel = viewModelProvider.get();
    instance.moreAdapter = moreAdapterProvider.get();
  }

}
