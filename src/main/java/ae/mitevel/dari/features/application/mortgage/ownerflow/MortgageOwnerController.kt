/*
 * Runs a multi-step mortgage application started by a property owner. It turns the loaded
 * property, owner, mortgage and bank data into form fields for each step, and passes the property
 * and bank step input to submitPropertyDetails and submitBankDetails. loadInitData has to finish
 * first, because it fills the property, owners, current mortgages, application details and bank
 * list that every step builder, submit helper and the success summary read from this controller's
 * mutable fields. filterAndFillFields builds the property, bank, documents and review steps.
 * onFieldValueChanged keeps the owner-shares list and the bank contact lines in step with the
 * user's choices, and getSuccessStepData builds the closing summary. Most other interface calls,
 * and the coroutine scope and event callbacks, go straight to DefaultApplicationController, while
 * the logged-in user is observed from construction until onCleared and decides the success
 * wording.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow

import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.remote.Result
import java.util.LinkedHashMap
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.getLandUse
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.MortgageOwnerMultipleSelectionField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.OwnerShipData
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.lookup.MortgageBank
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.local.entity.user.isIndividual
import ae.mitevel.dari.core.local.entity.user.isSignatory
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.CurrentPropertyMortgage
import ae.mitevel.dari.core.remote.response.mortgage.MortgageApplicationDetails
import ae.mitevel.dari.core.remote.response.mortgage.MortgageConstants
import ae.mitevel.dari.core.remote.response.mortgage.MortgageOwners
import ae.mitevel.dari.core.remote.response.mortgage.isCompany
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.mortgage.CreateApplicationParams
import ae.mitevel.dari.core.repos.mortgage.MortgagePropertyDetails
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.core.utils.getAs
import ae.mitevel.dari.core.utils.getNotDeletedDataList
import ae.mitevel.dari.core.utils.getSingle
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import ae.mitevel.dari.core.local.entity.user.selectedCompany
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * appType chooses between the national housing loan variant and every other mortgage type in
 * almost every method below. A propertyId of -1 makes loadInitData return success at once without
 * loading anything. userRepo is read only once, at construction, to start observing the locally
 * stored profile.
 */
