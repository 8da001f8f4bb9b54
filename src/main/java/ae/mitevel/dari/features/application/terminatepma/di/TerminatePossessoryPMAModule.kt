/*
 * Gives Dagger the terminate-PMA screen's CreateApplicationViewModel, built from the fragment's
 * navigation arguments and the injected repositories and analytics. The provider asks the
 * fragment's ViewModelProvider for the model. Its factory first builds a
 * TerminatePossessoryPMAController from the arguments, then wraps it in a
 * CreateApplicationViewModel set up for the terminate workflow. The module holds the fragment, so
 * it must be created with that fragment and used while the fragment is attached, since the factory
 * reads the fragment's arguments and context.
 */
package ae.mitevel.dari.features.application.terminatepma.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.local.entity.application.AddPMAWorkFlow
import ae.mitevel.dari.core.local.entity.application.TerminatePMAWorkFlow
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.pma.PMARepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.terminatepma.TerminatePossessoryPMAController
import ae.mitevel.dari.features.application.terminatepma.TerminatePossessoryPMAFragment
import ae.mitevel.dari.features.application.terminatepma.TerminatePossessoryPMAFragmentArgs

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class TerminatePossessoryPMAModule(val fragment: TerminatePossessoryPMAFragment) {

    /**
     * Scoped to the feature, so one component yields one instance; the ViewModelProvider also
     * returns a model already stored for this fragment, and then the factory below does not run.
     */
    @Provides
    @FeatureScope
    fun provideViewModel(
        pmaRepo: PMARepo,
        companyRepo: CompanyRepo,
        partiesRepo: PartiesRepo,
        userRepo: UserRepo,
        app: Application,
        workflowAnalytics: WorkflowAnalytics,
        applicationsAnalytic: ApplicationsAnalytic,
        lookUpsRepo: LookUpsRepo,
        documentsRepo: DocumentsRepo
    ): CreateApplicationViewModel {
        // The provider is keyed to the fragment, so the model lives as long as the fragment's
        // ViewModel store.
        return ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            // The unchecked cast to T holds because this factory is only asked for
            // CreateApplicationViewModel, as the lookup at the end shows.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // A lazy delegate, so the arguments are read only on first use, inside create.
                val navArgs by fragment.navArgs<TerminatePossessoryPMAFragmentArgs>()
                val resourcesLoader = ResourcesLoader(fragment.requireContext())
                // -1 marks an id that was not passed in the navigation arguments
                val controller = TerminatePossessoryPMAController(
                    pmaRepo = pmaRepo,
                    companyRepo = companyRepo,
                    partiesRepo = partiesRepo,
                    userRepo = userRepo,
                    contractId = if (navArgs.contractId == -1L) null else navArgs.contractId,
                    isEdit = navArgs.applicationId != -1L,
                    resourcesLoader,
                    lookUpsRepo,
                    documentsRepo
                )

                // Example: applicationId 42 makes the controller's isEdit true and passes 42 here;
                // applicationId -1 makes isEdit false and passes null.
                return CreateApplicationViewModel(
                    TerminatePMAWorkFlow,
                    AddPMAWorkFlow.AddPMAGroup,
                    pmaRepo,
                    controller,
                    nestedScreenStateHandle = fragment.currentSavedStateHandle(),
                    prevSavedStateHandle = fragment.previousSavedStateHandle(),
                    app,
                    if (navArgs.applicationId == -1L) null else navArgs.applicationId,
                    resourcesLoader,
                    workflowAnalytics,
                    applicationsAnalytic
                ) as T
            }
        })[CreateApplicationViewModel::class.java]
    }
}
