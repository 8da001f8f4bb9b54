/*
 * Loads one mortgage contract and turns it into the grouped fields that the contract details
 * screen shows. getContractDetails fetches the contract. When the contract covers several
 * properties, it then fetches their property list. A LiveData map stage reads the stored response
 * and builds an ordered list of panel groups plus a map from group key to fields, and stores the
 * pair in screenData. The emitted Result itself passes through unchanged. applicationData,
 * properties, applicationType, title and downloadDocumentName are written while the response is
 * handled, so their values only reflect the contract once a Success has been emitted. Downloading
 * goes to ApplicationsRepo and user actions go to the ContractDetailsController defaults.
 */
package ae.mitevel.dari.features.contracts.details.mortgaga

import ae.mitevel.dari.features.contracts.R
import ae.mitevel.dari.features.contracts.details.ContractDetailsEvent

import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.convertToWords
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ContractDetailsField
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.RelatedFields
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.contract.ContractStatus
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.Contract
import ae.mitevel.dari.core.remote.response.contract.MortgageContractResponse
import ae.mitevel.dari.core.remote.response.mortgage.CurrentPropertyMortgageShare
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.contract.list.ContractRepo
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.toPropertyEntity
import ae.mitevel.dari.features.contracts.details.ContractDetailsController
import ae.mitevel.dari.features.contracts.details.ContractsDetailsViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

/**
 * ContractDetailsController for mortgage contracts. Its fields are written by each
 * getContractDetails run, so a later call replaces the state left by an earlier one.
 */
