/*
 * Shows a paged list of contracts as cards, each made of a shared row layout plus a detail
 * sub-view chosen by the adapter-wide systemType. getItemViewType turns systemType into a layout
 * ID, onCreateViewHolder turns that ID back into one of six ContractVH subclasses, and
 * onBindViewHolder fills the shared row fields before passing the contract to the holder's
 * bindContractSubView. Taps go from ContractVH through a per-holder lambda that records the choice
 * with updateSelectedItem and then calls selectCallback, so selectedItem is the state shared
 * between clicks and binding. isDeveloper is copied into off-plan holders only when they are
 * created, so a later change reaches only holders created afterwards.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.commons.ui.base.BasePagedListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getContractStatusName
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.tint
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.Contract
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.contract.ContractStatus
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.core.repos.contract.list.MusatahaContractSource
import ae.mitevel.dari.core.repos.contract.list.PmaClassification
import ae.mitevel.dari.core.utils.orBlank
import ae.mitevel.dari.features.contracts.databinding.ContractLeaseSubViewBinding
import ae.mitevel.dari.features.contracts.databinding.ContractMortgageSubViewBinding
import ae.mitevel.dari.features.contracts.databinding.ContractMusatahaSubViewBinding
import ae.mitevel.dari.features.contracts.databinding.ContractOffPlanSubViewBinding
import ae.mitevel.dari.features.contracts.databinding.ContractPmaSubViewBinding
import ae.mitevel.dari.features.contracts.databinding.ContractPoaSubViewBinding
import ae.mitevel.dari.features.contracts.databinding.ContractRowBinding

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Rows count as the same item when their ids match and are rebound when the Contract objects
 * differ by equality. isShowSelector switches every row between selection mode (radio button and
 * highlighted card) and plain tap-to-open mode.
 */
