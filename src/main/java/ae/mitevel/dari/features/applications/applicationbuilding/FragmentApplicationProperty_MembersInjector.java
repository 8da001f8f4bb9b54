/*
 * Sets the two injected fields of a FragmentApplicationProperty from providers supplied at
 * construction. injectMembers calls get on each provider once per call and assigns the results,
 * the adapter first and then the view model. The static inject methods assign a given value
 * directly and can be used without an injector instance.
 */
package ae.mitevel.dari.features.applications.applicationbuilding;

import androidx.recyclerview.widget.RecyclerView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentApplicationProperty_MembersInjector implements MembersInjector<FragmentApplicationProperty> {
  public final Provider<ApplicationPropertyViewModel> viewModelProvider;

  public final Provider<RecyclerView.Adapter<RecyclerView.ViewHolder>> fragmentAdapterProvider;

  public FragmentApplicationProperty_MembersInjector(
      Provider<ApplicationPropertyViewModel> viewModelProvider,
      Provider<RecyclerView.Adapter<RecyclerView.ViewHolder>> fragmentAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @InjectedFieldSignature("ae.mitevel.dari.features.applications.applicationbuilding.FragmentApplicationProperty.fragmentAdapter")
  public static void injectFragmentAdapter(FragmentApplicationProperty instance,
      RecyclerView.Adapter<RecyclerView.ViewHolder> fragmentAdapter) {
    // Writes the field directly, so fragmentAdapter must not be private in
    // FragmentApplicationProperty.
    instance.fragmentAdapter = fragmentAdapter;
  }

  @InjectedFieldSignature("ae.mitevel.dari.features.applications.applicationbuilding.FragmentApplicationProperty.viewModel")
  public static void injectViewModel(FragmentApplicationProperty instance,
      ApplicationPropertyViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  // Each call asks the providers anew, so whether two injected fragments share an adapter depends
  // on how the provider is bound.
  @Override
  public void injectMembers(FragmentApplicationProperty instance) {
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }
}
