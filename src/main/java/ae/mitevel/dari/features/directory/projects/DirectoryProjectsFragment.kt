/*
 * Shows a paged, searchable list of projects. After injection and data binding, onViewCreated
 * wires up the RecyclerView. The adapter's load states drive the loading and empty flags, error
 * popups and a fade of the list. Paging data collected from viewModel.projects is submitted to the
 * adapter. Search text updates the view model's name filter and is reported to analytics. Tapping
 * a row posts OpenDetails on the parent directory view model's event, and an OpenFilters event
 * opens the filter screen through the actual parent fragment.
 */
package ae.mitevel.dari.features.directory.projects

import ae.mitevel.dari.features.directory.plus
import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getActualParentFragment
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.loading.PagingLoadStateAdapter
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.listenToLoadingSate
import ae.mitevel.dari.commons.views.utils.openMainFilterScreen
import ae.mitevel.dari.commons.views.utils.scrollToTopOnRefresh
import ae.mitevel.dari.core.local.entity.filter.plus
import ae.mitevel.dari.features.directory.DirectoryEvent
import ae.mitevel.dari.features.directory.R
import ae.mitevel.dari.features.directory.databinding.FragmentDirectoryProjectsBinding
import ae.mitevel.dari.features.directory.projects.di.DaggerDirectoryProjectsComponent
import ae.mitevel.dari.features.directory.projects.di.DirectoryProjectsModule

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.BaseInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.animation.addListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class DirectoryProjectsFragment :
    BaseFragment<FragmentDirectoryProjectsBinding, DirectoryProjectsViewModel>(R.layout.fragment_directory_projects) {

    /**
     * This property is built when the fragment is constructed, before injection, but the click
     * lambda reads viewModel only when a row is tapped.
     */
    val projectsAdapter = DirectoryProjectsAdapter { project ->
        viewModel.directoryViewModel._event.value = DirectoryEvent.OpenDetails(project.id)
    }

    override fun onInitDependencyInjection() {
        // The module receives this fragment, the core and analytic components are looked up from
        // the fragment, and inject(this) fills the fragment's injected members.
        DaggerDirectoryProjectsComponent
            .builder()
            .directoryProjectsModule(DirectoryProjectsModule(this))
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .build()
            .inject(this)
    }


    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.projectsRV.apply {
            layoutManager = LinearLayoutManager(context)
        }
        // Listening is scoped to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment itself lives on.
        with(viewLifecycleOwner.lifecycleScope) {
            projectsAdapter.listenToLoadingSate(this) { state ->
                viewBinding.showLoading = state.isLoading
                viewBinding.showEmpty = state.isEmpty
                state.error?.let {
                    showError(it)
                }
                // Fade the list in when it has content, out while loading or empty
                val show = state.isEmpty.not() && state.isLoading.not()
                val interpolator: BaseInterpolator =
                    if (show) AccelerateInterpolator() else DecelerateInterpolator()
                val duration = if (show) 1000L else 150L
                val projectsRV = viewBinding.projectsRV
                // The fade is skipped when the list already sits at its target alpha. For example,
                // show true with alpha 1f, or show false with alpha 0f, leaves the list untouched.
                if ((!show || projectsRV.alpha != 1f) && (show || projectsRV.alpha != 0f)) {
                    if (duration == 0L) {
                        projectsRV.alpha = if (show) 1f else 0f
                        projectsRV.setVisible(show)
                    } else {
                        val runningAnimator = projectsRV.tag as? ValueAnimator
                        // A fade still running is cancelled so the latest state change always
                        // starts its own fade.
                        runningAnimator?.cancel()
                        // Cancelling the old animator fires its end listener, which sets
                        // visibility to that animator's show value. So the list is made visible
                        // only after the cancel, letting the new fade be seen.
                        projectsRV.setVisible(true)
                        val animator = if (show) {
                            ValueAnimator.ofFloat(0f, 1f)
                        } else {
                            ValueAnimator.ofFloat(1f, 0f)
                        }
                        animator.duration = duration
                        animator.interpolator = interpolator
                        animator.addUpdateListener { projectsRV.alpha = it.animatedValue as Float }
                        // Visibility is settled only when the fade finishes, so a fade-out hides
                        // the list after alpha reaches 0.
                        animator.addListener(onEnd = { projectsRV.setVisible(show) })
                        animator.start()
                        // The animator is kept in the view tag so the next load-state callback
                        // can cancel it while it still runs.
                        projectsRV.tag = animator
                    }
                }
            }
        }

        // withLoadStateFooter appends a PagingLoadStateAdapter after the project rows, showing the
        // load state at the end of the list.
        viewBinding.projectsRV.adapter =
            projectsAdapter.withLoadStateFooter(PagingLoadStateAdapter())
        viewBinding.projectsRV.setItemDecorationSpacing(
            viewBinding.projectsRV.resources.getDimensionPixelSize(R.dimen.space_normal),
            viewBinding.projectsRV.resources.getDimensionPixelSize(R.dimen.space_normal)
        )

        // Blank text, including empty text, becomes null so the name filter is cleared. Analytics
        // receives the name filter combined with the other filters through plus.
        viewBinding.searchView.onTextChange = {
            val searchText = it.ifBlank { null }
            viewModel.projectNameFilter = searchText
            viewModel.onApplySearchNameFlowFilter(searchText)
            viewModel.directoryAnalytics.filterProjects(
                ArrayList(viewModel.projectNameFilter.plus(viewModel.filters)),
            )
        }

        // The same flow feeds both submitData and scrollToTopOnRefresh below.
        val searchNameFlowFilter = viewModel.projects
        observe(viewModel.event) {
            when (it) {
                is DirectoryProjectsEvent.OpenFilters -> {
                    // If no actual parent fragment is found, the filter screen is not opened.
                    getActualParentFragment()?.openMainFilterScreen(it.filters)
                }
            }
        }

        observe(viewModel.totalProjectsCount) {
            viewBinding.totalCount = it
        }

        // collectLatest cancels a pending submitData when a newer value arrives, so the adapter
        // gets the latest filter's paging data.
        viewLifecycleOwner.lifecycleScope.launch {
            searchNameFlowFilter
                .collectLatest {
                    projectsAdapter.submitData(it.pagingData)
                }
        }
        viewBinding.projectsRV.scrollToTopOnRefresh(
            viewLifecycleOwner,
            searchNameFlowFilter,
            null,
        )
    }
}
