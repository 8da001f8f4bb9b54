/*
 * Dagger factory that builds the reject-contract view model on each get call by resolving the
 * repository and analytics providers and passing them to ReturnContractModule.provideViewModel.
 */
package ae.mitevel.dari.features.application.approval.reject.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.features.application.approval.reject.ReturnRejectContractViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ReturnContractModule_ProvideViewModelFactory(
    private val module: ReturnContractModule,
    private val applicationReviewRepoProvider: Provider<ApplicationReviewRepo>,
    private val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>
) : Factory<ReturnRejectContractViewModel>
{
    /**
     * Nothing is cached here, so each call asks the module again, but the fragment-owned
     * ViewModelProvider still returns its stored instance; the precondition throws if the provider
     * method yields null.
     */
    override fun get(): ReturnRejectContractViewModel =
        Preconditions.checkNotNullFromProvides(
            module.provideViewModel(
                applicationReviewRepoProvider.get(),
                applicationsAnalyticProvider.get()
            )
        )
}
