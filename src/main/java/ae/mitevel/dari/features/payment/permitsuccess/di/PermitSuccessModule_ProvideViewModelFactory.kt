/*
 * Factory that builds the view model by calling PermitSuccessModule.provideViewModel with a
 * repository taken from its provider, and throws if that method returns null.
 */
package ae.mitevel.dari.features.payment.permitsuccess.di

import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.features.payment.permitsuccess.PermitSuccessViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class PermitSuccessModule_ProvideViewModelFactory(
        private val `module`: PermitSuccessModule,
        private val developerPermitsRepoProvider: Provider<DeveloperPermitsRepo>) : Factory<PermitSuccessViewModel> {
    /**
     * Each get() asks the provider again, so whether the repository is shared depends on how that
     * provider is bound.
     */
    override fun get(): PermitSuccessViewModel =
        Preconditions.checkNotNullFromProvides(module.provideViewModel(developerPermitsRepoProvider.get()))
}
