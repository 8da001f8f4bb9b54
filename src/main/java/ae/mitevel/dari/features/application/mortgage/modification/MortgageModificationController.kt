/*
 * Runs the mortgage modification application. It loads the init data, and loads the application's
 * details together with the mortgage-type, valuation-company, bank-signatory and valuator
 * look-ups. It builds each step's fields from scratch by step key, recalculates the fees while the
 * new terms are typed, saves those terms on the contract and mortgage details steps, and deletes
 * units removed from the units field. Every member it does not override is forwarded to
 * DefaultApplicationController, and calls that object makes internally do not reach the overrides
 * here. The look-up lists and applicationDetails are mutable fields that the field builders read.
 * Until they are assigned, the dropdowns have no options and the review shows no current mortgage.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.core.utils.toPropertyEntity
import ae.mitevel.dari.features.application.mortgage.release.MortgageReleaseController
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.local.entity.application.CurrencyEditField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EmptyViewField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Panels
import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import androidx.lifecycle.MediatorLiveData
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.lookup.MortgageType
import ae.mitevel.dari.core.local.entity.lookup.ValuationCompany
import ae.mitevel.dari.core.local.entity.lookup.Valuator
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.lookups.BankSignatoryLookup
import ae.mitevel.dari.core.remote.response.mortgage.MortgageModificationApplicationDetails
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.FlowStep
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationPaymentBreakdown
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch

/**
 * The mortgage modification flow's controller, as its helpers beside it use it: the state they read
 * and write, the details and look-ups fetch they chain, the init and checkout steps, and the step
 * hooks that call the helpers (fees, saving the new terms, removing a unit, the documents' order).
 * Everything else is the default controller's.
 */
