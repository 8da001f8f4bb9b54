/*
 * Creates ApplicationsContainerViewModel from the injected repositories and analytics, plus values
 * read from the module's fragment at creation time. Those values are its navigation arguments, its
 * saved state handle, a resources loader on its context, and the apply-filter flow of its main
 * filters view model. The result depends on the fragment's state when create runs, not when the
 * factory is built.
 */
package ae.mitevel.dari.features.applications.container.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.task.TasksAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.mainFiltersViewModel
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.features.applications.container.ApplicationsContainerViewModel
import ae.mitevel.dari.features.applications.container.FragmentApplicationManagerArgs
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class ApplicationsContainerViewModelFactory(
    private val module: ApplicationManagerModule,
    private val applicationRepo: ApplicationsRepo,
    private val taskRepo: TaskRepo,
    private val userRepo: UserRepo,
    private val applicationsAnalytic: ApplicationsAnalytic,
    private val tasksAnalytics: TasksAnalytics,
    private val lookUpsRepo: LookUpsRepo
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked and a container view model is always cast to T. The factory only
     * fits requests for ApplicationsContainerViewModel, which is the only class the module asks
     * for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val fragment = module.fragment
        // navArgs is lazy, so the fragment's arguments are parsed at the first args.value read
        // inside this call.
        val args = fragment.navArgs<FragmentApplicationManagerArgs>()
        // requireContext throws if the fragment is not attached, so create must run while it is
        // attached. A null preSelectedFilters array becomes an empty list, and an array of two
        // filters becomes a list of two.
        return ApplicationsContainerViewModel(
            applicationsRepo = applicationRepo,
            tasksRepo = taskRepo,
            handle = fragment.currentSavedStateHandle(),
            userRepo = userRepo,
            selectedManagerTab = args.value.selectedTab,
            applicationsAnalytic = applicationsAnalytic,
            tasksAnalytic = tasksAnalytics,
            resourcesLoader = ResourcesLoader(fragment.requireContext()),
            applicationId = args.value.applicationId,
            propertyId = args.value.propertyId,
            applicationType = args.value.applicationType,
            applicationStep = args.value.applicationStep,
            lookUpsRepo = lookUpsRepo,
            mainFilterApplyFlow = fragment.mainFiltersViewModel().onApplyFilter,
            filterPreSelections = args.value.preSelectedFilters?.toList().orEmpty(),
            isNotificationTasks = args.value.isNotificationTasks
        ) as T
    }
}
