/*
 * Shows a paged list of applications from the shared container view model, converting each loaded
 * item into the UI Application model and submitting it to ApplicationAdapter. Tapping a row and
 * receiving an unhandled application-tab deep link both end in viewModel.openApplication. The
 * fragment observes the search ID and navigation events, and clearing the search posts a
 * LoadApplication event for ALL statuses. The adapter's load state decides which of the list,
 * empty view, shimmer and refresh spinner are visible.
 */
package ae.mitevel.dari.features.applications.list

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getActualParentFragment
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.model.Application
import ae.mitevel.dari.commons.ui.model.FlowType
import ae.mitevel.dari.commons.views.loading.PagingLoadStateAdapter
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.listenToLoadingSate
import ae.mitevel.dari.commons.views.utils.openMainFilterScreen
import ae.mitevel.dari.commons.views.utils.scrollToTopOnRefresh
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.features.applications.container.ApplicationEvent
import ae.mitevel.dari.features.applications.container.ApplicationsContainerViewModel
import ae.mitevel.dari.features.applications.container.enums.ApplicationManagerTab
import ae.mitevel.dari.features.applications.databinding.FragmentApplicationsBinding
import ae.mitevel.dari.features.applications.list.di.ApplicationsModule
import ae.mitevel.dari.features.applications.list.di.DaggerApplicationsComponent

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FragmentApplications :
    BaseFragment<FragmentApplicationsBinding, ApplicationsContainerViewModel>(R.layout.fragment_applications) {

    /**
     * Row taps forward the item's fields to openApplication. A non-numeric id becomes -1, so "12a"
     * gives -1 while "12" gives 12, and a null propertyID also becomes -1.
     */
    val applicationsAdapter =
        ApplicationAdapter {
            viewModel.openApplication(
                applicationId = it.id.toLongOrNull() ?: -1,
                propertyId = it.propertyID ?: -1,
                applicationType = it.applicationType,
                status = it.progressStatus,
                step = it.applicationStatus,
                isMultipleLease = it.isMultipleUnits,
                flowType = it.flowType, companyId = it.currentAssigneeCompanyId
            )
        }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = this
    }

    override fun onInitDependencyInjection() {
        // The Dagger component is built with a module holding this fragment plus the core and
        // analytic components, and inject(this) fills the fragment's injected members.
        DaggerApplicationsComponent.builder().applicationsModule(ApplicationsModule(this))
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent()).build().inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.searchApplicationID) {
            viewBinding.searchView.setText(it)
        }
        observe(viewModel.event) {
            when (it) {
                is ApplicationEvent.ToTasks -> {
                    navigate(FragmentApplicationsDirections.actionApplicationsFragmentToTasksFragment())
                }

                is ApplicationEvent.OpenFilters -> getActualParentFragment()?.openMainFilterScreen(
                    it.filters
                )

                else -> {}
            }
        }
        observe(viewModel.deepLinkApplicationDetails) {
            // The isHandled flag is checked here and set at the end of the block, so a value
            // delivered again to a new observer does not reset the list or reopen the application.
            if (it.data == ApplicationManagerTab.APPLICATION && !it.isHandled) {
                // Clear the search and reload all applications before opening the linked one
                viewModel._searchApplicationID.value = null
                // The search ID was nulled on the previous line, so this LoadApplication event
                // always carries a null search ID along with ALL.
                viewModel._event.value =
                    ApplicationEvent.LoadApplication(
                        ApplicationProgressStatus.ALL,
                        viewModel._searchApplicationID.value
                    )
                // The deep-link path takes id, type, property and step from view model fields. It
                // fixes isMultipleLease to false and passes null status, flowType and companyId,
                // unlike the row-tap path.
                viewModel.openApplication(
                    applicationId = viewModel.applicationId,
                    applicationType = viewModel.applicationType,
                    propertyId = viewModel.propertyId,
                    step = viewModel.applicationStep,
                    isMultipleLease = false,
                    status = null, flowType = null, companyId = null
                )
                it.isHandled = true
            }
        }
        viewBinding.RVApplications.apply {
            layoutManager = LinearLayoutManager(context)
            // setHasFixedSize tells RecyclerView that its own size does not depend on adapter
            // content changes.
            setHasFixedSize(true)
        }
        applicationsAdapter.listenToLoadingSate(viewLifecycleOwner.lifecycleScope) { state ->
            viewBinding.RVApplications.setVisible(state.isSuccess)
            viewBinding.emptyView.setVisible(state.isEmpty)
            viewBinding.shimmerViewContainer.setVisible(state.isLoading)
            // Combining with AND means this callback can only keep or stop the spinner, never
            // start it. For example, true and isLoading false gives false once loading ends.
            viewBinding.swipeToRefresh.isRefreshing =
                viewBinding.swipeToRefresh.isRefreshing.and(state.isLoading)
            // showError runs for every state emission that carries an error.
            state.error?.let { showError(it) }
        }

        // withLoadStateFooter wraps the adapter in a ConcatAdapter with a footer for the append
        // load state. The RecyclerView holds that wrapper, while refresh and submitData still go
        // through applicationsAdapter.
        viewBinding.RVApplications.adapter =
            applicationsAdapter.withLoadStateFooter(PagingLoadStateAdapter())

        // Clearing the search box repeats the reset from the deep-link path: null search ID, then
        // a reload with ALL.
        viewBinding.searchView.onClear = {
            viewModel._searchApplicationID.value = null
            viewModel._event.value =
                ApplicationEvent.LoadApplication(
                    ApplicationProgressStatus.ALL,
                    viewModel._searchApplicationID.value
                )
        }

        viewBinding.swipeToRefresh.listeners.add {
            // A swipe only calls refresh on the adapter. The spinner is turned off by the
            // load-state callback above.
            applicationsAdapter.refresh()
        }

        viewModel.applications.let {
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels the previous block when a new value arrives. Each
                // PagingData is mapped item by item. A null isMultipleUnits becomes false, and a
                // flowType with no matching FlowType key becomes null.
                it.collectLatest { source ->
                    applicationsAdapter.submitData(source.pagingData.map { application ->
                        Application(
                            id = application.id,
                            elmsApplicationNumber = application.elmsApplicationNumber,
                            applicationType = application.applicationType,
                            applicationStatus = application.applicationStatus,
                            progressStatus = application.progressStatus,
                            initiatorName = application.initiatorNameEn.getTextByLocal(application.initiatorNameAr, !requireContext().isAr()),
                            submittedDate = application.submittedDate,
                            propertyID = application.propertyId,
                            applicationNumber = application.applicationNumber,
                            isMultipleUnits = application.isMultipleUnits ?: false,
                            flowType = FlowType.values()
                                .firstOrNull { type -> type.key == application.flowType },
                            currentAssigneeCompanyId = application.currentAssigneeCompanyId
                        )
                    })
                }
            }

            // The same applications flow is passed here, so the list scrolls to the top when a
            // refresh from swipeToRefresh loads.
            viewBinding.RVApplications.scrollToTopOnRefresh(
                viewLifecycleOwner,
                it,
                viewBinding.swipeToRefresh
            )
        }
        // The screen-view analytic is sent on every onViewCreated, including when the view is
        // recreated.
        viewModel.applicationsAnalytic.screenView()
    }


}
