/*
 * Gives Dagger the reject-contract view model, owned by the fragment the module was built with, so
 * the view model lives in that fragment's ViewModelStore.
 */
package ae.mitevel.dari.features.application.approval.reject.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.features.application.approval.reject.FragmentReturnRejectContract
import ae.mitevel.dari.features.application.approval.reject.ReturnRejectContractViewModel

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class ReturnContractModule(val fragment: FragmentReturnRejectContract)
{
    /**
     * With the fragment as owner, later calls, such as after a configuration change, return the
     * stored view model; ReturnContractViewModelFactory runs only when none exists yet.
     */
    @Provides
    fun provideViewModel(
        applicationReviewRepo: ApplicationReviewRepo,
        applicationsAnalytic: ApplicationsAnalytic
    ): ReturnRejectContractViewModel =
        ViewModelProvider(
            fragment,
            ReturnContractViewModelFactory(this@ReturnContractModule, applicationReviewRepo, applicationsAnalytic)
        )[ReturnRejectContractViewModel::class.java]
}
