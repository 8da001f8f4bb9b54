/*
 * Turns one mortgage application into a payment-summary screen. It loads the application details,
 * then the property they point to, and joins both results into a single LiveData stream. On a
 * successful result, the map step builds three field groups: mortgage details, property details
 * and payment details. It also builds a pay-with radio field and stores everything in screenData
 * for the screen to render. While loading, it sets applicationNumber, paymentDone and totalAmount,
 * and it sets checkoutButtonTxt when mapping a success. Callers should read these properties only
 * after the returned LiveData has emitted a success, because until then they keep their initial
 * values.
 */
package ae.mitevel.dari.features.payment.paymentsummary.mortgage

import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.core.local.entity.application.Selectable
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.convertToWords
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageApplicationDetails
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.paymentsummary.PaymentApplicationDetailsController
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.map
import androidx.lifecycle.asLiveData

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Implements PaymentApplicationDetailsController for one mortgage application, chosen by
 * applicationId. All results are exposed through mutable properties that loadApplicationDetails
 * fills in as its stream runs.
 */
class MortgagePaymentController(
    val applicationId: Long,
    val mortgageRepo: MortgageRepo,
    val propertyRepo: PropertyRepo,
    val resourcesLoader: ResourcesLoader
) : PaymentApplicationDetailsController {

    /**
     * Taken from the loaded application details, so it stays null until the first request succeeds
     * or when those details carry no number.
     */
    override var applicationNumber: String? = null
    /**
     * Built only for a successful combined result that has a payment breakdown; otherwise it keeps
     * its last value, which starts as null.
     */
    override var checkoutButtonTxt: String? = null
    /**
     * Never assigned, so this controller always reports null here.
     */
    override val successApplicationFields: SuccessScreenFields? = null
    /**
     * The first item is the ordered list of groups. The second maps each group code to its fields,
     * plus one extra entry for the pay-with field whose key matches none of the group codes.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, MutableMap<String, List<ApplicationField>>>? =
        null
    /**
     * Copied from the application's payment breakdown during loading, before the property request
     * is made.
     */
    override var totalAmount: Double? = null
    /**
     * Starts as true and is recomputed on every successful application load from the
     * cancelApplication flag.
     */
    override var paymentDone: Boolean = true

    /**
     * Returns a LiveData of the combined result: Loading, an Error, or a Success whose pair holds
     * the property data first and the mortgage application second. Every element of list must be
     * an Option, because the map step casts each one. The breakdown and user arguments are not
     * read here.
     */
    override fun loadApplicationDetails(
        list: ArrayList<Selectable>,
        breakdown: PaymentBreakdown?,
        user: User?
    ) = (flowOF {
        // First request. Its result decides below whether the property request runs at all.
        mortgageRepo.getApplicationDetails(applicationId)
    }.flatMapConcat {
        // flatMapConcat finishes each inner flow before starting the next, so property results
        // always follow the application result that caused them.
        when (it) {
            is Result.Success -> {
                // Loads the property of the application and pairs it with the application result
                flowOF {
                    // These assignments run inside the inner flow, so they happen only when that
                    // flow is collected, and before the property request starts.
                    val applicationDetails = it.data.applicationDetails
                    applicationNumber = applicationDetails?.applicationNumber
                    // Inverts the cancel flag. true becomes false, false becomes true, and a
                    // missing flag counts as true.
                    paymentDone = it.data.cancelApplication?.not() ?: true
                    totalAmount = it.data.paymentBreakDown?.totalAmount
                    // A missing propertyId is sent as -1 rather than skipping the call. The lookup
                    // always uses the ELMS property system type.
                    propertyRepo.getPropertyDetailsResult(
                        applicationDetails?.propertyId ?: -1,
                        PropertySystemType.ELMS
                    )
                }.map { propertyResult ->
                    propertyResult and it
                }
            }
            is Result.Error -> {
                // Re-emits the application error unchanged as a copy, so the property request is
                // never made when the application request fails.
                flowOf(it.copy())
            }
            else -> flowOf(Result.Loading)
        }
    }.asLiveData()).map {
        if (it is Result.Success) {
            // The first pair item is the property and the second is the application, which matches
            // the order of propertyResult and the application result in the earlier `and` call.
            val combinedData = MortgagedCombinedData(
                it.data.second, it.data.first, list.map { it as Option }
            )
            // Joins three parts with single spaces: the pay label, the currency label and the
            // formatted total. A missing total is formatted as 0.0. When there is no breakdown,
            // the whole text becomes null.
            checkoutButtonTxt = combinedData.mortgageApplicationDetails?.paymentBreakDown?.let { paymentBreakDown ->
                "${resourcesLoader.getStringOrDefault(R.string.pay)} ${
                    resourcesLoader.getStringOrDefault(
                        R.string.AED
                    )
                } ${
                    (paymentBreakDown.totalAmount ?: 0.0).formatCurrency()
                }"
            }
            // Group codes here must match the keys used in map below, since the screen pairs each
            // group with its fields through these codes.
            val mortgageDetailsGroup = ApplicationFieldGroup(
                CODE_GROUP_MORTGAGE_DETAILS,
                resourcesLoader.getStringOrDefault(R.string.mortgageDetails)
            )
            val propertyDetailsGroup = ApplicationFieldGroup(
                CODE_GROUP_PROPERTY_DETAILS,
                resourcesLoader.getStringOrDefault(R.string.property_details)
            )
            val paymentDetailsGroup = ApplicationFieldGroup(
                CODE_GROUP_PAYMENT_DETAILS,
                resourcesLoader.getStringOrDefault(R.string.payment)
            )

            // The list order sets the display order: mortgage, then property, then payment.
            val groups = mutableListOf(
                mortgageDetailsGroup, propertyDetailsGroup, paymentDetailsGroup
            )
            // Rebuilt from scratch on each success, so fields from an earlier emission never carry
            // over.
            val map = mutableMapOf<String, List<ApplicationField>>()

            // All three sections come from the application side of the pair and are null when that
            // side or its section is missing.
            val mortgageDetails = combinedData.mortgageApplicationDetails?.mortgageDetails
            val bankDetails = combinedData.mortgageApplicationDetails?.bankDetails
            val paymentBreakDown = combinedData.mortgageApplicationDetails?.paymentBreakDown

            // The whole mortgage group is left empty when either the details or the amount is
            // missing, even if other mortgage values are present.
            map[CODE_GROUP_MORTGAGE_DETAILS] =
                if (mortgageDetails == null || mortgageDetails.mortgageAmount == null) {
                    emptyList()
                } else {
                    // Smart-cast to non-null by the check above, so both the number field and the
                    // words field can format it directly.
                    val mortgageAmount = mortgageDetails.mortgageAmount
                    // The language flag is read once here and used for both the amount in words
                    // and every Arabic/English text pair in this group.
                    val isArabic = resourcesLoader.isAr()
                    // Locale.US keeps the digits and separators fixed whatever the device language
                    // is, so every date appears as two-digit day, two-digit month and four-digit
                    // year.
                    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    val listItems = listOf(
                        TextField(
                            CODE_FIELD_MORTGAGE_BANK_NAME,
                            resourcesLoader.getStringOrDefault(R.string.bank_name),
                            bankDetails?.nameAr.ifArabic(isArabic).then(bankDetails?.nameEn),
                            CODE_GROUP_MORTGAGE_DETAILS,
                        ), TextField(
                            CODE_FIELD_MORTGAGE_AMOUNT_NUM,
                            resourcesLoader.getStringOrDefault(R.string.mortgage_amount_number),
                            resourcesLoader.appendCurrency(
                                mortgageAmount.formatCurrency()
                            ) ?: "",
                            CODE_GROUP_MORTGAGE_DETAILS,
                        ), TextField(
                            CODE_FIELD_MORTGAGE_AMOUNT_WORDS,
                            resourcesLoader.getStringOrDefault(R.string.mortgage_amount_words),
                            resourcesLoader.appendCurrency(
                                mortgageAmount.convertToWords(isArabic)
                            ),
                            CODE_GROUP_MORTGAGE_DETAILS,
                        ), TextField(
                            CODE_FIELD_MORTGAGE_START_DATE,
                            resourcesLoader.getStringOrDefault(R.string.mortgage_start_date),
                            mortgageDetails.startDate?.let { dateFormat.format(it) },
                            CODE_GROUP_MORTGAGE_DETAILS,
                        ), TextField(
                            CODE_FIELD_MORTGAGE_END_DATE,
                            resourcesLoader.getStringOrDefault(R.string.mortgage_end_date),
                            mortgageDetails.endDate?.let { dateFormat.format(it) },
                            CODE_GROUP_MORTGAGE_DETAILS,
                        ),
                        TextField(
                            CODE_FIELD_MORTGAGE_TYPE,
                            resourcesLoader.getStringOrDefault(R.string.type_of_mortgage),
                            mortgageDetails.mortgageTypeNameAr.ifArabic(isArabic).then(mortgageDetails.mortgageTypeNameEn),
                            CODE_GROUP_MORTGAGE_DETAILS,
                        ),
                        TextField(
                            CODE_FIELD_CONTRACT_NUM,
                            resourcesLoader.getStringOrDefault(R.string.contract_num),
                            mortgageDetails.contractNumber,
                            CODE_GROUP_MORTGAGE_DETAILS,
                        ), TextField(
                            CODE_FIELD_BANK_SIGNATORY,
                            resourcesLoader.getStringOrDefault(R.string.bank_signatory),
                            mortgageDetails.bankSignatoryNameAr.ifArabic(isArabic).then(mortgageDetails.bankSignatoryNameEn),
                            CODE_GROUP_MORTGAGE_DETAILS,
                        ), TextField(
                            CODE_FIELD_VALUATION_COMPANY,
                            resourcesLoader.getStringOrDefault(R.string.valuation_company),
                            mortgageDetails.valuationCompanyNameAr.ifArabic(isArabic).then(mortgageDetails.valuationCompanyNameEn),
                            CODE_GROUP_MORTGAGE_DETAILS,
                        ), TextField(
                            CODE_FIELD_VALUATOR,
                            resourcesLoader.getStringOrDefault(R.string.valuator),
                            mortgageDetails.valuatorNameAr.ifArabic(isArabic).then(mortgageDetails.valuatorNameEn),
                            CODE_GROUP_MORTGAGE_DETAILS,
                        )
                    )
                    // Ten fields in a fixed order. Null dates, or null values in text pairs, still
                    // produce a field with a null value rather than being left out.
                    listItems
                }

            // Taken from the property side of the pair. It is null when that lookup returned no
            // body, and then the property group is empty.
            val propertyDetails = combinedData.propertyDetails
            // Eight fields are built. Each Ar/En pair is resolved with the same language flag as
            // the mortgage group, read again here.
            map[CODE_GROUP_PROPERTY_DETAILS] = if (propertyDetails == null) emptyList() else {
                // Read again here, separately from the mortgage branch, because that flag only
                // exists inside the other branch.
                val isArabic = resourcesLoader.isAr()
                // The land area value is built with the area-format string resource; a missing
                // size passes an empty string into that format.
                listOf(
                    TextField(
                        CODE_FIELD_MUNICIPALITY,
                        resourcesLoader.getStringOrDefault(R.string.municipality),
                        propertyDetails.muncipalityAr.ifArabic(isArabic).then(propertyDetails.muncipalityEn),
                        CODE_GROUP_PROPERTY_DETAILS,
                    ),
                    TextField(
                        CODE_FIELD_DISTRICT,
                        resourcesLoader.getStringOrDefault(R.string.district),
                        propertyDetails.districtAr.ifArabic(isArabic).then(propertyDetails.districtEn),
                        CODE_GROUP_PROPERTY_DETAILS,
                    ),
                    TextField(
                        CODE_FIELD_COMMUNITY,
                        resourcesLoader.getStringOrDefault(R.string.community),
                        propertyDetails.communityAr.ifArabic(isArabic).then(propertyDetails.communityEn),
                        CODE_GROUP_PROPERTY_DETAILS,
                    ),
                    TextField(
                        CODE_FIELD_ALLOCATION_TYPE,
                        resourcesLoader.getStringOrDefault(R.string.allocation_type),
                        propertyDetails.landUseAr.ifArabic(isArabic).then(propertyDetails.landUseEn),
                        CODE_GROUP_PROPERTY_DETAILS,
                    ),
                    TextField(
                        CODE_FIELD_LAND_AREA,
                        resourcesLoader.getStringOrDefault(R.string.land_area),
                        resourcesLoader.getString(
                            R.string.show_sqsft, propertyDetails.landSize?.formatAreaSize() ?: ""
                        ),
                        CODE_GROUP_PROPERTY_DETAILS
                    ),
                    TextField(
                        CODE_FIELD_LAND_USE,
                        resourcesLoader.getStringOrDefault(R.string.land_use),
                        propertyDetails.landUseAr.ifArabic(isArabic).then(propertyDetails.landUseEn),
                        CODE_GROUP_PROPERTY_DETAILS
                    ),
                    TextField(
                        CODE_FIELD_CONSTRUCTION_STATUS,
                        resourcesLoader.getStringOrDefault(R.string.construction_status),
                        propertyDetails.constructionStatusAr.ifArabic(isArabic).then(propertyDetails.constructionStatusEn),
                        CODE_GROUP_PROPERTY_DETAILS
                    ),
                    TextField(
                        CODE_FIELD_PLOT_ADDRESS,
                        resourcesLoader.getStringOrDefault(R.string.plot_address),
                        propertyDetails.plotAddress,
                        CODE_GROUP_PROPERTY_DETAILS
                    )
                )
            }

            // The payment group is empty when there is no breakdown. Otherwise each missing amount
            // is shown as 0.0 with the currency placed first.
            map[CODE_GROUP_PAYMENT_DETAILS] = if (paymentBreakDown == null) emptyList() else {
                // Layout order: registration fee row with its explanation, a space and a line,
                // then other payment, Dari fee and its VAT, then another space and line, the total
                // in the primary color, and a closing space.
                listOf(
                    TextField(
                        CODE_FIELD_REGISTRATION_FEE_TITLE,
                        resourcesLoader.getString(
                            R.string.service_fee_msg,
                            paymentBreakDown.feePercentage.toString()
                        ) ?: "",
                        resourcesLoader.appendCurrencyAtStart((paymentBreakDown.dmtAmount ?: 0.0).formatCurrency()),
                        CODE_GROUP_PAYMENT_DETAILS,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(
                            textStyle = TextStyle.BOLD, color = R.color.darkBlack
                        ),
                    ),
                    MultipleStyledTextField(
                        listOf(
                            StyledTextField(
                                resourcesLoader.getStringOrDefault(R.string.registration_fee_message),
                                R.color.brownishGrey,
                                R.font.lato_regular,
                                TextStyle.REGULAR
                            )
                        ),
                        key = "REGISTRATION_FEE_DESC",
                        groupKey = CODE_GROUP_PAYMENT_DETAILS
                    ),
                    SpaceDividerField(groupKey = CODE_GROUP_PAYMENT_DETAILS),
                    LineDividerField(groupKey = CODE_GROUP_PAYMENT_DETAILS),
                    TextField(
                        CODE_FIELD_OTHER_PAYMENT,
                        resourcesLoader.getStringOrDefault(R.string.other_payment),
                        resourcesLoader.appendCurrencyAtStart(
                            (paymentBreakDown.totalDariFeeWithVat ?: 0.0).formatCurrency()
                        ),
                        CODE_GROUP_PAYMENT_DETAILS,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(
                            textStyle = TextStyle.BOLD, color = R.color.darkBlack
                        ),
                    ),
                    TextField(
                        CODE_FIELD_PAYMENT_DARI_FEE,
                        resourcesLoader.getStringOrDefault(R.string.dari_fee_title),
                        resourcesLoader.appendCurrencyAtStart((paymentBreakDown.dariFee ?: 0.0).formatCurrency()),
                        CODE_GROUP_PAYMENT_DETAILS,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(color = R.color.brownishGrey),
                    ),
                    TextField(
                        CODE_FIELD_PAYMENT_DARI_FEE_VAT,
                        resourcesLoader.getStringOrDefault(R.string.dari_fee_vat_title),
                        resourcesLoader.appendCurrencyAtStart((paymentBreakDown.dariFeeVat ?: 0.0).formatCurrency()),
                        CODE_GROUP_PAYMENT_DETAILS,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(color = R.color.brownishGrey),
                    ),
                    SpaceDividerField(groupKey = CODE_GROUP_PAYMENT_DETAILS),
                    LineDividerField(groupKey = CODE_GROUP_PAYMENT_DETAILS),
                    TextField(
                        CODE_FIELD_TOTAL_PAYMENT,
                        resourcesLoader.getStringOrDefault(R.string.total_payment),
                        resourcesLoader.appendCurrencyAtStart((paymentBreakDown.totalAmount ?: 0.0).formatCurrency()),
                        CODE_GROUP_PAYMENT_DETAILS,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(
                            textStyle = TextStyle.BOLD, color = R.color.primaryDark
                        ),
                    ),
                    SpaceDividerField(groupKey = CODE_GROUP_PAYMENT_DETAILS),
                )
            }

            // The pay-with radio group gets its own map entry outside the three ordered groups.
            // Its options are the casted Option list passed to loadApplicationDetails.
            map[""] = listOf(
                RadioGroupField(
                    CODE_PAY_WITH_FIELD,
                    resourcesLoader.getStringOrDefault(R.string.pay_with),
                    combinedData.paymentOptions,
                    "",
                )
            )

            // Assigned last, so screenData changes only once every group has been built, and never
            // for a non-success emission.
            screenData = Pair(groups, map)
        }
        // The original result is returned, so observers get the same Result after the properties
        // above have been set.
        it
    }

    /**
     * Holds the inputs for one screen build: the application side, the property side and the
     * casted payment options. Either response can be null.
     */
    data class MortgagedCombinedData(
        val mortgageApplicationDetails: MortgageApplicationDetails?,
        val propertyDetails: PropertyDetailsResponse?,
        val paymentOptions: List<Option>
    )

    /**
     * Keys shared by groups and fields. A field's groupKey must equal the code of the group it
     * belongs to, or it will not be matched to that group.
     */
    companion object {
        /**
         * The three group codes appear both in groups and as keys in the screenData map.
         */
        const val CODE_GROUP_MORTGAGE_DETAILS = "MORTGAGE_DETAILS_PANEL"
        const val CODE_GROUP_PROPERTY_DETAILS = "PROPERTY_DETAILS_PANEL"
        const val CODE_GROUP_PAYMENT_DETAILS = "PAYMENT_PANEL"

        /**
         * Field keys for the mortgage group, in the order the fields are listed above.
         */
        const val CODE_FIELD_MORTGAGE_BANK_NAME = "MORTGAGE_BANK_NAME"
        const val CODE_FIELD_MORTGAGE_AMOUNT_NUM = "MORTGAGE_AMOUNT_NUM"
        const val CODE_FIELD_MORTGAGE_AMOUNT_WORDS = "MORTGAGE_AMOUNT_WORDS"
        const val CODE_FIELD_MORTGAGE_START_DATE = "MORTGAGE_START_DATE"
        const val CODE_FIELD_MORTGAGE_END_DATE = "MORTGAGE_END_DATE"
        const val CODE_FIELD_MORTGAGE_TYPE = "MORTGAGE_TYPE"
        const val CODE_FIELD_CONTRACT_NUM = "CONTRACT_NUM"
        const val CODE_FIELD_BANK_SIGNATORY = "BANK_SIGNATORY"
        const val CODE_FIELD_VALUATION_COMPANY = "VALUATION_COMPANY"
        const val CODE_FIELD_VALUATOR = "VALUATOR"

        /**
         * Field keys for the property group.
         */
        const val CODE_FIELD_MUNICIPALITY = "MUNICIPALITY"
        const val CODE_FIELD_DISTRICT = "DISTRICT"
        const val CODE_FIELD_COMMUNITY = "COMMUNITY"
        const val CODE_FIELD_ALLOCATION_TYPE = "ALLOCATION_TYPE"
        const val CODE_FIELD_LAND_AREA = "LAND_AREA"
        const val CODE_FIELD_LAND_USE = "LAND_USE"
        const val CODE_FIELD_CONSTRUCTION_STATUS = "CONSTRUCTION_STATUS"
        const val CODE_FIELD_PLOT_ADDRESS = "PLOT_ADDRESS"

        /**
         * Field keys for the payment rows. The registration fee description uses its own literal
         * key instead of a constant.
         */
        const val CODE_FIELD_REGISTRATION_FEE_TITLE = "REGISTRATION_FEE_TITLE"
        const val CODE_FIELD_OTHER_PAYMENT = "OTHER_PAYMENT"
        const val CODE_FIELD_PAYMENT_DARI_FEE = "PAYMENT_DARI_FEE"
        const val CODE_FIELD_PAYMENT_DARI_FEE_VAT = "PAYMENT_DARI_FEE_VAT"
        const val CODE_FIELD_TOTAL_PAYMENT = "TOTAL_PAYMENT"

        /**
         * Key of the pay-with radio field, which is stored outside the three groups.
         */
        const val CODE_PAY_WITH_FIELD = "PAY_WITH_FIELD"
    }
}
