/*
 * Dagger factory that turns SwitchUserModule.provideViewModel into a Provider. Each get() pulls a
 * fresh LoginRepo from its provider and asks the module for the view model.
 */
package ae.mitevel.dari.features.myprofile.switchuserdialog.di

import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.features.myprofile.switchuserdialog.SwitchUserViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SwitchUserModule_ProvideViewModelFactory(
    private val module: SwitchUserModule,
    private val loginRepoProvider: Provider<LoginRepo>
) :
    Factory<SwitchUserViewModel> {
    override fun get(): SwitchUserViewModel {
        // Fails immediately if the module method ever returns null.
        return Preconditions.checkNotNullFromProvides(
            module.provideViewModel(loginRepoProvider.get())
        )
    }
}
