/*
 * Loads one property's details for a mortgage release application and turns them into two screen
 * states. On construction, the init block collects the repository's result flow for the property
 * and application. Loading and Error pass straight through to stateFlow. On Success, it builds an
 * ordered list of titled panel groups and a map of field lists keyed by the same panel keys,
 * mostly through MortgageReleaseController helpers. The header card is built separately by
 * getPropertyInfoField and published on propertyDetailsViewState, and one-off UI effects go out
 * through effect via pushEffect.
 */
package ae.mitevel.dari.features.application.mortgage.release.propertydetails

import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.getTypeImageRes
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview.PropertyDetailsReviewViewState
import ae.mitevel.dari.commons.views.application.toDetailsSummary
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.usecase.property.GetPropertyDetailsUseCase
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.toPropertyEntity
import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.features.application.mortgage.release.MortgageReleaseController

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * propertyId and appId are only used to query the repository, always with the ELMS property system
 * type.
 */
class MortgagePropertyDetailsViewModel(
    private val propertyId: Long,
    private val appId: Long,
    private val resourcesLoader: ResourcesLoader,
    private val getPropertyDetailsUseCase: GetPropertyDetailsUseCase,
) : ViewModel() {

    /**
     * Starts as Loading so the screen shows progress before the first emission. After success it
     * holds a Result.Success of a Pair of the group list and the fields map. The type is
     * Result<*>, so collectors must cast the payload themselves.
     */
    private val _stateFlow = MutableStateFlow<Result<*>>(Result.Loading)
    val stateFlow = _stateFlow.asStateFlow()

    /**
     * Holds an empty default view state until getPropertyInfoField emits the real header for a
     * successful load.
     */
    private val _propertyDetailsViewState = MutableStateFlow(PropertyDetailsReviewViewState())
    val propertyDetailsViewState = _propertyDetailsViewState.asStateFlow()

    /**
     * Created with no replay and no buffer. An effect emitted while nothing collects is dropped
     * rather than kept for a later collector.
     */
    private val _effect: MutableSharedFlow<MortgagePropertyDetailsEffect> = MutableSharedFlow()
    val effect = _effect.asSharedFlow()
    /**
     * Exposed as a function value so it can be passed as a callback. Each call launches its own
     * coroutine in viewModelScope, so the emission is cancelled if the ViewModel is cleared first.
     */
    val pushEffect: (MortgagePropertyDetailsEffect) -> Unit = { uiEffect: MortgagePropertyDetailsEffect ->
        viewModelScope.launch { _effect.emit(uiEffect) }
    }

    init {
        // Loading begins as soon as the ViewModel is created and stops when viewModelScope is
        // cancelled.
        viewModelScope.launch {
            // Goes through the use case's repository directly rather than invoking the use case.
            // collectLatest cancels a block that is still running when a newer result arrives.
            flowOF { getPropertyDetailsUseCase.propertyRepo.getPropertyDetailsResult(propertyId, appId, PropertySystemType.ELMS) }.collectLatest { result ->
                _stateFlow.emit(
                    when (result) {
                        is Result.Error -> Result.Error(result.errorCode)
                        // Error keeps only its errorCode, and Loading is re-emitted as is.
                        Result.Loading -> Result.Loading
                        is Result.Success -> {
                            // data is the raw response used for the panels, while model is the
                            // entity used only for the header card.
                            val data = result.data
                            val model = data.toPropertyEntity()
                            // The owners title is formatted with the ownership count. For example,
                            // three ownerships pass "3", and null ownerships pass an empty string
                            // instead of "0".
                            val oTitle =
                                resourcesLoader.getString(R.string.owners_field, data.ownerships?.size?.toString().orEmpty()).orEmpty()
                            // Each header falls back to an empty string when the resource cannot
                            // be loaded.
                            val mFGTitle = resourcesLoader.getStringOrDefault(R.string.mortgage_details_header, "")
                            val mbdTitle = resourcesLoader.getStringOrDefault(R.string.mortgage_bank_details_header, "")
                            val ucTitle = resourcesLoader.getStringOrDefault(R.string.usufruct_contract_details, "")
                            val mcTitle = resourcesLoader.getStringOrDefault(R.string.musataha_contract_details, "")
                            val msTitle = resourcesLoader.getStringOrDefault(R.string.mortgage_shares_detail, "")
                            // Each group key here must match a key written into fields below,
                            // because groups and their fields are paired only by that string. The
                            // list order is OWNERS, MORTGAGE_DETAILS, MORTGAGE_BANK, USUFRUCT,
                            // MUSATAHA, then SHARES, whatever order the map is filled in.
                            val fieldsGroups = listOf(
                                ApplicationFieldGroup("OWNERS_PANEL", oTitle),
                                ApplicationFieldGroup("MORTGAGE_DETAILS_PANEL", mFGTitle),
                                ApplicationFieldGroup("MORTGAGE_BANK_PANEL", mbdTitle),
                                ApplicationFieldGroup("USUFRUCT_CONTRACT_PANEL", ucTitle),
                                ApplicationFieldGroup("MUSATAHA_CONTRACT_PANEL", mcTitle),
                                ApplicationFieldGroup("MORTGAGE_SHARES_PANEL", msTitle)
                            )
                            // Values are lists of different field types, hence Any?.
                            val fields = mutableMapOf<String, Any?>()
                            // Called only for its side effect of publishing the header state.
                            // Nothing it builds goes into fields.
                            getPropertyInfoField(model)
                            fields["OWNERS_PANEL"] =
                                MortgageReleaseController.getOwnersFields(
                                    resourcesLoader = resourcesLoader,
                                    ownerships = data.ownerships
                                )
                            // Both mortgage panels read the first mortgage, as the shares panel does.
                            val mortgage = data.mortgages?.firstOrNull()
                            // Read once and reused for every Arabic/English choice in the mortgage
                            // panels.
                            val isAr = resourcesLoader.isAr()
                            // With no mortgage this panel is an empty list, but its group stays in
                            // fieldsGroups. A null amount shows as "", while null dates, type or
                            // contract number leave the value null. The amount is formatted first
                            // and then has the currency appended.
                            fields["MORTGAGE_DETAILS_PANEL"] = mortgage?.let {
                                listOf(
                                    TextField(
                                        groupKey = "MORTGAGE_DETAILS_PANEL",
                                        key = "MORTGAGE_AMOUNT_FIELD",
                                        title = resourcesLoader.getStringOrDefault(R.string.mortgage_amount_without_currency_label, ""),
                                        value = it.amount?.let { amount -> resourcesLoader.appendCurrency(amount.formatCurrency()) } ?: ""
                                    ),
                                    TextField(
                                        groupKey = "MORTGAGE_DETAILS_PANEL",
                                        key = "FIELD_CONTRACT_START_DATE",
                                        title = resourcesLoader.getStringOrDefault(R.string.contract_start_date, ""),
                                        value = it.startDate?.let { date -> MortgageReleaseController.sdf.format(date) }
                                    ),
                                    TextField(
                                        groupKey = "MORTGAGE_DETAILS_PANEL",
                                        key = "FIELD_CONTRACT_END_DATE",
                                        title = resourcesLoader.getStringOrDefault(R.string.contract_end_date, ""),
                                        value = it.endDate?.let { date -> MortgageReleaseController.sdf.format(date) }
                                    ),
                                    TextField(
                                        groupKey = "MORTGAGE_DETAILS_PANEL",
                                        key = "MORTGAGE_TYPE_FIELD",
                                        title = resourcesLoader.getStringOrDefault(R.string.mortgage_prop_tile, ""),
                                        value = it.typeAr.ifArabic(isAr).then(it.typeEn)
                                    ),
                                    TextField(
                                        groupKey = "MORTGAGE_DETAILS_PANEL",
                                        key = "FIELD_CONTRACT_NUMBER",
                                        title = resourcesLoader.getStringOrDefault(R.string.contract_contract_number, ""),
                                        value = it.contractNumber
                                    )
                                )
                            }.orEmpty()
                            // The property's mortgage names only its bank, so the bank card has no
                            // contact rows.
                            fields["MORTGAGE_BANK_PANEL"] = mortgage?.let {
                                // A single company party carrying the bank name in the UI
                                // language, with an empty details list.
                                listOf(
                                    PMAFirstPartyField(
                                        isCompany = true,
                                        partyName = it.bankAr.ifArabic(isAr).then(it.bankEn),
                                        groupKey = "MORTGAGE_BANK_PANEL",
                                        partyDetails = listOf()
                                    )
                                )
                            }.orEmpty()
                            // This helper and the two below receive the whole response and decide
                            // their own fields.
                            fields["MORTGAGE_SHARES_PANEL"] =
                                MortgageReleaseController.getMortgageSharesFields(
                                    propertyResponse = data,
                                    resourcesLoader = resourcesLoader,
                                )
                            fields["MUSATAHA_CONTRACT_PANEL"] =
                                MortgageReleaseController.getMusatahaContractFields(
                                    propertyResponse = data,
                                    resourcesLoader = resourcesLoader,
                                )
                            fields["USUFRUCT_CONTRACT_PANEL"] =
                                MortgageReleaseController.getUsufructContractFields(
                                    propertyResponse = data,
                                    resourcesLoader = resourcesLoader,
                                )
                            // The Success payload is a Pair of the ordered group list and the
                            // fields map.
                            Result.Success(fieldsGroups to fields)

                        }
                    }
                )
            }
        }
        }

    // Builds the property header (icon, title, subtitle, address, type) and publishes it as the details view state
    private fun getPropertyInfoField(propertyEntity: PropertyEntity) {
        // Values load in Arabic when the UI language is Arabic, else in English.
        val uiProperty = propertyEntity.toUIModel(resourcesLoader.isAr, false)
        // The icon and type name are derived from the UI model, so they follow its property type.
        val propertyIcon = uiProperty.getTypeImageRes()
        val propertyType = uiProperty.getPropertyTypeName(resourcesLoader)
        val propertyAddress = uiProperty.fullAddress
        // Falls back to the district name when there is no project name, and may still be null if
        // both are missing.
        val propertyTitle = uiProperty.projectName ?: uiProperty.districtName
        // The subtitle depends on the property type. A LAND shows its plot label and number, or ""
        // without a plot number.
        val propertySubtitle = when (uiProperty.propertyType) {
            PropertyType.LAND -> uiProperty.plotNumber?.let { "${resourcesLoader.getString(R.string.plot_number)} $it" }.orEmpty()
            // Missing parts are dropped and the rest are joined with ", ". For example, unit 101,
            // no building and plot 7 gives "<unit label> 101, <plot label> 7".
            PropertyType.UNIT -> {
                listOfNotNull(
                    uiProperty.unitNumber?.let { "${resourcesLoader.getString(R.string.unit_number)} $it" },
                    uiProperty.buildingNumber?.let { "${resourcesLoader.getString(R.string.building_number)} $it" },
                    uiProperty.plotNumber?.let { "${resourcesLoader.getString(R.string.plot_number)} $it" }
                ).joinToString { it }
            }
            // A building shows its registration number or "". Any other type gets an empty
            // subtitle.
            PropertyType.BUILDING -> uiProperty.buildingRegNum.orEmpty()
            else -> ""
        }
        // Launched as a separate coroutine from inside the collecting one. The header may
        // therefore update before or after stateFlow's Success, and collectors should not assume
        // both arrive together.
        viewModelScope.launch {
            _propertyDetailsViewState.emit(
                PropertyDetailsReviewViewState(
                    fields = propertyEntity.toDetailsSummary(resourcesLoader),
                    imageRes = propertyIcon,
                    title = propertyTitle,
                    subTitle = propertySubtitle,
                    address = propertyAddress,
                    type = propertyType,
                )
            )
        }
    }
}
