/*
 * Shows one transaction's details. It injects its view model, binds the view model and the
 * transaction to the layout, then observes four streams. Details rebind the transaction,
 * groupsAndFields rebuild the field views, events drive navigation and state surfaces errors.
 * onInitDataBinding and onViewCreated both read viewModel, so injection has to have set it first.
 */
package ae.mitevel.dari.features.transactions.details

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.SuccessMultipleStyledTextField
import ae.mitevel.dari.features.transactions.R
import ae.mitevel.dari.features.transactions.databinding.FragmentTransactionDetailsBinding
import ae.mitevel.dari.features.transactions.details.di.DaggerTransactionDetailsComponent
import ae.mitevel.dari.features.transactions.details.di.TransactionDetailsModule

import android.os.Bundle
import android.view.View

class TransactionDetailsFragment : BaseFragment<FragmentTransactionDetailsBinding, TransactionDetailsViewModel>(
    R.layout.fragment_transaction_details
) {

    /**
     * Passes this fragment into TransactionDetailsModule, adds the app-wide CoreComponent, then
     * fills this fragment's injected fields.
     */
    override fun onInitDependencyInjection() {
        DaggerTransactionDetailsComponent.builder()
            .transactionDetailsModule(TransactionDetailsModule(fragment = this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(fragment = this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
        // This binds the details passed in; when they load by reference they are still null here
        // and the observer in onViewCreated binds them once loaded.
        viewBinding.transaction = viewModel.details.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // details is a mediator: its load by reference runs only while it is observed.
        observe(viewModel.details) { viewBinding.transaction = it }
        observe(viewModel.groupsAndFields, ::showDetails)
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleViewState)
    }

    private fun showDetails(groupsAndFields: Pair<List<Any>, Map<String?, List<SuccessMultipleStyledTextField?>>>) {
        // The container is cleared first, so each new emission replaces the previous field views
        // instead of adding to them.
        viewBinding.fieldsLL.removeAllViews()
        // Null fields are dropped within each group, and only the ApplicationFieldGroup entries of
        // the first list are passed as groups; anything else in that list is ignored.
        groupsAndFields
            .second.mapValues { it.value.filterNotNull() }.toApplicationFieldsView(
                context = requireContext(),
                groups = groupsAndFields.first.filterIsInstance<ApplicationFieldGroup>()
            ).forEach(viewBinding.fieldsLL::addView)
    }

    private fun handleEvent(event: TransactionDetailsEvent) {
        when (event) {
            TransactionDetailsEvent.Dismiss ->
                popBackStack()
        }
    }

    private fun handleViewState(state: TransactionDetailsViewState) {
        // Only failures reach the user here; a Loading state changes nothing on screen.
        if (state is TransactionDetailsViewState.Failure)
            showError(error = state.error)
    }
}
