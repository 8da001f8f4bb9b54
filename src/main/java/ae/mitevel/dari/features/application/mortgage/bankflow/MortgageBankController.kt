/*
 * Drives the bank side of a mortgage application form, for whichever ApplicationType it is built
 * with. loadInitData fills the nullable cache fields with the application details and four lookup
 * lists: mortgage types, valuation companies, bank signatories and valuators. filterAndFillFields
 * then reads those caches to build the panels and fields for each Step. onFieldValueChanged edits
 * the fetched fields in place when the amount or the valuation company changes.
 * submitApplicationStepForm, getStepDataAnalytics and getSuccessStepData turn the entered values
 * into a repo MortgageDetails, analytics data or a success summary. Empty caches give empty
 * options and empty panels, so a step built before its data arrives shows less. Every other
 * interface call is forwarded to DefaultApplicationController.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow

import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import kotlinx.coroutines.CoroutineScope
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.convertToWords
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.getLandUse
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.toSuccessTextField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.CurrencyEditField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.SingleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.lookup.MortgageType
import ae.mitevel.dari.core.local.entity.lookup.ValuationCompany
import ae.mitevel.dari.core.local.entity.lookup.Valuator
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.lookups.BankSignatoryLookup
import ae.mitevel.dari.core.remote.response.mortgage.ApplicationDetails
import ae.mitevel.dari.core.remote.response.mortgage.CurrentPropertyMortgage
import ae.mitevel.dari.core.remote.response.mortgage.MortgageApplicationPaymentBreakDown
import ae.mitevel.dari.core.remote.response.mortgage.MortgageBankDetails
import ae.mitevel.dari.core.remote.response.mortgage.MortgageConstants.BankFlow.Field.MORTGAGE_CONTRACT_DOC
import ae.mitevel.dari.core.remote.response.mortgage.MortgageConstants.BankFlow.Field.OTHERS
import ae.mitevel.dari.core.remote.response.mortgage.MortgageConstants.BankFlow.Step
import ae.mitevel.dari.core.remote.response.mortgage.MortgageDetails
import ae.mitevel.dari.core.remote.response.mortgage.MortgageOwners
import ae.mitevel.dari.core.remote.response.mortgage.MortgageShares
import ae.mitevel.dari.core.remote.response.mortgage.isCompany
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.addDays
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.core.utils.getSingle
import ae.mitevel.dari.core.utils.setMidnight
import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

import kotlinx.coroutines.flow.combine

/**
 * Each cache field below is a plain public var with no synchronisation, and the builders read it
 * at the moment they run. The mortgageApplicationType argument selects the variant. When it is
 * NationalHousingLoanMortgage, the success title and the registration notice change, and the
 * mortgage type dropdown is locked to the first lookup entry. Any ApplicationController member
 * that is not overridden here falls through to the DefaultApplicationController object by
 * delegation. The UNCHECKED_CAST suppression covers the generic Result data casts made throughout
 * the class.
 */
