/*
 * Shows a paged list of ELMS projects and passes the user's picks back into the view model. Dagger
 * injects the view model through a component built from this fragment, the core component and the
 * analytic component. In onViewCreated the fragment observes events and filter state, and wires
 * the adapter's select and unselect callbacks. Those callbacks change the view model's
 * selectedProjects, _event and _selectedCount directly. Paging data from viewModel.projects feeds
 * the adapter, and the adapter's load state toggles the list, loading, empty and error views.
 * onDestroyView detaches the adapter and resets its callbacks.
 */
package ae.mitevel.dari.features.application.elmsProjectSelection

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.commons.views.filter.filtersStateIcon
import ae.mitevel.dari.commons.views.loading.PagingLoadStateAdapter
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.PagingLoadingState
import ae.mitevel.dari.commons.views.utils.listenToLoadingSate
import ae.mitevel.dari.commons.views.utils.openMainFilterScreen
import ae.mitevel.dari.commons.views.utils.scrollToTopOnRefresh
import ae.mitevel.dari.core.local.entity.directory.project.ProjectListOpenMode
import ae.mitevel.dari.features.application.developerPermits.R
import ae.mitevel.dari.features.application.developerPermits.databinding.FragmentSelectElmsProjectsBinding
import ae.mitevel.dari.features.application.elmsProjectSelection.di.DaggerSelectElmsProjectComponent
import ae.mitevel.dari.features.application.elmsProjectSelection.di.SelectElmsProjectModule

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FragmentSelectElmsProject : BaseFragment<FragmentSelectElmsProjectsBinding, SelectElmsProjectViewModel>(
    R.layout.fragment_select_elms_projects
) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerSelectElmsProjectComponent.builder().selectElmsProjectModule(
            SelectElmsProjectModule(
                this
            )
        ).coreComponent(coreComponent).analyticComponent(analyticComponent).build().inject(this)
    }

    /**
     * The adapter is created once per fragment instance, so it outlives each view; that is why
     * onDestroyView clears the RecyclerView's reference and replaces its callbacks.
     */
    private val projectsAdapter = ElmsProjectsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleFilterEffect)
        val binding = viewBinding
        with(binding.projectsRV) {
            layoutManager = LinearLayoutManager(context)

            projectsAdapter.listenToLoadingSate(
                viewLifecycleOwner.lifecycleScope,
                ::handlePagingState
            )

            // Selecting appends the project with no duplicate check, so selecting the same project
            // twice adds two entries. The event carries a one-element list with its elmsId, and
            // the count is the list size after the add.
            projectsAdapter.onProjectSelectedListener = { project ->
                binding.viewModel?.let { viewModel ->
                    viewModel.selectedProjects.add(project)
                    viewModel._event.value = SelectElmsProjectEvent.SelectProjects(
                        listOf(project.elmsId)
                    )
                    viewModel._selectedCount.value = viewModel.selectedProjects.size
                }
            }

            projectsAdapter.onProjectUnSelectedListener = { project ->
                binding.viewModel?.let { viewModel ->
                    with(viewModel) {
                        val elmsId = project.elmsId
                        // Only the first entry with a matching elmsId is removed, and
                        // UnSelectProject is emitted only when one was found. The count is
                        // republished either way, so with two selected and an unknown id it stays
                        // 2.
                        val index = selectedProjects.indexOfFirst { it.elmsId == elmsId }
                        if (index >= 0) {
                            selectedProjects.removeAt(index)
                            _event.value = SelectElmsProjectEvent.UnSelectProject(elmsId)
                        }
                        _selectedCount.value = selectedProjects.size
                    }
                }
            }

            // withLoadStateFooter wraps the adapter so a PagingLoadStateAdapter row at the end
            // shows append loading and errors.
            adapter = projectsAdapter.withLoadStateFooter(PagingLoadStateAdapter())
            setItemDecorationSpacing(
                resources.getDimensionPixelSize(
                    ae.mitevel.dari.core.R.dimen.cycling_spacing_item_padding_small
                ),
                resources.getDimensionPixelSize(
                    ae.mitevel.dari.core.R.dimen.cycling_spacing_item_padding_small
                )
            )
            with(viewModel.projects) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // collectLatest cancels a still-suspended submitData when a newer PagingData
                    // arrives, so only the latest emission is shown.
                    collectLatest {
                        projectsAdapter.submitData(it.pagingData)
                    }
                }
                scrollToTopOnRefresh(viewLifecycleOwner, this@with, null)
            }
            observe(viewModel.selectionMode, ::handleSelectionMode)
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter lets the RecyclerView release it. No-op callbacks stop the retained
        // adapter's lambdas from holding the destroyed view's binding.
        viewBinding.projectsRV.adapter = null
        projectsAdapter.onProjectSelectedListener = {}
        projectsAdapter.onProjectUnSelectedListener = {}
        super.onDestroyView()
    }

    private fun handleEvent(event: SelectElmsProjectEvent) {
        // Only OpenFilters and Discard are acted on here; any other event is ignored by this
        // method.
        when (event) {
            is SelectElmsProjectEvent.OpenFilters -> openMainFilterScreen(event.filters)

            is SelectElmsProjectEvent.Discard -> popBackStack()
            else -> {}
        }
    }

    private fun handleFilterEffect(filtersEffect: FiltersEffect) {
        // The toolbar's first action icon follows the filter state. When the fragment has no
        // context, null is passed as the drawable.
        viewBinding.toolbar.action1Drawable(context?.let {
            ContextCompat.getDrawable(
                it,
                filtersEffect.filtersStateIcon
            )
        })
    }

    /**
     * The list is visible only on success, and the loading and empty flags are bound from the
     * state. Each state that carries an error shows it in a popup.
     */
    private fun handlePagingState(state: PagingLoadingState) = with(viewBinding) {
        projectsRV.setVisible(state.isSuccess)
        showLoading = state.isLoading
        showEmpty = state.isEmpty
        val error = state.error
        if (error != null) {
            showError(error)
        }
    }

    private fun handleSelectionMode(mode: ProjectListOpenMode?) {
        // Only single selection shows the action group and switches the adapter's mode. Null or
        // any other mode leaves the views and the adapter unchanged.
        when (mode) {
            ProjectListOpenMode.PROJECT_SELECTION_SINGLE -> {
                viewBinding.actionsGRP.setVisible(true)
                projectsAdapter.selectionMode = ProjectListOpenMode.PROJECT_SELECTION_SINGLE
            }

            else -> {}
        }
    }
}
