/*
 * Shows a paged, searchable list of dispute cases and lets the user pick one and submit an
 * execution stamp request. Search text and item taps go to the view model as actions. Three view
 * model flows drive the screen: paged dispute cases go into the adapter, the submit state sets the
 * button and loader, and one-off effects close the screen. Depending on the effect, closing is
 * followed by opening the payment summary deep link or the service validation screen. The
 * viewModel comes from the Dagger component built in onInitDependencyInjection.
 */
package ae.mitevel.dari.features.application.drc.requestExecutionStamp

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.collectLatestWhenStarted
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.commons.ui.recyclerview.RecyclerViewSpaceItemDecoration
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.PagingLoadingState
import ae.mitevel.dari.commons.views.utils.listenToLoadingSate
import ae.mitevel.dari.commons.views.utils.scrollToTopOnRefresh
import ae.mitevel.dari.core.local.entity.application.DRCExecutionStamp
import ae.mitevel.dari.core.local.entity.drc.DisputeCase
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.application.drc.R
import ae.mitevel.dari.features.application.drc.databinding.FragmentRequestExecutionStampBinding
import ae.mitevel.dari.features.application.drc.requestExecutionStamp.di.DaggerRequestExecutionStampComponent
import ae.mitevel.dari.features.application.drc.requestExecutionStamp.di.RequestExecutionStampModule
import ae.mitevel.dari.features.application.prevalidation.ServicePrevalidationDirections
import kotlinx.coroutines.launch

class RequestExecutionStampFragment : BaseFragment<FragmentRequestExecutionStampBinding, RequestExecutionStampViewModel>(
    R.layout.fragment_request_execution_stamp
) {

    /**
     * The adapter is built with the fragment, but its tap lambda reads viewModel only when an item
     * is tapped, not at construction.
     */
    private val disputeCaseListAdapter = DisputeCaseListAdapter{
        viewModel.processAction(RequestExecutionStampAction.SelectDisputeCase(it))
    }

    override fun onInitDependencyInjection() {
        // The module receives this fragment, and the core and analytic components are attached
        // before build; inject then fills this fragment's injected fields.
        DaggerRequestExecutionStampComponent.builder()
            .requestExecutionStampModule(RequestExecutionStampModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside apply, this refers to the adapter, so the RecyclerView gets it as its adapter;
        // the search listener set here does not involve the adapter.
        disputeCaseListAdapter.apply {
            viewBinding.disputeCasesRecyclerView.adapter = this
            viewBinding.disputeCasesRecyclerView.layoutManager = LinearLayoutManager(viewBinding.disputeCasesRecyclerView.context)
            // Spacing between dispute case rows comes from 0 and the margin_8 dimension converted
            // to pixels.
            viewBinding.disputeCasesRecyclerView.addItemDecoration(
                RecyclerViewSpaceItemDecoration(
                    0, viewBinding.disputeCasesRecyclerView.resources.getDimensionPixelSize(
                        R.dimen.margin_8
                    )
                )
            )
            viewBinding.disputeCasesRecyclerView.defaultConfigs()

            viewBinding.searchView.onTextChange = {
                viewModel.processAction(RequestExecutionStampAction.Search(it))
            }
        }

        // A swipe only asks the adapter to reload; handlePagingState later turns the refresh
        // spinner off.
        viewBinding.swipeToRefresh.listeners.add {
            disputeCaseListAdapter.refresh()
        }

        disputeCaseListAdapter.listenToLoadingSate(
            viewLifecycleOwner.lifecycleScope,
            ::handlePagingState
        )

        viewBinding.BtnSubmit.text = getString(R.string.submit_request)

        // submitData suspends while the paging data stays current, so each emission is submitted
        // in its own launched coroutine on the fragment's lifecycleScope.
        collectLatestWhenStarted(viewModel.disputeCases) {
            lifecycleScope.launch {
                disputeCaseListAdapter.submitData(it.pagingData)
            }
        }

        viewBinding.disputeCasesRecyclerView.scrollToTopOnRefresh(
            viewLifecycleOwner,
            viewModel.disputeCases,
            viewBinding.swipeToRefresh
        )

        // The button is enabled only in CanSubmit, and the loader shows only while Submitting.
        collectLatestWhenStarted(viewModel.submitViewState){
            when(it){
                SubmitExecutionStampViewState.CanNotSubmit -> {
                    showHideLoadingFieldsLoader(false)
                    viewBinding.BtnSubmit.isEnabled = false
                }
                SubmitExecutionStampViewState.CanSubmit -> {
                    showHideLoadingFieldsLoader(false)
                    viewBinding.BtnSubmit.isEnabled = true
                }
                SubmitExecutionStampViewState.Submitting -> {
                    showHideLoadingFieldsLoader(true)
                    viewBinding.BtnSubmit.isEnabled = false
                }
            }

        }

        collectLatestWhenStarted(viewModel.effect){ effect->
            when(effect){
                RequestExecutionStampEffect.Dismiss -> popBackStack()
                is RequestExecutionStampEffect.Error -> showError(effect.error)
                is RequestExecutionStampEffect.GoToPayment -> {
                    // This screen is popped first, so it is no longer on the back stack when the
                    // payment summary opens.
                    popBackStack()
                    navigate(
                        DeepLinks.Destination.PaymentSummary(
                            applicationWorkflowKey = DRCExecutionStamp,
                            applicationID = effect.appId,
                            currentApplicationStep = "init"
                        ),
                        false
                    )
                }
                is RequestExecutionStampEffect.ValidationError -> {
                    // Same order as the payment path: this screen is popped before the validation
                    // screen opens with the effect's error.
                    popBackStack()
                    navigate(ServicePrevalidationDirections.toServiceValidation(
                        errorValidation = effect.error,
                        applicationType = DRCExecutionStamp,
                        propertyID = -1,
                    ))
                }
            }
        }


    }

    var onCaseSelectedListener: ((DisputeCase) -> Unit)? =
        null

    /**
     * Each paging state sets which of list, empty view, submit button and shimmer are visible; any
     * error in the state is also shown to the user.
     */
    private fun handlePagingState(pagingLoadingState: PagingLoadingState) {
        viewBinding.disputeCasesRecyclerView.setVisible(
            pagingLoadingState.isSuccess)
        viewBinding.emptyView.setVisible(pagingLoadingState.isEmpty)
        // With no dispute cases there is nothing to select, so the submit button is hidden along
        // with the list.
        viewBinding.BtnSubmit.setVisible(!pagingLoadingState.isEmpty)
        viewBinding.shimmerViewContainer.setVisible(pagingLoadingState.isLoading)
        // This only turns the spinner off, never on. For example, a swipe refresh that has
        // finished loading gives true && false, so the spinner stops.
        viewBinding.swipeToRefresh.isRefreshing = viewBinding.swipeToRefresh.isRefreshing && pagingLoadingState.isLoading
        pagingLoadingState.error?.let { showError(it) }
    }

    /**
     * true dims the container to half opacity, puts the button into its loading state and shows
     * touchInterceptorView; false reverses all three.
     */
    private fun showHideLoadingFieldsLoader(show: Boolean) {
        viewBinding.apply {
            if (show) {
                container.alpha = 0.5F
                BtnSubmit.isLoading = true
                touchInterceptorView.setVisible(true)
            } else {
                container.alpha = 1F
                BtnSubmit.isLoading = false
                touchInterceptorView.setVisible(false)
            }
        }
    }
}