@Suppress("UNCHECKED_CAST")
class MortgageBankController(
    val mortgageRepo: MortgageRepo,
    private val propertyRepo: PropertyRepo,
    private val lookupsRepo: LookUpsRepo,
    private val mortgageApplicationType: ApplicationType,
    val resourcesLoader: ResourcesLoader,
) : ApplicationController by DefaultApplicationController {

    /**
     * loadInitData uses this as its guard: while it is non-null, no reload happens. Its propertyId
     * is what the UPLOAD_DOCUMENTS submit uses to fetch the property.
     */
    var applicationDetails: ApplicationDetails? = null
    /**
     * Supplies only the bank name for the MORTGAGE_BANK_NAME review row; when it is null, that row
     * has a null value.
     */
    var mortgageBankDetails: MortgageBankDetails? = null
    /**
     * getLookups fills this when the signatories request succeeds. It feeds the BANK_SIGNATORY
     * options, keyed by userId as a string, and the review step maps the selected id back to a
     * name through it.
     */
    var bankSignatories: List<BankSignatoryLookup>? = null

    /**
     * Holds earlier answers used to prefill the MORTGAGE_DETAILS form. Dates that fall outside the
     * allowed ranges are dropped rather than prefilled.
     */
    var mortgageDetails: MortgageDetails? = null
    /**
     * Options for the MORTGAGE_TYPE dropdown. For NationalHousingLoanMortgage, the first entry
     * becomes the fixed value.
     */
    var mortgageTypes: List<MortgageType>? = null
    /**
     * Each company becomes an option keyed by its tradeLicenseNumber. That licence number is what
     * VALUATION_COMPANY holds and what filters the valuators.
     */
    var valuationCompanies: List<ValuationCompany>? = null
    /**
     * The full list of valuators across all companies; getValuatorsOptions narrows it to one
     * company when needed.
     */
    var valuators: List<Valuator>? = null
    /**
     * Feeds the CURRENT_MORTGAGES review panel; when it is null, that panel gets an empty list.
     */
    var currentMortgages: List<CurrentPropertyMortgage>? = null
    /**
     * A fraction multiplied by the mortgage amount, not a percentage. For example, 500,000 ×
     * 0.0009 = 450 before formatting. The fee field title shows this value multiplied by 100.
     */
    var registrationFeePercent: Double = 0.0009


    // Filled from the loaded application and the property lookup
    var property: PropertyDetailsResponse? = null
    /**
     * List order sets the "number" labels in both the shares panel and the owners panel, and the
     * owners panel title includes the size of this list.
     */
    var owners: List<MortgageOwners>? = null
    /**
     * When isSpecificShares is exactly false, every owner is listed. Otherwise only the owners in
     * specificSharesOwnerIds are listed, and a null value counts as specific shares with no ids.
     */
    var mortgageShares: MortgageShares? = null
    /**
     * When this is null, getOtherFeesReviewFields returns nothing, so the OTHER_FEES_PANEL has no
     * rows.
     */
    var paymentBreakDown: MortgageApplicationPaymentBreakDown? = null

    /**
     * Fetches data only when nothing is cached yet and the id is real, meaning not null and not
     * -1. The application request and the combined lookups run in parallel. The emitted Result
     * prefers any lookup failure or pending state over the application result, but a successful
     * application result is still applied either way.
     */
    override fun loadInitData(
        id: Long?,
        event: MutableLiveData<CreateApplicationEvent>,
        userRole: String?,
    ): LiveData<Result<Any>> {

        if (applicationDetails == null && id != null && id != -1L) {
            // Wraps the suspend loader so that it can be combined with the lookup Flow and exposed
            // as LiveData.
            val applicationDetails = flowOF { loadApplicationDetails(id) }

            // combine emits again whenever either flow emits. applyApplicationDetails can
            // therefore run more than once, and each run overwrites the cached state.
            return combine(
                applicationDetails,
                getLookups(id),
            ) { applicationResult, lookupsResult ->
                if (applicationResult is Result.Success<*>) applyApplicationDetails(applicationResult)
                // Example: if the application result is Success and the lookups result is Error,
                // the Error is emitted. If the application result is Error and the lookups result
                // is Success, the application Error is emitted. The screen sees Success only when
                // both sides succeed.
                if (lookupsResult is Result.Success<*>) applicationResult else lookupsResult
            }.asLiveData()
        }

        // Reached for a new application, when id is null or -1, or when details are already
        // cached. The caller gets an immediate success and no network call is made.
        @Suppress("UNCHECKED_CAST")
        return LiveDataResultSuccess as LiveData<Result<Any>>
    }

    /**
     * Chains four lookup flows with combine. Each stage stores its own successful data into the
     * matching cache field and then passes on the first result that is not a Success. Failures
     * therefore take precedence in this order: types, companies, signatories, valuators. Because
     * combine re-emits whenever any source emits, each cache is filled as soon as its own data
     * arrives. A payload of the wrong type becomes null through the as? cast.
     */
    private fun getLookups(id: Long) =
        lookupsRepo.getMortgageTypes(mortgageApplicationType)
            .combine(lookupsRepo.getValuationCompanies(mortgageApplicationType)) { typesResult, companiesResult ->
                if (typesResult is Result.Success<*>) mortgageTypes = typesResult.data as? List<MortgageType>
                if (companiesResult is Result.Success<*>) valuationCompanies = companiesResult.data as? List<ValuationCompany>
                // Example: if types succeed and companies are still loading, the companies result
                // is forwarded. If types fail, their failure wins whatever the companies result
                // is.
                if (typesResult is Result.Success<*>) companiesResult else typesResult
            }
            .combine(lookupsRepo.getBankSignatories(id, mortgageApplicationType)) { result, signatoriesResult ->
                if (signatoriesResult is Result.Success<*>) bankSignatories = signatoriesResult.data as? List<BankSignatoryLookup>
                // The same rule applies one level up: an earlier non-success beats the signatories
                // result, and the valuators stage below repeats it.
                if (result is Result.Success<*>) signatoriesResult else result
            }
            .combine(lookupsRepo.getValuators(mortgageApplicationType)) { result, valuatorsResult ->
                if (valuatorsResult is Result.Success<*>) valuators = valuatorsResult.data as? List<Valuator>
                if (result is Result.Success<*>) valuatorsResult else result
            }

    /**
     * The bank flow adds no special field fetching, so both overloads pass their arguments
     * straight to DefaultApplicationController and return its LiveData unchanged.
     */
    override fun fetchFieldData(
        field: ApplicationField,
        list: List<ApplicationField>,
        usersInput: Map<String, Any?>,
        userRole: String,
    ): MutableLiveData<Result<List<Any>?>> = DefaultApplicationController.fetchFieldData(
        field,
        list,
        usersInput,
        userRole,
    )

    /**
     * This overload works on the map of fields grouped by panel key rather than on a flat list.
     */
    override fun fetchFieldData(
        field: ApplicationField,
        requestMap: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
        userRole: String,
    ): MutableLiveData<Result<Map<String, List<ApplicationField>>>> = DefaultApplicationController.fetchFieldData(
        field,
        requestMap,
        usersInput,
        userRole,
    )

    /**
     * Returns the type given to the constructor, so one controller class serves both the regular
     * mortgage variant and the NationalHousingLoanMortgage variant.
     */
    override val applicationType: ApplicationType get() = mortgageApplicationType

    /**
     * Removing an entry from a multiple-input field needs no mortgage-specific handling, so the
     * call is passed straight through.
     */
    override fun onRemoveFromInputField(
        field: ApplicationField,
        position: Int,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>,
    ) {
        DefaultApplicationController.onRemoveFromInputField(
            field,
            position,
            userInput,
            event
        )
    }

    override fun removeDataFromField(
        field: MultipleInputApplicationField<*>,
        dataPosition: Int,
        data: Any?,
        id: String,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Boolean>> = DefaultApplicationController.removeDataFromField(
        field,
        dataPosition,
        data,
        id,
        userInput,
        validationMap
    )

    /**
     * Paging, detail popups, button clicks, adding and removing inputs, and multiple-option
     * selection all use the default controller's behaviour unchanged.
     */
    override fun onLoadMoreData(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) {
        DefaultApplicationController.onLoadMoreData(
            field,
            userInput,
            mediator,
            state,
        )
    }

    override fun showFieldDetails(
        field: ApplicationField,
        fieldData: Any?,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) {
        DefaultApplicationController.showFieldDetails(
            field,
            fieldData,
            userInput,
            mediator,
            state
        )
    }

    override fun onButtonClick(
        field: ApplicationField,
        data: List<ApplicationField>,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
    ) {
        DefaultApplicationController.onButtonClick(
            field,
            data,
            userInput,
            mediator
        )
    }

    /**
     * Returns the keys of the fields whose values were changed here, so the caller can redraw just
     * those. The changes are written directly into the field objects held in fetchedData. Only the
     * mortgage amount and the valuation company trigger any work; any other key returns an empty
     * list.
     */
    override fun onFieldValueChanged(
        field: ApplicationField,
        fetchedData: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        usersInput: Map<String, Any?>,
        userRole: String?,
    ): List<String> = buildList {
        val resources = resourcesLoader
        when (field.key) {
            "MORTGAGE_AMOUNT_NUM" -> {
                // The amount is 0.0 when the field is not an EditTextField or its text does not
                // parse. For example, "250000" becomes 250000.0, while "abc" becomes 0.0 and
                // yields a zero fee.
                val amount = (field as? EditTextField)?.value?.toDoubleOrNull() ?: 0.0
                // This is a Boolean Arabic flag, passed to convertToWords so the words come out in
                // the current language.
                val currentLocale = resources.isAr()
                // update mortgage amount in words and registration fees
                fetchedData.values.flatten().run {
                    (find { it.key == "MORTGAGE_AMOUNT_WORDS" && it is EditTextField } as? EditTextField)?.apply {
                        value = resources.appendCurrency(amount.convertToWords(currentLocale))
                    }
                    // The key is reported even when no MORTGAGE_AMOUNT_WORDS field was found, so
                    // the caller may be asked to refresh a field that is not there.
                    add("MORTGAGE_AMOUNT_WORDS")

                    // The fee is computed once and written to both the panel title field and the
                    // total field. Example: 250000.0 × 0.0009 = 225, formatted with the currency
                    // placed in front. These keys must match the ones built by
                    // getRegistrationFeeField.
                    val registrationFeeAmount = getRegistrationFeeAmountFormatted(amount)

                    (find { it.key == "REGISTRATION_FEE_TITLE" && it is TextField } as? TextField)?.apply {
                        value = registrationFeeAmount
                    }

                    (find { it.key == "TOTAL_REGISTRATION_FEE" && it is TextField } as? TextField)?.apply {
                        value = registrationFeeAmount
                    }
                    add("REGISTRATION_FEE_TITLE")
                    add("TOTAL_REGISTRATION_FEE")
                }
            }

            "VALUATION_COMPANY" -> {
                fetchedData.values.flatten().run {
                    // The dropdown value is the chosen company's trade licence number, because the
                    // company options are keyed by tradeLicenseNumber.
                    val companyTradeLicenseNumber = (field as? DropdownField)?.value
                    (find { it.key == "VALUATOR" && it is DropdownField } as? DropdownField)?.apply {
                        // Replaces the VALUATOR options with the valuators of the chosen company;
                        // a null or blank choice restores the full list. The VALUATOR field's
                        // current value is not changed here.
                        options =
                            getValuatorsOptions(companyTradeLicenseNumber, resources.isAr())
                    }
                    add("VALUATOR")
                }
            }
        }
    }

    /**
     * Runs the default refresh for its side effects, discards whatever it returns, and hands back
     * the same fetchedData map, which may have been updated in place.
     */
    override fun onFieldValueChangedRefresh(
        field: ApplicationField,
        fetchedData: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Map<String, List<ApplicationField>>? {
        DefaultApplicationController.onFieldValueChangedRefresh(
            field,
            fetchedData, usersInput
        )
        return fetchedData
    }

    override fun onAddToInputField(
        field: ApplicationField,
        inputData: Any?,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>,
        userRole: String,
    ) {
        DefaultApplicationController.onAddToInputField(
            field,
            inputData,
            userInput,
            event,
            userRole
        )
    }

    override fun onRemoveFromInputFieldById(
        field: ApplicationField,
        data: Any?,
        id: String,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
        isResident: Boolean,
        applyStatusCallback: () -> Unit,
    ) {
        DefaultApplicationController.onRemoveFromInputFieldById(
            field,
            data,
            id,
            userInput,
            mediator,
            state,
            isResident,
            applyStatusCallback,
        )
    }

    override fun onMultipleOptionSelected(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) {
        DefaultApplicationController.onMultipleOptionSelected(
            field,
            userInput,
            mediator,
            state
        )
    }

    /**
     * There is nothing to release, and the cached lookups and details stay on the instance.
     */
    override fun onCleared() = Unit

    // Common Shared Data
    override fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): Any? {
        // Step.getStep converts the key. Analytics data comes from the MORTGAGE_DETAILS input
        // only; for every other step, getMortgageDetails returns null and the repo receives null
        // details.
        return Step.getStep(stepKey).let { step ->
            val mortgageDetails = getMortgageDetails(fieldsInput, step)

            mortgageRepo.getMortgageBankFlowAnalyticsData(step, mortgageDetails)
        }
    }

    /**
     * Document upload requests are built the default way; the mortgage document keys need no
     * special packing.
     */
    override fun getUploadDocumentsRequests(
        stepKey: String,
        fetchFieldData: List<DocumentUploadField>,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): List<UploadDocumentRequest> = DefaultApplicationController.getUploadDocumentsRequests(
        stepKey,
        fetchFieldData,
        fieldsInput,
        userInput,
    )

    override fun getStepCTAText(
        steps: List<String?>,
        position: Int,
        resourcesLoader: ResourcesLoader,
    ): String = DefaultApplicationController.getStepCTAText(
        steps,
        position,
        resourcesLoader
    )

    /**
     * This flow has no contract preview step.
     */
    override val showContractPreview: Boolean
        get() = false

    /**
     * The form input is ignored. The call resolves to the parameterless checkoutApplication, and
     * its Result is cast to Result<Service> for the caller.
     */
    override fun checkoutApplication(
        usersInput: Map<String, Any?>,
    ): LiveData<Result<Service>> =
        @Suppress("UNCHECKED_CAST")
        (flowOF { checkoutApplication() }.asLiveData() as LiveData<Result<Service>>)

    override val isShowSuccessOnly: Boolean
        get() = false

    /**
     * Rebuilds a user input map from the final field list so that getMortgageDetailsReviewFields
     * can be reused for the summary. Above those rows sits a property line made of plot number,
     * municipality, district and community.
     */
    override fun getSuccessStepData(
        fields: List<ApplicationField>,
    ): ApplicationSuccessData {
        val isCurrentLocaleAr = resourcesLoader.isAr()
        // Each value is taken only when a field with that key has the expected type. Otherwise it
        // is null, and the matching summary row has no value or no resolved name.
        val userInput = mutableMapOf<String, Any?>().apply {
            put("MORTGAGE_AMOUNT_NUM", fields.find { it.key == "MORTGAGE_AMOUNT_NUM" && it is EditTextField }?.let { (it as EditTextField).value })
            put("MORTGAGE_START_DATE", fields.find { it.key == "MORTGAGE_START_DATE" && it is DateSelectionField }?.let { (it as DateSelectionField).selectedDate })
            put("MORTGAGE_END_DATE", fields.find { it.key == "MORTGAGE_END_DATE" && it is DateSelectionField }?.let { (it as DateSelectionField).selectedDate })
            put("MORTGAGE_TYPE", fields.find { it.key == "MORTGAGE_TYPE" && it is DropdownField }?.let { (it as DropdownField).value })
            put("BANK_SIGNATORY", fields.find { it.key == "BANK_SIGNATORY" && it is DropdownField }?.let { (it as DropdownField).value })
            put("VALUATION_COMPANY", fields.find { it.key == "VALUATION_COMPANY" && it is DropdownField }?.let { (it as DropdownField).value })
            put("VALUATOR", fields.find { it.key == "VALUATOR" && it is DropdownField }?.let { (it as DropdownField).value })
            put("CONTRACT_NUM", fields.find { it.key == "CONTRACT_NUM" && it is EditTextField }?.let { (it as EditTextField).value })
        }
        return ApplicationSuccessData(
            title = if (mortgageApplicationType == NationalHousingLoanMortgage) resourcesLoader.getStringOrDefault(R.string.success_title_national_mortgage) else resourcesLoader.getStringOrDefault(R.string.success_mortgage_created),
            description = resourcesLoader.getStringOrDefault(R.string.application_has_been_submitted_successfully),
            summeryFields = buildList<SuccessTextField> {

                // Null parts are dropped and the rest are joined with the default ", " separator.
                // Example: if only the plot number and district are known, the value is those two
                // joined by a comma. The hint takes the property type name, using -1 when the type
                // is null, and passes that name to getStringOrDefault as both arguments.
                add(
                    SuccessTextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.property),
                        value = listOf(
                            property?.plotNumber,
                            property?.muncipalityAr.ifArabic(isCurrentLocaleAr)
                                .then(property?.muncipalityEn),
                            property?.districtAr.ifArabic(isCurrentLocaleAr)
                                .then(property?.districtEn),
                            property?.communityAr.ifArabic(isCurrentLocaleAr)
                                .then(property?.communityEn)
                        ).filterNotNull().joinToString(transform = { it }),
                        hint = (property?.propertyType ?: -1).let(PropertyType.Companion::getType).nameCamelCase
                            .let { resourcesLoader.getStringOrDefault(it, it) }
                    )
                )
                // These are the same rows as the review MORTGAGE_DETAILS panel, converted one by
                // one into SuccessTextField.
                addAll(
                    getMortgageDetailsReviewFields(userInput)
                        .map(TextField::toSuccessTextField)
                )
            }
         )
    }

    /**
     * Converts the form input into the repo's MortgageDetails request, a different class from the
     * response MortgageDetails held in the mortgageDetails field, hence the fully qualified name.
     * Only the MORTGAGE_DETAILS step produces a value; every other step gives null. Missing
     * required values fall back to defaults rather than failing: dates become the current moment,
     * the amount becomes 0.0, ids become -1 and the contract number becomes "". The two optional
     * valuation fields stay null.
     */
    fun getMortgageDetails(
        fetchedData: Map<String, Any?>,
        step: Step,
    ): ae.mitevel.dari.core.repos.mortgage.MortgageDetails? = when (step) {
        Step.MORTGAGE_DETAILS -> {
            // Date() here is the current instant, not midnight, so a missing start date becomes
            // "now".
            val startDate = getSingle<Date>("MORTGAGE_START_DATE", fetchedData) ?: Date()
            val endDate = getSingle<Date>("MORTGAGE_END_DATE", fetchedData) ?: Date()
            val mortgageAmount =
                getSingle<String>("MORTGAGE_AMOUNT_NUM", fetchedData)?.toDoubleOrNull() ?: 0.0
            // Dropdown values are ids stored as strings; a missing or non-numeric id becomes -1L.
            val mortgageTypeId =
                getSingle<String>("MORTGAGE_TYPE", fetchedData)?.toLongOrNull() ?: -1L
            val bankSignatoryUserId =
                getSingle<String>("BANK_SIGNATORY", fetchedData)?.toLongOrNull() ?: -1L
            val contractNumber = getSingle<String>("CONTRACT_NUM", fetchedData) ?: ""
            // The company is kept as its licence number string and the valuator as a nullable id,
            // matching the optional fields on the form.
            val valuationCompanyLicenseNumber =
                getSingle<String>("VALUATION_COMPANY", fetchedData)
            val valuatorProfessionId =
                getSingle<String>("VALUATOR", fetchedData)?.toLongOrNull()

            val x = ae.mitevel.dari.core.repos.mortgage.MortgageDetails(
                startDate = startDate,
                endDate = endDate,
                mortgageAmount = mortgageAmount,
                mortgageTypeId = mortgageTypeId,
                bankSignatoryId = bankSignatoryUserId,
                contractNumber = contractNumber,
                valuationCompanyLicenseNumber = valuationCompanyLicenseNumber,
                valuatorProfessionId = valuatorProfessionId,
            )

            x
        }

        else -> null
    }

    /**
     * The screen shows this controller's own title instead of the default one.
     */
    override val shouldOverrideScreenTitle: Boolean get() = true

    /**
     * The groups passed in are ignored and each step builds its own panels. Only UPLOAD_DOCUMENTS
     * and REVIEW_DETAILS read fieldsGrouped, and only to pick up already uploaded documents. A
     * step not listed here gets no panels and no fields.
     */
    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> =
        when (Step.getStep(stepKey)) {
            // The form is built entirely from the cached lookups and the saved mortgageDetails.
            Step.MORTGAGE_DETAILS -> getMortgageDetailsFields()

            Step.UPLOAD_DOCUMENTS -> {
                // Only uploaded documents under the contract key or the OTHERS key are carried
                // over; uploads under any other key are dropped from this step. Their groupKey is
                // rewritten in place so they render inside DOCS_PANEL.
                val docKeys = arrayOf(MORTGAGE_CONTRACT_DOC.key, OTHERS.key)
                val docFields = fieldsGrouped.values.flatten().filterIsInstance<UploadedDocumentField>()
                    .filter { docKeys.contains(it.key) }
                    .onEach { it.groupKey = "DOCS_PANEL" }

                val panels = ApplicationFieldGroup(
                    key = "DOCS_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.documents),
                )

                // groupBy keeps keys in first-seen order. The result is the contract upload field
                // followed by its uploaded files, then the OTHERS field followed by its files. For
                // example, upload fields [C, O] with documents [O1, C1] give C, C1, O, O1.
                val fields = mapOf(
                    "DOCS_PANEL" to (listOf(
                        DocumentUploadField(
                            key = MORTGAGE_CONTRACT_DOC.key,
                            title = resourcesLoader.getStringOrDefault(R.string.contract_mortgage),
                            isMandatory = true,
                            groupKey = "DOCS_PANEL",
                        ),
                        DocumentUploadField(
                            key = OTHERS.key,
                            title = resourcesLoader.getStringOrDefault(R.string.contract_mortgage),
                            isMandatory = false,
                            groupKey = "DOCS_PANEL",
                        ),
                    ) + docFields)
                        // keep uploaded documents next to the field with the same key
                        .groupBy { it.key }.values.flatten(),
                )
                listOf(panels) to fields
            }

            // Eight panels are built here. Each panel's rows are read from the caches at this
            // moment, so data fetched later does not appear until this runs again.
            Step.REVIEW_DETAILS -> {
                val isCurrentLocaleAr = resourcesLoader.isAr()
                val panels = listOf(
                    ApplicationFieldGroup(
                        key = "MORTGAGE_SHARES_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.mortgage_shares),
                    ),
                    ApplicationFieldGroup(
                        key = "PROPERTY_DETAILS_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.property_details),
                    ),
                    ApplicationFieldGroup(
                        key = "REGISTRATION_FEE_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.registration_fes),
                    ),
                    ApplicationFieldGroup(
                        key = "OTHER_FEES_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.other_fees),
                    ),
                    ApplicationFieldGroup(
                        key = "MORTGAGE_DETAILS",
                        title = resourcesLoader.getStringOrDefault(R.string.mortgage_details),
                    ),
                    ApplicationFieldGroup(
                        key = "OWNERS_PANEL",
                        title = resourcesLoader.getString(
                            R.string.property_owners_with_number,
                            owners?.size.toString()
                        ) ?: "",
                    ),
                    ApplicationFieldGroup(
                        key = "CURRENT_MORTGAGES",
                        title = resourcesLoader.getStringOrDefault(R.string.currently_mortgages),
                    ),
                    ApplicationFieldGroup(
                        key = "APPLICATION_DOCUMENTS",
                        title = resourcesLoader.getStringOrDefault(R.string.documents),
                    )
                )

                // Every panel key is always put into the map. A panel whose source cache is null
                // receives an empty list instead of being left out.
                val fields = buildMap<String, List<ApplicationField>> {

                    // The header reads "all shares" only when isSpecificShares is exactly false. A
                    // null mortgageShares, or a true value, shows the specific shares label.
                    put(
                        "MORTGAGE_SHARES_PANEL",
                        owners?.let { owners ->
                            buildList {
                                add(
                                    MultipleStyledTextField(
                                        texts = listOf(
                                            StyledTextField(
                                                text = resourcesLoader.getStringOrDefault((if (mortgageShares?.isSpecificShares == false) R.string.all_shares else R.string.specific_shares)),
                                                color = R.color.black,
                                                textSize = R.dimen.font_size_14,
                                                textStyle = TextStyle.SEMI_BOLD,
                                            )
                                        ),
                                        key = "MORTGAGE_SHARES_TYPE",
                                        groupKey = "MORTGAGE_SHARES_PANEL",
                                    )
                                )
                                // With all shares, every owner's id is used. Otherwise the
                                // specific ids are used, or an empty list when mortgageShares is
                                // null.
                                val ownerIds = when (mortgageShares?.isSpecificShares == false) {
                                    true -> owners.map { it.ownerID }
                                    else -> mortgageShares?.specificSharesOwnerIds ?: emptyList()
                                }
                                // With no matching ids, the panel holds only a spacer under the
                                // header.
                                if (ownerIds.isEmpty())
                                    add(
                                        SpaceDividerField(
                                            groupKey = "MORTGAGE_SHARES_PANEL",
                                        )
                                    )
                                else
                                    owners.filter {
                                        // Filtering keeps the order of owners, not the order of
                                        // ownerIds, and numbering counts only the owners kept.
                                        // Example: owners [A, B, C] with specific ids [C, A] list
                                        // A as number 1 and C as number 2.
                                        it.ownerID in ownerIds
                                    }.onEachIndexed { index, mortgageOwner ->
                                        add(
                                            OwnerField(
                                                ownerName = mortgageOwner.ownerNameAr.ifArabic(
                                                    isAr = isCurrentLocaleAr,
                                                ).then(mortgageOwner.ownerNameEn),
                                                ownerOrder = resourcesLoader.getString(
                                                    R.string.number_text,
                                                    (index + 1).toString(),
                                                ) ?: "",
                                                groupKey = "MORTGAGE_SHARES_PANEL",
                                                isCompany = mortgageOwner.isCompany(),
                                            )
                                        )
                                        // The share is formatted and followed by " %". A null
                                        // share gives an empty value rather than a bare "%".
                                        add(
                                            TextField(
                                                key = "PROPERTY_SHARE",
                                                title = resourcesLoader.getStringOrDefault(R.string.property_share),
                                                value = mortgageOwner.ownerShare?.formatOwnershipPercentage()?.let { "$it %" }.orEmpty(),
                                                groupKey = "MORTGAGE_SHARES_PANEL",

                                                ),
                                        )
                                    }
                            }
                        } ?: emptyList(),
                    )
                    // These rows are built from the live usersInput, so the review reflects the
                    // values the user has just entered.
                    put(
                        "MORTGAGE_DETAILS",
                        getMortgageDetailsReviewFields(usersInput),
                    )
                    (get<String>("MORTGAGE_AMOUNT_NUM", usersInput)?.toDoubleOrNull() ?: 0.0).let { doubleValue ->
                        put(
                            "REGISTRATION_FEE_PANEL",
                            getRegistrationFeeField(doubleValue)
                        )
                    }
                    // Uses the cached paymentBreakDown; no fee rows appear when it is null.
                    put(
                        "OTHER_FEES_PANEL",
                        getOtherFeesReviewFields(paymentBreakDown),
                    )
                    // The property comes from getPropertyDetails, which runs on the
                    // UPLOAD_DOCUMENTS submit; until then this panel is empty. Each text value
                    // picks the Arabic or English field according to the locale.
                    put(
                        key = "PROPERTY_DETAILS_PANEL",
                        value = property?.let { p ->
                            listOf(
                                TextField(
                                    key = "MUNICIPALITY",
                                    title = resourcesLoader.getStringOrDefault(R.string.municipality),
                                    value = p.muncipalityAr.ifArabic(isCurrentLocaleAr)
                                        .then(p.muncipalityEn),
                                    groupKey = "PROPERTY_DETAILS_PANEL",
                                ),
                                TextField(
                                    key = "DISTRICT",
                                    title = resourcesLoader.getStringOrDefault(R.string.district),
                                    value = p.districtAr.ifArabic(isCurrentLocaleAr)
                                        .then(p.districtEn),
                                    groupKey = "PROPERTY_DETAILS_PANEL",
                                ),
                                TextField(
                                    key = "COMMUNITY",
                                    title = resourcesLoader.getStringOrDefault(R.string.community),
                                    value = p.communityAr.ifArabic(isCurrentLocaleAr)
                                        .then(p.communityEn),
                                    groupKey = "PROPERTY_DETAILS_PANEL",
                                ),
                                TextField(
                                    key = "ALLOCATION_TYPE",
                                    title = resourcesLoader.getStringOrDefault(R.string.allocation_type),
                                    value = p.allocationTypeAr.ifArabic(isCurrentLocaleAr)
                                        .then(p.allocationTypeEn),
                                    groupKey = "PROPERTY_DETAILS_PANEL",
                                ),
                                TextField(
                                    key = "LAND_USE",
                                    title = resourcesLoader.getStringOrDefault(R.string.land_use),
                                    value = p.getLandUse(
                                        isAr = isCurrentLocaleAr,
                                        resLoader = resourcesLoader,
                                    ),
                                    groupKey = "PROPERTY_DETAILS_PANEL",
                                ),
                                TextField(
                                    key = "LAND_AREA",
                                    title = resourcesLoader.getStringOrDefault(R.string.land_area),
                                    value = resourcesLoader.getString(
                                        R.string.square_feet,
                                        p.landSize?.formatAreaSize() ?: ""
                                    ),
                                    groupKey = "PROPERTY_DETAILS_PANEL",
                                ),
                                TextField(
                                    key = "LAND_USE",
                                    title = resourcesLoader.getStringOrDefault(R.string.land_status),
                                    value = p.constructionStatusAr.ifArabic(isCurrentLocaleAr)
                                        .then(p.constructionStatusEn),
                                    groupKey = "PROPERTY_DETAILS_PANEL",
                                ),
                                TextField(
                                    key = "PLOT_ADDRESS",
                                    title = resourcesLoader.getStringOrDefault(R.string.plot_address),
                                    value = p.plotAddress,
                                    groupKey = "PROPERTY_DETAILS_PANEL",
                                )
                            )
                        } ?: emptyList()
                    )
                    // Each owner gets one OwnerShipField carrying detail rows. For a company, the
                    // ID row shows the licence number under the licence title; otherwise it shows
                    // the Emirates ID.
                    put(
                        key = "OWNERS_PANEL",
                        value = owners?.let {
                            buildList {
                                it.onEachIndexed { index, mortgageOwner ->
                                    add(
                                        OwnerShipField(
                                            ownerName = mortgageOwner.ownerNameAr.ifArabic(
                                                isAr = isCurrentLocaleAr,
                                            ).then(mortgageOwner.ownerNameEn),
                                            ownerOrder = resourcesLoader.getString(
                                                R.string.number_text,
                                                (index + 1).toString(),
                                            ) ?: "",
                                            groupKey = "OWNERS_PANEL",
                                            isCompany = mortgageOwner.isCompany(),
                                            ownerDetails = listOf(
                                                TextField(
                                                    key = "EMIRATES_ID",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        if (mortgageOwner.isCompany()) R.string.Ownerlicensenumber else R.string.emirates_id
                                                    ),
                                                    value = if (mortgageOwner.isCompany()) mortgageOwner.licenseNumber else mortgageOwner.eidNumber,
                                                    groupKey = "OWNERS_PANEL",
                                                ),
                                                TextField(
                                                    key = "NATIONALITY",
                                                    title = resourcesLoader.getStringOrDefault(R.string.nationality),
                                                    value = mortgageOwner.nationalityAr.ifArabic(
                                                        isAr = isCurrentLocaleAr,
                                                    ).then(mortgageOwner.nationalityEn),
                                                    groupKey = "OWNERS_PANEL",
                                                ),
                                                TextField(
                                                    key = "EMAIL",
                                                    title = resourcesLoader.getStringOrDefault(R.string.email),
                                                    value = mortgageOwner.email,
                                                    groupKey = "OWNERS_PANEL",
                                                ),
                                                TextField(
                                                    key = "PHONE",
                                                    title = resourcesLoader.getStringOrDefault(R.string.phone),
                                                    value = mortgageOwner.phone,
                                                    groupKey = "OWNERS_PANEL",
                                                ),
                                                TextField(
                                                    key = "PROPERTY_SHARE",
                                                    title = resourcesLoader.getStringOrDefault(R.string.property_share),
                                                    value = mortgageOwner.ownerShare?.formatOwnershipPercentage()?.let { "$it %" }.orEmpty(),
                                                    groupKey = "OWNERS_PANEL",
                                                ),
                                                TextField(
                                                    key = "RIGHT_HOLD_TYPE",
                                                    title = resourcesLoader.getStringOrDefault(R.string.right_hold_type),
                                                    value = mortgageOwner.rightHoldTypeAr.ifArabic(
                                                        isAr = isCurrentLocaleAr,
                                                    ).then(mortgageOwner.rightHoldTypeEn),
                                                    groupKey = "OWNERS_PANEL",
                                                ),
                                            ),
                                        ),
                                    )
                                    // The spacer and the line go only between owners, never after
                                    // the last one. Example: three owners produce two divider
                                    // pairs.
                                    if (index < it.lastIndex) {
                                        add(
                                            SpaceDividerField(
                                                groupKey = "OWNERS_PANEL",
                                                dividerHeight = R.dimen.margin_standard_16,
                                            )
                                        )
                                        add(
                                            LineDividerField(
                                                groupKey = "OWNERS_PANEL",
                                                marginStartEnd = R.dimen.margin_standard_24,
                                            )
                                        )
                                    }
                                }
                            }
                        }
                            ?: emptyList(),
                    )
                    // Each existing mortgage reuses the owner card layout, with the bank name in
                    // place of the owner and isCompany set to true.
                    put(
                        key = "CURRENT_MORTGAGES",
                        value = currentMortgages?.let {
                            buildList {
                                it.onEachIndexed { index, currentPropertyMortgage ->
                                    add(
                                        OwnerShipField(
                                            ownerName = currentPropertyMortgage.bankAr.ifArabic(
                                                isAr = isCurrentLocaleAr,
                                            ).then(currentPropertyMortgage.bankEn),
                                            ownerOrder = resourcesLoader.getStringOrDefault(R.string.bank_name),
                                            groupKey = "CURRENT_MORTGAGES",
                                            isCompany = true,
                                            ownerDetails = listOf(
                                                TextField(
                                                    key = "MORTGAGE_AMOUNT_NUM",
                                                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_amount),
                                                    value = resourcesLoader.appendCurrency((currentPropertyMortgage.amount
                                                        ?: 0.0).formatCurrency())
                                                        ?: "",
                                                    groupKey = "CURRENT_MORTGAGES",
                                                ),
                                                TextField(
                                                    key = "MORTGAGE_TYPE",
                                                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_type),
                                                    value = currentPropertyMortgage.typeAr.ifArabic(
                                                        isAr = isCurrentLocaleAr,
                                                    ).then(currentPropertyMortgage.typeEn),
                                                    groupKey = "CURRENT_MORTGAGES",
                                                ),
                                                TextField(
                                                    key = "MORTGAGE_START_DATE",
                                                    title = resourcesLoader.getStringOrDefault(R.string.start_date),
                                                    value = currentPropertyMortgage.issueDate?.let {
                                                        // Dates use the shared dd/MM/yyyy formatter with
                                                        // Locale.US, so digits stay Western even in Arabic.
                                                        sdf.format(
                                                            it,
                                                        )
                                                    },
                                                    groupKey = "CURRENT_MORTGAGES",
                                                ),
                                                TextField(
                                                    key = "MORTGAGE_END_DATE",
                                                    title = resourcesLoader.getStringOrDefault(R.string.expiry_date),
                                                    value = currentPropertyMortgage.expiryDate?.let {
                                                        sdf.format(
                                                            it,
                                                        )
                                                    },
                                                    groupKey = "CURRENT_MORTGAGES",
                                                ),
                                                TextField(
                                                    key = "CONTRACT_NUM",
                                                    title = resourcesLoader.getStringOrDefault(R.string.contract_number),
                                                    value = currentPropertyMortgage.contractNumber,
                                                    groupKey = "CURRENT_MORTGAGES",
                                                ),
                                                TextField(
                                                    key = "MORTGAGE_SHARES",
                                                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_shares),
                                                    value = if (currentPropertyMortgage.isAllShares == true) resourcesLoader.getStringOrDefault(R.string.all)
                                                    else (currentPropertyMortgage.shares?.sumOf { mortgageShare ->
                                                        mortgageShare.share ?: 0.0
                                                    } ?: 0.0).formatOwnershipPercentage() + " %",
                                                    groupKey = "CURRENT_MORTGAGES",
                                                ),
                                            ),
                                        ),
                                    )
                                    if (index < it.lastIndex) {
                                        add(
                                            SpaceDividerField(
                                                groupKey = "CURRENT_MORTGAGES",
                                                dividerHeight = R.dimen.margin_standard_16,
                                            )
                                        )
                                        add(
                                            LineDividerField(
                                                groupKey = "CURRENT_MORTGAGES",
                                                marginStartEnd = R.dimen.margin_standard_24,
                                            )
                                        )
                                    }
                                }
                            }
                        }
                            ?: emptyList(),
                    )
                    // Every uploaded document from every incoming group is collected, with no key
                    // filter, and moved into this panel by rewriting its groupKey in place.
                    put(
                        "APPLICATION_DOCUMENTS",
                        fieldsGrouped.values.flatten().filterIsInstance<UploadedDocumentField>()
                            .onEach {
                                it.groupKey = "APPLICATION_DOCUMENTS"
                            },
                    )
                }

                panels to fields
            }

            else -> emptyList<ApplicationFieldGroup>() to emptyMap()
        }

    /**
     * No extra action runs before checkout, so doActionBeforeCheckout does nothing.
     */
    override val willDoActionBeforeCheckout: Boolean get() = false

    override fun doActionBeforeCheckout() =  Unit

    /**
     * Called with a 0.0 amount when building the MORTGAGE_DETAILS step and with the entered amount
     * on review. The REGISTRATION_FEE_TITLE and TOTAL_REGISTRATION_FEE keys are the targets that
     * onFieldValueChanged later rewrites. The groupKey default matches the panel key used in both
     * steps.
     */
    private fun getRegistrationFeeField(
        doubleValue: Double = 0.0,
        groupKey: String = "REGISTRATION_FEE_PANEL",
    ) = listOf(
        TextField(
            key = "REGISTRATION_FEE_TITLE",
            groupKey = groupKey,
            title = resourcesLoader.getString(
                R.string.mortgage_registration_fees,
                (registrationFeePercent * 100).toString(),
            ) ?: "",
            value = getRegistrationFeeAmountFormatted(
                doubleValue,
            ),
            orientation = ViewOrientation.HORIZONTAL,
            valueStyle = ViewStyle(
                color = R.color.black,
                textStyle = TextStyle.BOLD,
            ),
            titleStyle = ViewStyle(
                color = R.color.black,
                textStyle = TextStyle.BOLD,
            ),
        ),
        MultipleStyledTextField(
            texts = listOf(
                StyledTextField(
                    text = resourcesLoader.getStringOrDefault(if (mortgageApplicationType == NationalHousingLoanMortgage) R.string.richtext_notice_registration_fees else R.string.mortgage_registration_details),
                    color = R.color.grey_2,
                    textSize = R.dimen.font_size_16,
                    textStyle = TextStyle.REGULAR,
                )
            ),
            groupKey = groupKey,
            key = "REGISTRATION_FEE_DESC",
        ),
        SpaceDividerField(
            groupKey = groupKey,
        ),
        LineDividerField(
            groupKey = groupKey,
            marginStartEnd = R.dimen.margin_standard_24
        ),
        TextField(
            key = "TOTAL_REGISTRATION_FEE",
            title = resourcesLoader.getStringOrDefault(R.string.total_amount),
            value = getRegistrationFeeAmountFormatted(
                doubleValue,
            ),
            orientation = ViewOrientation.HORIZONTAL,
            valueStyle = ViewStyle(
                color = R.color.primary_1,
                textStyle = TextStyle.BOLD,
            ),
            titleStyle = ViewStyle(
                color = R.color.primary_1,
                textStyle = TextStyle.BOLD,
            ),
            groupKey = groupKey,
        ),
        SpaceDividerField(
            groupKey = groupKey,
        ),
    )

    /**
     * Prefills the form from mortgageDetails, within date limits set relative to today after
     * setMidnight. A saved start date is kept only if it is on or before today, and a saved end
     * date only if it is on or after tomorrow. Any other saved date is left empty so the user must
     * pick again. Example: a saved start date of tomorrow is dropped.
     */
    private fun getMortgageDetailsFields(): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        val isCurrentLocaleAr = resourcesLoader.isAr()
        val today = Calendar.getInstance().apply { setMidnight() }.time
        val tomorrow = today.addDays(1)

        val panels = listOf(
            ApplicationFieldGroup(
                key = "MORTGAGE_DETAILS",
                title = resourcesLoader.getStringOrDefault(R.string.mortgage_details),
            ),
            ApplicationFieldGroup(
                key = "REGISTRATION_FEE_PANEL",
                title = resourcesLoader.getStringOrDefault(R.string.registration_fes),
            ),
            ApplicationFieldGroup(
                key = "OTHER_FEES_PANEL",
                title = resourcesLoader.getStringOrDefault(R.string.other_fees),
            ),
        )
        // The words field is disabled and starts empty, and onFieldValueChanged fills it once the
        // amount changes. The contract number accepts letters, digits and spaces only. The
        // valuator options are filtered by the saved company so that they match its saved value.
        val formFields = listOf<SingleInputApplicationField>(
            CurrencyEditField(
                key = "MORTGAGE_AMOUNT_NUM",
                title = resourcesLoader.getStringOrDefault(R.string.mortgage_amount),
                groupKey = "MORTGAGE_DETAILS",
                isMandatory = true,
                value = mortgageDetails?.mortgageAmount?.formatCurrency(),
                hint = null,
                currency = resourcesLoader.getStringOrDefault(R.string.aed),
                description = resourcesLoader.getStringOrDefault(R.string.mortgage_amount_note),
            ),
            EditTextField(
                key = "MORTGAGE_AMOUNT_WORDS",
                title = resourcesLoader.getStringOrDefault(R.string.mortgage_amount_in_words),
                inputType = InputFieldInputType.TEXT,
                groupKey = "MORTGAGE_DETAILS",
                isMandatory = false,
                isEnabled = false,
                numberOfLines = 3,
            ),
            DateSelectionField(
                key = "MORTGAGE_START_DATE",
                title = resourcesLoader.getStringOrDefault(R.string.mortgage_start_date),
                groupKey = "MORTGAGE_DETAILS",
                isMandatory = true,
                selectedDate = mortgageDetails?.startDate?.takeIf { it == today || it.before(today) },
                maxDate = today,
            ),
            DateSelectionField(
                key = "MORTGAGE_END_DATE",
                title = resourcesLoader.getStringOrDefault(R.string.mortgage_end_date),
                groupKey = "MORTGAGE_DETAILS",
                isMandatory = true,
                selectedDate = mortgageDetails?.endDate?.takeIf { it == tomorrow || it.after(tomorrow) },
                minDate = tomorrow,
            ),
            DropdownField(
                key = "MORTGAGE_TYPE",
                title = resourcesLoader.getStringOrDefault(R.string.mortgage_type),
                groupKey = "MORTGAGE_DETAILS",
                isMandatory = true,
                options = mortgageTypes?.map { type ->
                    Option(
                        key = type.id.toString(),
                        value = type.nameAr.ifArabic(isCurrentLocaleAr).then(type.nameEn)
                    )
                } ?: emptyList(),
                isEnabled = mortgageApplicationType != NationalHousingLoanMortgage,
                value = if (mortgageApplicationType == NationalHousingLoanMortgage) mortgageTypes?.firstOrNull()?.id.toString() else mortgageDetails?.mortgageTypeId?.toString(),
                hint = resourcesLoader.getStringOrDefault(R.string.select),
            ),
            EditTextField(
                key = "CONTRACT_NUM",
                title = resourcesLoader.getStringOrDefault(R.string.contract_number),
                inputType = InputFieldInputType.TEXT,
                groupKey = "MORTGAGE_DETAILS",
                isMandatory = true,
                value = mortgageDetails?.contractNumber,
                description = resourcesLoader.getStringOrDefault(R.string.contract_number_note),
                validCharsRegex = "[a-zA-Z0-9 ]+",
            ),
            DropdownField(
                key = "BANK_SIGNATORY",
                title = resourcesLoader.getStringOrDefault(R.string.bank_signatory),
                groupKey = "MORTGAGE_DETAILS",
                isMandatory = true,
                options = bankSignatories?.map { signatory ->
                    Option(
                        key = signatory.userId.toString(),
                        value = signatory.nameAr.ifArabic(isCurrentLocaleAr).then(signatory.nameEn),
                    )
                } ?: emptyList(),
                value = mortgageDetails?.bankSignatoryId?.toString(),
                hint = resourcesLoader.getStringOrDefault(R.string.select),
            ),
            DropdownField(
                key = "VALUATION_COMPANY",
                title = resourcesLoader.getStringOrDefault(R.string.valuation_company),
                groupKey = "MORTGAGE_DETAILS",
                isMandatory = false,
                options = valuationCompanies?.map { company ->
                    Option(
                        key = company.tradeLicenseNumber,
                        value = company.nameAr.ifArabic(isCurrentLocaleAr).then(company.nameEn),
                    )
                } ?: emptyList(),
                value = mortgageDetails?.valuationCompanyLicenseNumber,
                hint = resourcesLoader.getStringOrDefault(R.string.select),
            ),
            DropdownField(
                key = "VALUATOR",
                title = resourcesLoader.getStringOrDefault(R.string.valuator),
                groupKey = "MORTGAGE_DETAILS",
                isMandatory = false,
                options = getValuatorsOptions(
                    tradeLicenseNumber = mortgageDetails?.valuationCompanyLicenseNumber,
                    isCurrentLocaleAr = isCurrentLocaleAr,
                ),
                value = mortgageDetails?.valuatorProfessionId?.toString(),
                hint = resourcesLoader.getStringOrDefault(R.string.select),
            ),
        )


        // The fee panel is built with a 0.0 amount, so it shows a zero fee until an amount change
        // runs onFieldValueChanged. The other fees panel comes from the cached breakdown.
        return panels to mapOf(
            "MORTGAGE_DETAILS" to formFields,
            "REGISTRATION_FEE_PANEL" to getRegistrationFeeField(),
            "OTHER_FEES_PANEL" to getOtherFeesReviewFields(paymentBreakDown)
        )
    }

    /**
     * Returns nothing when the breakdown is null. Otherwise it returns the platform fee, the VAT,
     * a spacer, a line and the total, each with the currency placed first. A null component shows
     * as 0. The total row reads totalDariFeeWithVat directly and does not add up the two rows
     * above it.
     */
    private fun getOtherFeesReviewFields(
        paymentBreakDown: MortgageApplicationPaymentBreakDown?
    ) = buildList<ApplicationField> {
        if (paymentBreakDown == null)
            return@buildList

        add(
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.dari_fes),
                value = resourcesLoader.appendCurrencyAtStart((paymentBreakDown.dariFee
                    ?: 0.0).formatCurrency()),
                groupKey = "OTHER_FEES_PANEL",
                orientation = ViewOrientation.HORIZONTAL,
                valueStyle = ViewStyle(
                    color = R.color.black,
                    textStyle = TextStyle.SEMI_BOLD,
                ),
                titleStyle = ViewStyle(
                    color = R.color.black,
                    textStyle = TextStyle.SEMI_BOLD,
                )
            )
        )

        add(
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.vat),
                value =
                resourcesLoader.appendCurrencyAtStart((paymentBreakDown.dariFeeVat ?: 0.0).formatCurrency()),
                groupKey = "OTHER_FEES_PANEL",
                orientation = ViewOrientation.HORIZONTAL,
                valueStyle = ViewStyle(
                    color = R.color.black,
                    textStyle = TextStyle.SEMI_BOLD,
                ),
                titleStyle = ViewStyle(
                    color = R.color.black,
                    textStyle = TextStyle.SEMI_BOLD,
                )
            )
        )

        add(SpaceDividerField(groupKey = "OTHER_FEES_PANEL"))

        add(LineDividerField(groupKey = "OTHER_FEES_PANEL"))

        add(
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.amount_total),
                value = resourcesLoader.appendCurrencyAtStart((paymentBreakDown.totalDariFeeWithVat
                    ?: 0.0).formatCurrency()),
                groupKey = "OTHER_FEES_PANEL",
                orientation = ViewOrientation.HORIZONTAL,
                valueStyle = ViewStyle(
                    color = R.color.primary_1,
                    textStyle = TextStyle.BOLD,
                ),
                titleStyle = ViewStyle(
                    color = R.color.primary_1,
                    textStyle = TextStyle.BOLD,
                )
            )
        )
    }

    // The registration fee is capped at 1,000,000
    private fun getRegistrationFeeAmountFormatted(
        doubleValue: Double,
    ) = (doubleValue * registrationFeePercent)
        .coerceAtMost(1_000_000.00)
        .formatCurrency()
        .let {
            // Example: 2,000,000 × 0.0009 = 1,800, so the cap has no effect. The 1,000,000 cap is
            // only reached above roughly 1.11 billion, for instance 1,111,111,112 × 0.0009 ≈
            // 1,000,000.0008, which is capped. If appendCurrencyAtStart yields null, the result is
            // "".
            resourcesLoader.appendCurrencyAtStart(it)
        } ?: ""

    /**
     * Turns the raw dropdown ids in userInput back into display names using the cached lookups. An
     * id with no matching entry, or a null cache, gives a null value for that row. Missing ids
     * become -1, which matches nothing unless a lookup entry has that id.
     */
    private fun getMortgageDetailsReviewFields(
        userInput: Map<String, Any?>,
    ): List<TextField> {
        val isCurrentLocaleAr = resourcesLoader.isAr()
        // Read once into a local value so that both the Arabic and English name come from the same
        // snapshot of the field.
        val mortgageBankDetails = mortgageBankDetails
        val amount = get<String>("MORTGAGE_AMOUNT_NUM", userInput)
        val amountDouble = amount?.toDoubleOrNull() ?: 0.0
        // The amount in words is rebuilt here from the typed amount, not read from the disabled
        // words field, so it matches even if that field was never refreshed.
        val amountWords = resourcesLoader.appendCurrency(amountDouble.convertToWords(isCurrentLocaleAr))
        val mortgageStartDate = get<Date>("MORTGAGE_START_DATE", userInput)
        val mortgageEndDate = get<Date>("MORTGAGE_END_DATE", userInput)
        val mortgageType = get<String>("MORTGAGE_TYPE", userInput)
        val mortgageTypeId = mortgageType?.toLongOrNull() ?: -1L
        val bankSignatory = get<String>("BANK_SIGNATORY", userInput)
        val bankSignatoryId = bankSignatory?.toLongOrNull() ?: -1L
        val valuationCompany = get<String>("VALUATION_COMPANY", userInput)
        val valuator = get<String>("VALUATOR", userInput)
        val valuatorId = valuator?.toLongOrNull() ?: -1L
        val contractNumber = get<String>("CONTRACT_NUM", userInput)

        return listOf<TextField>(
            TextField(
                key = "MORTGAGE_BANK_NAME",
                title = resourcesLoader.getStringOrDefault(R.string.mortgage_bank_name),
                value = mortgageBankDetails?.nameAr.ifArabic(isCurrentLocaleAr)
                    .then(mortgageBankDetails?.nameEn),
                groupKey = "MORTGAGE_DETAILS",
            ),
            TextField(
                key = "MORTGAGE_AMOUNT_NUM",
                title = resourcesLoader.getStringOrDefault(R.string.mortgage_amount),
                value = resourcesLoader.appendCurrency(amountDouble.formatCurrency()) ?: "",
                groupKey = "MORTGAGE_DETAILS",
            ),
            TextField(
                key = "MORTGAGE_AMOUNT_WORDS",
                title = resourcesLoader.getStringOrDefault(R.string.mortgage_amount_in_words),
                value = amountWords,
                groupKey = "MORTGAGE_DETAILS",
            ),
            TextField(
                key = "MORTGAGE_START_DATE",
                title = resourcesLoader.getStringOrDefault(R.string.mortgage_start_date),
                value = mortgageStartDate?.let { sdf.format(it) },
                groupKey = "MORTGAGE_DETAILS",
            ),
            TextField(
                key = "MORTGAGE_END_DATE",
                title = resourcesLoader.getStringOrDefault(R.string.mortgage_end_date),
                value = mortgageEndDate?.let { sdf.format(it) },
                groupKey = "MORTGAGE_DETAILS",
            ),
            TextField(
                key = "MORTGAGE_TYPE",
                title = resourcesLoader.getStringOrDefault(R.string.mortgage_type),
                value = mortgageTypes?.find { type ->
                    type.id == mortgageTypeId
                }?.let { type ->
                    type.nameAr.ifArabic(isCurrentLocaleAr).then(type.nameEn)
                },
                groupKey = "MORTGAGE_DETAILS",
            ),
            TextField(
                key = "CONTRACT_NUM",
                title = resourcesLoader.getStringOrDefault(R.string.contract_number),
                value = contractNumber,
                groupKey = "MORTGAGE_DETAILS",
            ),
            TextField(
                key = "BANK_SIGNATORY",
                title = resourcesLoader.getStringOrDefault(R.string.bank_signatory),
                value = bankSignatories?.find { signatory ->
                    signatory.userId == bankSignatoryId
                }?.let { signatory ->
                    signatory.nameAr.ifArabic(isCurrentLocaleAr).then(signatory.nameEn)
                },
                groupKey = "MORTGAGE_DETAILS",
            ),
            TextField(
                key = "VALUATION_COMPANY",
                title = resourcesLoader.getStringOrDefault(R.string.valuation_company),
                value = valuationCompanies?.find { company ->
                    company.tradeLicenseNumber == valuationCompany
                }?.let { company ->
                    company.nameAr.ifArabic(isCurrentLocaleAr).then(company.nameEn)
                },
                groupKey = "MORTGAGE_DETAILS",
            ),
            TextField(
                key = "VALUATOR",
                title = resourcesLoader.getStringOrDefault(R.string.valuator),
                value = valuators?.find { v ->
                    v.id == valuatorId
                }?.let { v ->
                    v.nameAr.ifArabic(isCurrentLocaleAr).then(v.nameEn)
                },
                groupKey = "MORTGAGE_DETAILS",
            ),
        )

    }

    /**
     * Confirmation dialogs follow the default rules for every step.
     */
    override fun showSubmitStepConfirmation(
        stepKey: String,
        userInput: Map<String, Any?>,
    ) =
        DefaultApplicationController.showSubmitStepConfirmation(stepKey, userInput)

    override fun showStepConfirmation(
        stepKey: String,
        userInput: Map<String, Any?>,
        applicationStatus: ApplicationProgressStatus,
    ): Boolean = DefaultApplicationController.showStepConfirmation(stepKey, userInput, applicationStatus)

    /**
     * MORTGAGE_DETAILS submits through the suspend overload using the details built from
     * fieldsInput. UPLOAD_DOCUMENTS loads the property so that the review and success screens can
     * show it. When propertyId is unknown, and for every other step, an immediate success is
     * returned with no request.
     */
    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Any>> = @Suppress("UNCHECKED_CAST") when (val step = Step.getStep(stepKey)) {
        Step.MORTGAGE_DETAILS -> flowOF {
            submitApplicationStepForm(fieldsInput, step) as Result<Any>
        }.asLiveData()

        Step.UPLOAD_DOCUMENTS -> applicationDetails?.propertyId?.let {
            getPropertyDetails(it)
        } ?: LiveDataResultSuccess

        else -> LiveDataResultSuccess
    } as LiveData<Result<Any>>

    /**
     * Uses the ELMS property system. A successful response is cached in property as a side effect,
     * and each result is passed on unchanged so the caller still sees loading and error states.
     */
    private fun getPropertyDetails(propertyId: Long) =
        propertyRepo.getPropertyDetails(
            id = propertyId,
            propertySystemType = PropertySystemType.ELMS,
        ).map { result ->
            if (result is Result.Success<*>) property = result.data as? PropertyDetailsResponse
            result
        }

    /**
     * A null or blank licence number returns every valuator. Otherwise it returns only the
     * valuators whose companyTradeLicenseNumber matches exactly. Example: "TL1" keeps only the
     * valuators of the company with licence "TL1". A null valuators cache gives no options.
     */
    private fun getValuatorsOptions(
        tradeLicenseNumber: String?,
        isCurrentLocaleAr: Boolean,
    ): List<Option> {

        return valuators?.run {
            if (tradeLicenseNumber.isNullOrBlank())
                this
            else
                filter { it.companyTradeLicenseNumber == tradeLicenseNumber }
        }?.map { valuator ->
            Option(
                key = valuator.id.toString(),
                value = valuator.nameAr.ifArabic(isCurrentLocaleAr).then(valuator.nameEn),
            )
        } ?: emptyList()
    }

    companion object {
        /**
         * One formatter shared by every instance, producing dd/MM/yyyy dates such as 05/03/2024 in
         * Western digits.
         */
        private val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    }

}
