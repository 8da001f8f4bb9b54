/*
 * Supplies Dagger with the mortgage release CreateApplicationViewModel by passing the repositories
 * and analytics from the dependency components into MortgageReleaseViewModelFactory. The module
 * keeps the fragment, which scopes the ViewModel and is also read by the factory through this
 * module.
 */
package ae.mitevel.dari.features.application.mortgage.release.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.mortgage.release.MortgageReleaseFragment

import android.app.Application

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class MortgageReleaseModule(val fragment: MortgageReleaseFragment) {

    /**
     * ViewModelProvider keyed on the fragment returns the ViewModel already held in that
     * fragment's store, so the factory only runs when none exists yet. FeatureScope also caches
     * the result for the lifetime of this component.
     */
    @FeatureScope
    @Provides
    fun provideViewModel(
        app: Application,
        workflowAnalytics: WorkflowAnalytics,
        applicationPropertyRepo: ApplicationPropertyRepo,
        userRepo: UserRepo,
        mortgageReleaseRepo: MortgageReleaseRepo,
        lookUpsRepo: LookUpsRepo,
        applicationsAnalytic: ApplicationsAnalytic
    ): CreateApplicationViewModel = ViewModelProvider(
        fragment,
        MortgageReleaseViewModelFactory(this, mortgageReleaseRepo, applicationPropertyRepo, userRepo, lookUpsRepo, app, workflowAnalytics, applicationsAnalytic)
    ).get(CreateApplicationViewModel::class.java)
}
