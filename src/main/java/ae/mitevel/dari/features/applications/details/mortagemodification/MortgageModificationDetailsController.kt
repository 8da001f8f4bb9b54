/*
 * Builds the read-only detail screen for a mortgage modification application and carries the
 * per-screen state that the shared application-details contract asks for. loadApplicationDetails
 * is the main path. It fetches the application and its uploaded documents together, turns each
 * joined result into a flow through one LoadApplicationDetailsMapper, joins that with the local
 * user, and exposes the outcome as LiveData that the same mapper maps once more. The companion
 * object turns response models into ApplicationField lists for each panel (contract, initiator,
 * bank, mortgage details, shares, properties and fees); each builder skips or empties a panel when
 * its source data is null. Most mutable fields start as null, false or UNKNOWN and are filled in
 * from outside this class, so their values depend on the load having run.
 */
package ae.mitevel.dari.features.applications.details.mortagemodification

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.convertToWords
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.RelatedFields
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocument
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.Contract
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.CurrentPropertyMortgageShare
import ae.mitevel.dari.core.remote.response.mortgage.MortgageBankDetails
import ae.mitevel.dari.core.remote.response.mortgage.MortgageModificationApplicationDetails
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationPaymentBreakdown
import ae.mitevel.dari.core.remote.response.mortgage.release.MortgageReleaseDetails
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController
import ae.mitevel.dari.features.applications.details.ApplicationDetailsEvent
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

/**
 * Implements ApplicationDetailsController for the mortgage modification flow. The applicationStep
 * constructor argument is read at construction by currentApplicationStep and isReturnStep, and
 * those two values stay fixed. logTaskEvents instead reads the var each time, so reassigning
 * applicationStep only changes what gets logged.
 */
