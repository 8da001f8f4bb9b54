/*
 * Runs the add-company and update-company application wizard. It creates or reopens an
 * application, loads the company record together with four lookup lists, and turns them into the
 * field groups for the company details, documents and review steps. Data enters through
 * loadInitData, whose flows store the company, the signed-in user and the lookups in mutable
 * properties that every later builder reads. Submitting the company details step captures the
 * chosen user role and authorization, and getDocumentsFields and getReviewFields depend on those
 * values, so that step must be submitted first. Members not overridden here come from
 * DefaultApplicationController through delegation.
 */
package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.core.remote.data
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.remote.Result
import java.util.LinkedHashMap

import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isValidEmail
import ae.mitevel.dari.commons.ui.extensions.getStringRes
import ae.mitevel.dari.commons.ui.extensions.stringRes
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.getStyledTextsFrom
import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.application.AddCompany
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.SingleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.SuccessMultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UpdateCompany
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.company.CompanyOrigin
import ae.mitevel.dari.core.local.entity.company.CompanyType
import ae.mitevel.dari.core.local.entity.lookup.City
import ae.mitevel.dari.core.local.entity.lookup.Emirate
import ae.mitevel.dari.core.local.entity.lookup.LegalForm
import ae.mitevel.dari.core.local.entity.lookup.TradeLicenseSource
import ae.mitevel.dari.core.local.entity.user.AuthorizedBy
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.local.entity.user.UserRole
import ae.mitevel.dari.core.remote.response.company.AddCompanyConst
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.addDays
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.core.utils.getSingle
import ae.mitevel.dari.core.utils.randomNumber
import ae.mitevel.dari.core.utils.setMidnight
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Overrides the step hooks of ApplicationController and leaves the rest to
 * DefaultApplicationController. licenseSourceId and licenseNumber are read only when
 * getInitDataRequest creates a new application, and an existing application never uses them.
 * applicationType is compared against AddCompany and UpdateCompany throughout to choose between
 * the add rules and the update rules.
 */
