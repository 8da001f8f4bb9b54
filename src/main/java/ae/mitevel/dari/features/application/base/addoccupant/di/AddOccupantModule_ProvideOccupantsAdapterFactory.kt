/*
 * Dagger factory for the occupant details adapter that gets the view model from its provider and
 * hands it to the module's provideOccupantsAdapter.
 */
package ae.mitevel.dari.features.application.base.addoccupant.di

import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantViewModel
import ae.mitevel.dari.features.application.base.addoccupant.OccupantDetailsAdapter

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AddOccupantModule_ProvideOccupantsAdapterFactory(
  private val `module`: AddOccupantModule,
  private val viewModelProvider: Provider<AddOccupantViewModel>
) : Factory<OccupantDetailsAdapter> {
  /**
   * The view model provider is read on every get, and the module returns a new adapter each time.
   */
  override fun `get`(): OccupantDetailsAdapter = module.provideOccupantsAdapter(viewModelProvider.get())
}
