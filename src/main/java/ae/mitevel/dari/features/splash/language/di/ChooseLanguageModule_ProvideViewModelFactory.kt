/*
 * Dagger Factory that exposes ChooseLanguageModule.provideViewModel as a Provider. Each get call
 * takes a fresh KeyValueDatabase from its provider and passes it to the module.
 * checkNotNullFromProvides throws if the module hands back null, so callers never receive a null
 * view model.
 */
package ae.mitevel.dari.features.splash.language.di

import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.features.splash.language.ChooseLanguageViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ChooseLanguageModule_ProvideViewModelFactory(
    private val module: ChooseLanguageModule,
    private val keyValueDatabaseProvider: Provider<KeyValueDatabase>
) : Factory<ChooseLanguageViewModel?> {
    override fun get(): ChooseLanguageViewModel {
        return Preconditions.checkNotNullFromProvides(
            module.provideViewModel(
                keyValueDatabaseProvider.get()
            )
        )
    }
}