class MortgageModificationDetailsController(
    applicationID: Long,
    val selectedApplicationType: ApplicationType,
    var applicationStep: ApplicationStep,
    val mortgageModificationRepo: MortgageModificationRepo,
    val applicationPropertyRepo: ApplicationPropertyRepo,
    val documentsRepo: DocumentsRepo,
    val resourcesLoader: ResourcesLoader,
    val userRepo: UserRepo,
) : ApplicationDetailsController {
    /**
     * Starts false and is never set to true in this class, so the happiness meter is only shown if
     * outside code flips it.
     */
    override var showHappinessMeterDialog: Boolean = false
    /**
     * Public var with no setter method here; isInitiator simply reports whatever outside code
     * assigned, false by default.
     */
    var initiator: Boolean = false
    /**
     * Only setTerminator changes this in the shown code, and it can only move it to true.
     */
    var terminator: Boolean = false
    override fun isInitiator() = initiator
    override fun isTerminator() = terminator
    /**
     * Resolved once when the controller is built; if the string resource can't be loaded the title
     * is the empty default.
     */
    override val screenTitle: String = resourcesLoader.getStringOrDefault(R.string.mortgage_modification_request, "")
    /**
     * Nullable, so callers can see three states; this class starts it at false and never assigns
     * it again.
     */
    override var allowApplicationCancel: Boolean? = false
    override var approveStatus: Boolean = false
    override var allowEdit: Boolean = false

    /**
     * Remains UNKNOWN unless the caller or the loading steps assign a real progress status.
     */
    override var applicationProgressStatus: ApplicationProgressStatus = ApplicationProgressStatus.UNKNOWN

    /**
     * Same as applicationProgressStatus: UNKNOWN until something outside this class sets the step
     * status.
     */
    override var applicationStepStatus: ApplicationStepStatus = ApplicationStepStatus.UNKNOWN

    /**
     * Starts as the constructor value and may be replaced through setApplicationID; the request
     * objects in loadApplicationDetails are given the whole controller rather than this id.
     */
    internal var applicationID: Long = applicationID

    /**
     * Only overwrites the stored id. Data that has already loaded is not reloaded, so the caller
     * has to call loadApplicationDetails again to fetch the new application.
     */
    override fun setApplicationID(applicationID: Long) {
        this.applicationID = applicationID
    }

    /**
     * This reads the step the controller was made with. Like currentApplicationStep, it does not
     * follow later changes to the applicationStep var.
     */
    override fun isOwner() = currentApplicationStep in arrayOf(
        ApplicationStep.OWNER_APPROVAL,
        ApplicationStep.MAKER_RETURN,
    )

    /**
     * Captured from the constructor argument once, so a later assignment to the applicationStep
     * var leaves this value and isOwner unchanged.
     */
    override val currentApplicationStep: ApplicationStep = applicationStep

    /**
     * Forwards a task event to the mortgage modification analytics. It passes the details last
     * loaded into commonApplicationDetails (null before loading) and the current value of the
     * applicationStep var, not the fixed currentApplicationStep.
     */
    override fun logTaskEvents(
        analytics: ApplicationsAnalytic,
        name: String?,
        clickType: String?,
        errorCode: Long?,
        errorMessage: String?,
        isSuccess: Boolean
    ) {
        // Passed in order, so errorCode goes in as the application id.
        analytics.mortgageModificationApplicationEvents(
            commonApplicationDetails,
            name,
            applicationStep.value,
            clickType,
            errorCode,
            errorMessage,
            isSuccess
        )
    }

    /**
     * Not assigned in this class; it stays null unless set from outside.
     */
    override var propertyId: Long? = null

    /**
     * Filled during loading by the mapper and also passed to analytics; null until then.
     */
    override var commonApplicationDetails: CommonApplicationDetails? = null
    override var applicationNumber: String? = null
    /**
     * Pair of panel groups and the fields keyed per group; null until a screen has been built.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null
    /**
     * Used by getDownloadFileName for every non title-deed document type; null makes the file name
     * empty.
     */
    var certificateFileName: String? = null
    var titleDeedFileName: String? = null
    var documents: List<DocumentUploadResponse>? = null
    /**
     * Units of the application; null until loading stores them.
     */
    var properties: List<ApplicationProperty>? = null
    /**
     * Fixed false for this application type, whatever the loaded data says.
     */
    override val canDownloadTitleDeed: Boolean = false

    /**
     * Chooses a stored file name by document type and turns a missing name into an empty string.
     * Example: TITLE_DEED with titleDeedFileName null gives "". Any other type, such as a
     * certificate, returns certificateFileName when it is set.
     */
    override fun getDownloadFileName(documentType: GeneratedDocumentType): String {
        return when (documentType) {
            GeneratedDocumentType.TITLE_DEED -> {
                titleDeedFileName
            }
            else -> {
                certificateFileName
            }
        } ?: ""
    }

    /**
     * This flow has no success screen fields here; the method returns null for every approve
     * status.
     */
    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields? {
        return null
    }

    /**
     * Constant false: the expiry check never reports this application as expired.
     */
    override fun isExpiredMoreThan(): Boolean {
        return false
    }

    override fun onEtisalatBannerClick(event: MutableLiveData<ApplicationDetailsEvent>) {
        // No required functionality
    }

    /**
     * The application and its uploaded documents load together
     * (CombineApplicationDetailsAndDocuments); LoadApplicationDetailsMapper keeps them on the
     * controller and loads the units of a multi-property application, the local user is joined
     * (LoadUserCollector) and LoadApplicationDetailsMapper builds the screen from that.
     */
    override fun loadApplicationDetails(
        applicationWorkflow: List<ApplicationHistoryStep>?,
        taskUI: TaskUI?,
        hasPaymentReceipt: Boolean
    ): LiveData<*> {
        // A single mapper instance serves both the flow step (flatMapConcat) and the final
        // LiveData map (apply), so both stages work on the same object.
        val mapper = LoadApplicationDetailsMapper(this, applicationWorkflow)
        // combine emits nothing until both requests have emitted at least once, and emits again
        // whenever either one does. flatMapConcat collects each mapper flow to its end before it
        // starts the next, so later results queue behind earlier ones.
        val details = combine(
            flowOF { LoadApplicationDetailsRequest(this)() },
            flowOF { LoadUploadedDocumentsRequest(this)() }
        ) { application, documents -> CombineApplicationDetailsAndDocuments()(application, documents) }
            .flatMapConcat { mapper(it) }
        // Inside flow { } the receiver is the FlowCollector, so the controller has to be named
        // with this@ for LoadUserCollector. asLiveData only collects while the LiveData has active
        // observers, and map then runs mapper.apply on each emitted value.
        return combine(flow { LoadUserCollector(this@MortgageModificationDetailsController, taskUI).collect(this) }, details) { user, result ->
            LoadApplicationDetailsPassThrough(this)(user, result)
        }.asLiveData()
            .map { mapper.apply(it) }
    }

    companion object {
        /**
         * Shared by every builder in the companion for contract and mortgage dates: two-digit day
         * and month and a four-digit year, separated by slashes. Locale.US keeps the digits
         * Western in an Arabic UI as well.
         */
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        /**
         * Adds one TextField for each contract value that isn't null, always in the order number,
         * start, end, amount, annual rent, all under the given panel key. A contract with every
         * value null gives an empty list, and the caller gets a fresh mutable list each time.
         */
        fun getContractDetails(
            contract: Contract,
            loader: ResourcesLoader,
            panelKey: String
        ): ArrayList<TextField> {
            // The list grows only inside the let blocks below, so a null value leaves no row and
            // no placeholder in its place.
            val fieldList = arrayListOf<TextField>()
            contract.contractNumber?.let {
                fieldList.add(
                    TextField(
                        key = MortgageModificationConstants.Fields.CONTRACT_NUMBER_FIELD.key,
                        title = loader.getStringOrDefault(R.string.contract_number, ""),
                        value = it,
                        groupKey = panelKey
                    )
                )
            }
            // Start and end dates go through the shared sdf, so both use the same day/month/year
            // pattern.
            contract.contractStartDate?.let {
                fieldList.add(
                    TextField(
                        key = MortgageModificationConstants.Fields.CONTRACT_START_DATE_FIELD.key,
                        title = loader.getStringOrDefault(R.string.start_date, ""),
                        value = sdf.format(it),
                        groupKey = panelKey
                    )
                )
            }
            contract.contractEndDate?.let {
                fieldList.add(
                    TextField(
                        key = MortgageModificationConstants.Fields.CONTRACT_END_DATE_FIELD.key,
                        title = loader.getStringOrDefault(R.string.end_date, ""),
                        value = sdf.format(it),
                        groupKey = panelKey
                    )
                )
            }
            // The amount is converted to Double before formatCurrency, and appendCurrency then
            // adds the currency label. Annual rent below follows the same steps.
            contract.contractAmount?.let {
                fieldList.add(
                    TextField(
                        key = MortgageModificationConstants.Fields.CONTRACT_AMOUNT_FIELD.key,
                        title = loader.getStringOrDefault(R.string.contract_amount, ""),
                        value = loader.appendCurrency(it.toDouble().formatCurrency()),
                        groupKey = panelKey
                    )
                )
            }
            contract.annualRentAmount?.let {
                fieldList.add(
                    TextField(
                        key = MortgageModificationConstants.Fields.ANNUAL_RENT_AMOUNT_FIELD.key,
                        title = loader.getStringOrDefault(R.string.annual_rent_amount, ""),
                        value = loader.appendCurrency(it.toDouble().formatCurrency()),
                        groupKey = panelKey
                    )
                )
            }
            return fieldList
        }

        /**
         * Builds the initiated-by panel from the nested application details of the combined data.
         * When there is no application, or it has no details, the panel is empty. Otherwise it
         * always has five entries: owner name card, Emirates ID, mobile, email and the on-behalf
         * name, even when those values are null.
         */
        fun getInitiatedByFields(
            data: MortgagedCombinedData,
            loader: ResourcesLoader,
        ): List<ApplicationField> {
            // The early exit keeps a missing response from producing a panel of null rows.
            val request = data.mortgageApplicationDetails?.applicationDetails ?: return emptyList()
            // ownerOrder is left empty because the initiator card shows no ordinal, unlike the
            // numbered owner cards in getMortgageSharesFields.
            return listOf(
                OwnerField(
                    ownerName = request.initiatorNameAr.ifArabic(loader.isAr).then(request.initiatorName),
                    ownerOrder = "",
                    groupKey = MortgageModificationConstants.Panels.INITIATED_BY.key
                ),
                TextField(
                    key = MortgageModificationConstants.Fields.FIELD_EID_NO.key,
                    title = loader.getStringOrDefault(R.string.emirates_id, ""),
                    value = request.initiatorEidOrUnified,
                    groupKey = MortgageModificationConstants.Panels.INITIATED_BY.key
                ),
                TextField(
                    key = MortgageModificationConstants.Fields.FIELD_MOBILE_NO.key,
                    title = loader.getStringOrDefault(R.string.mobile_number, ""),
                    value = request.initiatorMobileNo,
                    groupKey = MortgageModificationConstants.Panels.INITIATED_BY.key
                ),
                TextField(
                    key = MortgageModificationConstants.Fields.FIELD_EMAIL.key,
                    title = loader.getStringOrDefault(R.string.email, ""),
                    value = request.initiatorEmail,
                    groupKey = MortgageModificationConstants.Panels.INITIATED_BY.key
                ),
                TextField(
                    key = MortgageModificationConstants.Fields.FIELD_INITIATED_ON_BEHALF.key,
                    title = loader.getStringOrDefault(R.string.initiated_on_behalf, ""),
                    value = request.mediatorNameAr.ifArabic(loader.isAr).then(request.mediatorNameEn),
                    groupKey = MortgageModificationConstants.Panels.INITIATED_BY.key
                ),
            )
        }

        /**
         * Returns at most one field: a first-party style card whose name is chosen between the
         * bank's Arabic and English names by loader.isAr, with phone and email rows nested inside
         * it under the MORTGAGE_BANK panel key.
         */
        fun getMortgageBankFields(
            loader: ResourcesLoader,
            details: MortgageBankDetails?,
        ): List<ApplicationField> {
            // The bank panel exists only when bank details are present. Otherwise listOfNotNull
            // returns an empty list. The party type slot carries the bank-name label here.
            val field = details?.let {
                // Inside let, details is smart-cast to non-null, so the fields below can be read
                // without safe calls.
                PMAFirstPartyField(
                    partyName = details.nameAr.ifArabic(loader.isAr).then(details.nameEn),
                    partyType = loader.getStringOrDefault(R.string.bank_name, ""),
                    partyDetails = listOf(
                        TextField(
                            key = MortgageModificationConstants.Fields.MORTGAGE_BANK_PHONE_FIELD.key,
                            title = loader.getStringOrDefault(R.string.m_phone_number, ""),
                            value = details.phoneNumber,
                            groupKey = MortgageModificationConstants.Panels.MORTGAGE_BANK.key
                        ),
                        TextField(
                            key = MortgageModificationConstants.Fields.MORTGAGE_BANK_EMAIL_FIELD.key,
                            title = loader.getStringOrDefault(R.string.email_address, ""),
                            value = details.email,
                            groupKey = MortgageModificationConstants.Panels.MORTGAGE_BANK.key
                        )
                    ),
                    groupKey = MortgageModificationConstants.Panels.MORTGAGE_BANK.key,
                )
            }
            return listOfNotNull(field)
        }

        /**
         * Builds the mortgage details panel from release details and optional bank details. Rows
         * appear in this order: bank name, amount, amount in words, start date, end date, mortgage
         * type, contract number, bank signatory, valuation company, valuator. Each row is present
         * only if its guard value isn't null.
         */
        fun getMortgageDetailsFields(
            loader: ResourcesLoader,
            details: MortgageReleaseDetails?,
            bankDetails: MortgageBankDetails?,
            panelKey: String,
        ): List<ApplicationField> {
            // Without release details the panel is empty, even when bankDetails is present,
            // because this check runs before the bank row is added.
            details ?: return emptyList()
            val fieldList = mutableListOf<ApplicationField>()

            // The bank name comes from bankDetails, a separate argument, so it can be missing
            // while the rest of the panel is shown.
            bankDetails?.let {
                fieldList.add(
                    TextField(
                        key = MortgageModificationConstants.Fields.MORTGAGE_BANK_FIELD.key,
                        title = loader.getStringOrDefault(R.string.mortgage_bank, ""),
                        value = bankDetails.nameAr.ifArabic(loader.isAr).then(bankDetails.nameEn),
                        groupKey = panelKey
                    )
                )
            }

            // A non-null amount always adds two rows: the formatted figure and the same figure
            // written out in words.
            details.amount?.let {
                fieldList.add(
                    TextField(
                        key = MortgageModificationConstants.Fields.MORTGAGE_AMOUNT_FIELD.key,
                        title = loader.getStringOrDefault(R.string.mortgage_amount, ""),
                        value = loader.appendCurrency(it.toDouble().formatCurrency()),
                        groupKey = panelKey
                    )
                )
                // convertToWords gets loader.isAr, so the words follow the UI language, and the
                // currency label is added afterwards by appendCurrency.
                fieldList.add(
                    TextField(
                        key = MortgageModificationConstants.Fields.MORTGAGE_AMOUNT_WORDS_FIELD.key,
                        title = loader.getStringOrDefault(
                            R.string.mortgage_amount_in_words,
                            ""
                        ),
                        value = loader.appendCurrency(it.toDouble().convertToWords(loader.isAr)),
                        groupKey = panelKey
                    )
                )
            }

            // Start and end dates use the contract_start_date and contract_end_date titles but
            // reuse the contract field keys from getContractDetails.
            details.startDate?.let {
                fieldList.add(
                    TextField(
                        key = MortgageModificationConstants.Fields.CONTRACT_START_DATE_FIELD.key,
                        title = loader.getStringOrDefault(
                            R.string.contract_start_date,
                            ""
                        ),
                        value = sdf.format(it),
                        groupKey = panelKey
                    )
                )
            }
            details.endDate?.let {
                fieldList.add(
                    TextField(
                        key = MortgageModificationConstants.Fields.CONTRACT_END_DATE_FIELD.key,
                        title = loader.getStringOrDefault(
                            R.string.contract_end_date,
                            ""
                        ),
                        value = sdf.format(it),
                        groupKey = panelKey
                    )
                )
            }

            // The type row is gated on the id being present, but its text comes from the name
            // fields, chosen by language.
            details.mortgageTypeId?.let {
                fieldList.add(
                    TextField(
                        key = MortgageModificationConstants.Fields.MORTGAGE_TYPE_FIELD.key,
                        title = loader.getStringOrDefault(
                            R.string.mortgage_type,
                            ""
                        ),
                        value = details.mortgageTypeNameAr.ifArabic(loader.isAr)
                            .then(details.mortgageTypeNameEn),
                        groupKey = panelKey
                    )
                )
            }

            // The contract number is shown as received, with no formatting.
            details.contractNumber?.let {
                fieldList.add(
                    TextField(
                        key = MortgageModificationConstants.Fields.CONTRACT_NUMBER_FIELD.key,
                        title = loader.getStringOrDefault(
                            R.string.contract_number,
                            ""
                        ),
                        value = it,
                        groupKey = panelKey
                    )
                )
            }

            // The signatory row uses the signatory object's userNameA and userNameE pair, chosen
            // by loader.isAr.
            details.bankSignatory?.let {
                fieldList.add(
                    TextField(
                        key = MortgageModificationConstants.Fields.BANK_SIGNATORY_FIELD.key,
                        title = loader.getStringOrDefault(
                            R.string.bank_signatory,
                            ""
                        ),
                        value = it.userNameA.ifArabic(loader.isAr).then(it.userNameE),
                        groupKey = panelKey
                    )
                )
            }

            // The valuation company and valuator rows share this guard on mortgageTypeId, so they
            // show up together with the mortgage type row or not at all.
            details.mortgageTypeId?.let {
                fieldList.add(
                    TextField(
                        key = MortgageModificationConstants.Fields.VALUATION_COMPANY_FIELD.key,
                        title = loader.getStringOrDefault(
                            R.string.valuation_company,
                            ""
                        ),
                        value = details.valuationCompanyNameAr.ifArabic(loader.isAr)
                            .then(details.valuationCompanyNameEn),
                        groupKey = panelKey
                    )
                )
                fieldList.add(
                    TextField(
                        key = MortgageModificationConstants.Fields.VALUATOR_FIELD.key,
                        title = loader.getStringOrDefault(R.string.valuator, ""),
                        value = details.valuatorNameAr.ifArabic(loader.isAr)
                            .then(details.valuatorNameEn),
                        groupKey = panelKey
                    )
                )
            }
            // Returned as a mutable list typed as List; callers see only the rows whose guards
            // passed.
            return fieldList
        }

        /**
         * Builds the shares panel from the first mortgage on the property only. A null response or
         * an empty mortgage list gives an empty list. Each share becomes a row of an owner card
         * and its percentage, with a divider pair between rows.
         */
        fun getMortgageSharesFields(
            response: PropertyDetailsResponse?,
            loader: ResourcesLoader
        ): ArrayList<ApplicationField> {
            // Every row and divider in this panel uses the MORTGAGE_SHARES key, so they are
            // grouped together.
            val key = MortgageModificationConstants.Panels.MORTGAGE_SHARES.key
            val isAr = loader.isAr

            val fieldList = arrayListOf<ApplicationField>()

            // shares stays null when there is no first mortgage, which makes the forEachIndexed
            // below do nothing.
            val shares = when {
                response?.mortgages?.firstOrNull() != null -> {
                    // When the first mortgage covers all shares, the property's ownerships are
                    // used in place of that mortgage's own share list, each ownership mapped into
                    // a CurrentPropertyMortgageShare. If ownerships is null, the result is null
                    // and the panel is empty.
                    if (response.mortgages?.firstOrNull()?.isAllShares == true) {
                        response.ownerships?.map {
                            CurrentPropertyMortgageShare(
                                it.ownerID,
                                it.ownerNameEn,
                                it.ownerNameAr,
                                it.ownerShare
                            )
                        }
                    } else {
                        // In the partial case, a null share list becomes an empty list, which also
                        // gives an empty panel.
                        response.mortgages?.firstOrNull()?.mortgageShares.orEmpty()
                    }
                }

                else -> null
            }

            // Each RelatedFields pairs the owner card and the share row with width weights 0.6 and
            // 0.4. The ordinal is index + 1, so the first owner gets owner number 1.
            shares?.forEachIndexed { index, it ->
                fieldList.add(
                    RelatedFields(
                        "",
                        "",
                        key,
                        listOf(
                            OwnerField(
                                ownerName = it.ownerNameAr.ifArabic(isAr).then(it.ownerNameEn),
                                ownerOrder = loader.getString(
                                    R.string.owner_number,
                                    (index + 1).toString()
                                ).orEmpty(),
                                groupKey = key
                            ),
                            TextField(
                                key = MortgageModificationConstants.Fields.PROPERTY_SHARE.key,
                                title = loader.getStringOrDefault(R.string.ownership_share, ""),
                                value = "${it.share?.formatOwnershipPercentage()} %",
                                groupKey = key
                            )
                        ),
                        listOf(0.6F, 0.4F)
                    )
                )
                // Dividers go only between entries. With three shares the list holds three rows
                // and two divider pairs, seven fields in all; a single share gets no divider.
                if (index < shares.size - 1) {
                    fieldList.add(SpaceDividerField(key))
                    fieldList.add(LineDividerField(key, marginStartEnd = R.dimen.margin_16))
                }
            }
            return fieldList
        }

        /**
         * The argument named key ends up as the title; the field's own key is the empty string and
         * its groupKey is left at the TextField default.
         */
        fun getOwnerDetailsTextField(key: String, value: String?): TextField {
            return TextField(
                key = "",
                title = key,
                value = value
            )
        }

        /**
         * Wraps the whole unit list in one AddUnitsField under PROPERTY_FIELD. isMultiUnits and
         * isDownloadable are passed through unchanged from the caller.
         */
        fun getPropertyDetailsFields(
            list: List<PropertyEntity>,
            isMultiUnits: Boolean,
            isDownloadable: Boolean
        ): List<ApplicationField> {
            // An empty property list adds no field at all, not an empty property card. The units
            // are shown, not edited: nothing is added or removed here.
            return if (list.isEmpty())
                emptyList()
            else
                listOf(
                    AddUnitsField(
                        MortgageModificationConstants.Fields.PROPERTY_FIELD.key,
                        true,
                        list,
                        canAdd = false,
                        canRemove = false,
                        isMultiUnits = isMultiUnits,
                        isDownloadable = isDownloadable,
                    )
                )
        }

        /**
         * Builds the fee panel from the charges in the payment breakdown. It always returns the
         * same 23 fields in a fixed layout, even when breakDown is null, in which case every
         * amount shows as zero.
         */
        fun getPaymentBreakDownFields(
            loader: ResourcesLoader,
            breakDown: MortgageModificationPaymentBreakdown?
        ): List<ApplicationField> {
            // Every fee row and divider is grouped under the registration fees panel key.
            val panelKey = MortgageModificationConstants.Panels.REGISTRATION_FEES.key
            // Each lookup finds the first charge whose key matches and reads one nested value. A
            // null breakdown, a null list, no match or a null nested value all give 0.0, so the
            // sums below never see null.
            val modifyAmountFee = breakDown?.chargesList?.find { charge ->
                charge.key == MortgageModificationConstants.PaymentBreakDown.MODIFY_AMOUNT_NONE.key
            }?.fee?.charges?.amount ?: 0.0

            val modifyDurationFee = breakDown?.chargesList?.find { charge ->
                charge.key == MortgageModificationConstants.PaymentBreakDown.MODIFY_DURATION_NONE.key
            }?.fee?.charges?.amount ?: 0.0

            val modifyTermsFee = breakDown?.chargesList?.find { charge ->
                charge.key == MortgageModificationConstants.PaymentBreakDown.MODIFY_TERMS_NONE.key
            }?.fee?.charges?.amount ?: 0.0

            val modifyDegreeFee = breakDown?.chargesList?.find { charge ->
                charge.key == MortgageModificationConstants.PaymentBreakDown.MODIFY_DEGREE_NONE.key
            }?.fee?.charges?.amount ?: 0.0

            // The release registration fee comes from charges.amount of the release charge. The
            // three values after it come from that same charge's dariCharges: itemTotal, amount
            // and vatAmount.
            val mortgageReleaseRegFee = breakDown?.chargesList?.find { charge ->
                charge.key == MortgageModificationConstants.PaymentBreakDown.DMT_REG_FEE_RELEASE.key
            }?.fee?.charges?.amount ?: 0.0

            val mortgageReleaseRegFeeOther = breakDown?.chargesList?.find { charge ->
                charge.key == MortgageModificationConstants.PaymentBreakDown.DMT_REG_FEE_RELEASE.key
            }?.fee?.dariCharges?.itemTotal ?: 0.0

            val mortgageReleaseRegFeeDari = breakDown?.chargesList?.find { charge ->
                charge.key == MortgageModificationConstants.PaymentBreakDown.DMT_REG_FEE_RELEASE.key
            }?.fee?.dariCharges?.amount ?: 0.0

            val mortgageReleaseRegFeeVat = breakDown?.chargesList?.find { charge ->
                charge.key == MortgageModificationConstants.PaymentBreakDown.DMT_REG_FEE_RELEASE.key
            }?.fee?.dariCharges?.vatAmount ?: 0.0

            // For the modification registration charge, only the dariCharges values (itemTotal,
            // amount, vatAmount) are read; they fill the other-fees block.
            val mortgageModificationRegFeeOther = breakDown?.chargesList?.find { charge ->
                charge.key == MortgageModificationConstants.PaymentBreakDown.DMT_REG_FEE_NONE.key
            }?.fee?.dariCharges?.itemTotal ?: 0.0

            val mortgageModificationRegFeeDari = breakDown?.chargesList?.find { charge ->
                charge.key == MortgageModificationConstants.PaymentBreakDown.DMT_REG_FEE_NONE.key
            }?.fee?.dariCharges?.amount ?: 0.0

            val mortgageModificationRegFeeVat = breakDown?.chargesList?.find { charge ->
                charge.key == MortgageModificationConstants.PaymentBreakDown.DMT_REG_FEE_NONE.key
            }?.fee?.dariCharges?.vatAmount ?: 0.0

            // Layout: the modification title (the sum of all four modify fees), then rows for the
            // amount, terms, degree and duration fees; a divider pair; other fees, Dari fee and
            // VAT; a divider pair; the release fee; a divider pair; release other fees, release
            // Dari fee and VAT; a divider pair; the total; a final divider pair. Example: amount
            // 100, duration 50, terms 0, degree 0 gives a title of 150, amount 100, duration 50,
            // and empty terms and degree rows, since rows at or below zero show "". The total is
            // taken from breakDown.total, not added up here.
            return listOf(
                TextField(
                    key = MortgageModificationConstants.Fields.MODIFICATION_FEE_TITLE.key,
                    title = loader.getStringOrDefault(R.string.modification_fees, ""),
                    value = loader.appendCurrencyAtStart(
                        (modifyAmountFee + modifyDurationFee + modifyTermsFee + modifyDegreeFee).formatCurrency(),
                    ),
                    groupKey = panelKey,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.gray_modifications_fee,
                        textStyle = TextStyle.BOLD,

                        ),
                    valueStyle = ViewStyle(
                        color = R.color.gray_modifications_fee,
                        textStyle = TextStyle.BOLD,

                        ),
                ),
                TextField(
                    key = MortgageModificationConstants.Fields.MODIFICATION_FEE_HINT.key,
                    title = loader.getStringOrDefault(R.string.based_on_dld_ruling_17, ""),
                    value = if (modifyAmountFee.compareTo(0.0F) > 0) loader.appendCurrencyAtStart(
                        modifyAmountFee.formatCurrency()
                    ) else "",
                    groupKey = panelKey,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.textColorPrimary,
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.textColorPrimary,
                    ),
                ),
                TextField(
                    key = MortgageModificationConstants.Fields.TERMS_MODIFICATION_FEE.key,
                    title = loader.getStringOrDefault(R.string.terms_modification_fee, ""),
                    value = if (modifyTermsFee.compareTo(0.0F) > 0) loader.appendCurrencyAtStart(
                        modifyTermsFee.formatCurrency()
                    ) else "",
                    groupKey = panelKey,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.textColorPrimary,
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.textColorPrimary,
                    ),
                ),
                TextField(
                    key = MortgageModificationConstants.Fields.MORTGAGE_DEGREE_CHANGE_FEE.key,
                    title = loader.getStringOrDefault(R.string.degree_of_mortgage_modification, ""),
                    value = if (modifyDegreeFee.compareTo(0.0F) > 0) loader.appendCurrencyAtStart(
                        modifyDegreeFee.formatCurrency()
                    ) else "",
                    groupKey = panelKey,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.textColorPrimary,
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.textColorPrimary,
                    ),
                ),
                TextField(
                    key = MortgageModificationConstants.Fields.CONTRACT_DURATION_CHANGE_FEE.key,
                    title = loader.getStringOrDefault(R.string.contract_duration_change, ""),
                    value = if (modifyDurationFee.compareTo(0.0F) > 0) loader.appendCurrencyAtStart(
                        modifyDurationFee.formatCurrency()
                    ) else "",
                    groupKey = panelKey,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.textColorPrimary,
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.textColorPrimary,
                    ),
                ),
                SpaceDividerField(
                    groupKey = panelKey
                ),
                LineDividerField(
                    groupKey = panelKey
                ),
                TextField(
                    key = MortgageModificationConstants.Fields.OTHER_FEE_TITLE.key,
                    title = loader.getStringOrDefault(R.string.other_fees, ""),
                    value = loader.appendCurrencyAtStart(
                        mortgageModificationRegFeeOther.formatCurrency(),
                    ),
                    groupKey = panelKey,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.gray_modifications_fee,
                        textStyle = TextStyle.BOLD,

                        ),
                    valueStyle = ViewStyle(
                        color = R.color.gray_modifications_fee,
                        textStyle = TextStyle.BOLD,

                        ),
                ),
                TextField(
                    key = MortgageModificationConstants.Fields.MODIFICATION_DARI_FEE.key,
                    title = loader.getStringOrDefault(R.string.dari_fees, ""),
                    value = loader.appendCurrencyAtStart(
                        mortgageModificationRegFeeDari.formatCurrency(),
                    ),
                    groupKey = panelKey,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.textColorPrimary,
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.textColorPrimary,
                    ),
                ),
                TextField(
                    key = MortgageModificationConstants.Fields.MORTGAGE_MODIFICATION_VAT_FEE_TITLE.key,
                    title = loader.getStringOrDefault(R.string.vat_text, ""),
                    value = loader.appendCurrencyAtStart(
                        mortgageModificationRegFeeVat.formatCurrency(),
                    ),
                    groupKey = panelKey,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.textColorPrimary,
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.textColorPrimary,
                    ),
                ),
                SpaceDividerField(
                    groupKey = panelKey
                ),
                LineDividerField(
                    groupKey = panelKey
                ),
                TextField(
                    key = MortgageModificationConstants.Fields.MORTGAGE_RELEASE_FEE_TITLE.key,
                    title = loader.getStringOrDefault(R.string.mortgage_release_fees, ""),
                    value = loader.appendCurrencyAtStart(mortgageReleaseRegFee.formatCurrency()),
                    groupKey = panelKey,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.gray_modifications_fee,
                        textStyle = TextStyle.BOLD,

                        ),
                    valueStyle = ViewStyle(
                        color = R.color.gray_modifications_fee,
                        textStyle = TextStyle.BOLD,

                        ),
                ),
                SpaceDividerField(
                    groupKey = panelKey
                ),
                LineDividerField(
                    groupKey = panelKey
                ),
                TextField(
                    key = MortgageModificationConstants.Fields.MORTGAGE_RELEASE_OTHER_FEE_TITLE.key,
                    title = loader.getStringOrDefault(R.string.other_fees, ""),
                    value = loader.appendCurrencyAtStart(mortgageReleaseRegFeeOther.formatCurrency()),
                    groupKey = panelKey,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.gray_modifications_fee,
                        textStyle = TextStyle.BOLD,

                        ),
                    valueStyle = ViewStyle(
                        color = R.color.gray_modifications_fee,
                        textStyle = TextStyle.BOLD,

                        ),
                ),
                TextField(
                    key = MortgageModificationConstants.Fields.RELEASE_DARI_FEE.key,
                    title = loader.getStringOrDefault(R.string.release_dari_fees, ""),
                    value = loader.appendCurrencyAtStart(mortgageReleaseRegFeeDari.formatCurrency()),
                    groupKey = panelKey,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.textColorPrimary,
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.textColorPrimary,
                    ),
                ),
                TextField(
                    key = MortgageModificationConstants.Fields.MORTGAGE_RELEASE_VAT_FEE_TITLE.key,
                    title = loader.getStringOrDefault(R.string.vat_text, ""),
                    value = loader.appendCurrencyAtStart(mortgageReleaseRegFeeVat.formatCurrency()),
                    groupKey = panelKey,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.textColorPrimary,
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.textColorPrimary,
                    ),
                ),
                SpaceDividerField(
                    groupKey = panelKey
                ),
                LineDividerField(
                    groupKey = panelKey
                ),
                TextField(
                    key = MortgageModificationConstants.Fields.TOTAL_PAYMENT.key,
                    title = loader.getStringOrDefault(R.string.total_fees, ""),
                    value = loader.appendCurrencyAtStart((breakDown?.total ?: 0.0).formatCurrency()),
                    groupKey = panelKey,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.textColorSecondary,
                        textStyle = TextStyle.BOLD,

                        ),
                    valueStyle = ViewStyle(
                        color = R.color.textColorSecondary,
                        textStyle = TextStyle.BOLD,

                        ),

                    ),
                SpaceDividerField(
                    groupKey = panelKey
                ),
                LineDividerField(
                    groupKey = panelKey

                ),
            )
        }
    }

    /**
     * The screen fields need no click handling in this flow; every click returns null, so the
     * caller gets no pair to act on.
     */
    override fun onApplicationFieldClicked(
        field: ApplicationField,
        value: MutableLiveData<*>
    ): Pair<*, *>? {
        return null
    }

    /**
     * Only the repository's current-application cache is cleared; the controller's own flags,
     * lists and loaded details keep their values.
     */
    override fun onClear() {
        mortgageModificationRepo.clearCurrentApplicationCache()
    }

    /**
     * One-way switch: this class has no method that resets terminator to false.
     */
    override fun setTerminator() {
        this.terminator = true
    }

    /**
     * Groups the application response, the property details and the uploaded documents into one
     * value. Each can be null, and getInitiatedByFields reads only the application part.
     */
    data class MortgagedCombinedData(
        val mortgageApplicationDetails: MortgageModificationApplicationDetails?,
        val propertyDetails: PropertyDetailsResponse?,
        val documents: List<UploadedDocument>?,
    )

    /**
     * A single document key from MortgageModificationConstants, built when the controller is
     * created.
     */
    val ownerFilteredDocs = listOf(
        MortgageModificationConstants.DOCUMENTS.OTHERS.key
    )

    /**
     * Two document keys: the release letter and the bank maker release key for other documents.
     */
    val makerReleaseDocs = listOf(
        MortgageModificationConstants.DOCUMENTS.MORTGAGE_RELEASE_LETTER.key,
        MortgageModificationConstants.DOCUMENTS.OTHERS_BANK_MAKER_RELEASE.key
    )

    /**
     * Three document keys: the contract appendix, the contract and the bank maker key for other
     * documents.
     */
    val makerReviewDocs = listOf(
        MortgageModificationConstants.DOCUMENTS.MORTGAGE_CONTRACT_APPENDIX.key,
        MortgageModificationConstants.DOCUMENTS.MORTGAGE_CONTRACT.key,
        MortgageModificationConstants.DOCUMENTS.OTHERS_BANK_MAKER.key
    )

    /**
     * Evaluated once at construction from the constructor's step, so reassigning applicationStep
     * later leaves it unchanged. It is true for five return or reject steps; MAKER_RETURN is one
     * of them and also makes isOwner true.
     */
    val isReturnStep = applicationStep in arrayOf(
        ApplicationStep.OWNER_RETURN,
        ApplicationStep.DMT_RETURN,
        ApplicationStep.DMT_REJECT,
        ApplicationStep.MAKER_RETURN,
        ApplicationStep.CHECKER_RETURN
    )

    /**
     * Starts null and is not assigned in this class; any value comes from outside code.
     */
    var applicationData: MortgageModificationApplicationDetails? = null
}
