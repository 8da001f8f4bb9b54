/*
 * Drives a screen where the user picks a PMA main or sub option and a PMA type, and turns the view
 * model's events into navigation. Dependency injection runs first, and then onCreateView decides
 * whether to inflate the layout at all. When no layout is inflated, the fragment only listens for
 * events. Otherwise onViewCreated subscribes to events, both option lists and the UI state, and
 * sets up the two lists. The radio listeners write the user's choices and the _canProceed flag
 * back into the view model, and the UI state drives the next button's loading indicator and the
 * error popup.
 */
package ae.mitevel.dari.features.application.addpma.pmatype

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.filter.SingleSelectionFilterAdapter
import ae.mitevel.dari.commons.views.filter.SingleSelectionFilterOptionType
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMAMainSubType
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.features.application.addpma.R
import ae.mitevel.dari.features.application.addpma.databinding.FragmentPmaTypeSelectionBinding
import ae.mitevel.dari.features.application.addpma.pmatype.di.DaggerPMATypeSelectionComponent
import ae.mitevel.dari.features.application.addpma.pmatype.di.PMATypeSelectionModule
import ae.mitevel.dari.features.application.prevalidation.ServicePrevalidationDirections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

class PMATypeSelectionFragment :
    BaseFragment<FragmentPmaTypeSelectionBinding, PMATypeSelectionViewModel>(R.layout.fragment_pma_type_selection) {

    override fun onInitDependencyInjection() {
        // Builds the Dagger component from the shared core and analytic components plus a module
        // that holds this fragment, then injects into this fragment.
        DaggerPMATypeSelectionComponent.builder()
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .pMATypeSelectionModule(PMATypeSelectionModule(this))
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        // Gives the view model to the layout binding so that layout expressions can read it.
        viewBinding.viewModel = viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a preset application, contract or success-only flag no UI is shown; only navigation events are handled
        return if (viewModel.isShowSuccessOnly || viewModel.applicationId != -1L || viewModel.contractId != -1L) {
            // Returning null skips inflation, so the framework never calls onViewCreated. This is
            // the only event subscription on this path, and it lets the screen still navigate
            // onward without showing anything.
            observe(viewModel.event, ::handleEvent)
            null
        } else {
            // On the normal path the base class inflates the layout, and events are observed in
            // onViewCreated instead, so the two paths never subscribe twice.
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.pmaMainSubOptions, ::showPMAMainSubTypeOptions)
        observe(viewModel.typeOptions, ::showTypeOptions)
        observe(viewModel.uiState, ::handleState)
        viewBinding.apply {
            // Each RecyclerView gets its own vertical LinearLayoutManager, because one layout
            // manager instance cannot be attached to two RecyclerViews.
            val mainSubTypesLayoutManger = LinearLayoutManager(requireContext())
            mainSubTypesRV.layoutManager = mainSubTypesLayoutManger
            mainSubTypesRV.addDividerDecorator(R.drawable.divider_white_24)
            val typeLayoutManger = LinearLayoutManager(requireContext())
            typesRV.layoutManager = typeLayoutManger
            typesRV.addDividerDecorator(R.drawable.divider_white_24)
            val header = getString(R.string.type)
            // The list header uses the shared type string, has no description and is marked as
            // mandatory.
            headerView.apply {
                title = header
                setDesc(null)
                isMandatory = true
            }
        }
    }

    /**
     * Maps each event kind to a single navigation action, and any event kind not listed here is
     * ignored.
     */
    private fun handleEvent(event: PMATypeSelectionEvent) {
        if (event is PMATypeSelectionEvent.StartAddPMAFlow) {
            // A null involvedParties falls back to BankAndPMC, and every other field is passed
            // through unchanged.
            navigate(
                PMATypeSelectionFragmentDirections.actionStartAddPmaFlow(
                    event.applicationType,
                    event.pmaType,
                    event.involvedParties ?: PMAInvolvedParties.BankAndPMC,
                    event.applicationId,
                    event.contractId,
                    event.isShowSuccessOnly
                )
            )
        } else if (event is PMATypeSelectionEvent.ShowSubPMAsValidationScreen) {
            // The validations list is converted to an array because the navigation argument takes
            // an array.
            navigate(
                PMATypeSelectionFragmentDirections.toSubPmaValidationErrors(
                    validations = event.validations.toTypedArray()
                )
            )
        } else if (event is PMATypeSelectionEvent.OpenValidationErrorScreen) {
            // Opens the shared service prevalidation screen with the error response and the
            // application type.
            navigate(
                ServicePrevalidationDirections.toServiceValidation(
                    event.errorValidationResponse,
                    event.applicationType,
                    -1, -1
                )
            )
        } else if (event == PMATypeSelectionEvent.Dismiss) {
            // Dismiss is matched by equality rather than by type, and it simply leaves this
            // screen.
            popBackStack()
        }
    }

    private fun handleState(state: PMATypeSelectionUIState) {
        val nextBtnAnimation = viewBinding.BtnNext
        // Only these three states touch the button: loading turns on while validating and turns
        // off on success or error.
        when (state) {
            PMATypeSelectionUIState.IsValidating -> {
                nextBtnAnimation.isLoading = true
            }

            PMATypeSelectionUIState.ValidationSuccess -> {
                nextBtnAnimation.isLoading = false
            }

            is PMATypeSelectionUIState.ValidationError -> {
                nextBtnAnimation.isLoading = false
                showError(state.cause)
            }

            else -> {}
        }
    }

    private fun showPMAMainSubTypeOptions(item: SingleSelectionFilterItem) {
        // A new adapter is built for each emission and replaces the old one, so the listener
        // always works on the latest item.
        val adapter = SingleSelectionFilterAdapter(SingleSelectionFilterOptionType.RADIO_BUTTON)
        adapter.item = item
        adapter.onOptionSelectedListener = { _, option ->
            val type = option.id as? PMAMainSubType
            if (type != null) {
                viewModel.selectedPMAMainSubOption.value = type
                // Because && binds tighter than ||, SUB always allows the user to proceed, while
                // MAIN allows it only once a type is selected. For example, MAIN with selectedType
                // null gives false, and picking a type afterwards sets the flag to true.
                viewModel._canProceed.value =
                    type == PMAMainSubType.SUB || type == PMAMainSubType.MAIN && viewModel
                        .selectedType != null
            }
        }
        viewBinding.mainSubTypesRV.adapter = adapter
    }

    private fun showTypeOptions(item: SingleSelectionFilterItem) {
        viewBinding.apply {
            // An empty option list hides the whole type group and leaves any earlier adapter in
            // place.
            if (item.options.isEmpty()) pmaTypesGroup.setVisible(false)
            else {
                pmaTypesGroup.setVisible(true)
                val adapter = SingleSelectionFilterAdapter(SingleSelectionFilterOptionType.RADIO_BUTTON)
                adapter.item = item
                adapter.onOptionSelectedListener = { _, option ->
                    val type = option.id as? PMAType
                    if (type != null) {
                        // Inside viewBinding.apply, a bare viewModel would resolve to the
                        // binding's property, so the fragment qualifier is needed. Choosing any
                        // type enables proceeding, whatever main or sub option is selected.
                        this@PMATypeSelectionFragment.viewModel.selectedType = type
                        this@PMATypeSelectionFragment.viewModel._canProceed.value = true
                    }
                }
                typesRV.adapter = adapter
            }
        }
    }
}
