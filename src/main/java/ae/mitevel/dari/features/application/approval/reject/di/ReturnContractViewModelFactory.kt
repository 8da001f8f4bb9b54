/*
 * Builds ReturnRejectContractViewModel from the fragment's navigation arguments plus the injected
 * repository and analytics, for the ViewModelProvider in ReturnContractModule.
 */
package ae.mitevel.dari.features.application.approval.reject.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.features.application.approval.reject.FragmentReturnRejectContractArgs
import ae.mitevel.dari.features.application.approval.reject.ReturnRejectContractViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

class ReturnContractViewModelFactory(
    private val module: ReturnContractModule,
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val applicationsAnalytic: ApplicationsAnalytic
) : ViewModelProvider.Factory
{
    // Ignores the requested class and always builds ReturnRejectContractViewModel, cast unchecked
    // to T.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(c: Class<T>): T
    {
        val fragment = module.fragment
        // The bundle is parsed into the arguments class lazily, on the first read of args below; a
        // fragment opened without arguments throws IllegalStateException at that point.
        val args by NavArgsLazy(FragmentReturnRejectContractArgs::class) {
            fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
        // The view model takes its arguments by position, so this order must match its
        // constructor; the approval status is the first entry whose key equals
        // args.approvalStatus.
        return ReturnRejectContractViewModel(
            applicationReviewRepo,
            args.applicationType,
            args.applicationID,
            args.applicationStep,
            args.isOwner,
            args.isTerminator,
            args.successApplicationFields,
            applicationsAnalytic,
            args.commonApplicationDetails,
            // Unknown status keys fall back to ACCEPT
            ApplicationApproveStatus.entries.find { it.key.contentEquals(args.approvalStatus) }
                ?: ApplicationApproveStatus.ACCEPT,
        ) as T
    }
}
