/*
 * Builds the payment-summary screen for a waiver-musataha application. It loads the application
 * details and registration fee for applicationId. When the response carries a plot id, it also
 * loads the property details and uploaded documents. It then turns the merged result into panel
 * headers and per-panel field lists. loadApplicationDetails chains these loads with combine and
 * flatMapConcat and exposes the result as LiveData. Each successful emission also rewrites the
 * controller's mutable state (screenData, applicationDetails, checkoutButtonTxt, paymentDone,
 * applicationNumber), so callers should read those properties only after they have observed a
 * success.
 */
package ae.mitevel.dari.features.payment.paymentsummary.waivermusataha

import ae.mitevel.dari.core.local.entity.application.Option

import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.core.local.entity.application.Selectable
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatFeePercentage
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.leftAnd
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.paymentsummary.PaymentApplicationDetailsController
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Serves one application, fixed by applicationId for the controller's lifetime. The isEnglish flag
 * drives the language of the initiator name only; the property panel asks resourcesLoader.isAr()
 * instead.
 */
class WaiverMusatahaPaymentController(
    private val waiverMusatahaRepo: WaiverMusatahaRepo,
    private val propertyRepo: PropertyRepo,
    private val documentsRepo: DocumentsRepo,
    private val resourcesLoader: ResourcesLoader,
    private val applicationId: Long,
    private val isEnglish: Boolean
) : PaymentApplicationDetailsController {

    /**
     * Starts true. Each successful load overwrites it with the application's own paymentDone flag,
     * falling back to true when the response lacks that flag or the applicationDetails object.
     */
    override var paymentDone = true
    /**
     * Null until the first successful load. After that it mirrors the application number from the
     * response, which may itself be null.
     */
    override var applicationNumber: String? = null
    /**
     * Holds Pair(panel header list, LinkedHashMap of panel key to fields) once a load succeeds,
     * and null before that. It is typed Pair<*, *>, so readers must cast both halves themselves.
     */
    override var screenData: Pair<*, *>? = null
    /**
     * Holds the preview-continue label until a load succeeds. After that it holds the payment
     * title, a second label and the formatted total fee.
     */
    override var checkoutButtonTxt = resourcesLoader.getStringOrDefault(R.string.preview_continue, "")
    /**
     * The last successful merged result. Both successApplicationFields and the checkout text read
     * their values from here.
     */
    private var applicationDetails: WaiverMusatahaApplicationAndPropertyDetailsAndDocuments? = null
    /**
     * Recomputed on every read from applicationDetails, so it reflects the latest successful load.
     * Before any success the number is null and the id falls back to -1. The two other -1 values,
     * the empty list and true are fixed for this flow.
     */
    override val successApplicationFields: SuccessScreenFields
        get() = SuccessScreenFields(
            applicationDetails?.applicationDetailsResponse?.applicationDetails?.applicationNumber,
            applicationDetails?.applicationDetailsResponse?.applicationDetails?.applicationId
                ?: -1,
            -1,
            -1,
            emptyList(),
            true
        )

    /**
     * Always null for this controller. The amount to pay reaches the screen only through
     * checkoutButtonTxt and the fee panel.
     */
    override val totalAmount: Double?
        get() = null

    /**
     * Every element of options must be an Option, since each one is cast with as Option for the
     * pay-with radio group; any other Selectable throws ClassCastException. The returned LiveData
     * re-emits whatever the chain produces. Loading and Error pass through untouched. Each Success
     * is emitted only after the screen state has been rebuilt from it.
     */
    override fun loadApplicationDetails(
        options: ArrayList<Selectable>,
        paramPayWith: PaymentBreakdown?,
        selectedOwnerFlow: User?
    ): LiveData<out Result<WaiverMusatahaApplicationAndPropertyDetailsAndDocuments>> {
        // combine waits until both requests have emitted once, then emits again whenever either
        // emits. Each pair is merged by and into one Result whose success data carries both the
        // application response and the fee. flatMapConcat below then runs one inner flow per
        // merged value, collecting it to the end before taking the next.
        return combine(
            flowOF { waiverMusatahaRepo.getApplicationDetailsResponse(applicationId) },
            flowOF { waiverMusatahaRepo.getApplicationRegistrationFeeFlow(applicationId) }
        ) { applicationResult, feeResult ->
            applicationResult.and(feeResult)
        }
            .flatMapConcat { firstResult ->
                when (firstResult) {
                    is Result.Success -> {
                        // The merged success data destructures into the application response first
                        // and the registration fee second.
                        val (applicationDetailsResponse, waiverMusatahaRegistrationFee) = firstResult.data
                        // Without a plot id there is no property to look up, so the else branch
                        // skips both the property and the documents requests.
                        val plotId = applicationDetailsResponse.applicationDetails?.plotID
                        if (plotId != null) {
                            // In this second stage, property details and uploaded documents are
                            // requested together. A failed request does not fail the whole load:
                            // the as? Success casts turn it into null, and the screen shows
                            // whatever did load.
                            combine(
                                flowOF {
                                    // plotID is converted with toLong(), and the lookup is made
                                    // against PropertySystemType.ELMS.
                                    propertyRepo.getPropertyDetailsResult(
                                        plotId.toLong(),
                                        PropertySystemType.ELMS
                                    )
                                },
                                flowOF { documentsRepo.getUploadedDocuments(applicationId) }
                            ) { propertyResult, documentsResult ->
                                // Anything but a pending load yields the details, with whatever parts succeeded
                                if (propertyResult.leftAnd(documentsResult) != Result.Loading) {
                                    // Documents are stored in the result but no panel built in
                                    // this method reads them. A null property response leaves the
                                    // property panel empty.
                                    Result.success(
                                        WaiverMusatahaApplicationAndPropertyDetailsAndDocuments(
                                            applicationDetailsResponse,
                                            waiverMusatahaRegistrationFee,
                                            (documentsResult as? Result.Success)?.data,
                                            (propertyResult as? Result.Success)?.data
                                        )
                                    )
                                } else {
                                    // Stays Loading while the check above, made through leftAnd,
                                    // still reports a pending load. The screen state is not
                                    // touched until this turns into a success.
                                    Result.Loading
                                }
                            }
                        } else {
                            // Emits a single success with documents and property both null. The
                            // property panel is therefore built as an empty list.
                            flowOf(
                                Result.success(
                                    WaiverMusatahaApplicationAndPropertyDetailsAndDocuments(
                                        applicationDetailsResponse,
                                        waiverMusatahaRegistrationFee,
                                        null,
                                        null
                                    )
                                )
                            )
                        }
                    }

                    is Result.Error -> flowOf(firstResult.copy())
                    // Loading from the first stage is forwarded as is. Like the copied Error above
                    // it, it never starts the property and documents requests.
                    Result.Loading -> flowOf(Result.Loading)
                }
            }.map { value: Result<WaiverMusatahaApplicationAndPropertyDetailsAndDocuments> ->
                when (value) {
                    is Result.Success -> {
                        // Panel headers in this order: initiated by, contract details, fee,
                        // property details. The payment-confirm and pay-with panels receive fields
                        // in details below but get no header here.
                        val fields = mutableListOf(
                            ApplicationFieldGroup(
                                INITIATED_BY_PANEL,
                                resourcesLoader.getStringOrDefault(R.string.initiated_by_pannel_title, "")
                            ),
                            ApplicationFieldGroup(
                                CONTRACT_DETAILS_PANEL,
                                resourcesLoader.getStringOrDefault(R.string.contract_details_pannel_title, "")
                            ),
                            ApplicationFieldGroup(
                                FEE_PANEL,
                                resourcesLoader.getStringOrDefault(R.string.fee_pannel, "")
                            ),
                            ApplicationFieldGroup(
                                PROPERTY_DETAILS_PANEL,
                                resourcesLoader.getStringOrDefault(R.string.property_details_panel_title, "")
                            )
                        )
                        // LinkedHashMap keeps insertion order. The map therefore iterates as
                        // payment confirm, initiated by, contract, property, fee, pay with, which
                        // differs from the header order in fields.
                        val details = LinkedHashMap<String, List<ApplicationField>>()
                        // Two fixed hints, a success message followed by a warning, both at order
                        // 0 in the payment-confirm panel.
                        details[PAYMENT_CONFIRM_PANEL] = listOf(
                            HintField(
                                resourcesLoader.getStringOrDefault(R.string.payment_confirm, ""),
                                PAYMENT_CONFIRM_PANEL,
                                0,
                                HintType.SUCCESS
                            ),
                            HintField(
                                resourcesLoader.getStringOrDefault(R.string.payment_confirm_details, ""),
                                PAYMENT_CONFIRM_PANEL,
                                0,
                                HintType.WARNING
                            )
                        )

                        // Holds one owner entry for the initiator. When the response has no
                        // applicationDetails, the panel is stored as an empty list rather than
                        // left out of the map.
                        details[INITIATED_BY_PANEL] =
                            value.data.applicationDetailsResponse?.applicationDetails?.let {
                                // The displayed name comes from initiatorNameAr passed through
                                // ifArabic with !isEnglish, then initiatorName through then. The
                                // user label comes from the dari_user string.
                                listOf(
                                    OwnerField(
                                        it.initiatorNameAr.ifArabic(!isEnglish).then(it.initiatorName),
                                        resourcesLoader.getStringOrDefault(R.string.dari_user, ""),
                                        INITIATED_BY_PANEL,
                                        0
                                    )
                                )
                            } ?: emptyList()
                        // Built only when contractDetails is present. Null dates inside it become
                        // null text values. Null amounts go through orEmpty(), so the currency
                        // template is still filled, with the AED label and an empty amount. The
                        // date pattern dd/MM/yyyy with Locale.US keeps day, month and year order
                        // and Latin digits the same in both app languages. A fresh formatter is
                        // made on each rebuild.
                        details[CONTRACT_DETAILS_PANEL] =
                            value.data.applicationDetailsResponse?.contractDetails?.let { contractDetails ->
                                val format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                                // Only the first three contract fields set order (0, 1, 2). The
                                // waiver date, both amounts and paid-until take TextField's
                                // default order.
                                listOf(
                                    TextField(
                                        key = CONTACT_NUMBER_FIELD,
                                        title = resourcesLoader.getStringOrDefault(R.string.contract_number, ""),
                                        value = contractDetails.contractNo,
                                        groupKey = CONTRACT_DETAILS_PANEL,
                                        order = 0
                                    ),
                                    TextField(
                                        key = CONTACT_START_DATE_FIELD,
                                        title = resourcesLoader.getStringOrDefault(R.string.contract_start_date, ""),
                                        value = contractDetails.contStartDate?.let { format.format(it) },
                                        groupKey = CONTRACT_DETAILS_PANEL,
                                        order = 1
                                    ),
                                    TextField(
                                        key = CONTACT_END_DATE_FIELD,
                                        title = resourcesLoader.getStringOrDefault(R.string.contract_end_date, ""),
                                        value = contractDetails.contEndDate?.let { format.format(it) },
                                        groupKey = CONTRACT_DETAILS_PANEL,
                                        order = 2
                                    ),
                                    TextField(
                                        key = DATE_OF_WAIVER_FIELD,
                                        title = resourcesLoader.getStringOrDefault(R.string.date_of_waiver, ""),
                                        value = contractDetails.dateOfWaiver?.let { format.format(it) },
                                        groupKey = CONTRACT_DETAILS_PANEL
                                    ),
                                    TextField(
                                        key = ANNUAL_RENT_AMOUNT_FIELD,
                                        title = resourcesLoader.getStringOrDefault(R.string.annual_rent_amount, ""),
                                        value = resourcesLoader.getString(
                                            R.string.currency_full,
                                            resourcesLoader.getStringOrDefault(R.string.aed, ""),
                                            contractDetails.annualAmount?.formatCurrency()
                                                .orEmpty()
                                        ),
                                        groupKey = CONTRACT_DETAILS_PANEL
                                    ),
                                    TextField(
                                        key = REMAINING_AMOUNT_FIELD,
                                        title = resourcesLoader.getStringOrDefault(R.string.remaining_amount, ""),
                                        value = resourcesLoader.getString(
                                            R.string.currency_full,
                                            resourcesLoader.getStringOrDefault(R.string.aed, ""),
                                            contractDetails.contractRemainingAmount?.formatCurrency()
                                                .orEmpty()
                                        ),
                                        groupKey = CONTRACT_DETAILS_PANEL
                                    ),
                                    TextField(
                                        key = PAID_UNTIL_FIELD,
                                        title = resourcesLoader.getStringOrDefault(R.string.paid_until, ""),
                                        value = contractDetails.paidUntil?.let { format.format(it) },
                                        groupKey = CONTRACT_DETAILS_PANEL
                                    )
                                )
                            } ?: emptyList()
                        // Empty when property details are missing. That happens both when the
                        // application had no plot id and when the property request did not
                        // succeed.
                        details[PROPERTY_DETAILS_PANEL] =
                            value.data.propertyDetailsResponse?.let { propertyDetailsResponse ->
                                val isArabic = resourcesLoader.isAr()
                                // Text values pair each Arabic field with its English one through
                                // ifArabic(isArabic).then(...). Land area fills the square-metre
                                // template with landSize formatted by formatAreaSize, or with an
                                // empty string when landSize is null.
                                listOf(
                                    TextField(
                                        key = MUNICIPALITY_FIELD,
                                        title = resourcesLoader.getStringOrDefault(R.string.municipality_filed_title, ""),
                                        value = propertyDetailsResponse.muncipalityAr.ifArabic(isArabic)
                                            .then(propertyDetailsResponse.muncipalityEn),
                                        groupKey = PROPERTY_DETAILS_PANEL
                                    ),
                                    TextField(
                                        key = DISTRICT_FIELD,
                                        title = resourcesLoader.getStringOrDefault(R.string.district, ""),
                                        value = propertyDetailsResponse.districtAr.ifArabic(isArabic)
                                            .then(propertyDetailsResponse.districtEn),
                                        groupKey = PROPERTY_DETAILS_PANEL
                                    ),
                                    TextField(
                                        key = COMMUNITY_FIELD,
                                        title = resourcesLoader.getStringOrDefault(R.string.community, ""),
                                        value = propertyDetailsResponse.communityAr.ifArabic(isArabic)
                                            .then(propertyDetailsResponse.communityEn),
                                        groupKey = PROPERTY_DETAILS_PANEL
                                    ),
                                    TextField(
                                        key = ALLOCATION_TYPE_FIELD,
                                        title = resourcesLoader.getStringOrDefault(R.string.allocation_type, ""),
                                        value = propertyDetailsResponse.landUseAr.ifArabic(isArabic)
                                            .then(propertyDetailsResponse.landUseEn),
                                        groupKey = PROPERTY_DETAILS_PANEL
                                    ),
                                    TextField(
                                        key = LAND_AREA_FIELD,
                                        title = resourcesLoader.getStringOrDefault(R.string.land_area, ""),
                                        value = resourcesLoader.getString(
                                            R.string.s_sqr_m,
                                            propertyDetailsResponse.landSize?.formatAreaSize()
                                                .orEmpty()
                                        ),
                                        groupKey = PROPERTY_DETAILS_PANEL
                                    ),
                                    TextField(
                                        key = LAND_USE_FIELD,
                                        title = resourcesLoader.getStringOrDefault(R.string.land_use, ""),
                                        value = propertyDetailsResponse.landUseAr.ifArabic(isArabic)
                                            .then(propertyDetailsResponse.landUseEn),
                                        groupKey = PROPERTY_DETAILS_PANEL
                                    ),
                                    TextField(
                                        key = PLOT_ADDRESS_FIELD,
                                        title = resourcesLoader.getStringOrDefault(R.string.plot_address, ""),
                                        value = propertyDetailsResponse.plotAddress,
                                        groupKey = PROPERTY_DETAILS_PANEL
                                    )
                                )
                            } ?: emptyList()
                        // let runs even when the fee is null, so the fee panel is always filled.
                        // Each amount then falls back to 0.0 before formatting, and the percentage
                        // in the headline title falls back to an empty string.
                        details[FEE_PANEL] = value.data.waiverMusatahaRegistrationFee.let {
                            // The rows come in this order. First the bold headline fee row (order
                            // 0) and its small gray description (order 1), then a spacer and a
                            // line. Next the bold Dari-fee-with-VAT total, with its pre-VAT and
                            // VAT parts in gray. Then another spacer and line, and finally the
                            // total fee in electric blue. The description row reuses
                            // FEE_PERCENTAGE_FIELD as its key.
                            listOf(
                                TextField(
                                    key = FEE_PERCENTAGE_FIELD,
                                    title = resourcesLoader.getString(
                                        R.string.waiver_musataha_lease_subtitle,
                                        it?.feePercentage?.formatFeePercentage().orEmpty()
                                    ).orEmpty(),
                                    value = resourcesLoader.appendCurrencyAtStart((it?.dmtFee ?: 0.0).formatCurrency()),
                                    groupKey = FEE_PANEL,
                                    order = 0,
                                    orientation = ViewOrientation.HORIZONTAL,
                                    titleStyle = ViewStyle(
                                        color = R.color.black,
                                        textStyle = TextStyle.BOLD
                                    ),
                                    valueStyle = ViewStyle(
                                        color = R.color.black,
                                        textStyle = TextStyle.BOLD
                                    ),
                                ),
                                MultipleStyledTextField(
                                    listOf(
                                        StyledTextField(
                                            resourcesLoader.getStringOrDefault(R.string.waiver_musataha_lease_description, ""),
                                            R.color.bluish_gray,
                                            R.dimen.text_size_small,
                                            TextStyle.REGULAR
                                        )
                                    ),
                                    FEE_PERCENTAGE_FIELD,
                                    FEE_PANEL,
                                    1
                                ),
                                SpaceDividerField(
                                    groupKey = FEE_PANEL,
                                ),
                                LineDividerField(
                                    FEE_PANEL,
                                    R.dimen.line_divider_margin
                                ),
                                TextField(
                                    key = FIELD_DARI_FEE_TOTAL,
                                    title = resourcesLoader.getStringOrDefault(R.string.dari_service_fees_vat, ""),
                                    value = resourcesLoader.appendCurrencyAtStart(
                                        (it?.totalDariFeeWithVat ?: 0.0).formatCurrency()
                                    ),
                                    groupKey = FEE_PANEL,
                                    orientation = ViewOrientation.HORIZONTAL,
                                    titleStyle = ViewStyle(
                                        color = R.color.black,
                                        textStyle = TextStyle.BOLD
                                    ),
                                    valueStyle = ViewStyle(
                                        color = R.color.black,
                                        textStyle = TextStyle.BOLD
                                    ),
                                ),
                                TextField(
                                    key = FIELD_DARI_FEE_BEFORE_VAT,
                                    title = resourcesLoader.getStringOrDefault(R.string.dari_fee, ""),
                                    value = resourcesLoader.appendCurrencyAtStart(
                                        (it?.dariFee ?: 0.0).formatCurrency()
                                    ),
                                    groupKey = FEE_PANEL,
                                    valueStyle = ViewStyle(
                                        color = R.color.bluish_gray,
                                    ),
                                    titleStyle = ViewStyle(
                                        color = R.color.bluish_gray,
                                    ),
                                    orientation = ViewOrientation.HORIZONTAL
                                ),
                                TextField(
                                    key = FIELD_DARI_FEE_VAT,
                                    title = resourcesLoader.getStringOrDefault(R.string.vat_fee, ""),
                                    value = resourcesLoader.appendCurrencyAtStart(
                                        (it?.dariFeeVat ?: 0.0).formatCurrency()
                                    ),
                                    groupKey = FEE_PANEL,
                                    valueStyle = ViewStyle(
                                        color = R.color.bluish_gray,
                                    ),
                                    titleStyle = ViewStyle(
                                        color = R.color.bluish_gray,
                                    ),
                                    orientation = ViewOrientation.HORIZONTAL
                                ),
                                SpaceDividerField(
                                    groupKey = FEE_PANEL,
                                ),
                                LineDividerField(
                                    groupKey = FEE_PANEL,
                                ),
                                TextField(
                                    key = TOTAL_FEE_FIELD,
                                    title = resourcesLoader.getStringOrDefault(R.string.total_fee, ""),
                                    value = resourcesLoader.appendCurrencyAtStart(
                                        (it?.totalFee ?: 0.0).formatCurrency()
                                    ),
                                    groupKey = FEE_PANEL,
                                    valueStyle = ViewStyle(
                                        color = R.color.electric_blue,
                                        textStyle = TextStyle.SEMI_BOLD
                                    ),
                                    titleStyle = ViewStyle(
                                        color = R.color.electric_blue,
                                        textStyle = TextStyle.SEMI_BOLD
                                    ),
                                    orientation = ViewOrientation.HORIZONTAL
                                ),
                            )
                        }
                        // The pay-with panel holds a single radio group built from the caller's
                        // options. PARAM_PAY_WITH_PANEL serves as both its key and its group key,
                        // with order 0, false and null as the last two arguments.
                        val fields3 = ArrayList<ApplicationField>()
                        fields3.add(
                            RadioGroupField(
                                PARAM_PAY_WITH_PANEL,
                                resourcesLoader.getStringOrDefault(R.string.pay_with, ""),
                                options.map { it as Option },
                                PARAM_PAY_WITH_PANEL,
                                0,
                                false,
                                null
                            )
                        )
                        // Added last, so the pay-with panel is the final entry when details is
                        // iterated.
                        details[PARAM_PAY_WITH_PANEL] = fields3
                        // Screen state is written only in this success branch. Error and Loading
                        // leave the values from the previous success in place.
                        screenData = Pair(fields, details)
                        // Must be assigned before checkoutButtonTxt below, which reads the fee
                        // through applicationDetails. Swapping the two statements would show the
                        // previous load's total, or 0.0 on the first load.
                        this.applicationDetails = value.data
                        // Three parts joined by single spaces: the payment title, the second
                        // label, then totalFee passed through formatCurrency. A missing fee or
                        // totalFee shows 0.0 formatted the same way.
                        checkoutButtonTxt = "${
                            resourcesLoader.getStringOrDefault(R.string.compres_payment_title, "")
                        } ${
                            resourcesLoader.getStringOrDefault(R.string.response_null_title, "")
                        } ${(applicationDetails?.waiverMusatahaRegistrationFee?.totalFee ?: 0.0).formatCurrency()}"
                        paymentDone =
                            value.data.applicationDetailsResponse?.applicationDetails?.paymentDone
                                ?: true
                        // Copied on every success, so a later response without an application
                        // number resets this to null.
                        applicationNumber =
                            value.data.applicationDetailsResponse?.applicationDetails?.applicationNumber
                    }

                    is Result.Error -> Unit
                    is Result.Loading -> Unit
                }
                // Returns the Result unchanged. The map is used for its side effects on the
                // controller's state, and observers still see Loading, Error and Success as
                // emitted upstream.
                value
            }.asLiveData()
    }

    /**
     * The panel constants serve both as keys in the details map and as groupKey values that tie
     * each field to its panel. The field constants are the keys of individual rows within those
     * panels.
     */
    companion object {
        private const val INITIATED_BY_PANEL = "INITIATED_BY_PANEL"
        private const val CONTRACT_DETAILS_PANEL = "CONTRACT_DETAILS_PANEL"
        private const val FEE_PANEL = "FEE_PANEL"
        private const val PROPERTY_DETAILS_PANEL = "PROPERTY_DETAILS_PANEL"
        /**
         * These two keys have string values shorter than their constant names. Only the constants
         * are referenced in this class, so the values can change without affecting the code shown.
         */
        private const val PAYMENT_CONFIRM_PANEL = "PAYMENT_CONFIRM"
        private const val PARAM_PAY_WITH_PANEL = "PARAM_PAY_WITH"

        /**
         * Row keys for the contract panel, covering the contract number, start, end and waiver
         * dates, the annual rent and remaining amounts, and the paid-until date.
         */
        private const val CONTACT_NUMBER_FIELD = "CONTACT_NUMBER_FIELD"
        private const val CONTACT_START_DATE_FIELD = "CONTACT_START_DATE_FIELD"
        private const val CONTACT_END_DATE_FIELD = "CONTACT_END_DATE_FIELD"
        private const val DATE_OF_WAIVER_FIELD = "DATE_OF_WAIVER_FIELD"
        private const val ANNUAL_RENT_AMOUNT_FIELD = "ANNUAL_RENT_AMOUNT_FIELD"
        private const val REMAINING_AMOUNT_FIELD = "REMAINING_AMOUNT_FIELD"
        private const val PAID_UNTIL_FIELD = "PAID_UNTIL_FIELD"

        /**
         * Row keys for the property panel, one per TextField built from the property details
         * response.
         */
        private const val MUNICIPALITY_FIELD = "MUNICIPALITY_FIELD"
        private const val DISTRICT_FIELD = "DISTRICT_FIELD"
        private const val COMMUNITY_FIELD = "COMMUNITY_FIELD"
        private const val ALLOCATION_TYPE_FIELD = "ALLOCATION_TYPE_FIELD"
        private const val LAND_AREA_FIELD = "LAND_AREA_FIELD"
        private const val LAND_USE_FIELD = "LAND_USE_FIELD"
        private const val PLOT_ADDRESS_FIELD = "PLOT_ADDRESS_FIELD"

        /**
         * Row keys for the fee panel. The headline row and its description row both use
         * FEE_PERCENTAGE_FIELD.
         */
        private const val FEE_PERCENTAGE_FIELD = "FEE_PERCENTAGE_FIELD"
        private const val FIELD_DARI_FEE_TOTAL = "FIELD_DARI_FEE_TOTAL"
        private const val FIELD_DARI_FEE_BEFORE_VAT = "FIELD_DARI_FEE_BEFORE_VAT"
        private const val FIELD_DARI_FEE_VAT = "FIELD_DARI_FEE_VAT"
        private const val TOTAL_FEE_FIELD = "TOTAL_FEE_FIELD"
    }
}
