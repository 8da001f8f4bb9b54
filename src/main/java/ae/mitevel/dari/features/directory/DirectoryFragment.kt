/*
 * Hosts the directory screen. It injects its view model, then rebuilds a nested navigation graph
 * each time the tabs and the selected destination arrive as a pair, starting that graph on the
 * projects or the professions list. View-model events drive navigation: detail screens open
 * through the outer navigation, and list switches go through the inner controller kept in
 * navController. Filter effects set the toolbar icon. A tab click stores the destination, emits a
 * switch event, clears the filters, pushes a reset filter effect and reports analytics.
 */
package ae.mitevel.dari.features.directory

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.commons.views.filter.filtersStateIcon
import ae.mitevel.dari.core.local.entity.directory.DirectoryType
import ae.mitevel.dari.core.local.entity.directory.DirectoryType.PROFESSIONS
import ae.mitevel.dari.core.local.entity.directory.DirectoryType.PROJECTS
import ae.mitevel.dari.core.utils.zip
import ae.mitevel.dari.features.directory.databinding.FragmentDirectoryBinding
import ae.mitevel.dari.features.directory.di.DaggerDirectoryComponent
import ae.mitevel.dari.features.directory.di.DirectoryModule
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DirectoryFragment : BaseFragment<FragmentDirectoryBinding, DirectoryViewModel>(R.layout.fragment_directory) {

    /**
     * Assigned in the tabs/destination observer; the ShowProjects and ShowProfessions events
     * navigate through it.
     */
    lateinit var navController: NavHostController

    override fun onInitDataBinding() {
        // Exposes the view model to the layout's data-binding expressions.
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // Builds the feature's Dagger component from the fragment-bound module and the shared core
        // and analytic components, then injects this fragment.
        DaggerDirectoryComponent
            .builder()
            .directoryModule(DirectoryModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {

            // Tabs and destination come in as one pair, so the tab bar and the inner graph are
            // updated together.
            observe(zip(tabs, selectedDestination) { tabs, destination -> tabs to destination }) { (tabs, destination) ->
                viewBinding.mainTabs.tabs = tabs
                val navHostFragment =
                    childFragmentManager.findFragmentById(R.id.nav_directory_inner) as NavHostFragment
                val inflater = navHostFragment.navController.navInflater
                // A fresh graph is inflated on every emission, so each pair can give it a
                // different start destination.
                val graph = inflater.inflate(R.navigation.directory_inner)

                navController = navHostFragment.navController as NavHostController

                // Example: destination PROFESSIONS starts the graph at professionsFragment; the
                // when is exhaustive, so a new DirectoryType value needs a branch here.
                graph.setStartDestination(
                    when (destination) {
                        PROJECTS -> R.id.projectsFragment
                        PROFESSIONS -> R.id.professionsFragment
                    }
                )
                // Assigning the graph makes the inner host show the chosen start destination.
                navController.graph = graph
            }

            // Detail events use the outer navigate helper with DirectoryFlowDirections, Show
            // events move inside the nested host through navController, and Dismiss pops the outer
            // back stack.
            observe(event) { event ->
                when (event) {
                    is DirectoryEvent.OpenDetails -> navigate(DirectoryFlowDirections.toProjectDetails(event.projectId))
                    is DirectoryEvent.OpenProfessionDetails -> navigate(DirectoryFlowDirections.toProfessionDetails(event.professionId))
                    DirectoryEvent.ShowProjects -> navController.navigate(DirectoryInnerFlowDirections.toProjects())
                    DirectoryEvent.ShowProfessions -> navController.navigate(DirectoryInnerFlowDirections.toProfessions())
                    DirectoryEvent.Dismiss -> popBackStack()
                }
            }

            // Collection is tied to the view lifecycle and stops when the view is destroyed;
            // collectLatest abandons handling of an older effect once a newer one arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                effects.collectLatest { effect ->
                    viewBinding.toolbar.action1Drawable(context?.let {
                        // With no attached context the drawable is null, and that null is passed
                        // to the toolbar.
                        ContextCompat.getDrawable(
                            it,
                            effect.filtersStateIcon
                        )
                    })
                }
            }

            // The safe cast makes tabs whose id is not a DirectoryType do nothing.
            viewBinding.mainTabs.onTabClickedListener = { tab ->
                val type = tab.id as? DirectoryType
                if (type != null) {
                    _selectedDestination.value = type
                    _event.value = when (type) {
                        PROJECTS -> DirectoryEvent.ShowProjects
                        PROFESSIONS -> DirectoryEvent.ShowProfessions
                    }
                    // Switching tabs resets any applied filters
                    handleAction(DirectoryAction.ClearFilters)
                    // Pushes a FiltersApplied effect, which the collector above turns into the
                    // toolbar filter icon.
                    pushEffect(FiltersEffect.FiltersApplied(0))
                    sendSelectedTabAnalytics(type)
                }
            }

        }
    }
}