class AddCompanyApplicationController(
    val companyRepo: CompanyRepo,
    private val lookupsRepo: LookUpsRepo,
    val userRepo: UserRepo,
    private val resourcesLoader: ResourcesLoader,
    private val licenseSourceId: Long?,
    private val licenseNumber: String?,
    override val applicationType: ApplicationType,
) : ApplicationController by DefaultApplicationController {
    /**
     * Reloaded from the local user store on every emission of the company details flow.
     * getDocumentsFields reads its EID to choose between the EID and passport upload fields, so it
     * stays null until loadInitData has emitted.
     */
    var currentUser: User? = null
    /**
     * usersInput is not read. Checkout is a single repository call, and its LiveData is returned
     * unchanged.
     */
    override fun checkoutApplication(
        usersInput: Map<String, Any?>,
    ): LiveData<out Result<*>> =
        companyRepo.companySubmissionCheckout()

    /**
     * No action runs before checkout, which matches willDoActionBeforeCheckout being false.
     */
    override fun doActionBeforeCheckout() = Unit

    /**
     * Becomes true only when loadInitData receives an existing application number.
     * getSuccessStepData passes it on as isEdit.
     */
    private var isEditMode = false
    /**
     * Taken from the fetched company and true when isDCCIExists or isPACIExists is set. It selects
     * the editable field list, decides whether the trade license upload is mandatory on update,
     * and gates showStepConfirmation.
     */
    var isDEDCompany: Boolean = false
    /**
     * Request initiator id from the fetched company, attached to every upload request built in
     * getUploadDocumentsRequests. It stays null until company details arrive.
     */
    var initiatorUserId: Long? = null
    /**
     * Holds the last company record emitted by fetchCompanyDetails. Field builders read it for
     * prefilled values and for the rule that enables a field whose value is empty. While it is
     * null, every prefilled value is null and every field enabled by that rule is editable.
     */
    var fetchedCompanyInfo: CompanyInfo? = null
    /**
     * Role key copied from the company details step submission, and empty until then.
     * getDocumentsFields and getReviewFields branch on it, so an empty value falls into their
     * default cases.
     */
    private var userRole: String = ""
    /**
     * Authorized-by key copied together with userRole. getReviewFields turns it into a label only
     * for the employee and partner roles.
     */
    private var authorizedBy: String = ""
    /**
     * The four lookup lists stay null until fetchLookups emits. While they are null, most builders
     * fall back to an empty option list or empty text.
     */
    var legalFormLookUp: List<LegalForm>? = null
    var tradeLicenseSourceLookUp: List<TradeLicenseSource>? = null
    var emiratesLookUp: List<Emirate>? = null
    var cityLookUp: List<City>? = null
    /**
     * Formats the license and establishment dates on the review step as day/month/four-digit year.
     * Locale.US keeps the digits ASCII whatever the device locale is.
     */
    private val sdf: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    /**
     * Runs when the owning scope is cleared and releases the repository's cached current
     * application.
     */
    override fun onCleared() {
        companyRepo.clearCurrentApplicationCache()
    }

    /**
     * There are two entry paths. A null or -1 application number creates a new application and
     * then loads it. Any other number is treated as an existing application: it turns on edit mode
     * and loads the details directly. Both paths end in fetchCompanyDetails, so the returned
     * LiveData emits only after the company and all four lookups have answered.
     */
    override fun loadInitData(
        applicationNumber: Long?,
        event: MutableLiveData<CreateApplicationEvent>,
        toScreen: String?,
    ):
            LiveData<Result<Any>> = if (applicationNumber == null || applicationNumber == -1L) {
        getInitDataRequest()
    } else {
        // Set before the flow starts, so getSuccessStepData sees edit mode whenever the details
        // arrive.
        isEditMode = true
        fetchCompanyDetails(applicationNumber).asLiveData<Result<Any>>()
    }

    /**
     * Creates the application from the constructor's license source and number. It switches to
     * loading that application's details only when creation succeeds; what a failed creation emits
     * is left to switchMapOnSuccess.
     */
    private fun getInitDataRequest(): LiveData<Result<Any>> {
        val createApplicationParams =
            CompanyRepo.CreateApplicationParams(licenseSourceId, licenseNumber)
        // This local name shadows the companyRepo property and views the same object as an
        // ApplicationRepo. The repository is passed both as the receiver and as the third argument
        // of createApplication.
        val companyRepo: ApplicationRepo = companyRepo
        return companyRepo.createApplication(applicationType, createApplicationParams, companyRepo)
            .switchMapOnSuccess {
                // The applicationId from the creation result becomes the request id for the
                // details fetch.
                fetchCompanyDetails(it.applicationId).asLiveData<Result<Any>>()
            }
    }


    /**
     * Joins the company details flow with the lookup chain. combine emits nothing until both sides
     * have produced a value, then emits again on each later value from either side, always
     * returning the company result. The onEach side effects set currentUser, fetchedCompanyInfo,
     * isDEDCompany and initiatorUserId before the combined value reaches the caller, so builders
     * that run after an emission see them set.
     */
    fun fetchCompanyDetails(requestId: Long) = combine(
        companyRepo.fetchCompanyDetails(requestId)
            .onEach {
                // The signed-in user is loaded with the company details, as the documents step
                // reads its EID to ask for the EID document or the passport.
                currentUser = userRepo.getUserFromLocal()
                // A result whose data is null leaves the stored company, DED flag and initiator id
                // as they were.
                it.data?.let { companyInfo ->
                    fetchedCompanyInfo = companyInfo
                    // For example, isDCCIExists true and isPACIExists false gives a DED company,
                    // while both false gives a non-DED company.
                    isDEDCompany = companyInfo.isDCCIExists || companyInfo.isPACIExists
                    initiatorUserId = companyInfo.requestInitiatorId
                }
            },
        fetchLookups()
    ) { companyApiResult, _ ->
        companyApiResult
    }

    /**
     * Chains four lookup flows, each storing its data as it arrives. combine waits for a first
     * value from every flow, so the chain emits only after legal forms, license sources, emirates
     * and cities have each emitted. The emitted value is always the legal form result. Each lookup's
     * Loading is skipped, so the chain first emits once every list is stored.
     */
    private fun fetchLookups() = combine(
        companyRepo.listLegalFormLookUp().filter { it !is Result.Loading }
            .onEach {
                // Each lookup result's data replaces the stored list, null included, so a result
                // that carries no data clears the list.
                legalFormLookUp = it.data
            },
        companyRepo.listTradeLicenseSourceLookUp().filter { it !is Result.Loading }
            .onEach {
                tradeLicenseSourceLookUp = it.data
            })
    { legalFormApiResult, _ ->
        legalFormApiResult
    }.combine(lookupsRepo.getEmirates().filter { it !is Result.Loading }.onEach {
        emiratesLookUp = it.data
    }) { prevApiResult, _ ->
        prevApiResult
    }.combine(lookupsRepo.getCities().filter { it !is Result.Loading }.onEach {
        cityLookUp = it.data
    }) { prevApiResult, _ ->
        prevApiResult
    }

    /**
     * Only the company details steps, add or update, send a request. They first copy the user role
     * and authorized-by choices into this controller for the documents and review steps. They then
     * call the single-argument submitApplicationStepForm inside flowOF. Any other step key,
     * including one that matches no Step, returns LiveDataResultSuccess without a request.
     */
    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Any>> = when (AddCompanyConst.Step.values().find { it.key == stepKey }) {
        AddCompanyConst.Step.COMPANY_DETAILS, AddCompanyConst.Step.UPDATE_COMPANY_DETAILS -> {
            // A missing value becomes an empty string through orEmpty, and later builders then
            // treat the role as unset.
            userRole = getSingle<String>(AddCompanyConst.Field.USER_ROLE.key, fieldsInput).orEmpty()
            authorizedBy =
                getSingle<String>(AddCompanyConst.Field.AUTHORIZED_BY.key, fieldsInput).orEmpty()
            // flowOF wraps the single-argument submitApplicationStepForm call, and asLiveData
            // hands the result to the caller as LiveData.
            flowOF { submitApplicationStepForm(fieldsInput) }.asLiveData()
        }

        else -> LiveDataResultSuccess as LiveData<Result<Any>>
    }

    /**
     * Builds one upload request for each newly picked file. Each document field's cached input
     * list is read by its cacheKey. Entries that are not strings, and strings without a path
     * separator, are skipped, so values that are not local paths produce no request. Each request
     * carries the field key, a random number as its id, the path and initiatorUserId. The
     * per-field lists are flattened, and fields with no cached input add nothing.
     */
    override fun getUploadDocumentsRequests(
        stepKey: String,
        docFields: List<DocumentUploadField>,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): List<UploadDocumentRequest> = docFields?.mapNotNull { field ->
        fieldsInput[field.cacheKey]?.mapIndexedNotNull { _, doc ->
            when (doc) {
                is String -> {
                    // For example, a value containing directory separators becomes a request,
                    // while a bare name with no separator is dropped.
                    if (File.separator in doc)
                        UploadDocumentRequest(
                            field.key, randomNumber().toString(), doc, initiatorUserId
                        )
                    else null
                }
                else -> null
            }
        }
    }?.flatten() ?: listOf()

    /**
     * Fixed flags for this application type; none of them depends on the loaded company.
     */
    override val showContractPreview: Boolean = false
    override val shouldOverrideScreenTitle: Boolean = true
    override val isShowSuccessOnly: Boolean = false
    override val willDoActionBeforeCheckout: Boolean = false

    /**
     * Updates dependent fields in the current group when one field is edited, and returns the keys
     * the screen must refresh. An emirate change rebuilds the city options, a user role change
     * reconfigures the authorized-by dropdown, and a company email change sets or clears the field
     * error. Any other key returns an empty list. The first two branches return early, and the
     * email branch falls through to the final return.
     */
    override fun onFieldValueChanged(
        field: ApplicationField,
        currentGroup: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        usersInput: Map<String, Any?>,
        toStep: String?,
    ): List<String> {
        val changedKeys = arrayListOf<String>()
        // Flattens every field in the group into one list, which is then searched by key for the
        // dependent dropdown.
        val mGroup = currentGroup?.values?.flatten()
        when (field.key) {
            AddCompanyConst.Field.EMIRATE.key -> {
                // The dropdown value is the selected emirate's id as a string, so each city's
                // emirateId is turned into text before the comparison below.
                val emirateId = (field as? DropdownField)?.value as String
                val mCity = mGroup?.find {
                    it.key == AddCompanyConst.Field.CITY.key && it is DropdownField
                } as? DropdownField
                // For example, choosing the emirate with id 2 keeps only cities whose emirateId is
                // 2. With no city lookup loaded, the options become empty.
                mCity?.options = cityLookUp?.filter { it.emirateId.toString() == emirateId }?.map {
                    Option(
                        key = it.id.toString(),
                        value = it.nameAr.ifArabic(resourcesLoader.isAr())
                            .then(it.nameEn)
                    )
                }.orEmpty()
                // The previous city may belong to another emirate, so the selection is cleared and
                // the user must choose again.
                mCity?.value = null
                changedKeys.addAll(listOf(AddCompanyConst.Field.CITY.key))
                return changedKeys
            }
            AddCompanyConst.Field.USER_ROLE.key -> {
                // The selected role key, used below both for visibility and for choosing the
                // authorization options.
                val mUserRole = (field as? DropdownField)?.value as String
                val mAuthorizedBy =
                    mGroup?.find {
                        it.key == AddCompanyConst.Field.AUTHORIZED_BY.key && it is DropdownField
                    } as? DropdownField
                mAuthorizedBy?.apply {
                    // Employee and partner show and require the authorized-by field, and any other
                    // role hides it and makes it optional. For example, choosing partner leaves
                    // the single partnership agreement option, and choosing owner hides the field
                    // with no options.
                    isHidden = mUserRole !in listOf(UserRole.EMPLOYEE.key, UserRole.PARTNER.key)
                    isMandatory = mUserRole in listOf(UserRole.EMPLOYEE.key, UserRole.PARTNER.key)
                    options = getAuthorizedByOptions(mUserRole)
                }
                changedKeys.addAll(listOf(AddCompanyConst.Field.AUTHORIZED_BY.key))
                return changedKeys
            }
            AddCompanyConst.Field.COMPANY_EMAIL.key -> {
                (field as? EditTextField)?.apply {
                    // The error flag and the message are always set together in this check.
                    if (value.isValidEmail()) {
                        isInputError = false
                        errorMsg = null
                    } else {
                        isInputError = true
                        errorMsg = resourcesLoader.getStringOrDefault(R.string.mobile_error, "")
                    }
                    // Added inside apply, so the key is reported only when the cast to
                    // EditTextField succeeds.
                    changedKeys.addAll(listOf(AddCompanyConst.Field.COMPANY_EMAIL.key))
                }
            }
        }
        return changedKeys
    }

    /**
     * For the company details steps, builds one COMPANY_DETAILS panel that holds every company
     * field. Fields are prefilled from fetchedCompanyInfo and enabled according to the editable
     * list chosen below, and the incoming groups and fieldsGrouped are not used. The documents and
     * review steps hand off to getDocumentsFields and getReviewFields. Any other step gets no
     * groups and no fields.
     */
    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ):
            Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> =
        if (stepKey == AddCompanyConst.Step.COMPANY_DETAILS.key || stepKey == AddCompanyConst.Step.UPDATE_COMPANY_DETAILS.key) {
            // Chooses the editable set from the application type and the DED flag. For example, a
            // non-DED UpdateCompany may edit names, type, addresses, license dates, email and
            // phone numbers. A DED company, add or update, may edit only TRN, landline, fax, role,
            // authorized-by and ADDCI number. Any other application type gives an empty list.
            val editableFields =
                when {
                    applicationType == AddCompany && isDEDCompany -> addUpdateDEDCompanyEditableFields
                    applicationType == UpdateCompany && isDEDCompany -> addUpdateDEDCompanyEditableFields
                    applicationType == AddCompany && !isDEDCompany -> addNonDEDCompanyEditableFields
                    applicationType == UpdateCompany && !isDEDCompany -> updateNonDEDCompanyEditableFields
                    else -> listOf()
                }
                //Root Details
            val fieldsGroups = mutableListOf(
                ApplicationFieldGroup(
                    key = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    title = resourcesLoader.getStringOrDefault(R.string.company_details,""),
                )
            )

            //Company Details
            val minList = Calendar.getInstance()
            // Today at midnight is the latest date that can be chosen for issue and establishment.
            minList.setMidnight()
            // Tomorrow at midnight is the earliest date that can be chosen for expiry, so a
            // license expiring today cannot be entered.
            val dateMin = minList.time.addDays(1)
            // The enabling rule used throughout: a field is editable when it is in editableFields
            // or when the fetched company has no value for it, so missing data can always be
            // filled in. For example, a DED company with an empty English name gets that field
            // enabled although COMPANY_NAME_EN is not in its list. Trade license number and
            // license source are disabled in every case.
            val companyDetailsFields = mutableListOf<SingleInputApplicationField>(
                EditTextField(
                    key = AddCompanyConst.Field.COMPANY_NAME_EN.key,
                    title = resourcesLoader.getStringOrDefault(R.string.company_name_in_english,""),
                    hint = resourcesLoader.getStringOrDefault(R.string.company_name_in_english,""),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    value = fetchedCompanyInfo?.companyNameEn,
                    inputType = InputFieldInputType.TEXT,
                    isEnabled = AddCompanyConst.Field.COMPANY_NAME_EN in editableFields || fetchedCompanyInfo?.companyNameEn.isNullOrEmpty(),
                ),

                EditTextField(
                    key = AddCompanyConst.Field.COMPANY_NAME_AR.key,
                    title = resourcesLoader.getStringOrDefault(R.string.company_name_in_arabic,""),
                    hint = resourcesLoader.getStringOrDefault(R.string.company_name_in_arabic,""),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    value = fetchedCompanyInfo?.companyNameAr,
                    inputType = InputFieldInputType.TEXT,
                    isEnabled = AddCompanyConst.Field.COMPANY_NAME_AR in editableFields || fetchedCompanyInfo?.companyNameAr.isNullOrEmpty(),
                ),

                EditTextField(
                    key = AddCompanyConst.Field.TRADE_LICENSE_NUMBER.key,
                    title = resourcesLoader.getStringOrDefault(R.string.trade_license_number,""),
                    hint = resourcesLoader.getStringOrDefault(R.string.trade_license_number,""),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    value = fetchedCompanyInfo?.tradeLicenseNumber,
                    inputType = InputFieldInputType.TEXT,
                    isEnabled = false,
                ),

                DropdownField(
                    key = AddCompanyConst.Field.COMPANY_ORIGIN.key,
                    title = resourcesLoader.getStringOrDefault(R.string.company_origin,""),
                    hint = resourcesLoader.getStringOrDefault(R.string.please_choose,""),
                    options = CompanyOrigin.values().map { companyOrigin ->
                        Option(
                            key = companyOrigin.value,
                            value = resourcesLoader.getStringOrDefault(companyOrigin.stringRes,"")
                        )
                    },
                    value = fetchedCompanyInfo?.companyOrigin,
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    isEnabled = AddCompanyConst.Field.COMPANY_ORIGIN in editableFields || fetchedCompanyInfo?.companyOrigin.isNullOrEmpty()
                ),

                DropdownField(
                    key = AddCompanyConst.Field.COMPANY_TYPE.key,
                    title = resourcesLoader.getStringOrDefault(R.string.company_type,""),
                    hint = resourcesLoader.getStringOrDefault(R.string.please_choose,""),
                    options = CompanyType.values().map { companyType ->
                        Option(
                            key = companyType.value,
                            value = resourcesLoader.getStringOrDefault(companyType.stringRes,"")
                        )
                    },
                    value = fetchedCompanyInfo?.companyType,
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    isEnabled = AddCompanyConst.Field.COMPANY_TYPE in editableFields || fetchedCompanyInfo?.companyType.isNullOrEmpty()
                ),

                DropdownField(
                    key = AddCompanyConst.Field.LEGAL_FORM.key,
                    title = resourcesLoader.getStringOrDefault(R.string.legal_form,""),
                    hint = resourcesLoader.getStringOrDefault(R.string.please_choose,""),
                    options = legalFormLookUp?.map {
                        // Each option uses the lookup id as its key and a localized name as its
                        // label. The prefilled value is the company's legalFormId as text, so it
                        // matches an option key.
                        Option(
                            key = it.id.toString(),
                            value = it.nameAr.ifArabic(resourcesLoader.isAr())
                                .then(it.nameEn)
                        )
                    }.orEmpty(),
                    value = fetchedCompanyInfo?.legalFormId?.toString(),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    isEnabled = AddCompanyConst.Field.LEGAL_FORM in editableFields || fetchedCompanyInfo?.legalFormId == null
                ),

                EditTextField(
                    key = AddCompanyConst.Field.ADDCI_NUMBER.key,
                    title = "${resourcesLoader.getStringOrDefault(R.string.addci_number,"")} (${resourcesLoader.getStringOrDefault(R.string.optional, "")})",
                    hint = resourcesLoader.getStringOrDefault(R.string.addci_number,""),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    value = fetchedCompanyInfo?.adcciNumber,
                    inputType = InputFieldInputType.TEXT,
                    isEnabled = AddCompanyConst.Field.ADDCI_NUMBER in editableFields || fetchedCompanyInfo?.adcciNumber.isNullOrEmpty()
                ),

                DateSelectionField(
                    key = AddCompanyConst.Field.LICENSE_ISSUE_DATE.key,
                    title = resourcesLoader.getStringOrDefault(R.string.license_issue_date,""),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    isMandatory = true,
                    maxDate = minList.time,
                    selectedDate = fetchedCompanyInfo?.licenseIssueDate,
                    isEnabled = AddCompanyConst.Field.LICENSE_ISSUE_DATE in editableFields || fetchedCompanyInfo?.licenseIssueDate == null
                ),

                DateSelectionField(
                    key = AddCompanyConst.Field.LICENSE_EXPIRY_DATE.key,
                    title = resourcesLoader.getStringOrDefault(R.string.license_expiry_date,""),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    isMandatory = true,
                    minDate = dateMin,
                    selectedDate = fetchedCompanyInfo?.licenseExpiryDate,
                    isEnabled = AddCompanyConst.Field.LICENSE_EXPIRY_DATE in editableFields || fetchedCompanyInfo?.licenseExpiryDate == null
                ),

                DateSelectionField(
                    key = AddCompanyConst.Field.ESTABLISHMENT_DATE.key,
                    title = resourcesLoader.getStringOrDefault(R.string.company_establishment_date,""),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    isMandatory = true,
                    selectedDate = fetchedCompanyInfo?.establishmentDate,
                    maxDate = minList.time,
                    isEnabled = AddCompanyConst.Field.ESTABLISHMENT_DATE in editableFields || fetchedCompanyInfo?.establishmentDate == null,
                ),

                DropdownField(
                    key = AddCompanyConst.Field.LICENSE_SOURCE.key,
                    title = resourcesLoader.getStringOrDefault(R.string.license_source,""),
                    hint = resourcesLoader.getStringOrDefault(R.string.please_choose,""),
                    options = tradeLicenseSourceLookUp?.map {
                        // License source is shown from the fetched id but is never editable, like
                        // the trade license number.
                        Option(
                            key = it.id.toString(),
                            value = it.nameAr.ifArabic(resourcesLoader.isAr())
                                .then(it.nameEn)
                        )
                    }.orEmpty(),
                    value = fetchedCompanyInfo?.licenseSourceId?.toString(),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    isEnabled = false
                ),

                EditTextField(
                    key = AddCompanyConst.Field.TRN.key,
                    title = resourcesLoader.getStringOrDefault(R.string.tax_registrations_number,""),
                    hint = resourcesLoader.getStringOrDefault(R.string.tax_registrations_number,""),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    value = fetchedCompanyInfo?.taxRegistrationNumber,
                    inputType = InputFieldInputType.TEXT,
                    isEnabled = AddCompanyConst.Field.TRN in editableFields || fetchedCompanyInfo?.taxRegistrationNumber.isNullOrEmpty()
                ),

                DropdownField(
                    key = AddCompanyConst.Field.EMIRATE.key,
                    title = resourcesLoader.getStringOrDefault(R.string.emirate,""),
                    hint = resourcesLoader.getStringOrDefault(R.string.please_choose,""),
                    options = emiratesLookUp?.map {
                        Option(
                            key = it.id.toString(),
                            value = it.nameAr.ifArabic(resourcesLoader.isAr())
                                .then(it.nameEn)
                        )
                    }.orEmpty(),
                    value = fetchedCompanyInfo?.emirateId?.toString(),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    isEnabled = AddCompanyConst.Field.EMIRATE in editableFields || fetchedCompanyInfo?.emirateId == null
                ),

                DropdownField(
                    key = AddCompanyConst.Field.CITY.key,
                    title = resourcesLoader.getStringOrDefault(R.string.city,""),
                    hint = resourcesLoader.getStringOrDefault(R.string.please_choose,""),
                    options = cityLookUp?.filter { city ->
                        fetchedCompanyInfo?.let {
                            // The initial city options follow the fetched company's emirate. With
                            // no company loaded the filter keeps nothing, so the list stays empty
                            // until an emirate is chosen and onFieldValueChanged fills it.
                            city.emirateId == it.emirateId
                        } ?: false
                    }?.map {
                        Option(
                            key = it.id.toString(),
                            value = it.nameAr.ifArabic(resourcesLoader.isAr())
                                .then(it.nameEn)
                        )
                    }.orEmpty(),
                    value = fetchedCompanyInfo?.cityId?.toString(),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    isEnabled = AddCompanyConst.Field.CITY in editableFields || fetchedCompanyInfo?.cityId == null
                ),

                EditTextField(
                    key = AddCompanyConst.Field.COMPANY_EMAIL.key,
                    title = resourcesLoader.getStringOrDefault(R.string.company_email,""),
                    hint = resourcesLoader.getStringOrDefault(R.string.company_email,""),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    value = fetchedCompanyInfo?.companyEmail,
                    inputType = InputFieldInputType.EMAIL,
                    isEnabled = AddCompanyConst.Field.COMPANY_EMAIL in editableFields || fetchedCompanyInfo?.companyEmail.isNullOrEmpty()
                ),

                EditTextField(
                    key = AddCompanyConst.Field.COMPANY_LANDLINE.key,
                    title = "${resourcesLoader.getStringOrDefault(R.string.company_landline,"")} (${resourcesLoader.getStringOrDefault(R.string.optional, "")})",
                    hint = resourcesLoader.getStringOrDefault(R.string.company_landline,""),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    value = fetchedCompanyInfo?.companyLandline,
                    inputType = InputFieldInputType.NUMBER,
                    isEnabled = AddCompanyConst.Field.COMPANY_LANDLINE in editableFields || fetchedCompanyInfo?.companyLandline.isNullOrEmpty()
                ),

                EditTextField(
                    key = AddCompanyConst.Field.COMPANY_MOBILE_NUMBER.key,
                    title = resourcesLoader.getStringOrDefault(R.string.company_mobile_number,""),
                    hint = resourcesLoader.getStringOrDefault(R.string.company_mobile_number),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    value = fetchedCompanyInfo?.companyPhone,
                    inputType = InputFieldInputType.NUMBER,
                    isEnabled = AddCompanyConst.Field.COMPANY_MOBILE_NUMBER in editableFields || fetchedCompanyInfo?.companyPhone.isNullOrEmpty()
                ),

                EditTextField(
                    key = AddCompanyConst.Field.COMPANY_FAX.key,
                    title = "${resourcesLoader.getStringOrDefault(R.string.company_fax_number)} (${resourcesLoader.getStringOrDefault(R.string.optional)})",
                    hint = resourcesLoader.getStringOrDefault(R.string.company_fax_number),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    value = fetchedCompanyInfo?.companyFax,
                    inputType = InputFieldInputType.NUMBER,
                    isEnabled = AddCompanyConst.Field.COMPANY_FAX in editableFields || fetchedCompanyInfo?.companyFax.isNullOrEmpty()
                ),

                EditTextField(
                    key = AddCompanyConst.Field.COMPANY_ADDRESS_EN.key,
                    title = resourcesLoader.getStringOrDefault(R.string.company_address_in_preferred_language),
                    hint = resourcesLoader.getStringOrDefault(R.string.company_address_in_preferred_language),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    value = fetchedCompanyInfo?.companyAddressEn,
                    inputType = InputFieldInputType.TEXT,
                    isEnabled = AddCompanyConst.Field.COMPANY_ADDRESS_EN in editableFields || fetchedCompanyInfo?.companyAddressEn.isNullOrEmpty()
                ),

                EditTextField(
                    key = AddCompanyConst.Field.COMPANY_ADDRESS_AR.key,
                    title = resourcesLoader.getStringOrDefault(R.string.company_address_in_arabic),
                    hint = resourcesLoader.getStringOrDefault(R.string.company_address_in_arabic),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    value = fetchedCompanyInfo?.companyAddressAr,
                    inputType = InputFieldInputType.TEXT,
                    isEnabled = AddCompanyConst.Field.COMPANY_ADDRESS_AR in editableFields || fetchedCompanyInfo?.companyAddressAr.isNullOrEmpty()
                )
            )

            /** fill owner/partner data **/
            if (applicationType == AddCompany) {

                // Only employee, partner and owner are offered, in the order UserRole declares
                // them.
                val userRoleOptions = UserRole.values().filter {
                    it == UserRole.EMPLOYEE || it == UserRole.PARTNER || it == UserRole.OWNER
                }
                val mUserRole = DropdownField(
                    key = AddCompanyConst.Field.USER_ROLE.key,
                    title = resourcesLoader.getStringOrDefault(R.string.user_role),
                    hint = resourcesLoader.getStringOrDefault(R.string.please_choose),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    options = userRoleOptions.map {
                        Option(
                            key = it.key,
                            value = resourcesLoader.getStringOrDefault(it.getStringRes())
                        )
                    },
                    isEnabled = AddCompanyConst.Field.USER_ROLE in editableFields || fetchedCompanyInfo?.userRole.isNullOrEmpty(),
                    value = fetchedCompanyInfo?.userRole
                ).apply {
                    // Three roles pass the filter, so options is never empty and the field is
                    // shown.
                    isHidden = options.isEmpty()
                }
                // Options, visibility and the mandatory flag follow the same rules as
                // onFieldValueChanged, applied here to the saved role so a reopened application
                // starts with matching authorized-by settings.
                val mAuthorizedBy = DropdownField(
                    key = AddCompanyConst.Field.AUTHORIZED_BY.key,
                    title = resourcesLoader.getStringOrDefault(R.string.authorized_by),
                    hint = resourcesLoader.getStringOrDefault(R.string.please_choose),
                    groupKey = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                    options = getAuthorizedByOptions(fetchedCompanyInfo?.userRole),
                    isEnabled = AddCompanyConst.Field.AUTHORIZED_BY in editableFields || fetchedCompanyInfo?.authorizedBy.isNullOrEmpty(),
                    value = fetchedCompanyInfo?.authorizedBy
                ).apply {
                    isHidden = fetchedCompanyInfo?.userRole !in listOf(
                        UserRole.EMPLOYEE.key,
                        UserRole.PARTNER.key
                    )
                    isMandatory = fetchedCompanyInfo?.userRole in listOf(
                        UserRole.EMPLOYEE.key,
                        UserRole.PARTNER.key
                    )
                }

                // Role fields are built only for AddCompany, so an update never asks for them.
                companyDetailsFields.addAll(listOf(mUserRole, mAuthorizedBy))
            }
            // The group list and the field map share the COMPANY_DETAILS key, which links the
            // panel to its fields.
            fieldsGroups to mapOf(
                AddCompanyConst.Panel.COMPANY_DETAILS.key to companyDetailsFields
            )
        } else {
            if (stepKey == AddCompanyConst.Step.DOCUMENTS.key || stepKey == AddCompanyConst.Step.UPDATE_DOCUMENTS.key) {
                getDocumentsFields(fieldsGrouped)
            } else if (stepKey == AddCompanyConst.Step.REVIEW.key || stepKey ==   AddCompanyConst.Step.UPDATE_REVIEW.key) {
                getReviewFields(usersInput, fieldsGrouped)
            } else {
                listOf<ApplicationFieldGroup>() to mapOf()
            }
        }

    /**
     * Maps a role key to its one permitted authorization: employee to power of attorney and
     * partner to partnership agreement. Null or any other role gives no options.
     */
    fun getAuthorizedByOptions(mUserRole: String?): List<Option> = when (mUserRole) {
        UserRole.EMPLOYEE.key -> listOf(AuthorizedBy.POA)
        UserRole.PARTNER.key -> listOf(AuthorizedBy.PARTNERSHIP_AGREEMENT)
        else -> listOf()
    }.map {
        Option(
            key = it.key,
            value = resourcesLoader.getStringOrDefault(it.getStringRes(),"")
        )
    }

    /**
     * Builds the documents step from the role captured when company details were submitted.
     * Uploaded-document fields already supplied by the server are kept when their key belongs to
     * the role's document set, and they are moved into the APPLICATION_DOCUMENTS panel. New upload
     * fields are added for the trade license, the EID or passport, the role's agreement and other
     * documents. The two lists are merged, grouped by key and ordered by document type.
     */
    fun getDocumentsFields(defaultFields: Map<String, List<ApplicationField>>): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        /** get user role docs **/
        val docsKeys = when {
            // Under AddCompany, owner and partner get their own key sets, and every other role,
            // including an empty one, gets the employee set. An update always allows only the
            // trade license and other documents.
            applicationType == AddCompany && userRole == UserRole.OWNER.key -> AddCompanyConst.OwnerDocuments.values()
                .map { it.key }
            applicationType == AddCompany && userRole == UserRole.PARTNER.key -> AddCompanyConst.PartnerDocuments.values()
                .map { it.key }
            applicationType == AddCompany -> AddCompanyConst.EmployeeDocuments.values()
                .map { it.key }
            else -> listOf(
                AddCompanyConst.EmployeeDocuments.DOC_TRADE_LICENSE.key,
                AddCompanyConst.EmployeeDocuments.DOC_OTHER.key
            )
        }

        val currentFields = defaultFields.values.flatten()

        /** get already displayed by BE, make sure all has uploaded documents field type **/
        val currentDocFields =
            currentFields.filterIsInstance<UploadedDocumentField>()
        // Only UploadedDocumentField instances are considered, so other field types from the
        // server are left out of this step.
        val docFields =
            currentDocFields.filter { it.key in docsKeys }

        /** assign docs fields to APPLICATION_DOCUMENTS panel **/
        docFields.forEach {
            // Changes groupKey on the passed-in field objects themselves, so the caller's fields
            // change as well.
            it.groupKey = AddCompanyConst.Panel.APPLICATION_DOCUMENTS.key
        }

        val fieldsGroups = mutableListOf(
            ApplicationFieldGroup(
                key = AddCompanyConst.Panel.APPLICATION_DOCUMENTS.key,
                title = resourcesLoader.getStringOrDefault(R.string.application_documents,""),
                )
        )

        /** fill doc upload fields as required */
        val addUpdateDocsFields = mutableListOf(
            DocumentUploadField(
                key = AddCompanyConst.Documents.DOC_TRADE_LICENSE.key,
                title = resourcesLoader.getStringOrDefault(R.string.trade_license,""),
                groupKey = AddCompanyConst.Panel.APPLICATION_DOCUMENTS.key,
                isMandatory = applicationType == AddCompany || (applicationType == UpdateCompany && !isDEDCompany),
            )
        )

        // EID or passport and the role documents apply only to AddCompany, so an update asks only
        // for the trade license and other documents.
        if (applicationType == AddCompany) {
            /** check whether the EID exists or not */
            val hasEID = currentUser?.userEntity?.eid.isNullOrEmpty().not()
            // A user with a non-empty EID uploads the EID document, and a user without one uploads
            // a passport instead. While currentUser is still null, this also leads to the
            // passport.
            if (hasEID) {
                addUpdateDocsFields.add(
                    DocumentUploadField(
                        key = AddCompanyConst.Documents.DOC_EID.key,
                        title = resourcesLoader.getStringOrDefault(R.string.eid_document,""),
                        groupKey = AddCompanyConst.Panel.APPLICATION_DOCUMENTS.key,
                        isMandatory = true,
                    )
                )
            }
            else {
                addUpdateDocsFields.add(
                    DocumentUploadField(
                        key = AddCompanyConst.Documents.DOC_PASSPORT.key,
                        title = resourcesLoader.getStringOrDefault(R.string.passport_document,""),
                        groupKey = AddCompanyConst.Panel.APPLICATION_DOCUMENTS.key,
                        isMandatory = true,
                    )
                )
            }

            // Partner adds the partnership agreement and employee adds the power of attorney;
            // owner adds neither.
            if (userRole == UserRole.PARTNER.key) {
                addUpdateDocsFields.add(
                    DocumentUploadField(
                        key = AddCompanyConst.Documents.DOC_PARTNERSHIP.key,
                        title = resourcesLoader.getStringOrDefault(R.string.partnership_agreement,""),
                        groupKey = AddCompanyConst.Panel.APPLICATION_DOCUMENTS.key,
                        isMandatory = true,
                    )
                )
            } else if (userRole == UserRole.EMPLOYEE.key) {
                addUpdateDocsFields.add(
                    DocumentUploadField(
                        key = AddCompanyConst.EmployeeDocuments.DOC_POA.key,
                        title = resourcesLoader.getStringOrDefault(R.string.power_of_attorney,""),
                        groupKey = AddCompanyConst.Panel.APPLICATION_DOCUMENTS.key,
                        isMandatory = true,
                    )
                )
            }
        }

        // The optional other-documents field is added for every application type and role.
        addUpdateDocsFields.add(
            DocumentUploadField(
                key = AddCompanyConst.Documents.DOC_OTHER.key,
                title = resourcesLoader.getStringOrDefault(R.string.other_documents,""),
                groupKey = AddCompanyConst.Panel.APPLICATION_DOCUMENTS.key,
                isMandatory = false,
            )
        )

        // Display rank by document key. For example, the trade license (0) sorts before the EID
        // (1) and other documents (5). Within one key the new upload field stays ahead of already
        // uploaded ones: the upload list is placed first, and groupBy keeps that order.
        val docsOrder = mapOf(
            AddCompanyConst.Documents.DOC_TRADE_LICENSE.key to 0,
            AddCompanyConst.Documents.DOC_EID.key to 1,
            AddCompanyConst.Documents.DOC_PASSPORT.key to 2,
            AddCompanyConst.Documents.DOC_PARTNERSHIP.key to 3,
            AddCompanyConst.Documents.DOC_POA.key to 4,
            AddCompanyConst.Documents.DOC_OTHER.key to 5
        )

        /** group fields by key and order the groups by document type */
        val allFields = mutableMapOf<String, List<ApplicationField>>(
            AddCompanyConst.Panel.APPLICATION_DOCUMENTS.key to addUpdateDocsFields.plus<ApplicationField>(docFields)
                .groupBy { it.key }
                .toSortedMap { first, second -> compareValues(docsOrder[first], docsOrder[second]) }
                .values
                .flatten()
        )
        // The map holds a single APPLICATION_DOCUMENTS entry that matches the one group returned.
        return fieldsGroups to allFields
    }

    /**
     * Fields a DED company may edit on both add and update. All other fields stay locked unless
     * their fetched value is empty.
     */
    private val addUpdateDEDCompanyEditableFields =
        listOf(
            AddCompanyConst.Field.TRN,
            AddCompanyConst.Field.COMPANY_LANDLINE,
            AddCompanyConst.Field.COMPANY_FAX,
            AddCompanyConst.Field.USER_ROLE,
            AddCompanyConst.Field.AUTHORIZED_BY,
            AddCompanyConst.Field.ADDCI_NUMBER
        )

    /**
     * Covers every company details field except trade license number and license source, which are
     * built with isEnabled false in any case.
     */
    private val addNonDEDCompanyEditableFields =
        listOf(
            AddCompanyConst.Field.LEGAL_FORM,
            AddCompanyConst.Field.COMPANY_NAME_EN,
            AddCompanyConst.Field.COMPANY_NAME_AR,
            AddCompanyConst.Field.COMPANY_ADDRESS_EN,
            AddCompanyConst.Field.COMPANY_ADDRESS_AR,
            AddCompanyConst.Field.LICENSE_ISSUE_DATE,
            AddCompanyConst.Field.LICENSE_EXPIRY_DATE,
            AddCompanyConst.Field.COMPANY_EMAIL,
            AddCompanyConst.Field.TRN,
            AddCompanyConst.Field.COMPANY_MOBILE_NUMBER,
            AddCompanyConst.Field.COMPANY_ORIGIN,
            AddCompanyConst.Field.COMPANY_TYPE,
            AddCompanyConst.Field.ADDCI_NUMBER,
            AddCompanyConst.Field.ESTABLISHMENT_DATE,
            AddCompanyConst.Field.EMIRATE,
            AddCompanyConst.Field.CITY,
            AddCompanyConst.Field.COMPANY_LANDLINE,
            AddCompanyConst.Field.COMPANY_FAX,
            AddCompanyConst.Field.USER_ROLE,
            AddCompanyConst.Field.AUTHORIZED_BY
        )

    /**
     * A non-DED update locks origin, legal form, ADDCI number, establishment date, TRN, emirate
     * and city unless their fetched values are empty. No role fields are built for updates.
     */
    private val updateNonDEDCompanyEditableFields =
        listOf(
            AddCompanyConst.Field.COMPANY_NAME_EN,
            AddCompanyConst.Field.COMPANY_NAME_AR,
            AddCompanyConst.Field.COMPANY_TYPE,
            AddCompanyConst.Field.COMPANY_ADDRESS_EN,
            AddCompanyConst.Field.COMPANY_ADDRESS_AR,
            AddCompanyConst.Field.LICENSE_ISSUE_DATE,
            AddCompanyConst.Field.LICENSE_EXPIRY_DATE,
            AddCompanyConst.Field.COMPANY_EMAIL,
            AddCompanyConst.Field.COMPANY_MOBILE_NUMBER,
            AddCompanyConst.Field.COMPANY_LANDLINE,
            AddCompanyConst.Field.COMPANY_FAX
        )


    /**
     * Builds the read-only review as a company details panel of TextFields and a documents review
     * panel of uploaded documents. Names, license number, origin, legal form, ADDCI number, dates,
     * license source and addresses come from fetchedCompanyInfo. Company type, TRN, emirate, city,
     * email, landline, mobile and fax come from the step input in fieldsInput. The latter
     * therefore show the user's latest edits, and the former show the stored record.
     */
    fun getReviewFields(
        fieldsInput: Map<String, Any?>,
        defaultFields: Map<String, List<ApplicationField>>
    ):
            Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        val fieldsGroups = mutableListOf(
            ApplicationFieldGroup(
                key = AddCompanyConst.Panel.COMPANY_DETAILS.key,
                title = resourcesLoader.getStringOrDefault(R.string.company_details,""),
            ),
            ApplicationFieldGroup(
                key = AddCompanyConst.Panel.DOCUMENTS_REVIEW.key,
                title = resourcesLoader.getStringOrDefault(R.string.documents_review,""),
            )
        )
        val key = AddCompanyConst.Panel.COMPANY_DETAILS.key
        val isAr = resourcesLoader.isAr()
        val companyFields = mutableListOf(
            TextField(
                key = "",
                value = fetchedCompanyInfo?.companyNameEn,
                title = resourcesLoader.getStringOrDefault(R.string.company_name_in_english,""),
                groupKey = key
            ),
            TextField(
                key = "",
                value = fetchedCompanyInfo?.companyNameAr,
                title = resourcesLoader.getStringOrDefault(R.string.company_name_in_arabic,""),
                groupKey = key
            ),
            TextField(
                key = "",
                value = fetchedCompanyInfo?.tradeLicenseNumber,
                title = resourcesLoader.getStringOrDefault(R.string.trade_license_number,""),
                groupKey = key
            ),
            TextField(
                key = "",
                value = resourcesLoader.getStringOrDefault(
                    CompanyOrigin.getType(fetchedCompanyInfo?.companyOrigin).stringRes,""
                ),
                title = resourcesLoader.getStringOrDefault(R.string.company_origin,""),
                groupKey = key
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.company_type,""),
                value = resourcesLoader.getStringOrDefault(
                    CompanyType.getType(get<String>(AddCompanyConst.Field.COMPANY_TYPE.key, fieldsInput)).stringRes,""
                ),
                groupKey = key
            ),
            TextField(
                key = "",
                value = legalFormLookUp?.find {
                    // Lookups turn stored ids into localized names. An id with no match shows
                    // empty text here, while the license source row below is left null instead.
                    it.id == fetchedCompanyInfo?.legalFormId
                }?.let {
                    it.nameAr.ifArabic(isAr)
                        .then(it.nameEn)
                } ?: "",
                title = resourcesLoader.getStringOrDefault(R.string.legal_form,""),
                groupKey = key
            ),
            TextField(
                key = "",
                value = fetchedCompanyInfo?.adcciNumber,
                title = resourcesLoader.getStringOrDefault(R.string.addci_number,""),
                groupKey = key
            ),
            TextField(
                key = "",
                value = fetchedCompanyInfo?.licenseIssueDate?.let {
                    // For example, the fifth of March prints as 05/03 followed by the four-digit
                    // year.
                    sdf.format(it)
                },
                title = resourcesLoader.getStringOrDefault(R.string.license_issue_date,""),
                groupKey = key
            ),
            TextField(
                key = "",
                value = fetchedCompanyInfo?.licenseExpiryDate?.let {
                    sdf.format(it)
                },
                title = resourcesLoader.getStringOrDefault(R.string.license_expiry_date,""),
                groupKey = key
            ),
            TextField(
                key = "",
                value = fetchedCompanyInfo?.establishmentDate?.let {
                    sdf.format(it)
                },
                title = resourcesLoader.getStringOrDefault(R.string.license_establishment_date,""),
                groupKey = key
            ),
            TextField(
                key = "",
                value = tradeLicenseSourceLookUp?.find {
                    it.id == fetchedCompanyInfo?.licenseSourceId
                }?.let {
                    it.nameAr.ifArabic(isAr)
                        .then(it.nameEn)
                },
                title = resourcesLoader.getStringOrDefault(R.string.license_issuing_authority,""),
                groupKey = key
            ),
            TextField(
                key = "",
                value = get<String>(AddCompanyConst.Field.TRN.key, fieldsInput) ?: "",
                title = resourcesLoader.getStringOrDefault(R.string.tax_registrations_number,""),
                groupKey = key
            ),
            TextField(
                key = "",
                value = emiratesLookUp?.find {
                    // The emirate and city inputs are id strings, and toLongOrNull turns them into
                    // numbers for the lookup match. A missing or non-numeric value matches nothing
                    // and shows empty text.
                    it.id == get<String>(AddCompanyConst.Field.EMIRATE.key, fieldsInput)?.toLongOrNull()
                }?.let {
                    it.nameAr.ifArabic(isAr)
                        .then(it.nameEn)
                } ?: "",
                title = resourcesLoader.getStringOrDefault(R.string.emirate,""),
                groupKey = key
            ),
            TextField(
                key = "",
                value = cityLookUp?.find {
                    it.id == get<String>(AddCompanyConst.Field.CITY.key, fieldsInput)?.toLongOrNull()
                }?.let {
                    it.nameAr.ifArabic(isAr)
                        .then(it.nameEn)
                } ?: "",
                title = resourcesLoader.getStringOrDefault(R.string.city,""),
                groupKey = key
            ),
            TextField(
                key = "",
                value = get<String>(AddCompanyConst.Field.COMPANY_EMAIL.key, fieldsInput),
                title = resourcesLoader.getStringOrDefault(R.string.company_email,""),
                groupKey = key
            ),
            TextField(
                key = "",
                value = get<String>(AddCompanyConst.Field.COMPANY_LANDLINE.key, fieldsInput),
                title = resourcesLoader.getStringOrDefault(R.string.company_landline,""),
                groupKey = key
            ),
            TextField(
                key = "",
                value = get<String>(AddCompanyConst.Field.COMPANY_MOBILE_NUMBER.key, fieldsInput),
                title = resourcesLoader.getStringOrDefault(R.string.company_mobile_number,""),
                groupKey = key
            ),
            TextField(
                key = "",
                value = get<String>(AddCompanyConst.Field.COMPANY_FAX.key, fieldsInput),
                title = resourcesLoader.getStringOrDefault(R.string.company_fax_number,""),
                groupKey = key
            ),
            TextField(
                key = "",
                value = fetchedCompanyInfo?.companyAddressEn,
                title = resourcesLoader.getStringOrDefault(R.string.company_address_in_preferred_language,""),
                groupKey = key
            ),
            TextField(
                key = "",
                value = fetchedCompanyInfo?.companyAddressAr,
                title = resourcesLoader.getStringOrDefault(R.string.company_address_in_arabic,""),
                groupKey = key
            ))

        // Role rows are added only for AddCompany, using the role captured from the company
        // details submission rather than the one in fetchedCompanyInfo.
        if (applicationType == AddCompany) {
            companyFields.add(
                TextField(
                    key = "",
                    groupKey = key,
                    title = resourcesLoader.getStringOrDefault(R.string.user_role,""),
                    value = resourcesLoader.getStringOrDefault(
                        UserRole.getRole(userRole).getStringRes(),""
                    )
                )
            )
            // Authorized-by appears only for employee and partner, the same roles for which that
            // field is visible on the form.
            if (userRole == UserRole.EMPLOYEE.key || userRole == UserRole.PARTNER.key) {
                companyFields.add(
                    TextField(
                        key = "",
                        groupKey = key,
                        title = resourcesLoader.getStringOrDefault(R.string.authorized_by,""),
                        value = resourcesLoader.getStringOrDefault(
                            AuthorizedBy.getByKey(authorizedBy).getStringRes(),""
                        )
                    )
                )
            }
        }
        val companyMap = mutableMapOf<String, List<ApplicationField>>(
            key to companyFields
        )
        /** review uploaded docs */
        val docsOrder = mapOf(
            AddCompanyConst.Documents.DOC_TRADE_LICENSE.key to 0,
            AddCompanyConst.Documents.DOC_EID.key to 1,
            AddCompanyConst.Documents.DOC_PASSPORT.key to 2,
            AddCompanyConst.Documents.DOC_PARTNERSHIP.key to 3,
            AddCompanyConst.Documents.DOC_POA.key to 4,
            AddCompanyConst.Documents.DOC_OTHER.key to 5
        )

        // Keeps uploaded-document fields whose key has a rank, sorts them by that rank and moves
        // them into the review panel. As in getDocumentsFields, this changes groupKey on the
        // caller's field objects.
        val docFields = defaultFields.values.flatten().filterIsInstance<UploadedDocumentField>()
            .filter { it.key in docsOrder.keys }
            .sortedBy {
                docsOrder[it.key]
            }
            .onEach {
                it.groupKey = AddCompanyConst.Panel.DOCUMENTS_REVIEW.key
            }

        // The documents panel is added under its own key next to the company details entry,
        // matching the two groups created above.
        companyMap[AddCompanyConst.Panel.DOCUMENTS_REVIEW.key] = docFields
        return fieldsGroups to companyMap
    }

    /**
     * Fills the success screen with the repository's application number, or empty text when there
     * is none, and with the company name chosen by language from the fetched record. isEdit
     * reflects isEditMode.
     */
    override fun getSuccessStepData(
        groupFields: List<ApplicationField>,
    ): ApplicationSuccessData {
        val isAr = resourcesLoader.isAr()
        return ApplicationSuccessData(
            title = resourcesLoader.getStringOrDefault(ae.mitevel.dari.features.application.R.string.congrats,""),
            description = resourcesLoader.getStringOrDefault(
                ae.mitevel.dari.features.application.R.string.create_success_msg,""),
            // The button opens the profile (its companies), not home.
            cta = resourcesLoader.getStringOrDefault(R.string.my_profile, ""),
            summeryFields = listOf(
                SuccessMultipleStyledTextField(
                    texts = resourcesLoader.getStringOrDefault(
                        ae.mitevel.dari.features.application.R.string.your_application_number,""
                    ).getStyledTextsFrom(companyRepo.applicationNumber ?: ""),
                    title = ""
                ),
                SuccessMultipleStyledTextField(
                    texts = resourcesLoader.getStringOrDefault(R.string.company_name,"")
                        .getStyledTextsFrom(
                            fetchedCompanyInfo?.companyNameAr.ifArabic(isAr) then fetchedCompanyInfo?.companyNameEn
                        ),
                    title = ""
                )
            ),
            isEdit = isEditMode
        )
    }

    /**
     * The step and input are not read. Every submit confirmation uses an empty title and the same
     * company confirmation message, sent through sendApplicationEvent.
     */
    override fun showSubmitStepConfirmation(
        stepKey: String,
        userInput: Map<String, Any?>,
    ) {
        sendApplicationEvent(
            CreateApplicationEvent.ShowSubmitStepConfirmationDialog(
                title = "",
                message = resourcesLoader.getStringOrDefault(R.string.company_step_confirmation_msg, ""),
            )
        )
    }

    /**
     * Confirmation is needed only when three things hold together: the step is company details
     * (add or update), the company is DED, and the application status is DRAFT. A non-DED company,
     * or any status other than DRAFT, skips the dialog.
     */
    override fun showStepConfirmation(
        stepKey: String,
        userInput: Map<String, Any?>,
        applicationStatus: ApplicationProgressStatus,
    ): Boolean =
        stepKey in listOf(
            AddCompanyConst.Step.COMPANY_DETAILS.key,
            AddCompanyConst.Step.UPDATE_COMPANY_DETAILS.key
        )
                && isDEDCompany
                && applicationStatus == ApplicationProgressStatus.DRAFT
}
