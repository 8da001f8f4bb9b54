/*
 * Supplies the submit-success view model to Dagger. The fragment given to the module provides the
 * navigation arguments, a context for loading strings and the store that holds the view model. The
 * repository, analytics, key-value store and user use cases come from the graph.
 */
package ae.mitevel.dari.features.application.base.submitsuccess.di

import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.features.application.base.R
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class SubmitSuccessModule(private val fragment: SubmitSuccessFragment) {

    @Provides
    fun provideViewModel(
        taskRepo: TaskRepo,
        workflowAnalytics: WorkflowAnalytics,
        keyValueDatabase: KeyValueDatabase,
        userUseCase: UserUseCases
    ): SubmitSuccessViewModel {
        // The factory runs only when the fragment holds no instance yet; otherwise the stored view
        // model is returned and the dependencies injected on this call go unused.
        val factory = object : ViewModelProvider.Factory {
            // create is reached only through the lookup below, which always asks for
            // SubmitSuccessViewModel, so the cast holds.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SubmitSuccessViewModel(
                    fragment.args.applicationId,
                    fragment.args.applicationNumber,
                    fragment.args.title,
                    fragment.args.description,
                    // A flow that names no action gets the word of what the button does: back to home.
                    fragment.args.cta ?: fragment.getString(R.string.back_to_home),
                    fragment.args.hint,
                    fragment.args.applicationType,
                    taskRepo,
                    workflowAnalytics,
                    ResourcesLoader(fragment.requireContext()),
                    keyValueDatabase,
                    userUseCase
                ) as T
            }
        }
        // Scoping to the fragment keeps one instance across configuration changes. This call must
        // happen while the fragment is attached, because both the fragment's view-model store and
        // requireContext inside create throw otherwise.
        return ViewModelProvider(fragment, factory)[SubmitSuccessViewModel::class.java]
    }
}
