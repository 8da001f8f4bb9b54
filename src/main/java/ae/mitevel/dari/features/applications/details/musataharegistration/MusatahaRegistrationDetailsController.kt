/*
 * Builds the read-only details screen for a Musataha registration application and answers the
 * shared details-screen contract with mostly fixed values. loadApplicationDetails first merges the
 * application-details load with the permissions load. It then joins that result with the payment
 * breakdown for applicationID and hands everything to transformApplicationDetails, exposing the
 * stream as LiveData. The remaining public methods turn response objects into flat
 * ApplicationField lists, each tagged with a panel key from MusatahaContractConst. Some of these
 * builders read state held on the controller (permissions, applicationData,
 * registrationFeesResponse), so their output depends on whether those fields were set before the
 * call. When a field is still null they fall back to empty terms, zero amounts or no hint.
 */
package ae.mitevel.dari.features.applications.details.musataharegistration

import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.convertToWords
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getStringRes
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.HintStyle
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.DocumentUploadDotNetResponse
import ae.mitevel.dari.core.remote.response.MusatahaRegistrationPaymentBreakdown
import ae.mitevel.dari.core.remote.response.Ownerships
import ae.mitevel.dari.core.remote.response.ProjectDetails
import ae.mitevel.dari.core.remote.response.mortgage.CurrentPropertyNHLMortgage
import ae.mitevel.dari.core.remote.response.musataharegistration.ContractDetail
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahContractDetails
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaApplicationDetails
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaContractTerm
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaFeePaidBy
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaPermissionResponse
import ae.mitevel.dari.core.repos.musataharegistration.MusatahaRegistrationRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.onSuccess
import ae.mitevel.dari.features.application.musataharegistration.MusatahaContractConst
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController
import ae.mitevel.dari.features.applications.details.ApplicationDetailsEvent
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.combine

/**
 * Screen controller for one Musataha registration application. Its constructor values fix the
 * repositories, the resources used for localized text and the initial step. applicationStep is a
 * var, but currentApplicationStep copies its value once at construction, so reassigning
 * applicationStep later changes only what logTaskEvents reports.
 */
