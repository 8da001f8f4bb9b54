/*
 * Creates a MoreViewModel on every get. It takes the database from its provider at that moment,
 * not when the factory is built, and passes it to MoreModule.provideViewModel.
 */
package ae.mitevel.dari.features.more.list.di

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.features.more.list.MoreViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class MoreModule_ProvideViewModelFactory(
  private val module: MoreModule,
  private val dbProvider: Provider<DariDatabase>
) : Factory<MoreViewModel> {
  override fun `get`(): MoreViewModel = module.provideViewModel(dbProvider.get())
}
