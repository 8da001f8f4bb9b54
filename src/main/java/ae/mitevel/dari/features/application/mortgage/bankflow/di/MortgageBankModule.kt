/*
 * Provides the screen's CreateApplicationViewModel by asking the fragment's ViewModelProvider for
 * it and supplying a MortgageBankViewModelFactory built from the injected repositories,
 * application and analytics. The module keeps the fragment so the factory can later read
 * navigation arguments, the activity and saved state handles from it.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.mortgage.bankflow.MortgageBankFragment
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import dagger.Lazy
import dagger.Module
import dagger.Provides

@Module
class MortgageBankModule(val fragment: MortgageBankFragment) {

    /**
     * Scoped to the feature graph, so one graph returns the same instance on repeated requests;
     * both mortgage repositories arrive as Lazy so only the one the factory picks is resolved.
     */
    @FeatureScope
    @Provides
    fun provideViewModel(
        mortgageRepo: Lazy<MortgageRepo>,
        nhlRepo: Lazy<MortgageRepo>,
        propertyRepo: PropertyRepo,
        lookupRepo: LookUpsRepo,
        applicationRepo: ApplicationRepo,
        app: Application,
        workflowAnalytics: WorkflowAnalytics,
        applicationsAnalytic: ApplicationsAnalytic
    ): CreateApplicationViewModel {
        // With the fragment as owner, an existing view model in its store is returned and the
        // factory only runs on the first request for that store.
        return ViewModelProvider(
            fragment,
            MortgageBankViewModelFactory(
                this,
                applicationRepo,
                nhlRepo,
                mortgageRepo,
                propertyRepo,
                lookupRepo,
                app,
                workflowAnalytics,
                applicationsAnalytic
            )
        )[CreateApplicationViewModel::class.java]
    }
}
