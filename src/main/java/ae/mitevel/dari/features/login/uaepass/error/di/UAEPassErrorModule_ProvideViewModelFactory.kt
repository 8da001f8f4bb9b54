/*
 * Dagger factory for UAEPassErrorViewModel. On every get it pulls LoginRepo from its provider and
 * calls the module's provideViewModel, and it keeps no cache of its own.
 */
package ae.mitevel.dari.features.login.uaepass.error.di

import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.features.login.uaepass.error.UAEPassErrorViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UAEPassErrorModule_ProvideViewModelFactory(
    val module: UAEPassErrorModule,
    val loginRepoProvider: Provider<LoginRepo>
) : Factory<UAEPassErrorViewModel> {
    override fun `get`(): UAEPassErrorViewModel {
        // checkNotNullFromProvides throws if the @Provides method returns null.
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(loginRepoProvider.get()))
    }
}
