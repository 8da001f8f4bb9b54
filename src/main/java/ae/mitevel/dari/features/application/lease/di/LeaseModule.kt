/*
 * Supplies the lease screen's view model for LeaseComponent. The module keeps the LeaseFragment it
 * is built with, and its single provider passes the module itself to LeaseViewModelFactory, which
 * reads that fragment for navigation arguments, saved-state handles and the activity. Repos,
 * analytics and the Application come in as provider parameters from the component's dependencies.
 */
package ae.mitevel.dari.features.application.lease.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.analytic.manager.workflow.lease.LeaseAnalytics
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.lease.LeaseFragment

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

/**
 * fragment is read by LeaseViewModelFactory when it builds the view model, not only here.
 */
@Module
internal class LeaseModule(val fragment: LeaseFragment) {

    /**
     * FeatureScope keeps one result per component, and it is exposed as plain ViewModel. If the
     * fragment's store already holds a CreateApplicationViewModel, ViewModelProvider returns it
     * and the factory is not called.
     */
    @Provides
    @FeatureScope
    fun provideViewModel(
        app: Application,
        workflowAnalytics: WorkflowAnalytics,
        propertyRepo: PropertyRepo,
        companyRepo: CompanyRepo,
        leaseRepo: LeasingRepo,
        applicationsAnalytic: ApplicationsAnalytic,
        leaseAnalytics: LeaseAnalytics,
        applicationPropertyRepo: ApplicationPropertyRepo,
        serviceRepo: ServiceRepo,
    ): ViewModel {
        // Obtained through ViewModelProvider, so the instance is kept by the fragment's
        // ViewModelStore.
        return ViewModelProvider(fragment, LeaseViewModelFactory(
            module = this,
            leaseRepo = leaseRepo,
            propertyRepo = propertyRepo,
            applicationPropertyRepo = applicationPropertyRepo,
            companyRepo = companyRepo,
            leaseAnalytics = leaseAnalytics,
            serviceRepo = serviceRepo,
            app = app,
            workflowAnalytics = workflowAnalytics,
            applicationsAnalytic = applicationsAnalytic,
        )).get(CreateApplicationViewModel::class.java)
    }
}
