/*
 * Builds the valuation certificate view model for ViewModelProvider, combining the injected
 * repositories and Application with a ResourcesLoader and the property id and system type read
 * from the fragment's navigation arguments.
 */
package ae.mitevel.dari.features.issuecertificate.valuation.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.issuecertificate.valuation.IssueValuationCertificateFragmentArgs
import ae.mitevel.dari.features.issuecertificate.valuation.IssueValuationCertificateViewModel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

class IssueValuationCertificateViewModelFactory(
    private val module: IssueValuationCertificateModule,
    private val applicationRepo: ApplicationRepo,
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val propertyRepo: PropertyRepo,
    private val application: Application
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked: whatever class is requested, an
     * IssueValuationCertificateViewModel is built and cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Navigation arguments are read lazily from the fragment's arguments bundle
        val args: IssueValuationCertificateFragmentArgs by NavArgsLazy(
            IssueValuationCertificateFragmentArgs::class,
            NavArgsBundleProvider(module.fragment)
        )
        // requireContext is evaluated first and throws if the fragment is not attached; the
        // arguments bundle is then read at args.propertyId, where NavArgsBundleProvider throws
        // IllegalStateException if the fragment has no arguments.
        return IssueValuationCertificateViewModel(
            applicationRepo,
            applicationReviewRepo,
            ResourcesLoader(module.fragment.requireContext()),
            propertyRepo,
            args.propertyId,
            args.systemType,
            application
        ) as T
    }
}
