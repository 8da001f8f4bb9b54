/*
 * Shows a paged, tabbed list of contracts and lets the user filter, search and open them, or pick
 * one when the fragment runs in selection mode. Dagger injects the view model. onViewCreated then
 * subscribes to its streams, builds the adapter and wires the tabs, the search view, the empty
 * view and the submit button. Paging data from the view model is turned into localized Contract
 * items before it reaches the adapter. Adapter load states feed handlePagingState, which switches
 * between the list, the loading view, the empty view and the prompt to specify search parameters.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.model.Contract
import ae.mitevel.dari.commons.views.SearchListDirections
import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.commons.views.filter.filtersStateIcon
import ae.mitevel.dari.commons.views.loading.PagingLoadStateAdapter
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.searchview.InputType
import ae.mitevel.dari.commons.views.tabs.TabData
import ae.mitevel.dari.commons.views.utils.PagingLoadingState
import ae.mitevel.dari.commons.views.utils.listenToLoadingSate
import ae.mitevel.dari.commons.views.utils.openMainFilterScreen
import ae.mitevel.dari.commons.views.utils.scrollToTopOnRefresh
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddPOA
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.local.entity.application.OffPlan
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.contract.ContractStatus
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.clearFilters
import ae.mitevel.dari.core.local.entity.filter.override
import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.core.repos.contract.list.MusatahaContractSource
import ae.mitevel.dari.core.repos.contract.list.PmaClassification
import ae.mitevel.dari.features.application.addpma.filters.getPOAContractsFilters
import ae.mitevel.dari.features.contracts.databinding.FragmentContractsBinding
import ae.mitevel.dari.features.contracts.di.ContractListModule
import ae.mitevel.dari.features.contracts.di.DaggerContractComponent

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager

import java.util.Date

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Screen that lists contracts for one ContractSystemType at a time. User actions go back to
 * ContractsViewModel, mostly as ContractsEvent values, which handleEvent turns into navigation or
 * refreshes.
 */