@Suppress("UNCHECKED_CAST")
class MortgageModificationController(
    override val applicationType: ApplicationType,
    val contractId: Long?,
    val openFromReview: Boolean,
    repository: MortgageModificationRepo,
    val applicationPropertyRepo: ApplicationPropertyRepo,
    val userUseCases: UserUseCases,
    private val lookUpsRepo: LookUpsRepo,
    val resourcesLoader: ResourcesLoader,
    val applicationStep: ApplicationStep?,
) : ApplicationController by DefaultApplicationController {

    /**
     * The repository passed to the constructor, kept as a public property because the parameter
     * itself is not one.
     */
    val mortgageRepo: MortgageModificationRepo = repository
    /**
     * Reads applicationType on each access, so it is always the same value under a shorter name.
     */
    val appType: ApplicationType get() = applicationType

    /**
     * Stays false until the init step sets it, so anything that reads it before loadInitData has
     * run sees a non-bank user.
     */
    var userIsBank = false
    /**
     * Stays null until the details arrive. While it is null, the review shows no property and
     * leaves every current mortgage value null.
     */
    var applicationDetails: MortgageModificationApplicationDetails? = null
    var paymentBreakDownResponse: MortgageModificationPaymentBreakdown? = null
    var selectedTradeLicenseNumber: String? = null
    var mortgageOfTypeExists = false
    /**
     * The four look-up lists start as null. getContractDetailsFields and getMortgageDetailsFields
     * turn a null list into a dropdown with no options, and the review then finds no mortgage type
     * name.
     */
    var mortgageTypes: List<MortgageType>? = null
    var valuationCompanies: List<ValuationCompany>? = null
    var bankSignatories: List<BankSignatoryLookup>? = null
    var valuators: List<Valuator>? = null

    /** The fee calculation running for the latest inputs. */
    private var feeJob: Job? = null

    /** The application's units that are not deleted. */
    val properties = ArrayList<ApplicationProperty>()

    /** Sort rank of the upload keys: the order of the documents the user uploads. */
    val docSortMap: Map<String, Int> = MortgageModificationConstants.DOCUMENTS.values().associate { it.key to it.ordinal }

    /** Sets the bank flag, then creates the application from the contract or loads the saved one. */
    override fun loadInitData(
        requestId: Long?,
        event: MutableLiveData<CreateApplicationEvent>,
        stepKey: String?,
    ): LiveData<Result<Any>> = flowOF { InitUserDataStep(this)() }.asLiveData()
        .switchMapOnSuccess { InitDataLoader(this, requestId, stepKey.orEmpty())(it) as LiveData<Result<Any>> }

    /** The details together with the look-ups (each kept here), then the units of a multi-unit mortgage. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun fetchApplicationDetails(applicationId: Long): LiveData<Result<Any?>> {
        // flowOF turns the one details request into a flow, so it can be combined with the
        // look-ups below.
        val details = flowOF { ApplicationDetailsRequest(this, applicationId)() }
        // Each combine step adds one more look-up to the previous result, ending with the
        // valuators. combine first emits only after every source has emitted once, and then emits
        // again whenever any source emits. The bank signatories are the only look-up that takes
        // the application id.
        val lookups = lookUpsRepo.getMortgageTypes(appType)
            .combine(lookUpsRepo.getValuationCompanies(appType)) { types, companies -> LookupsWithTypesStep(this)(types, companies) }
            .combine(lookUpsRepo.getBankSignatories(applicationId, appType)) { lookups, signatories ->
                LookupsWithBankSignatoriesStep(this)(lookups, signatories)
            }
            .combine(lookUpsRepo.getValuators(appType)) { lookups, valuators -> LookupsWithValuatorsStep(this)(lookups, valuators) }
        // Each details and look-ups pair goes to the mapper. flatMapConcat runs one mapper flow at
        // a time to its end, so a later look-up emission waits behind the current unit fetch
        // instead of cancelling it.
        return details.combine(lookups) { result, lookupsResult -> FetchApplicationDetailsCombiner()(result, lookupsResult) }
            .flatMapConcat { ApplicationDetailsFlowMapper(this, applicationId)(it as Result<Pair<MortgageModificationApplicationDetails, Any?>>) }
            .asLiveData()
    }

    /** The units of the application (a multi-unit mortgage). */
    suspend fun applicationDetailsRequest(applicationId: Long): Result<List<ApplicationProperty>> =
        ApplicationUnitsRequest(this, applicationId)()

    /** Keeps the units that are not deleted. */
    fun mapApplicationDetails(result: Result<List<ApplicationProperty>>): Result<Any?> {
        // Only a success replaces the list. Loading or an error leaves the previous units in
        // place.
        if (result is Result.Success) {
            // The list is cleared first so that a repeated fetch does not add the same units a
            // second time.
            properties.clear()
            properties.addAll(result.data.filter { it.isDeleted == false })
        }
        // The result is returned as it came in, so the caller sees the same success, loading or
        // error.
        return result
    }

    /** The checkout of the step opened, then the details read again (CheckoutApplicationLiveData). */
    override fun checkoutApplication(
        usersInput: Map<String, Any?>,
    ): LiveData<Result<Service>> =
        flowOF { CheckoutApplicationRequest(this)() }.asLiveData()
            .switchMapOnSuccess { CheckoutApplicationLiveData(this)(it) } as LiveData<Result<Service>>

    /** The success screen's title and description (it shows the application number itself). */
    override fun getSuccessStepData(steps: List<ApplicationField>): ApplicationSuccessData = ApplicationSuccessData(
        title = resourcesLoader.getStringOrDefault(R.string.successTitle),
        description = resourcesLoader.getStringOrDefault(R.string.successMessage),
    )

    /** A change of the amount, the end date or the mortgage type calculates the fees into the fee panel. */
    override fun onFieldValueChanged(
        field: ApplicationField,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        usersInput: Map<String, Any?>,
        fieldStepKey: String?,
    ): List<String> {
        // Only the amount, the end date and the mortgage type start a calculation. A change to any
        // other field returns without touching feeJob.
        if (field.key in feeInputKeys) {
            // The amount arrives as text: 1500000 parses to 1500000.0, while 1,500,000 gives null,
            // and then no calculation starts.
            val amount = (usersInput[Fields.MORTGAGE_AMOUNT_FIELD.key] as? String)?.toDoubleOrNull()
            val endDate = usersInput[Fields.CONTRACT_END_DATE_FIELD.key] as? Date
            // The option key is the type's id as text, as getContractDetailsFields builds it, so
            // it parses back to the same Long.
            val mortgageTypeId = (usersInput[Fields.MORTGAGE_TYPE_FIELD.key] as? String)?.toLongOrNull()
            // The previous calculation is cancelled before the inputs are checked. If an input has
            // just been cleared or cannot be parsed, the calculation still running for the old
            // values stops and no new one replaces it.
            feeJob?.cancel()
            // Runs only when all three inputs parse. The job is kept so that the next change can
            // cancel it.
            if (amount != null && endDate != null && mortgageTypeId != null) feeJob = viewModelScope.launch {
                // The handler receives the fields of all groups, flattened. On the contract
                // details step this includes the fee rows that getContractDetailsFields builds.
                PaymentBreakdownResultHandler(this@MortgageModificationController, fieldsGrouped.values.flatten())
                    .handle(calculateFees(amount, endDate, mortgageTypeId, false))
            }
        }
        // Every field change returns an empty list, including changes to the fee inputs.
        return emptyList()
    }

    /** The contract (or the bank's mortgage) details step saves the new terms; the other steps save nothing. */
    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Any>> = when (stepKey) {
        // Both steps read the same six inputs, and any input missing from userInput is passed as
        // null. changeTerms is always false here. The unchecked cast to Result<Any> is allowed by
        // the class-level suppression.
        FlowStep.CONTRACT_DETAILS.key, FlowStep.MORTGAGE_DETAILS.key -> flowOF {
            submitMortgageDetails(
                amount = (userInput[Fields.MORTGAGE_AMOUNT_FIELD.key] as? String)?.toDoubleOrNull(),
                endDate = userInput[Fields.CONTRACT_END_DATE_FIELD.key] as? Date,
                mortgageTypeId = (userInput[Fields.MORTGAGE_TYPE_FIELD.key] as? String)?.toLongOrNull(),
                bankSignatoryId = (userInput[Fields.BANK_SIGNATORY_FIELD.key] as? String)?.toLongOrNull(),
                valuatorProfessionId = (userInput[Fields.VALUATOR_FIELD.key] as? String)?.toLongOrNull(),
                changeTerms = false,
                startDate = userInput[Fields.CONTRACT_START_DATE_FIELD.key] as? Date,
            ) as Result<Any>
        }.asLiveData()

        else -> DefaultApplicationController.submitApplicationStepForm(stepKey, fieldsInput, userInput, validationMap)
    }

    /** A unit removed from the units field is deleted from the application. */
    override fun onRemoveFromInputFieldById(
        field: ApplicationField,
        id: Any?,
        stepKey: String,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
        setUserInputValue: Boolean,
        onRemoveSuccess: () -> Unit,
    ) {
        // Only AddUnitsField is handled. For any other field nothing happens, and onRemoveSuccess
        // is not called.
        when (field) {
            is AddUnitsField -> {
                // The id is read through its text form: a Long 42 or the string 42 gives 42L. A
                // null or any non-number returns without a request.
                val plotId = id?.toString()?.toLongOrNull() ?: return
                // Only the plot id, the field, state and onRemoveSuccess are passed on; mediator
                // and setUserInputValue are not used.
                viewModelScope.launch { removeUnitFromInputField(plotId, field, state, onRemoveSuccess) }
            }
        }
    }

    /**
     * The steps' fields, built here as the sibling mortgage controllers build theirs: the new terms and
     * the fee panel the fee result handler fills (CONTRACT_DETAILS); an upload slot for each of the
     * documents beside the documents uploaded, in docSortMap order (UPLOAD_DOCUMENTS); the bank's start
     * date, signatory and valuator (MORTGAGE_DETAILS); the review (getReviewFields).
     */
    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> = when (stepKey) {
        // The contract and bank steps build their groups and fields from scratch and ignore the
        // incoming ones.
        FlowStep.CONTRACT_DETAILS.key -> getContractDetailsFields()

        // The signatory and valuator options come from the look-up lists, so they are empty if
        // those lists have not been assigned yet.
        FlowStep.MORTGAGE_DETAILS.key -> getMortgageDetailsFields()

        // Creates one upload slot per DOCUMENTS value. documentTitles.getValue throws if a value
        // has no title, so a new document needs an entry in both places. The uploaded documents
        // kept are the ones whose key is in docSortMap. onEach changes the groupKey of those same
        // field objects, not of copies.
        FlowStep.UPLOAD_DOCUMENTS.key -> listOf(
            ApplicationFieldGroup(
                Panels.UPLOADED_DOCUMENTS.key,
                resourcesLoader.getStringOrDefault(R.string.documents_uploaded_title, "")
            )
        ) to mapOf(
            Panels.UPLOADED_DOCUMENTS.key to (MortgageModificationConstants.DOCUMENTS.values().map { document ->
                DocumentUploadField(
                    key = document.key,
                    title = resourcesLoader.getStringOrDefault(documentTitles.getValue(document), ""),
                    groupKey = Panels.UPLOADED_DOCUMENTS.key,
                )
            } + fieldsGrouped.values.flatten().filterIsInstance<UploadedDocumentField>()
                .filter { it.key in docSortMap }
                .onEach { it.groupKey = Panels.UPLOADED_DOCUMENTS.key })
                // stable: each uploaded document stays after the slot of its key
                .sortedWith(ApplicationFieldSortComparator(this))
        )

        // The review is rebuilt from applicationDetails and the current inputs, not from the
        // incoming groups. Any other step passes through unchanged.
        FlowStep.REVIEW.key -> getReviewFields(fieldsGrouped, usersInput)

        else -> groups to fieldsGrouped
    }

    /**
     * The review: the unit and the mortgage as it stands (the application's details), the new terms as entered on
     * the contract details step (as the bank flow's review shows its details), and the documents uploaded.
     */
    private fun getReviewFields(
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // Read once so that every name in the review uses the same language.
        val isAr = resourcesLoader.isAr()
        val current = applicationDetails?.mortgageDetails
        // Builds the same four rows, with the same keys, for either mortgage panel. The amount is
        // formatted and given the currency, the end date goes through
        // MortgageReleaseController.sdf, and the type name is looked up in mortgageTypes by id,
        // giving null when the id is not found.
        fun terms(panel: String, contractNumber: String?, amount: Double?, endDate: Date?, typeId: Long?) = listOf(
            TextField(key = Fields.CONTRACT_NUMBER_FIELD.key, title = resourcesLoader.getStringOrDefault(R.string.contract_number),
                value = contractNumber, groupKey = panel),
            TextField(key = Fields.MORTGAGE_AMOUNT_FIELD.key, title = resourcesLoader.getStringOrDefault(R.string.mortgage_amount),
                value = amount?.let { resourcesLoader.appendCurrency(it.formatCurrency()) }, groupKey = panel),
            TextField(key = Fields.CONTRACT_END_DATE_FIELD.key, title = resourcesLoader.getStringOrDefault(R.string.mortgage_end_date),
                value = endDate?.let { MortgageReleaseController.sdf.format(it) }, groupKey = panel),
            TextField(key = Fields.MORTGAGE_TYPE_FIELD.key, title = resourcesLoader.getStringOrDefault(R.string.mortgage_type),
                value = mortgageTypes?.find { it.id == typeId }?.let { it.nameAr.ifArabic(isAr).then(it.nameEn) }, groupKey = panel),
        )
        // Four panels in display order. The modified panel has no contract number, and its amount,
        // date and type are parsed from the inputs the same way onFieldValueChanged parses them.
        // Uploaded documents are sorted here with UploadedDocumentFieldSortComparator, and on the
        // upload step with ApplicationFieldSortComparator.
        return listOf(
            ApplicationFieldGroup(Panels.PROPERTY_DETAILS.key, resourcesLoader.getStringOrDefault(R.string.property_details)),
            ApplicationFieldGroup(Panels.OLD_MORTGAGE_DETAILS.key, resourcesLoader.getStringOrDefault(R.string.current_mortgage)),
            ApplicationFieldGroup(Panels.MODIFIED_MORTGAGE_DETAILS.key, resourcesLoader.getStringOrDefault(R.string.mortgage_details_panel_title)),
            ApplicationFieldGroup(Panels.UPLOADED_DOCUMENTS.key, resourcesLoader.getStringOrDefault(R.string.documents_uploaded_title)),
        ) to mapOf(
            Panels.PROPERTY_DETAILS.key to MortgageReleaseController.getPropertyDetailsFields(
                listOfNotNull(applicationDetails?.property?.toPropertyEntity()), false),
            Panels.OLD_MORTGAGE_DETAILS.key to terms(Panels.OLD_MORTGAGE_DETAILS.key, current?.contractNumber, current?.amount,
                current?.endDate, current?.mortgageTypeId),
            Panels.MODIFIED_MORTGAGE_DETAILS.key to terms(Panels.MODIFIED_MORTGAGE_DETAILS.key, null,
                (usersInput[Fields.MORTGAGE_AMOUNT_FIELD.key] as? String)?.toDoubleOrNull(), usersInput[Fields.CONTRACT_END_DATE_FIELD.key] as? Date,
                (usersInput[Fields.MORTGAGE_TYPE_FIELD.key] as? String)?.toLongOrNull()),
            Panels.UPLOADED_DOCUMENTS.key to fieldsGrouped.values.flatten().filterIsInstance<UploadedDocumentField>()
                .filter { it.key in docSortMap }.onEach { it.groupKey = Panels.UPLOADED_DOCUMENTS.key }
                .sortedWith(UploadedDocumentFieldSortComparator(this)),
        )
    }

    /**
     * The new amount, end date and mortgage type (what submitMortgageDetails and calculateFees take), then
     * the fee panel: the placeholder, valid once fees are calculated; the hint of a mortgage of the type
     * existing; the fee rows, hidden until the fee result handler fills them.
     */
    private fun getContractDetailsFields(): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // The field keys built here are the ones onFieldValueChanged and submitApplicationStepForm
        // read, so renaming one here means changing it there too, or the fee calculation and the
        // save stop finding the value.
        val isAr = resourcesLoader.isAr()
        val termsPanel = Panels.MODIFIED_MORTGAGE_DETAILS.key
        // The fee panel opens with the mandatory placeholder shown and the hint and every fee row
        // hidden. Each row's key is the Fields entry paired with its title in feeTitles, in that
        // list's order.
        val feesPanel = Panels.PAYMENT_BREAK_DOWN.key
        return listOf(
            ApplicationFieldGroup(termsPanel, resourcesLoader.getStringOrDefault(R.string.mortgage_details_panel_title, "")),
            ApplicationFieldGroup(feesPanel, resourcesLoader.getStringOrDefault(R.string.review_charges_sub_panel_title, "")),
        ) to mapOf(
            termsPanel to listOf(
                CurrencyEditField(
                    key = Fields.MORTGAGE_AMOUNT_FIELD.key,
                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_amount),
                    groupKey = termsPanel,
                    isMandatory = true,
                    value = null,
                    hint = null,
                    currency = resourcesLoader.getStringOrDefault(R.string.aed),
                ),
                DateSelectionField(
                    key = Fields.CONTRACT_END_DATE_FIELD.key,
                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_end_date),
                    groupKey = termsPanel,
                    isMandatory = true,
                ),
                DropdownField(
                    key = Fields.MORTGAGE_TYPE_FIELD.key,
                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_type),
                    hint = resourcesLoader.getStringOrDefault(R.string.select),
                    options = mortgageTypes?.map { type ->
                        Option(key = type.id.toString(), value = type.nameAr.ifArabic(isAr).then(type.nameEn))
                    } ?: emptyList(),
                    groupKey = termsPanel,
                    isMandatory = true,
                    value = null,
                ),
            ),
            feesPanel to listOf(
                EmptyViewField(
                    key = Fields.CALCULATE_FEES_EMPTY_VIEW.key,
                    groupKey = feesPanel,
                    isHidden = false,
                    layoutRes = R.layout.component_modification_fees_empty,
                    isMandatory = true,
                ),
                HintField(
                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_type_exists_hint),
                    groupKey = feesPanel,
                    key = Fields.MORTGAGE_TYPE_EXISTS_HINT.key,
                    isHidden = true,
                ),
            ) + feeTitles.map { (field, title) ->
                TextField(
                    key = field.key,
                    title = resourcesLoader.getStringOrDefault(title),
                    value = null,
                    groupKey = feesPanel,
                    orientation = ViewOrientation.HORIZONTAL,
                    isHidden = true,
                )
            },
        )
    }

    /** The bank's inputs (what submitMortgageDetails takes besides the terms): start date, signatory, valuator. */
    private fun getMortgageDetailsFields(): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // Option keys are ids as text. For example, a signatory whose userId is 12 gets the key
        // 12, which submitApplicationStepForm parses back to 12L. Signatories are keyed by userId
        // and valuators by id.
        val isAr = resourcesLoader.isAr()
        val panel = Panels.MORTGAGE_DETAILS.key
        // The start date and the signatory are mandatory; the valuator is not.
        return listOf(
            ApplicationFieldGroup(panel, resourcesLoader.getStringOrDefault(R.string.mortgage_details_panel_title, "")),
        ) to mapOf(
            panel to listOf(
                DateSelectionField(
                    key = Fields.CONTRACT_START_DATE_FIELD.key,
                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_start_date),
                    groupKey = panel,
                    isMandatory = true,
                ),
                DropdownField(
                    key = Fields.BANK_SIGNATORY_FIELD.key,
                    title = resourcesLoader.getStringOrDefault(R.string.bank_signatory),
                    hint = resourcesLoader.getStringOrDefault(R.string.select),
                    options = bankSignatories?.map { signatory ->
                        Option(key = signatory.userId.toString(), value = signatory.nameAr.ifArabic(isAr).then(signatory.nameEn))
                    } ?: emptyList(),
                    groupKey = panel,
                    isMandatory = true,
                    value = null,
                ),
                DropdownField(
                    key = Fields.VALUATOR_FIELD.key,
                    title = resourcesLoader.getStringOrDefault(R.string.valuator),
                    hint = resourcesLoader.getStringOrDefault(R.string.select),
                    options = valuators?.map { valuator ->
                        Option(key = valuator.id.toString(), value = valuator.nameAr.ifArabic(isAr).then(valuator.nameEn))
                    } ?: emptyList(),
                    groupKey = panel,
                    isMandatory = false,
                    value = null,
                ),
            ),
        )
    }

    /**
     * Shared by every instance. feeInputKeys decides which changes start a calculation, and
     * feeTitles fixes both which fee rows exist and their order.
     */
    companion object {
        /** The inputs the fees are calculated from. */
        private val feeInputKeys = listOf(
            Fields.MORTGAGE_AMOUNT_FIELD.key,
            Fields.CONTRACT_END_DATE_FIELD.key,
            Fields.MORTGAGE_TYPE_FIELD.key,
        )

        /** The titles of the documents' upload slots. */
        private val documentTitles = mapOf(
            MortgageModificationConstants.DOCUMENTS.MORTGAGE_CONTRACT to R.string.doc_name_mortgage_contract,
            MortgageModificationConstants.DOCUMENTS.MORTGAGE_CONTRACT_APPENDIX to R.string.appendix,
            MortgageModificationConstants.DOCUMENTS.MORTGAGE_RELEASE_LETTER to R.string.mortgage_release_letter,
            MortgageModificationConstants.DOCUMENTS.OTHERS to R.string.commons_others,
            MortgageModificationConstants.DOCUMENTS.OTHERS_BANK_MAKER to R.string.commons_others,
            MortgageModificationConstants.DOCUMENTS.OTHERS_BANK_MAKER_RELEASE to R.string.commons_others,
        )

        /** The fee rows PaymentBreakdownResultHandler fills, with their titles. */
        private val feeTitles = listOf(
            Fields.MODIFICATION_FEE_TITLE to R.string.modification_fees,
            Fields.MODIFICATION_FEE_HINT to R.string.amount_modification_fee,
            Fields.TERMS_MODIFICATION_FEE to R.string.terms_modification_fee,
            Fields.MORTGAGE_DEGREE_CHANGE_FEE to R.string.degree_of_mortgage_modification,
            Fields.CONTRACT_DURATION_CHANGE_FEE to R.string.contract_duration_change,
            Fields.MORTGAGE_RELEASE_FEE_TITLE to R.string.mortgage_release_fees,
            Fields.MORTGAGE_RELEASE_OTHER_FEE_TITLE to R.string.other_fees,
            Fields.RELEASE_DARI_FEE to R.string.release_dari_fees,
            Fields.MORTGAGE_RELEASE_VAT_FEE_TITLE to R.string.vat,
            Fields.OTHER_FEE_TITLE to R.string.other_fees,
            Fields.MODIFICATION_DARI_FEE to R.string.text_dari_fee,
            Fields.MORTGAGE_MODIFICATION_VAT_FEE_TITLE to R.string.vat,
            Fields.TOTAL_PAYMENT to R.string.total_amount,
        )

        /** Dates go to the server as dd-MM-yyyy. */
        val requestSdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    }
}
