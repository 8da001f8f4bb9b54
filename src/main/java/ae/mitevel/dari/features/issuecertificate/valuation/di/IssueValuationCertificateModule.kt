/*
 * Supplies the screen's view model to Dagger: it keeps the fragment and builds a factory from the
 * injected repositories and Application, then asks the fragment's ViewModelProvider for the
 * instance.
 */
package ae.mitevel.dari.features.issuecertificate.valuation.di

import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.issuecertificate.valuation.IssueValuationCertificateFragment
import ae.mitevel.dari.features.issuecertificate.valuation.IssueValuationCertificateViewModel

import android.app.Application

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class IssueValuationCertificateModule(val fragment: IssueValuationCertificateFragment) {

    @Provides
    fun provideViewModel(
        applicationRepo: ApplicationRepo,
        applicationReviewRepo: ApplicationReviewRepo,
        propertyRepo: PropertyRepo,
        application: Application
    ): IssueValuationCertificateViewModel {
        // The module itself is passed so the factory can reach the fragment for its navigation
        // arguments and context.
        val factory =
            IssueValuationCertificateViewModelFactory(
                this,
                applicationRepo,
                applicationReviewRepo,
                propertyRepo,
                application
            )
        // ViewModelProvider calls the factory only when the fragment's store has no view model of
        // this class, so later injections reuse the same instance.
        return ViewModelProvider(fragment, factory).get(IssueValuationCertificateViewModel::class.java)
    }
}
