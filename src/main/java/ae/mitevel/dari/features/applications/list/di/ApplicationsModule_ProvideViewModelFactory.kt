/*
 * Supplies the ApplicationsContainerViewModel for the applications list, fixed to the APPLICATION
 * tab. get() takes each repository and analytics object from its provider, then wraps them in a
 * ViewModelProvider.Factory. That factory also reads the fragment's navigation arguments, saved
 * state, context and main filters. The view model is requested from the fragment's actual parent
 * fragment, so its lifetime follows that parent. The factory runs only when the parent's store
 * holds no instance yet.
 */
package ae.mitevel.dari.features.applications.list.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.task.TasksAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.ui.extensions.getActualParentFragment
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.mainFiltersViewModel
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.features.applications.container.ApplicationsContainerViewModel
import ae.mitevel.dari.features.applications.container.FragmentApplicationManagerArgs
import ae.mitevel.dari.features.applications.container.enums.ApplicationManagerTab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

/**
 * Apart from the module, every dependency arrives as a Provider and is resolved inside get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ApplicationsModule_ProvideViewModelFactory(
    val `module`: ApplicationsModule,
    val applicationRepoProvider: Provider<ApplicationsRepo>,
    val userRepoProvider: Provider<UserRepo>,
    val taskRepoProvider: Provider<TaskRepo>,
    val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>,
    val tasksAnalyticsProvider: Provider<TasksAnalytics>,
    val lookUpsRepoProvider: Provider<LookUpsRepo>
) : Factory<ApplicationsContainerViewModel> {
    override fun `get`(): ApplicationsContainerViewModel {
        // Dependencies are taken from their providers on every call, before the store is checked
        // for an existing view model.
        val applicationRepo = applicationRepoProvider.get()
        val userRepo = userRepoProvider.get()
        val taskRepo = taskRepoProvider.get()
        val applicationsAnalytic = applicationsAnalyticProvider.get()
        val tasksAnalytics = tasksAnalyticsProvider.get()
        val lookUpsRepo = lookUpsRepoProvider.get()
        // The factory captures this fragment and reads its arguments, context and filters only
        // when create runs.
        val fragment = module.fragment
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // navArgs is lazy. Reading args.value below needs the fragment to have arguments,
                // or it throws.
                val args = fragment.navArgs<FragmentApplicationManagerArgs>()
                // The cast to T holds only because this factory is used solely with
                // ApplicationsContainerViewModel::class.java. requireContext needs the fragment to
                // be attached, and the filter pre-selections start empty.
                return ApplicationsContainerViewModel(
                    applicationRepo,
                    taskRepo,
                    fragment.currentSavedStateHandle(),
                    userRepo,
                    ApplicationManagerTab.APPLICATION,
                    applicationsAnalytic,
                    tasksAnalytics,
                    ResourcesLoader(fragment.requireContext()),
                    lookUpsRepo = lookUpsRepo,
                    mainFilterApplyFlow = fragment.mainFiltersViewModel().onApplyFilter,
                    filterPreSelections = listOf(),
                    isNotificationTasks = args.value.isNotificationTasks
                ) as T
            }

        }
        // The !! throws if the fragment has no actual parent. get returns the instance already in
        // the parent's store or creates one through the factory above.
        return Preconditions.checkNotNullFromProvides(
            ViewModelProvider(fragment.getActualParentFragment()!!, factory)
                .get(ApplicationsContainerViewModel::class.java)
        )
    }
}
