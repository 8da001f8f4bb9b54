/*
 * Dagger factory that builds the screen's ConcatAdapter by passing adapters from two providers to
 * the module's provideConcatAdapter.
 */
package ae.mitevel.dari.features.application.base.addoccupant.di

import ae.mitevel.dari.commons.views.adapter.AddButtonAdapter
import ae.mitevel.dari.features.application.base.addoccupant.OccupantDetailsAdapter

import androidx.recyclerview.widget.ConcatAdapter

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AddOccupantModule_ProvideConcatAdapterFactory(
  private val `module`: AddOccupantModule,
  private val occupantDetailsAdapterProvider: Provider<OccupantDetailsAdapter>,
  private val addButtonAdapterProvider: Provider<AddButtonAdapter>
) : Factory<ConcatAdapter> {
  /**
   * Both providers are read on every get, so each call returns a new ConcatAdapter over whatever
   * adapter instances those providers give back.
   */
  override fun `get`(): ConcatAdapter = module.provideConcatAdapter(occupantDetailsAdapterProvider.get(),
      addButtonAdapterProvider.get())
}
