/*
 * Dagger factory for PMATypeSelectionViewModel that takes the user, analytics and service repos
 * from their providers. It wraps them with the module in a PMATypeSelectionViewModelFactory. It
 * then asks a ViewModelProvider bound to the module's fragment for the instance.
 */
package ae.mitevel.dari.features.application.addpma.pmatype.di

import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalytics
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionViewModel

import androidx.lifecycle.ViewModelProvider

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class PMATypeSelectionModule_ProvideViewModelFactory(
    val `module`: PMATypeSelectionModule,
    val userRepoProvider: Provider<UserRepo>,
    val pmaAnalyticsProvider: Provider<PMAAnalytics>,
    val serviceRepoProvider: Provider<ServiceRepo>,
) : Factory<PMATypeSelectionViewModel> {
    override fun `get`(): PMATypeSelectionViewModel {
        val userRepo = userRepoProvider.get()
        val pmaAnalytics = pmaAnalyticsProvider.get()
        val serviceRepo = serviceRepoProvider.get()
        val factory = PMATypeSelectionViewModelFactory(module, userRepo, pmaAnalytics, serviceRepo)
        // The provider is keyed to the fragment's ViewModelStore, so repeated get() calls return
        // the ViewModel already stored there. The new factory is consulted only when no instance
        // exists yet.
        val instance = ViewModelProvider(module.fragment, factory)
                .get(PMATypeSelectionViewModel::class.java)
        return Preconditions.checkNotNullFromProvides(instance)
    }
}
