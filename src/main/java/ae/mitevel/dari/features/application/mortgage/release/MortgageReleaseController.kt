/*
 * Drives the mortgage release application screens for one application type. It loads or creates
 * the application and keeps the details and lookup lists in public fields on the controller. From
 * those fields it builds the field groups for the contract details, document upload and review
 * steps. loadInitData chooses the load path: it reuses details already held, creates an
 * application from a mortgage contract id, or fetches an existing application together with its
 * lookups. filterAndFillFields reads the fields every time it is called, so what it shows depends
 * on loading having finished. Most other ApplicationController calls go straight to the shared
 * DefaultApplicationController object.
 */
package ae.mitevel.dari.features.application.mortgage.release

import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import java.util.LinkedHashMap
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.convertToWords
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.RelatedFields
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.lookup.MortgageType
import ae.mitevel.dari.core.local.entity.lookup.ValuationCompany
import ae.mitevel.dari.core.local.entity.lookup.Valuator
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.local.entity.user.selectedCompany
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.Contract
import ae.mitevel.dari.core.remote.response.Ownerships
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageConstants
import ae.mitevel.dari.core.remote.response.mortgage.MortgageReleaseApplicationDetails
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepo
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.mapOnSuccess
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.toPropertyEntity
import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest

/**
 * appType is used for creation, lookups and applicationType. contractId and the applicationId
 * given to loadInitData each count as absent when null or -1. openFromReview switches the upload
 * and review steps to the bank's documents and the initiator panel.
 */
