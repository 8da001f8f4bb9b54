/*
 * Builds the rent-payment summary for one application: the review rows for delayed rent, advance
 * rent, VAT, service fee and total, plus the rows for the success screen after payment.
 * loadApplicationDetails fetches application details and uploaded documents together, then
 * property details, and passes the result through RentPaymentLoadApplicationDetailsMap, which is
 * given this controller. getRentDetailsFields reads applicationData and writes totalToBePaidValue
 * and checkoutButtonTxt. successApplicationFields and the checkout button read those values later.
 * Until the rent fields have been built, the success screen shows a zero total and the button
 * keeps its default label.
 */
package ae.mitevel.dari.features.payment.paymentsummary.rentpayment

import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.core.local.entity.application.Selectable
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocument
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.profession.OwnerShipRightHoldType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.PaymentType
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.plusYears
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.paymentsummary.PaymentApplicationDetailsController
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map

/**
 * Keeps its repositories, resource loader and application id as public vals. Implements
 * PaymentApplicationDetailsController, so the payment flow drives it through the loading, review
 * and success members below.
 */
class RentPaymentPaymentSummaryController(
    val rentPaymentRepo: RentPaymentRepo,
    val documentsRepo: DocumentsRepo,
    val propertyRepo: PropertyRepo,
    val resourcesLoader: ResourcesLoader,
    val applicationId:Long

) : PaymentApplicationDetailsController {

    /**
     * Cached rent-payment response. It is null until loaded, and getRentDetailsFields adds no rows
     * while it is null. The success fields read its ids with null fallbacks.
     */
    var applicationData:RentPaymentApplicationDetailsResponse? = null
    /**
     * Cached property response. Every read in successApplicationFields goes through a safe call,
     * so a null value gives empty or default rows instead of a crash.
     */
    var propertyDetails:PropertyDetailsResponse? = null
    /**
     * Only getRentDetailsFields writes this, copying paymentBreakdown.totalAmount into it, or 0.0
     * when there is no breakdown. The success screen and the review total row both format this
     * stored value.
     */
    private var totalToBePaidValue:Double = 0.0

    override var applicationNumber: String? = null
    override var screenData: Pair<*, *>? = null
    /**
     * Starts as the plain proceed label. getRentDetailsFields replaces it with the pay-for-rent
     * label followed by the amount with its currency.
     */
    override var checkoutButtonTxt = resourcesLoader.getStringOrDefault(R.string.proceed_payment, "")
    /**
     * Starts as true, and no member of this class changes it.
     */
    override var paymentDone: Boolean = true

    /**
     * Recomputed on every access from the current cached state. It always yields five rows in this
     * order: property name, owner, represented by, tenant share and total. Rows whose source data
     * is missing still appear, carrying a null or empty value.
     */
    override val successApplicationFields: SuccessScreenFields
        get() {
            val fields: MutableList<SuccessTextField> = mutableListOf()

            // Property Name
            val propertyNameTitle =
                resourcesLoader.getStringOrDefault(R.string.property_name_textfield_title, "")
            // The name depends on the property type. When there are no details or no type, the
            // LAND key is used, so the LAND branch is taken.
            val propertyNameValue: String =
                when (PropertyType.getType(propertyDetails?.propertyType ?: PropertyType.LAND.key)) {
                    // For land, the community and municipality names in the current language are
                    // joined with a single space.
                    PropertyType.LAND -> {
                        "${
                            propertyDetails?.communityAr.ifArabic(resourcesLoader.isAr).then(
                                propertyDetails?.communityEn
                            )
                        } " + "${
                            propertyDetails?.muncipalityAr.ifArabic(resourcesLoader.isAr).then(
                                propertyDetails?.muncipalityEn
                            )
                        }"
                    }

                    // Null numbers are dropped and the rest are joined with the default ", "
                    // separator. For example, building "B12" and plot "P7" give "B12, P7", and a
                    // null plot gives just "B12".
                    PropertyType.UNIT, PropertyType.VILLA -> {
                        listOfNotNull(
                            propertyDetails?.buildingNumber,
                            propertyDetails?.plotNumber,
                        ).joinToString { it }
                    }

                    PropertyType.BUILDING -> {
                        listOfNotNull(
                            propertyDetails?.buildingNumber,
                            propertyDetails?.plotNumber
                        ).joinToString { it }
                    }

                    else -> ""
                }
            // The type label is shown under the name only when property details exist. Otherwise
            // it stays null.
            val secondryLabel = propertyDetails?.let {
                getPropertyTypeName(resourcesLoader, it)
            }
            val propertyNameField = SuccessTextField(
                "FIELD_PROPERTY_NAME",
                propertyNameTitle,
                propertyNameValue,
                "",
                0,
                secondryLabel
            )
            fields += propertyNameField

            // Owner Details
            val ownerDetailsTitle = resourcesLoader.getStringOrDefault(R.string.ownerdetails_title, "")
            // Picks the first ownership entry whose English right-hold type equals the Ownership
            // key, ignoring case. If no entry matches or there are no ownerships, the owner value
            // is null.
            val ownerValue: String? = propertyDetails?.ownerships?.firstOrNull {
                it.rightHoldTypeEn.contentEquals(OwnerShipRightHoldType.Ownership.key, true)
            }?.let { ownerShip ->
                ownerShip.ownerNameAr.ifArabic(resourcesLoader.isAr).then(
                    ownerShip.ownerNameEn
                )
            }
            val ownerDetailField = SuccessTextField(
                "OWNER_DETAILS_PANEL",
                ownerDetailsTitle,
                ownerValue,
                ""
            )
            fields += ownerDetailField


            // Represented By
            val representedByTitle =
                resourcesLoader.getStringOrDefault(R.string.representedby_title, "")
            // The Arabic form puts the name prefix before the municipality, and the English form
            // puts the suffix after it. Each side is null when its municipality name is missing.
            val representedByValue: String? = propertyDetails?.muncipalityAr?.let {
                "${resourcesLoader.getStringOrDefault(R.string.name_prefix, "")} $it"
            }.ifArabic(resourcesLoader.isAr).then(propertyDetails?.muncipalityEn?.let {
                "$it ${resourcesLoader.getStringOrDefault(R.string.name_suffix, "")}"
            })
            val representedByField = SuccessTextField(
                "FIELD_REPRESENTED_BY",
                representedByTitle,
                representedByValue,
                ""
            )
            fields += representedByField

            // Tenant Share
            val tenantShareTitle =
                resourcesLoader.getStringOrDefault(R.string.tenantshare_title, "")
            // Uses the same first-match lookup as the owner row, but matches the Usufruct key. The
            // tenant-share value is null when no such entry exists.
            val tenantShareValue: String? = propertyDetails?.ownerships?.firstOrNull {
                it.rightHoldTypeEn.contentEquals(OwnerShipRightHoldType.Usufruct.key, true)
            }?.let { ownerShip ->
                ownerShip.ownerNameAr.ifArabic(resourcesLoader.isAr).then(
                    ownerShip.ownerNameEn
                )
            }
            val tenantShareField = SuccessTextField(
                "FIELD_TENANT_SHARE",
                tenantShareTitle,
                tenantShareValue,
                ""
            )
            fields += tenantShareField

            // Total to be paid
            val totalToBePaidTitle =
                resourcesLoader.getStringOrDefault(R.string.total_to_be_paid_title, "")
            // Formats the stored total, so this reads as zero unless getRentDetailsFields has
            // already run with application data.
            val totalToBePaid = resourcesLoader.appendCurrencyAtStart(
                totalToBePaidValue.formatCurrency()
            )
            val totalToBePaidField = SuccessTextField(
                "TOTAL_TO_BE_PAID_FIELD",
                totalToBePaidTitle,
                totalToBePaid,
                "",
                valueStyle = ViewStyle(color = R.color.colorBlue)
            )
            fields += totalToBePaidField

            // Uses the top-level application id first, then the id nested in applicationDetails,
            // then -1L when neither is present.
            return SuccessScreenFields(
                applicationNumber,
                (applicationData?.applicationId ?: applicationData?.applicationDetails?.applicationId ?: -1L),
                R.string.rent_payment_success_message,
                0,
                fields
            )
        }

    /**
     * The total is always null here. The amount paid is carried by totalToBePaidValue instead.
     */
    override val totalAmount:Double?=null

    /**
     * Details and uploaded documents load together; once both succeed the property details
     * follow, and RentPaymentLoadApplicationDetailsMap builds the screen from all three.
     */
    override fun loadApplicationDetails(
        fields: ArrayList<Selectable>,
        paymentBreakdown: PaymentBreakdown?,
        mUser: User?
    ): LiveData<Result<*>?> = combine(
        flowOF { fetchApplicationDetails() },
        flowOF { fetchUploadedDocuments() }
    ) { applicationDetails, documents ->
        combineApplicationAndDocuments(applicationDetails, documents)
    }.flatMapConcat { applicationDetailsFlow(it) }
        .asLiveData()
        .map { RentPaymentLoadApplicationDetailsMap(this, fields, paymentBreakdown).apply(it) }

    /**
     * Rent inputs passed to getRentDetailsFields. That method reads only the two delayed sections
     * and payInAdvance. The annual amount it multiplies comes from applicationData.
     */
    data class LocalRentDetails(
        val annualRentAmount: Double?,
        val vat: Double?,
        val payInAdvance: Int?,
        val delayedRentBefore2019: RentAndVat? = null,
        val delayedRentAfter2019: RentAndVat? = null,
        val maxYearsPayInAdvance: Int? = null
    )

    /**
     * Rent and VAT for one delayed period. getRentDetailsFields adds the section only when their
     * sum is above zero.
     */
    data class RentAndVat(
        val rent: Double,
        val vat: Double
    ) {
        /**
         * Computed once at construction. For example, rent 1000.0 and VAT 50.0 give 1050.0, which
         * is shown as the section's headline amount.
         */
        val totalValue: Double = rent + vat
    }

    /**
     * Groups the three loaded results so they can move through the loading flow as one value.
     */
    data class RentPaymentCombinedData(
        val rentPaymentDetails: RentPaymentApplicationDetailsResponse?,
        val propertyDetails: PropertyDetailsResponse?,
        val documents: List<UploadedDocument>
    )

    companion object {
        /**
         * One formatter shared by all calls, pinned to Locale.US so day, month and year digits do
         * not change with the device language.
         */
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        /**
         * Builds the rent-details panel rows in a fixed order: the delayed sections, advance
         * years, the annual rent row, due rent, VAT, and a divider. If a breakdown exists, the
         * service-fee rows follow, and the grand total comes last. As side effects, it sets the
         * controller's total and checkout label.
         */
        fun getRentDetailsFields(
            controller: RentPaymentPaymentSummaryController,
            rentDetails: LocalRentDetails?,
            resourcesLoader: ResourcesLoader,
            paymentBreakdown: PaymentBreakdown?
        ): List<ApplicationField> {
            // Every row built here shares this group key, so they render together as one panel.
            val rentDetailsPanel = "RENT_DETAILS_PANEL"
            val fields = mutableListOf<ApplicationField>()
            // Nothing is added and no controller state changes while applicationData is null. In
            // that case the method returns an empty list.
            controller.applicationData?.let { applicationData ->
                fields.addAll(
                    rentDetails?.delayedRentBefore2019
                        ?.takeIf { it.totalValue > 0 }
                        ?.getRentDetailsSection(
                            resourcesLoader,
                            rentDetailsPanel,
                            String.format(
                                resourcesLoader.getStringOrDefault(
                                    R.string.rent_delayed_field_title,
                                    ""
                                ), "2019"
                            ),
                        ).orEmpty(),
                )

                // The after-2019 section uses the same zero-total check and section layout as the
                // before-2019 one, but with its own title.
                fields.addAll(
                    rentDetails?.delayedRentAfter2019
                        ?.takeIf { it.totalValue > 0 }
                        ?.getRentDetailsSection(
                            resourcesLoader,
                            rentDetailsPanel,
                            resourcesLoader.getStringOrDefault(R.string.rent_after_2019, "")
                        ).orEmpty(),
                )

                // Pay In Advance
                val payAdvValue = rentDetails?.payInAdvance ?: 1

                // The plural resource is chosen by the year count. When payInAdvance is null, one
                // year is assumed.
                val payAdv = TextField(
                    tag = "PAY_IN_ADVANCE_YEARS_REVIEW_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.pay_in_advance, ""),
                    value = resourcesLoader.getQuantityString(
                        R.plurals.years_left_title,
                        payAdvValue,
                        payAdvValue.toString()
                    ),
                    groupKey = rentDetailsPanel,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(textStyle = TextStyle.BOLD),
                    valueStyle = ViewStyle(textStyle = TextStyle.BOLD)
                )
                fields += payAdv

                // Calculating the Annual Rent with 5% VAT
                val rentCal = payAdvValue * (applicationData.annualRentAmount ?: 0.0)
                // VAT is a fixed 5% of the rent for the advance years. For example, an annual rent
                // of 40000.0 over 2 years gives rentCal 80000.0, VAT 4000.0 and rentTotal 84000.0.
                val vatCharges = rentCal * 0.05
                val rentTotal = rentCal + vatCharges
                // The amount charged comes from the breakdown, not from rentTotal above. It is 0.0
                // when no breakdown was passed.
                val totalToBePaidValueCal = paymentBreakdown?.totalAmount ?: 0.0
                // Stored on the controller so the success screen and the total row below show the
                // same figure.
                controller.totalToBePaidValue = totalToBePaidValueCal

                // The rent period starts at the end of the after-2019 late-fee period when that
                // date is set. Otherwise it starts at the contract's paid-until date.
                val rentFrom = applicationData.lateFeeAfter2019EndDate ?: applicationData.contractDetails?.paidUntil
                // Overwrites the button label with the amount to be charged, for example the
                // pay-for-rent label, a space, and the formatted total with its currency.
                controller.checkoutButtonTxt = "${resourcesLoader.getStringOrDefault(R.string.pay_for_rent, "")} ${
                    resourcesLoader.appendCurrencyAtStart(
                        totalToBePaidValueCal.formatCurrency()
                    )
                }"

                val totalValueFormatted = resourcesLoader.appendCurrencyAtStart(
                    rentTotal.formatCurrency()
                )
                // Annual Rent Title: rent period from the paid-until date
                val rentFromDate = rentFrom?.let { sdf.format(it) }
                // The end date is shifted by the same pay-in-advance years used for the amount above.
                val rentEndDate = rentFrom?.let { sdf.format(payAdvValue.plusYears(it)) }
                // When no start date is known, both date placeholders in the row title are filled
                // with empty strings.
                val annualRentListTitle =
                    resourcesLoader.getString(R.string.row_title, rentFromDate ?: "", rentEndDate ?: "") ?: ""
                val annualRentAmount = TextField(
                    tag = "RENT_AMOUNT_FIELD",
                    title = annualRentListTitle,
                    value = totalValueFormatted,
                    groupKey = rentDetailsPanel,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(textStyle = TextStyle.BOLD),
                    valueStyle = ViewStyle(textStyle = TextStyle.BOLD)
                )
                fields += annualRentAmount

                // Due Rent
                val dueRentField = TextField(
                    tag = "DUE_RENT_AMOUNT_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.total_due_rent, ""),
                    value = resourcesLoader.appendCurrencyAtStart(
                        rentCal.formatCurrency()
                    ),
                    groupKey = rentDetailsPanel,
                    orientation = ViewOrientation.HORIZONTAL
                )
                fields += dueRentField

                // VAT Charges
                val vatCharge = TextField(
                    tag = "VAT_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.vat_fields, ""),
                    value = resourcesLoader.appendCurrencyAtStart(
                        vatCharges.formatCurrency()
                    ),
                    groupKey = rentDetailsPanel,
                    orientation = ViewOrientation.HORIZONTAL
                )
                fields += vatCharge
                // Separates the rent rows from the fee rows, or from the grand total when there is
                // no breakdown.
                fields += LineDividerField(
                    groupKey = rentDetailsPanel)

                // Don't show VAT and DARI Fee unless we have details
                paymentBreakdown?.let { breakdown ->
                    val vatPaymentValue =
                        breakdown.paymentGeneralDetailList.firstOrNull {
                            // A null payment type is looked up as an empty string. Only the first
                            // VAT entry counts, and 0.0 is used when there is none.
                            PaymentType.getType(
                                it.paymentType ?: ""
                            ) == PaymentType.VAT_CHARGES
                        }?.amount ?: 0.0

                    // Uses the same first-match rule as the VAT lookup, but for the service fee. A
                    // missing entry gives 0.0.
                    val driFeeValue = breakdown.paymentGeneralDetailList.firstOrNull {
                        PaymentType.getType(it.paymentType ?: "") == PaymentType.DARI_SERVICE_FEE
                    }?.amount ?: 0.0
                    // The fee headline is the service fee plus its VAT. For example, 300.0 plus
                    // 15.0 shows 315.0, with the two parts listed beneath it.
                    val dariFeeTotalValue = driFeeValue + vatPaymentValue

                    val driFeeTotalTitle = resourcesLoader.getStringOrDefault(
                        R.string.total_service_fee,
                        ""
                    )
                    val driFeeTotal =
                        resourcesLoader.appendCurrencyAtStart(dariFeeTotalValue.formatCurrency())
                    val driFeeTotalField = TextField(
                        "OTHER_PAYMENT",
                        title = driFeeTotalTitle,
                        value = driFeeTotal,
                        groupKey = rentDetailsPanel,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(color = 2131099743, textStyle = TextStyle.BOLD),
                        valueStyle = ViewStyle(color = 2131099743, textStyle = TextStyle.BOLD)
                    )

                    // The service fee and its VAT are shown in grey beneath the bold headline row.
                    val driFeeField = TextField(
                        "PAYMENT_DARI_FEE",
                        title = resourcesLoader.getStringOrDefault(R.string.service_fee, ""),
                        value = resourcesLoader.appendCurrencyAtStart(
                            driFeeValue.formatCurrency()
                        ),
                        groupKey = rentDetailsPanel,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(color = R.color.other_payment_grey),
                        valueStyle = ViewStyle(color = R.color.other_payment_grey)
                    )
                    val vatField = TextField(
                        "PAYMENT_DARI_FEE_VAT",
                        title = resourcesLoader.getStringOrDefault(R.string.vat_fields, ""),
                        value = resourcesLoader.appendCurrencyAtStart(
                            vatPaymentValue.formatCurrency()
                        ),
                        groupKey = rentDetailsPanel,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(color = R.color.other_payment_grey),
                        valueStyle = ViewStyle(color = R.color.other_payment_grey)
                    )
                    // Adds the headline, the fee, the fee VAT, and then a spacer, in that order.
                    fields.addAll(listOf(driFeeTotalField, driFeeField, vatField, SpaceDividerField(rentDetailsPanel)))
                }
                fields += LineDividerField(
                    groupKey = rentDetailsPanel)

                // Show the Payment Total Field
                val text = resourcesLoader.getStringOrDefault(R.string.total_title, "")
                // Reads the stored controller total set above, so it matches the checkout label
                // and the success screen.
                val totalValue =
                    resourcesLoader.appendCurrencyAtStart(controller.totalToBePaidValue.formatCurrency())
                val totalToBePaidField = TextField(
                    tag = "TOTAL_TO_BE_PAID_FIELD",
                    title = text,
                    value = totalValue,
                    groupKey = rentDetailsPanel,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        R.color.colorBlue,
                        R.dimen._14sp,
                        TextStyle.BOLD
                    ),
                    valueStyle = ViewStyle(
                        R.color.colorBlue,
                        R.dimen._14sp,
                        TextStyle.BOLD
                    )
                )
                fields += totalToBePaidField
            }
            // Returns a read-only copy of the built rows.
            return fields.toList()
        }

        /**
         * Builds one delayed-rent section as four rows: the bold total, the rent, the VAT, and a
         * closing divider. All four rows use the given panel key, and only the first row takes the
         * given title.
         */
        private fun RentAndVat.getRentDetailsSection(
            resourcesLoader: ResourcesLoader,
            panel: String,
            title: String
        ): List<ApplicationField> {
            return listOf(
                TextField(
                    "DELAYED_2019_FIELD",
                    title = title,
                    value = resourcesLoader.appendCurrencyAtStart(
                        totalValue.formatCurrency()
                    ),
                    groupKey = panel,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(textStyle = TextStyle.BOLD),
                    valueStyle = ViewStyle(textStyle = TextStyle.BOLD)
                ),
                TextField(
                    "DELAYED_2019_ACCUMULATED_FIELD",
                    title = resourcesLoader.getStringOrDefault(
                        R.string.rent_title_delayed,
                        "",
                    ),
                    value = resourcesLoader.appendCurrencyAtStart(
                        rent.formatCurrency()
                    ),
                    groupKey = panel,
                    orientation = ViewOrientation.HORIZONTAL
                ),
                TextField(
                    "DELAYED_2019_VAT_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.vat_fields, ""),
                    value = resourcesLoader.appendCurrencyAtStart(
                        vat.formatCurrency()
                    ),
                    groupKey = panel,
                    orientation = ViewOrientation.HORIZONTAL
                ),
                LineDividerField(
                    groupKey = panel)
            )
        }



    }
}
