/*
 * Provides FragmentTasks with an ApplicationsContainerViewModel preset to the TASK tab. The view
 * model is stored under the fragment's actual parent, and ViewModelProvider calls the factory only
 * when that owner holds no instance yet. Navigation arguments, the saved state handle and the main
 * filter flow are read inside create, so they are taken only when a new instance is built.
 */
package ae.mitevel.dari.features.applications.tasks.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.task.TasksAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.ui.extensions.actualParentFragment
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.mainFiltersViewModel
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.features.applications.container.ApplicationsContainerViewModel
import ae.mitevel.dari.features.applications.container.FragmentApplicationManagerArgs
import ae.mitevel.dari.features.applications.container.enums.ApplicationManagerTab
import ae.mitevel.dari.features.applications.tasks.FragmentTasks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class TasksModule(private val fragment: FragmentTasks) {

    /**
     * Has no scope, so every injection calls this method, yet later calls return the instance
     * already stored for the owner.
     */
    @Provides
    fun provideViewModel(
        applicationRepo: ApplicationsRepo,
        taskRepo: TaskRepo,
        userRepo: UserRepo,
        applicationsAnalytic: ApplicationsAnalytic,
        tasksAnalytics: TasksAnalytics,
        lookUpsRepo: LookUpsRepo
    ): ApplicationsContainerViewModel {
        // The factory holds the fragment, so create must run while the fragment is attached,
        // because requireContext and navArgs need it.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // A null preSelectedFilters becomes an empty list before it is passed to the view
                // model.
                val args: FragmentApplicationManagerArgs by fragment.navArgs()
                return ApplicationsContainerViewModel(
                    applicationRepo,
                    taskRepo,
                    fragment.currentSavedStateHandle(),
                    userRepo,
                    ApplicationManagerTab.TASK,
                    applicationsAnalytic,
                    tasksAnalytics,
                    ResourcesLoader(fragment.requireContext()),
                    lookUpsRepo = lookUpsRepo,
                    mainFilterApplyFlow = fragment.mainFiltersViewModel().onApplyFilter,
                    filterPreSelections = args.preSelectedFilters?.toList() ?: emptyList(),
                    isNotificationTasks = args.isNotificationTasks
                ) as T
            }
        }

        // The non-null assertion throws if the fragment has no actual parent; get() picks
        // ApplicationsContainerViewModel as the class and uses its default key.
        return ViewModelProvider(fragment.actualParentFragment!!, factory).get()
    }
}
