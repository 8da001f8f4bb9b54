/*
 * Supplies the create-application view model for the professional registration screen by asking
 * the fragment's ViewModelProvider with a custom factory. The module keeps the fragment and passes
 * itself to ProfessionalViewModelFactory, which later reads the fragment's navigation arguments,
 * activity and saved-state handles through it. ViewModelProvider keeps one instance per class in
 * the fragment's store, so the factory runs only when no CreateApplicationViewModel exists there
 * yet.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.professional.registerProfessionalFlow.ProfessionalFragment
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

@Module
class ProfessionalModule(val fragment: ProfessionalFragment) {

    /**
     * All dependencies are resolved on every call, but on later calls for the same fragment the
     * stored view model is returned and they go unused.
     */
    @Provides
    fun provideViewModel(
        applicationRepo: ApplicationRepo,
        app: Application,
        workflowAnalytics: WorkflowAnalytics,
        applicationsAnalytic: ApplicationsAnalytic,
        professionalRepo: ProfessionalRepo,
        serviceRepo: ServiceRepo,
        lookUpsRepo: LookUpsRepo,
        userRepo: UserRepo
    ): CreateApplicationViewModel =
        ViewModelProvider(
            fragment,
            ProfessionalViewModelFactory(
                this,
                professionalRepo,
                lookUpsRepo,
                userRepo,
                serviceRepo,
                app,
                workflowAnalytics,
                applicationsAnalytic
            )
        ).get(CreateApplicationViewModel::class.java)
}
