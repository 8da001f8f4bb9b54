/*
 * Supplies ApplicationsContainerViewModel scoped to the fragment passed when the module is built.
 * The module keeps that fragment so the view model factory can read its arguments and context
 * through the module.
 */
package ae.mitevel.dari.features.applications.container.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.task.TasksAnalytics
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.features.applications.container.ApplicationsContainerViewModel
import ae.mitevel.dari.features.applications.container.FragmentApplicationManager
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

@Module
class ApplicationManagerModule(val fragment: FragmentApplicationManager) {
    @Provides
    fun provideViewModel(
        applicationRepo: ApplicationsRepo,
        taskRepo: TaskRepo,
        userRepo: UserRepo,
        applicationsAnalytic: ApplicationsAnalytic,
        tasksAnalytics: TasksAnalytics,
        lookUpsRepo: LookUpsRepo

    ): ApplicationsContainerViewModel {
        // ViewModelProvider keyed on the fragment returns the instance it already stores for this
        // class. So the factory runs only on the first request, and later calls ignore the
        // dependencies passed in.
        return ViewModelProvider(
            fragment,
            ApplicationsContainerViewModelFactory(
                this,
                applicationRepo,
                taskRepo,
                userRepo,
                applicationsAnalytic,
                tasksAnalytics, lookUpsRepo
            )
        )[ApplicationsContainerViewModel::class.java]
    }

}