class MortgageReleaseController(
    private val appType: ApplicationType,
    private val contractId: Long?,
    val openFromReview: Boolean,
    val mortgageRepo: MortgageReleaseRepo,
    val applicationPropertyRepo: ApplicationPropertyRepo,
    userRepo: UserRepo,
    private val lookupsRepo: LookUpsRepo,
    private val resourcesLoader: ResourcesLoader
) : ApplicationController {
    /**
     * DefaultApplicationController is used as a value with no constructor call, so it is a Kotlin
     * object. Every delegated call, and every property setter further down, reads or writes that
     * one shared instance, not a per-controller copy.
     */
    private val defaultController = DefaultApplicationController

    /**
     * A user acting for a company counts as a company, and a bank company (or a bank user) counts
     * as a bank. Both flags can be true at once. Until the first profile arrives, both stay false.
     */
    private val userObserver = Observer<User> { user ->
        userIsCompany = user.selectedCompany != null
        userIsBank = user.selectedCompany?.isBank == true || user.userEntity.isBank
    }
    /**
     * The observer is registered with observeForever when the controller is built, so it stays
     * attached until onCleared removes it. The user flags below are only as current as the last
     * profile the local LiveData has delivered.
     */
    private val userLiveData: LiveData<User> = userRepo.getUserProfileFromLocal().also {
        it.observeForever(userObserver)
    }
    /**
     * Read once when the controller is built and reused by the mortgage details and initiator
     * fields. The bank panel and the companion helpers call resourcesLoader.isAr() again each time
     * instead.
     */
    private val isAr: Boolean = resourcesLoader.isAr()

    /**
     * These public fields start as null. Per the getLookups KDoc, the lookup stages store their
     * lists here. getApplicationFields reads them on every call and treats null as nothing to
     * show: a null list leaves the matching lookup values null, and null details give empty
     * panels. A non-null applicationDetails makes loadInitData return success without loading
     * again.
     */
    var applicationDetails: MortgageReleaseApplicationDetails? = null
    var properties: List<ApplicationProperty>? = null
    var mortgageTypes: List<MortgageType>? = null
    var valuationCompanies: List<ValuationCompany>? = null
    var valuators: List<Valuator>? = null
    var bankSignatories: List<*>? = null
    var userIsBank = false
    var userIsCompany = false

    override val showContractPreview: Boolean
        get() = false
    override val shouldOverrideScreenTitle: Boolean
        get() = true

    override fun loadInitData(
        applicationId: Long?,
        event: MutableLiveData<CreateApplicationEvent>,
        applicationCompanyId: String?,
    ): LiveData<Result<Any>> {
        return when {
            // Branches are tried in order, so details already held win over both ids. For example,
            // contractId = 7 with applicationId = 42 creates an application from mortgage 7, and
            // contractId = -1 with applicationId = 42 fetches application 42.
            applicationDetails != null -> LiveDataResultSuccess
            contractId != null && contractId != -1L -> {
                val params = MortgageReleaseRepo.CreateApplicationParams(
                    mortgageId = contractId,
                )
                // The creation result is chained through switchMapOnSuccess into an
                // ApplicationCreationHandler built on this controller. The handler's LiveData is
                // cast so all branches share the LiveData<Result<Any>> type.
                mortgageRepo.createApplication(appType, params, mortgageRepo).switchMapOnSuccess {
                    @Suppress("UNCHECKED_CAST")
                    (ApplicationCreationHandler(this)(it) as LiveData<Result<Any>>)
                }
            }

            // With neither a usable contract id nor an application id, loading ends at once with
            // LiveDataResultSuccess and no request.
            applicationId != null && applicationId != -1L -> fetchApplicationDetails(applicationId)
            else -> LiveDataResultSuccess
        } as LiveData<Result<Any>>
    }

    override fun checkoutApplication(
        usersInput: Map<String, Any?>,
    ): LiveData<Result<Service>> {
        // Opened from review, the bank maker checks out; otherwise the application itself.
        @Suppress("UNCHECKED_CAST")
        return flowOF { CheckoutApplicationAction(this)() }.asLiveData() as LiveData<Result<Service>>
    }

    override fun onCleared() {
        userLiveData.removeObserver(userObserver)
    }

    /**
     * Intentionally empty. willDoActionBeforeCheckout returns false as well.
     */
    override fun doActionBeforeCheckout() {}

    override fun getSuccessStepData(
        userInput: List<ApplicationField>,
    ): ApplicationSuccessData {
        // The bank check runs first, so a user acting for a bank company sees the bank message
        // even though userIsCompany is also true. A company that is not a bank gets the company
        // message. A user with no selected company and a non-bank profile gets the individual one,
        // and so does anyone before the first profile arrives.
        val successMessage = if (userIsBank) {
            R.string.succes_message_bank_user
        } else if (userIsCompany) {
            R.string.succes_message_company_user
        } else {
            R.string.succes_message_individual_user
        }
        return ApplicationSuccessData(
            title = resourcesLoader.getStringOrDefault(successMessage, ""),
            hint = resourcesLoader.getStringOrDefault(R.string.succes_action_message, "")
        )
    }

    override val applicationType: ApplicationType
        get() {
        return appType
    }

    override fun getStepCTAText(
        steps: List<String?>,
        i: Int,
        resourcesLoader: ResourcesLoader,
    ): String {
        return defaultController.getStepCTAText(steps, i, resourcesLoader)
    }

    override fun onFieldValueChanged(
        field: ApplicationField,
        modifiedField: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        usersInput: Map<String, Any?>,
        errorMessage: String?,
    ): List<String> {
        // Validation and updates are left to the default controller, but its return value is
        // dropped. This controller always reports an empty list.
        defaultController.onFieldValueChanged(
            field,
            modifiedField,
            validationMap,
            usersInput,
            errorMessage
        )
        return emptyList()
    }

    override fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): Any? {
        // The default controller is called for its side effects only. The method always returns
        // null.
        defaultController.getStepDataAnalytics(stepKey, fieldsInput, userInput)
        return null
    }

    /**
     * Fetches the details and the lookups in parallel, then, for a multi-property mortgage, its
     * units (ApplicationDetailsFlowMapper). The LiveData's result is that of the last fetch.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchApplicationDetails(createdApplicationId: Long): LiveData<Result<Any>> =
        flowOF { FetchApplicationDetailsAction(this, createdApplicationId)() }
            .combine(getLookups(createdApplicationId)) { details, lookups ->
                ApplicationDetailsResultIdentity()(details, lookups)
            }
            .flatMapConcat { ApplicationDetailsFlowMapper(this, createdApplicationId)(it) }
            .asLiveData() as LiveData<Result<Any>>

    /**
     * Each combine stage stores its lookup on the controller and passes Unit along. The flow
     * emits only after all four lookups have emitted at least once.
     */
    private fun getLookups(createdApplicationId: Long): Flow<Unit> =
        lookupsRepo.getMortgageTypes(appType)
            .combine(lookupsRepo.getValuationCompanies(appType)) { types, companies ->
                LookupsResultHandler(this)(types, companies)
            }
            .combine(lookupsRepo.getBankSignatories(createdApplicationId, appType)) { unit, signatories ->
                BankSignatoriesLookupCollector(this)(unit, signatories)
            }
            .combine(lookupsRepo.getValuators(appType)) { unit, valuators ->
                ValuatorsLookupCollector(this)(unit, valuators)
            }

    override fun onFieldValueChangedRefresh(
        field: ApplicationField,
        modifiedField: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Map<String, List<ApplicationField>>? {
        // The default refresh is called, but its result is ignored. The map passed in is returned
        // unchanged.
        defaultController.onFieldValueChangedRefresh(field, modifiedField, usersInput)
        return modifiedField
    }

    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Any>> {
        // getStep still runs on the key, but the only branch is else. So every step submission
        // returns LiveDataResultSuccess at once and sends nothing to the repository.
        @Suppress("UNCHECKED_CAST")
        return when (MortgageConstants.OwnerFlow.Step.getStep(stepKey)) {
            else -> LiveDataResultSuccess
        } as LiveData<Result<Any>>
    }

    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // An unknown or empty step key falls back to REVIEW, so an unrecognised step is rendered
        // as the full review with the payment panel.
        val step = MortgageConstants.ReleaseFlow.Step.values().find { it.key == stepKey }
            ?: MortgageConstants.ReleaseFlow.Step.REVIEW
        return when (step) {
            // The contract details step uses the same builder as review, but with isPayment false.
            // That leaves out both the payment breakdown and the uploaded documents panel.
            MortgageConstants.ReleaseFlow.Step.CONTRACT_DETAILS -> getApplicationFields(fieldsGrouped, false)
            MortgageConstants.ReleaseFlow.Step.UPLOAD_DOCUMENTS -> {
                // Always insert the fields in consistent order
                val insertedUploadDocuments = ArrayList<ApplicationField>()

                // Example: a bank user, or anyone opening from review, gets the bank slots (the
                // mandatory NOC and OTHERS_BANK) and only bank-keyed uploads. Any other user gets
                // the optional OTHERS slot and only owner-keyed uploads.
                val shouldIncludeBankDocuments = openFromReview || userIsBank

                val shouldShowAllOwnerDocs = !shouldIncludeBankDocuments

                // Each branch adds its empty upload slots to insertedUploadDocuments and returns
                // the list of keys. That key list decides which already uploaded documents are
                // kept in the filter below.
                val filteredDocs = if(shouldShowAllOwnerDocs){
                    insertedUploadDocuments.add(
                        DocumentUploadField(
                            key = "OTHERS",
                            title = resourcesLoader.getStringOrDefault(R.string.others_field, ""),
                            groupKey = "UPLOADED_DOCUMENTS_PANEL",
                            isMandatory = false
                        )
                    )
                    ownerFilteredDocs
                }
                else{
                    insertedUploadDocuments.add(
                        DocumentUploadField(
                            key = "NOC_MORTGAGE_RELEASE",
                            title = resourcesLoader.getStringOrDefault(
                                R.string.noc_mortgage_release_doc,
                                ""
                            ),
                            groupKey = "UPLOADED_DOCUMENTS_PANEL",
                            isMandatory = true
                        )
                    )
                    insertedUploadDocuments.add(
                        DocumentUploadField(
                            key = "OTHERS_BANK",
                            title = resourcesLoader.getStringOrDefault(R.string.others_field, ""),
                            groupKey = "UPLOADED_DOCUMENTS_PANEL",
                            isMandatory = false
                        )
                    )
                    bankFilteredDocs
                }

                // Uploaded documents are taken from every group in fieldsGrouped, not just the
                // upload panel. onEach changes their groupKey on the objects passed in, so the
                // caller's fields are modified too.
                val mergeUploadedDocumentFieldAndDocumentUploadField =
                    insertedUploadDocuments.plus(
                        fieldsGrouped.values.flatten()
                            .filterIsInstance<UploadedDocumentField>()
                            .filter { field -> field.key in filteredDocs }
                            .onEach { it.groupKey = "UPLOADED_DOCUMENTS_PANEL" }
                    )
                        .sortedBy {
                            // sortedBy is stable and groupBy keeps first-seen order. Example on
                            // the bank path: slots [NOC, OTHERS_BANK] plus uploads [OTHERS_BANK
                            // file, NOC file] become NOC slot, NOC file, OTHERS_BANK slot,
                            // OTHERS_BANK file. Each slot is followed by its own uploads. A key
                            // missing from docSortMap sorts with weight 1, next to OTHERS_BANK.
                            docSortMap[it.key] ?: 1
                        }
                        .groupBy { it.key }
                        .values.flatten()

                // The upload step returns no group headers, only a single panel keyed
                // UPLOADED_DOCUMENTS_PANEL.
                emptyList<ApplicationFieldGroup>() to mapOf(
                    "UPLOADED_DOCUMENTS_PANEL" to mergeUploadedDocumentFieldAndDocumentUploadField
                )
            }
            MortgageConstants.ReleaseFlow.Step.REVIEW -> {
                getApplicationFields(fieldsGrouped, true)
            }
            else -> {
                // Any other ReleaseFlow step shows nothing.
                emptyList<ApplicationFieldGroup>() to emptyMap()
            }
        }
    }


    /**
     * Builds the headers and the filled panels that the contract details and review steps share.
     * isPayment adds the fee breakdown and the uploaded documents, and is true only for REVIEW. A
     * panel whose data is missing still gets an empty list, except for the initiator panel and the
     * panels that depend on the property type.
     */
    private fun getApplicationFields(
        stepsFields: Map<String, List<ApplicationField>>,
        isPayment: Boolean
    ): Pair<List<ApplicationFieldGroup>, MutableMap<String, List<ApplicationField>>> {
        // Headers are always returned in this fixed order, whether or not their panels end up with
        // fields.
        val stepsGroups = listOf(
            ApplicationFieldGroup(
                "INITIATED_BY_PANEL",
                resourcesLoader.getStringOrDefault(R.string.initiated_by,"")
            ),
            ApplicationFieldGroup(
                "OWNERS_PANEL",
                resourcesLoader.getString(
                    R.string.become_owner_owners_form_title,
                    applicationDetails?.property?.ownerships?.size?.toString() ?: ""
                ) ?: ""
            ),
            ApplicationFieldGroup(
                "MORTGAGE_DETAILS_PANEL",
                resourcesLoader.getStringOrDefault(R.string.mortgage_details_panel_title, "")
            ),
            ApplicationFieldGroup(
                "MORTGAGE_BANK_PANEL",
                resourcesLoader.getStringOrDefault(R.string.mortgage_bank_panel_title, "")
            ),
            ApplicationFieldGroup(
                "USUFRUCT_CONTRACT_PANEL",
                resourcesLoader.getStringOrDefault(R.string.usufruct_contract_panel_title, "")
            ),
            ApplicationFieldGroup(
                "MUSATAHA_CONTRACT_PANEL",
                resourcesLoader.getStringOrDefault(R.string.musataha_contract_panel_title, "")
            ),
            ApplicationFieldGroup(
                "MORTGAGE_SHARES_PANEL",
                resourcesLoader.getStringOrDefault(R.string.current_mortgage_shares_panel_title, "")
            ),
            ApplicationFieldGroup(
                "PAYMENT_BREAK_DOWN_PANEL",
                resourcesLoader.getStringOrDefault(R.string.review_charges_sub_panel_title, "")
            ),
            ApplicationFieldGroup(
                "UPLOADED_DOCUMENTS_PANEL",
                resourcesLoader.getStringOrDefault(R.string.documents_uploaded_title, "")
            )
        )

        val stepFilledFields = mutableMapOf<String, List<ApplicationField>>()

        // The initiator panel exists only when the screen was opened from review. Otherwise its
        // key is never put in the map.
        if (openFromReview) {
            stepFilledFields["INITIATED_BY_PANEL"] = listOf(
                OwnerField(
                    ownerName = applicationDetails?.applicationDetails?.initiatorNameAr.ifArabic(
                        isAr
                    ).then(
                        applicationDetails?.applicationDetails?.initiatorName
                    ),
                    ownerOrder = "",
                    groupKey = "INITIATED_BY_PANEL"
                )
            )
        }

        // A null multiProperties counts as single-property. The single path builds property,
        // owners and both contract panels from applicationDetails.property. The multi path builds
        // only the property panel, from the separate properties list.
        if (!(applicationDetails?.multiProperties ?: false)) {
            applicationDetails?.property?.let {
                stepFilledFields["PROPERTY_DETAILS_PANEL"] =
                    getPropertyDetailsFields(
                        listOf(it.toPropertyEntity()),
                        applicationDetails?.multiProperties ?: false
                    )
            }
            // Set even when property is null. getOwnersFields then returns an empty list, so the
            // key is always present on the single path.
            stepFilledFields["OWNERS_PANEL"] =
                getOwnersFields(resourcesLoader, applicationDetails?.property?.ownerships)
            stepFilledFields["USUFRUCT_CONTRACT_PANEL"] = getUsufructContractFields(
                applicationDetails?.property,
                resourcesLoader
            )
            stepFilledFields["MUSATAHA_CONTRACT_PANEL"] = getMusatahaContractFields(
                applicationDetails?.property,
                resourcesLoader
            )
        } else {
            // If properties has not been loaded, the multi path leaves PROPERTY_DETAILS_PANEL out
            // of the map entirely.
            properties?.let {
                stepFilledFields.put(
                    "PROPERTY_DETAILS_PANEL", getPropertyDetailsFields(
                        it.map {
                            it.toPropertyEntity()
                        },
                        applicationDetails?.multiProperties ?: false
                    )
                )
            }
        }

        // The whole panel depends on mortgageDetails. If that is null the panel is an empty list,
        // even when the bank details are present.
        stepFilledFields["MORTGAGE_DETAILS_PANEL"] =
            applicationDetails?.mortgageDetails?.let {
                listOf(
                    TextField(
                        groupKey = "MORTGAGE_DETAILS_PANEL",
                        key = "MORTGAGE_BANK_FIELD",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.mortgage_bank_label,
                            ""
                        ),
                        value = applicationDetails?.bankDetails?.nameAr.ifArabic(
                            isAr
                        ).then(
                            applicationDetails?.bankDetails?.nameEn
                        )
                    ),
                    TextField(
                        groupKey = "MORTGAGE_DETAILS_PANEL",
                        key = "MORTGAGE_AMOUNT_FIELD",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.mortgage_amount_without_currency_label,
                            ""
                        ),
                        value = it.amount?.let { resourcesLoader.appendCurrency(it.toDouble().formatCurrency()) }
                            ?: ""
                    ),
                    TextField(
                        groupKey = "MORTGAGE_DETAILS_PANEL",
                        key = "MORTGAGE_AMOUNT_FIELD",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.mortgage_amount_words_label,
                            ""
                        ),
                        value = it.amount?.let {
                            resourcesLoader.appendCurrency(
                                it.toDouble().convertToWords(isAr)
                            )
                        } ?: ""
                    ),
                    TextField(
                        groupKey = "MORTGAGE_DETAILS_PANEL",
                        title =
                        resourcesLoader.getStringOrDefault(R.string.contract_start_date, ""),
                        value = it.startDate?.let { date -> sdf.format(date) },
                        key = "FIELD_CONTRACT_START_DATE"
                    ),

                    TextField(
                        groupKey = "MORTGAGE_DETAILS_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_end_date, ""),
                        value = it.endDate?.let { date -> sdf.format(date) },
                        key = "FIELD_CONTRACT_END_DATE"
                    ),
                    TextField(
                        groupKey = "MORTGAGE_DETAILS_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.mortgage_prop_tile, ""),
                        value = mortgageTypes?.firstOrNull { mortgageType ->
                            it.mortgageTypeId?.let { id -> mortgageType.id == id } ?: false
                        }?.let { it.nameAr.ifArabic(isAr).then(it.nameEn) },
                        key = "MORTGAGE_TYPE_FIELD"
                    ),
                    TextField(
                        groupKey = "MORTGAGE_DETAILS_PANEL",
                        title =
                        resourcesLoader.getStringOrDefault(R.string.contract_contract_number, ""),
                        value = it.contractNumber,
                        key = "FIELD_CONTRACT_NUMBER"
                    ),
                    TextField(
                        groupKey = "MORTGAGE_DETAILS_PANEL",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.valuation_company_field,
                            ""
                        ),
                        value = valuationCompanies?.firstOrNull { valuationCompanies ->
                            it.valuationCompanyLicenseNumber?.let { number -> valuationCompanies.tradeLicenseNumber == number } ?: false
                        }?.let {
                            it.nameAr.ifArabic(isAr).then(it.nameEn)
                        },
                        key = "VALUATION_COMPANY_FIELD"
                    ),
                    TextField(
                        groupKey = "MORTGAGE_DETAILS_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.valuator_field, ""),
                        value = valuators?.firstOrNull { valuators ->
                            it.valuatorProfessionId?.let { id -> valuators.id == id } ?: false
                        }?.let {
                            it.nameAr.ifArabic(isAr).then(it.nameEn)
                        },
                        key = "VALUATOR_FIELD"
                    )
                )
            } ?: emptyList()

        // The bank panel depends only on bankDetails, so it can be filled even when the mortgage
        // details panel is empty. It reads isAr fresh here, which shadows the value captured when
        // the controller was built.
        stepFilledFields["MORTGAGE_BANK_PANEL"] =
            applicationDetails?.bankDetails?.let { bankDetails ->
                val isAr = resourcesLoader.isAr()
                listOf(
                    PMAFirstPartyField(
                        isCompany = true,
                        partyName = bankDetails.nameAr.ifArabic(isAr).then(bankDetails.nameEn),
                        headerTitle = resourcesLoader.getStringOrDefault(R.string.contact_us, ""),
                        groupKey = "MORTGAGE_BANK_PANEL",
                        partyDetails = listOf(
                            TextField(
                                groupKey = "MORTGAGE_BANK_PANEL",
                                title = resourcesLoader.getStringOrDefault(R.string.bank_phone, ""),
                                value = bankDetails.phoneNumber,
                                key = "MORTGAGE_BANK_PHONE_FIELD"
                            ),
                            TextField(
                                groupKey = "MORTGAGE_BANK_PANEL",
                                title = resourcesLoader.getStringOrDefault(R.string.email_address, ""),
                                value = bankDetails.email,
                                key = "MORTGAGE_BANK_EMAIL_FIELD"
                            )
                        )
                    ),
                )
            }.orEmpty()


        // Shares are shown only for a single property, using the first mortgage on that property.
        if (!(applicationDetails?.multiProperties ?: false)) {
            stepFilledFields["MORTGAGE_SHARES_PANEL"] =
                getMortgageSharesFields(applicationDetails?.property, resourcesLoader)
        }

        // The breakdown is built only when the charge list contains an entry keyed
        // DMT_REG_FEE_NONE. Without it, or with no breakdown or charge list, the panel is an empty
        // list. Missing amounts count as 0.0.
        if (isPayment) {
            stepFilledFields["PAYMENT_BREAK_DOWN_PANEL"] =
                applicationDetails?.paymentBreakDown?.let { paymentDetails ->
                    paymentDetails.chargesList?.let { chargesList ->
                        chargesList.firstOrNull { it.key == "DMT_REG_FEE_NONE" }?.let { registrationRef ->
                            listOf(
                                TextField(
                                    groupKey = "PAYMENT_BREAK_DOWN_PANEL",
                                    title = resourcesLoader.getString(
                                        R.string.fee_amount_breakdown_title,
                                        (registrationRef.fee?.charges?.amount ?: 0.0).formatCurrency()
                                    ) ?: resourcesLoader.getStringOrDefault(
                                        R.string.review_charges_sub_panel_title,
                                        ""
                                    ),
                                    value = resourcesLoader.appendCurrencyAtStart(
                                        (registrationRef.fee?.charges?.amount ?: 0.0).formatCurrency()
                                    ),
                                    orientation = ViewOrientation.HORIZONTAL,
                                    titleStyle = ViewStyle(
                                        color = R.color.colorContentQuaternary,
                                        textStyle = TextStyle.BOLD
                                    ),
                                    valueStyle = ViewStyle(
                                        color = R.color.colorContentQuaternary,
                                        textStyle = TextStyle.BOLD
                                    ),
                                    key = "REGISTRATION_FEE_TITLE"
                                ),
                                SpaceDividerField(
                                    groupKey = "PAYMENT_BREAK_DOWN_PANEL"
                                ),
                                LineDividerField(
                                    groupKey = "PAYMENT_BREAK_DOWN_PANEL"
                                ),
                                TextField(
                                    groupKey = "PAYMENT_BREAK_DOWN_PANEL",
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.other_fees_amount_breakdown_title,
                                        ""
                                    ),
                                    value = resourcesLoader.appendCurrencyAtStart(
                                        ((registrationRef.fee?.dariCharges?.amount
                                            ?: 0.0) + (registrationRef.fee?.dariCharges?.vatAmount
                                            ?: 0.0)).formatCurrency()
                                    ),
                                    orientation = ViewOrientation.HORIZONTAL,
                                    titleStyle = ViewStyle(
                                        color = R.color.colorContentQuaternary,
                                        textStyle = TextStyle.BOLD
                                    ),
                                    valueStyle = ViewStyle(
                                        color = R.color.colorContentQuaternary,
                                        textStyle = TextStyle.BOLD
                                    ),
                                    key = "OTHER_PAYMENT"
                                ),
                                TextField(
                                    groupKey = "PAYMENT_BREAK_DOWN_PANEL",
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.payment_dari_fee_label,
                                        ""
                                    ),
                                    value = resourcesLoader.appendCurrencyAtStart(
                                        (registrationRef.fee?.dariCharges?.amount
                                            ?: 0.0).formatCurrency()
                                    ),
                                    orientation = ViewOrientation.HORIZONTAL,
                                    titleStyle = ViewStyle(
                                        color = R.color.colorContentTertiary
                                    ),
                                    valueStyle = ViewStyle(
                                        color = R.color.colorContentTertiary
                                    ),
                                    key = "PAYMENT_DARI_FEE"
                                ),
                                TextField(
                                    groupKey = "PAYMENT_BREAK_DOWN_PANEL",
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.payment_dari_fee_vat_label,
                                        ""
                                    ),
                                    value = resourcesLoader.appendCurrencyAtStart(
                                        (registrationRef.fee?.dariCharges?.vatAmount
                                            ?: 0.0).formatCurrency()
                                    ),
                                    orientation = ViewOrientation.HORIZONTAL,
                                    titleStyle = ViewStyle(
                                        color = R.color.colorContentTertiary
                                    ),
                                    valueStyle = ViewStyle(
                                        color = R.color.colorContentTertiary
                                    ),
                                    key = "PAYMENT_DARI_FEE_VAT"
                                ),

                                SpaceDividerField(
                                    groupKey = "PAYMENT_BREAK_DOWN_PANEL"
                                ),
                                LineDividerField(
                                    groupKey = "PAYMENT_BREAK_DOWN_PANEL"
                                ),
                                TextField(
                                    groupKey = "PAYMENT_BREAK_DOWN_PANEL",
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.total_payment_amount_breakdown_title,
                                        ""
                                    ),
                                    value = resourcesLoader.appendCurrencyAtStart(
                                        (registrationRef.fee?.subTotal ?: 0.0).formatCurrency()
                                    ),
                                    orientation = ViewOrientation.HORIZONTAL,
                                    titleStyle = ViewStyle(
                                        color = R.color.colorContentSecondary,
                                        textStyle = TextStyle.BOLD
                                    ),
                                    valueStyle = ViewStyle(
                                        color = R.color.colorContentSecondary,
                                        textStyle = TextStyle.BOLD
                                    ),
                                    key = "TOTAL_PAYMENT"
                                ),
                                SpaceDividerField(
                                    groupKey = "PAYMENT_BREAK_DOWN_PANEL"
                                ),
                            )
                        }
                    }
                } ?: emptyList()

            // Review shows uploads of both the bank and the owner keys, whoever is viewing. Here
            // the sort runs before onEach changes groupKey, which again writes to the caller's
            // field objects.
            stepFilledFields["UPLOADED_DOCUMENTS_PANEL"] = stepsFields
                .values.flatten()
                .filterIsInstance<UploadedDocumentField>()
                .filter { it.key in (bankFilteredDocs + ownerFilteredDocs) }
                .sortedBy {
                    docSortMap[it.key] ?: 1
                }
                .onEach { it.groupKey = "UPLOADED_DOCUMENTS_PANEL" }
        }

        return stepsGroups to stepFilledFields
    }

    /**
     * Gives the display order of document keys. Keys not listed sort as 1, so they fall among
     * OTHERS_BANK.
     */
    val docSortMap = mapOf(
        "NOC_MORTGAGE_RELEASE" to 0,
        "OTHERS_BANK" to 1,
        "OTHERS" to 2
    )



    override fun getUploadDocumentsRequests(
        stepKey: String,
        itemsToUpload: List<DocumentUploadField>,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): List<UploadDocumentRequest> {
        // Upload requests are built entirely by the default controller. This flow adds no document
        // rules of its own.
        return defaultController.getUploadDocumentsRequests(
            stepKey,
            itemsToUpload,
            fieldsInput,
            userInput
        )
    }


    override fun fetchFieldData(
        field: ApplicationField,
        groupKeys: List<ApplicationField>,
        usersInput: Map<String, Any?>,
        applicationId: String,
    ): MutableLiveData<Result<List<Any>?>> {
        // Both fetchFieldData overloads, like the input, removal, button and option handlers
        // below, pass their arguments to the shared default controller unchanged.
        return defaultController.fetchFieldData(field, groupKeys, usersInput, applicationId)
    }

    override fun onButtonClick(
        field: ApplicationField,
        fieldsInput: List<ApplicationField>,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
    ) = defaultController.onButtonClick(field, fieldsInput, userInput, mediator)

    override fun fetchFieldData(
        field: ApplicationField,
        dependedFields: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
        applicationId: String,
    ): MutableLiveData<Result<Map<String, List<ApplicationField>>>> {
        return defaultController.fetchFieldData(field, dependedFields, usersInput, applicationId)
    }

    override fun onAddToInputField(
        field: ApplicationField,
        fieldValues: Any?,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>,
        applicationId: String,
    ) {
        defaultController.onAddToInputField(field, fieldValues, userInput, event, applicationId)
    }

    override fun removeDataFromField(
        field: MultipleInputApplicationField<*>,
        addIndex: Int,
        data: Any?,
        addableItemId: String,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Boolean>> {
        return defaultController.removeDataFromField(
            field,
            addIndex,
            data,
            addableItemId,
            userInput,
            validationMap
        )
    }

    override fun onMultipleOptionSelected(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) =
        defaultController.onMultipleOptionSelected(
            field, userInput, mediator, state
        )


    override fun showFieldDetails(
        field: ApplicationField,
        showDataForValue: Any?,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) {

        // Only AddUnitsField is handled. Other field types do nothing.
        when (field) {
            is AddUnitsField -> {
                // The value must parse as a Long. Example: "123" opens property 123, while null,
                // "" or "abc" raise no event. The application id is read from the repository when
                // the event is built.
                showDataForValue?.toString()?.toLongOrNull()?.let {
                    mediator.value = CreateApplicationEvent.ShowPropertyDetails(
                        propertyId = it,
                        applicationId = mortgageRepo.applicationId
                    )
                }
            }
        }


    }


    override fun onLoadMoreData(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) {
        when (field) {
            is AddUnitsField -> {
                // The event carries the properties held by this controller. If they are not loaded
                // yet, it carries an empty list. canRemove comes from the field, and the
                // application id and number come from the repository.
                mediator.value = CreateApplicationEvent.ShowAllSelectedProperties(
                    applicationId = mortgageRepo.applicationId,
                    selectedProperties = properties?.map { it.toPropertyEntity() } ?: emptyList(),
                    canRemove = field.canRemove,
                    applicationNumber = mortgageRepo.applicationNumber
                )
            }
        }
    }

    override fun showStepConfirmation(
        stepKey: String,
        userInput: Map<String, Any?>,
        applicationStatus: ApplicationProgressStatus,
    ): Boolean {
        // The default controller is called, but its answer is discarded. No step confirmation is
        // ever shown from this flow.
        defaultController.showStepConfirmation(
            stepKey,
            userInput,
            applicationStatus
        )
        return false
    }


    override fun showSubmitStepConfirmation(
        stepKey: String,
        userInput: Map<String, Any?>,
    ) {
        defaultController.showSubmitStepConfirmation(
            stepKey,
            userInput
        )
    }

    /**
     * No backing field of its own: the getter and setter go through the shared default controller.
     * Setting the callback here also changes it for every other user of that object.
     */
    override var sendApplicationEvent: (CreateApplicationEvent) -> Unit
        get() = defaultController.sendApplicationEvent
        set(value) {
            defaultController.sendApplicationEvent = value
        }

    /**
     * Like sendApplicationEvent, the state callback lives on the shared default controller, so the
     * last assignment wins.
     */
    override var sendApplicationState: (CreateApplicationViewState) -> Unit
        get() = defaultController.sendApplicationState
        set(value) {
            defaultController.sendApplicationState = value
        }

    override fun onRemoveFromInputFieldById(
        field: ApplicationField,
        fieldValues: Any?,
        addableItemId: String,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
        isSelectionField: Boolean,
        function: () -> Unit,
    ) {
        defaultController.onRemoveFromInputFieldById(
            field,
            fieldValues,
            addableItemId,
            userInput,
            mediator,
            state,
            isSelectionField,
            function
        )
    }

    override fun onRemoveFromInputField(
        field: ApplicationField,
        removedIndex: Int,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>,
    ) {
        defaultController.onRemoveFromInputField(
            field,
            removedIndex,
            userInput,
            event
        )
    }

     /**
      * The coroutine scope is also stored on the shared default controller rather than on this
      * instance.
      */
     override var viewModelScope: CoroutineScope
        get() = defaultController.viewModelScope
        set(value) {
            defaultController.viewModelScope = value
        }

    /**
     * Both flags are fixed at false, matching the empty doActionBeforeCheckout.
     */
    override val isShowSuccessOnly: Boolean
        get() = false
    override val willDoActionBeforeCheckout: Boolean
        get() = false

    companion object {
        /**
         * Owner users see OTHERS uploads, while bank users and review screens see the NOC and
         * OTHERS_BANK ones. The review panel combines both lists.
         */
        val ownerFilteredDocs = listOf("OTHERS")
        val bankFilteredDocs = listOf("NOC_MORTGAGE_RELEASE", "OTHERS_BANK")
        /**
         * One formatter instance is shared by every date field built in this file.
         */
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        /**
         * Builds one party card per ownership, with a one-based header. Example: the third
         * ownership gets "3". A null list gives an empty list.
         */
        fun getOwnersFields(
            resourcesLoader: ResourcesLoader,
            ownerships: List<Ownerships>?
        ): List<ApplicationField> {
            return ownerships?.mapIndexed { index, ownership ->
                val name =
                    if (ownership.isCompany)
                        ownership.ownerNameEn ?: ""
                    else
                        ownership.ownerNameAr.ifArabic(resourcesLoader.isAr())
                            .then(ownership.ownerNameEn)
                val rightHoldTypeField = getOwnerDetailsTextField(
                    title =
                    resourcesLoader.getStringOrDefault(R.string.legal_structure_label, ""),
                    value =
                    ownership.rightHoldTypeAr.ifArabic(resourcesLoader.isAr())
                        .then(ownership.rightHoldTypeEn)
                )
                val ownerShis = listOf(
                    getOwnerDetailsTextField(
                        title =
                        resourcesLoader.getStringOrDefault(R.string.license_number_label, ""),
                        value = ownership.ownerNameAr
                    ),
                    getOwnerDetailsTextField(
                        title =
                        resourcesLoader.getStringOrDefault(R.string.property_trade_licence_number, ""),
                        value = ownership.licenseNumber
                    ),
                    rightHoldTypeField
                )
                val commonTexts = listOf(
                    getOwnerDetailsTextField(
                        title =
                        resourcesLoader.getStringOrDefault(R.string.email_label, ""),
                        value =
                        ownership.email ?: ""
                    ),
                    getOwnerDetailsTextField(
                        title =
                        resourcesLoader.getStringOrDefault(R.string.phone_label, ""),
                        value =
                        ownership.phone ?: ""
                    )
                )
                val shareField = getOwnerDetailsTextField(
                    title =
                    resourcesLoader.getStringOrDefault(R.string.share_propertie_label, ""),
                    value =
                    ownership.ownerShare?.formatOwnershipPercentage()?.let { "$it %" }.orEmpty()
                )

                // Example of a company card: the three company rows, email, phone, then share, six
                // rows in all. Example of an individual card: ID, nationality, email, phone, right
                // hold type, share.
                val details =
                    if (ownership.isCompany) {
                        ownerShis + commonTexts + shareField
                    } else {
                        listOf(
                            getOwnerDetailsTextField(
                                title = resourcesLoader.getStringOrDefault(
                                    R.string.id_number_label,
                                    ""
                                ),
                                value = ownership.eidNumber
                            ),
                            getOwnerDetailsTextField(
                                title =
                                resourcesLoader.getStringOrDefault(R.string.nationality_label, ""),
                                value = ownership.nationalityAr.ifArabic(resourcesLoader.isAr())
                                    .then(ownership.nationalityEn)
                            ),
                        ) + commonTexts + rightHoldTypeField + shareField
                    }

                PMAFirstPartyField(
                    partyName = name,
                    headerTitle = resourcesLoader.getString(
                        R.string.current_mortgage_owner_title,
                        (index + 1).toString()
                    ),
                    groupKey = "OWNERS_PANEL",
                    partyDetails = details,
                    isCompany = ownership.isCompany
                )
            } ?: emptyList()
        }


        /**
         * Owner detail rows get an empty key and no group key. They are only shown inside a party
         * card.
         */
        private fun getOwnerDetailsTextField(
            title: String,
            value: String?,
        ) = TextField(
            key = "",
            title = title,
            value = value
        )


        /**
         * All properties go into a single AddUnitsField. Units cannot be removed there but can be
         * added. showOwnerInTitle is passed on as isMultiUnits. An empty list gives no field at
         * all.
         */
        fun getPropertyDetailsFields(
            properties: List<PropertyEntity>,
            showOwnerInTitle: Boolean
        ): List<ApplicationField> {
            return if (properties.isNotEmpty()) {
                listOf(
                    AddUnitsField(
                        values = properties,
                        key = "PROPERTY_FIELD",
                        canRemove = false,
                        canAdd = true,
                        isMultiUnits = showOwnerInTitle
                    )
                )
            } else {
                listOf()
            }
        }


        fun getMortgageSharesFields(
            propertyResponse: PropertyDetailsResponse?,
            resourcesLoader: ResourcesLoader
        ): List<ApplicationField> {
            val isArabic = resourcesLoader.isAr()
            val fields = arrayListOf<ApplicationField>()
            // Only the first mortgage on the property is used. With no mortgages or no shares, the
            // result is an empty list.
            val mortgageShares = propertyResponse?.mortgages?.firstOrNull()?.mortgageShares
            mortgageShares?.forEachIndexed { index, mortgage ->
                val nameField = OwnerField(
                    groupKey = "MORTGAGE_SHARES_PANEL",
                    ownerName = mortgage.ownerNameAr.ifArabic(isArabic).then(mortgage.ownerNameEn),
                    ownerOrder = resourcesLoader.getString(
                        R.string.current_mortgage_owner_title,
                        (index + 1).toString()
                    ) ?: "",
                )
                val shareField = TextField(
                    groupKey = "MORTGAGE_SHARES_PANEL",
                    key = "PROPERTY_SHARE",
                    title = resourcesLoader.getStringOrDefault(R.string.share_propertie_label, ""),
                    value = mortgage.share?.formatOwnershipPercentage()?.let { "$it %" }.orEmpty(),
                )
                // Each share becomes one row that puts the owner name beside the share, weighted
                // 0.6 to 0.4.
                fields.add(
                    RelatedFields(
                        groupKey = "MORTGAGE_SHARES_PANEL",
                        key = "",
                        title = "",
                        fields = listOf(nameField, shareField),
                        weights = listOf(0.6f, 0.4f)
                    )
                )
                // Dividers go only between rows. Example: 3 shares give 3 rows plus 2
                // space-and-line pairs, 7 fields in all.
                if (index < mortgageShares.size - 1) {
                    fields.add(SpaceDividerField(groupKey = "MORTGAGE_SHARES_PANEL"))
                    fields.add(LineDividerField(groupKey = "MORTGAGE_SHARES_PANEL"))
                }
            }
            return fields
        }

        /**
         * A row is added only for each value that is present. Missing ones are left out, not shown
         * blank, so a contract with only a number gives a single row.
         */
        private fun getContractDetails(
            contract: Contract,
            resourcesLoader: ResourcesLoader,
            panelKey: String
        ): ArrayList<TextField> {
            val fields = arrayListOf<TextField>()
            contract.contractNumber?.let {
                fields.add(
                    TextField(
                        groupKey = panelKey,
                        title = resourcesLoader.getStringOrDefault(R.string.contract_number_label, ""),
                        value = it,
                        key = "FIELD_CONTRACT_NUMBER"
                    )
                )
            }
            contract.contractStartDate?.let {
                fields.add(
                    TextField(
                        groupKey = panelKey,
                        title =
                        resourcesLoader.getStringOrDefault(R.string.contract_start_date, ""),
                        value = sdf.format(it),
                        key = "FIELD_CONTRACT_START_DATE"
                    )
                )
            }
            contract.contractEndDate?.let {
                fields.add(
                    TextField(
                        groupKey = panelKey,
                        title =
                        resourcesLoader.getStringOrDefault(R.string.contract_end_date, ""),
                        value = sdf.format(it),
                        key = "FIELD_CONTRACT_END_DATE"
                    )
                )
            }
            contract.contractAmount?.let {
                fields.add(
                    TextField(
                        groupKey = panelKey,
                        title =
                        resourcesLoader.getStringOrDefault(R.string.contract_amount, ""),
                        value = resourcesLoader.appendCurrency(it.toDouble().formatCurrency()),
                        key = "FIELD_CONTRACT_AMOUNT"
                    )
                )
            }
            contract.annualRentAmount?.let {
                fields.add(
                    TextField(
                        groupKey = panelKey,
                        title =
                        resourcesLoader.getStringOrDefault(R.string.contract_annual_rent, ""),
                        value = resourcesLoader.appendCurrency(it.toDouble().formatCurrency()),
                        key = "FIELD_ANNUAL_RENT_AMOUNT"
                    )
                )
            }
            return fields
        }

        fun getUsufructContractFields(
            propertyResponse: PropertyDetailsResponse?,
            resourcesLoader: ResourcesLoader
        ): List<ApplicationField> {
            // isMusataha == false is required, so a null isMusataha puts the linked contract in
            // neither the usufruct panel nor the Musataha panel.
            val contract = propertyResponse?.mortgageLinkedContract?.takeIf { it.isMusataha == false }
            return contract?.let {
                getContractDetails(
                    it, resourcesLoader, "USUFRUCT_CONTRACT_PANEL"
                )
            }
                ?: listOf()
        }


        fun getMusatahaContractFields(
            propertyResponse: PropertyDetailsResponse?,
            resourcesLoader: ResourcesLoader
        ): List<ApplicationField> {
            // The counterpart of the usufruct check. A linked contract goes here only when
            // isMusataha is exactly true, so at most one of the two panels is ever filled.
            val contract = propertyResponse?.mortgageLinkedContract?.takeIf { it.isMusataha == true }
            return contract?.let {
                getContractDetails(
                    it, resourcesLoader, "MUSATAHA_CONTRACT_PANEL"
                )
            }
                ?: listOf()
        }
    }
}
