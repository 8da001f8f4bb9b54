/*
 * Fills the four injectable fields of an AddOccupantFragment from supplied providers: the view
 * model, the occupant-details adapter, the add-button adapter and the ConcatAdapter.
 */
package ae.mitevel.dari.features.application.base.addoccupant;

import ae.mitevel.dari.commons.views.adapter.AddButtonAdapter;

import androidx.recyclerview.widget.ConcatAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddOccupantFragment_MembersInjector implements MembersInjector<AddOccupantFragment> {
  public final Provider<AddOccupantViewModel> viewModelProvider;

  public final Provider<OccupantDetailsAdapter> occupantDetailsAdapterProvider;

  public final Provider<AddButtonAdapter> addButtonAdapterProvider;

  public final Provider<ConcatAdapter> adapterProvider;

  /**
   * Stores providers, not values, so nothing is created until injectMembers runs.
   */
  public AddOccupantFragment_MembersInjector(Provider<AddOccupantViewModel> viewModelProvider,
      Provider<OccupantDetailsAdapter> occupantDetailsAdapterProvider,
      Provider<AddButtonAdapter> addButtonAdapterProvider,
      Provider<ConcatAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.occupantDetailsAdapterProvider = occupantDetailsAdapterProvider;
    this.addButtonAdapterProvider = addButtonAdapterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(AddOccupantFragment instance) {
    instance.viewModel = viewModelProvider.get();
    instance.occupantDetailsAdapter = occupantDetailsAdapterProvider.get();
    instance.addButtonAdapter = addButtonAdapterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
