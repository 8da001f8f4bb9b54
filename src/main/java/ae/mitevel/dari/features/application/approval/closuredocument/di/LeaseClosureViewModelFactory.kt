/*
 * Builds the LeaseClosureViewModel for the fragment's ViewModelProvider, reading navigation
 * arguments from the fragment through FragmentArgumentsProvider and NavArgsLazy. The application
 * type, ID, step and shared details come from those arguments, while the workflow is fixed to
 * LeaseClosureWorkFlow.
 */
package ae.mitevel.dari.features.application.approval.closuredocument.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.LeaseClosureWorkFlow
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.features.application.approval.closuredocument.FragmentLeaseClosureDocumentArgs
import ae.mitevel.dari.features.application.approval.closuredocument.LeaseClosureViewModel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

internal class LeaseClosureViewModelFactory(
    private val module: LeaseClosureDocumentModule,
    private val application: Application,
    private val applicationRepo: ApplicationRepo,
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val applicationsAnalytic: ApplicationsAnalytic,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Delegated lazily, so the Bundle is parsed into FragmentLeaseClosureDocumentArgs on first
        // access below; a fragment with null arguments throws IllegalStateException at that point.
        val dataType by NavArgsLazy(
            FragmentLeaseClosureDocumentArgs::class,
            FragmentArgumentsProvider(module.fragment)
        )
        // modelClass is not consulted: this factory always builds a LeaseClosureViewModel and
        // casts it to T unchecked. requireContext throws if the fragment is not attached to a
        // context when this runs.
        return LeaseClosureViewModel(
            application = application,
            applicationRepo = applicationRepo,
            applicationReviewRepo = applicationReviewRepo,
            resourcesLoader = ResourcesLoader(module.fragment.requireContext()),
            applicationType = ApplicationTypeKey.getType(dataType.applicationWorkFlowType.key),
            applicationId = dataType.applicationID,
            applicationWorkflow = LeaseClosureWorkFlow,
            applicationStep = dataType.currentApplicationStep,
            applicationsAnalytic = applicationsAnalytic,
            commonApplicationDetails = dataType.commonApplicationDetails
        ) as T
    }
}
