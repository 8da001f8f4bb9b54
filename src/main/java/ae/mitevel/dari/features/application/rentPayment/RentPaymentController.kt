/*
 * Builds the form content for a rent payment application and submits its payment step.
 * loadInitData fills the controller's mutable state (property, property documents, application
 * details and payment breakdown) through joined LiveData loads. filterAndFillFields must run only
 * after those loads succeed, because it turns that state into grouped fields for the payment
 * details and review steps. Rent totals come from the annual rent, the chosen number of years, a
 * 5% VAT and any delayed rent. onFieldValueChanged rewrites those totals in place on the same
 * field objects. The owners and tenants lists are lazy, so they must first be read after the
 * property has loaded.
 */
package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import androidx.lifecycle.MediatorLiveData
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatPercentage
import ae.mitevel.dari.commons.ui.extensions.getAddress
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.BooleanField
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintStyle
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.RentPayment
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.profession.OwnerShipRightHoldType
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.request.RentPaymentDetailsRequest
import ae.mitevel.dari.core.remote.response.DariFee
import ae.mitevel.dari.core.remote.response.PaymentType
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.RentPaymentBreakdown
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse
import ae.mitevel.dari.core.remote.response.rentpayment.Step
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepo
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.core.utils.getSingle
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.plusYears
import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Other ApplicationController members come from DefaultApplicationController. A propertyId of -1
 * means no property was given, and loadInitData then reaches the property through an existing
 * application. repo is passed to createApplication and also read for applicationId, so it holds
 * the id of the application this controller works on.
 */