class MusatahaRegistrationDetailsController(
    val musatahaRepo: MusatahaRegistrationRepo,
    private val paymentRepo: PaymentRepo,
    val resourcesLoader: ResourcesLoader,
    val applicationId: Long,
    val selectedApplicationType: ApplicationType,
    var applicationStep: ApplicationStep
) : ApplicationDetailsController {
    /**
     * Every flag and cached value below starts out false, null or UNKNOWN. Within this class only
     * setTerminator, setApplicationID and the constructor assign any of them. Everything else is
     * left to callers or to the helpers that receive this controller.
     */
    override var approveStatus = false
    /**
     * Becomes true only through setTerminator, and nothing here resets it, so once set it stays
     * true for the life of the controller.
     */
    var terminator = false
    var initiator = false
    override var applicationNumber: String? = null
    override var propertyId: Long? = null
    override var allowEdit = false
    /**
     * Read by getRegistrationFeesFields for the payer (applicationDetails.paidBy) and the land-use
     * hint (propertyDetails.landUseEn). While it is null, no payer hint is shown and the
     * commercial land-use hint is used.
     */
    var applicationData: MusatahaApplicationDetails? = null
    /**
     * Source of every amount in getRegistrationFeesFields. While it is null, each fee row shows
     * 0.0 formatted with the currency prefix instead of being hidden.
     */
    var registrationFeesResponse: MusatahaRegistrationPaymentBreakdown? = null
    override var applicationStepStatus: ApplicationStepStatus = ApplicationStepStatus.UNKNOWN
    override var commonApplicationDetails: CommonApplicationDetails? = null
    override var applicationProgressStatus: ApplicationProgressStatus = ApplicationProgressStatus.UNKNOWN
    /**
     * Starts as the constructor applicationId, copied in init, and can be replaced by
     * setApplicationID. loadApplicationDetails reads it when it builds the payment-breakdown flow,
     * so a new id must be set before that call to affect the fees.
     */
    internal var applicationID = 0L
    override var allowApplicationCancel: Boolean? = false
    var owner = false
    /**
     * Captured once from the constructor argument; it does not follow later assignments to
     * applicationStep.
     */
    override val currentApplicationStep: ApplicationStep = applicationStep
    /**
     * Single formatter shared by every date row, giving day/month/four-digit-year text. Locale.US
     * keeps ASCII digits no matter which language the app is showing.
     */
    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    /**
     * Flattened by getMusatahaContractDetailsField into the list of candidate contract terms.
     * While it is null, the terms row is an empty string.
     */
    var permissions: List<MusatahaPermissionResponse>? = null
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null
    var documents: List<DocumentUploadDotNetResponse>? = null
    /**
     * Resolved once when the controller is created, falling back to an empty string if the
     * resource lookup yields nothing.
     */
    override val screenTitle: String? = resourcesLoader.getStringOrDefault(R.string.application_mushattaha, "")
    companion object { }
    /**
     * Seeds the mutable applicationID from the immutable constructor value, so setApplicationID
     * can later override it without touching applicationId.
     */
    init {
        this.applicationID = applicationId
    }

    /**
     * Expiry is never reported for this application type.
     */
    override fun isExpiredMoreThan(): Boolean = false

    /**
     * These three role checks just return the stored flags. They stay false unless something
     * assigns initiator or owner, or calls setTerminator.
     */
    override fun isInitiator() = initiator

    override fun isTerminator() = terminator

    override fun isOwner() = owner

    override fun onEtisalatBannerClick(event: MutableLiveData<ApplicationDetailsEvent>) {

    }

    /**
     * Clears the repository's cached current application, so the next load for this controller
     * starts without it.
     */
    override fun onClear() {
        musatahaRepo.clearCurrentApplicationCache()
    }

    /**
     * No success-screen fields are produced for any approve status.
     */
    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields? {
        return null
    }

    /**
     * combine emits only after the details with permissions and the fee breakdown have each
     * emitted once, and emits again whenever either of them emits. transformApplicationDetails
     * stores the loaded values and the screen data on this controller.
     */
    override fun loadApplicationDetails(
        applicationWorkflow: List<ApplicationHistoryStep>?,
        taskUI: TaskUI?,
        hasPaymentReceipt: Boolean
    ): LiveData<*> = combine(
        flowOF { MusatahaApplicationDetailsLoader(this)() }
            .onSuccess { MusatahaApplicationDataHandler(this, taskUI)(it) },
        flowOF { MusatahaPermissionsLoader(this)() }
            .onSuccess { MusatahaPermissionsHandler(this)(it) }
    ) { details, permissions ->
        MusatahaResultCombiner()(details, permissions)
    }.combine(paymentRepo.getMusatahaRegistrationPaymentBreakdown(applicationID)) { result, response ->
        transformApplicationDetails(this, applicationWorkflow, result, response)
    }.asLiveData()

    /**
     * Builds the developer panel as a flat list: for each developer, a numbered bold header, then
     * an OwnerShipField holding the name and four detail rows. A divider sits between consecutive
     * developers. For three developers this gives 3 headers, 3 ownership fields and 2 dividers, 8
     * fields in all; an empty list gives an empty result.
     */
    fun getDeveloperDetailsField(list: List<ProjectDetails>): ArrayList<ApplicationField> {
        // Read once, so every name in the list is picked through ifArabic/then from the Arabic and
        // English values with the same language flag.
        val isAr = resourcesLoader.isAr
        val developerDetailList = arrayListOf<ApplicationField>()
        // Headers are numbered from index + 1, so the first developer is shown as number 1, not 0.
        list.forEachIndexed { index, it ->
            developerDetailList.add(
                MultipleStyledTextField(
                    texts = listOf(
                        StyledTextField(
                            text = resourcesLoader.getString(
                                resId = R.string.developer_with_number,
                                (index + 1).toString()
                            ).orEmpty(),
                            color = R.color.dart_blue,
                            textSize = R.dimen.font_h7,
                            textStyle = TextStyle.BOLD
                        )
                    ), key = MusatahaContractConst.Panel.DEVELOPER_DETAILS.key,
                    groupKey = MusatahaContractConst.Panel.DEVELOPER_DETAILS.key,
                    hint = ""
                )
            )
            // Every row, including the owner-detail text fields, carries the DEVELOPER_DETAILS
            // key, keeping the whole developer block in one panel group.
            developerDetailList.add(
                OwnerShipField(
                    it.developerNameAr.ifArabic(isAr).then(it.developerNameEn),
                    resourcesLoader.getStringOrDefault(R.string.project_developer, ""),
                    groupKey = MusatahaContractConst.Panel.DEVELOPER_DETAILS.key,
                    ownerDetails = listOf(
                        TextField(
                            "",
                            resourcesLoader.getStringOrDefault(R.string.developer_license, ""),
                            it.licenseNumber,
                            MusatahaContractConst.Panel.DEVELOPER_DETAILS.key,
                        ),
                        TextField(
                            "",
                            resourcesLoader.getStringOrDefault(R.string.trnotsafilnfo, ""),
                            "",
                            MusatahaContractConst.Panel.DEVELOPER_DETAILS.key,
                        ),
                        TextField(
                            "",
                            resourcesLoader.getStringOrDefault(R.string.developer_phone_number, ""),
                            it.mobileNo,
                            MusatahaContractConst.Panel.DEVELOPER_DETAILS.key,
                        ),
                        TextField(
                            "",
                            resourcesLoader.getStringOrDefault(R.string.doc_email, ""),
                            it.email,
                            MusatahaContractConst.Panel.DEVELOPER_DETAILS.key,
                        ),
                    ),
                )
            )
            // The divider is skipped after the last element; for a single developer none is added.
            // The loop index is passed into each DividerField.
            if (index != list.size - 1) {
                developerDetailList.add(
                    DividerField(R.dimen.gallery_corner_radius, 2131099999, MusatahaContractConst.Panel.DEVELOPER_DETAILS.key, index)
                )
            }
        }
        return developerDetailList
    }

    /**
     * Returns exactly nine text rows for one contract, all tagged with the caller's key, in a
     * fixed order: type, registration date, number, start, end, annual rent, contract value,
     * status, terms. Start date, end date and contract value fall back to "-" when missing.
     * Registration date and annual rent are passed as null instead.
     */
    fun getMusatahaContractDetailsField(
        contractDetail: ContractDetail,
        key: String
    ): List<TextField> {
        val isAr = resourcesLoader.isAr
        // Merges the contractTermModels of every permission response into one list, so terms from
        // all responses are candidates. An empty permissions list gives an empty list here, not
        // null, and both cases end in an empty terms row.
        val terms = if (permissions != null) {
            arrayListOf<MusatahaContractTerm>().apply {
                permissions?.forEach {
                    addAll(it.contractTermModels)
                }
            }
        } else null
        val detailPermissions = contractDetail.permissions
        // Keeps only terms whose contractTermIndex appears in this contract's own permissions. For
        // example, contract permissions [1, 3] against terms indexed 1, 2 and 3 keep terms 1 and
        // 3. If either side is null, nothing is kept and the terms row becomes an empty string.
        val filteredList = if (detailPermissions != null && terms != null) {
            terms.filter { detailPermissions.contains(it.contractTermIndex) }
        } else null
        return listOf(
            TextField(
                "",
                resourcesLoader.getStringOrDefault(R.string.contract_type_c, ""),
                contractDetail.contractTypAr.ifArabic(isAr).then(contractDetail.contractTypEn),
                key,
            ),
            TextField(
                "",
                resourcesLoader.getStringOrDefault(R.string.registration_date, ""),
                contractDetail.registrationDate?.let { sdf.format(it) },
                key,
            ),
            TextField(
                "",
                resourcesLoader.getStringOrDefault(R.string.contract_number, ""),
                contractDetail.contractNumber,
                key,
            ),
            TextField(
                "",
                resourcesLoader.getStringOrDefault(R.string.start_date, ""),
                contractDetail.contractStartDate?.let { sdf.format(it) } ?: "-",
                key,
            ),
            TextField(
                "",
                resourcesLoader.getStringOrDefault(R.string.end_date, ""),
                contractDetail.contractEndDate?.let { sdf.format(it) } ?: "-",
                key,
            ),
            TextField(
                "",
                resourcesLoader.getStringOrDefault(R.string.annual_rent__aed_, ""),
                contractDetail.annualRent?.let {
                    // The amount is converted to Double and formatted before the currency is put
                    // in front of it. A null annualRent skips all of this and leaves the value
                    // null.
                    resourcesLoader.appendCurrencyAtStart(
                        it.toDouble().formatCurrency()
                    )
                },
                key,
            ),
            TextField(
                "",
                resourcesLoader.getStringOrDefault(R.string.contract_value__aed_, ""),
                contractDetail.contractAmount?.let {
                    // Same formatting as annual rent, but a missing contract amount is shown as
                    // "-" rather than null.
                    resourcesLoader.appendCurrencyAtStart(
                        it.toDouble().formatCurrency()
                    )
                } ?: "-",
                key,
            ),
            TextField(
                "",
                resourcesLoader.getStringOrDefault(R.string.contract_status, ""),
                contractDetail.status,
                key,
            ),
            TextField(
                "",
                resourcesLoader.getStringOrDefault(R.string.terms, ""),
                filteredList?.map { it.contractTermA.ifArabic(isAr).then(it.contractTermE) }
                    ?.joinToString("") { "$it\n" } ?: "",
                key,
            )
        )
    }

    /**
     * Returns a single OwnerShipField for the contracting party with five detail rows tagged with
     * the caller's key. The field's own groupKey is always DEVELOPER_DETAILS, whatever key is
     * passed in.
     */
    fun getMusatehDetailsField(details: MusatahContractDetails, key: String): List<ApplicationField> {
        // The party name and nationality are both picked from their Arabic and English values with
        // this one flag.
        val isAr = resourcesLoader.isAr
        return listOf(
            OwnerShipField(
                details.nameAr.ifArabic(isAr).then(details.nameEn),
                resourcesLoader.getStringOrDefault(R.string.contracting_party, ""),
                ownerDetails = listOf(
                    TextField(
                        "",
                        resourcesLoader.getStringOrDefault(R.string.developer_license, ""),
                        details.licenseNumber,
                        key,
                    ),
                    TextField(
                        "",
                        resourcesLoader.getStringOrDefault(R.string.doc_eid, ""),
                        details.eid,
                        key,
                    ),
                    TextField(
                        "",
                        resourcesLoader.getStringOrDefault(R.string.property_nationality, ""),
                        details.nationalityAr.ifArabic(isAr).then(details.nationalityEn),
                        key,
                    ),
                    TextField(
                        "",
                        resourcesLoader.getStringOrDefault(R.string.developer_phone_number, ""),
                        details.mobile,
                        key,
                    ),
                    TextField(
                        "",
                        resourcesLoader.getStringOrDefault(R.string.doc_email, ""),
                        details.email,
                        key,
                    ),
                ),
                groupKey = MusatahaContractConst.Panel.DEVELOPER_DETAILS.key,
            )
        )
    }

    /**
     * Lays out the fee panel in a fixed order: registration fees, spacer and line, other fees,
     * administrative fees, VAT, spacer and line, total. Every row is grouped under
     * REGISTRATION_FEES. Each amount comes from registrationFeesResponse and falls back to 0.0, so
     * the rows always appear even before the breakdown has loaded.
     */
    fun getRegistrationFeesFields(): List<ApplicationField> {
        // Maps the stored paidBy value to a MusatahaFeePaidBy. The result is nullable, and only a
        // non-null party produces the "fees paid" hint under the total row.
        val feePayersParty = MusatahaFeePaidBy.getValue(applicationData?.applicationDetails?.paidBy)
        return listOf(
            //Contract Registration Fees
            TextField(
                MusatahaContractConst.Field.CONTRACT_REGISTRATION_FEES.key,
                resourcesLoader.getStringOrDefault(R.string.contract_registration_fees, ""),
                resourcesLoader.appendCurrencyAtStart(
                    (registrationFeesResponse?.totalDmtAmountWithVat ?: 0.0).formatCurrency()
                ),
                MusatahaContractConst.Panel.REGISTRATION_FEES.key,
                hintStyle = HintStyle(
                    color = R.color.dart_blue, textSize = R.dimen.font_xsm
                ),
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(
                    color = R.color.dart_blue,
                    textStyle = TextStyle.BOLD,
                ),
                valueStyle = ViewStyle(
                    color = R.color.dart_blue,
                    textStyle = TextStyle.BOLD,
                ),
                hint = if (applicationData?.propertyDetails?.landUseEn == "Industrial") {
                    // The hint is chosen by an exact, case-sensitive match of the English land use
                    // against "Industrial". Any other value, including a null applicationData or
                    // landUseEn, falls through to the commercial hint.
                    resourcesLoader.getString(R.string.txt_industrial_land_use_hint)
                } else {
                    resourcesLoader.getString(R.string.txt_commercial_land_use_hint)
                },
            ),
            SpaceDividerField(groupKey = MusatahaContractConst.Panel.REGISTRATION_FEES.key),
            LineDividerField(groupKey = MusatahaContractConst.Panel.REGISTRATION_FEES.key, dividerHeight = R.dimen.divider_height),
            //Other Fees
            TextField(
                MusatahaContractConst.Field.OTHER_FEES.key,
                resourcesLoader.getStringOrDefault(R.string.other_fees, ""),
                resourcesLoader.appendCurrencyAtStart(
                    (registrationFeesResponse?.totalDariAmountWithVat ?: 0.0).formatCurrency()
                ),
                MusatahaContractConst.Panel.REGISTRATION_FEES.key,
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(
                    color = R.color.dart_blue,
                    textStyle = TextStyle.BOLD,
                ),
                valueStyle = ViewStyle(
                    color = R.color.dart_blue,
                    textStyle = TextStyle.BOLD,
                ),
            ),
            //Administrative Fees
            TextField(
                MusatahaContractConst.Field.ELECTRONIC_ADMINISTRATIVE_FEES.key,
                resourcesLoader.getStringOrDefault(R.string.electronic_service_administrative_fees, ""),
                resourcesLoader.appendCurrencyAtStart(
                    (registrationFeesResponse?.dariFee ?: 0.0).formatCurrency()
                ),
                MusatahaContractConst.Panel.REGISTRATION_FEES.key,
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(
                    color = R.color.day_mode_gray_5,
                ),
                valueStyle = ViewStyle(
                    color = R.color.day_mode_gray_5,
                ),
            ),
            //Vat Charges
            TextField(
                MusatahaContractConst.Field.VAT_FEES.key,
                resourcesLoader.getStringOrDefault(R.string.vat_charges, ""),
                resourcesLoader.appendCurrencyAtStart(
                    (registrationFeesResponse?.dariVatCharges ?: 0.0).formatCurrency()
                ),
                MusatahaContractConst.Panel.REGISTRATION_FEES.key,
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(
                    color = R.color.day_mode_gray_5,
                ),
                valueStyle = ViewStyle(
                    color = R.color.day_mode_gray_5,
                ),
            ),
            SpaceDividerField(groupKey = MusatahaContractConst.Panel.REGISTRATION_FEES.key),
            LineDividerField(groupKey = MusatahaContractConst.Panel.REGISTRATION_FEES.key, dividerHeight = R.dimen.divider_height),
            //Total Fees
            TextField(
                MusatahaContractConst.Field.TOTAL_FEES.key,
                resourcesLoader.getStringOrDefault(R.string.application_total, ""),
                resourcesLoader.appendCurrencyAtStart(
                    (registrationFeesResponse?.totalAmount ?: 0.0).formatCurrency()
                ),
                MusatahaContractConst.Panel.REGISTRATION_FEES.key,
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(
                    color = R.color.road_black,
                    textStyle = TextStyle.BOLD,
                ),
                valueStyle = ViewStyle(
                    color = R.color.road_black,
                    textStyle = TextStyle.BOLD,
                ),
                hint = feePayersParty?.let {
                    // The hint joins the "fees paid" text, one space and the payer party's own
                    // string resource, taken from getStringRes on the mapped value.
                    resourcesLoader.getString(R.string.fees_paid) + " " + resourcesLoader.getString(
                        it.getStringRes()
                    )
                },
                hintStyle = HintStyle(
                    color = R.color.dart_blue, textSize = R.dimen.font_xsm
                ),
            ),
        )
    }

    /**
     * Builds the mortgage panel: for each mortgage, a numbered header plus eight rows (bank,
     * amount, amount in words, start, end, type, contract number, attachment). Dividers go between
     * entries. Two mortgages give 2 × 9 + 1 = 19 fields; an empty list gives none.
     */
    fun getMortgageContractDetailsField(list: List<CurrentPropertyNHLMortgage>): ArrayList<ApplicationField> {
        val contractDetailsList = arrayListOf<ApplicationField>()
        val isAr = resourcesLoader.isAr
        // isAr is read once before the loop, so bank names, mortgage types and the amount-in-words
        // text all use the same language for every mortgage.
        list.forEachIndexed { index, mortgage ->
            val mortgageInWords = (mortgage.amount?.convertToWords(isAr) ?: "")
            val mortgageInWordsWithCurrency =
                resourcesLoader.appendCurrency(mortgageInWords)
            // The header is numbered index + 1 and shares the MORTGAGE_CONTRACT_DETAILS key and
            // group with the rows that follow it.
            contractDetailsList.add(

                MultipleStyledTextField(
                    texts = listOf(
                        StyledTextField(
                            text = resourcesLoader.getString(
                                R.string.mortgage_with_number, (index + 1).toString()
                            ).orEmpty(),
                            color = R.color.dart_blue,
                            textSize = R.dimen.font_h7,
                            textStyle = TextStyle.BOLD
                        )
                    ), key = MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key,
                    groupKey = MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key,
                    hint = ""
                )
            )
            contractDetailsList.add(
                TextField(
                    "",
                    resourcesLoader.getStringOrDefault(R.string.mortgage_bank, ""),
                    mortgage.bankAr.ifArabic(isAr).then(mortgage.bankEn),
                    MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key,
                )
            )
            // This figure is formatted without a currency symbol, unlike the words row below it. A
            // null amount leaves the value null.
            contractDetailsList.add(
                TextField(
                    "",
                    resourcesLoader.getStringOrDefault(R.string.mortgage_amount_aed_, ""),
                    mortgage.amount?.formatCurrency(),
                    MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key,
                )
            )
            contractDetailsList.add(
                TextField(
                    "",
                    resourcesLoader.getStringOrDefault(R.string.mortgage_value_in_words, ""),
                    mortgageInWordsWithCurrency,
                    MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key,
                )
            )
            // Missing start and end dates show "-" instead of an empty value.
            contractDetailsList.add(
                TextField(
                    "",
                    resourcesLoader.getStringOrDefault(R.string.start_date, ""),
                    mortgage.startDate?.let { sdf.format(it) } ?: "-",
                    MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key,
                )
            )
            contractDetailsList.add(
                TextField(
                    "",
                    resourcesLoader.getStringOrDefault(R.string.end_date, ""),
                    mortgage.endDate?.let { sdf.format(it) } ?: "-",
                    MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key,
                )
            )
            contractDetailsList.add(
                TextField(
                    "",
                    resourcesLoader.getStringOrDefault(R.string.mortgage_type, ""),
                    mortgage.typeAr.ifArabic(isAr).then(mortgage.typeEn),
                    MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key,
                )
            )
            contractDetailsList.add(
                TextField(
                    "",
                    resourcesLoader.getStringOrDefault(R.string.contract_number, ""),
                    mortgage.contractNumber,
                    MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key,
                )
            )
            contractDetailsList.add(
                TextField(
                    "",
                    resourcesLoader.getStringOrDefault(R.string.contract_attachment, ""),
                    "",
                    MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key,
                )
            )
            // As in the developer panel, no divider follows the last mortgage, and the loop index
            // is passed to each DividerField.
            if (index != list.size - 1) {
                contractDetailsList.add(
                    DividerField(R.dimen.gallery_corner_radius, 2131099999, MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key, index)
                )
            }

        }
        return contractDetailsList
    }

    /**
     * Builds the owner panel: for each ownership, a numbered header and an OwnerShipField with six
     * rows, namely EID, phone, email, right-hold type, share and ownership method. Dividers go
     * between owners. The name, right-hold type and method each use the Arabic or English value
     * chosen by the language flag.
     */
    fun getOwnerDetailsFields(list: List<Ownerships>): ArrayList<ApplicationField> {
        val subTitles = arrayListOf<ApplicationField>()
        val isAr = resourcesLoader.isAr
        list.forEachIndexed { index, it ->
            subTitles.add(
                MultipleStyledTextField(
                    texts = listOf(
                        StyledTextField(
                            text = resourcesLoader.getString(
                                R.string.doc_owner_hint, (index + 1).toString()
                            ).orEmpty(),
                            color = R.color.dart_blue,
                            textSize = R.dimen.font_h7,
                            textStyle = TextStyle.BOLD
                        )
                    ), key = MusatahaContractConst.Panel.OWNER_DETAILS.key,
                    groupKey = MusatahaContractConst.Panel.OWNER_DETAILS.key,
                    hint = ""
                )
            )
            // The share row appends " %" to the raw ownerShare value, so a share of 50 is shown as
            // "50 %" with no further formatting.
            subTitles.add(
                OwnerShipField(
                    it.ownerNameAr.ifArabic(isAr).then(it.ownerNameEn),
                    resourcesLoader.getStringOrDefault(R.string.contracting_party, ""),
                    groupKey = MusatahaContractConst.Panel.OWNER_DETAILS.key,
                    ownerDetails = listOf(
                        TextField(
                            "",
                            resourcesLoader.getStringOrDefault(R.string.doc_eid, ""),
                            it.eid,
                            MusatahaContractConst.Panel.OWNER_DETAILS.key,
                        ),
                        TextField(
                            "",
                            resourcesLoader.getStringOrDefault(R.string.dubaiOwnerNo, ""),
                            it.phone,
                            MusatahaContractConst.Panel.OWNER_DETAILS.key,
                        ),
                        TextField(
                            "",
                            resourcesLoader.getStringOrDefault(R.string.doc_email, ""),
                            it.email,
                            MusatahaContractConst.Panel.OWNER_DETAILS.key,
                        ),
                        TextField(
                            "",
                            resourcesLoader.getStringOrDefault(R.string.rh_type, ""),
                            it.rightHoldTypeAr.ifArabic(isAr).then(it.rightHoldTypeEn),
                            MusatahaContractConst.Panel.OWNER_DETAILS.key,
                        ),
                        TextField(
                            "",
                            resourcesLoader.getStringOrDefault(R.string.share, ""),
                            "${it.ownerShare} %",
                            MusatahaContractConst.Panel.OWNER_DETAILS.key,
                        ),
                        TextField(
                            "",
                            resourcesLoader.getStringOrDefault(R.string.poss_and_owner_method, ""),
                            it.ownershipMethodAr.ifArabic(isAr).then(it.ownershipMethodEn),
                            MusatahaContractConst.Panel.OWNER_DETAILS.key,
                        ),
                    ),

                    )
            )
            // Only owners other than the last are followed by a divider, so one owner produces
            // just two fields.
            if (index != list.size - 1) {
                subTitles.add(
                    DividerField(R.dimen.gallery_corner_radius, 2131099999, MusatahaContractConst.Panel.OWNER_DETAILS.key, index)
                )
            }
        }

        return subTitles
    }

    /**
     * One-way switch; isTerminator reports true from this point on.
     */
    override fun setTerminator() {
        terminator = true
    }

    /**
     * Both flags are fixed to false here, so this screen never asks for the happiness meter and
     * never offers a title-deed download.
     */
    override val showHappinessMeterDialog: Boolean = false

    override val canDownloadTitleDeed: Boolean = false

    /**
     * Replaces the id used by later loadApplicationDetails calls. A flow that has already been
     * built keeps the breakdown request made with the earlier id.
     */
    override fun setApplicationID(applicationID: Long) {
        this.applicationID = applicationID
    }

    override fun getDownloadFileName(documentType: GeneratedDocumentType): String? = null

    /**
     * Forwards to the shared analytics event along with the cached commonApplicationDetails, which
     * may still be null. It reports applicationStep's current value, not currentApplicationStep.
     */
    override fun logTaskEvents(
        applicationsAnalytic: ApplicationsAnalytic,
        eventName: String?,
        action: String?,
        byMe: Long?,
        sendBy: String?,
        isReject: Boolean
    ) {
        applicationsAnalytic.commonApplicationEvents(
            commonApplicationDetails,
            eventName,
            applicationStep.value,
            action,
            byMe,
            sendBy,
            isReject

        )
    }

    /**
     * Field taps produce no result on this screen.
     */
    override fun onApplicationFieldClicked(field: ApplicationField, value: MutableLiveData<*>): Pair<*, *>? {
        return null
    }

    /**
     * Assigns rank 0 to the "others" document key and rank 1 to the NOC key. These two are the
     * only documents with an entry in this map.
     */
    val appDocsSortMap = mapOf(
        MusatahaContractConst.Documents.DOC_OTHERS.key to 0,
        MusatahaContractConst.Documents.DOC_NOC.key to 1,
    )
}