class FragmentContracts :
    BaseFragment<FragmentContractsBinding, ContractsViewModel>(R.layout.fragment_contracts) {

    /**
     * Assigned in onViewCreated. handleEvent reads it for OnUpdateOffPlanViewType, so touching it
     * before onViewCreated runs throws UninitializedPropertyAccessException.
     */
    lateinit var contractsAdapter: ContractsAdapter

    /**
     * Exposes the view model to the layout, which handlePagingState later reads back as
     * mViewModel.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the contract component from a module wrapping this fragment plus the shared core and
     * analytic components, then injects into this fragment's fields.
     */
    override fun onInitDependencyInjection() {
        DaggerContractComponent.builder()
            .contractListModule(ContractListModule(this))
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filter state drives the toolbar filter icon, mainFilters supplies the tabs,
        // contractSystemType selects the matching tab, and specifyParamsToSearchContract toggles
        // the search prompt.
        observe(viewModel.state, ::handleFilterEffect)
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.mainFilters, ::handleMainFilter)
        observe(viewModel.contractSystemType, ::handleContractSelectedSystemType)
        observe(viewModel.specifyParamsToSearchContract, ::handleSpecifyParamsToSearchContract)


        // In selection mode a tap selects instead of opening. The select callback stores the
        // contract and posts AllowPickSubmitButton, which enables BtnSubmit in handleEvent.
        contractsAdapter = ContractsAdapter(viewModel.isSelectionMode, openDetailsCallback = {
            viewModel.contractsAnalytics.contractDetails(it.id, viewModel.selectedContractSystemType)
            val applicationType = when (viewModel.selectedContractSystemType) {
                // Maps the active tab to the application type whose remote key is used to open
                // details. POA gives AddPOA, PMA and SUB_PMA both give AddPMA, and OFF_PLAN plus
                // any type not named here give OffPlan.
                ContractSystemType.MORTGAGE -> MortgageRelease
                ContractSystemType.LEASE -> LeaseRegistration
                ContractSystemType.POA -> AddPOA
                ContractSystemType.PMA, ContractSystemType.SUB_PMA -> AddPMA
                // Only an EDARI source opens MusatahaRegistration. A contract whose source key
                // matched nothing was mapped to ASSETS below, so it opens WaiverMusataha.
                ContractSystemType.MUSATAHA -> if (it.contractSource == MusatahaContractSource.EDARI) MusatahaRegistration else WaiverMusataha
                else -> OffPlan
            }
            viewModel._event.postValue(ContractsEvent.OpenContractDetails(it.id, applicationType))
        }, selectCallback = {
            viewModel.selectedContract = it
            viewModel._event.postValue(ContractsEvent.AllowPickSubmitButton)
        })
        viewBinding.RVContracts.apply {
            defaultConfigs()
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            // Registered on the bare adapter before it is wrapped with the footer, so
            // handlePagingState sees the list's own load states.
            contractsAdapter.listenToLoadingSate(viewLifecycleOwner.lifecycleScope, ::handlePagingState)
            // withLoadStateFooter returns a ConcatAdapter that adds a footer row showing the
            // append load state of contractsAdapter.
            adapter = contractsAdapter.withLoadStateFooter(footer = PagingLoadStateAdapter())
            setItemDecorationSpacing(
                resources.getDimensionPixelSize(R.dimen.space_16),
                resources.getDimensionPixelSize(R.dimen.space_16)
            )
        }
        val contracts = viewModel.contracts
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous block when a new value arrives. submitData
            // suspends while its PagingData is active, so each new emission replaces the previous
            // one instead of queuing behind it.
            contracts.collectLatest {
                // Set before submitData so that rows bound from this emission use the current tab
                // and the current developer flag.
                contractsAdapter.systemType = viewModel.selectedContractSystemType
                contractsAdapter.isDeveloper = viewModel.isDeveloper
                contractsAdapter.submitData(
                    it.pagingData.map { entity ->
                        val isEn = !requireContext().isAr()
                        // getTextByLocal picks the English or Arabic value, and a null result
                        // becomes an empty string. A missing saleDate becomes the current time,
                        // and a missing propertyId becomes -1. An unknown pmaClassification key
                        // becomes null, and an unknown source key falls back to ASSETS.
                        entity.run {
                            Contract(
                                id = id,
                                applicationId = applicationId,
                                contractNumber = contractNumber,
                                amount = amount,
                                lessorName = getTextByLocal(lessorNameEn, lessorNameAr, isEn)
                                    ?: "",
                                tenantName = getTextByLocal(tenantNameEn, tenantNameAr, isEn)
                                    ?: "",
                                startDate = startDate,
                                endDate = endDate,
                                saleDate = saleDate ?: Date(),
                                municipalityName = getTextByLocal(municipalityNameEn, municipalityNameAr, isEn)
                                    ?: "",
                                districtName = getTextByLocal(districtNameEn, districtNameAr, isEn)
                                    ?: "",
                                communityName = getTextByLocal(communityNameEn, communityNameAr, isEn)
                                    ?: "",
                                contractStatus = ContractStatus.getStatus(contractStatus),
                                unitRegNumber = this@run.unitRegNumber ?: "",
                                buildingRegNumber = this@run.buildingRegNumber ?: "",
                                unitNumber = this@run.unitNumber ?: "",
                                buildingNumber = this@run.buildingNumber,
                                propertyID = this@run.propertyId ?: -1,
                                firstPartyNameEn = firstPartyNameEn,
                                firstPartyNameAr = firstPartyNameAr,
                                secondPartyNameAr = secondPartyNameAr,
                                secondPartyNameEn = secondPartyNameEn,
                                pmaClassification = PmaClassification.values().firstOrNull { it.key == pmaClassification },
                                projectNameAr = projectNameAr,
                                projectNameEn = projectNameEn,
                                buildingNameAr = buildingNameAr,
                                buildingNameEn = buildingNameEn,
                                plotNumber = plotNumber,
                                plotAddress = plotAddress,
                                propertyType = propertyType?.toInt()?.let { PropertyType.getType(it) },
                                isMultipleUnits = this@run.isMultipleUnits ?: false,
                                mortgageTypeId = mortgageTypeId,
                                mortgageTypeEn = mortgageTypeEn,
                                mortgageTypeAr = mortgageTypeAr,
                                mortgageBankEn = mortgageBankEn,
                                mortgageBankAr = mortgageBankAr,
                                contractType = contractTypeEn,
                                contractSource = MusatahaContractSource.values()
                                    .firstOrNull { it.key == source } ?: MusatahaContractSource.ASSETS

                            )
                        }
                    }
                )
            }
        }
        viewBinding.RVContracts.scrollToTopOnRefresh(viewLifecycleOwner, contracts, null)
        // In selection mode the toolbar shows a close icon, shown only if the drawable loads. Back
        // posts Dismiss synchronously, and handleEvent answers it with popBackStack.
        if (viewModel.isSelectionMode)
            viewBinding.toolbar.apply {
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_dismiss)
                binding.closeBtnGroup.setVisible(drawable != null)
                binding.closeImg.setImageDrawable(drawable)
                onBackBtnClick = View.OnClickListener { viewModel._event.value = ContractsEvent.Dismiss }
            }

        // Switching tabs resets the list state. Filters are cleared and the filter effect goes
        // back to FiltersApplied(0). The search id is dropped, and OnUpdateSearchView("") both
        // empties the search text and triggers refreshResults in handleEvent.
        viewBinding.mainTabs.onTabClickedListener = {
            val selectedTabType = (it.id as ContractSystemType)
            viewModel.filters.clearFilters()
            if (selectedTabType == ContractSystemType.OFF_PLAN)
                viewLifecycleOwner.lifecycleScope.launch { viewModel.loadUserType() }


            if (viewModel.filters.isEmpty() && selectedTabType == ContractSystemType.POA) {
                // Stored per system type only when the current filters are empty after clearing.
                // The POA filter set is built with an empty LocationsLookUps.
                viewModel.filtersBySystemType[selectedTabType] = getPOAContractsFilters(
                    viewModel.resourcesLoader,
                    LocationsLookUps(),
                    viewModel.nationalities,
                    viewModel.serviceType
                )
            }
            viewModel.state.value = FiltersEffect.FiltersApplied(0)

            viewModel._contractSystemType.value = selectedTabType
            viewModel.contractSearchID = null
            viewModel._event.value = ContractsEvent.OnUpdateSearchView("")
            viewModel.contractsAnalytics.openContractList(selectedTabType)

            viewModel.refreshProjectNamesLookUp()
        }

        // Clearing the search drops the search id and nulls the contract-number filter before
        // reloading with the remaining filters.
        viewBinding.searchView.onClear = {
            viewModel.contractSearchID = null
            viewModel.filters.override(
                FilterConstants.Key.CONTRACT_NUMBER,
                null
            )
            viewModel.refreshResults(viewModel.filters)
        }

        viewBinding.emptyViewSearch.apply {
            // Both prompt strings are joined into one description, one per line.
            descTV.text = arrayOf(
                getString(R.string.serial_4),
                getString(R.string.desc_3)
            ).joinToString("\n") { it }

            // Opens the full filter screen with the current filters through the OpenFilters event.
            searchBtn.setOnClickListener {
                viewModel.contractsAnalytics.openFilterFullScreen()
                viewModel._event.value = ContractsEvent.OpenFilters(viewModel.filters)
            }
        }

        // The submit button starts disabled and is enabled only by AllowPickSubmitButton after a
        // contract is selected. The end tint is computed from isEnabled as it stands before the
        // line that disables it.
        viewBinding.BtnSubmit.apply {
            text = getString(R.string.start_new_service)
            drawableEnd =
                R.drawable.ic_arrow_forward
            setDrawableEndTint(R.drawable.ic_arrow_forward, isEnabled)
            isEnabled = false
        }


        // Hidden until handlePagingState finds a successful, non-empty load in selection mode.
        viewBinding.ctaGroup.setVisible(false)
    }
    /**
     * Swaps the toolbar's first action icon for the one matching the filter effect. Without an
     * attached context the drawable passed is null.
     */
    private fun handleFilterEffect(effect: FiltersEffect) {
        viewBinding.toolbar.action1Drawable(
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    effect.filtersStateIcon
                )
            }
        )
    }

    private fun handleEvent(event: ContractsEvent) {
        when (event) {
            ContractsEvent.Dismiss -> popBackStack()

            is ContractsEvent.OpenFilters -> openMainFilterScreen(event.filters)
            is ContractsEvent.AllowPickSubmitButton ->
                with(viewBinding.BtnSubmit) {
                    isEnabled = true
                }

            is ContractsEvent.OpenContractDetails -> {
                // The details screen is always opened with isSelectionMode false, even when this
                // list runs in selection mode.
                val remoteKey = event.applicationType.getRemoteKey()
                val isSelectionMode = false
                navigate(
                    FragmentContractsDirections.fromListToDetails(event.contractId, remoteKey, isSelectionMode)
                )
            }
            ContractsEvent.StartNewServiceNow -> {
                navigate(ActionOnlyNavDirections(R.id.fragmentStartServiceNow))
            }
            is ContractsEvent.ClickOnSearchView -> {
                navigate(
                    SearchListDirections.toSearch(
                        title = getString(R.string.property_unit_no),
                        searchTxt = event.searchTxt,
                        inputType = InputType.Text
                    )
                )
            }

            is ContractsEvent.OnUpdateSearchView -> {
                // Reloads with the tab filters plus the contract-number search filters, then
                // mirrors the search text into the search view.
                viewModel.refreshResults(viewModel.filters + viewModel.searchContractNumberFilters)
                viewBinding.searchView.setText(event.searchTxt)
            }
            is ContractsEvent.OnUpdateOffPlanViewType -> contractsAdapter.isDeveloper =
                event.isDeveloper
            else -> Unit
        }
    }

    /**
     * Each filter option becomes a tab that carries its id and name. The tab click listener casts
     * that id back to ContractSystemType.
     */
    private fun handleMainFilter(oblectList: List<FilterOptionItem>) {
        viewBinding.mainTabs.tabs = (
            oblectList.map { TabData(it.id, it.name) }
        )
    }

    /**
     * Selects the tab whose id equals the system type. If the tabs have not arrived yet, nothing
     * is selected.
     */
    private fun handleContractSelectedSystemType(section: ContractSystemType) {
        viewBinding.mainTabs.apply {
            tabs.firstOrNull { tab -> tab.id == section }?.let {
                setSelection(it)
            }
        }
    }

    /**
     * When parameters are required, the prompt replaces the search group and the plain empty view
     * is hidden.
     */
    private fun handleSpecifyParamsToSearchContract(specifyParams: Boolean) {
        viewBinding.emptyViewSearch.root.setVisible(specifyParams)
        viewBinding.searchGroup.setVisible(specifyParams.not())
        if (specifyParams) viewBinding.emptyView.setVisible(false)
    }

    /**
     * The list shows only on success, the CTA group only for a non-empty success in selection
     * mode. The empty view needs specifyParamsToSearchContract to be exactly false, so a null
     * value keeps it hidden.
     */
    private fun handlePagingState(state: PagingLoadingState) {
        viewBinding.RVContracts.setVisible(state.isSuccess)
        viewBinding.showLoading = state.isLoading
        viewBinding.showEmpty = state.isEmpty && viewBinding.mViewModel?.specifyParamsToSearchContract?.value == false
        viewBinding.ctaGroup.setVisible(state.isSuccess && state.isEmpty.not() && viewModel.isSelectionMode)
        // Setting specifyParamsToSearchContract on the binding's view model reaches
        // handleSpecifyParamsToSearchContract through the observer registered in onViewCreated.
        // Every other error code goes to showError.
        state.error?.let { error ->
            // This error code asks the user to specify search parameters instead of showing an error
            if (error.errorCode == 970151L) viewBinding.mViewModel?.specifyParamsToSearchContract?.value = true
            else showError(error)
        }
    }
}