class MortgageOwnerController(
    private val appType: ApplicationType,
    private val propertyId: Long,
    val mortgageRepo: MortgageRepo,
    private val propertyRepo: PropertyRepo,
    private val lookUpsRepo: LookUpsRepo,
    userRepo: UserRepo,
    private val resourcesLoader: ResourcesLoader,
) : ApplicationController {

    /**
     * The shared DefaultApplicationController instance; every override below with no owner-flow
     * behaviour of its own forwards to it unchanged.
     */
    private val defaultController = DefaultApplicationController

    /**
     * These four stay null until loadInitData's chain fills them, either directly or through the
     * helpers it hands this controller. The step builders treat null as nothing to show, so a step
     * built before that load completes comes out mostly empty.
     */
    var applicationDetails: MortgageApplicationDetails? = null
    var property: PropertyDetailsResponse? = null
    var currentMortgages: List<CurrentPropertyMortgage>? = null
    var owners: List<MortgageOwners>? = null
    /**
     * Written only by userObserver; userIsCompany stays false until the first profile arrives, so
     * early calls word the success text as for an individual.
     */
    private var currentUser: User? = null
    private var userIsCompany: Boolean = false

    // Owner ids holding shares in first degree mortgages of the property
    private val mortgageDegreeOneOwnerIds: List<Long>? by lazy {
        // Computed once, on first read, from whatever property holds at that moment; a read before
        // loadInitData has stored the property caches null for the life of this controller.
        // Mortgages whose degree key matches no MortgageDegree entry are skipped, as are mortgages
        // whose shares are null.
        property?.currentPropertyMortgages?.filter { mortgage ->
            val mortgageDegree = MortgageConstants.OwnerFlow.MortgageDegree.values()
                .firstOrNull { it.key == mortgage.mortgageDegree }
            mortgageDegree == MortgageConstants.OwnerFlow.MortgageDegree.LEVEL_ONE
        }?.flatMap { it.shares ?: emptyList() }
    }

    /**
     * Replaced when the bank lookup arrives during loadInitData and empty until then. The bank
     * options, the phone and email lookup and the first() calls for national housing loans all
     * depend on that load having completed.
     */
    var mortgageBanks: List<MortgageBank> = emptyList()

    /**
     * Runs on every emission of the local profile; any user for whom isIndividual is false counts
     * as a company user from then on.
     */
    private val userObserver = Observer<User> { loggedInUser ->
        currentUser = loggedInUser
        userIsCompany = !loggedInUser.isIndividual
    }

    /**
     * observeForever needs no lifecycle owner, so the observer stays attached and keeps this
     * controller reachable until onCleared removes it.
     */
    private val userLiveData = userRepo.getUserProfileFromLocal().also { it.observeForever(userObserver) }

    companion object {
        /**
         * Shared by every instance and used for mortgage start and end dates: two-digit day and
         * month, four-digit year, with US locale digits regardless of the app language.
         */
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        /**
         * With a bank, fills and shows the phone and email lines from that bank; with none, clears
         * and hides both so no contact details remain from an earlier choice. A null field is
         * simply skipped.
         */
        private fun handleBankSelection(
            bankPhoneField: TextField?,
            bankEmailField: TextField?,
            bank: MortgageBank?,
        ) {
            bank?.let {
                bankPhoneField?.apply {
                    value = bank.phone
                    isHidden = false
                }
                bankEmailField?.apply {
                    value =bank.email
                    isHidden = false
                }
            } ?: run {
                bankPhoneField?.apply {
                    value = null
                    isHidden = true
                }
                bankEmailField?.apply {
                    value = null
                    isHidden = true
                }
            }
        }

        /**
         * ALL_SHARES makes the owner list read-only and optional, because every owner is included
         * anyway; SPECIFIC makes it checkable and mandatory. A null option leaves the field
         * exactly as it was.
         */
        private fun handleMortgageShareOption(
            specificSharesField: MortgageOwnerMultipleSelectionField?,
            option: MortgageConstants.OwnerFlow.MortgageSharesOptions?
        ){
            when (option) {
                MortgageConstants.OwnerFlow.MortgageSharesOptions.ALL_SHARES_OPTION -> {
                    specificSharesField?.apply {
                        isCheckable = false
                        isMandatory = false
                    }
                }
                MortgageConstants.OwnerFlow.MortgageSharesOptions.SPECIFIC_SHARES_OPTION -> {
                    specificSharesField?.apply {
                        isCheckable = true
                        isMandatory = true
                    }
                }
                else -> {}
            }
        }
    }

    override val applicationType: ApplicationType
        get() {
        return appType
    }

    /**
     * Each helper returns null for any step but its own, so PROPERTY_DETAILS yields only the
     * shares details, SELECT_BANK only the bank id, and other steps neither. For national housing
     * loans on the bank step, at least one bank must be loaded, because the first loaded bank's id
     * is used.
     */
    override fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): Any? {
        val step = MortgageConstants.OwnerFlow.Step.getStep(stepKey)
        val selectedPropertyParams = getMortgagePropertyDetails(fieldsInput, step)
        val bankId = getSelectedBankId(fieldsInput, step)
        // The repository receives the step and both values, and either value may be null.
        return mortgageRepo.getMortgageOwnerFlowAnalyticsData(step, selectedPropertyParams, bankId)
    }

    /**
     * The result comes from the parameterless checkoutApplication, run once inside a flow and
     * exposed as LiveData; the cast changes only the static type of what it emits.
     */
    override fun checkoutApplication(
        usersInput: Map<String, Any?>,
    ): LiveData<Result<Service>> {
        @Suppress("UNCHECKED_CAST")
        return flowOF { checkoutApplication() }.asLiveData() as LiveData<Result<Service>>
    }

    /**
     * No extra action runs before checkout, so doActionBeforeCheckout below has an empty body.
     */
    override val willDoActionBeforeCheckout get() = false

    override fun doActionBeforeCheckout() { }

    /**
     * Loads at most once per controller: once property is set, or when propertyId is -1, it
     * returns LiveDataResultSuccess at once without touching any repository.
     */
    override fun loadInitData(
        applicationId: Long?,
        event: MutableLiveData<CreateApplicationEvent>,
        p2: String?,
    ): LiveData<Result<Any>> {
        // call if property details not pulled from endpoint
        return if (property == null && propertyId != -1L) {
            val propertyDetails = propertyRepo.getPropertyOwners(propertyId)
            // The banks are stored on this controller as they arrive (MortgageBanksFlow).
            val mortgageBanks = MortgageBanksFlow(lookUpsRepo.getMortgageBanks(appType), this).asLiveData()
            // Owner data and the bank list are merged first by GetPropertyDetailsAndLookups; that
            // pair is joined again below with the application data.
            val initData = propertyDetails.join(mortgageBanks, GetPropertyDetailsAndLookups)
            // A null or -1 applicationId creates a new application for propertyId. Any other id
            // reloads that saved application, whose stored shares option, chosen owner ids and
            // bank later serve as defaults in the step builders.
            val mortgageApplicationData = when (applicationId) {
                null, -1L -> {
                    val param = CreateApplicationParams(propertyId)
                    // The application details, owners and mortgages are stored before the property
                    // data is merged.
                    mortgageRepo.createApplication(appType, param, mortgageRepo)
                        .switchMapOnSuccess { @Suppress("UNCHECKED_CAST") (CreateMortgageApplication(this)(it) as LiveData<Result<Any>>) }
                }

                else -> {
                    // Details, owners and mortgages are stored only on success; loading and
                    // failure results pass through the map unchanged.
                    flowOF { mortgageRepo.getApplicationDetails(applicationId) }.asLiveData()
                        .map {
                            if (it is Result.Success) {
                                applicationDetails = it.data
                                owners = it.data.owners
                                currentMortgages = it.data.mortgages
                            }
                            it
                        }
                }
            }
            // Completes only through PropertyDetailsMapper, which stores the property the step
            // builders read.
            @Suppress("UNCHECKED_CAST")
            initData.join(mortgageApplicationData, LoadInitDataCombiner).map { PropertyDetailsMapper(this).apply(it) }
                as LiveData<Result<Any>>
        } else @Suppress("UNCHECKED_CAST") (LiveDataResultSuccess as LiveData<Result<Any>>)
    }

    override fun onAddToInputField(
        field: ApplicationField,
        data: Any?,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>,
        p3: String,
    ) {
        defaultController.onAddToInputField(field, data, userInput, event, p3)
    }

    /**
     * Forwards to the same shared default controller and returns its LiveData unchanged.
     */
    override fun removeDataFromField(
        field: MultipleInputApplicationField<*>,
        index: Int,
        data: Any?,
        bottomSheetTag: String,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Boolean>> {
        // Calls the object by its name rather than through defaultController; both refer to the
        // same instance.
        return DefaultApplicationController.removeDataFromField(
            field,
            index,
            data,
            bottomSheetTag,
            userInput,
            validationMap
        )
    }

    override fun onRemoveFromInputFieldById(
        field: ApplicationField,
        id: Any?,
        fieldData: String,
        userInput: Map<String, Any?>,
        deliveredInputData: MediatorLiveData<CreateApplicationEvent>,
        errorData: MutableLiveData<CreateApplicationViewState>,
        isSingle: Boolean,
        removeDataFromFieldUseCase: () -> Unit,
    ) {
        defaultController.onRemoveFromInputFieldById(
            field,
            id,
            fieldData,
            userInput,
            deliveredInputData,
            errorData,
            isSingle,
            removeDataFromFieldUseCase
        )
    }

    override fun onRemoveFromInputField(
        field: ApplicationField,
        data: Int,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>,
    ) {
        defaultController.onRemoveFromInputField(field, data, userInput, event)
    }

    /**
     * The only place the forever observer added at construction is removed, so it must be called
     * when this controller's owner goes away.
     */
    override fun onCleared() {
        userLiveData.removeObserver(userObserver)
    }

    /**
     * Only the shares radio and the bank dropdown trigger any work; any other key returns an empty
     * list. The dependent fields are searched across all groups and changed in place, and their
     * keys are returned.
     */
    override fun onFieldValueChanged(
        applicationField: ApplicationField,
        groupedFields: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        userInput: Map<String, Any?>,
        tag: String?,
    ): List<String> {
        val validatedFields = mutableListOf<String>()
        val allFields = groupedFields.values.flatten()
        when (applicationField.key) {
            "SELECT_MORTGAGE_SHARES_OPTION_FIELD" -> {
                (applicationField as? RadioGroupField)?.value?.let { value ->
                    val specificShares = allFields.filterIsInstance<MortgageOwnerMultipleSelectionField>()
                        .firstOrNull { field ->  field.key == "OWNER_PROPERTY_SHARES_FIELD" }
                    // A value that matches no option gives null, which handleMortgageShareOption
                    // ignores, though the shares key is still reported back.
                    val option = MortgageConstants.OwnerFlow.MortgageSharesOptions.getOption(value)
                    handleMortgageShareOption(specificShares, option)
                    // Reported only when the radio has a non-null value; a cleared radio changes
                    // nothing and reports nothing.
                    validatedFields.add("OWNER_PROPERTY_SHARES_FIELD")
                }
            }
            "MORTGAGE_BANK_FIELD" -> {
                // Each lookup needs a TextField with exactly that key; a missing one stays null
                // and handleBankSelection skips it.
                val bankPhoneField = allFields
                    .firstOrNull { field -> field.key == "MORTGAGE_BANK_PHONE_FIELD" && field is TextField } as TextField?
                val bankEmailField = allFields
                    .firstOrNull { field -> field.key == "MORTGAGE_BANK_EMAIL_FIELD" && field is TextField } as TextField?
                val selectedBankID = (applicationField as? DropdownField)?.value?.toLongOrNull()
                // A value that is not a number, or an id not among the loaded banks, finds nothing
                // and so clears and hides phone and email. Example: value "7" with a loaded bank
                // whose id is 7 shows that bank's phone and email.
                val selectedBank = mortgageBanks.find { selectedBankID != null && it.id == selectedBankID }
                handleBankSelection(bankPhoneField, bankEmailField, selectedBank)
                // Both keys are reported even when one of the fields was not found.
                validatedFields.add("MORTGAGE_BANK_PHONE_FIELD")
                validatedFields.add("MORTGAGE_BANK_EMAIL_FIELD")
            }
        }
        return validatedFields
    }

    override fun onMultipleOptionSelected(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        deliveredInputData: MediatorLiveData<CreateApplicationEvent>,
        errorData: MutableLiveData<CreateApplicationViewState>,
    ) {
        defaultController.onMultipleOptionSelected(field, userInput, deliveredInputData, errorData)
    }

    /**
     * The default controller runs first, but whatever it returns is discarded; the caller always
     * gets back the same map it passed in.
     */
    override fun onFieldValueChangedRefresh(
        field: ApplicationField,
        refreshValue: Map<String, List<ApplicationField>>,
        userInput: Map<String, Any?>,
    ): Map<String, List<ApplicationField>>?{
        defaultController.onFieldValueChangedRefresh(field, refreshValue, userInput)
        return refreshValue
    }

    override fun onLoadMoreData(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        deliveredInputData: MediatorLiveData<CreateApplicationEvent>,
        errorData: MutableLiveData<CreateApplicationViewState>,
    ) {
        defaultController.onLoadMoreData(field, userInput, deliveredInputData, errorData)
    }

    /**
     * Only PROPERTY_DETAILS and SELECT_BANK send anything, each by running its suspending submit
     * helper inside a flow; every other step answers with LiveDataResultSuccess at once.
     */
    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Any>> {
        val step = MortgageConstants.OwnerFlow.Step.getStep(stepKey)
        @Suppress("UNCHECKED_CAST")
        return when (step) {
            MortgageConstants.OwnerFlow.Step.PROPERTY_DETAILS -> {
               flowOF { submitPropertyDetails(fieldsInput, step) }.asLiveData()
            }
            MortgageConstants.OwnerFlow.Step.SELECT_BANK -> {
              flowOF {  submitBankDetails(fieldsInput, step) }.asLiveData()
            }
            else -> LiveDataResultSuccess
        } as LiveData<Result<Any>>
    }

    override fun getUploadDocumentsRequests(
        stepKey: String,
        fields: List<DocumentUploadField>,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): List<UploadDocumentRequest> {
        return defaultController.getUploadDocumentsRequests(stepKey, fields, fieldsInput, userInput)
    }

    /**
     * Builds the panels and their fields, keyed by panel key, for one step; an unknown step gives
     * two empty collections. It reads the data loadInitData stored, and stepFormData matters only
     * on the documents and review steps.
     */
    override fun filterAndFillFields(
        stepKey: String,
        stepFields: List<ApplicationFieldGroup>,
        stepFormData: Map<String, List<ApplicationField>>,
        userInput: Map<String, Any?>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        val step = MortgageConstants.OwnerFlow.Step.getStep(stepKey)
        var groups: List<ApplicationFieldGroup> = emptyList()
        var children: Map<String, List<ApplicationField>> = emptyMap()
        val docsPanel = ApplicationFieldGroup(
            key = "APPLICATION_DOCUMENTS_PANEL",
            title = resourcesLoader.getStringOrDefault(R.string.documents)
        )
        when (step) {
            MortgageConstants.OwnerFlow.Step.PROPERTY_DETAILS -> {
                // With exactly one owner, all shares are always used, whatever was typed or saved.
                val shouldApplyAllScopes = isSingleOwner()
                // Reading it here forces the lazy list, so property must already be set by this
                // point.
                val lazyMortgageDegreeOneOwnerIds = mortgageDegreeOneOwnerIds
                val option = if (shouldApplyAllScopes)
                    MortgageConstants.OwnerFlow.MortgageSharesOptions.ALL_SHARES_OPTION
                else {
                    // With several owners, the first available source wins: the radio value the
                    // user picked, then the saved isSpecificShares flag, then SPECIFIC for a
                    // national housing loan when an owner holds a first-degree mortgage share,
                    // else ALL. Example: three owners, nothing picked and a saved flag of false
                    // gives ALL; with no saved flag, a national housing loan and degree-one ids
                    // [5], it gives SPECIFIC.
                    val selectedOptionValue: String? = userInput.get("SELECT_MORTGAGE_SHARES_OPTION_FIELD") as String?
                    MortgageConstants.OwnerFlow.MortgageSharesOptions.getOption(selectedOptionValue)
                        ?: if (applicationDetails?.mortgageShares?.isSpecificShares != null)
                            // The flag is known to be non-null here; true maps to SPECIFIC and
                            // false to ALL.
                            applicationDetails?.mortgageShares?.isSpecificShares.let {
                                if (it == true) MortgageConstants.OwnerFlow.MortgageSharesOptions.SPECIFIC_SHARES_OPTION
                                else MortgageConstants.OwnerFlow.MortgageSharesOptions.ALL_SHARES_OPTION
                            }
                        else if (appType == NationalHousingLoanMortgage
                            && !lazyMortgageDegreeOneOwnerIds.isNullOrEmpty()){
                            MortgageConstants.OwnerFlow.MortgageSharesOptions.SPECIFIC_SHARES_OPTION
                        }else MortgageConstants.OwnerFlow.MortgageSharesOptions.ALL_SHARES_OPTION
                }

                // Owners the user has ticked win over the saved owner ids, which are turned into
                // strings to match the option ids; with neither, no owner starts ticked.
                val savedSpecificShares: List<String> = userInput.getNotDeletedDataList("OWNER_PROPERTY_SHARES_FIELD")
                    ?: applicationDetails?.mortgageShares?.specificSharesOwnerIds?.map { it.toString() }
                    ?: emptyList()
                // The owners title counts every owner, e.g. three owners fill number_of_owners
                // with "3"; with owners null it gets an empty string.
                groups = listOf(
                    ApplicationFieldGroup(
                        "PROPERTY_DETAILS_PANEL",
                        resourcesLoader.getStringOrDefault(R.string.property_details) ,
                    ),
                    ApplicationFieldGroup(
                        "PROPERTY_OWNERS_PANEL",
                        resourcesLoader.getString(
                            R.string.number_of_owners,
                            owners?.size?.toString() ?: ""
                        ) ?: "",
                    ),
                    ApplicationFieldGroup(
                        "CURRENT_MORTGAGES",
                        resourcesLoader.getStringOrDefault(R.string.current_mortgages),
                    ),
                )
                // LinkedHashMap keeps insertion order, so the fields come out as property details,
                // shares choice, owner list, then current mortgages.
                children = LinkedHashMap<String, List<ApplicationField>>().apply {
                    put("PROPERTY_DETAILS_PANEL", getPropertyDetailsFields(property))
                    // The shares choice is only offered when the property has several owners
                    if ((owners?.size ?: 0) > 1) {
                        // The all-shares option is disabled under the same national-housing-loan,
                        // degree-one condition that makes SPECIFIC the default above, and the
                        // radio starts on the resolved option's string form.
                        put(
                            "SELECT_MORTGAGE_SHARES_PANEL",
                            listOf(
                                RadioGroupField(
                                    key = "SELECT_MORTGAGE_SHARES_OPTION_FIELD",
                                    title = resourcesLoader.getStringOrDefault(R.string.select_mortgage_shares),
                                    options =  listOf(
                                        Option(
                                            MortgageConstants.OwnerFlow.MortgageSharesOptions.ALL_SHARES_OPTION.name,
                                            resourcesLoader.getStringOrDefault(R.string.all_shares),
                                            isEnabled = !(appType == NationalHousingLoanMortgage
                                                    && !lazyMortgageDegreeOneOwnerIds.isNullOrEmpty()),
                                        ),
                                        Option(
                                            MortgageConstants.OwnerFlow.MortgageSharesOptions.SPECIFIC_SHARES_OPTION.name,
                                            resourcesLoader.getStringOrDefault(R.string.specific_shares),
                                        ),
                                    ),
                                    groupKey = "SELECT_MORTGAGE_SHARES_PANEL",
                                    isMandatory = true,
                                    value = option?.toString(),
                                )
                            )
                        )
                    }
                    // The owner list is built with the same resolved option, so it starts
                    // checkable or locked to match the radio, without waiting for
                    // onFieldValueChanged.
                    put(
                        "PROPERTY_OWNERS_PANEL",
                        getPropertyOwnersSharesFields(option, savedSpecificShares)
                    )
                    // Uses the mortgages from the application data, not the property's own
                    // mortgage list that the degree-one ids are read from.
                    put("CURRENT_MORTGAGES", getCurrentMortgagesFields(currentMortgages))
                }
            }
            // The panel title depends on the type; national housing loans get the sub-bank hint as
            // their title.
            MortgageConstants.OwnerFlow.Step.SELECT_BANK -> {
                groups = listOf(
                    ApplicationFieldGroup(
                        key = "SELECT_BANK_PANEL",
                        title = resourcesLoader.getStringOrDefault(
                            if (appType == NationalHousingLoanMortgage) {
                                R.string.select_mortgage_sub_bank_hint
                            } else R.string.select_bank
                        ),
                    ),
                )
                // The options come from mortgageBanks in list order, keyed by id string.
                val banksOptions = getMortgageBanksOptions()
                // The selected value is a bank id string: the only bank's id when exactly one is
                // loaded, otherwise the typed value, otherwise the saved application's bank id.
                val selectedBankValue = getSelectedBankValue(banksOptions, userInput)
                // This hint, and with it the fixed single-bank text line below, exists only for
                // national housing loans.
                val hintField = if (appType == NationalHousingLoanMortgage)
                    HintField(
                        groupKey = "SELECT_BANK_PANEL",
                        texts = listOf(
                            StyledTextField(
                                text = "\u2022 ${resourcesLoader.getStringOrDefault(R.string.step_two_hint_one)}\n" +
                                        "\u2022 ${resourcesLoader.getStringOrDefault(R.string.step_two_hint_two)}",
                                color = R.color.black_800,
                                R.dimen.text_size_16,
                                TextStyle.REGULAR,
                            ),
                        ),
                    )
                else null
                // The dropdown can be changed only when more than one bank is loaded; with one
                // bank it shows that bank, fixed.
                val bankField = DropdownField(
                    key = "MORTGAGE_BANK_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.select_bank),
                    hint = resourcesLoader.getStringOrDefault(R.string.select_bank),
                    options = banksOptions,
                    groupKey = "SELECT_BANK_PANEL",
                    isMandatory = true,
                    value = selectedBankValue,
                    isEnabled = banksOptions.size > 1,
                )
                // Shares the dropdown's key but holds the first bank's display name, not its id.
                // For national housing loans, getSelectedBankId and getSuccessStepData use the
                // first loaded bank directly instead of reading any field.
                val oneBankField = TextField(
                    key = "MORTGAGE_BANK_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.select_bank),
                    value = banksOptions.firstOrNull()?.value,
                    groupKey = "SELECT_BANK_PANEL",
                    isHidden = false,
                )

                // Phone and email start visible and empty; handleBankSelection below then fills
                // them or hides them.
                val bankPhoneField = TextField(
                    key = "MORTGAGE_BANK_PHONE_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.phone),
                    value = null,
                    groupKey = "SELECT_BANK_PANEL",
                    isHidden = false,
                )
                val bankEmailField = TextField(
                    key = "MORTGAGE_BANK_EMAIL_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.email),
                    value = null,
                    groupKey = "SELECT_BANK_PANEL",
                    isHidden = false,
                )

                // A typed or saved id that matches no loaded bank leaves phone and email cleared
                // and hidden.
                val selectedBank = selectedBankValue?.toLongOrNull()?.let { bankId ->
                    mortgageBanks.find { it.id == bankId }
                }
                handleBankSelection(bankPhoneField, bankEmailField, selectedBank)
                // A non-null hint means a national housing loan, which gets the single-bank text
                // line; every other type gets the dropdown.
                children = mutableMapOf(
                    "SELECT_BANK_PANEL" to (
                            if (hintField != null)
                                listOf(
                                    hintField,
                                    oneBankField,
                                    bankPhoneField,
                                    bankEmailField,
                                )
                            else listOf(
                                bankField,
                                bankPhoneField,
                                bankEmailField,
                            ))
                )
            }
            // The documents panel is the only group on this step.
            MortgageConstants.OwnerFlow.Step.UPLOAD_DOCUMENTS -> {
                groups = listOf(docsPanel)
                // Reuses the uploaded-document fields already held for this step and moves them
                // into the documents panel; the group key is set on those existing objects, not on
                // copies.
                val docs = stepFormData.values.flatten()
                    .filterIsInstance<UploadedDocumentField>()
                    .onEach { it.groupKey = "APPLICATION_DOCUMENTS_PANEL" }
                // A national housing loan offers only a hidden, optional OTHERS slot. Other types
                // offer BANK_NOC, which is mandatory only when the application has current
                // mortgages, plus an optional OTHERS slot.
                val bankNocDocs = if (appType == NationalHousingLoanMortgage)
                    listOf(
                        DocumentUploadField(
                            key = "OTHERS",
                            title = resourcesLoader.getStringOrDefault(R.string.additional_documents),
                            groupKey = "APPLICATION_DOCUMENTS_PANEL",
                            order = 0,
                            isMandatory = false,
                            values = emptyList(),
                        ).apply { isHidden = true },
                    ) else listOf(
                    DocumentUploadField(
                        key = "BANK_NOC",
                        title = resourcesLoader.getStringOrDefault(R.string.bank_noc_document),
                        groupKey = "APPLICATION_DOCUMENTS_PANEL",
                        order = 0,
                        isMandatory = !currentMortgages.isNullOrEmpty(),
                        values = emptyList()
                    ),
                    DocumentUploadField(
                        key = "OTHERS",
                        title = resourcesLoader.getStringOrDefault(R.string.additional_documents),
                        groupKey = "APPLICATION_DOCUMENTS_PANEL",
                        order = 1,
                        isMandatory = false,
                        values = emptyList()
                    ),
                )
                // Only the additional documents are kept for national housing loan mortgages
                val uploadedDocs = if (appType == NationalHousingLoanMortgage)
                    // Uploaded documents with any other key are left out of this step for that
                    // type.
                    docs.filter { it.key.equals("OTHERS") }
                        .onEach { it.groupKey = "APPLICATION_DOCUMENTS_PANEL" }
                else docs
                // Uploaded documents come first, so each key first appears, and is placed, where
                // its uploads are.
                val allDocs: List<ApplicationField> = uploadedDocs + bankNocDocs
                // groupBy keeps keys in first-seen order and items in list order, so each upload
                // sits just before the slot with the same key. Example: uploads [BANK_NOC, OTHERS]
                // plus slots [BANK_NOC, OTHERS] give BANK_NOC upload, BANK_NOC slot, OTHERS
                // upload, OTHERS slot.
                children = mapOf(
                    "APPLICATION_DOCUMENTS_PANEL" to allDocs
                        .groupBy { it.key }
                        .flatMap { it.value },
                )
            }
            // Unlike the property step, only the typed radio value counts here. With several
            // owners and no typed value, the option is null and the review treats it as all
            // shares.
            MortgageConstants.OwnerFlow.Step.REVIEW -> {
                val mortgageSharesOption = if (isSingleOwner())
                    MortgageConstants.OwnerFlow.MortgageSharesOptions.ALL_SHARES_OPTION
                else {
                    val selectedOptionValue: String? = userInput.get("SELECT_MORTGAGE_SHARES_OPTION_FIELD") as String?
                    MortgageConstants.OwnerFlow.MortgageSharesOptions.getOption(selectedOptionValue)
                }
                val specificShares = mortgageSharesOption == MortgageConstants.OwnerFlow.MortgageSharesOptions.SPECIFIC_SHARES_OPTION
                // Ticked owner ids are read only for specific shares; otherwise the list is empty
                // and never consulted.
                val savedSpecificShares: List<String> = (if (specificShares)
                    userInput.getNotDeletedDataList("OWNER_PROPERTY_SHARES_FIELD")
                else null) ?: emptyList()
                // The bank is resolved exactly as on the bank step, so the review names the same
                // bank the user saw there.
                val banksOptions = getMortgageBanksOptions()
                val selectedBankValue = getSelectedBankValue(banksOptions, userInput)
                val selectedBank = selectedBankValue?.toLongOrNull()?.let { bankId ->
                    mortgageBanks.find { it.id == bankId }
                }
                // Six panels in fixed order: bank, shares, property, owners, current mortgages,
                // documents.
                groups = listOf(
                    ApplicationFieldGroup(
                        key = "MORTGAGE_BANK_PANEL",
                        title = if (appType == NationalHousingLoanMortgage)
                            resourcesLoader.getStringOrDefault(R.string.select_mortgage_sub_bank_hint)
                        else resourcesLoader.getStringOrDefault(R.string.real_estate_bank),
                    ),
                    ApplicationFieldGroup(
                        key = "MORTGAGE_SHARES_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.mortgage_shares),
                    ),
                    ApplicationFieldGroup(
                        key = "PROPERTY_DETAILS_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.property_details) ,
                    ),
                    ApplicationFieldGroup(
                        key = "OWNERS_PANEL",
                        title = resourcesLoader.getString(
                            R.string.number_of_owners,
                            owners?.size?.toString() ?: ""
                        ) ?: "",
                    ),
                    ApplicationFieldGroup(
                        key = "CURRENT_MORTGAGES",
                        title = resourcesLoader.getStringOrDefault(R.string.current_mortgages),
                    ),
                    ApplicationFieldGroup(
                        key = "APPLICATION_DOCUMENTS_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.documents)
                    )
                )

                // The owners panel lists every owner, whatever the shares choice. A company
                // owner's identity line shows its license number under the social number title,
                // and a space and a line divider follow every owner but the last. The documents
                // panel reuses the uploaded fields from stepFormData.
                children = mapOf(
                    "MORTGAGE_BANK_PANEL" to (
                            listOf(
                               TextField(
                                    key = "MORTGAGE_BANK_NAME_FIELD",
                                    title = resourcesLoader.getStringOrDefault(R.string.bank_name),
                                    value = selectedBank?.nameAr.ifArabic(resourcesLoader.isAr).then(selectedBank?.nameEn),
                                    groupKey = "SELECT_BANK_PANEL",
                                ),
                                TextField(
                                    key = "MORTGAGE_BANK_PHONE_FIELD",
                                    title = resourcesLoader.getStringOrDefault(R.string.phone),
                                    value = selectedBank?.phone,
                                    groupKey = "SELECT_BANK_PANEL",
                                ),
                                TextField(
                                    key = "MORTGAGE_BANK_EMAIL_FIELD",
                                    title = resourcesLoader.getStringOrDefault(R.string.email),
                                    value = selectedBank?.email,
                                    groupKey = "SELECT_BANK_PANEL",
                                ),
                            )),
                    "MORTGAGE_SHARES_PANEL" to (
                            ArrayList<ApplicationField>().apply {
                                // The shares label appears only with several owners, since a
                                // single owner always mortgages all shares.
                                if (!isSingleOwner()) add(
                                    MultipleStyledTextField(
                                        texts = listOf(
                                            StyledTextField(
                                                text = resourcesLoader.getStringOrDefault(
                                                    if (specificShares)
                                                        R.string.specific_shares
                                                    else R.string.all_shares
                                                ),
                                                color = R.color.black_800,
                                                R.dimen.text_size_14,
                                                TextStyle.SEMI_BOLD,
                                            ),
                                        ),
                                        groupKey = "MORTGAGE_SHARES_PANEL",
                                        key = "MORTGAGE_SHARES_TYPE",
                                    ))
                                // This local shadows the owners property for the rest of the
                                // block. With specific shares only ticked owners remain, and
                                // numbering restarts over that filtered list. Example: owners 4, 9
                                // and 12 with 9 and 12 ticked are shown as owner 1 and owner 2.
                                val owners = if (specificShares)
                                    owners?.filter { savedSpecificShares.contains(it.ownerID.toString()) }
                                else owners
                                owners?.forEachIndexed { index, ownerResponse ->
                                    add(
                                        OwnerField(
                                            ownerName = ownerResponse.ownerNameAr.ifArabic(resourcesLoader.isAr)
                                                .then(ownerResponse.ownerNameEn),
                                            ownerOrder = resourcesLoader.getString(
                                                R.string.number_of_owner,
                                                (index + 1).toString()).orEmpty(),
                                            groupKey = "MORTGAGE_SHARES_PANEL",
                                            isCompany = ownerResponse.isCompany(),
                                        ))
                                    // Each listed owner is followed by its share line; a null
                                    // share gives an empty value.
                                    add(
                                        TextField(
                                            key = "PROPERTY_SHARE",
                                            title = resourcesLoader.getStringOrDefault(R.string.property_share),
                                            value = ownerResponse.ownerShare?.formatOwnershipPercentage()?.let { "$it %" }.orEmpty(),
                                            groupKey = "MORTGAGE_SHARES_PANEL",
                                        )
                                    )
                                }
                            }),
                    "PROPERTY_DETAILS_PANEL" to getPropertyDetailsFields(property),
                    "OWNERS_PANEL" to (owners?.let { owner ->
                        owner.flatMapIndexed { index, ownerResponse ->
                            listOfNotNull(
                                OwnerShipField(
                                    ownerName = ownerResponse.ownerNameAr.ifArabic(resourcesLoader.isAr)
                                        .then(ownerResponse.ownerNameEn),
                                    ownerOrder = resourcesLoader.getString(
                                        R.string.number_of_owner,
                                        (index + 1).toString()
                                    ).orEmpty(),
                                    groupKey = "OWNERS_PANEL",
                                    isCompany = ownerResponse.isCompany(),
                                    ownerDetails = listOf(
                                        TextField(
                                            key = "EMIRATES_ID",
                                            title = resourcesLoader.getStringOrDefault (
                                                if (ownerResponse.isCompany())
                                                    R.string.social_number
                                                else R.string.emirates_id
                                            ),
                                            value = if (ownerResponse.isCompany())
                                                ownerResponse.licenseNumber
                                            else ownerResponse.eidNumber,
                                            groupKey = "OWNERS_PANEL",
                                        ),
                                        TextField(
                                            key = "NATIONALITY",
                                            title = resourcesLoader.getStringOrDefault(R.string.nationality),
                                            value = ownerResponse.nationalityAr.ifArabic(resourcesLoader.isAr).then(ownerResponse.nationalityEn),
                                            groupKey = "OWNERS_PANEL",
                                        ),
                                        TextField(
                                            key = "EMAIL",
                                            title = resourcesLoader.getStringOrDefault(R.string.email),
                                            value = ownerResponse.email,
                                            groupKey = "OWNERS_PANEL",
                                        ),
                                        TextField(
                                            key = "PHONE",
                                            title = resourcesLoader.getStringOrDefault(R.string.phone),
                                            value = ownerResponse.phone,
                                            groupKey = "OWNERS_PANEL",
                                        ),
                                        TextField(
                                            key = "PROPERTY_SHARE",
                                            title = resourcesLoader.getStringOrDefault(R.string.property_share),
                                            value = ownerResponse.ownerShare?.formatOwnershipPercentage()?.let { "$it %" }.orEmpty(),
                                            groupKey = "OWNERS_PANEL",
                                        ),
                                        TextField(
                                            key = "RIGHT_HOLD_TYPE",
                                            title = resourcesLoader.getStringOrDefault(R.string.right_hold_type),
                                            value  = ownerResponse.rightHoldTypeAr.ifArabic(resourcesLoader.isAr)
                                                .then(ownerResponse.rightHoldTypeEn),
                                            groupKey = "OWNERS_PANEL",
                                        ),
                                    ),
                                ),
                                SpaceDividerField(
                                    groupKey = "OWNERS_PANEL",
                                    dividerHeight = R.dimen.space_amount_action_button
                                ).takeUnless { index == owner.lastIndex },
                                LineDividerField(
                                    groupKey = "OWNERS_PANEL",
                                    marginStartEnd =  R.dimen.space_18
                                ).takeUnless { index == owner.lastIndex },
                            )
                        }
                    } ?: emptyList()),
                    "CURRENT_MORTGAGES" to getCurrentMortgagesFields(currentMortgages),
                    "APPLICATION_DOCUMENTS_PANEL" to stepFormData
                        .values
                        .flatten()
                        .filterIsInstance<UploadedDocumentField>()
                        .onEach { it.groupKey = "APPLICATION_DOCUMENTS_PANEL" },
                )
            }
            else -> {
                // Any other step has nothing to build.
                groups = emptyList()
                children = emptyMap()
            }
        }
        return groups to children
    }

    /**
     * The default controller still runs its own handling, but this method answers false whatever
     * it decides.
     */
    override fun showStepConfirmation(
        stepKey: String,
        userInput: Map<String, Any?>,
        currentStepFields: ApplicationProgressStatus,
    ): Boolean {
        defaultController.showStepConfirmation(stepKey, userInput, currentStepFields)
        return false
    }

    override fun showSubmitStepConfirmation(
        stepKey: String,
        userInput: Map<String, Any?>,
    ) {
        defaultController.showSubmitStepConfirmation(stepKey, userInput)
    }

    override fun showFieldDetails(
        field: ApplicationField,
        newActivity: Any?,
        userInput: Map<String, Any?>,
        deliveredInputData: MediatorLiveData<CreateApplicationEvent>,
        errorData: MutableLiveData<CreateApplicationViewState>,
    )  {
        defaultController.showFieldDetails(field, newActivity, userInput, deliveredInputData, errorData)
    }

    /**
     * Builds the closing summary from the submitted fields and the stored data: the description
     * text, a fixed hint, and lines for the property, each owner and the bank.
     */
    override fun getSuccessStepData(
        userInput: List<ApplicationField>,
    ): ApplicationSuccessData {
        // For national housing loans the bank is always the first loaded one, which requires at
        // least one loaded bank. Other types take the id from the bank dropdown among the
        // submitted fields.
        val selectedBankId = if (appType != NationalHousingLoanMortgage)
            (userInput.find { it.key == "MORTGAGE_BANK_FIELD" && it is DropdownField } as DropdownField?)?.value
        else mortgageBanks.first().id.toString()
        val selectedBank = selectedBankId?.toLongOrNull()?.let { bankId ->
            mortgageBanks.find { it.id == bankId }
        }
        // With several owners, a missing or unknown radio value gives null, which below counts as
        // all shares.
        val selectedOption =  if (!isSingleOwner()) {
            val value = (userInput.find {
                it.key == "SELECT_MORTGAGE_SHARES_OPTION_FIELD" && it is RadioGroupField
            } as RadioGroupField?)?.value
            MortgageConstants.OwnerFlow.MortgageSharesOptions.getOption(value)
        } else MortgageConstants.OwnerFlow.MortgageSharesOptions.ALL_SHARES_OPTION
        val shouldApplyForSpecificShareOnly = selectedOption == MortgageConstants.OwnerFlow.MortgageSharesOptions.SPECIFIC_SHARES_OPTION
        // Specific shares with no owner selection field present gives an empty selection, so no
        // owner is kept.
        val selectedSpecificSharesOwners = if (shouldApplyForSpecificShareOnly)
            (userInput
                .find { it.key == "OWNER_PROPERTY_SHARES_FIELD" && it is MortgageOwnerMultipleSelectionField }
                    as MortgageOwnerMultipleSelectionField?)?.selections ?: emptyList()
            else emptyList()
        // Only for specific shares are owners filtered to the ticked ids; otherwise all owners
        // count.
        val selectedOwners = if (shouldApplyForSpecificShareOnly)
            owners?.filter {
                selectedSpecificSharesOwners.contains(it.ownerID.toString())
            }
            else owners

        // A company owner is identified by its company id and any other owner by its user id;
        // owners missing that id are dropped.
        val selectedOwnerIds = selectedOwners?.map {
            if (it.isCompany()) it.companyId else it.userId
        }?.filterNotNull().orEmpty()

        // The user's own id is the user id for an individual and the selected company's id
        // otherwise; it is -1 with no user or no selected company.
        val userProfileId = currentUser?.run {
            if (isIndividual) userEntity.userId
            else selectedCompany?.companyId
        } ?: -1L

         // True when some selected owner is not the current profile. Example: owner ids [10, 22]
         // with profile 10 give true, [10] with profile 10 gives false, and an empty list always
         // gives false.
         val hasAnotherParty = currentUser != null
            && selectedOwnerIds.isNotEmpty()
            && selectedOwnerIds.any { it != userProfileId }

        // A company user who is not a signatory gets the company text. A null user never takes
        // this branch, because isSignatory then yields null rather than false.
        val successDesResourceId = if (userIsCompany && currentUser?.isSignatory == false )
            R.string.application_submit_success_description_company
        else  if (hasAnotherParty)
            R.string.application_submit_success_description_two
        else R.string.application_submit_success_description

        // National housing loans use their own sub_mortgage texts; every other type uses the text
        // chosen just above.
        val successDescription = resourcesLoader.getStringOrDefault(
            if (appType == NationalHousingLoanMortgage)
                if (userIsCompany) {
                    // A null signatory flag passes this test, unlike the check above, so only an
                    // explicit false gives the company text here.
                    if (currentUser?.isSignatory != false)
                        if (hasAnotherParty) R.string.application_submit_success_description_two_sub_mortgage
                        else R.string.application_submit_success_description_sub_mortgage
                    else R.string.application_submit_success_description_company_sub_mortgage

                } else {
                    // Individuals are split only by whether another party takes part.
                    if (hasAnotherParty) R.string.application_submit_success_description_two_sub_mortgage
                    else R.string.application_submit_success_description_sub_mortgage
                }
            else successDesResourceId
        )
        // The same hint text is used for every outcome.
        val nextText = resourcesLoader.getStringOrDefault(R.string.aded_the_people)
        val successTextField = mutableListOf<SuccessTextField>()
        // A missing property passes -1 to PropertyType.getType; the resulting camel-case name is
        // passed as both arguments of getStringOrDefault.
        val propertyTypeName = PropertyType.getType(property?.propertyType ?: -1)
            .nameCamelCase
        // Plot number, municipality, district and community in the current language, nulls
        // dropped, joined with ", " as joinToString does by default. Example: plot 12 with a null
        // district gives plot, municipality and community separated by commas.
        successTextField.add(
            SuccessTextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.property),
                value = arrayOf(
                    property?.plotNumber,
                    property?.muncipalityAr.ifArabic(resourcesLoader.isAr)
                        .then(property?.muncipalityEn),
                    property?.districtAr.ifArabic(resourcesLoader.isAr)
                        .then(property?.districtEn),
                    property?.communityAr.ifArabic(resourcesLoader.isAr)
                        .then(property?.communityEn)
                    ).filterNotNull().joinToString { it },
                hint = resourcesLoader.getStringOrDefault(propertyTypeName, propertyTypeName)
            )
        )
        // Every owner is listed, whatever the shares choice; each title is number_of_owner
        // formatted with its 1-based position.
        owners?.forEachIndexed { index, owner ->
            successTextField.add(SuccessTextField(
                key = "",
                title = resourcesLoader.getString(R.string.number_of_owner)?.format(index + 1) ?: "",
                value = owner.ownerNameAr.ifArabic(resourcesLoader.isAr).then(owner.ownerNameEn)
                ))
        }
        // The bank line uses the bank resolved above and so depends on the bank list being loaded.
        successTextField.add(
            SuccessTextField(
                key = "MORTGAGE_BANK_NAME_FIELD",
                title = resourcesLoader.getStringOrDefault(R.string.bank_name),
                value = selectedBank?.nameAr.ifArabic(resourcesLoader.isAr).then(selectedBank?.nameEn),
            )
        )
        return ApplicationSuccessData(
            description = successDescription,
            hint = nextText,
            summeryFields = successTextField.toList()
        )
    }

    override val showContractPreview get() = false

    override val shouldOverrideScreenTitle get() = true

    override fun getStepCTAText(
        listOfSteps: List<String?>,
        stepKey: Int,
        resourcesLoader: ResourcesLoader,
    ): String {
        return defaultController.getStepCTAText(listOfSteps, stepKey, resourcesLoader)
    }

    override fun onButtonClick(
        field: ApplicationField,
        fields: List<ApplicationField>,
        userInput: Map<String, Any?>,
        deliveredInputData: MediatorLiveData<CreateApplicationEvent>,
    ) {
        defaultController.onButtonClick(field, fields, userInput, deliveredInputData)
    }

    override val isShowSuccessOnly: Boolean
        get() {
        return false
    }

    /**
     * The scope and both callbacks live on the shared DefaultApplicationController object itself,
     * so setting them here changes them for every user of that object, and the forwarded calls
     * above see the same values.
     */
    override var viewModelScope: CoroutineScope
        get() = DefaultApplicationController.viewModelScope
        set(value) {
            DefaultApplicationController.viewModelScope = value
        }

    override var sendApplicationEvent: (CreateApplicationEvent) -> Unit
        get() = DefaultApplicationController.sendApplicationEvent
        set(value) {
            DefaultApplicationController.sendApplicationEvent = value
        }

    override var sendApplicationState: (CreateApplicationViewState) -> Unit
        get() = DefaultApplicationController.sendApplicationState
        set(value) {
            DefaultApplicationController.sendApplicationState = value
        }

    /**
     * Both fetchFieldData overloads forward unchanged to the default controller.
     */
    override fun fetchFieldData(
        field: ApplicationField,
        actionParams: List<ApplicationField>,
        userInput: Map<String, Any?>,
        viewModelId: String,
    ): MutableLiveData<Result<List<Any>?>> {
        return defaultController.fetchFieldData(field, actionParams, userInput, viewModelId)
    }

    override fun fetchFieldData(
        field: ApplicationField,
        fieldsData: Map<String, List<ApplicationField>>,
        userInput: Map<String, Any?>,
        viewModelId: String,
    ): MutableLiveData<Result<Map<String, List<ApplicationField>>>> {
        return defaultController.fetchFieldData(field, fieldsData, userInput, viewModelId)
    }

    /**
     * Only the bank step yields an id. National housing loans use the first loaded bank, which
     * needs at least one loaded; other types parse the dropdown value, giving null when it is
     * absent or not a number.
     */
    fun getSelectedBankId(
        fieldsInput: Map<String, List<Any?>>,
        stepKey: MortgageConstants.OwnerFlow.Step
    ): Long? {
        return when (stepKey) {
            MortgageConstants.OwnerFlow.Step.SELECT_BANK -> {
                if (appType == NationalHousingLoanMortgage)
                    mortgageBanks.first().id
                else {
                    val selectedBank: String? = fieldsInput.getSingle("MORTGAGE_BANK_FIELD")
                    selectedBank?.toLongOrNull()
                }
            }
            else -> null
        }
    }

    /**
     * Builds the shares part of the property step and returns null for any other step. A single
     * owner always means all shares; with several owners, the submitted radio value decides.
     */
    fun getMortgagePropertyDetails(
        fieldsInput: Map<String, List<Any?>>,
        stepKey: MortgageConstants.OwnerFlow.Step
    ): MortgagePropertyDetails? {
        return when (stepKey) {
            MortgageConstants.OwnerFlow.Step.PROPERTY_DETAILS -> {
                val selectedOption: String? = if (isSingleOwner())
                    MortgageConstants.OwnerFlow.MortgageSharesOptions.ALL_SHARES_OPTION.name
                else fieldsInput.getSingle("SELECT_MORTGAGE_SHARES_OPTION_FIELD")
                // A missing or unknown value is not SPECIFIC, so it counts as all shares.
                val isSpecificShares = MortgageConstants.OwnerFlow.MortgageSharesOptions.getOption(selectedOption) ==
                        MortgageConstants.OwnerFlow.MortgageSharesOptions.SPECIFIC_SHARES_OPTION
                val specificSharesOwnersId = if (isSpecificShares)
                    // Ticked ids become Longs, and any id that does not parse becomes 0, e.g.
                    // ["12", "x"] gives [12, 0]. Nothing ticked gives an empty list, while all
                    // shares gives null rather than an empty list.
                    fieldsInput.getAs("OWNER_PROPERTY_SHARES_FIELD")
                        ?.map { it.toString().toLongOrNull() ?: 0L } ?: emptyList()
                else null
                MortgagePropertyDetails(
                    isSharedMortgage = isSpecificShares,
                    ownerSpecificShares = specificSharesOwnersId,
                )
            }
            else -> null
        }
    }

    /**
     * Eight read-only lines in fixed order, each in the current language where both languages
     * exist; a null property gives no lines at all.
     */
    private fun getPropertyDetailsFields(
        property: PropertyDetailsResponse?
    ): List<ApplicationField> {
        return property?.let {
            listOf(
                TextField(
                    key = "MUNICIPALITY",
                    title = resourcesLoader.getStringOrDefault(R.string.municipality),
                    value = property.muncipalityAr.ifArabic(resourcesLoader.isAr)
                        .then(property.muncipalityEn),
                    groupKey = "PROPERTY_DETAILS_PANEL",
                ),
                TextField(
                    key = "DISTRICT",
                    title = resourcesLoader.getStringOrDefault(R.string.district),
                    value = property.districtAr.ifArabic(resourcesLoader.isAr)
                        .then(property.districtEn),
                    groupKey = "PROPERTY_DETAILS_PANEL",
                ),
                TextField(
                    key = "COMMUNITY",
                    title = resourcesLoader.getStringOrDefault(R.string.community),
                    value = property.communityAr.ifArabic(resourcesLoader.isAr)
                        .then(property.communityEn),
                    groupKey = "PROPERTY_DETAILS_PANEL",
                ),
                TextField(
                    key = "ALLOCATION_TYPE",
                    title = resourcesLoader.getStringOrDefault(R.string.allocation_type),
                    value = property.allocationTypeAr.ifArabic(resourcesLoader.isAr)
                        .then(property.allocationTypeEn),
                    groupKey = "PROPERTY_DETAILS_PANEL",
                ),
                TextField(
                    key = "LAND_USE",
                    title = resourcesLoader.getStringOrDefault(R.string.land_use),
                    value = property.getLandUse(resourcesLoader.isAr, resourcesLoader),
                    groupKey = "PROPERTY_DETAILS_PANEL",
                ),
                TextField(
                    key = "LAND_AREA",
                    title = resourcesLoader.getStringOrDefault(R.string.land_area),
                    value = resourcesLoader.getString(
                        R.string.area_msq,
                        property.landSize?.formatAreaSize() ?: ""
                    ),
                    groupKey = "PROPERTY_DETAILS_PANEL",
                ),
                TextField(
                    key = "LAND_USE",
                    title = resourcesLoader.getStringOrDefault(R.string.construction_status),
                    value = property.constructionStatusAr.ifArabic(resourcesLoader.isAr)
                        .then(property.constructionStatusEn),
                    groupKey = "PROPERTY_DETAILS_PANEL",
                ),
                TextField(
                    key = "PLOT_ADDRESS",
                    title = resourcesLoader.getStringOrDefault(R.string.plot_address),
                    value = property.plotAddress,
                    groupKey = "PROPERTY_DETAILS_PANEL",
                ),
            )
        } ?: emptyList()
    }

    /**
     * Exactly one loaded bank forces that bank's id; otherwise the typed value wins, then the
     * saved application's bank id, else null. With no banks loaded it also falls through to the
     * typed and saved values.
     */
    private fun getSelectedBankValue(
        bankOptions: ArrayList<Option>,
        userInput: Map<String, Any?>
    ): String? {
        return if (bankOptions.size == 1) bankOptions.first().key else {
            val selectedBank: String? = userInput.get("MORTGAGE_BANK_FIELD") as String?
            selectedBank ?: applicationDetails?.bankDetails?.bankId?.toString()
        }
    }

    /**
     * One option per loaded bank in list order: the key is the id as a string and the label is the
     * name in the current language; the list is empty until the banks load.
     */
    private fun getMortgageBanksOptions(): ArrayList<Option> {
        val mortgageBanksOptions = arrayListOf<Option>()
        mortgageBanks.forEach {
            mortgageBanksOptions.add(
                Option(
                    key = it.id.toString(),
                    value = it.nameAr.ifArabic(resourcesLoader.isAr).then(it.nameEn)
                )
            )
        }
        return mortgageBanksOptions
    }

    /**
     * Returns a single multi-select field listing every owner, or nothing when owners are not
     * loaded. defaultOwners are the ids that start ticked, and sharePolicyType decides whether the
     * list can be ticked and must be.
     */
    private fun getPropertyOwnersSharesFields(
        sharePolicyType: MortgageConstants.OwnerFlow.MortgageSharesOptions?,
        defaultOwners: List<String>
    ): List<ApplicationField> {
        // A non-null local shadowing the owners property for the rest of the method.
        val owners = owners ?: return emptyList()
        // Counts every owner, e.g. two owners fill number_of_owners with "2"; a missing string
        // resource gives an empty title.
        val panelTitle = resourcesLoader.getString(
            R.string.number_of_owners,
            owners.size.toString()
        ) ?: ""
        // Option ids are owner ids as strings, the same form the selections use and the form
        // getMortgagePropertyDetails parses back. An owner holding a first-degree mortgage share
        // is shown disabled; when that id list is null, every owner is enabled.
        val ownerShareData = owners.mapIndexed { index, owner ->
            OwnerShipData(
                id = owner.ownerID.toString(),
                title = resourcesLoader.getString(R.string.number_of_owner)?.format(index + 1) ?: "",
                name = owner.ownerNameAr.ifArabic(resourcesLoader.isAr)
                    .then(owner.ownerNameEn),
                eid = owner.eidNumber.orEmpty(),
                licenceNumber = owner.licenseNumber.orEmpty(),
                nationality = owner.nationalityAr.ifArabic(resourcesLoader.isAr)
                    .then(owner.nationalityEn),
                email = owner.email.orEmpty(),
                phone = owner.phone.orEmpty(),
                ownerShare = owner.ownerShare?.formatOwnershipPercentage()?.plus("%") ?: "",
                isEnabled = mortgageDegreeOneOwnerIds?.contains(owner.ownerID) != true
            )
        }
        // handleMortgageShareOption runs once on creation, so the field starts in the state the
        // resolved option calls for.
        return listOf(
            MortgageOwnerMultipleSelectionField(
                key = "OWNER_PROPERTY_SHARES_FIELD",
                groupKey = "PROPERTY_OWNERS_PANEL",
                title = panelTitle,
                options = ownerShareData,
                selections = defaultOwners.toMutableList()
            ).also { handleMortgageShareOption(it, sharePolicyType) }
        )
    }

    /**
     * True only for exactly one owner; null or empty owners count as not single, so the shares
     * choice is then read from input.
     */
    private fun isSingleOwner() = owners?.size == 1

    /**
     * One card per current mortgage, with the bank as its name and always marked as a company; a
     * space and a line divider follow every card but the last. Null mortgages give an empty list.
     */
    private fun getCurrentMortgagesFields(
        mortgages: List<CurrentPropertyMortgage>?
    ): List<ApplicationField> {
        // A null amount shows as 0.0 in currency format, and missing dates stay null. The shares
        // line shows the all-shares text only when isAllShares is true; otherwise it sums the
        // share values, counting null as 0, e.g. shares 25 and 15 give 40.0, formatted as a
        // percentage with " %" appended.
        return mortgages?.flatMapIndexed { index, mortgage ->
            listOfNotNull(
                OwnerShipField(
                    ownerName = mortgage.bankAr.ifArabic(resourcesLoader.isAr).then(mortgage.bankEn),
                    ownerOrder = resourcesLoader.getStringOrDefault(R.string.real_estate_bank),
                    groupKey = "CURRENT_MORTGAGES",
                    isCompany = true,
                    ownerDetails = listOf(
                        TextField(
                            key = "MORTGAGE_AMOUNT_NUM",
                            title = resourcesLoader.getStringOrDefault(R.string.amount),
                            value = resourcesLoader.appendCurrency(
                                (mortgage.amount ?: 0.0).formatCurrency()
                            ) ?: "",
                            groupKey = "OWNERS_PANEL",
                        ),
                        TextField(
                            key = "MORTGAGE_TYPE",
                            title = resourcesLoader.getStringOrDefault(R.string.type),
                            value = mortgage.typeAr.ifArabic(resourcesLoader.isAr)
                                .then(mortgage.typeEn),
                            groupKey = "OWNERS_PANEL",
                        ),
                        TextField(
                            key = "MORTGAGE_START_DATE",
                            title = resourcesLoader.getStringOrDefault(R.string.start_date),
                            value = mortgage.issueDate?.let { sdf.format(it) },
                            groupKey = "OWNERS_PANEL",
                        ),
                        TextField(
                            key = "MORTGAGE_END_DATE",
                            title = resourcesLoader.getStringOrDefault(R.string.end_date),
                            value = mortgage.expiryDate?.let { sdf.format(it) },
                            groupKey = "OWNERS_PANEL",
                        ),
                        TextField(
                            key = "CONTRACT_NUM",
                            title = resourcesLoader.getStringOrDefault(R.string.number_contract),
                            value = mortgage.contractNumber,
                            groupKey = "OWNERS_PANEL",
                        ),
                        TextField(
                            key = "MORTGAGE_SHARES",
                            title = resourcesLoader.getStringOrDefault(R.string.mortgage_shares),
                            value = mortgage.isAllShares.takeIf { it == true }
                                ?.let { resourcesLoader.getStringOrDefault(R.string.shares_all) }
                                ?: ((mortgage.shares?.sumOf { it.share?.toDouble() ?: 0.0 } ?: 0.0)
                                .formatOwnershipPercentage() + " %"),
                            groupKey = "OWNERS_PANEL",
                        ),
                    ),
                ),
                SpaceDividerField(
                    groupKey = "CURRENT_MORTGAGES",
                    dividerHeight = R.dimen.space_amount_action_button
                ).takeUnless { index == mortgages.lastIndex },
                LineDividerField(
                    groupKey = "CURRENT_MORTGAGES",
                    marginStartEnd =  R.dimen.space_18
                ).takeUnless { index == mortgages.lastIndex },
            )
        } ?: emptyList()
    }
}
