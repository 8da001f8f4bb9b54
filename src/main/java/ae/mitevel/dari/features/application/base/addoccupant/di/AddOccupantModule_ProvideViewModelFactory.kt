/*
 * Dagger factory that gets the view model by passing the parties repo and database from their
 * providers to the module's provideViewModel.
 */
package ae.mitevel.dari.features.application.base.addoccupant.di

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AddOccupantModule_ProvideViewModelFactory(
  private val `module`: AddOccupantModule,
  private val partiesRepoProvider: Provider<PartiesRepo>,
  private val dariDatabaseProvider: Provider<DariDatabase>
) : Factory<AddOccupantViewModel> {
  /**
   * A null result from provideViewModel is rejected with an exception here instead of reaching the
   * fragment; the provider values are read again on each get.
   */
  override fun `get`(): AddOccupantViewModel =
      Preconditions.checkNotNullFromProvides(module.provideViewModel(partiesRepoProvider.get(),
      dariDatabaseProvider.get()))
}
