/*
 * Dagger factory that builds a HomeAdapter around whatever view model the injected HomeViewModel
 * provider returns.
 */
package ae.mitevel.dari.features.home.di

import ae.mitevel.dari.features.home.ui.HomeViewModel
import ae.mitevel.dari.features.home.ui.adapter.HomeAdapter

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class HomeModule_ProvideHomeAdapterFactory(
    val `module`: HomeModule,
    val viewModelProvider: Provider<HomeViewModel>,
) : Factory<HomeAdapter> {
    /**
     * Nothing is cached here: every call builds a new adapter and asks the provider again.
     */
    override fun `get`(): HomeAdapter = HomeAdapter(viewModelProvider.get())
}