class ContractsAdapter(
    val isShowSelector: Boolean, val openDetailsCallback: (Contract) -> Unit,
    val selectCallback: (Contract) -> Unit
) : BasePagedListAdapter<Contract>(
    areItemsTheSame = { old: Contract, new: Contract -> old.id == new.id },
    areContentsTheSame = { old: Contract, new: Contract -> old == new }) {

    // Read only in onCreateViewHolder and passed to OffPlanContractViewHolder. When true, that
    // holder labels the name as developer and shows the first party instead of the second party.
    var isDeveloper: Boolean = false

    // Chooses the layout and holder for all rows at once, because getItemViewType ignores the
    // position. Defaults to the lease layout.
    var systemType: ContractSystemType = ContractSystemType.LEASE
    // Compared with rows by id, not by equality, so a reloaded copy of the same contract with
    // changed fields still shows as selected.
    var selectedItem: Contract? = null

    // Stores the new selection and refreshes both the newly and the previously selected rows.
    private fun updateSelectedItem(contract: Contract) {
        // The snapshot can hold null entries, so both searches below skip them.
        val items = snapshot()
        // Stays -1 when nothing was selected before or the previous contract is not in the
        // snapshot, and that skips the second refresh below.
        val prePosition = selectedItem?.let { previous ->
            items.indexOfFirst { it != null && it.id == previous.id }
        } ?: -1
        val newPosition = items.indexOfFirst { it != null && it.id == contract.id }
        selectedItem = contract
        // selectedItem is assigned before both refreshes, so the rebinds compare against the new
        // value. Choosing the already selected contract again refreshes the same row twice.
        notifyItemChanged(newPosition, newPosition)
        if (prePosition >= 0)
            notifyItemChanged(prePosition, prePosition)
    }

    // Layout resource IDs serve as view-type keys for onCreateViewHolder. PMA and SUB_PMA share
    // the PMA layout, and every other system type gets the off-plan layout.
    override fun getItemViewType(position: Int): Int =
        when (systemType) {
            ContractSystemType.MUSATAHA -> R.layout.contract_musataha_sub_view
            ContractSystemType.PMA -> R.layout.contract_pma_sub_view
            ContractSystemType.SUB_PMA -> R.layout.contract_pma_sub_view
            ContractSystemType.MORTGAGE -> R.layout.contract_mortgage_sub_view
            ContractSystemType.LEASE -> R.layout.contract_lease_sub_view
            ContractSystemType.POA -> R.layout.contract_poa_sub_view
            else -> R.layout.contract_off_plan_sub_view
        }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item returns early, so the holder keeps its previous content and its previous
        // item.
        val contract = getItem(position) ?: return
        val isSelected = contract.id == selectedItem?.id
        // systemType is read once, so the status visibility and the sub-view bind use the same
        // value.
        val localSystemType = systemType
        // The cast holds because onCreateViewHolder creates only ContractVH subclasses.
        with((holder as ContractVH).binding) {
            val resources = root.context.resources
            // The click listeners in ContractVH read item, so taps act on the contract bound most
            // recently.
            item = contract
            TVContractID.text =
                resources.getString(R.string.tab_bar_contracts_contract_number, contract.contractNumber)
            radioButton.isChecked = isSelected
            // Only mortgage rows hide the status text.
            TVContractStatus.isGone = localSystemType == ContractSystemType.MORTGAGE
            TVContractStatus.text = root.context.getString(contract.contractStatus.getContractStatusName())
            // Tints the start compound drawable (index 0 of the relative drawables), if there is
            // one. ACTIVE gets the green resource and every other status gets the red one.
            TVContractStatus.compoundDrawablesRelative[0]?.also { drawable ->
                drawable.tint(
                    ContextCompat.getColor(
                        root.context,
                        when (contract.contractStatus) {
                            ContractStatus.ACTIVE -> R.color.greenNewWaiting
                            else -> R.color.redNewFailed
                        }
                    )
                )
            }
            // Runs after the shared row fields are filled.
            holder.bindContractSubView(contract, localSystemType)
            // In selection mode, the selected row gets the blue stroke and background and all
            // others get the strokeColor and white resources. Without the selector, the card
            // colors are left as the layout defines them.
            if (isShowSelector)
                contractCard.apply {
                    if (isSelected) {
                        strokeColor = ContextCompat.getColor(context, R.color.systemBlueNew)
                        setCardBackgroundColor(ContextCompat.getColor(context, R.color.blueSelect))
                    } else {
                        strokeColor = ContextCompat.getColor(context, R.color.strokeColor)
                        setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    }
                }

        }
    }

    // Each branch builds the holder for the layout that getItemViewType chose. Every holder gets a
    // lambda that calls updateSelectedItem before forwarding to selectCallback, so the highlight
    // is refreshed before the host is told.
    override fun onCreateViewHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.contract_musataha_sub_view -> MusatahaContractViewHolder(
                parent,
                inflater,
                isShowSelector,
                openDetailsCallback
            ) { contract ->
                updateSelectedItem(contract)
                selectCallback(contract)
            }
            R.layout.contract_lease_sub_view -> LeaseContractViewHolder(
                parent,
                inflater,
                isShowSelector,
                openDetailsCallback
            ) { contract ->
                updateSelectedItem(contract)
                selectCallback(contract)
            }
            R.layout.contract_mortgage_sub_view -> MortgageContractViewHolder(
                parent,
                inflater,
                isShowSelector,
                openDetailsCallback
            ) { contract ->
                updateSelectedItem(contract)
                selectCallback(contract)
            }
            // Only this holder takes isDeveloper, and it reads the adapter property at the moment
            // the holder is created.
            R.layout.contract_off_plan_sub_view -> OffPlanContractViewHolder(
                parent,
                inflater,
                isShowSelector,
                isDeveloper,
                openDetailsCallback
            ) { contract ->
                updateSelectedItem(contract)
                selectCallback(contract)
            }
            R.layout.contract_poa_sub_view -> PoaContractViewHolder(
                parent,
                inflater,
                isShowSelector,
                openDetailsCallback
            ) { contract ->
                updateSelectedItem(contract)
                selectCallback(contract)
            }
            else -> PmaContractViewHolder(
                parent,
                inflater,
                isShowSelector,
                openDetailsCallback
            ) { contract ->
                updateSelectedItem(contract)
                selectCallback(contract)
            }
        }

    // Base holder: inflates the shared ContractRowBinding, wires the taps and inserts the
    // type-specific sub-view into contractSubView.
    abstract class ContractVH(
        parent: ViewGroup, inflater: LayoutInflater,
        isShowSelector: Boolean, openDetailsCallback: (Contract) -> Unit,
        selectCallback: ((Contract) -> Unit)
    ) :
        BaseViewHolder<ContractRowBinding>(
            ContractRowBinding.inflate(
                inflater, parent, false
            )
        ) {

        /**
         * Called from this class's init block, before the subclass's own property initializers
         * run. Implementations can assign their lateinit binding here, but properties with
         * initializers, such as sdf or resourcesLoader, are not yet set at that point.
         */
        abstract fun getSubView(context: Context): View
        /**
         * Called by onBindViewHolder on every bind, after the shared row fields are filled.
         */
        abstract fun bindContractSubView(contract: Contract, systemType: ContractSystemType)

        init {
            if (isShowSelector) {
                binding.radioButton.visibility = View.VISIBLE
            } else {
                binding.radioButton.visibility = View.GONE
            }
            // A tap always calls selectCallback first. In selection mode it then checks the radio
            // button; otherwise it opens details, so in plain mode one tap both updates
            // selectedItem and opens details. A tap before the first bind finds item null and does
            // nothing.
            binding.root.setOnClickListener {
                binding.item?.also { contract ->
                    selectCallback(contract)
                    if (isShowSelector) {
                        if (!binding.radioButton.isChecked)
                            binding.radioButton.isChecked = true
                    } else {
                        openDetailsCallback(contract)

                    }
                }

            }
            // In selection mode a row tap only selects, so the details text gets its own listener
            // to open details. Without the selector, no listener is set on it.
            if (isShowSelector) binding.TVContractDetails.setOnClickListener {
                binding.item?.also { contract ->
                    openDetailsCallback(contract)
                }
            }
            val context = binding.root.context
            // The sub-view is inflated without a parent, so these params set its size: full width,
            // with height wrapping its content.
            binding.contractSubView.addView(
                getSubView(context), FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    // Lease details: tenant name, start and end dates, and either the unit number or a
    // multiple-units label.
    class LeaseContractViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        isShowSelector: Boolean,
        openDetailsCallback: (Contract) -> Unit,
        selectCallback: (Contract) -> Unit
    ) : ContractVH(
        parent,
        inflater,
        isShowSelector,
        openDetailsCallback,
        selectCallback
    ) {
        /**
         * Assigned in getSubView during the base init. It is lateinit with no initializer, so the
         * subclass init that runs afterwards does not overwrite it.
         */
        lateinit var detailsBinding: ContractLeaseSubViewBinding
        /**
         * The pattern and Locale.US give the same output whatever the app language: two-digit day
         * and month, a four-digit year and slashes between them.
         */
        private val sdf: SimpleDateFormat =
            SimpleDateFormat("dd/MM/yyyy", Locale.US)

        @SuppressLint("SetTextI18n")
        override fun bindContractSubView(contract: Contract, systemType: ContractSystemType) {
            val resources = itemView.context.resources
            detailsBinding.TVTenantNameValue.text = contract.tenantName
            detailsBinding.TVStartDateValue.text = sdf.format(contract.startDate)
            detailsBinding.TVEndDateValue.text = sdf.format(contract.endDate)
            // When isMultipleUnits is true, unitNumber is not shown at all.
            detailsBinding.TVUnitNumberValue.text = if (contract.isMultipleUnits) {
                resources.getString(R.string.multiple_units)
            } else {
                contract.unitNumber
            }
        }

        override fun getSubView(context: Context): View {
            detailsBinding = ContractLeaseSubViewBinding.inflate(LayoutInflater.from(context))
            return detailsBinding.root
        }
    }

    // Mortgage details: formatted amount with currency, dates, and mortgage type and bank, each
    // taken from the Arabic and English fields.
    class MortgageContractViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        isShowSelector: Boolean,
        openDetailsCallback: (Contract) -> Unit,
        selectCallback: (Contract) -> Unit
    ) : ContractVH(
        parent,
        inflater,
        isShowSelector,
        openDetailsCallback,
        selectCallback
    ) {
        lateinit var detailsBinding: ContractMortgageSubViewBinding
        private val sdf: SimpleDateFormat =
            SimpleDateFormat("dd/MM/yyyy", Locale.US)
        /**
         * Created from itemView.context after the base init has run. Bind can use it, but
         * getSubView cannot.
         */
        private val resourcesLoader: ResourcesLoader =
            ResourcesLoader(itemView.context)

        @SuppressLint("SetTextI18n")
        override fun bindContractSubView(contract: Contract, systemType: ContractSystemType) {
            // formatCurrency formats the number first, then the loader's appendCurrency adds the
            // currency text.
            detailsBinding.TVContractAmountValue.text =
                resourcesLoader.appendCurrency(contract.amount.formatCurrency())
            detailsBinding.TVStartDateValue.text = sdf.format(contract.startDate)
            detailsBinding.TVEndDateValue.text = sdf.format(contract.endDate)
            // Type and bank each combine the Arabic field, passed through ifArabic with the
            // loader's isAr(), with the English field through then.
            detailsBinding.TVContractMortgageTypeValue.text =
                (contract.mortgageTypeAr.ifArabic(resourcesLoader.isAr())).then(contract.mortgageTypeEn)
            detailsBinding.TVMortgageBankValue.text =
                (contract.mortgageBankAr.ifArabic(resourcesLoader.isAr())).then(contract.mortgageBankEn)
        }

        override fun getSubView(context: Context): View {
            detailsBinding = ContractMortgageSubViewBinding.inflate(LayoutInflater.from(context))
            return detailsBinding.root
        }
    }

    // Musataha details: the localized first party name and an amount whose title depends on the
    // contract source.
    class MusatahaContractViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        isShowSelector: Boolean,
        openDetailsCallback: (Contract) -> Unit,
        selectCallback: (Contract) -> Unit
    ) : ContractVH(
        parent,
        inflater,
        isShowSelector,
        openDetailsCallback,
        selectCallback
    ) {
        lateinit var detailsBinding: ContractMusatahaSubViewBinding

        @SuppressLint("SetTextI18n")
        override fun bindContractSubView(contract: Contract, systemType: ContractSystemType) {
            val resources = itemView.context.resources
            // getTextByLocal receives the English name, the Arabic name and a flag that is true
            // when the context is not Arabic.
            detailsBinding.TvFirstPartyNameValue.text =
                getTextByLocal(contract.firstPartyNameEn, contract.firstPartyNameAr, !itemView.context.isAr)
            // ASSETS contracts title the amount as annual rent, and every other source titles it
            // as stamp duty. The value below uses the same stamp_duty_msg format in both cases.
            detailsBinding.TvAnnualRentTitle.text =
                if (contract.contractSource == MusatahaContractSource.ASSETS) {
                    resources.getString(R.string.annual_rent)
                } else {
                    resources.getString(R.string.stamp_duty_title)
                }
            // stamp_duty_msg gets the AED label and the formatted amount as its two format
            // arguments.
            detailsBinding.TvAnnualRentValue.text = resources.getString(
                R.string.stamp_duty_msg,
                resources.getString(R.string.aed),
                contract.amount.formatCurrency()
            )
        }

        override fun getSubView(context: Context): View {
            detailsBinding = ContractMusatahaSubViewBinding.inflate(
                LayoutInflater.from(context),
            )
            return detailsBinding.root
        }
    }

    // Off-plan details: a party name that depends on isDeveloper, a building or plot address that
    // depends on property type, and the localized project name.
    class OffPlanContractViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        isShowSelector: Boolean,
        val isDeveloper: Boolean = false,
        openDetailsCallback: (Contract) -> Unit,
        selectCallback: (Contract) -> Unit
    ) : ContractVH(
        parent,
        inflater,
        isShowSelector,
        openDetailsCallback,
        selectCallback
    ) {
        lateinit var detailsBinding: ContractOffPlanSubViewBinding

        @SuppressLint("SetTextI18n")
        override fun bindContractSubView(contract: Contract, systemType: ContractSystemType) {
            val resources = itemView.context.resources
            // With isDeveloper true, the first party is shown under the developer title. Otherwise
            // the second party is shown under the buyer title. orBlank is applied to the localized
            // text in both cases.
            if (isDeveloper) {
                detailsBinding.TVBuyerNameTitle.text =
                    resources.getString(R.string.developer_name_title)
                detailsBinding.TVBuyerNameValue.text = getTextByLocal(
                    contract.firstPartyNameEn,
                    contract.firstPartyNameAr,
                    !itemView.context.isAr
                ).orBlank()
            } else {
                detailsBinding.TVBuyerNameTitle.text =
                    resources.getString(R.string.buyer_name_title)
                detailsBinding.TVBuyerNameValue.text = getTextByLocal(
                    contract.secondPartyNameEn,
                    contract.secondPartyNameAr,
                    !itemView.context.isAr
                ).orBlank()
            }
            // Units show the localized building name and land shows the plot address. Other
            // property types clear both address fields.
            when (contract.propertyType) {
                PropertyType.UNIT -> {
                    detailsBinding.TvPlotAddressTitle.text =
                        resources.getString(R.string.building_number)
                    detailsBinding.TvPlotAddressValue.text = getTextByLocal(
                        contract.buildingNameEn,
                        contract.buildingNameAr,
                        !itemView.context.isAr
                    ).orBlank()
                }
                PropertyType.LAND -> {
                    detailsBinding.TvPlotAddressTitle.text =
                        resources.getString(R.string.plot_address)
                    detailsBinding.TvPlotAddressValue.text = contract.plotAddress.orBlank()
                }
                else -> {
                    detailsBinding.TvPlotAddressTitle.text = ""
                    detailsBinding.TvPlotAddressValue.text = ""
                }
            }
            detailsBinding.TvProjectNameValue.text = getTextByLocal(
                contract.projectNameEn,
                contract.projectNameAr,
                !itemView.context.isAr
            ).orBlank()
        }

        override fun getSubView(context: Context): View {
            detailsBinding = ContractOffPlanSubViewBinding.inflate(LayoutInflater.from(context))
            return detailsBinding.root
        }
    }


    // PMA details, used for both the PMA and SUB_PMA system types. The type label comes from the
    // contract's pmaClassification, not from systemType.
    class PmaContractViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        isShowSelector: Boolean,
        openDetailsCallback: (Contract) -> Unit,
        selectCallback: (Contract) -> Unit
    ) : ContractVH(
        parent,
        inflater,
        isShowSelector,
        openDetailsCallback,
        selectCallback
    ) {
        lateinit var detailsBinding: ContractPmaSubViewBinding
        private val sdf: SimpleDateFormat =
            SimpleDateFormat("dd/MM/yyyy", Locale.US)

        @SuppressLint("SetTextI18n")
        override fun bindContractSubView(contract: Contract, systemType: ContractSystemType) {
            val resources = itemView.context.resources
            // Unlike the off-plan holder, these names go to the views without orBlank.
            detailsBinding.TVFirstPartyName.text = getTextByLocal(
                contract.firstPartyNameEn,
                contract.firstPartyNameAr,
                !itemView.context.isAr
            )
            detailsBinding.TVSecondPartyName.text = getTextByLocal(
                contract.secondPartyNameEn,
                contract.secondPartyNameAr,
                !itemView.context.isAr
            )

            detailsBinding.TVStartDateValue.text = sdf.format(contract.startDate)
            detailsBinding.TVEndDateValue.text = sdf.format(contract.endDate)
            // SUB shows the sub-PMA label, and any other classification shows the primary label.
            detailsBinding.TVPMATypeValue.text = resources.getString(
                when (contract.pmaClassification) {
                    PmaClassification.SUB ->
                        R.string.sub_pma

                    else -> R.string.primary_pma
                }
            )
        }

        override fun getSubView(context: Context): View {
            detailsBinding = ContractPmaSubViewBinding.inflate(LayoutInflater.from(context))
            return detailsBinding.root
        }
    }


    // Power-of-attorney details: the localized second party name, the start and end dates, and a
    // fixed type label.
    class PoaContractViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        isShowSelector: Boolean,
        openDetailsCallback: (Contract) -> Unit,
        selectCallback: (Contract) -> Unit
    ) : ContractVH(
        parent,
        inflater,
        isShowSelector,
        openDetailsCallback,
        selectCallback
    ) {
        lateinit var detailsBinding: ContractPoaSubViewBinding
        private val sdf: SimpleDateFormat =
            SimpleDateFormat("dd/MM/yyyy", Locale.US)

        @SuppressLint("SetTextI18n")
        override fun bindContractSubView(contract: Contract, systemType: ContractSystemType) {
            val resources = itemView.context.resources
            detailsBinding.TVSecondPartyName.text = getTextByLocal(
                contract.secondPartyNameEn,
                contract.secondPartyNameAr,
                !itemView.context.isAr
            )

            detailsBinding.TVStartDateValue.text = sdf.format(contract.startDate)
            detailsBinding.TVEndDateValue.text = sdf.format(contract.endDate)
            // Every contract shows the same type resource here.
            detailsBinding.TVPoATypeValue.text = resources.getString(R.string.power_of_attorney_ar)
        }

        override fun getSubView(context: Context): View {
            detailsBinding = ContractPoaSubViewBinding.inflate(LayoutInflater.from(context))
            return detailsBinding.root
        }
    }
}
