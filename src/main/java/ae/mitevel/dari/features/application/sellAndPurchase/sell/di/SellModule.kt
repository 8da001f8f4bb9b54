/*
 * Supplies the sell flow's CreateApplicationViewModel, stored in the ViewModelStore of the
 * fragment passed into the module. The view model is set up for the SellProperty group of
 * SellAndPurchaseWorkflow. Its SellController gets the repositories and the property and
 * municipality ids read from the fragment's navigation arguments. The saved-state handles of the
 * current and previous back-stack entries are handed over too.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.SellAndPurchaseWorkflow
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.SellAndPurchaseRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.sellAndPurchase.sell.SellController
import ae.mitevel.dari.features.application.sellAndPurchase.sell.SellFragment
import ae.mitevel.dari.features.application.sellAndPurchase.sell.SellFragmentArgs
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.Module
import dagger.Provides

@Module
class SellModule(val fragment: SellFragment) {

    @Provides
    fun provideViewModel(
        sellAndPurchaseRepo: SellAndPurchaseRepo,
        applicationRepo: ApplicationRepo,
        partiesRepo: PartiesRepo,
        app: Application,
        propertyRepo: PropertyRepo,
        companyRepo: CompanyRepo,
        workflowAnalytics: WorkflowAnalytics,
        applicationsAnalytic: ApplicationsAnalytic
    ): CreateApplicationViewModel {
        // The factory only runs when the fragment's store has no CreateApplicationViewModel yet,
        // so later calls return the existing instance and the repositories passed on those calls
        // go unused.
        return ViewModelProvider(
            fragment,
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns a CreateApplicationViewModel;
                // the cast holds only because get below asks for exactly that class.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // navArgs is a lazy delegate, so the fragment's argument Bundle is parsed the
                    // first time a property such as args.propertyId is read.
                    val args by fragment.navArgs<SellFragmentArgs>()
                    // requireActivity throws if the fragment is detached, so get must run while
                    // the fragment is attached; the controller and the view model share this one
                    // loader.
                    val resourcesLoader = ResourcesLoader(fragment.requireActivity())
                    // With the takeIf below, an applicationId of 42 passes through unchanged,
                    // while -1 becomes null.
                    return CreateApplicationViewModel(
                        applicationWorkflow = SellAndPurchaseWorkflow,
                        applicationWorkflowGroup = SellAndPurchaseWorkflow.SellProperty,
                        applicationRepo = applicationRepo,
                        applicationController = SellController(
                            sellAndPurchaseRepo,
                            propertyRepo,
                            partiesRepo,
                            companyRepo,
                            args.propertyId,
                            args.municipalityId,
                            resourcesLoader
                        ),
                        nestedScreenStateHandle = fragment.currentSavedStateHandle(),
                        prevSavedStateHandle = fragment.previousSavedStateHandle(),
                        application = app,
                        // -1 means no existing application
                        applicationId = args.applicationId.takeIf { it != -1L },
                        resourcesLoader = resourcesLoader,
                        workflowAnalytics = workflowAnalytics,
                        applicationsAnalytic = applicationsAnalytic
                    ) as T
                }
            }
        ).get(CreateApplicationViewModel::class.java)
    }
}
