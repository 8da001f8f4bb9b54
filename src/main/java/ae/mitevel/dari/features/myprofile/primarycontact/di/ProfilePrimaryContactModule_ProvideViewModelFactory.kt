/*
 * Dagger Factory that builds the ViewModel on each get() by drawing a UserUseCases from its
 * provider and passing it to the module's provideViewModel.
 */
package ae.mitevel.dari.features.myprofile.primarycontact.di

import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.features.myprofile.primarycontact.ProfilePrimaryContactViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ProfilePrimaryContactModule_ProvideViewModelFactory(
    val module: ProfilePrimaryContactModule,
    val userUseCasesProvider: Provider<UserUseCases>
) : Factory<ProfilePrimaryContactViewModel> {
    override fun get(): ProfilePrimaryContactViewModel {
        // Throws NullPointerException if provideViewModel returns null, since a @Provides method
        // may not yield null.
        return Preconditions.checkNotNullFromProvides(
            module.provideViewModel(
                userUseCasesProvider.get()
            )
        )
    }
}
