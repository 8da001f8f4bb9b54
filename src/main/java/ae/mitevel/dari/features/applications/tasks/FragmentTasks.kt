/*
 * Shows a paged, swipe-refreshable list of tasks backed by the applications container's view
 * model. onViewCreated wires the event and deep-link observers, the recycler view with a
 * load-state footer, swipe-to-refresh, and collection of the view model's task flow. Each emitted
 * page is mapped to UI models and submitted to the adapter, whose load state then drives which of
 * the list, empty view and shimmer is visible. Tapping a task and receiving a task deep link both
 * end in viewModel.openTask.
 */
package ae.mitevel.dari.features.applications.tasks

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.actualParentFragment
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.mapper.toUI
import ae.mitevel.dari.commons.views.loading.PagingLoadStateAdapter
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.PagingLoadingState
import ae.mitevel.dari.commons.views.utils.listenToLoadingSate
import ae.mitevel.dari.commons.views.utils.openMainFilterScreen
import ae.mitevel.dari.commons.views.utils.scrollToTopOnRefresh
import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.applicationmanager.task.Task
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.features.applications.container.ApplicationEvent
import ae.mitevel.dari.features.applications.container.ApplicationsContainerViewModel
import ae.mitevel.dari.features.applications.container.enums.ApplicationManagerTab
import ae.mitevel.dari.features.applications.databinding.FragmentTasksBinding
import ae.mitevel.dari.features.applications.tasks.di.DaggerTasksComponent
import ae.mitevel.dari.features.applications.tasks.di.TasksModule

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FragmentTasks : BaseFragment<FragmentTasksBinding, ApplicationsContainerViewModel>(R.layout.fragment_tasks){

    /**
     * The click handler logs the analytic event before opening the task with the tile's ids, type
     * and status; viewModel is read only when a tile is tapped, not when the adapter is built.
     */
    val tasksAdapter = TaskAdapter { taskTile ->
        viewModel.applicationsAnalytic.openTaskDetailsPage(taskTile.id)
        viewModel.openTask(taskTile.id, taskTile.applicationId, taskTile.applicationType, taskTile.type, taskTile.status, true)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = this
    }

    override fun onInitDependencyInjection() {
        DaggerTasksComponent.builder().tasksModule(TasksModule(this)).coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel
        observe(viewModel.event, ::handleEvent)
        with(viewModel) {
            observe(deepLinkApplicationDetails, ::handleDeepLink)
        }
        with(viewBinding.RVTasks) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // Load-state changes are collected in the view lifecycle scope, so the listener stops
            // when the view is destroyed.
            tasksAdapter.listenToLoadingSate(viewLifecycleOwner.lifecycleScope, ::handlePagingState)
            // The footer adapter shows the append load state below the last task.
            this.adapter =
                tasksAdapter.withLoadStateFooter(
                    PagingLoadStateAdapter()
                )
        }
        // Refresh reloads the paged data; the spinner is switched off later by handlePagingState.
        viewBinding.swipeToRefresh.listeners.add(SwipeRefreshLayout.OnRefreshListener { tasksAdapter.refresh() })
        val tasks = viewModel.tasks
        consumeTasksFLow(tasks)
        viewBinding.RVTasks.scrollToTopOnRefresh(viewLifecycleOwner, tasks, viewBinding.swipeToRefresh)
        viewModel.tasksAnalytic.screenView()
    }

    // Maps each emitted page of tasks to UI models and hands it to the adapter
    private fun consumeTasksFLow(flow: Flow<PagingDataWithSource<Task>>) {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous submitData when a newer PagingData arrives; toUI
            // receives true whenever the UI language is not Arabic.
            flow.collectLatest { source ->
                tasksAdapter.submitData(source.pagingData.map { task -> task.toUI(!requireContext().isAr()) })
            }
        }
    }

    private fun handleEvent(event: ApplicationEvent) {
        // Events other than these two are ignored by this screen.
        when (event) {
            is ApplicationEvent.ToApplications -> {
                navigate(FragmentTasksDirections.toFragmentMyApplications())
            }

            is ApplicationEvent.OpenFilters -> actualParentFragment?.openMainFilterScreen(event.filters)
            else -> {}
        }
    }

    private fun handleDeepLink(deepLink: SingleEvent<ApplicationManagerTab>) {
        // Only a TASK deep link that has not yet been consumed opens a task, so each SingleEvent
        // acts at most once.
        if (deepLink.data == ApplicationManagerTab.TASK && !deepLink.isHandled) {
            // No tile exists here, so the task id is -1 and the remaining data comes from the view
            // model; applicationStep must be non-null or this throws.
            viewModel.openTask(
                -1,
                viewModel.applicationId,
                viewModel.applicationType,
                viewModel.applicationStep!!,
                null,
                true
            )
            // Marking the event handled keeps a repeated observation from opening the task again.
            deepLink.isHandled = true
        }
    }

    private fun handlePagingState(state: PagingLoadingState) {
        with(viewBinding) {
            // Visibility follows the paging state: list on success, empty view when empty, shimmer
            // while loading.
            RVTasks.setVisible(state.isSuccess)
            emptyView.setVisible(state.isEmpty)
            shimmerViewContainer.setVisible(state.isLoading)
            // This only ever clears the spinner: it stays on only while refreshing is already
            // active and loading continues.
            swipeToRefresh.isRefreshing = swipeToRefresh.isRefreshing && state.isLoading
            state.error?.let {
                showError(it)
            }
        }
    }

}
