/*
 * Drives the add-party screen: the user picks a party type, fills dynamically built field views,
 * fetches details and submits, or in government-entity search mode picks an entity from a paged
 * list. State flows one way from the view model's uiState, effect, applicationFieldsFlow and
 * govEntities streams into the views. User input is written back into the field objects and
 * reported through validateInputs and processAction. The uiState collector decides which of the
 * two field containers is visible, and the fields collector relies on that visibility to pick
 * where new views go.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.collectWhenStarted
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.isValidEmail
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.application.ButtonView
import ae.mitevel.dari.commons.views.application.fragment.addParty.di.AddPartyModule
import ae.mitevel.dari.commons.views.application.fragment.addParty.di.DaggerAddPartyComponent
import ae.mitevel.dari.commons.views.databinding.FragmentAddPartyBinding
import ae.mitevel.dari.commons.views.loading.PagingLoadStateAdapter
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.PagingLoadingState
import ae.mitevel.dari.commons.views.utils.listenToLoadingSate
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.SingleInputApplicationField
import ae.mitevel.dari.core.remote.response.GovEntity
import ae.mitevel.dari.core.remote.response.PartyType

import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddPartyFragment : BaseFragment<FragmentAddPartyBinding, AddPartyViewModel>(R.layout.fragment_add_party) {

    /**
     * Assigned near the end of onViewCreated; every earlier user reaches it through a safe call,
     * so calls made while it is still null do nothing.
     */
    var govEntitiesAdapter: GovEntitiesAdapter? = null

    /**
     * Builds the component from the shared core component plus a module bound to this fragment,
     * then injects this fragment's dependencies.
     */
    override fun onInitDependencyInjection() {
        DaggerAddPartyComponent.builder()
            .coreComponent(coreComponent)
            .addPartyModule(AddPartyModule(this))
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectWhenStarted(viewModel.uiState) { uiState ->
            viewBinding.loadingView.setVisible(uiState.isLoading)
            // The fetch button is looked up in the normal container first, then in the government
            // container; before any fields are built neither holds it, so the enabled flag is
            // simply skipped.
            val getButton = viewBinding.fieldsLL.children.filterIsInstance<ButtonView>()
                .filter { it.key == Fields.GET_DETAILS_BUTTON.key }.firstOrNull()
                ?: viewBinding.govEntitiesFieldsLL.children.filterIsInstance<ButtonView>()
                    .filter { it.key == Fields.GET_DETAILS_BUTTON.key }
                    .firstOrNull()
            getButton?.isEnabled = uiState.isFetchEnabled
            viewBinding.btnSubmit.isEnabled = uiState.isSubmitEnabled
            // Only one mode is shown at a time: search mode shows the entity list and its field
            // container and hides the scrollable normal fields, and the other mode does the
            // reverse.
            val showGovEntities = uiState.isGovEntitiesSearch
            viewBinding.govEntitiesRV.setVisible(showGovEntities)
            viewBinding.govEntitiesFieldsLL.setVisible(showGovEntities)
            viewBinding.fieldsLLScrollView.setVisible(!showGovEntities)
            viewBinding.fieldsLL.setVisible(!showGovEntities)

            // Outside search mode the list is cleared by submitting empty paging data, so old
            // results are gone when search mode is entered again.
            if (showGovEntities) viewBinding.govEntitiesRV.startNestedScroll(
                ViewCompat.SCROLL_AXIS_VERTICAL,
                ViewCompat.TYPE_NON_TOUCH
            )
            else viewLifecycleOwner.lifecycleScope.launch { govEntitiesAdapter?.submitData(PagingData.empty()) }

            // The error is shown on every emitted state that still carries one.
            uiState.error?.let { showError(it) }
        }

        collectWhenStarted(viewModel.effect) { effect ->
            if (effect == AddPartyEffect.Dismiss) popBackStack()
        }

        // Both containers are emptied before rebuilding, so a new field list never stacks on top
        // of the old views.
        collectWhenStarted(viewModel.applicationFieldsFlow) { fields ->
            viewBinding.fieldsLL.removeAllViews()
            viewBinding.govEntitiesFieldsLL.removeAllViews()
            // Email is judged by isValidEmail alone, mandatory or not; any other field passes when
            // optional, or when mandatory and not blank. For example, a mandatory field holding "
            // " fails. Each change callback writes straight into the field object and then runs
            // validateInputs again. The fetch action is sent only for the get-details button, and
            // only when validateInputs returns true.
            for (view in fields.toApplicationFieldsView(
                context = requireContext(),
                onValidateEditText = { field, value ->
                    if (field.key == Fields.EMAIL.key) value.isValidEmail()
                    else !field.isMandatory || value.isNotBlank()
                },
                onEditTextChanged = { field, value ->
                    field.value = value
                    viewModel.validateInputs()
                },
                onDropdownItemSelected = { applicationField, option ->
                    if (applicationField is SingleInputApplicationField)
                        applicationField.value = option.selectedId
                    viewModel.validateInputs()
                },
                onDateSelected = { field, date ->
                    field.selectedDate = date
                    viewModel.validateInputs()
                },
                onClicked = {
                    if (it.key == Fields.GET_DETAILS_BUTTON.key && viewModel.validateInputs())
                        viewModel.processAction.invoke(AddPartyAction.FetchDetails)
                },
            )) {
                // Field views go into whichever container is currently shown
                if (viewBinding.fieldsLL.isVisible) viewBinding.fieldsLL.addView(view)
                // A view can have only one parent, so this relies on the uiState collector having
                // made exactly one container visible.
                if (viewBinding.govEntitiesFieldsLL.isVisible) viewBinding.govEntitiesFieldsLL.addView(view)
            }
        }

        // collectLatest cancels a still-suspended submitData when newer paging data arrives; the
        // emitted wrapper is unwrapped to its pagingData.
        val govEntitiesFlow = viewModel.govEntities
        viewLifecycleOwner.lifecycleScope.launch {
            govEntitiesFlow.collectLatest { pagingData ->
                govEntitiesAdapter?.submitData(pagingData.pagingData)
            }
        }

        viewBinding.headerGroup.title = viewModel.title
        viewBinding.partyTypeDropDown.apply {
            // Each option's id is the party type's type value; key and groupKey are left empty,
            // because selection is handled by the listener below and not by the field.
            setDropDownField(DropdownField(
                key = "",
                title = getString(R.string.etHintPartyType),
                hint = null,
                groupKey = "",
                options = PartyType.values().map { type ->
                    Option(
                        type.type,
                        getString(
                            when (type) {
                                // Types without their own label here show the generic "other"
                                // label.
                                PartyType.UAE -> R.string.uae_national
                                PartyType.NonUAE -> R.string.non_uae_national
                                PartyType.COMPANY -> R.string.company
                                PartyType.GOVERNMENT -> R.string.government_entity
                                else -> R.string.other
                            }
                        )
                    )
                },
                value = "",
                isMandatory = true,
            ))
            setTitle(getString(R.string.etHintPartyType))
            setMandatory(true)
            // The selected id is cast to String. An id that PartyType.getValue does not recognise
            // yields null, and no action is sent.
            onItemSelectedListener = {
                PartyType.getValue(it.id as String)?.let { partyType ->
                    viewModel.processAction.invoke(
                        AddPartyAction.UpdateSelectedPartyType(partyType)
                    )
                }
            }
            // Options open in place, not in a bottom sheet.
            setShowOptionsAsBottomSheet(false)
        }
        viewBinding.govEntitiesRV.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val spacing = resources.getDimensionPixelSize(R.dimen.spacing_default)
            setItemDecorationSpacing(spacing, spacing)
            // Picking an entity copies its contact, name, licence and company id into the view
            // model's fetchedParty. It then enables submit by updating the state directly, without
            // running validateInputs.
            val entitiesAdapter = GovEntitiesAdapter { govEntity: GovEntity ->
                viewModel.fetchedParty = Party(
                    phoneNumber = govEntity.mobileNumber,
                    email = govEntity.companyEmail,
                    nameEn = govEntity.companyNameEn,
                    nameAr = govEntity.companyNameAr,
                    licenseNumber = govEntity.tradeLicenseNumber,
                    companyId = govEntity.companyId,
                )
                viewModel._uiState.update { it.copy(isSubmitEnabled = true) }
            }
            // Kept in the field so the uiState collector can clear it and the govEntities
            // collector can feed it.
            govEntitiesAdapter = entitiesAdapter
            entitiesAdapter.listenToLoadingSate(viewLifecycleOwner.lifecycleScope, ::handlePagingState)
            // The footer adapter shows the load state of pages appended below the list.
            adapter = entitiesAdapter.withLoadStateFooter(PagingLoadStateAdapter())
        }
    }

    /**
     * Paging load states also drive visibility: the list shows only on success, the loading view
     * follows the paging load, and any paging error is shown.
     */
    private fun handlePagingState(loadStates: PagingLoadingState) {
        viewBinding.govEntitiesRV.setVisible(loadStates.isSuccess)
        viewBinding.loadingView.setVisible(loadStates.isLoading)
        loadStates.error?.let { showError(it) }
    }
}