class MortgageContractDetailsController(
    private val repo: ContractRepo,
    private val applicationPropertyRepo: ApplicationPropertyRepo,
    private val applicationsRepo: ApplicationsRepo,
    private val resourcesLoader: ResourcesLoader,
) : ContractDetailsController {

    /**
     * Starts as AddPMA and becomes MortgageRelease once the contract request succeeds. The title
     * key and the contractType shown in the contract header are both derived from this value, so
     * they follow that switch.
     */
    override var applicationType: ApplicationType = AddPMA
    /**
     * Latest successful contract response. The LiveData map stage reads it from here rather than
     * from the emitted value, because in the multi-property case the emitted Success carries the
     * property list instead.
     */
    private var applicationData: MortgageContractResponse? = null
    /**
     * Ordered panel groups paired with each panel's fields keyed by group key. It is null until
     * the first Success reaches the map stage, and it is replaced on every later Success.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null
    /**
     * Property list from the second request for multi-property contracts. It is assigned only when
     * that request returns Success, so on failure it keeps whatever it held before.
     */
    private var properties: List<ApplicationProperty>? = null
    /**
     * Set from the mortgage document id of the response, falling back to -1 when the response, its
     * mortgage details or the id is null.
     */
    override var applicationId: Long = -1L
    override val applicationNumber = ""
    private var _title: String? = null
    override var downloadDocumentName: String? = null
    /**
     * Always null for mortgage contracts; the properties are exposed through the
     * PROPERTY_DETAILS_PANEL fields instead.
     */
    override val propertyIds: List<Long>?
        get() = null
    override val contractSystemType: ContractSystemType = ContractSystemType.MORTGAGE
    /**
     * Created empty and not filled anywhere in this class.
     */
    override val contractDetailsAnalyticsParams: HashMap<String, Any> = hashMapOf()

    /**
     * Builds a flow of Results from the repo request. flatMapConcat handles each upstream Result
     * in order and waits for a nested flow (the property request) to finish before taking the next
     * one. The flow is then converted to LiveData, and map builds screenData as a side effect.
     * Observers receive Loading, Error or Success exactly as produced by the flow stage.
     */
    override fun getContractDetails(contractId: Long): LiveData<Result<*>> = flowOF { repo.getMortgageContractDetails(contractId) }
        .flatMapConcat { data ->
            if (data is Result.Success) {
                // Stored before any other state is derived, because the lines below and the map
                // stage all read it through this field.
                applicationData = data.data.result
                applicationId = applicationData?.mortgageDetails?.mortgageDocumentID ?: -1L
                applicationType = MortgageRelease
                // The remote key doubles as the resource lookup key and as its own fallback, so a
                // missing string resource leaves the raw key as the title.
                val key = applicationType.getRemoteKey().key
                _title = resourcesLoader.getStringOrDefault(key, key)
                // File name used for the downloaded PDF, made from the contract number of the
                // stored response.
                downloadDocumentName = "pma Contract_" + applicationData?.contractNumber + ".pdf"

                // Multi-property contracts load their properties separately and keep them for the field mapping
                if (applicationData?.isMultiProperties == true) {
                    // Second request for multi-property contracts. Its Result is what gets
                    // emitted, so the map stage only builds the screen when this request succeeds.
                    // A failed or loading result here flows through as-is and leaves screenData
                    // untouched.
                    flowOF { applicationPropertyRepo.getMortgageApplicationProperties(contractId) }.map {
                        when (it) {
                            is Result.Success -> {
                                // Saved so the map stage can turn each property into a
                                // PropertyEntity for the contract header and the property panel.
                                properties = it.data
                            }
                            else -> {}
                        }
                        // The Result is passed on unchanged. The map above only records the data
                        // as a side effect.
                        it
                    }
                } else {
                    // Single-property contracts need no second request, so a plain Success is
                    // emitted to let the map stage build the screen from the stored response.
                    flowOF { Result.Success(Unit) }
                }

            } else {
                // Errors are re-emitted as a copy. Any other non-success value, such as Loading,
                // is forwarded as Result.Loading so observers can keep showing progress.
                if (data is Result.Error) flowOf(data.copy())
                else flowOf(Result.Loading)
            }
        }
        .asLiveData()
        .map {
            // Only a Success builds screenData. In the multi-property case this Success comes from
            // the property request, not from the contract request.
            if (it is Result.Success) {
                // Uses let rather than ?.let, so a null stored response still runs the block;
                // every field below then resolves to null and most panels come out empty.
                applicationData.let { response ->
                    val property = response?.property
                    val owners = property?.ownerships
                    val mortgage = response?.mortgageDetails
                    val bank = response?.bankDetails
                    val musatahaContract = property?.musatahaContracts?.firstOrNull()
                    // A linked contract counts as usufruct only when isMusataha is exactly false;
                    // a null flag leaves this value null as well.
                    val usufructContract: Contract? = property?.mortgageLinkedContract?.takeIf { it.isMusataha == false }
                    // Shares come from the first mortgage only. When isAllShares is true every
                    // owner is listed with their full ownership share; for example, owners holding
                    // 60 and 40 become two rows of 60 and 40. Otherwise the server's
                    // mortgageShares are used, and a missing mortgage or list gives an empty list.
                    val mortgageShares = property?.mortgages?.firstOrNull()?.let {
                        if (it.isAllShares == true) owners?.map { owner ->
                            CurrentPropertyMortgageShare(
                                owner.ownerID,
                                owner.ownerNameEn,
                                owner.ownerNameAr,
                                owner.ownerShare
                            )
                        } else it.mortgageShares
                    } ?: listOf()

                    // The order of this list is the order in which the panels are laid out. The
                    // owners title is formatted with the owner count taken from the ownership
                    // list.
                    val groups = mutableListOf(
                        ApplicationFieldGroup(
                            key = "MUSATAHA_CONTRACT_PANEL",
                            title = resourcesLoader.getStringOrDefault(R.string.contract_details, "")
                        ),
                        ApplicationFieldGroup(
                            key = "MORTGAGOR_BANK",
                            title = resourcesLoader.getStringOrDefault(R.string.mortgagor_bank, "")
                        ),
                        ApplicationFieldGroup(
                            key = "MORTGAGE_DETAILS",
                            title = resourcesLoader.getStringOrDefault(R.string.mortgage_details, "")
                        ),
                        ApplicationFieldGroup(
                            key = "OWNERS_PANEL",
                            title = resourcesLoader.getString(R.string.owners, owners?.size.toString()).orEmpty()
                        ),
                        ApplicationFieldGroup(
                            key = "CURRENT_MORTGAGES",
                            title = resourcesLoader.getStringOrDefault(R.string.current_mortgages, "")
                        ),
                        ApplicationFieldGroup(
                            key = "MORTGAGE_SHARES_PANEL",
                            title = resourcesLoader.getStringOrDefault(R.string.mortgage_shares, "")
                        ),
                        )

                    // Read once so every field built below uses the same language choice.
                    val isAr = resourcesLoader.isAr()
                    val fieldsData = mutableMapOf<String, List<ApplicationField>>().apply {
                        // Anything other than an explicit true is handled as a single-property
                        // contract. Owners, musataha, usufruct and share panels are only filled on
                        // this branch.
                        if (response?.isMultiProperties != true) {
                            property?.let {
                                // The single property is converted once and reused both as the
                                // header source and as a one-element unit list.
                                val propertyEntity = it.toPropertyEntity()
                                val units = listOf(propertyEntity)
                                put("CONTRACT_DETAILS", getContractDetailsView(propertyEntity, response))
                                put("PROPERTY_DETAILS_PANEL", getPropertyDetailsFields(units, response?.isMultiProperties == true))
                            }

                            // Builds one party card per owner, titled with a 1-based number, so
                            // index 0 gives "1". Companies get name, trade license, ownership
                            // type, email and phone. Individuals get EID, nationality, ownership
                            // type, email and phone. A null ownership list gives an empty panel.
                            put("OWNERS_PANEL", owners?.mapIndexed { index, owner ->
                                PMAFirstPartyField(
                                    partyName = if (owner.isCompany) owner.ownerNameEn.orEmpty() else {
                                        // Individual names go through ifArabic(isAr).then with the
                                        // Arabic and English values, while company names above use
                                        // only the English name.
                                        owner.ownerNameAr.ifArabic(isAr).then(owner.ownerNameEn)
                                    },
                                    headerTitle = resourcesLoader.getString(R.string.party_information, (index + 1).toString()),
                                    isCompany = owner.isCompany,
                                    partyDetails = if (owner.isCompany) listOf(
                                        getOwnerDetailsTextField(resourcesLoader.getStringOrDefault(R.string.full_name, ""), owner.ownerNameAr),
                                        getOwnerDetailsTextField(resourcesLoader.getStringOrDefault(R.string.trade_license_number, ""), owner.licenseNumber),
                                        getOwnerDetailsTextField(resourcesLoader.getStringOrDefault(R.string.ownership_type, ""), owner.rightHoldTypeAr.ifArabic(isAr).then(owner.rightHoldTypeEn)),
                                        getOwnerDetailsTextField(resourcesLoader.getStringOrDefault(R.string.email, ""), owner.email.orEmpty()),
                                        getOwnerDetailsTextField(resourcesLoader.getStringOrDefault(R.string.mobile_number, ""), owner.phone.orEmpty()),
                                    ) else listOf(
                                        getOwnerDetailsTextField(resourcesLoader.getStringOrDefault(R.string.eid, ""), owner.eidNumber),
                                        getOwnerDetailsTextField(resourcesLoader.getStringOrDefault(R.string.nationality, ""), owner.nationalityAr.ifArabic(isAr).then(owner.nationalityEn)),
                                        getOwnerDetailsTextField(resourcesLoader.getStringOrDefault(R.string.ownership_type, ""), owner.rightHoldTypeAr.ifArabic(isAr).then(owner.rightHoldTypeEn)),
                                        getOwnerDetailsTextField(resourcesLoader.getStringOrDefault(R.string.email, ""), owner.email.orEmpty()),
                                        getOwnerDetailsTextField(resourcesLoader.getStringOrDefault(R.string.mobile_number, ""), owner.phone.orEmpty()),
                                    ),
                                    groupKey = "OWNERS_PANEL"
                                )
                            } ?: listOf())

                            // Each musataha contract value is added only when it is non-null, so
                            // the panel shows just the available rows. Dates use the shared
                            // dd/MM/yyyy formatter, and amounts are formatted as currency before
                            // the currency label is appended. No musataha contract gives an empty
                            // list.
                            put("MUSATAHA_CONTRACT_PANEL", musatahaContract?.let {
                                mutableListOf<TextField>().apply {
                                    it.contractNumber?.let { contractNumber ->
                                        add(
                                            TextField(
                                                key = "FIELD_CONTRACT_NUMBER",
                                                title = resourcesLoader.getStringOrDefault(R.string.contractNumber, ""),
                                                value = contractNumber,
                                                groupKey = "MUSATAHA_CONTRACT_PANEL"
                                            )
                                        )
                                    }
                                    // Inside this lambda `it` is the start date, shadowing the
                                    // contract; the same shadowing applies to the blocks that
                                    // follow.
                                    it.contractStartDate?.let {
                                        add(
                                            TextField(
                                                key = "FIELD_CONTRACT_START_DATE",
                                                title = resourcesLoader.getStringOrDefault(R.string.contractStartDate, ""),
                                                value = sdf.format(it),
                                                groupKey = "MUSATAHA_CONTRACT_PANEL"
                                            )
                                        )
                                    }
                                    it.contractEndDate?.let {
                                        add(
                                            TextField(
                                                key = "FIELD_CONTRACT_END_DATE",
                                                title = resourcesLoader.getStringOrDefault(R.string.contractEndDate, ""),
                                                value = sdf.format(it),
                                                groupKey = "MUSATAHA_CONTRACT_PANEL"
                                            )
                                        )
                                    }
                                    it.annualRentAmount?.let {
                                        add(
                                            TextField(
                                                key = "FIELD_ANNUAL_RENT_AMOUNT",
                                                title = resourcesLoader.getStringOrDefault(R.string.annualRentAmount, ""),
                                                value = resourcesLoader.appendCurrency(it.toDouble().formatCurrency()),
                                                groupKey = "MUSATAHA_CONTRACT_PANEL"
                                            )
                                        )
                                    }
                                }
                            } ?: listOf())

                            // Same pattern as the musataha panel, applied to the usufruct
                            // contract, with an extra contract amount row placed before the annual
                            // rent.
                            put("USUFRUCT_CONTRACT_PANEL", usufructContract?.let {
                                mutableListOf<TextField>().apply {
                                    it.contractNumber?.let { contractNumber ->
                                        add(
                                            TextField(
                                                key = "FIELD_CONTRACT_NUMBER",
                                                title = resourcesLoader.getStringOrDefault(R.string.contractNumber, ""),
                                                value = contractNumber,
                                                groupKey = "USUFRUCT_CONTRACT_PANEL"
                                            )
                                        )
                                    }
                                    it.contractStartDate?.let {
                                        add(
                                            TextField(
                                                key = "FIELD_CONTRACT_START_DATE",
                                                title = resourcesLoader.getStringOrDefault(R.string.contractStartDate, ""),
                                                value = sdf.format(it),
                                                groupKey = "USUFRUCT_CONTRACT_PANEL"
                                            )
                                        )
                                    }
                                    it.contractEndDate?.let {
                                        add(
                                            TextField(
                                                key = "FIELD_CONTRACT_END_DATE",
                                                title = resourcesLoader.getStringOrDefault(R.string.contractEndDate, ""),
                                                value = sdf.format(it),
                                                groupKey = "USUFRUCT_CONTRACT_PANEL"
                                            )
                                        )
                                    }
                                    it.contractAmount?.let {
                                        add(
                                            TextField(
                                                key = "FIELD_CONTRACT_AMOUNT",
                                                title = resourcesLoader.getStringOrDefault(R.string.contractAmount, ""),
                                                value = resourcesLoader.appendCurrency(it.toDouble().formatCurrency()),
                                                groupKey = "USUFRUCT_CONTRACT_PANEL"
                                            )
                                        )
                                    }
                                    it.annualRentAmount?.let {
                                        add(
                                            TextField(
                                                key = "FIELD_ANNUAL_RENT_AMOUNT",
                                                title = resourcesLoader.getStringOrDefault(R.string.annualRentAmount, ""),
                                                value = resourcesLoader.appendCurrency(it.toDouble().formatCurrency()),
                                                groupKey = "USUFRUCT_CONTRACT_PANEL"
                                            )
                                        )
                                    }
                                }
                            } ?: listOf())

                            // One RelatedFields row per share pairs the owner label with the
                            // formatted percentage, splitting the width 0.6 to 0.4. The owner name
                            // goes into ownerOrder and the numbered party title into ownerName.
                            put("MORTGAGE_SHARES_PANEL", mutableListOf<ApplicationField>().apply {
                                mortgageShares.forEachIndexed { index, mortgageShare ->
                                    add(RelatedFields(
                                        "",
                                        "",
                                        "MORTGAGE_SHARES_PANEL",
                                        listOf(
                                            OwnerField(
                                                ownerOrder = mortgageShare.ownerNameAr.ifArabic(isAr).then(mortgageShare.ownerNameEn),
                                                ownerName = resourcesLoader.getString(R.string.party_information, (index + 1).toString()).orEmpty(),
                                                groupKey = "MORTGAGE_SHARES_PANEL",
                                            ),
                                            TextField(
                                                key = "PROPERTY_SHARE",
                                                title = resourcesLoader.getStringOrDefault(R.string.property_share, ""),
                                                value = "${mortgageShare.share?.formatOwnershipPercentage()} %",
                                                groupKey = "MORTGAGE_SHARES_PANEL",
                                            ),
                                        ),
                                        listOf(0.6f, 0.4f),
                                    ))
                                    // Dividers go only between rows, never after the last one;
                                    // three shares give three rows and two divider pairs, seven
                                    // fields in all.
                                    if (index < mortgageShares.size -1){
                                        add(SpaceDividerField("MORTGAGE_SHARES_PANEL"))
                                        add(LineDividerField("MORTGAGE_SHARES_PANEL"))
                                    }
                                }
                            })
                        } else {
                            // Multi-property contracts only get the header and the property panel.
                            // If properties is null, neither key is put.
                            properties?.let { _properties ->
                                val units = _properties.map { item ->
                                    val propertyEntity = item.toPropertyEntity()
                                    propertyEntity
                                }
                                // The header is built from the first property only, and a null
                                // unit is passed through when the list is empty.
                                put("CONTRACT_DETAILS", getContractDetailsView(units.firstOrNull(), response))
                                put("PROPERTY_DETAILS_PANEL", getPropertyDetailsFields(units, response?.isMultiProperties == true))
                            }
                        }

                        // Filled for both single- and multi-property contracts. Each row is added
                        // only when its source value is non-null, and a null mortgage gives an
                        // empty list.
                        put("MORTGAGE_DETAILS", mortgage?.let {
                            mutableListOf<ApplicationField>().apply {
                                // The bank name row depends on the bank details being present, not
                                // on the mortgage itself.
                                bank?.let {
                                    add(
                                        TextField(
                                            key = "MORTGAGE_BANK_NAME",
                                            title = resourcesLoader.getStringOrDefault(R.string.bank, ""),
                                            value = it.nameAr.ifArabic(isAr).then(it.nameEn),
                                            groupKey = "MORTGAGE_DETAILS"
                                        )
                                    )
                                }
                                it.amount?.let { amount ->
                                    add(
                                        TextField(
                                            key = "MORTGAGE_AMOUNT_NUM",
                                            title = resourcesLoader.getStringOrDefault(R.string.amount_numbers, ""),
                                            value = resourcesLoader.appendCurrency(amount.toDouble().formatCurrency()),
                                            groupKey = "MORTGAGE_DETAILS"
                                        )
                                    )
                                }
                                // The same amount is shown a second time, spelled out in words in
                                // the language chosen by isAr, followed by the currency label.
                                it.amount?.let { amount ->
                                    add(
                                        TextField(
                                            key = "MORTGAGE_AMOUNT_WORDS",
                                            title = resourcesLoader.getStringOrDefault(R.string.amount_words, ""),
                                            value = resourcesLoader.appendCurrency(amount.toDouble().convertToWords(isAr)),
                                            groupKey = "MORTGAGE_DETAILS"
                                        )
                                    )
                                }
                                it.startDate?.let {
                                    add(
                                        TextField(
                                            key = "FIELD_CONTRACT_START_DATE",
                                            title = resourcesLoader.getStringOrDefault(R.string.contractStartDate, ""),
                                            value = sdf.format(it),
                                            groupKey = "MORTGAGE_DETAILS"
                                        )
                                    )
                                }
                                it.endDate?.let {
                                    add(
                                        TextField(
                                            key = "FIELD_CONTRACT_END_DATE",
                                            title = resourcesLoader.getStringOrDefault(R.string.contractEndDate, ""),
                                            value = sdf.format(it),
                                            groupKey = "MORTGAGE_DETAILS"
                                        )
                                    )
                                }
                                // The mortgage type row is added whenever mortgageTypeId is
                                // non-null, and its text comes from the Arabic and English type
                                // names.
                                it.mortgageTypeId?.let { typeId ->
                                    typeId.toLong()
                                    add(
                                        TextField(
                                            key = "MORTGAGE_TYPE",
                                            title = resourcesLoader.getStringOrDefault(R.string.mortgage_type, ""),
                                            value = it.mortgageTypeNameAr.ifArabic(isAr).then(it.mortgageTypeNameEn),
                                            groupKey = "MORTGAGE_DETAILS"
                                        )
                                    )
                                }
                                // Here `it` is the contract number, which shadows the mortgage
                                // details.
                                it.contractNumber?.let {
                                    add(
                                        TextField(
                                            key = "FIELD_CONTRACT_NUMBER",
                                            title = resourcesLoader.getStringOrDefault(R.string.contractNumber, ""),
                                            value = it,
                                            groupKey = "MORTGAGE_DETAILS"
                                        )
                                    )
                                }
                                it.bankSignatory?.let {
                                    add(
                                        TextField(
                                            key = "BANK_SIGNATORY",
                                            title = resourcesLoader.getStringOrDefault(R.string.bank_signatory, ""),
                                            value = it.userNameA.ifArabic(isAr).then(it.userNameE),
                                            groupKey = "MORTGAGE_DETAILS"
                                        )
                                    )
                                }
                                // Both the valuation company row and the valuator row below are
                                // added whenever mortgageTypeId is non-null. The name values
                                // themselves are not checked before the rows are built.
                                mortgage.mortgageTypeId?.let { typeId ->
                                    typeId.toLong()
                                    add(
                                        TextField(
                                            key = "VALUATION_COMPANY",
                                            title = resourcesLoader.getStringOrDefault(R.string.valuation_company, ""),
                                            value = mortgage.valuationCompanyNameAr.ifArabic(isAr).then(mortgage.valuationCompanyNameEn),
                                            groupKey = "MORTGAGE_DETAILS"
                                        )
                                    )
                                }
                                mortgage.mortgageTypeId?.let { typeId ->
                                    typeId.toLong()
                                    add(
                                        TextField(
                                            key = "VALUATOR",
                                            title = resourcesLoader.getStringOrDefault(R.string.valuator, ""),
                                            value = mortgage.valuatorNameAr.ifArabic(isAr).then(mortgage.valuatorNameEn),
                                            groupKey = "MORTGAGE_DETAILS"
                                        )
                                    )
                                }
                            }
                        } ?: listOf())

                        // The bank is shown as a company party card. Its phone and email rows are
                        // always added, passing the raw values even when they are null. No bank
                        // details give an empty panel.
                        put("MORTGAGOR_BANK", bank?.let {
                            listOf(
                                PMAFirstPartyField(
                                    partyName = it.nameAr.ifArabic(isAr).then(it.nameEn),
                                    headerTitle = resourcesLoader.getStringOrDefault(R.string.bank_name, ""),
                                    partyDetails = mutableListOf<TextField>().apply {
                                        add(
                                            TextField(
                                                key = "MORTGAGE_BANK_NUMBER",
                                                title = resourcesLoader.getStringOrDefault(R.string.bank_phone_number, ""),
                                                value = it.phoneNumber,
                                                groupKey = "MORTGAGOR_BANK"
                                            )
                                        )
                                        add(
                                            TextField(
                                                key = "MORTGAGE_BANK_EMAIL",
                                                title = resourcesLoader.getStringOrDefault(R.string.bank_email, ""),
                                                value = it.email,
                                                groupKey = "MORTGAGOR_BANK"
                                            )
                                        )
                                    },
                                    isCompany = true,
                                    groupKey = "MORTGAGOR_BANK"
                                )
                            )
                        } ?: listOf())
                    }
                    // Stored before the Result is returned below, so observers reacting to this
                    // Success read the freshly built screen data.
                    screenData = (groups to fieldsData)
                }
            }
            it
        }

    /**
     * Returns a one-field header for the contract, or an empty list when the response is null. The
     * title joins the non-null plot number, municipality, district and community with
     * joinToString's default ", ", so plot 12 with three names reads "12, A, B, C". contractType
     * comes from the current applicationType, and the contract number fills applicationId.
     */
    private fun getContractDetailsView(units: PropertyEntity?, response: MortgageContractResponse?): List<ApplicationField> =
        response?.let {
            val isAr = resourcesLoader.isAr()
            listOf(
                ContractDetailsField(
                    key = "CONTRACT_DETAILS",
                    title = listOfNotNull(
                        units?.plotNumber,
                        units?.municipalityNameAr.ifArabic(isAr).then(units?.municipalityNameEn),
                        units?.districtNameAr.ifArabic(isAr).then(units?.districtNameEn),
                        units?.communityNameAr.ifArabic(isAr).then(units?.communityNameEn),
                    ).joinToString { name -> name },
                    groupKey = "CONTRACT_DETAILS",
                    propertyType = units?.propertyType,
                    contractType = applicationType.getRemoteKey().getName(),
                    applicationId = it.contractNumber
                )
            )
        } ?: listOf()

    companion object {
        // A single formatter shared by all instances. Its use here is inside LiveData map, which
        // runs on the main thread. Locale.US keeps the digits Latin whatever the device language.
        private val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        // Owner detail rows carry an empty key and no group key; they are only shown nested inside
        // their party card.
        private fun getOwnerDetailsTextField(name: String, value: String?) = TextField(
            key = "",
            title = name,
            value = value
        )

        // Wraps all non-null units in one read-only AddUnitsField, with adding and removing turned
        // off. An empty input list gives an empty panel instead of an empty unit field.
        private fun getPropertyDetailsFields(items: List<PropertyEntity?>, isMultiProperty: Boolean) =
            if (items.isNotEmpty())
                listOf(
                    AddUnitsField(
                        key = "PROPERTY_FIELD",
                        groupKey = "PROPERTY_FIELD",
                        values = items.filterNotNull(),
                        canRemove = false,
                        canAdd = false
                    )
                ) else listOf()
    }
    /**
     * Mortgage contracts are never treated as leases.
     */
    override val isLeasing: Boolean
        get() = false

    /**
     * Null until a successful contract response has set the title from the remote key.
     */
    override val title: String? get() = _title
    override val leaseUnitType: LeaseUnitType? get() = null

    /**
     * Delegates to applicationsRepo with AddPMA as the application type and a null document type,
     * keeping the given contract id, output path and document name.
     */
    override fun downloadContract(
        contractId: Long,
        outOutputPath: String,
        documentName: String,
        type: GeneratedDocumentType?
    ): LiveData<Result<*>> =
        applicationsRepo.downloadContractByContractId(applicationType = AddPMA, contractId = contractId, outOutputPath = outOutputPath, documentName = documentName, type = null)
            .map {
                // Widens the repo result to Result<*> to match the controller interface.
                it as Result<*>
            }
    /**
     * No mortgage-specific click handling; every field click goes to the interface default.
     */
    override fun onApplicationFieldClicked(
        field: ApplicationField,
        data: SingleLiveData<ContractDetailsEvent>
    ) {
        super.onApplicationFieldClicked(field, data)
    }

    /**
     * Actions are those of the interface default, built from the same arguments without changes.
     */
    override fun getActions(
        isMainContract: Boolean,
        isLinkedToMainContract: Boolean,
        contractStatus: ContractStatus,
        leaseUnitType: LeaseUnitType?,
        resourcesLoader: ResourcesLoader,
        isDuMaintenanceServiceActive: Boolean,
        showReviewOption: Boolean,
        isReviewRequestAlreadySubmitted: Boolean,
        isIncidentResponse: Boolean
    ): ArrayList<ContractsDetailsViewModel.ContractDetailsAction> = super.getActions(
        isMainContract,
        isLinkedToMainContract,
        contractStatus,
        leaseUnitType,
        resourcesLoader,
        isDuMaintenanceServiceActive,
        showReviewOption,
        isReviewRequestAlreadySubmitted,
        isIncidentResponse
    )

    override fun onEtisalatBannerClick(event: SingleLiveData<ContractDetailsEvent>) {

    }

    override fun onEtisalatReferralBannerClick(event: SingleLiveData<ContractDetailsEvent>) {

    }

}
