/*
 * Drives the LongLeaseToMusataha application form. It loads the property, insurance companies,
 * emirates, saved application details and a payment breakdown into mutable fields on this
 * controller. It then builds the field groups for the contract details, document upload and review
 * steps from that stored data plus the user's input. Changes to dates, period or paid years
 * re-fetch the breakdown before its panels are rebuilt, and an insurance company change shows or
 * hides the typed name fields. loadInitData has to finish before the builders run, since they read
 * the stored results. Most UI callbacks forward to DefaultApplicationController.
 */
package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.model.Service
import java.util.LinkedHashMap
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatFeePercentage
import ae.mitevel.dari.commons.ui.extensions.formatPercentage
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.CurrencyEditField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusataha
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessMultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.lookup.Emirate
import ae.mitevel.dari.core.local.entity.lookup.InsuranceCompany
import ae.mitevel.dari.core.local.entity.profession.OwnerShipRightHoldType
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.Ownerships
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeaseMusatahaApplicationDetailsResponse
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeaseMusatahaConstants
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeasePaymentBreakdown
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.filterIndices
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.core.utils.getAll
import ae.mitevel.dari.core.utils.getSingle
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.randomNumber
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

/**
 * propertyId defaults to -1, which loadInitData treats as no property. In that case the propertyID
 * handed to loadInitData is loaded as an application id, and the property comes from that
 * application's plot.
 */