class RentPaymentController(
    val repo: RentPaymentRepo,
    private val paymentStructureRepo: PaymentRepo,
    val propertyRepo: PropertyRepo,
    private val propertyId: Long,
    private val resourcesLoader: ResourcesLoader
) : ApplicationController by DefaultApplicationController {

    companion object {
        val SDF = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    }

    /**
     * Null until getApplicationDetails succeeds. Until then the contract and rent builders return
     * empty lists or zero amounts.
     */
    var applicationDetails: RentPaymentApplicationDetailsResponse? = null
    /**
     * Stored with a safe cast, so it stays null when the breakdown call returns another type. When
     * it is null, both remaining-period checks return false and the fees panel is empty.
     */
    var paymentBreakDown: RentPaymentBreakdown? = null
    /**
     * Acts as the "already loaded" marker in loadInitData. While it is set, no loading branch runs
     * again.
     */
    var property: PropertyDetailsResponse? = null
    /**
     * Takes the first VAT entry and the first service-fee entry in the breakdown, matched by
     * PaymentType. A missing entry counts as 0.0. Example: fee 20.0 and VAT 1.0 give a total of
     * 21.0. All three amounts put the currency at the start, unlike the rent fields. With no
     * breakdown it returns an empty list.
     */
    fun getDariFees(): List<ApplicationField> {
        paymentBreakDown?.let { paymentBreakDownValue ->
            val vat =
                paymentBreakDownValue.paymentGeneralDetailList.firstOrNull { PaymentType.getType(it.paymentType.orEmpty()) == PaymentType.VAT_CHARGES }?.amount
                    ?: 0.0
            val dariFee =
                paymentBreakDownValue.paymentGeneralDetailList.firstOrNull { PaymentType.getType(it.paymentType.orEmpty()) == PaymentType.DARI_SERVICE_FEE }?.amount
                    ?: 0.0
            val totalFee = dariFee + vat
            return listOf(
                TextField(
                    key = "PAYMENT_DARI_FEE",
                    value = resourcesLoader.appendCurrencyAtStart(dariFee.formatCurrency()),
                    title = resourcesLoader.getStringOrDefault(R.string.field_dari_fee),
                    groupKey = "DARI_FEES_PANEL",
                    orientation = ViewOrientation.HORIZONTAL
                ),
                TextField(
                    key = "PAYMENT_DARI_FEE_VAT",
                    value = resourcesLoader.appendCurrencyAtStart(vat.formatCurrency()),
                    title = resourcesLoader.getStringOrDefault(R.string.paymentVATItem),
                    groupKey = "DARI_FEES_PANEL",
                    orientation = ViewOrientation.HORIZONTAL
                ),
                SpaceDividerField(groupKey = "DARI_FEES_PANEL"),
                LineDividerField(groupKey = "DARI_FEES_PANEL"),
                TextField(
                    key = "TOTAL_FEE_FIELD", value = resourcesLoader.appendCurrencyAtStart(totalFee.formatCurrency()),
                    title = resourcesLoader.getStringOrDefault(R.string.paymentTotal),
                    groupKey = "DARI_FEES_PANEL",
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.deep_blue,
                        textStyle = TextStyle.SEMI_BOLD
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.deep_blue,
                        textStyle = TextStyle.SEMI_BOLD
                    )
                )
            )
        }
        return emptyList()
    }

    /**
     * Keeps only the ownership entries whose English right-hold type matches the Ownership key,
     * ignoring case. Because it is lazy, the first read fixes the result for the controller's
     * lifetime. A read made while property is still null stays null even after the property
     * arrives.
     */
    private val owners by lazy {
        property?.ownerships?.filter {
            it.rightHoldTypeEn.contentEquals(
                OwnerShipRightHoldType.Ownership.key,
                ignoreCase = true
            )
        }
    }
    /**
     * Built the same way as owners but for the Usufruct right-hold type. Its entries fill the
     * tenant panel and the tenant line on the success screen, and it has the same first-read rule.
     */
    private val tenants by lazy {
        property?.ownerships?.filter {
            it.rightHoldTypeEn.contentEquals(
                OwnerShipRightHoldType.Usufruct.key,
                ignoreCase = true
            )
        }
    }
    /**
     * When set, these documents are listed before the uploaded ones in the review step's document
     * panel. Their groupKey is overwritten there.
     */
    var propertyDocuments: List<UploadedDocumentField>? = null


    /**
     * Ties this controller to the RentPayment application type, which is also the type passed to
     * createApplication and to the payment breakdown request.
     */
    override val applicationType get() = RentPayment

    override val shouldOverrideScreenTitle get() = true


    /**
     * Chooses one of three loading paths. Every path resolves to a single LiveData of a result
     * whose payload the caller does not use. The payload only signals that the controller state is
     * ready.
     */
    override fun loadInitData(
        appId: Long?,
        event: MutableLiveData<CreateApplicationEvent>,
        actionBy: String?,
    ): LiveData<Result<Any>> {
        // Case with no property id but a known application: the application details load first,
        // and only on success does PlotPropertyDetailsLoader, given this controller, run on the
        // loaded value.
        return if (property == null && propertyId == -1L && appId != null && appId != -1L) {
            getApplicationDetails(appId).switchMapOnSuccess {
                PlotPropertyDetailsLoader(this)(it) as LiveData<Result<Unit>>
            } as LiveData<Result<Any>>
        } else if (property == null && propertyId != -1L) {
            val getPropertyDetails = getPropertyDetails(propertyId)
            val getApplicationDetails = if (appId != null && appId != -1L) getApplicationDetails(
                appId
            ) else repo.createApplication(
                RentPayment,
                RentPaymentRepo.CreateApplicationParams(propertyId),
                repo
            ).switchMapOnSuccess {
                // The application is only read after creation succeeds, using the id the repo
                // holds. This works only if createApplication has set repo.applicationId before
                // reporting success.
                getApplicationDetails(repo.applicationId)
            }
            // The combined result only carries both loads' outcome (loading until both have answered),
            // and the data itself is stored by the helper calls.
            getPropertyDetails.join(getApplicationDetails) { propertyDetails, applicationDetails ->
                propertyDetails and applicationDetails
            } as LiveData<Result<Any>>
        } else {
            // Reached when the property is already loaded, or when neither a property id nor an
            // application id is usable. The caller gets an immediate success and the builders use
            // whatever state is present.
            LiveDataResultSuccess as LiveData<Result<Any>>
        }
    }

    /** The property's latest document and its details, both kept here (PropertyDetailsPairHandler). */
    fun getPropertyDetails(propertyId: Long): LiveData<Result<Unit>> {
        // The documents request runs as a flow turned into LiveData and is joined with the
        // property details from the ELMS system. The pair is handed to the handler on success. The
        // final map turns success into Unit and passes loading or error results through unchanged.
        return (flowOF { PropertyDocumentsRequest(this, propertyId)() }.asLiveData()
            .join(
                propertyRepo.getPropertyDetails(propertyId, PropertySystemType.ELMS),
                PropertyDocsAndDetailsCombiner
            ) as LiveData<Result<Pair<*, *>>>)
            .doOnSuccess(PropertyDetailsPairHandler(this))
            .map { result -> if (result is Result.Success) Result.Success(Unit) else result as Result<Unit> }
    }

    /**
     * Joins the application details request with the payment breakdown for the INIT step. Both
     * values are stored before the Unit success goes downstream, so anything that reacts to that
     * success already sees applicationDetails and paymentBreakDown set.
     */
    fun getApplicationDetails(appId: Long): LiveData<Result<Unit>> {
        return (flowOF { ApplicationDetailsRequest(this, appId)() }.asLiveData()
            .join(
                paymentStructureRepo.getPaymentBreakdown(appId, RentPayment, ApplicationStep.INIT) as LiveData<Result<Any>>,
                ApplicationResultPaymentCombiner
            ) as LiveData<Result<Pair<*, *>>>)
            .doOnSuccess { (rentPaymentApplicationDetailsResponse, paymentBreakdown) ->
                applicationDetails = rentPaymentApplicationDetailsResponse as RentPaymentApplicationDetailsResponse
                // A safe cast here, but a hard cast above. Application details of the wrong type
                // fail the chain, while a breakdown of the wrong type just leaves the
                // remaining-period logic switched off.
                paymentBreakDown = paymentBreakdown as? RentPaymentBreakdown
            }
            .map { result -> if (result is Result.Success) Result.Success(Unit) else result as Result<Unit> }
    }


    /**
     * Ignores the incoming groups and builds fresh panels for each step. From the incoming fields
     * it only reuses uploaded documents, in the review step. Each key in the returned map matches
     * the key of one returned group. Steps other than payment details and review get no groups and
     * no fields.
     */
    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {

        val (fieldList, fieldGroups) = when (Step.getStep(stepKey)) {
            // The payment step has three panels: contract details, rent details with the editable
            // year selection, and fees.
            Step.PAYMENT_DETAILS -> {
                // Only the contract and property panels are collapsible. The others always show
                // their content.
                val contractDetails = ApplicationFieldGroup(
                    key = "CONTRACT_DETAILS_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.contractDetails),
                    isCollapsible = true
                )
                val rentDetails = ApplicationFieldGroup(
                    key = "RENT_DETAILS_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.panel_title_rentPaymentDetails),
                )
                val dariFees = ApplicationFieldGroup(
                    key = "DARI_FEES_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.dariFees),
                )
                val fields: List<ApplicationFieldGroup> = listOf(
                    contractDetails,
                    rentDetails,
                    dariFees
                )

                // Empty when the application has no contract details, which leaves the collapsible
                // contract panel with nothing in it.
                val contractDetailsFiled = this.getContractDetailsFiled()

                // Tooltip about the remaining period, plus the "pay the remaining period" option when it exceeds a year
                val remainingPeriodFields: List<ApplicationField> =
                    paymentBreakDown?.let {
                        // The hint exists only when there is a breakdown and at least one of its
                        // remaining years, months or days is positive. Its text is filled with the
                        // due total and those three counts, with missing counts as 0. If getString
                        // yields null, no tooltip and no checkbox are added.
                        if (getShouldShowPaymentRemainingPeriodToolTip()) it else null
                    }?.let {
                        resourcesLoader.getString(
                            R.string.rentPaymentToolTipFirstItem,
                            getLocalApplicationRentDetails()?.due?.totalAmount ?: 0.0,
                            it.rentPaymentFee.paymentYears ?: 0,
                            it.rentPaymentFee.paymentMonths ?: 0,
                            it.rentPaymentFee.paymentDays ?: 0
                        )
                    }?.let { hint ->
                        mutableListOf<ApplicationField>(
                            HintField(
                                title = hint,
                                groupKey = "RENT_DETAILS_PANEL",
                                key = "REMAINING_TOOLTIP_HINT_FIELD",
                                hintType = HintType.INFO_BLUE
                            ),
                            SpaceDividerField(groupKey = "RENT_DETAILS_PANEL")
                        ).apply {
                            // The "pay the remaining period" checkbox is offered only when the
                            // remaining period adds up to at least one year. Its box side flips
                            // for Arabic so it sits at the reading end.
                            if (isPaymentPeriodMoreThanOneYear()) {
                                add(
                                    BooleanField(
                                        key = "PAY_IN_ADVANCE_REMAINING_PERIOD_FIELD",
                                        title = resourcesLoader.getStringOrDefault(R.string.field_select_rent_payment_preference),
                                        groupKey = "RENT_DETAILS_PANEL",
                                        isEnabled = true,
                                        isMandatory = false,
                                        checkBoxDir = if (resourcesLoader.isAr) BooleanField.CheckBoxDir.LTR else BooleanField.CheckBoxDir.RTL
                                    )
                                )
                                add(SpaceDividerField(groupKey = "RENT_DETAILS_PANEL"))
                            }
                        }
                    }.orEmpty()

                // Taken back out of the list so that updateRentAmountFields can retitle the same
                // hint object with the recomputed amount.
                val remainingTooltipHintField =
                    remainingPeriodFields.firstOrNull { it.key == "REMAINING_TOOLTIP_HINT_FIELD" } as? HintField

                // Order inside the rent panel: tooltip and checkbox first, then delayed rent
                // before 2019, delayed rent after 2019, then the period selection and the amount
                // lines.
                val rentDetailsFields = mutableListOf<ApplicationField>()
                rentDetailsFields.addAll(remainingPeriodFields)
                rentDetailsFields.addAll(getDelayedRentBefore2019("RENT_DETAILS_PANEL"))
                rentDetailsFields.addAll(getDelayedRentAfter2019("RENT_DETAILS_PANEL"))

                // Clamped to at least 1 so the dropdown always has an option. Example:
                // maxYearsPayInAdvance 3 gives options 1, 2, 3, while null or 0 gives only 1.
                val maxYears = kotlin.math.max(1, getLocalApplicationRentDetails()?.maxYearsPayInAdvance ?: 0)
                // Priority is the user's current dropdown value if it parses, then the
                // application's payInAdvanceYears, then 1. Example: input "2" gives 2. No input
                // with payInAdvance 4 gives 4.
                val numberOfYears = get<String>("PAY_IN_ADVANCE_YEARS_FIELD", usersInput)?.toIntOrNull()
                    ?: getLocalApplicationRentDetails()?.payInAdvance ?: 1
                // Null when the user has not touched the checkbox. Null only matters when the
                // dropdown is enabled, because only an explicit true disables it.
                val selectRentPaymentPeriodDetailField =
                    get<Boolean>("PAY_IN_ADVANCE_REMAINING_PERIOD_FIELD", usersInput)

                // Created with a blank value. updateRentAmountFields later fills it with the
                // annual rent, or with the due amount when the remaining period is under a year.
                val payRentTitle = TextField(
                    key = "PAY_RENT_TITLE_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.field_select_rent_payment_period),
                    value = "",
                    groupKey = "RENT_DETAILS_PANEL",
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        textStyle = TextStyle.BOLD
                    ),
                    valueStyle = ViewStyle(
                        textStyle = TextStyle.BOLD
                    )
                )
                rentDetailsFields.add(payRentTitle)
                // Shown as an editable text field that carries the formatted annual rent. It
                // starts hidden when the remaining period is positive but under a year, which
                // matches the hiding done in updateRentAmountFields.
                val annualAmountField = EditTextField(
                    key = "ANNUAL_RENT_AMOUNT_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.commonAnnualAmount),
                    value = resourcesLoader.appendCurrency(
                        getLocalApplicationRentDetails()?.annualRentAmount?.formatCurrency()
                            ?: 0.0.formatCurrency()
                    ),
                    groupKey = "RENT_DETAILS_PANEL",
                    inputType = InputFieldInputType.TEXT,
                    isEnabled = true,
                    isHidden = getShouldShowPaymentRemainingPeriodToolTip() && !isPaymentPeriodMoreThanOneYear()
                )
                rentDetailsFields.add(annualAmountField)
                // Option keys and values are the year numbers as strings. That is why
                // onFieldValueChanged can parse the value back with toInt. The hidden rule is the
                // same as for the annual amount field.
                val dropDownField = DropdownField(
                    key = "PAY_IN_ADVANCE_YEARS_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.field_rent_payment_year),
                    hint = null,
                    value = numberOfYears.toString(),
                    options = (1..maxYears).toList().map {
                        Option(
                            key = it.toString(), value = it.toString()
                        )
                    },
                    groupKey = "RENT_DETAILS_PANEL",
                    isEnabled = true,
                    isHidden = getShouldShowPaymentRemainingPeriodToolTip() && !isPaymentPeriodMoreThanOneYear()
                )
                rentDetailsFields.add(dropDownField)
                // Receives the fields already added above, so one updateRentAmountFields pass sets
                // the amounts together with the titles, visibility and enabled state of the title,
                // annual amount, dropdown and tooltip. These are the same objects that
                // onFieldValueChanged later finds and changes.
                rentDetailsFields.addAll(
                    getRentAmountFields(
                        groupKey = "RENT_DETAILS_PANEL",
                        sumYears = numberOfYears,
                        payRentTitle = payRentTitle,
                        selectRentPaymentPeriodDetailField = selectRentPaymentPeriodDetailField,
                        annualAmountField = annualAmountField,
                        dropDownField = dropDownField,
                        remainingTooltipHintField = remainingTooltipHintField
                    )
                )

                // The fees panel is rebuilt from the stored breakdown on every call, so it needs
                // no user input.
                fields to mapOf(
                    "CONTRACT_DETAILS_PANEL" to contractDetailsFiled,
                    "RENT_DETAILS_PANEL" to rentDetailsFields,
                    "DARI_FEES_PANEL" to this.getDariFees()
                )
            }

            // The review step repeats the first three panels, then adds property, owner, tenant
            // and document panels. It has no tooltip, checkbox or dropdown, so rent figures come
            // only from stored data and the user's earlier answers.
            Step.REVIEW_SUBMIT -> {
                val contractDetails = ApplicationFieldGroup(
                    key = "CONTRACT_DETAILS_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.contractDetails),
                    isCollapsible = true
                )

                val rentDetails = ApplicationFieldGroup(
                    key = "RENT_DETAILS_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.panel_title_rentPaymentDetails)
                )

                val dariFees = ApplicationFieldGroup(
                    key = "DARI_FEES_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.dariFees)
                )

                val propertyDetails = ApplicationFieldGroup(
                    key = "PROPERTY_DETAILS",
                    title = resourcesLoader.getStringOrDefault(R.string.generalInformation),
                    isCollapsible = true,
                )

                val ownerDetails = ApplicationFieldGroup(
                    key = "OWNER_DETAILS_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.landLord)
                )
                val tenantDetails = ApplicationFieldGroup(
                    key = "TENANT_DETAILS_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.tenant)
                )
                val documents = ApplicationFieldGroup(
                    key = "APPLICATION_DOCUMENT_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.documents)
                )
                val fields: List<ApplicationFieldGroup> = listOf(
                    contractDetails,
                    rentDetails,
                    dariFees,
                    propertyDetails,
                    ownerDetails,
                    tenantDetails,
                    documents
                )

                val contractDetailsFiled = this.getContractDetailsFiled()

                val rentDetailsFields = mutableListOf<ApplicationField>()

                rentDetailsFields.addAll(getDelayedRentBefore2019("RENT_DETAILS_PANEL"))
                rentDetailsFields.addAll(getDelayedRentAfter2019("RENT_DETAILS_PANEL"))

                // Only an explicit true counts. A null or missing answer is treated as unchecked.
                val showSelectRentPaymentPeriodDetailField =
                    get<Boolean>("PAY_IN_ADVANCE_REMAINING_PERIOD_FIELD", usersInput) == true
                val numberOfYears = get<String>("PAY_IN_ADVANCE_YEARS_FIELD", usersInput)?.toIntOrNull()
                    ?: getLocalApplicationRentDetails()?.payInAdvance ?: 1
                // The chosen years are echoed as text only in the one-year-or-more mode and only
                // when the user did not choose to pay the remaining period. Example: 2 years
                // becomes the year plural formatted with "2".
                if (isPaymentPeriodMoreThanOneYear() && !showSelectRentPaymentPeriodDetailField) {
                    rentDetailsFields.add(
                        TextField(
                            key = "PAY_IN_ADVANCE_YEARS_REVIEW_FIELD",
                            title = resourcesLoader.getStringOrDefault(R.string.field_rent_period),
                            value = resourcesLoader.getQuantityString(
                                R.plurals.plural_year,
                                numberOfYears,
                                numberOfYears.toString()
                            ),
                            groupKey = "RENT_DETAILS_PANEL",
                            orientation = ViewOrientation.HORIZONTAL,
                        )
                    )
                }
                // Called without the optional fields, so only the four amount lines are filled.
                // The mode branches still apply, so in the under-a-year mode this panel shows the
                // due amounts and hides the rent line.
                rentDetailsFields.addAll(getRentAmountFields("RENT_DETAILS_PANEL", numberOfYears))

                // Empty when the property is not loaded. Each text value is picked between the
                // property's Ar and En fields according to isAr, and the land size is formatted
                // and placed into the square-unit string, or left empty when missing.
                val propertyDetailsFields = property?.let { property ->
                    val isArabic = resourcesLoader.isAr
                    listOf(
                        TextField(
                            key = "MUNICIPALITY_FIELD",
                            groupKey = "PROPERTY_DETAILS",
                            title = resourcesLoader.getStringOrDefault(R.string.municipalityReview),
                            value = property.muncipalityAr.ifArabic(isArabic)
                                .then(property.muncipalityEn)),
                        TextField(
                            key = "DISTRICT_FIELD",
                            groupKey = "PROPERTY_DETAILS",
                            title = resourcesLoader.getStringOrDefault(R.string.area),
                            value = property.districtAr.ifArabic(isArabic)
                                .then(property.districtEn)),
                        TextField(
                            key = "COMMUNITY_FIELD",
                            groupKey = "PROPERTY_DETAILS",
                            title = resourcesLoader.getStringOrDefault(R.string.community),
                            value = property.communityAr.ifArabic(isArabic)
                                .then(property.communityEn)),
                        TextField(
                            key = "ALLOCATION_TYPE_FIELD",
                            groupKey = "PROPERTY_DETAILS",
                            title = resourcesLoader.getStringOrDefault(R.string.allocationTypeReview),
                            value = property.landUseAr.ifArabic(isArabic).then(property.landUseEn)),
                        TextField(
                            key = "LAND_AREA_FIELD",
                            groupKey = "PROPERTY_DETAILS",
                            title = resourcesLoader.getStringOrDefault(R.string.landArea),
                            value = resourcesLoader.getString(
                                R.string.squarePlusSign,
                                property.landSize?.formatAreaSize() ?: ""
                            )),
                        TextField(
                            key = "LAND_USE_FIELD",
                            groupKey = "PROPERTY_DETAILS",
                            title = resourcesLoader.getStringOrDefault(R.string.landUse),
                            value = property.landUseAr.ifArabic(isArabic).then(property.landUseEn)),
                        TextField(
                            key = "PLOT_ADDRESS_FIELD",
                            groupKey = "PROPERTY_DETAILS",
                            title = resourcesLoader.getStringOrDefault(R.string.plotAddress),
                            value = property.plotAddress)
                    )
                }.orEmpty()

                // The owner panel relies on explicit order numbers rather than list position.
                // Owners take orders 0 to n-1, and the items that follow are numbered from the
                // last owner's index.
                val ownerDetailsFields = mutableListOf<ApplicationField>()
                val isArabic = resourcesLoader.isAr
                // The fields after the owners continue from the last owner's index
                var lastOwnerIndex = 0
                // Example with three owners: orders 0, 1, 2 and lastOwnerIndex 2. Then come
                // dividers at 2 and 3, the text at 4 and the municipality at 5. With no owners,
                // lastOwnerIndex stays 0, giving 0, 1, 2 and 3.
                owners?.forEachIndexed { index, owner ->
                    ownerDetailsFields.add(
                        OwnerField(
                            ownerName = owner.ownerNameAr.ifArabic(isArabic)
                                .then(owner.ownerNameEn),
                            ownerOrder = owner.ownerNameAr.ifArabic(isArabic)
                                .then(owner.ownerNameEn),
                            groupKey = "OWNER_DETAILS_PANEL",
                            order = index
                        )
                    )
                    lastOwnerIndex = index
                }
                // A transparent divider that shares its order number with the last owner, followed
                // by a primary-colored divider one step later.
                ownerDetailsFields.add(
                    DividerField(
                        2131165194,
                        android.R.color.transparent,
                        "OWNER_DETAILS_PANEL",
                        lastOwnerIndex
                    )
                )
                ownerDetailsFields.add(
                    DividerField(
                        R.dimen.divider_height,
                        R.color.colorPrimary,
                        "OWNER_DETAILS_PANEL",
                        lastOwnerIndex + 1
                    )
                )
                // Labels the entry that follows, which is the municipality listed after the
                // owners.
                ownerDetailsFields.add(
                    MultipleStyledTextField(
                        order = lastOwnerIndex + 2,
                        groupKey = "OWNER_DETAILS_PANEL",
                        key = "FIELD_REPRESENTED_BY",
                        texts = listOf(
                            StyledTextField(
                                text = resourcesLoader.getStringOrDefault(R.string.memberOf)
                            ),
                        )
                    )
                )
                // The English label follows the municipality name, while the Arabic label comes
                // before it. Each string is null when the property or that name is missing.
                val muncipalityEn = property?.muncipalityEn?.let { "$it ${resourcesLoader.getStringOrDefault(R.string.muncipality)}" }
                val muncipalityAr = property?.muncipalityAr?.let { "${resourcesLoader.getStringOrDefault(R.string.opDetailDollarMunicipality)} $it" }
                ownerDetailsFields.add(
                    OwnerField(
                        ownerName = muncipalityAr.ifArabic(isArabic)
                            .then(muncipalityEn),
                        ownerOrder = muncipalityAr.then(muncipalityEn),
                        groupKey = "OWNER_DETAILS_PANEL",
                        order = lastOwnerIndex + 3
                    )
                )


                // Each tenant becomes one ownership entry with nested lines for ID, nationality,
                // email, phone and share. The share is formatted as a percentage with "%" added,
                // and left empty when unknown.
                val tenantDetailsFields = mutableListOf<ApplicationField>()
                tenants?.forEach { tenant ->
                    tenantDetailsFields.add(
                        OwnerShipField(
                            ownerName = tenant.ownerNameAr.ifArabic(isArabic)
                                .then(tenant.ownerNameEn),
                            ownerOrder = tenant.ownerNameEn.ifArabic(isArabic)
                                .then(tenant.ownerNameAr),
                            groupKey = "TENANT_DETAILS_PANEL",
                            ownerDetails = listOf(
                                TextField(
                                    key = "EMIRATES_ID_FIELD",
                                    groupKey = "TENANT_DETAILS_PANEL",
                                    title = resourcesLoader.getStringOrDefault(R.string.emiratesID),
                                    value = tenant.eidNumber
                                ),
                                TextField(
                                    key = "NATIONALITY",
                                    groupKey = "TENANT_DETAILS_PANEL",
                                    title = resourcesLoader.getStringOrDefault(R.string.nationality),
                                    value = tenant.nationalityAr.ifArabic(isArabic)
                                        .then(tenant.nationalityEn)
                                ),
                                TextField(
                                    key = "EMAIL",
                                    groupKey = "TENANT_DETAILS_PANEL",
                                    title = resourcesLoader.getStringOrDefault(R.string.email),
                                    value = tenant.email
                                ),
                                TextField(
                                    key = "PHONE",
                                    groupKey = "TENANT_DETAILS_PANEL",
                                    title = resourcesLoader.getStringOrDefault(R.string.phoneNumber),
                                    value = tenant.phone

                                ),
                                TextField(
                                    key = "FIELD_TENANT_SHARE",
                                    groupKey = "TENANT_DETAILS_PANEL",
                                    title = resourcesLoader.getStringOrDefault(R.string.share),
                                    value = tenant.ownerShare?.formatPercentage()?.let { "$it%" }.orEmpty()
                                )
                            )
                        )
                    )
                }

                // Collects uploaded-document fields from every incoming group, whatever panel they
                // were in before.
                val documentsFields = fieldsGrouped.values.flatten()
                    .filterIsInstance<UploadedDocumentField>()

                // Stored property documents come first, followed by the uploaded ones. An empty
                // list is used when none were stored.
                val propertyDocuments =
                    (propertyDocuments ?: emptyList()) + documentsFields
                // Assigns the group key on the existing objects rather than on copies. The same
                // instances, including those still held in fieldsGrouped, then belong to the
                // document panel.
                propertyDocuments.forEach {
                    it.groupKey = "APPLICATION_DOCUMENT_PANEL"
                }

                fields to mapOf(
                    "CONTRACT_DETAILS_PANEL" to contractDetailsFiled,
                    "RENT_DETAILS_PANEL" to rentDetailsFields,
                    "DARI_FEES_PANEL" to this.getDariFees(),
                    "PROPERTY_DETAILS" to propertyDetailsFields,
                    "OWNER_DETAILS_PANEL" to ownerDetailsFields,
                    "TENANT_DETAILS_PANEL" to tenantDetailsFields,
                    "APPLICATION_DOCUMENT_PANEL" to propertyDocuments,
                )
            }
            else -> emptyList<ApplicationFieldGroup>() to emptyMap<String, List<ApplicationField>>()
        }
        // Groups and fields come back as a pair, in the same shape the when-branches built.
        return fieldList to fieldGroups
    }

    /**
     * Returns nine read-only lines in a fixed order when contract details exist, otherwise an
     * empty list. Both amounts put the currency after the number through appendCurrency.
     */
    private fun getContractDetailsFiled(): List<ApplicationField> {
        return getLocalContractDetails()?.let {
            listOf(
                TextField(
                    key = "RENT_CONTRACT_TYPE_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.propertyType),
                    value = it.contractType,
                    groupKey = "CONTRACT_DETAILS_PANEL"),
                TextField(
                    key = "CONTRACT_REGISTRATION_DATE_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.contractRegistrationDate),
                    value = it.contractRegistrationDate,
                    groupKey = "CONTRACT_DETAILS_PANEL"),
                TextField(
                    key = "CONTRACT_NUMBER_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.contractNumber),
                    value = it.contractNumber,
                    groupKey = "CONTRACT_DETAILS_PANEL"),
                TextField(
                    key = "CONTRACT_START_DATE_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.contractStartDate),
                    value = it.contractStartDate,
                    groupKey = "CONTRACT_DETAILS_PANEL"),
                TextField(
                    key = "CONTRACT_END_DATE_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.contractEndDate),
                    value = it.contractEndDate,
                    groupKey = "CONTRACT_DETAILS_PANEL"),
                TextField(
                    key = "CONTRACT_ANNUAL_AMOUNT_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.commonAnnualAmount),
                    value = resourcesLoader.appendCurrency(it.contractAnnualRentAmount.formatCurrency()),
                    groupKey = "CONTRACT_DETAILS_PANEL"),
                TextField(
                    key = "CONTRACT_TOTAL_AMOUNT_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.totalAmount),
                    value = resourcesLoader.appendCurrency(it.totalContractAmount.formatCurrency()),
                    groupKey = "CONTRACT_DETAILS_PANEL"),
                TextField(
                    key = "CONTRACT_PAID_UNTIL_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.contractPaidUntil),
                    value = it.paidUntil,
                    groupKey = "CONTRACT_DETAILS_PANEL"),
                TextField(
                    key = "CONTRACT_STATUS_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.contractStatus),
                    value = it.contractStatus,
                    groupKey = "CONTRACT_DETAILS_PANEL")
            )
        } ?: emptyList()
    }

    /**
     * Builds the rent summary: a bold rent line, due rent, VAT, a divider, the bold total with an
     * explanatory hint, and a closing divider. The values start blank and are filled by the
     * updateRentAmountFields call at the end. The optional arguments default to null, so the
     * review step only fills the amounts.
     */
    private fun getRentAmountFields(
        groupKey: String,
        sumYears: Int,
        payRentTitle: TextField? = null,
        selectRentPaymentPeriodDetailField: Boolean? = null,
        annualAmountField: EditTextField? = null,
        dropDownField: DropdownField? = null,
        remainingTooltipHintField: HintField? = null
    ) = mutableListOf<ApplicationField>().apply {
        add(
            TextField(
                key = "RENT_AMOUNT_FIELD",
                title = resourcesLoader.getStringOrDefault(R.string.rentPayment),
                titleStyle = ViewStyle(
                    textStyle = TextStyle.BOLD
                ),
                valueStyle = ViewStyle(
                    textStyle = TextStyle.BOLD
                ),
                value = "",
                hint = "",
                groupKey = groupKey,
                orientation = ViewOrientation.HORIZONTAL
            )
        )
        add(
            TextField(
                key = "DUE_RENT_AMOUNT_FIELD",
                title = resourcesLoader.getStringOrDefault(R.string.panel_title_dueRent),
                value = "",
                groupKey = groupKey,
                orientation = ViewOrientation.HORIZONTAL
            )
        )
        add(
            TextField(
                key = "VAT_FIELD",
                title = resourcesLoader.getStringOrDefault(R.string.paymentVATItem),
                value = "",
                groupKey = groupKey,
                orientation = ViewOrientation.HORIZONTAL
            )
        )
        add(
            LineDividerField(groupKey, 0, R.dimen._8dp)
        )
        add(
            TextField(
                key = "TOTAL_TO_BE_PAID_FIELD",
                title = resourcesLoader.getStringOrDefault(R.string.totalPaymentAmount),
                value = "",
                groupKey = groupKey,
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(
                    textStyle = TextStyle.BOLD,
                    color = R.color.deep_blue,
                ),
                valueStyle = ViewStyle(
                    textStyle = TextStyle.BOLD,
                    color = R.color.deep_blue,
                ),
                hint = resourcesLoader.getStringOrDefault(R.string.personalInfoDocumentsText),
                hintStyle = HintStyle(2131099743, 2131166795, TextStyle.SEMI_BOLD, false, 2131099743)
            )
        )
        add(
            LineDividerField(groupKey, 0, R.dimen.divider_height)
        )
        // Finds the lines just added by their keys in this list, so the update writes into the
        // same objects that are returned.
        updateRentAmountFields(
            sumYears = sumYears,
            rentAmountField = this.find { it.key == "RENT_AMOUNT_FIELD" } as? TextField,
            dueRentAmountField = this.find { it.key == "DUE_RENT_AMOUNT_FIELD" } as? TextField,
            vatField = this.find { it.key == "VAT_FIELD" } as? TextField,
            totalToBePaidField = this.find { it.key == "TOTAL_TO_BE_PAID_FIELD" } as? TextField,
            payRentTitle = payRentTitle,
            selectRentPaymentPeriodDetailField = selectRentPaymentPeriodDetailField,
            annualAmountField = annualAmountField,
            dropDownField = dropDownField,
            remainingTooltipHintField = remainingTooltipHintField
        )
    }

    /**
     * Ignores the user input. The checkout is done by the repo for the application it holds.
     */
    override fun checkoutApplication(
        usersInput: Map<String, Any?>,
    ): LiveData<Result<Service>> {
        return repo.checkoutApplication() as LiveData<Result<Service>>
    }

    /**
     * Reacts to only two keys: the remaining-period checkbox and the years dropdown. It finds the
     * other fields by key among all groups, changes them in place, and returns the keys the screen
     * must redraw. Any other key returns an empty list.
     */
    override fun onFieldValueChanged(
        field: ApplicationField,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        usersInput: Map<String, Any?>,
        curStep: String?,
    ): List<String> {
        val fields = fieldsGrouped.values.flatten()
        val changedFieldsKeys = mutableListOf<String>()
        when (field.key) {
            "PAY_IN_ADVANCE_REMAINING_PERIOD_FIELD" -> {
                // A field that is not a BooleanField counts as unchecked.
                val isChecked = (field as? BooleanField)?.isChecked == true
                val dropDownField = fields.filterIsInstance<DropdownField>()
                    .firstOrNull { it.key == "PAY_IN_ADVANCE_YEARS_FIELD" }
                // The dropdown's value is one of its option keys, so it parses to a whole number.
                // Without a dropdown, 1 year is used.
                var sumYears = dropDownField?.value?.toInt() ?: 1
                // Paying the remaining period selects the maximum number of years
                if (isChecked) {
                    // Example: dropdown at "1", checked, maximum 5. sumYears becomes 5 and the
                    // dropdown shows "5". Unchecking afterwards keeps 5, because the value is read
                    // back from the dropdown.
                    getLocalApplicationRentDetails()?.maxYearsPayInAdvance?.let { sumYears = it }
                }
                // Written back so the dropdown and the later submission see the same year count
                // that the totals were computed with.
                dropDownField?.value = sumYears.toString()
                val textFields = fields.filterIsInstance<TextField>()
                updateRentAmountFields(
                    sumYears = sumYears,
                    rentAmountField = textFields.firstOrNull { it.key == "RENT_AMOUNT_FIELD" },
                    dueRentAmountField = textFields.firstOrNull { it.key == "DUE_RENT_AMOUNT_FIELD" },
                    vatField = textFields.firstOrNull { it.key == "VAT_FIELD" },
                    totalToBePaidField = textFields.firstOrNull { it.key == "TOTAL_TO_BE_PAID_FIELD" },
                    payRentTitle = textFields.firstOrNull { it.key == "PAY_RENT_TITLE_FIELD" },
                    selectRentPaymentPeriodDetailField = isChecked,
                    annualAmountField = fields.filterIsInstance<EditTextField>()
                        .firstOrNull { it.key == "ANNUAL_RENT_AMOUNT_FIELD" },
                    dropDownField = dropDownField,
                    remainingTooltipHintField = fields.filterIsInstance<HintField>()
                        .firstOrNull { it.key == "REMAINING_TOOLTIP_HINT_FIELD" }
                )
                // The checkbox key is included too, so the screen redraws it along with the
                // dependent lines.
                changedFieldsKeys.addAll(
                    listOf(
                        "RENT_AMOUNT_FIELD",
                        "DUE_RENT_AMOUNT_FIELD",
                        "VAT_FIELD",
                        "TOTAL_TO_BE_PAID_FIELD",
                        "PAY_RENT_TITLE_FIELD",
                        "ANNUAL_RENT_AMOUNT_FIELD",
                        "PAY_IN_ADVANCE_YEARS_FIELD",
                        "REMAINING_TOOLTIP_HINT_FIELD",
                        "PAY_IN_ADVANCE_REMAINING_PERIOD_FIELD"
                    )
                )
            }

            "PAY_IN_ADVANCE_YEARS_FIELD" -> {
                // Null when there is no checkbox, which leaves the dropdown enabled in the update.
                val selectRentPaymentPeriodDetailField = fields.filterIsInstance<BooleanField>()
                    .firstOrNull { it.key == "PAY_IN_ADVANCE_REMAINING_PERIOD_FIELD" }?.isChecked
                val dropDownField = fields.filterIsInstance<DropdownField>()
                    .firstOrNull { it.key == "PAY_IN_ADVANCE_YEARS_FIELD" }
                // The value is taken from the dropdown after the user changed it, so the totals
                // follow the new year count.
                val sumYears = dropDownField?.value?.toInt() ?: 1
                val textFields = fields.filterIsInstance<TextField>()
                updateRentAmountFields(
                    sumYears = sumYears,
                    rentAmountField = textFields.firstOrNull { it.key == "RENT_AMOUNT_FIELD" },
                    dueRentAmountField = textFields.firstOrNull { it.key == "DUE_RENT_AMOUNT_FIELD" },
                    vatField = textFields.firstOrNull { it.key == "VAT_FIELD" },
                    totalToBePaidField = textFields.firstOrNull { it.key == "TOTAL_TO_BE_PAID_FIELD" },
                    payRentTitle = textFields.firstOrNull { it.key == "PAY_RENT_TITLE_FIELD" },
                    selectRentPaymentPeriodDetailField = selectRentPaymentPeriodDetailField,
                    annualAmountField = fields.filterIsInstance<EditTextField>()
                        .firstOrNull { it.key == "ANNUAL_RENT_AMOUNT_FIELD" },
                    dropDownField = dropDownField,
                    remainingTooltipHintField = fields.filterIsInstance<HintField>()
                        .firstOrNull { it.key == "REMAINING_TOOLTIP_HINT_FIELD" }
                )
                // The same refresh list as for the checkbox, minus the checkbox itself, which this
                // change does not touch.
                changedFieldsKeys.addAll(
                    listOf(
                        "RENT_AMOUNT_FIELD",
                        "DUE_RENT_AMOUNT_FIELD",
                        "VAT_FIELD",
                        "TOTAL_TO_BE_PAID_FIELD",
                        "PAY_RENT_TITLE_FIELD",
                        "ANNUAL_RENT_AMOUNT_FIELD",
                        "PAY_IN_ADVANCE_YEARS_FIELD",
                        "REMAINING_TOOLTIP_HINT_FIELD"
                    )
                )
            }
        }
        return changedFieldsKeys
    }

    /**
     * Formats the amount with the currency after it. It does nothing when the field is null, so
     * callers can pass lookups that may fail.
     */
    fun updateField(field: TextField?, value: Double) {
        field?.value = resourcesLoader.appendCurrency(value.formatCurrency())
    }

    /**
     * Computes the rent totals and writes them into the given fields. Three modes are picked from
     * the breakdown: no remaining period (plain yearly figures), one year or more (checkbox mode),
     * and positive but under a year (due-only figures). Any field argument may be null and is then
     * skipped.
     */
    private fun updateRentAmountFields(
        sumYears: Int,
        rentAmountField: TextField?,
        dueRentAmountField: TextField?,
        vatField: TextField?,
        totalToBePaidField: TextField?,
        payRentTitle: TextField? = null,
        selectRentPaymentPeriodDetailField: Boolean? = null,
        annualAmountField: EditTextField? = null,
        dropDownField: DropdownField? = null,
        remainingTooltipHintField: HintField? = null
    ) {
        // Delayed rent from both periods is added to every total. A missing part counts as 0.0.
        val totalDueRent =
            (getLocalApplicationRentDetails()?.delayedRentBefore2019?.totalAmount ?: 0.0) + (getLocalApplicationRentDetails()?.delayedRentAfter2019?.totalAmount
                ?: 0.0)

        val currentRentAmount = (getLocalApplicationRentDetails()?.annualRentAmount ?: 0.0)
        val priceAfterRent = sumYears * currentRentAmount
        val vatValue = priceAfterRent * (5.0 / 100) // 5% VAT
        val rentWithVat = priceAfterRent + vatValue
        // Example: 2 years at 50,000 gives 100,000 rent, 5,000 VAT and 105,000 with VAT. With
        // delayed rent of 1,000 and 2,000, the total to pay is 108,000.
        val totalToBePaidValue = priceAfterRent + vatValue + totalDueRent

        // The title shows the annual rent. The rent line shows rent plus VAT, and the due line
        // shows rent without VAT.
        payRentTitle?.value = resourcesLoader.appendCurrency(currentRentAmount.formatCurrency())
        rentAmountField?.value = resourcesLoader.appendCurrency(rentWithVat.formatCurrency())
        updateField(dueRentAmountField, priceAfterRent)
        // The due line's title is the paid range from payInAdvanceStartDate to that date plus
        // sumYears years. When there is no start date, both ends are empty strings.
        dueRentAmountField?.title = getDueDateHint(
            getLocalApplicationRentDetails()?.payInAdvanceStartDate,
            getLocalApplicationRentDetails()?.payInAdvanceStartDate?.let { sumYears.plusYears(it) }
        )
        updateField(vatField, vatValue)
        updateField(totalToBePaidField, totalToBePaidValue)
        // Each call first makes these fields visible and the dropdown enabled. Only the
        // under-a-year branch below hides or disables them again.
        rentAmountField?.isHidden = false
        annualAmountField?.isHidden = false
        dropDownField?.isHidden = false
        dropDownField?.isEnabled = true

        // One-year-or-more mode: the title line is hidden and the rent line takes the
        // period-selection title. The dropdown locks only when the checkbox is explicitly checked,
        // because onFieldValueChanged has already set it to the maximum years.
        if (getShouldShowPaymentRemainingPeriodToolTip() && isPaymentPeriodMoreThanOneYear()) {
            payRentTitle?.isHidden = true
            rentAmountField?.isHidden = false
            rentAmountField?.title =
                resourcesLoader.getStringOrDefault(R.string.field_select_rent_payment_period)
            dropDownField?.isEnabled = selectRentPaymentPeriodDetailField != true

            // The tooltip is refreshed with the rent including VAT, sumYears as the years, and
            // zero months and days.
            if (getShouldShowPaymentRemainingPeriodToolTip()) resourcesLoader.getString(
                R.string.rentPaymentToolTipFirstItem,
                rentWithVat.formatCurrency(),
                sumYears,
                0,
                0
            )?.let {
                remainingTooltipHintField?.title = it
            }
        } else if (getShouldShowPaymentRemainingPeriodToolTip() && !isPaymentPeriodMoreThanOneYear()) {
            val dueRentAfter2019 = getLocalApplicationRentDetails()?.due?.amount ?: 0.0
            val dueVatAfter2019 = getLocalApplicationRentDetails()?.due?.vatCharges ?: 0.0
            val dueAfter2019 = getLocalApplicationRentDetails()?.due?.totalAmount ?: 0.0
            payRentTitle?.value = resourcesLoader.appendCurrency(dueAfter2019.formatCurrency())
            rentAmountField?.isHidden = true
            annualAmountField?.isHidden = true
            dropDownField?.isHidden = true
            dropDownField?.isEnabled = false
            updateField(dueRentAmountField, dueRentAfter2019)
            dueRentAmountField?.title = getDueDateHint(
                getLocalApplicationRentDetails()?.due?.startDate,
                getLocalApplicationRentDetails()?.due?.endDate
            )

            updateField(vatField, dueVatAfter2019)
            // Example: due total 10,500 and delayed rent 1,000 give a total to pay of 11,500.
            updateField(totalToBePaidField, dueAfter2019 + totalDueRent)
            val paymentYears =
                paymentBreakDown?.rentPaymentFee?.paymentYears
            val paymentMonths =
                paymentBreakDown?.rentPaymentFee?.paymentMonths
            val paymentDays =
                paymentBreakDown?.rentPaymentFee?.paymentDays


            // In this mode the tooltip keeps the real remaining years, months and days from the
            // breakdown, with 0 for any missing count.
            if (getShouldShowPaymentRemainingPeriodToolTip()) resourcesLoader.getString(
                R.string.rentPaymentToolTipFirstItem,
                dueAfter2019.formatCurrency(),
                paymentYears ?: 0,
                paymentMonths ?: 0,
                paymentDays ?: 0
            )?.let { remainingTooltipHintField?.title = it }
        }
    }


    /**
     * True at exactly one year too, not only above it. Example: 1 year, 0 months, 0 days gives
     * 1.0, which is true. 0 years, 6 months, 200 days gives 0.5 + 0.548 = 1.048, which is true. 0
     * years and 11 months gives 0.917, which is false. With no breakdown the result is false.
     */
    private fun isPaymentPeriodMoreThanOneYear(): Boolean {
        val rentPaymentFee = (paymentBreakDown ?: return false).rentPaymentFee
        // Months are only counted together with the years
        val totalYearsToPay =
            (rentPaymentFee.paymentYears?.let { it + (rentPaymentFee.paymentMonths?.div(12.0) ?: 0.0) }
                ?: 0.0) + (rentPaymentFee.paymentDays?.div(365.0) ?: 0.0)
        return totalYearsToPay >= 1.0
    }

    /**
     * True when any remaining count is positive. Missing counts are 0, and with no breakdown the
     * result is false. Together with isPaymentPeriodMoreThanOneYear this selects the display and
     * submission mode.
     */
    private fun getShouldShowPaymentRemainingPeriodToolTip(): Boolean {
        val rentPaymentFee = (paymentBreakDown ?: return false).rentPaymentFee
        return (rentPaymentFee.paymentYears ?: 0) > 0 || (rentPaymentFee.paymentMonths ?: 0) > 0 || (rentPaymentFee.paymentDays ?: 0) > 0
    }

    override val showContractPreview get() = false

    /**
     * Fills the accumulated-paid string with the two formatted dates, using an empty string for a
     * missing date. If getString yields null, an empty string is returned.
     */
    private fun getDueDateHint(startDate: Date?, endDate: Date?): String =
        resourcesLoader.getString(
            R.string.field_accumulated_paid,
            startDate?.let { SDF.format(it) } ?: "",
            endDate?.let { SDF.format(it) } ?: ""
        ) ?: ""

    /**
     * Plain holder that pairs a rent amount with its VAT amount.
     */
    data class RentAndVat(
        val rent: Double,
        val vat: Double,
    )

    /**
     * Display-ready contract values: dates are already formatted strings and amounts stay Double
     * for currency formatting.
     */
    data class LocalContractDetails(
        val contractType: String,
        val contractNumber: String,
        val contractRegistrationDate: String,
        val contractStartDate: String,
        val contractEndDate: String,
        val contractAnnualRentAmount: Double,
        val totalContractAmount: Double,
        val paidUntil: String,
        val contractStatus: String,
    )

    /**
     * A flattened view that merges application details with the payment breakdown, so the builders
     * read one object instead of two nullable sources.
     */
    data class LocalRentDetails(
        val annualRentAmount: Double?, //annual rent amount
        val vat: Double?,
        val payInAdvance: Int?,
        val delayedRentBefore2019: DariFee? = null,
        val delayedRentAfter2019: DariFee? = null,
        val due: DariFee? = null,
        val maxYearsPayInAdvance: Int? = null,
        val payInAdvanceStartDate: Date? = null,
        val green: Boolean = false,
        val payInAdvanceRent: Double?,
    )

    /**
     * Null when the application or its contract details are missing. Missing dates become empty
     * strings and missing amounts become 0.0. The status is always the localized "active" string.
     */
    private fun getLocalContractDetails() =
        applicationDetails?.contractDetails?.let {
            LocalContractDetails(
                contractType = it.contractType.orEmpty(),
                contractNumber = "",
                contractRegistrationDate = it.contractRegistrationDate?.let { date -> SDF.format(date) }.orEmpty(),
                contractStartDate = it.contractStartDate?.let { date -> SDF.format(date) }.orEmpty(),
                contractEndDate = it.contractEndDate?.let { date -> SDF.format(date) }.orEmpty(),
                contractAnnualRentAmount = it.annualRentAmount ?: 0.0,
                totalContractAmount = it.totalContractAmount ?: 0.0,
                paidUntil = it.paidUntil?.let { date -> SDF.format(date) }.orEmpty(),
                contractStatus = resourcesLoader.getStringOrDefault(R.string.active)
            )
        }


    /**
     * Rebuilt on every call with no caching, so it always reflects the current applicationDetails
     * and paymentBreakDown. Annual rent prefers the breakdown's annualAmount. The pay-in-advance
     * start prefers lateFeeAfter2019EndDate, then the contract's paidUntil. green defaults to
     * false.
     */
    private fun getLocalApplicationRentDetails(): LocalRentDetails? {
        return applicationDetails?.run {
            LocalRentDetails(
                annualRentAmount = paymentBreakDown?.rentPaymentFee?.annualAmount
                    ?: annualRentAmount,
                vat = payInAdvanceRentVat,
                payInAdvance = payInAdvanceYears,
                delayedRentBefore2019 = paymentBreakDown?.rentPaymentFee?.before2019,
                delayedRentAfter2019 = paymentBreakDown?.rentPaymentFee?.after2019,
                due = paymentBreakDown?.rentPaymentFee?.due,
                maxYearsPayInAdvance = maxPayInAdvanceYears,
                payInAdvanceStartDate = lateFeeAfter2019EndDate ?: contractDetails?.paidUntil,
                green = this.green ?: false,
                payInAdvanceRent = payInAdvanceRent
            )
        }
    }

    /**
     * Returns nothing unless the before-2019 entry exists with a total above zero, where a null
     * total counts as zero. Otherwise it returns a bold total, a line with the accumulated date
     * range and amount, a VAT line and a divider. The title has "2019" inserted through
     * String.format.
     */
    private fun getDelayedRentBefore2019(groupKey: String): List<ApplicationField> {
        val dateFormat = SDF
        val delayedRentBefore2019 = getLocalApplicationRentDetails()?.delayedRentBefore2019
            ?.takeIf { (it.totalAmount ?: 0.0) > 0.0 }
            ?: return emptyList()
        return listOf(
            TextField(
                key = "DELAYED_BEFORE_2019_FIELD",
                title = resourcesLoader.getStringOrDefault(R.string.field_pre_2019_rent).format("2019"),
                value = delayedRentBefore2019.totalAmount?.formatCurrency()
                    ?.let(resourcesLoader::appendCurrency),
                groupKey = groupKey,
                titleStyle = ViewStyle(
                    textStyle = TextStyle.BOLD
                ),
                valueStyle = ViewStyle(
                    textStyle = TextStyle.BOLD
                ),
                orientation = ViewOrientation.HORIZONTAL
            ),
            TextField(
                key = "DELAYED_BEFORE_2019_ACCUMULATED_FIELD",
                title = resourcesLoader.getString(
                    R.string.field_accumulated_paid,
                    delayedRentBefore2019.startDate?.let { dateFormat.format(it) } ?: "",
                    delayedRentBefore2019.endDate?.let { dateFormat.format(it) } ?: ""
                ) ?: "",
                value = delayedRentBefore2019.amount?.formatCurrency()
                    ?.let(resourcesLoader::appendCurrency),
                groupKey = groupKey,
                orientation = ViewOrientation.HORIZONTAL
            ),
            TextField(
                key = "DELAYED_BEFORE_2019_VAT_FIELD",
                title = resourcesLoader.getStringOrDefault(R.string.paymentVATItem),
                value = delayedRentBefore2019.vatCharges?.formatCurrency()
                    ?.let(resourcesLoader::appendCurrency),
                groupKey = groupKey,
                orientation = ViewOrientation.HORIZONTAL
            ),
            LineDividerField(groupKey, 0, R.dimen._8dp)
        )
    }

    /**
     * Built the same way as the before-2019 block for the after-2019 entry, except that the title
     * string is used as it is. A null amount leaves the value null rather than showing zero.
     */
    private fun getDelayedRentAfter2019(groupKey: String): List<ApplicationField> {
        val dariFee = getLocalApplicationRentDetails()?.delayedRentAfter2019
            ?.takeIf { (it.totalAmount ?: 0.0) > 0.0 }
            ?: return emptyList()

        val dateFormat = SDF
        return listOf(
            TextField(
                key = "DELAYED_AFTER_2019_FIELD",
                title = resourcesLoader.getStringOrDefault(R.string.delayed_rent_after_2019),
                value = dariFee.totalAmount?.formatCurrency()
                    ?.let(resourcesLoader::appendCurrency),
                groupKey = groupKey,
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(
                    textStyle = TextStyle.BOLD
                ),
                valueStyle = ViewStyle(
                    textStyle = TextStyle.BOLD
                )
            ),
            TextField(
                key = "DELAYED_AFTER_2019_ACCUMULATED_FIELD",
                title = resourcesLoader.getString(
                    R.string.field_accumulated_paid,
                    dariFee.startDate?.let { dateFormat.format(it) } ?: "",
                    dariFee.endDate?.let { dateFormat.format(it) } ?: ""
                ) ?: "",
                value = dariFee.amount?.formatCurrency()?.let(resourcesLoader::appendCurrency),
                groupKey = groupKey,
                orientation = ViewOrientation.HORIZONTAL
            ),
            TextField(
                key = "DELAYED_AFTER_2019_VAT_FIELD",
                title = resourcesLoader.getStringOrDefault(R.string.paymentVATItem),
                value = dariFee.vatCharges?.formatCurrency()?.let(resourcesLoader::appendCurrency),
                groupKey = groupKey,
                orientation = ViewOrientation.HORIZONTAL
            ),
            LineDividerField(groupKey, 0, R.dimen._8dp)
        )
    }

    /**
     * No work is done before checkout, which matches willDoActionBeforeCheckout returning false.
     */
    override fun doActionBeforeCheckout() = Unit


    /**
     * For the payment step, reports the application id and the chosen years. A missing or
     * unparsable year count becomes 0 here, unlike the display default of 1. Other steps report
     * null.
     */
    override fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): Any? {
        return when (Step.getStep(stepKey)) {
            Step.PAYMENT_DETAILS -> {
                val numberOfYears =
                    getSingle<String>("PAY_IN_ADVANCE_YEARS_FIELD", fieldsInput)?.toIntOrNull() ?: 0
                RentPaymentDetailsRequest(
                    applicationId = repo.applicationId,
                    payInAdvanceYears = numberOfYears
                )
            }

            else -> null
        }
    }

    /**
     * The pay-in-advance flag depends on the mode. In one-year-or-more mode it is true only when
     * the checkbox was checked. In under-a-year mode it is always true. With no remaining period
     * it is false. Steps other than payment details return success without calling the repo.
     */
    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Any>> {
        return when (Step.getStep(stepKey)) {
            Step.PAYMENT_DETAILS -> {
                val payInAdvance =
                    if (getShouldShowPaymentRemainingPeriodToolTip() && isPaymentPeriodMoreThanOneYear())
                        get<Boolean>("PAY_IN_ADVANCE_REMAINING_PERIOD_FIELD", userInput) == true
                    else (getShouldShowPaymentRemainingPeriodToolTip() && !isPaymentPeriodMoreThanOneYear())
                // The year count is read from the submitted field values, not from usersInput, and
                // falls back to 0.
                val numberOfYears =
                    getSingle<String>("PAY_IN_ADVANCE_YEARS_FIELD", fieldsInput)?.toIntOrNull() ?: 0
                return repo.submitRentDetails(numberOfYears, payInAdvance) as LiveData<Result<Any>>
            }

            else -> {
                LiveDataResultSuccess as LiveData<Result<Any>>
            }
        }
    }

    /**
     * The summary has five lines: property address with its type name as hint, the first owner,
     * the municipality, the first tenant and the contract total. Each falls back to blank or null
     * when its data is missing. The keys and group keys are empty strings.
     */
    override fun getSuccessStepData(
        steps: List<ApplicationField>,
    ): ApplicationSuccessData {
        val isArabic = resourcesLoader.isAr
        val muncipalityEn = property?.muncipalityEn?.let { "$it ${resourcesLoader.getStringOrDefault(R.string.muncipality)}" }
        val muncipalityAr = property?.muncipalityAr?.let { "${resourcesLoader.getStringOrDefault(R.string.opDetailDollarMunicipality)} $it" }
        return ApplicationSuccessData(
            title = resourcesLoader.getStringOrDefault(R.string.paymentsubmitted),
            description = resourcesLoader.getStringOrDefault(R.string.paymentSubmittedDescription),
            summeryFields = listOf(
                SuccessTextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.property),
                    value = property?.let { it.getAddress(isArabic) },
                    groupKey = "",
                    hint = property?.let { resourcesLoader.getPropertyTypeName(it) }
                ),
                SuccessTextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.contract_owner),
                    value = owners?.firstOrNull()?.let { it.ownerNameAr.ifArabic(isArabic).then(it.ownerNameEn) } ?: "",
                    groupKey = ""
                ),
                SuccessTextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.memberOf),
                    value = muncipalityAr.ifArabic(isArabic)
                        .then(muncipalityEn),
                    groupKey = ""
                ),
                SuccessTextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.contract_tenant),
                    value = tenants?.firstOrNull()?.let { it.ownerNameAr.ifArabic(isArabic).then(it.ownerNameEn) } ?: "",
                    groupKey = ""
                ),
                SuccessTextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.totalContractAmount),
                    value = getLocalContractDetails()?.let {
                        resourcesLoader.appendCurrency(it.totalContractAmount.formatCurrency())
                    } ?: "",
                    groupKey = ""
                ),
            ),
            green = getLocalApplicationRentDetails()?.green ?: false
        )
    }

    override val willDoActionBeforeCheckout get() = false

    /**
     * Does nothing. The loaded state stays in this controller's fields until the controller itself
     * is dropped.
     */
    override fun onCleared() = Unit

    override val isShowSuccessOnly get() = false

}
