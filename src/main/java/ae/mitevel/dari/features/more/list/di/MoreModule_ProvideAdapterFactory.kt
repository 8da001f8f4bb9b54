/*
 * Hands out a new MoreAdapter from the held MoreModule on every get, with nothing cached, so each
 * request reads the resource arrays again.
 */
package ae.mitevel.dari.features.more.list.di

import ae.mitevel.dari.features.more.list.MoreAdapter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class MoreModule_ProvideAdapterFactory(
  private val module: MoreModule
) : Factory<MoreAdapter> {
  override fun `get`(): MoreAdapter = module.provideAdapter()
}
