/*
 * Supplies the add-button adapter for the add-occupant screen.
 */
package ae.mitevel.dari.features.application.base.addoccupant.di;

import ae.mitevel.dari.commons.views.adapter.AddButtonAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddOccupantModule_ProvideAddButtonAdapterFactory implements Factory<AddButtonAdapter> {
  public final AddOccupantModule module;

  public AddOccupantModule_ProvideAddButtonAdapterFactory(AddOccupantModule module) {
    this.module = module;
  }

  @Override
  public AddButtonAdapter get() {
    // The module is held but not consulted; each get() builds a fresh adapter, and sharing comes
    // only from the memoizing wrapper DaggerAddOccupantComponent puts around this factory.
    return new AddButtonAdapter();
  }
}