class LongLeaseToMusatahaController @Inject constructor(
    val propertyId: Long = -1L,
    val repo: LongLeaseToMusatahaRepo,
    val propertyRepo: PropertyRepo,
    val lookUpsRepo: LookUpsRepo,
    val resourcesLoader: ResourcesLoader,
) : ApplicationController {


    companion object {

        /**
         * Formats every date shown in the rent, review and period texts as day/month/year.
         * Locale.US keeps the digits Western whatever language the device uses.
         */
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        fun mergeUploadedDocumentFieldAndDocumentUploadField(
            list: List<ApplicationField>,
            listFromResponse: List<ApplicationField>
        ): List<ApplicationField> {
            // Response fields come first and previous uploads after, then everything is grouped by
            // key. Each key's entries stay together in first-appearance order, and nothing is
            // dropped. Example: response [A, B] and list [B', C'] give [A, B, B', C'].
            return (listFromResponse + list).groupBy { it.key }.values.flatten()
        }

        /**
         * Returns the day before the anniversary that falls contractPeriod years after
         * periodStart, keeping the time of day in the default time zone. A start on the 10th with
         * a period of 2 ends on the 9th of the same month two years later. A period of 0 gives the
         * day before the start.
         */
        fun getContractEndDate(contractPeriod: Int, periodStart: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.time = periodStart
            calendar.add(Calendar.YEAR, contractPeriod)
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            return calendar.time
        }

        /**
         * Builds options whose key and label are the same number, counting upward from to through
         * from. getOption(50, 1) gives 1 to 50, and getOption(3, 1) gives 1, 2, 3. If from is
         * below to, the range and the list are both empty.
         */
        fun getOption(from: Int, to: Int): ArrayList<Option> {
            val options = ArrayList<Option>()
            for (i in to..from) {
                options.add(Option(i.toString(), i.toString()))
            }
            return options
        }

        /**
         * Picks the uploaded documents that have at least one sub key containing the owner id as
         * text. It returns copies trimmed to just those sub keys and their doc names, placed under
         * key, or under an empty group key when key is null. Matching is a substring test on the
         * decimal id. The edits are made on the results of copyField.
         */
        fun getOwnersUploadedDocumentField(
            ownerId: Long,
            uploadedDocuments: ArrayList<UploadedDocumentField>,
            key: String?
        ): List<UploadedDocumentField> {
            val strId = ownerId.toString()
            return uploadedDocuments.filter { doc ->
                doc.subKey.any { it.contains(strId) }
            }.map {
                it.copyField().apply {
                    // indicesToKeep is applied to both subKey and docNames, so the two lists keep
                    // matching positions after trimming.
                    val indicesToKeep = subKey.filterIndices { subKey ->
                        subKey.contains(strId)
                    }
                    this.subKey = subKey.getAll(indicesToKeep)
                    this.docNames = docNames.getAll(indicesToKeep)
                    groupKey = key ?: ""
                }
            }.takeIf { it.isNotEmpty() } ?: emptyList()
        }

        /**
         * Reads the contract details step input into the repo's request object; for any other step
         * it returns null. Numeric entries that fail to parse become null instead of throwing. The
         * emirate id and the insurance company id are kept as numbers, and the amounts as doubles.
         */
        fun toContactDetails(
            fieldsInput: Map<String, Any?>,
            step: LongLeaseMusatahaConstants.Step,
            insuranceCompanies: List<InsuranceCompany>
        ): LongLeaseToMusatahaRepo.ContractDetails? {
            return when (step) {
                LongLeaseMusatahaConstants.Step.CONTRACT_DETAILS -> {
                    val insuranceCompanyId =
                        getSingle<String>("INSURANCE_COMPANY_ID", fieldsInput)?.toLongOrNull()
                    // Company names are typed in by the user only for the company id 999
                    val insuranceCompany = if (insuranceCompanyId != 999L) {
                        // For ids other than 999, both names come from the loaded lookup list. An
                        // id that is not in the list, or no id at all, leaves both names null.
                        insuranceCompanies.firstOrNull { it.id == insuranceCompanyId }
                    } else null
                    LongLeaseToMusatahaRepo.ContractDetails(
                        startDate = getSingle<Date>("CONTRACT_START_DATE", fieldsInput),
                        endDate = getSingle<Date>("CONTRACT_END_DATE", fieldsInput),
                        paidInAdvanceYears = getSingle<String>("PAID_IN_ADVANCE", fieldsInput)?.toIntOrNull(),
                        totalAmount = getSingle<String>("TOTAL_CONTRACT_AMOUNT", fieldsInput)?.toDoubleOrNull(),
                        annualAmount = getSingle<String>("ANNUAL_RENT_AMOUNT", fieldsInput)?.toDoubleOrNull(),
                        insuranceBusinessCompanyId = insuranceCompanyId,
                        insuranceCompanyNameE = if (insuranceCompanyId == 999L) getSingle<String>("INSURANCE_COMPANY_NAME_EN", fieldsInput) else insuranceCompany?.nameEn,
                        insuranceCompanyNameA = if (insuranceCompanyId == 999L) getSingle<String>("INSURANCE_COMPANY_NAME_AR", fieldsInput) else insuranceCompany?.nameAr,
                        insuranceBusinessEmirateId = getSingle<String>("INSURANCE_BUSINESS_EID", fieldsInput)?.toLongOrNull(),
                        insuranceCompanyLicNumber = getSingle<String>("INSURANCE_COMPANY_LICENSE_NUMBER", fieldsInput),
                        insuranceCompanyAddress = getSingle<String>("INSURANCE_COMPANY_ADDRESS", fieldsInput),
                        insuranceAmount = getSingle<String>("INSURANCE_AMOUNT", fieldsInput)?.toDoubleOrNull(),
                    )
                }

                else -> null
            }
        }

        /**
         * Shows the typed company name fields and makes them mandatory only for the id 999. Any
         * other id, including null, hides them and makes them optional. Null entries in the list
         * are skipped, so callers can pass the results of lookups that found nothing.
         */
        fun handleCompanyNameField(companyId: Long?, list: List<EditTextField?>) {
            list.forEach { field ->
                field?.apply {
                    if (companyId == 999L) {
                        this.isHidden = false
                        this.isMandatory = true
                    } else {
                        this.isHidden = true
                        this.isMandatory = false
                    }
                }
            }
        }

    }

    /**
     * Set by getApplicationDetails on success. getContractDetails reads saved contract values from
     * it, and the contract and guarantee panels use those values as fallbacks.
     */
    var applicationDetails: LongLeaseMusatahaApplicationDetailsResponse? = null
    /**
     * Replaced on each successful fetchPaymentBreakdown. It is read by the rent, fees and contract
     * amount builders and by the success summary. Until the first fetch succeeds it is null, and
     * those panels show blanks, zeros or nothing.
     */
    var longLeasePaymentBreakdown: LongLeasePaymentBreakdown? = null
    /**
     * Set by getPropertyDetailsAndLookups on success. Owners, tenants, document grouping and the
     * success summary are all derived from it.
     */
    var property: PropertyDetailsResponse? = null

    /**
     * DefaultApplicationController is referenced as a single object. The UI callbacks and the
     * coroutine scope exposed at the end of this class are read from and written to it.
     */
    private val delegate = DefaultApplicationController
    /**
     * Filled by the lookup loads, with null lookup data stored as an empty list. An empty list
     * gives empty dropdowns and blank names in the review.
     */
    var insuranceCompanies = listOf<InsuranceCompany>()
    var emirates = listOf<Emirate>()

    /**
     * Ownerships whose English right-hold type matches the Ownership key, ignoring case. A lazy
     * value is fixed at its first read. If it is read before property is loaded, it stays null
     * afterwards, so it must only be read after loading.
     */
    private val owners: List<Ownerships>? by lazy {
        property?.ownerships?.filter {
            it.rightHoldTypeEn.contentEquals(OwnerShipRightHoldType.Ownership.key, true)
        }
    }

    /**
     * Ownerships with the Usufruct right-hold type. They are treated as tenants in the share
     * panel, tenant documents, review and success data. The same first-read rule as owners
     * applies.
     */
    private val tenants: List<Ownerships>? by lazy {
        property?.ownerships?.filter {
            it.rightHoldTypeEn.contentEquals(OwnerShipRightHoldType.Usufruct.key, true)
        }
    }

    override val applicationType: ApplicationType get() = LongLeaseToMusataha

    override fun getStepCTAText(
        steps: List<String?>,
        stepIndex: Int,
        resourcesLoader: ResourcesLoader,
    ): String = delegate.getStepCTAText(steps, stepIndex, resourcesLoader)

    /**
     * Builds the groups and their fields for one step. Contract details produces five panels.
     * Document upload builds an application group plus one group per company tenant. Review is
     * built by getReviewFields, and any other step gets nothing. Every builder reads the stored
     * property, lookups and breakdown, so loadInitData must have completed first.
     */
    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        val pair: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>
        val step = getStep(stepKey)
        with(resourcesLoader) {
            pair = when (step) {
                LongLeaseMusatahaConstants.Step.CONTRACT_DETAILS -> {
                    // Each panel is declared lazy, but all five are read when the result map below
                    // is built. Every panel is therefore computed on each call for this step.
                    val contractDetailsPanelFields by lazy {
                        getContractDetailsPanel(usersInput, longLeasePaymentBreakdown)
                    }

                    val guaranteePanelFields by lazy {
                        // Each value prefers what the user has entered, then the saved contract
                        // details. The emirate also falls back to the first emirate option, so the
                        // dropdown has a selection whenever emirates are loaded.
                        val insuranceCompanyId =
                            get<String>("INSURANCE_COMPANY_ID", usersInput)?.toLongOrNull()
                                ?: getContractDetails()?.insuranceBusinessCompanyId
                        // Saved names are used only when the chosen id is 999, because only then
                        // are names typed in. For other ids, these fields start empty unless the
                        // user typed something.
                        val insuranceCompanyNameE =
                            get<String>("INSURANCE_COMPANY_NAME_EN", usersInput)
                                ?: if (insuranceCompanyId == 999L) getContractDetails()?.insuranceCompanyNameE else null
                        val insuranceCompanyNameA =
                            get<String>("INSURANCE_COMPANY_NAME_AR", usersInput)
                                ?: if (insuranceCompanyId == 999L) getContractDetails()?.insuranceCompanyNameA else null
                        val insuranceCompanyLicNumber =
                            get<String>("INSURANCE_COMPANY_LICENSE_NUMBER", usersInput)
                                ?: getContractDetails()?.insuranceCompanyLicNumber
                        // Typed as Any? because the fallback chain can yield a Long id or a String
                        // option key. Both are turned into text for the dropdown selection.
                        val insuranceBusinessEmirateId: Any? =
                            get<String>("INSURANCE_BUSINESS_EID", usersInput)?.toLongOrNull()
                                ?: getContractDetails()?.insuranceBusinessEmirateId
                                ?: getEmiratesOptions().firstOrNull()?.key
                        val insuranceCompanyAddress =
                            get<String>("INSURANCE_COMPANY_ADDRESS", usersInput)
                                ?: getContractDetails()?.insuranceCompanyAddress
                        val insuranceAmount =
                            get<String>("INSURANCE_AMOUNT", usersInput)?.toDoubleOrNull()
                                ?: getContractDetails()?.insuranceAmount
                        // The fields take orders 0 to 6 in GUARANTOR_PANEL. The two name fields
                        // are built visible and mandatory, then immediately set by
                        // handleCompanyNameField to match the current company id.
                        listOf(
                            DropdownField(
                                "INSURANCE_COMPANY_ID",
                                getStringOrDefault(R.string.contract_insurance_company, ""),
                                getStringOrDefault(R.string.select_insurance_company, ""),
                                insuranceCompanies.mapTo(ArrayList()) {
                                    // The label uses the Arabic or English company name, depending
                                    // on resourcesLoader.isAr().
                                    Option(
                                        it.id.toString(),
                                        it.nameAr.ifArabic(resourcesLoader.isAr()) then it.nameEn
                                    )
                                },
                                "GUARANTOR_PANEL",
                                0,
                                true,
                                insuranceCompanyId?.toString()
                            ).also { it.fetchOnChange = true }, EditTextField(
                                key = "INSURANCE_COMPANY_NAME_EN",
                                title = getStringOrDefault(R.string.insurance_company_name_english, ""),
                                isEnabled = true,
                                inputType = InputFieldInputType.TEXT,
                                value = insuranceCompanyNameE,
                                isMandatory = true,
                                groupKey = "GUARANTOR_PANEL",
                                order = 1
                            ).also { field ->
                                handleCompanyNameField(
                                    companyId = insuranceCompanyId,
                                    list = listOf(field)
                                )
                            }, EditTextField(
                                key = "INSURANCE_COMPANY_NAME_AR",
                                title = getStringOrDefault(R.string.insurance_company_name_arabic, ""),
                                isEnabled = true,
                                inputType = InputFieldInputType.TEXT,
                                value = insuranceCompanyNameA,
                                isMandatory = true,
                                groupKey = "GUARANTOR_PANEL",
                                order = 2
                            ).also { field ->
                                handleCompanyNameField(
                                    companyId = insuranceCompanyId,
                                    list = listOf(field)
                                )
                            }, EditTextField(
                                key = "INSURANCE_COMPANY_LICENSE_NUMBER",
                                title = getStringOrDefault(R.string.contract_license_number, ""),
                                isEnabled = true,
                                inputType = InputFieldInputType.TEXT,
                                value = insuranceCompanyLicNumber,
                                isMandatory = true,
                                groupKey = "GUARANTOR_PANEL",
                                order = 3
                            ), DropdownField(
                                "INSURANCE_BUSINESS_EID",
                                getStringOrDefault(R.string.insurance_company_emirate, ""),
                                null,
                                getEmiratesOptions(),
                                "GUARANTOR_PANEL",
                                4,
                                true,
                                insuranceBusinessEmirateId?.toString()
                            ).also { it.fetchOnChange = true }, EditTextField(
                                key = "INSURANCE_COMPANY_ADDRESS",
                                title = getStringOrDefault(R.string.insurance_company_address, ""),
                                isEnabled = true,
                                inputType = InputFieldInputType.TEXT,
                                value = insuranceCompanyAddress,
                                isMandatory = true,
                                groupKey = "GUARANTOR_PANEL",
                                order = 5
                            ), CurrencyEditField(
                                "INSURANCE_AMOUNT",
                                getStringOrDefault(R.string.contract_insurance_amount, ""),
                                "GUARANTOR_PANEL",
                                6,
                                true,
                                insuranceAmount?.formatCurrency(),
                                getStringOrDefault(R.string.contract_enter_amount, ""),
                                null,
                                getStringOrDefault(R.string.contract_aed, ""),
                                InputFieldInputType.NUMBER,
                                null,
                                true
                            )
                        )
                    }

                    // Built from the stored breakdown, so it reflects the last successful fetch
                    // rather than the current input.
                    val rentDetailsPanelFields by lazy {
                        getRentDetailsPanel(longLeasePaymentBreakdown)
                    }

                    // Empty while no breakdown has been fetched.
                    val otherFeesReviewFields by lazy {
                        getOtherFeesReviewFields(longLeasePaymentBreakdown)
                    }

                    // Lists each tenant with its share, then a closing total line. The group is
                    // empty when there are no tenants or property is unknown. The total line
                    // always reads 100% and is not computed from the listed shares.
                    val ownersDetailsFields by lazy {
                        tenants?.takeIf { it.isNotEmpty() }
                            ?.let { tenantsList ->
                                buildList<ApplicationField> {
                                    tenantsList.forEach { ownership ->
                                        add(
                                            OwnerField(
                                                ownership.ownerNameAr ?: "",
                                                ownership.ownerNameEn ?: "",
                                                "PROPERTY_OWNER",
                                                0,
                                                true
                                            )
                                        )
                                        // A share row is added only when the share is known. Its
                                        // value is formatted as a percentage and suffixed with %.
                                        ownership.ownerShare?.let {
                                            add(
                                                TextField(
                                                    key = "PROPERTY_OWNER_PERCENTAGE",
                                                    title = getStringOrDefault(R.string.tenant_share, ""),
                                                    value = with("$it".toDouble()) {
                                                        formatPercentage()
                                                    }.plus("%"),
                                                    groupKey = "PROPERTY_OWNER",
                                                ))
                                        }
                                    }
                                    add(
                                        MultipleStyledTextField(
                                            texts = listOf(
                                                StyledTextField(
                                                    text = getStringOrDefault(R.string.total_share, "") + " 100%\n",
                                                    color = R.color.filter_mandatory_option_text,
                                                    textStyle = TextStyle.BOLD
                                                ),
                                                StyledTextField(
                                                    text = getStringOrDefault(R.string.total_share_percentage, ""),
                                                    color = R.color.history_line_pending,
                                                )
                                            ),
                                            key = "TOTAL_SHARE_PERCENTAGE",
                                            groupKey = "PROPERTY_OWNER",
                                        )
                                    )
                                }
                            } ?: emptyList()
                    }

                    // The order of this group list is the order of the panels. Each group key has
                    // a matching entry in the map that follows.
                    listOf(
                        ApplicationFieldGroup("CONTRACT_DETAILS_PANEL", getStringOrDefault(R.string.contract_contract_details, ""), null, true),
                        ApplicationFieldGroup("GUARANTOR_PANEL", getStringOrDefault(R.string.insurance_details, ""), null, true),
                        ApplicationFieldGroup(
                            key = "RENT_DETAILS_PANEL",
                            title = getStringOrDefault(R.string.contract_rent_details, "")
                        ),
                        ApplicationFieldGroup(
                            key = "OTHER_FEES_PANEL",
                            title = getStringOrDefault(R.string.property_other_fees, "")
                        ),
                        ApplicationFieldGroup(
                            key = "PROPERTY_OWNER",
                            title = getStringOrDefault(R.string.property_owner, "")
                        )
                    ) to mapOf(
                        "CONTRACT_DETAILS_PANEL" to contractDetailsPanelFields,
                        "GUARANTOR_PANEL" to guaranteePanelFields,
                        "RENT_DETAILS_PANEL" to rentDetailsPanelFields,
                        "OTHER_FEES_PANEL" to otherFeesReviewFields,
                        "PROPERTY_OWNER" to ownersDetailsFields
                    )
                }

                // Earlier uploads are taken from the fields currently shown. Rebuilding this step
                // therefore keeps them next to fresh upload slots.
                LongLeaseMusatahaConstants.Step.UPLOAD_DOCUMENT -> {

                    // Each company tenant gets one upload slot per entry. The slot key is the
                    // type, a section sign and the owner id.
                    val requiredDocsForOwner = listOf("LICENSE")
                    val oldUploadedDocument =
                        fieldsGrouped.values.flatten()
                            .filterIsInstance<UploadedDocumentField>()
                    // The ids of all ownerships, owners and tenants alike, decide which earlier
                    // uploads belong to a person rather than to the application.
                    val ownerIdsWithoutId = property?.ownerships?.map { it.ownerID } ?: emptyList()
                    val groupTitle = getStringOrDefault(R.string.contract_application_documents, "")
                    val groups = mutableListOf(
                        ApplicationFieldGroup(
                            key = "APPLICATION_DOCUMENT",
                            title = groupTitle,
                            order = 0
                        )
                    )
                    val result = mutableMapOf<String, List<ApplicationField>>()
                    // The two application slots come first, each followed by earlier uploads with
                    // the same key. Earlier uploads with other keys come after them.
                    result["APPLICATION_DOCUMENT"] = mergeUploadedDocumentFieldAndDocumentUploadField(
                        list = getApplicationUploadedDocumentField(
                            groupKey = "APPLICATION_DOCUMENT",
                            oldUploadedDocuments = oldUploadedDocument,
                            ownerIdsWithoutId = ownerIdsWithoutId
                        ),
                        listFromResponse = listOf(

                            //INSURANCE_CERTIFICATE
                            DocumentUploadField(
                                "INSURANCE_CERTIFICATE",
                                getStringOrDefault(R.string.insurance_certificate, ""),
                                "APPLICATION_DOCUMENT",
                                0,
                                true,
                                emptyList()
                            ),
                            //LONG_LEASE_TO_MUSATAHA_OTHERS
                            DocumentUploadField(
                                "LONG_LEASE_TO_MUSATAHA_OTHERS",
                                getStringOrDefault(R.string.contract_other_documents, ""),
                                "APPLICATION_DOCUMENT",
                                1,
                                false,
                                emptyList()
                            )
                        )
                    )

                    // Only company tenants get a document group. The index counts company tenants
                    // alone, so the first company is panel 0 even when it is not the first tenant.
                    tenants?.filter { it.isCompany }?.forEachIndexed { index, ownership ->
                        val key = "TENANT_DOCUMENT_PANEL_$index"
                        groups.add(
                            ApplicationFieldGroup(
                                key = key,
                                title = getString(R.string.tenant_documents, (index + 1).toString()) ?: "",
                            )
                        )
                        // The owner's earlier uploads get the section sign and owner id appended
                        // to their key. That is the same form as the slot keys built below, so the
                        // merge groups a slot with its uploads whenever the base keys match.
                        val f = getOwnersUploadedDocumentField(
                            ownerId = ownership.ownerID,
                            uploadedDocuments = ArrayList(oldUploadedDocument),
                            key = key
                        ).map { field ->
                            field.copyDocField(field.key + "\u00a7" + ownership.ownerID)
                        }
                        // The merge puts each LICENSE slot before any earlier upload that shares
                        // its key.
                        result[key] =
                            mergeUploadedDocumentFieldAndDocumentUploadField(
                                listFromResponse = requiredDocsForOwner.mapIndexed { index, type ->
                                    DocumentUploadField(
                                        type + "\u00a7" + ownership.ownerID,
                                        type,
                                        key,
                                        index,
                                        true,
                                        emptyList(),
                                        true
                                    )
                                },
                                list = f
                            )
                    }

                    groups to result
                }

                LongLeaseMusatahaConstants.Step.REVIEW_AND_SUBMIT -> {
                    getReviewFields(usersInput, fieldsGrouped)
                }

                else -> {
                    // Unknown steps show no groups and no fields.
                    emptyList<ApplicationFieldGroup>() to emptyMap()
                }
            }
        }
        return pair
    }

    /**
     * Returns copies of the uploads that belong to the application rather than to a person, moved
     * into groupKey. A document is kept if it has no sub keys, or if at least one sub key contains
     * none of the owner ids. The copies then drop every sub key, and its doc name, that contains
     * an owner id. Example: owner ids [7] and sub keys [X_7, Y] keep the document with only Y.
     */
    fun getApplicationUploadedDocumentField(
        groupKey: String,
        oldUploadedDocuments: List<UploadedDocumentField>,
        ownerIdsWithoutId: List<Long>
    ): ArrayList<UploadedDocumentField> {
        val ownerIds = ownerIdsWithoutId.map {
            it.toString()
        }
        // Keeps documents without sub keys or with a sub key that is not bound to any known owner
        return oldUploadedDocuments.filter { docField ->
            return@filter if (docField.subKey.isEmpty()) {
                true
            } else {
                return@filter docField.subKey.any {
                    // With no owner ids, every sub key counts as unbound, so all documents are
                    // kept whole.
                    if (ownerIds.isEmpty()) {
                        return@any true
                    }
                    return@any ownerIds.none { id ->
                        it.contains(id)
                    }
                }
            }
        }.mapTo(ArrayList()) {
            // copyField is called before the edits below, which set subKey, docNames and groupKey
            // on the results.
            it.copyField()
        }.apply apply2@{
            this@apply2.forEach { field ->
                val indicesToKeep = field.subKey.filterIndices { subKey ->
                    ownerIds.none {
                        subKey.contains(it)
                    }
                }
                field.subKey = field.subKey.getAll(indicesToKeep)
                field.docNames = field.docNames.getAll(indicesToKeep)
                field.groupKey = groupKey
            }
        }
    }

    /**
     * Builds the read-only rent breakdown. A registration fee block and a due rent block take
     * orders 0 to 8. An optional block for the amount before and an optional block for the amount
     * after follow. When parts of the breakdown are absent, due values show only the currency
     * sign, while before and after values show 0.
     */
    fun getRentDetailsPanel(
        longLeasePaymentBreakdown: LongLeasePaymentBreakdown?
    ): ArrayList<ApplicationField> {

        //Data
        val annualRentAmountForDue =
            resourcesLoader.appendCurrency(longLeasePaymentBreakdown?.due?.amount?.formatCurrency() ?: "")
        val totalAmountDueAfterMC =
            resourcesLoader.appendCurrency(longLeasePaymentBreakdown?.due?.totalAmount?.formatCurrency() ?: "")
        val vat =
            resourcesLoader.appendCurrency(longLeasePaymentBreakdown?.due?.vatCharges?.formatCurrency() ?: "")
        val periodForDueRent = "${longLeasePaymentBreakdown?.due?.startDate?.let { sdf.format(it) } ?: ""} - ${
            longLeasePaymentBreakdown?.due?.endDate?.let {
                sdf.format(it)
            } ?: ""
        }"
        // The before and after amounts default to 0 rather than blank, but their rows are only
        // added when the amount is above 0.
        val beforeTotalAmount = resourcesLoader.appendCurrency(
            longLeasePaymentBreakdown?.before?.totalAmount?.formatCurrency() ?: "0"
        )
        // The due period's end date on its own, formatted for the due_by text in the before block.
        val dueClamp = longLeasePaymentBreakdown?.due?.endDate?.let {
            sdf.format(it)
        } ?: ""
        // Read from after.totalAmount and shown in the OTHER_RENT_AFTER row.
        val beforeTotalAmountFormatted = resourcesLoader.appendCurrency(
            longLeasePaymentBreakdown?.after?.totalAmount?.formatCurrency() ?: "0"
        )
        val rentAfterDue = resourcesLoader.appendCurrency(
            longLeasePaymentBreakdown?.after?.amount?.formatCurrency() ?: "0"
        )
        val afterAccumlatedVat =
            resourcesLoader.appendCurrency(longLeasePaymentBreakdown?.after?.vatCharges?.formatCurrency() ?: "0")

        val period2 = "${longLeasePaymentBreakdown?.after?.startDate?.let { sdf.format(it) } ?: ""} - ${
            longLeasePaymentBreakdown?.after?.endDate?.let { sdf.format(it) } ?: ""
        }"

        val totalRentPay =
            resourcesLoader.appendCurrency(longLeasePaymentBreakdown?.totalRentAmountToBePaid?.formatCurrency() ?: "")
        val registrationTotalAmountFormatted =
            resourcesLoader.appendCurrency(longLeasePaymentBreakdown?.registrationTotalAmount?.formatCurrency() ?: "")
        // With no breakdown, the fee title is formatted with a percentage of 1.0.
        val registrationPercentage = longLeasePaymentBreakdown?.registrationPercentage ?: 1.0
        //-----
        val fields: ArrayList<ApplicationField> = arrayListOf(
            //registration fee
            MultipleStyledTextField(
                texts = listOf(
                    StyledTextField(
                        text = "${resourcesLoader.getStringOrDefault(R.string.property_registration_fee, "")}\n",
                        color = 2131099743,
                        textSize = 2131165238,
                        textStyle = TextStyle.BOLD,
                    )
                ),
                key = "REGISTRATION_FEE_TITLE",
                groupKey = "RENT_DETAILS_PANEL",
                order = 0
            ),
            TextField(
                key = "REGISTRATION_FEE",
                title = resourcesLoader.getStringOrDefault(R.string.contract_registration_fee, "")
                    .format(registrationPercentage.formatFeePercentage()),
                value = registrationTotalAmountFormatted,
                groupKey = "RENT_DETAILS_PANEL",
                order = 1,
                orientation = ViewOrientation.HORIZONTAL,
                valueStyle = ViewStyle(
                    textStyle = TextStyle.BOLD,
                    color = 2131099743
                )
            ),
            DividerField(
                backgroundColor = R.color.divider_color,
                groupKey = "RENT_DETAILS_PANEL",
                dividerHeight = R.dimen.gallery_corner_radius,
                order = 2
            ),

            MultipleStyledTextField(
                texts = listOf(
                    StyledTextField(
                        text = "${resourcesLoader.getStringOrDefault(R.string.contract_due_rent, "")}\n",
                        color = 2131099743,
                        textSize = 2131165238,
                        textStyle = TextStyle.BOLD,
                    )
                ),
                key = "REGISTRATION_FEE_TITLE",
                groupKey = "RENT_DETAILS_PANEL",
                order = 3
            ),
            TextField(
                key = "DUE_RENT_AMOUNT",
                title = resourcesLoader.getStringOrDefault(R.string.due_rent_amount, ""),
                value = annualRentAmountForDue,
                groupKey = "RENT_DETAILS_PANEL",
                order = 4,
                orientation = ViewOrientation.HORIZONTAL,
                valueStyle = ViewStyle(
                    color = 2131099791
                )
            ),
            TextField(
                key = "DUE_RENT_VAT",
                title = resourcesLoader.getStringOrDefault(R.string.property_vat, ""),
                value = vat,
                groupKey = "RENT_DETAILS_PANEL",
                order = 5,
                orientation = ViewOrientation.HORIZONTAL,
                valueStyle = ViewStyle(
                    color = 2131099791
                )
            ),
            TextField(
                key = "TOTAL_DUE_RENT",
                title = resourcesLoader.getStringOrDefault(R.string.contract_total_due_rent, ""),
                value = totalAmountDueAfterMC,
                groupKey = "RENT_DETAILS_PANEL",
                order = 6,
                orientation = ViewOrientation.HORIZONTAL,
                valueStyle = ViewStyle(
                    color = 2131099743,
                    textStyle = TextStyle.BOLD
                )
            ),
            MultipleStyledTextField(
                texts = listOf(
                    StyledTextField(
                        text = resourcesLoader.getStringOrDefault(R.string.total_due_rent_for_period, "")
                                + "\n"
                                +"($periodForDueRent )"
                                + "\n",
                        color = 2131099791
                    )
                ),
                key = "TOTAL_DUE_RENT_FOR_PERIOD",
                groupKey = "RENT_DETAILS_PANEL",
                order = 7
            ),
            DividerField(
                backgroundColor = R.color.divider_color,
                groupKey = "RENT_DETAILS_PANEL",
                dividerHeight = R.dimen.gallery_corner_radius,
                order = 8
            ),
        )

        // The next free order after the fixed rows. It moves to 13 when the before block takes
        // orders 9 to 12. The after block therefore uses orders 9 to 16 without the before block
        // and 13 to 20 with it.
        var position = 9
        // A null amount makes the comparison false, so an absent before part adds no rows.
        if (longLeasePaymentBreakdown?.before?.totalAmount?.let { it > 0 } == true) {
            fields.add(
                TextField(
                    key = "DUE_RENT_AMOUNT",
                    title = resourcesLoader.getStringOrDefault(R.string.delayed_rent_before, "").format("2019"),
                    value = beforeTotalAmount,
                    groupKey = "RENT_DETAILS_PANEL",
                    order = 9,
                    orientation = ViewOrientation.HORIZONTAL,
                    valueStyle = ViewStyle(
                        color = 2131099743,
                        textStyle = TextStyle.BOLD
                    )
                )
            )
            fields.add(
                MultipleStyledTextField(
                    texts = listOf(
                        StyledTextField(
                            text = resourcesLoader.getStringOrDefault(R.string.due_by, "").format(dueClamp),
                            color = 2131099791
                        )
                    ),
                    key = "DUE_RENT_AMOUNT",
                    groupKey = "RENT_DETAILS_PANEL",
                    order = 10
                )
            )
            fields.add(
                DividerField(
                    backgroundColor = android.R.color.transparent,
                    groupKey = "RENT_DETAILS_PANEL",
                    dividerHeight = R.dimen.gallery_corner_radius,
                    order = 11
                )
            )
            fields.add(
                DividerField(
                    backgroundColor = R.color.divider_color,
                    groupKey = "RENT_DETAILS_PANEL",
                    dividerHeight = R.dimen.gallery_corner_radius,
                    order = 12
                )
            )
            position = 13
        }
        // Added only when after.totalAmount is above 0. Its eight rows take orders position to
        // position + 7 and end with the total rent to be paid.
        if (longLeasePaymentBreakdown?.after?.totalAmount?.let { it > 0 } == true) {
            fields.add(
                TextField(
                    key = "ACCUMLATED_CREDIT_RENT",
                    title = resourcesLoader.getStringOrDefault(R.string.rent_amount, ""),
                    value = rentAfterDue,
                    groupKey = "RENT_DETAILS_PANEL",
                    order = position,
                    orientation = ViewOrientation.HORIZONTAL,
                    valueStyle = ViewStyle(
                        color = 2131099791
                    )
                )
            )
            fields.add(
                TextField(
                    key = "VAT_AFTER",
                    title = resourcesLoader.getStringOrDefault(R.string.property_vat, ""),
                    value = afterAccumlatedVat,
                    groupKey = "RENT_DETAILS_PANEL",
                    order = position + 1,
                    orientation = ViewOrientation.HORIZONTAL,
                    valueStyle = ViewStyle(
                        color = 2131099791
                    )
                )
            )
            fields.add(
                DividerField(
                    backgroundColor = android.R.color.transparent,
                    groupKey = "RENT_DETAILS_PANEL",
                    dividerHeight = R.dimen.gallery_corner_radius,
                    order = position + 2
                )
            )
            fields.add(
                DividerField(
                    backgroundColor = R.color.divider_color,
                    groupKey = "RENT_DETAILS_PANEL",
                    dividerHeight = R.dimen.divider_height,
                    order = position + 3
                )
            )
            fields.add(
                TextField(
                    key = "OTHER_RENT_AFTER",
                    title = resourcesLoader.getStringOrDefault(R.string.total_rent_after, "").format("2019"),
                    value = beforeTotalAmountFormatted,
                    groupKey = "RENT_DETAILS_PANEL",
                    order = position + 4,
                    orientation = ViewOrientation.HORIZONTAL,
                    valueStyle = ViewStyle(
                        color = 2131099743,
                        textStyle = TextStyle.BOLD
                    )
                )
            )
            fields.add(
                MultipleStyledTextField(
                    texts = listOf(
                        StyledTextField(
                            text = resourcesLoader.getStringOrDefault(R.string.accumulated_credit_rent, "") + "\n" + "($period2)" + "\n",
                            color = 2131099791
                        )
                    ),
                    key = "ACCUMLATED_CREDIT_RENT",
                    groupKey = "RENT_DETAILS_PANEL",
                    order = position + 5
                )
            )
            fields.add(
                DividerField(
                    backgroundColor = R.color.divider_color,
                    groupKey = "RENT_DETAILS_PANEL",
                    dividerHeight = R.dimen.divider_height,
                    order = position + 6
                )
            )
            fields.add(
                TextField(
                    key = "TOTAL_RENT_TO_BE_PAID",
                    title = resourcesLoader.getStringOrDefault(R.string.total_rent_to_be_paid, "").format("2019"),
                    value = totalRentPay,
                    groupKey = "RENT_DETAILS_PANEL",
                    order = position + 7,
                    orientation = ViewOrientation.HORIZONTAL,
                    valueStyle = ViewStyle(
                        color = R.color.filter_mandatory_option_text,
                        textStyle = TextStyle.BOLD
                    )
                )
            )
        }
        return fields
    }

    /**
     * Returns the Dari fee, its VAT and the total, with the currency placed before each amount. An
     * absent amount shows as a formatted zero. With no breakdown the panel is empty.
     */
    fun getOtherFeesReviewFields(
        longLeasePaymentBreakdown: LongLeasePaymentBreakdown?
    ): List<ApplicationField> {
        if (longLeasePaymentBreakdown == null) {
            return emptyList()
        }
        return listOf(
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.property_dari_fee, ""),
                value = resourcesLoader.appendCurrencyAtStart(
                    (longLeasePaymentBreakdown.dariRegAmount ?: 0.0).formatCurrency()
                ),
                groupKey = "OTHER_FEES_PANEL",
                orientation = ViewOrientation.HORIZONTAL,
                valueStyle = ViewStyle(
                    color = 2131099743,
                    textStyle = TextStyle.SEMI_BOLD
                )
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.property_vat, ""),
                value = resourcesLoader.appendCurrencyAtStart(
                    (longLeasePaymentBreakdown.vatOnRegistration ?: 0.0).formatCurrency()
                ),
                groupKey = "OTHER_FEES_PANEL",
                orientation = ViewOrientation.HORIZONTAL,
                valueStyle = ViewStyle(
                    color = 2131099743,
                    textStyle = TextStyle.SEMI_BOLD
                )
            ),
            SpaceDividerField("OTHER_FEES_PANEL"),
            LineDividerField("OTHER_FEES_PANEL"),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.contract_total_fee, ""),
                value = resourcesLoader.appendCurrencyAtStart(
                    (longLeasePaymentBreakdown.totalDariAmount ?: 0.0).formatCurrency()
                ),
                groupKey = "OTHER_FEES_PANEL",
                orientation = ViewOrientation.HORIZONTAL,
                valueStyle = ViewStyle(
                    color = R.color.filter_mandatory_option_text,
                    textStyle = TextStyle.BOLD
                )
            )
        )
    }

    /**
     * Builds the read-only review from usersInput and the stored lookups, breakdown and property.
     * The group list holds seven fixed groups, then a details group per tenant, then a document
     * group per company tenant, appended in that order. Contract and guarantee values come from
     * usersInput only, without the saved fallbacks the editable panels use.
     */
    private fun getReviewFields(
        usersInput: Map<String, Any?>,
        fieldsGrouped: Map<String, List<ApplicationField>>
    ): Pair<MutableList<ApplicationFieldGroup>, MutableMap<String, List<ApplicationField>>> {
        // With no property this is an empty list. Document grouping then treats every sub key as
        // unbound and keeps every upload in APPLICATION_DOCUMENT.
        val ownerships =
            property?.ownerships
                ?: emptyList()
        val isAr = resourcesLoader.isAr()
        val oldUploadedDocument =
            fieldsGrouped.values.flatten()
                .filterIsInstance<UploadedDocumentField>()
        // The fixed groups are put in a mutable list because tenant groups are appended later in
        // this method.
        val groups = mutableListOf(
            *listOf(
                ApplicationFieldGroup(
                    key = "CONTRACT_DETAILS_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.contract_contract_details, "")
                ),
                ApplicationFieldGroup(
                    key = "GUARANTOR_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.insurance_details, "")
                ),
                ApplicationFieldGroup(
                    key = "RENT_DETAILS_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.contract_rent_details, "")
                ),
                ApplicationFieldGroup(
                    key = "OTHER_FEES_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.property_other_fees, "")
                ),
                ApplicationFieldGroup(
                    key = "PROPERTY_DETAILS",
                    title = resourcesLoader.getStringOrDefault(R.string.contract_property_details, "")
                ),
                ApplicationFieldGroup(
                    key = "OWNER_DETAILS",
                    title = resourcesLoader.getStringOrDefault(R.string.contract_owner_details, "")
                ),
                ApplicationFieldGroup(
                    key = "APPLICATION_DOCUMENT",
                    title = resourcesLoader.getStringOrDefault(R.string.contract_application_documents, "")
                )
            ).toTypedArray()
        )

        val result: MutableMap<String, List<ApplicationField>> = mutableMapOf<String, List<ApplicationField>>(
            *listOfNotNull(
                //CONTRACT_DETAILS_PANEL
                "CONTRACT_DETAILS_PANEL" to listOf(
                    TextField(
                        key = "CONTRACT_START_DATE",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_contract_start_date, ""),
                        value = sdf.format(get<Date>("CONTRACT_START_DATE", usersInput)),
                        groupKey = "CONTRACT_DETAILS_PANEL",
                        order = 0,
                    ), TextField(
                        key = "CONTRACT_PERIOD",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_contract_period, ""),
                        value = get<String>("CONTRACT_PERIOD", usersInput)?.toIntOrNull()?.let {
                            // The period goes through a quantity string, so the plural form
                            // follows the number. A value that is not a whole number leaves the
                            // row empty.
                            resourcesLoader.getQuantityString(2131886092, it, it.toString())
                        },
                        groupKey = "CONTRACT_DETAILS_PANEL",
                        order = 1,
                    ),
                    TextField(
                        key = "CONTRACT_END_DATE",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_contract_end_date, ""),
                        value = sdf.format(get<Date>("CONTRACT_END_DATE", usersInput)),
                        groupKey = "CONTRACT_DETAILS_PANEL",
                        order = 2,
                    ),
                    TextField(
                        key = "PAID_IN_ADVANCE",
                        title = resourcesLoader.getStringOrDefault(R.string.paid_in_advance, ""),
                        value = get<String>("PAID_IN_ADVANCE", usersInput)?.toIntOrNull()
                            ?.let {
                                resourcesLoader.getQuantityString(
                                    2131886092,
                                    it,
                                    it.toString()
                                )
                            },
                        groupKey = "CONTRACT_DETAILS_PANEL",
                        order = 3,
                    ),
                    TextField(
                        key = "ANNUAL_RENT_AMOUNT",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_annual_rent_amount, ""),
                        value = get<String>("ANNUAL_RENT_AMOUNT", usersInput)?.toDoubleOrNull()
                            ?.formatCurrency()
                            .orEmpty().let {
                                // An absent or unparsable amount becomes an empty string before
                                // the currency is appended.
                                resourcesLoader.appendCurrency(it)
                            },
                        groupKey = "CONTRACT_DETAILS_PANEL",
                        order = 4,
                    ), TextField(
                        key = "TOTAL_CONTRACT_AMOUNT",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_total_contract_amount, ""),
                        value = get<String>("TOTAL_CONTRACT_AMOUNT", usersInput)?.toDoubleOrNull()
                            ?.formatCurrency()
                            .orEmpty().let {
                                resourcesLoader.appendCurrency(it)
                            },
                        groupKey = "CONTRACT_DETAILS_PANEL",
                        order = 5,
                    )
                ),

                //GUARANTOR_PANEL
                "GUARANTOR_PANEL" to run {
                    // Names follow the same 999 rule as toContactDetails. Typed names are used for
                    // 999 and lookup names otherwise, with an empty string when neither exists.
                    val insuranceCompanyId = get<String>("INSURANCE_COMPANY_ID", usersInput)?.toLongOrNull()
                    val insuranceCompanyNameE = if (insuranceCompanyId != 999L) {
                        insuranceCompanies.find { it.id == insuranceCompanyId }?.nameEn
                    } else {
                        get<String>("INSURANCE_COMPANY_NAME_EN", usersInput)
                    } ?: ""
                    val insuranceCompanyNameA = if (insuranceCompanyId != 999L) {
                        insuranceCompanies.find { it.id == insuranceCompanyId }?.nameAr
                    } else {
                        get<String>("INSURANCE_COMPANY_NAME_AR", usersInput)
                    } ?: ""
                    val insuranceCompanyLicNumber = get<String>("INSURANCE_COMPANY_LICENSE_NUMBER", usersInput)
                    val insuranceBusinessEmirateId = get<String>("INSURANCE_BUSINESS_EID", usersInput)?.toLongOrNull()
                    // The emirate id is shown as the localized emirate name. An id not found in
                    // emirates leaves the row empty.
                    val insuranceBusinessEmirate = emirates.find { it.id == insuranceBusinessEmirateId }
                        ?.let { o ->
                            o.nameAr.ifArabic(resourcesLoader.isAr()) then o.nameEn
                        }
                    val insuranceCompanyAddress = get<String>("INSURANCE_COMPANY_ADDRESS", usersInput)
                    val insuranceAmount = resourcesLoader.appendCurrency(
                        get<String>("INSURANCE_AMOUNT", usersInput)?.toDoubleOrNull()?.formatCurrency() ?: ""
                    )

                    listOf(
                        TextField(
                            key = "INSURANCE_COMPANY_NAME_EN",
                            title = resourcesLoader.getStringOrDefault(R.string.insurance_company_name_english, ""),
                            value = insuranceCompanyNameE,
                            groupKey = "GUARANTOR_PANEL",
                            order = 0,
                        ), TextField(
                            key = "INSURANCE_COMPANY_NAME_AR",
                            title = resourcesLoader.getStringOrDefault(R.string.insurance_company_name_arabic, ""),
                            value = insuranceCompanyNameA,
                            groupKey = "GUARANTOR_PANEL",
                            order = 1,
                        ), TextField(
                            key = "INSURANCE_COMPANY_LICENSE_NUMBER",
                            title = resourcesLoader.getStringOrDefault(R.string.contract_license_number, ""),
                            value = insuranceCompanyLicNumber,
                            groupKey = "GUARANTOR_PANEL",
                            order = 2,
                        ), TextField(
                            key = "INSURANCE_BUSINESS_EID",
                            title = resourcesLoader.getStringOrDefault(R.string.insurance_company_emirate, ""),
                            value = insuranceBusinessEmirate,
                            groupKey = "GUARANTOR_PANEL",
                            order = 3,
                        ), TextField(
                            key = "INSURANCE_COMPANY_ADDRESS",
                            title = resourcesLoader.getStringOrDefault(R.string.insurance_company_address, ""),
                            value = insuranceCompanyAddress,
                            groupKey = "GUARANTOR_PANEL",
                            order = 4,
                        ), TextField(
                            key = "INSURANCE_AMOUNT",
                            title = resourcesLoader.getStringOrDefault(R.string.contract_insurance_amount, ""),
                            value = insuranceAmount,
                            groupKey = "GUARANTOR_PANEL",
                            order = 5,
                        ),
                    )
                },

                //RENT_DETAILS_PANEL
                "RENT_DETAILS_PANEL" to getRentDetailsPanel(longLeasePaymentBreakdown),

                //OTHER_FEES_PANEL
                "OTHER_FEES_PANEL" to getOtherFeesReviewFields(longLeasePaymentBreakdown)
            ).toTypedArray()
        )

        // Owner rows take orders 0 to n−1. position ends at the last owner index, or at 0 with no
        // owners, and the dividers, represented-by line and municipality row follow from it. With
        // three owners, the first divider shares order 2 with the last owner, and orders 3, 4 and
        // 5 follow.
        result["OWNER_DETAILS"] =
            mutableListOf<ApplicationField>()
                .apply {
                    //OWNER_DETAILS
                    var position = 0
                    owners?.forEachIndexed { index, ownership ->
                        add(
                            OwnerField(
                                ownership.ownerNameAr.ifArabic(isAr) then ownership.ownerNameEn,
                                ownership.ownerNameAr.ifArabic(isAr) then ownership.ownerNameEn,
                                "OWNER_DETAILS",
                                index,
                                true
                            )
                        )
                        position = index
                    }
                    add(
                        DividerField(
                            backgroundColor = android.R.color.transparent,
                            groupKey = "OWNER_DETAILS",
                            dividerHeight = 2131165194,
                            order = position
                        )
                    )
                    add(
                        DividerField(
                            backgroundColor = R.color.divider_color,
                            groupKey = "OWNER_DETAILS",
                            order = position + 1,
                            dividerHeight = R.dimen.divider_height
                        )
                    )
                    add(
                        MultipleStyledTextField(
                            texts = listOf(
                                StyledTextField(text = resourcesLoader.getStringOrDefault(R.string.contract_represented_by, ""))
                            ),
                            key = "FIELD_REPRESENTED_BY",
                            groupKey = "OWNER_DETAILS",
                            order = position + 2
                        )
                    )
                    // The English municipality puts its suffix after the name, and the Arabic one
                    // puts its label before the name. Each is null when property or that
                    // municipality name is absent.
                    val municipalityEn = property?.muncipalityEn?.let {
                        "$it ${resourcesLoader.getStringOrDefault(R.string.municipality_suffix, "")}"
                    }
                    val municipalityAr = property?.muncipalityAr?.let {
                        "${resourcesLoader.getStringOrDefault(R.string.contract_municipality, "")} $it"
                    }
                    add(
                        OwnerField(
                            municipalityAr.ifArabic(isAr) then municipalityEn,
                            municipalityAr then municipalityEn,
                            "OWNER_DETAILS",
                            position + 3,
                            true
                        )
                    )
                }

        // Every tenant, company or not, gets its own details group, keyed by its index in tenants.
        tenants?.forEachIndexed { index, ownership ->

            val groupKey = "TENANT_DETAILS_$index"
            groups.add(
                ApplicationFieldGroup(
                    key = groupKey,
                    title = resourcesLoader.getStringOrDefault(R.string.contract_tenant_details, "")
                )
            )

            result[groupKey] = listOf(
                OwnerField(
                    ownership.ownerNameAr.ifArabic(isAr) then ownership.ownerNameEn,
                    ownership.ownerNameAr.ifArabic(isAr) then ownership.ownerNameEn,
                    groupKey,
                    1,
                    true
                ),
                TextField(
                    key = "EMIRATES_ID_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.property_emirates_id, ""),
                    value = ownership.eidNumber,
                    groupKey = groupKey,
                ), TextField(
                    key = "NATIONALITY",
                    title = resourcesLoader.getStringOrDefault(R.string.property_emirates_id, ""),
                    value = ownership.nationalityAr.ifArabic(isAr) then ownership.nationalityEn,
                    groupKey = groupKey,
                ), TextField(
                    key = "EMAIL",
                    title = resourcesLoader.getStringOrDefault(R.string.login_email_title, ""),
                    value = ownership.email,
                    groupKey = groupKey,
                ), TextField(
                    key = "PHONE",
                    title = resourcesLoader.getStringOrDefault(R.string.login_phone_title, ""),
                    value = ownership.phone,
                    groupKey = groupKey,
                ), TextField(
                    key = "FIELD_TENANT_SHARE",
                    title = resourcesLoader.getStringOrDefault(R.string.tenant_share, ""),
                    value = ownership.ownerShare?.let {
                        with(it.toDouble()) {
                            formatPercentage()
                        }
                    } + "%",
                    groupKey = groupKey,
                )
            )
        }

        // Application-level uploads are judged against the ids of all ownerships, as in the upload
        // step.
        result["APPLICATION_DOCUMENT"] =
            getApplicationUploadedDocumentField(
                groupKey = "APPLICATION_DOCUMENT",
                oldUploadedDocuments = oldUploadedDocument,
                ownerIdsWithoutId = ownerships.map {
                    it.ownerID
                }
            )
        // Company tenant document groups here are keyed by the owner id as text. The upload step
        // keys them TENANT_DOCUMENT_PANEL_ plus the company index.
        tenants?.filter {
            it.isCompany
        }?.forEachIndexed { index, ownership ->
            val groupKey = ownership.ownerID.toString()
            groups.add(
                ApplicationFieldGroup(
                    key = groupKey,
                    title = resourcesLoader.getStringOrDefault(R.string.tenant_documents, "").format((index + 1).toString()),
                    order = index
                )
            )
            // Shows the owner's own sub keys, without the section-sign re-keying done in the
            // upload step.
            result[groupKey] = getOwnersUploadedDocumentField(
                ownerId = ownership.ownerID,
                uploadedDocuments = ArrayList(oldUploadedDocument),
                key = groupKey
            )
        }

        return groups to result
    }

    /**
     * Null until application details have loaded. Callers use it only as a fallback.
     */
    fun getContractDetails() = applicationDetails?.contractDetails

    /**
     * Builds the editable contract panel. Start, period and paid years each prefer user input,
     * then saved details, then today, 1 and 1. The end date prefers input, then saved details,
     * then getContractEndDate. The amount fields show the breakdown's values. Period and paid
     * years go through toInt, so they expect the integer text that the dropdown options produce.
     */
    fun getContractDetailsPanel(
        usersInput: Map<String, Any?>,
        longLeasePaymentBreakdown: LongLeasePaymentBreakdown?
    ): List<ApplicationField> {
        val contractPeriodStartDate =
            get<Date>("CONTRACT_START_DATE", usersInput) ?: getContractDetails()?.contStartDate ?: Date()
        val contractPeriod = get<String>("CONTRACT_PERIOD", usersInput)?.toInt()
            ?: getContractDetails()?.contractPeriodYears ?: 1

        val paidInAdvanceYears = get<String>("PAID_IN_ADVANCE", usersInput)?.toInt()
            ?: getContractDetails()?.paidInAdvanceYears ?: 1
        // Paid years are capped at the period: a period of 3 with 5 paid shows 3. The paid
        // dropdown likewise offers only 1 up to the period.
        val paidInAdvance = if (paidInAdvanceYears < contractPeriod) {
            paidInAdvanceYears
        } else contractPeriod

        val contractPeriodEndDate =
            get<Date>("CONTRACT_END_DATE", usersInput) ?: getContractDetails()?.contEndDate ?: getContractEndDate(
                contractPeriod,
                contractPeriodStartDate
            )
        //-----
        with(resourcesLoader) {
            val fields = listOf(
                DateSelectionField(
                    "CONTRACT_START_DATE",
                    getStringOrDefault(R.string.contract_contract_start_date, ""),
                    true,
                    "CONTRACT_DETAILS_PANEL",
                    0,
                    contractPeriodStartDate
                ).also { it.fetchOnChange = true }, DropdownField(
                    "CONTRACT_PERIOD",
                    getStringOrDefault(R.string.contract_contract_period, ""),
                    null,
                    getOption(50, 1),
                    "CONTRACT_DETAILS_PANEL",
                    1,
                    true,
                    contractPeriod.toString()
                ).also { it.fetchOnChange = true }, DateSelectionField(
                    "CONTRACT_END_DATE",
                    getStringOrDefault(R.string.contract_contract_end_date, ""),
                    true,
                    "CONTRACT_DETAILS_PANEL",
                    2,
                    contractPeriodEndDate
                ).also { it.fetchOnChange = true }, DropdownField(
                    "PAID_IN_ADVANCE",
                    getStringOrDefault(R.string.paid_in_advance, ""),
                    null,
                    getOption(contractPeriod, 1),
                    "CONTRACT_DETAILS_PANEL",
                    3,
                    true,
                    paidInAdvance.toString()
                ).also { it.fetchOnChange = true }, CurrencyEditField(
                    "ANNUAL_RENT_AMOUNT",
                    getStringOrDefault(R.string.contract_annual_rent_amount, ""),
                    "CONTRACT_DETAILS_PANEL",
                    4,
                    true,
                    longLeasePaymentBreakdown?.annualAmount?.formatCurrency(),
                    getStringOrDefault(R.string.contract_enter_amount, ""),
                    null,
                    getStringOrDefault(R.string.contract_aed, ""),
                    InputFieldInputType.NUMBER,
                    null,
                    false
                ), CurrencyEditField(
                    "TOTAL_CONTRACT_AMOUNT",
                    getStringOrDefault(R.string.total_contract_amount, ""),
                    "CONTRACT_DETAILS_PANEL",
                    5,
                    true,
                    longLeasePaymentBreakdown?.totalAmount?.formatCurrency(),
                    getStringOrDefault(R.string.contract_enter_amount, ""),
                    null,
                    getStringOrDefault(R.string.contract_aed, ""),
                    InputFieldInputType.NUMBER,
                    null,
                    false
                )
            )
            return fields
        }
    }

    /**
     * Option keys are emirate ids as text, so the INSURANCE_BUSINESS_EID value parses back with
     * toLongOrNull.
     */
    fun getEmiratesOptions() = emirates.mapTo(ArrayList()) {
        Option(
            it.id.toString(),
            it.nameAr.ifArabic(resourcesLoader.isAr()) then it.nameEn
        )
    }

    /**
     * Picks a loading path from what is already stored. With no property and no controller
     * propertyId, the given id is loaded as an application, and its plot becomes the property.
     * With a controller propertyId, the property and lookups load alongside either the given
     * application or a newly created one. Otherwise it reports success at once, so calls after
     * loading fetch nothing.
     */
    override fun loadInitData(
        propertyID: Long?,
        event: MutableLiveData<CreateApplicationEvent>,
        stepKey: String?,
    ): LiveData<Result<Any>> {
        return if (property == null && this.propertyId == -1L && propertyID != null && propertyID != -1L) {
            getApplicationAndPropertyDetails(propertyID)
        } else if (property == null && this.propertyId != -1L) {
            (getPropertyDetailsAndLookups(propertyId) as LiveData<Result<Any>>).join(
                if (propertyID != null && propertyID != -1L) {
                    getApplicationDetails(propertyID)
                } else {
                    // A new application gets a first breakdown for a one-year contract starting
                    // now, with one year paid. These are the same defaults the contract panel
                    // falls back to.
                    repo.createApplication(
                        LongLeaseToMusataha,
                        LongLeaseToMusatahaRepo.CreateApplicationParams(propertyId),
                        repo
                    ).switchMapOnSuccess {
                        // startDate is taken once and shared with the end date calculation, so the
                        // end falls exactly one year less a day after it.
                        val startDate = Date()
                        fetchPaymentBreakdown(
                            repo.applicationId,
                            startDate,
                            getContractEndDate(1, startDate),
                            1
                        ) as LiveData<Result<Any>>
                    }
                }
            ) { first, second ->
                // Success only once both have loaded: the contract panels read the breakdown.
                if (first is Result.Loading || second is Result.Loading) Result.Loading
                else if (first !is Result.Success) first
                else if (second !is Result.Success) second
                else Result.Success(Unit)
            }
        } else {
            LiveDataResultSuccess as LiveData<Result<Any>>
        }
    }

    /**
     * Stores the details on success. The breakdown is then fetched only when the saved start, end
     * and paid years all exist; otherwise this succeeds without one, and the panels use their
     * defaults.
     */
    private fun getApplicationDetails(applicationId: Long) =
        flowOF { repo.getApplicationDetails(applicationId) }
            .map { result ->
                if (result is Result.Success) {
                    applicationDetails = result.data
                }
                result
            }
            .asLiveData()
            .switchMapOnSuccess {
                val contractDetails = getContractDetails()
                val startDate = contractDetails?.contStartDate
                val endDate = contractDetails?.contEndDate
                val paidInAdvance = contractDetails?.paidInAdvanceYears
                if (startDate != null && endDate != null && paidInAdvance != null) {
                    fetchPaymentBreakdown(applicationId, startDate, endDate, paidInAdvance) as LiveData<Result<Any>>
                } else {
                    LiveDataResultSuccess as LiveData<Result<Any>>
                }
            }

    private fun getApplicationAndPropertyDetails(applicationId: Long) =
        getApplicationDetails(applicationId).switchMapOnSuccess {
            // The property is loaded from the application's plot id, or from the controller's
            // propertyId when the details have no plot id.
            getPropertyDetailsAndLookups(applicationDetails?.applicationDetails?.plotID ?: propertyId) as LiveData<Result<Any>>
        }

    /**
     * Each result is stored on success. Null lookup data becomes an empty list, so later reads
     * never see null. The combiners wait for both results and then discard them; callers read the
     * stored fields instead.
     */
    fun getPropertyDetailsAndLookups(propertyId: Long) = propertyRepo.getPropertyDetails(
        propertyId,
        PropertySystemType.ELMS
    ).map { result ->
        if (result is Result.Success) {
            property = result.data
        }
        result
    }.join(
        lookUpsRepo.getInsuranceCompany()
            .map { result ->
                if (result is Result.Success) {
                    insuranceCompanies = result.data ?: emptyList()
                }
                result
            }
            .asLiveData()
            .join(
                lookUpsRepo.getEmirates()
                    .map { result ->
                        if (result is Result.Success) {
                            emirates = result.data ?: emptyList()
                        }
                        result
                    }
                    .asLiveData()
            ) { first, second ->
                if (first is Result.Loading || second is Result.Loading) Result.Loading else Result.success(Unit)
            }
    ) { first, second ->
        if (first is Result.Loading || second is Result.Loading) Result.Loading else Result.success(Unit)
    }

    /**
     * These flags fix the flow: no action before checkout, a custom screen title, no contract
     * preview and not success-only.
     */
    override val willDoActionBeforeCheckout get() = false

    override val shouldOverrideScreenTitle get() = true

    override val showContractPreview get() = false

    override val isShowSuccessOnly: Boolean
        get() {
        return false
    }

    override fun doActionBeforeCheckout() {}

    override fun checkoutApplication(
        usersInput: Map<String, Any?>,
    ): LiveData<Result<Service>> {
        // The repo is called without arguments, so usersInput plays no part in checkout here.
        return repo.checkoutApplication() as LiveData<Result<Service>>
    }

    /**
     * Only the contract details step produces details; for other steps, null is passed to the repo
     * with the step.
     */
    override fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): Any? {
        val step = getStep(stepKey)
        return repo.getStepAnalyticsData(
            step, toContactDetails(
                fieldsInput,
                step,
                insuranceCompanies = insuranceCompanies
            )
        )

    }

    /**
     * Only contract details are sent to the repo. Every other step, including upload and review,
     * reports success without a request here.
     */
    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Any>> {
        // The step is the receiver inside with, so this in the branch below is the step passed to
        // toContactDetails.
        with(getStep(stepKey)) {
            return when (this) {
                LongLeaseMusatahaConstants.Step.CONTRACT_DETAILS -> {
                    repo.submitContractDetails(
                        toContactDetails(
                            fieldsInput, this, insuranceCompanies
                        ) ?: return LiveDataResultSuccess as LiveData<Result<Any>>
                    ) as LiveData<Result<Any>>
                }

                else -> {
                    LiveDataResultSuccess as LiveData<Result<Any>>
                }
            }
        }
    }

    override fun showSubmitStepConfirmation(
        stepKey: String,
        userInput: Map<String, Any?>,
    ) {
        delegate.showSubmitStepConfirmation(stepKey, userInput)
    }

    /**
     * Summarizes the finished application from stored data: property name and type, owner and
     * tenant names, contract amount and registration fee from the last breakdown. For units,
     * villas and buildings the name is the building and plot numbers joined with a comma. Land
     * uses the community, other types give a blank, and an absent property type is read as land.
     */
    override fun getSuccessStepData(
        fieldsInput: List<ApplicationField>,
    ): ApplicationSuccessData {
        val isAr = resourcesLoader.isAr()
        val properties = mutableListOf<ApplicationField>().apply {
            add(
                SuccessTextField(
                    "FIELD_PROPERTY_NAME",
                    resourcesLoader.getStringOrDefault(R.string.contract_property_name, ""),
                    when (PropertyType.getType(property?.propertyType ?: PropertyType.LAND.key)) {
                        PropertyType.UNIT, PropertyType.VILLA -> {
                            listOf(
                                property?.buildingNumber, property?.plotNumber
                            ).filterNotNull().joinToString {
                                it
                            }
                        }

                        PropertyType.BUILDING -> {
                            listOf(
                                property?.buildingNumber, property?.plotNumber
                            ).filterNotNull().joinToString {
                                it
                            }
                        }

                        PropertyType.LAND -> {
                            property?.communityAr.ifArabic(isAr) then property?.communityEn
                        }

                        else -> {
                            ""
                        }
                    },
                    "",
                    0,
                    property?.let {
                        resourcesLoader.getPropertyTypeName(it)
                    }
                )
            )
            add(
                SuccessMultipleStyledTextField(
                    mutableListOf(
                        StyledTextField(
                            text = resourcesLoader.getStringOrDefault(R.string.contract_owner, "") + "\n",
                            color = 2131099791,
                            textSize = 2131166794,
                            textStyle = TextStyle.REGULAR
                        ),
                        *(owners?.map {
                            StyledTextField(
                                text = (it.ownerNameAr.ifArabic(isAr) then it.ownerNameEn) + "\n",
                                color = 2131099743,
                                textSize = 2131166794,
                                textStyle = TextStyle.SEMI_BOLD
                            )
                        } ?: emptyList()).toTypedArray()
                    ),
                    "OWNER_DETAILS",
                    "",
                    1
                )
            )
            add(
                LineDividerField("", 0)
            )
            add(
                SuccessMultipleStyledTextField(
                    mutableListOf(
                        StyledTextField(
                            text = resourcesLoader.getStringOrDefault(R.string.contract_tenant, "") + "\n",
                            color = 2131099791,
                            textSize = 2131166794,
                            textStyle = TextStyle.REGULAR
                        ),
                        *(tenants?.map {
                            StyledTextField(
                                text = (it.ownerNameAr.ifArabic(isAr) then it.ownerNameEn) + "\n",
                                color = 2131099743,
                                textSize = 2131166794,
                                textStyle = TextStyle.SEMI_BOLD
                            )
                        } ?: emptyList())
                            .toTypedArray()
                    ),
                    "OWNER_DETAILS",
                    "",
                    1
                )
            )
            add(
                SuccessTextField(
                    "TOTAL_CONTRACT_AMOUNT",
                    resourcesLoader.getStringOrDefault(R.string.contract_contract_amount, ""),
                    resourcesLoader.appendCurrency(
                        longLeasePaymentBreakdown?.totalAmount?.formatCurrency() ?: ""
                    ),
                    "",
                    1
                )
            )
            add(
                SuccessTextField(
                    "REGISTRATION_FEE",
                    resourcesLoader.getStringOrDefault(R.string.property_registration_fee, ""),
                    resourcesLoader.appendCurrency(
                        longLeasePaymentBreakdown?.registrationTotalAmount?.formatCurrency() ?: ""
                    ),
                    "",
                    2
                )
            )
        }
        return ApplicationSuccessData(
            resourcesLoader.getStringOrDefault(R.string.transfer_to_musataha_request_sent, ""),
            resourcesLoader.getStringOrDefault(R.string.sent_to_tenant_for_approval, ""),
            resourcesLoader.getStringOrDefault(R.string.contract_back_to_home, ""),
            null,
            properties,
            false
        )
    }

    override fun onLoadMoreData(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) {
        return delegate.onLoadMoreData(field, userInput, mediator, state)
    }

    override fun fetchFieldData(
        field: ApplicationField,
        list: List<ApplicationField>,
        userInput: Map<String, Any?>,
        s: String,
    ): MutableLiveData<Result<List<Any>?>> {
        return delegate.fetchFieldData(field, list, userInput, s)
    }

    /**
     * Only changes to paid years, start date or period recompute anything. The current values are
     * read from the displayed fields, a breakdown is fetched, and on success the contract, rent
     * and fee panels are replaced in a copy of the map. Any other key, or an absent value, returns
     * the map unchanged.
     */
    override fun fetchFieldData(
        field: ApplicationField,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
        label: String,
    ): MutableLiveData<Result<Map<String, List<ApplicationField>>>> {
        val fields = fieldsGrouped.values.flatten()
        return when (field.key) {
            "PAID_IN_ADVANCE", "CONTRACT_START_DATE", "CONTRACT_PERIOD" -> {
                val contractPeriodFiled =
                    fields.find { it.key == "PAID_IN_ADVANCE" && it is DropdownField } as? DropdownField
                // These values come from the displayed dropdowns, which hold integer text, so
                // toInt parses them.
                var paidInAdvance = contractPeriodFiled?.value?.toInt()
                val contractPeriod =
                    (fields.find { it.key == "CONTRACT_PERIOD" && it is DropdownField } as? DropdownField)?.value?.toInt()
                val contractPeriodStartDate =
                    (fields.find { it.key == "CONTRACT_START_DATE" && it is DateSelectionField } as? DateSelectionField)?.selectedDate
                val contractPeriodEndDate =
                    (fields.find { it.key == "CONTRACT_END_DATE" && it is DateSelectionField } as? DateSelectionField)?.selectedDate
                if (paidInAdvance != null && contractPeriodStartDate != null && contractPeriodEndDate != null) {
                    // The paid years can't exceed a shortened contract period
                    if (field.key == "CONTRACT_PERIOD" && paidInAdvance > contractPeriod!!) {
                        // Example: with 5 years paid and the period changed to 3, the breakdown is
                        // fetched with 3 paid years.
                        paidInAdvance = contractPeriod
                    }
                    // On success, fetchPaymentBreakdown has already stored the new breakdown. The
                    // three panels built below read that stored value, so this order must be kept.
                    // A failed fetch still reports success, with the old fields; a loading one waits.
                    fetchPaymentBreakdown(
                        repo.applicationId,
                        contractPeriodStartDate,
                        contractPeriodEndDate,
                        paidInAdvance
                    ).map { result ->
                        if (result is Result.Success) {
                            Result.success(
                                fieldsGrouped.toMutableMap().apply {
                                    put(
                                        "CONTRACT_DETAILS_PANEL",
                                        getContractDetailsPanel(usersInput, longLeasePaymentBreakdown)
                                    )
                                    put("RENT_DETAILS_PANEL", getRentDetailsPanel(longLeasePaymentBreakdown))
                                    put("OTHER_FEES_PANEL", getOtherFeesReviewFields(longLeasePaymentBreakdown))
                                }
                            )
                        } else if (result is Result.Loading) {
                            result
                        } else {
                            Result.success(fieldsGrouped)
                        }
                    } as MutableLiveData<Result<Map<String, List<ApplicationField>>>>
                } else {
                    MutableLiveData(
                        Result.success(
                            fieldsGrouped
                        )
                    )
                }
            }

            else -> {
                MutableLiveData(
                    Result.success(
                        fieldsGrouped
                    )
                )
            }
        }
    }

    /**
     * Stores each successful breakdown before passing the result on, so anything mapped after this
     * can read longLeasePaymentBreakdown. Failures and loading results leave the previous value in
     * place.
     */
    fun fetchPaymentBreakdown(
        applicationId: Long,
        contractPeriodStartDate: Date,
        contractPeriodEndDate: Date,
        paidInAdvance: Int
    ) = repo.getPaymentBreakdown(applicationId, contractPeriodStartDate, contractPeriodEndDate, paidInAdvance)
        .map { result ->
            if (result is Result.Success) {
                longLeasePaymentBreakdown = result.data
            }
            result
        }

    override fun removeDataFromField(
        field: MultipleInputApplicationField<*>,
        dataId: Int,
        key: Any?,
        value: String,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Boolean>> {

        return delegate.removeDataFromField(
            field,
            dataId,
            key,
            value,
            userInput,
            validationMap
        )
    }

    /**
     * Returns the keys of the fields changed here. A period or start date change recomputes the
     * end date and reports CONTRACT_END_DATE, unless the stored end already matches to the
     * millisecond. An insurance company change shows or hides the name fields in place and reports
     * nothing.
     */
    override fun onFieldValueChanged(
        field: ApplicationField,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        usersInput: Map<String, Any?>,
        label: String?,
    ): List<String> {
        val list = mutableListOf<String>()
        when (field.key) {
            in "CONTRACT_PERIOD", "CONTRACT_START_DATE" -> {
                val contractPeriodStartDateField = fieldsGrouped.values.flatten().find {
                    it.key == "CONTRACT_START_DATE" && it is DateSelectionField
                } as? DateSelectionField
                val contractPeriodStartDate = contractPeriodStartDateField?.selectedDate
                val contractPeriod = (fieldsGrouped.values.flatten().find {
                    it.key == "CONTRACT_PERIOD" && it is DropdownField
                } as? DropdownField)?.value?.toInt()
                val contractPeriodEndDateField = fieldsGrouped.values.flatten().find {
                    it.key == "CONTRACT_END_DATE" && it is DateSelectionField
                } as? DateSelectionField
                val contractPeriodEndDate = contractPeriodEndDateField?.selectedDate

                // Without both a start date and a period, no end date is set and nothing is
                // reported.
                if (contractPeriodStartDate != null && contractPeriod != null) {
                    val calculatedContractEndDate =
                        getContractEndDate(contractPeriod, contractPeriodStartDate)
                    if (contractPeriodEndDate != null && calculatedContractEndDate.time == contractPeriodEndDate.time) {
                        return list
                    } else {
                        // The end field is updated in place. A period of 2 from a start on the
                        // 10th sets it to the 9th, two years on.
                        contractPeriodEndDateField?.selectedDate = calculatedContractEndDate
                        list.add("CONTRACT_END_DATE")
                    }

                }
            }

            "INSURANCE_COMPANY_ID" -> {
                val insuranceCompanyNameEField = fieldsGrouped.values.flatten().find {
                    it.key == "INSURANCE_COMPANY_NAME_EN" && it is EditTextField
                } as? EditTextField
                val insuranceCompanyNameAField = fieldsGrouped.values.flatten().find {
                    it.key == "INSURANCE_COMPANY_NAME_AR" && it is EditTextField
                } as? EditTextField
                // The company id is read again from the displayed dropdown rather than from field,
                // so whatever the dropdown holds at this point decides visibility.
                val insuranceBusinessCompanyId = (fieldsGrouped.values.flatten().find {
                    it.key == "INSURANCE_COMPANY_ID" && it is DropdownField
                } as? DropdownField)?.value?.toLongOrNull()
                handleCompanyNameField(
                    insuranceBusinessCompanyId,
                    listOf(insuranceCompanyNameEField, insuranceCompanyNameAField)
                )
            }
        }

        return list
    }

    private fun getStep(stepKey: String) = LongLeaseMusatahaConstants.Step.getStep(stepKey)

    override fun showFieldDetails(
        field: ApplicationField,
        groupKey: Any?,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) {
        return delegate.showFieldDetails(field, groupKey, userInput, mediator, state)
    }

    override fun onFieldValueChangedRefresh(
        field: ApplicationField,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Map<String, List<ApplicationField>>? {
        // The delegate's refresh result is discarded, and the incoming map is returned unchanged.
        delegate.onFieldValueChangedRefresh(field, fieldsGrouped, usersInput)
        return fieldsGrouped
    }

    override fun onAddToInputField(
        field: ApplicationField,
        groupKey: Any?,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>,
        label: String,
    ) {
        return delegate.onAddToInputField(field, groupKey, userInput, event, label)
    }

    override fun onMultipleOptionSelected(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) {
        return delegate.onMultipleOptionSelected(field, userInput, mediator, state)
    }

    override fun onRemoveFromInputField(
        field: ApplicationField,
        position: Int,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>,
    ) {
        return delegate.onRemoveFromInputField(field, position, userInput, event)
    }

    override fun onRemoveFromInputFieldById(
        field: ApplicationField,
        groupKey: Any?,
        label: String,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
        canRemove: Boolean,
        showSingleOptionAlert: () -> Unit,
    ) {
        return delegate.onRemoveFromInputFieldById(field, groupKey, label, userInput, mediator, state, canRemove, showSingleOptionAlert)
    }

    override fun showStepConfirmation(
        stepKey: String,
        usersInput: Map<String, Any?>,
        currentProgressStateToDisplay: ApplicationProgressStatus,
    ): Boolean {
        // The delegate is still called, but false is returned whatever it does.
        delegate.showStepConfirmation(stepKey, usersInput, currentProgressStateToDisplay)
        return false
    }

    override fun onButtonClick(
        field: ApplicationField,
        fields: List<ApplicationField>,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
    ) {
        return delegate.onButtonClick(field, fields, userInput, mediator)
    }

    /**
     * Turns each upload slot's cached entries into requests. A key with a section sign, such as
     * LICENSE§42, is named BUYER_42.LICENSE_ plus a random number. Any other key is named
     * APPLICATION_, the application id, a dot and the key. Only string entries containing a path
     * separator are uploaded, and the document type sent is the part before the section sign.
     * Slots with no cached entries add nothing.
     */
    override fun getUploadDocumentsRequests(
        stepKey: String,
        documents: List<DocumentUploadField>,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): List<UploadDocumentRequest> {

        return documents.mapNotNull { field ->
            val keys = field.key.split("\u00a7")
            // Holds all split parts, not just the id: part 0 is the type and part 1 is the owner
            // id.
            val buyerId = if (keys.size > 1) keys else null
            val imageName = buyerId?.let {
                "BUYER_${it[1]}.${it[0]}_"
            } ?: "APPLICATION_${repo.applicationId}.${keys[0]}_"
            // The entries are looked up by cacheKey, not by key.
            fieldsInput[field.cacheKey]?.mapNotNull {
                it.takeIf { filePath ->
                    filePath is String && filePath.contains(File.separator)
                }?.let { filePath ->
                    UploadDocumentRequest(
                        keys[0],
                        imageName + randomNumber(),
                        filePath as String
                    )
                }
            }
        }.flatten()

    }

    /**
     * Reads and writes go straight to the delegate, and nothing is stored on this controller.
     */
    override var sendApplicationState: (CreateApplicationViewState) -> Unit
        get() = delegate.sendApplicationState
        set(value) {
            delegate.sendApplicationState = value
        }

    override var sendApplicationEvent: (CreateApplicationEvent) -> Unit
        get() = delegate.sendApplicationEvent
        set(value) {
            delegate.sendApplicationEvent = value
        }

    /**
     * Nothing is released here; the stored property, lookups and breakdown live as long as the
     * controller.
     */
    override fun onCleared() {}

    /**
     * The coroutine scope is likewise held by the delegate.
     */
    override var viewModelScope: CoroutineScope
        get() = delegate.viewModelScope
        set(value) {
            delegate.viewModelScope = value
        }
}
