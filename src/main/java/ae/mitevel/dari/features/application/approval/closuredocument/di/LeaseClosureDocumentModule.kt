/*
 * Provides the lease closure view model to the component, scoping it to the fragment's
 * ViewModelStore through ViewModelProvider and LeaseClosureViewModelFactory.
 */
package ae.mitevel.dari.features.application.approval.closuredocument.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.features.application.approval.closuredocument.FragmentLeaseClosureDocument
import ae.mitevel.dari.features.application.approval.closuredocument.LeaseClosureViewModel

import android.app.Application

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class LeaseClosureDocumentModule(val fragment: FragmentLeaseClosureDocument) {

    @Provides
    fun provideViewModel(
        app: Application,
        applicationRepo: ApplicationRepo,
        applicationReviewRepo: ApplicationReviewRepo,
        applicationsAnalytic: ApplicationsAnalytic,
    ): LeaseClosureViewModel {
        // ViewModelProvider returns the instance already stored for this fragment if there is one,
        // so the factory, which receives this module to reach the fragment, runs only on the first
        // request.
        return ViewModelProvider(fragment, LeaseClosureViewModelFactory(this, app ,applicationRepo, applicationReviewRepo, applicationsAnalytic)).get(LeaseClosureViewModel::class.java)
    }

}
