/*
 * Supplies OffPlanRegistrationViewModel by resolving the repositories from their providers and
 * wrapping them with the module in OffPlanRegistrationModuleViewModelFactory. It then asks a
 * ViewModelProvider owned by the fragment for the view model. The factory's create runs only when
 * the fragment's store has no instance of that class yet. Otherwise the stored instance is
 * returned and the new factory goes unused.
 */
package ae.mitevel.dari.features.application.offplanpermits.di

import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.application.offplanpermits.OffPlanRegistrationViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * A [Factory] for creating [OffPlanRegistrationViewModel] instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OffPlanRegistrationModule_ProvideViewModelFactory(
    val module: OffPlanRegistrationModule,
    val developerPermitsRepoProvider: Provider<DeveloperPermitsRepo>,
    val directoryRepoProvider: Provider<DirectoryRepo>,
    val serviceRepoProvider: Provider<ServiceRepo>,
    val userRepoProvider: Provider<UserRepo>
) : Factory<OffPlanRegistrationViewModel> {
    override fun get(): OffPlanRegistrationViewModel {
        // Each call to get resolves all four repositories anew, even when the stored view model is
        // reused and they are never passed on.
        val developerPermitsRepo = developerPermitsRepoProvider.get()
        val directoryRepo = directoryRepoProvider.get()
        val serviceRepo = serviceRepoProvider.get()
        val userRepo = userRepoProvider.get()
        val factory = OffPlanRegistrationModuleViewModelFactory(
            module,
            developerPermitsRepo,
            directoryRepo,
            serviceRepo,
            userRepo
        )
        // Scoped to the fragment so the same view model is reused across injections
        val viewModel = ViewModelProvider(module.fragment, factory).get(OffPlanRegistrationViewModel::class.java)
        return Preconditions.checkNotNullFromProvides(viewModel)
    }
}
