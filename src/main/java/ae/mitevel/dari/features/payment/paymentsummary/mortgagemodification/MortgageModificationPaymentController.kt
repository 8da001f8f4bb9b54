/*
 * Builds the payment-summary screen for a mortgage modification application: it loads the
 * application's details and uploaded documents as one LiveData stream, and it lays out the fee
 * breakdown and contract details as display fields. In loadApplicationDetails, two flowOF-wrapped
 * fetch helpers are combined, flattened one result at a time by flatMapConcat, turned into
 * LiveData and then mapped into screen data. Each helper is given the controller itself, so the
 * mutable fields below are state that the loading steps and the controller share.
 * getPaymentBreakDownFields reads only its arguments, and its resourcesLoader parameter shadows
 * the constructor property of the same name. getContractDetails formats its dates with the
 * companion's formatter.
 */
package ae.mitevel.dari.features.payment.paymentsummary.mortgagemodification

import ae.mitevel.dari.core.remote.response.DocumentUploadResponse

import ae.mitevel.dari.core.local.entity.property.PropertyEntity

import ae.mitevel.dari.core.local.entity.ApplicationProperty

import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.features.payment.paymentsummary.PaymentSummaryEvent
import ae.mitevel.dari.core.local.entity.application.Selectable
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocument
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.remote.response.Contract
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageModificationApplicationDetails
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.CONTRACT_DURATION_CHANGE_FEE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.MODIFICATION_DARI_FEE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.MODIFICATION_FEE_HINT
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.MODIFICATION_FEE_TITLE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.MORTGAGE_DEGREE_CHANGE_FEE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.MORTGAGE_MODIFICATION_VAT_FEE_TITLE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.MORTGAGE_RELEASE_FEE_TITLE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.MORTGAGE_RELEASE_OTHER_FEE_TITLE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.MORTGAGE_RELEASE_VAT_FEE_TITLE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.OTHER_FEE_TITLE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.RELEASE_DARI_FEE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.TERMS_MODIFICATION_FEE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.TOTAL_PAYMENT
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.PaymentBreakDown.DMT_REG_FEE_NONE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.PaymentBreakDown.DMT_REG_FEE_RELEASE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.PaymentBreakDown.MODIFY_AMOUNT_NONE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.PaymentBreakDown.MODIFY_DEGREE_NONE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.PaymentBreakDown.MODIFY_DURATION_NONE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.PaymentBreakDown.MODIFY_TERMS_NONE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationPaymentBreakdown
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.paymentsummary.PaymentApplicationDetailsController
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat

/**
 * The repositories and resources loader are public properties, and the loading helpers receive the
 * controller itself, so those helpers can reach both these dependencies and the mutable fields
 * below through that reference.
 */
@Suppress("LongParameterList,TooManyFunctions,MaximumLineLength")
class MortgageModificationPaymentController(
    val applicationId: Long,
    val mortgageModificationRepo: MortgageModificationRepo,
    val applicationPropertyRepo: ApplicationPropertyRepo,
    val documentsRepo: DocumentsRepo,
    val resourcesLoader: ResourcesLoader,
) : PaymentApplicationDetailsController {
    /**
     * Nothing in this class assigns this field, and it starts as null. Because it is internal,
     * code in the same module that holds the controller, such as the helpers built in
     * loadApplicationDetails, can read it or set it.
     */
    internal var properties: List<ApplicationProperty>? = null
    /**
     * The same rule applies as for properties: it starts as null, this class never sets it, and
     * only module code that holds the controller can change it.
     */
    internal var documents: List<DocumentUploadResponse>? = null
    /**
     * Public and mutable, with a starting value of null. Any reader must handle null until some
     * loading step has stored the application's details here.
     */
    var applicationData: MortgageModificationApplicationDetails? = null
    /**
     * Starts as true instead of false. Code that checks this flag before the load has run will
     * treat the payment as already done.
     */
    override var paymentDone: Boolean = true
    /**
     * Stays null until something outside the declaration sets it. Code that displays it must allow
     * for null.
     */
    override var applicationNumber: String? = null
    /**
     * Nullable and starting at null. The fee panel's total row does not read this field; that row
     * takes the breakdown's own total.
     */
    override var totalAmount: Double? = null
    /**
     * The pair's element types are star-projected, so callers must cast each element themselves
     * before they can use it.
     */
    override var screenData: Pair<*, *>? = null
    /**
     * The getter returns null on every read, so this controller never provides success-screen
     * fields.
     */
    override val successApplicationFields: SuccessScreenFields?
        get() = null
    /**
     * Starts as null. This class never assigns it, so any button text must come from code that
     * holds the controller.
     */
    override var checkoutButtonTxt: String? = null

    /**
     * Details and uploaded documents load together; a multi-property application then loads its
     * units, and LoadApplicationDetailsMapper builds the screen from what the controller holds.
     */
    override fun loadApplicationDetails(
        changeTracker: ArrayList<Selectable>,
        paymentBreakdown: PaymentBreakdown?,
        loggedUser: User?
    ): LiveData<Any?> = flowOF(FetchApplicationDetails(this))
        .combine(flowOF(FetchUploadedDocuments(this)), CombineApplicationDetailsAndDocuments())
        .flatMapConcat(ApplicationDetailsToFlowMapper(this))
        .asLiveData()
        .map { LoadApplicationDetailsMapper(this, loggedUser, changeTracker).apply(it) }

    /**
     * Only hands the call to the interface's default handling. Removing the super call would drop
     * whatever that default does with the clicked field and the event LiveData.
     */
    override fun onApplicationFieldClicked(applicationField: ApplicationField, data: MutableLiveData<PaymentSummaryEvent>) {
        super.onApplicationFieldClicked(applicationField, data)
    }

    // Fee panel: modification fees, other fees, release fees and the total, each section followed by dividers.
    fun getPaymentBreakDownFields(resourcesLoader: ResourcesLoader, modificationChargeDetails: MortgageModificationPaymentBreakdown?) = listOf(
        TextField(
            key = MODIFICATION_FEE_TITLE.key,
            title = resourcesLoader.getStringOrDefault(R.string.modification_fees, ""),
            value = resourcesLoader.appendCurrencyAtStart(
                (
                    (modificationChargeDetails?.chargesList?.find { it.key == MODIFY_AMOUNT_NONE.key }?.fee?.charges?.amount ?: 0.0) +
                        (modificationChargeDetails?.chargesList?.find { it.key == MODIFY_DURATION_NONE.key }?.fee?.charges?.amount ?: 0.0) +
                        (modificationChargeDetails?.chargesList?.find { it.key == MODIFY_TERMS_NONE.key }?.fee?.charges?.amount ?: 0.0) +
                        (modificationChargeDetails?.chargesList?.find { it.key == MODIFY_DEGREE_NONE.key }?.fee?.charges?.amount ?: 0.0)
                    ).formatCurrency()
            ),
            orientation = ViewOrientation.HORIZONTAL,
            groupKey = "DARI_FEE_PANEL",
            titleStyle = ViewStyle(textStyle = TextStyle.BOLD, color = R.color.pure_white),
            valueStyle = ViewStyle(textStyle = TextStyle.BOLD, color = R.color.pure_white),
        ),
        TextField(
            key = MODIFICATION_FEE_HINT.key,
            title = resourcesLoader.getStringOrDefault(R.string.modification_title, ""),
            value = (if (((modificationChargeDetails?.chargesList?.find { it.key == MODIFY_AMOUNT_NONE.key }?.fee?.charges?.amount ?: 0.0) > 0.0)) {
                // The same find runs twice, once for the greater-than-0.0 test and once for the
                // shown value, and a missing list, entry, fee or charges counts as 0.0. An amount
                // of 0.0 or a missing entry gives an empty value; 1000.0 gives the formatCurrency
                // result passed to appendCurrencyAtStart. The bold heading row above adds this
                // amount to the terms, duration and degree amounts, so 1000 + 0 + 200 + absent
                // gives 1200.
                resourcesLoader.appendCurrencyAtStart((modificationChargeDetails?.chargesList?.find { it.key == MODIFY_AMOUNT_NONE.key }?.fee?.charges?.amount ?: 0.0).formatCurrency())
            } else {
                ""
            }),
            orientation = ViewOrientation.HORIZONTAL,
            groupKey = "DARI_FEE_PANEL",
            titleStyle = ViewStyle(R.color.preety_grey),
            valueStyle = ViewStyle(R.color.preety_grey),
        ),
        TextField(
            key = TERMS_MODIFICATION_FEE.key,
            title = resourcesLoader.getStringOrDefault(R.string.term_fee, ""),
            value = (if (((modificationChargeDetails?.chargesList?.find { it.key == MODIFY_TERMS_NONE.key }?.fee?.charges?.amount ?: 0.0) > 0.0)) {
                // Terms row, using the same rule: find returns the first entry whose key matches,
                // so any later entry with the same key is ignored here and in the heading sum. A
                // positive amount shows as currency text; anything else shows an empty value.
                resourcesLoader.appendCurrencyAtStart((modificationChargeDetails?.chargesList?.find { it.key == MODIFY_TERMS_NONE.key }?.fee?.charges?.amount ?: 0.0).formatCurrency())
            } else {
                ""
            }),
            orientation = ViewOrientation.HORIZONTAL,
            groupKey = "DARI_FEE_PANEL",
            titleStyle = ViewStyle(R.color.preety_grey),
            valueStyle = ViewStyle(R.color.preety_grey),
        ),

        TextField(
            key = MORTGAGE_DEGREE_CHANGE_FEE.key,
            title = resourcesLoader.getStringOrDefault(R.string.mortgage_degree_change_fee, ""),
            value = (if (((modificationChargeDetails?.chargesList?.find { it.key == MODIFY_DEGREE_NONE.key }?.fee?.charges?.amount ?: 0.0) > 0.0)) {
                // The greater-than-0.0 test also hides negative amounts. A degree charge of -50.0
                // shows an empty value here, but the heading sum still subtracts it, for example
                // 1000 + (-50) = 950.
                resourcesLoader.appendCurrencyAtStart((modificationChargeDetails?.chargesList?.find { it.key == MODIFY_DEGREE_NONE.key }?.fee?.charges?.amount ?: 0.0).formatCurrency())
            } else {
                ""
            }),
            orientation = ViewOrientation.HORIZONTAL,
            groupKey = "DARI_FEE_PANEL",
            titleStyle = ViewStyle(R.color.preety_grey),
            valueStyle = ViewStyle(R.color.preety_grey),
        ),

        TextField(
            key = CONTRACT_DURATION_CHANGE_FEE.key,
            title = resourcesLoader.getStringOrDefault(R.string.contract_duration_change_fee, ""),
            value = (if (((modificationChargeDetails?.chargesList?.find { it.key == MODIFY_DURATION_NONE.key }?.fee?.charges?.amount ?: 0.0) > 0.0)) {
                // After this duration row, every remaining row always shows a value, using 0.0
                // when data is missing. The "other" section reads dariCharges (itemTotal, amount,
                // vatAmount) from the DMT_REG_FEE_NONE entry. The release section reads
                // charges.amount and then dariCharges from the DMT_REG_FEE_RELEASE entry. The
                // total row shows the breakdown's own total as it is, so it need not match the sum
                // of the rows above it.
                resourcesLoader.appendCurrencyAtStart((modificationChargeDetails?.chargesList?.find { it.key == MODIFY_DURATION_NONE.key }?.fee?.charges?.amount ?: 0.0).formatCurrency())
            } else {
                ""
            }),
            orientation = ViewOrientation.HORIZONTAL,
            groupKey = "DARI_FEE_PANEL",
            titleStyle = ViewStyle(R.color.preety_grey),
            valueStyle = ViewStyle(R.color.preety_grey),
        ),

        SpaceDividerField(groupKey = "DARI_FEE_PANEL"),
        LineDividerField(groupKey = "DARI_FEE_PANEL"),
        TextField(
            key = OTHER_FEE_TITLE.key,
            title = resourcesLoader.getStringOrDefault(R.string.other_fee, ""),
            value = resourcesLoader.appendCurrencyAtStart(
                (modificationChargeDetails?.chargesList?.find { it.key == DMT_REG_FEE_NONE.key }?.fee?.dariCharges?.itemTotal ?: 0.0).formatCurrency()
            ),
            orientation = ViewOrientation.HORIZONTAL,
            groupKey = "DARI_FEE_PANEL",
            titleStyle = ViewStyle(textStyle = TextStyle.BOLD, color = R.color.pure_white),
            valueStyle = ViewStyle(textStyle = TextStyle.BOLD, color = R.color.pure_white),
        ),
        TextField(
            key = MODIFICATION_DARI_FEE.key,
            title = resourcesLoader.getStringOrDefault(R.string.dari_fee, ""),
            value = resourcesLoader.appendCurrencyAtStart((modificationChargeDetails?.chargesList?.find { it.key == DMT_REG_FEE_NONE.key }?.fee?.dariCharges?.amount ?: 0.0).formatCurrency()),
            orientation = ViewOrientation.HORIZONTAL,
            groupKey = "DARI_FEE_PANEL",
            titleStyle = ViewStyle(R.color.preety_grey),
            valueStyle = ViewStyle(R.color.preety_grey),
        ),
        TextField(
            key = MORTGAGE_MODIFICATION_VAT_FEE_TITLE.key,
            title = resourcesLoader.getStringOrDefault(R.string.vat_fee, ""),
            value = resourcesLoader.appendCurrencyAtStart((modificationChargeDetails?.chargesList?.find { it.key == DMT_REG_FEE_NONE.key }?.fee?.dariCharges?.vatAmount ?: 0.0).formatCurrency()),
            orientation = ViewOrientation.HORIZONTAL,
            groupKey = "DARI_FEE_PANEL",
            titleStyle = ViewStyle(R.color.preety_grey),
            valueStyle = ViewStyle(R.color.preety_grey),
        ),
        SpaceDividerField(groupKey = "DARI_FEE_PANEL"),
        LineDividerField(groupKey = "DARI_FEE_PANEL"),
        TextField(
            key = MORTGAGE_RELEASE_FEE_TITLE.key,
            title = resourcesLoader.getStringOrDefault(R.string.release_fees, ""),
            value = resourcesLoader.appendCurrencyAtStart(
                (modificationChargeDetails?.chargesList?.find { it.key == DMT_REG_FEE_RELEASE.key }?.fee?.charges?.amount ?: 0.0).formatCurrency()
            ),
            orientation = ViewOrientation.HORIZONTAL,
            groupKey = "DARI_FEE_PANEL",
            titleStyle = ViewStyle(textStyle = TextStyle.BOLD, color = R.color.pure_white),
            valueStyle = ViewStyle(textStyle = TextStyle.BOLD, color = R.color.pure_white),
        ),
        SpaceDividerField(groupKey = "DARI_FEE_PANEL"),
        LineDividerField(groupKey = "DARI_FEE_PANEL"),
        TextField(
            key = MORTGAGE_RELEASE_OTHER_FEE_TITLE.key,
            title = resourcesLoader.getStringOrDefault(R.string.other_fee, ""),
            value = resourcesLoader.appendCurrencyAtStart(
                (modificationChargeDetails?.chargesList?.find { it.key == DMT_REG_FEE_RELEASE.key }?.fee?.dariCharges?.itemTotal ?: 0.0).formatCurrency()
            ),
            orientation = ViewOrientation.HORIZONTAL,
            groupKey = "DARI_FEE_PANEL",
            titleStyle = ViewStyle(textStyle = TextStyle.BOLD, color = R.color.pure_white),
            valueStyle = ViewStyle(textStyle = TextStyle.BOLD, color = R.color.pure_white),
        ),
        TextField(
            key = RELEASE_DARI_FEE.key,
            title = resourcesLoader.getStringOrDefault(R.string.release_dari_fee, ""),
            value = resourcesLoader.appendCurrencyAtStart((modificationChargeDetails?.chargesList?.find { it.key == DMT_REG_FEE_RELEASE.key }?.fee?.dariCharges?.amount ?: 0.0).formatCurrency()),
            orientation = ViewOrientation.HORIZONTAL,
            groupKey = "DARI_FEE_PANEL",
            titleStyle = ViewStyle(R.color.preety_grey),
            valueStyle = ViewStyle(R.color.preety_grey),
        ),
        TextField(
            key = MORTGAGE_RELEASE_VAT_FEE_TITLE.key,
            title = resourcesLoader.getStringOrDefault(R.string.vat_fee, ""),
            value = resourcesLoader.appendCurrencyAtStart((modificationChargeDetails?.chargesList?.find { it.key == DMT_REG_FEE_RELEASE.key }?.fee?.dariCharges?.vatAmount ?: 0.0).formatCurrency()),
            orientation = ViewOrientation.HORIZONTAL,
            groupKey = "DARI_FEE_PANEL",
            titleStyle = ViewStyle(R.color.preety_grey),
            valueStyle = ViewStyle(R.color.preety_grey),
        ),
        SpaceDividerField(groupKey = "DARI_FEE_PANEL"),
        LineDividerField(groupKey = "DARI_FEE_PANEL"),
        TextField(
            key = TOTAL_PAYMENT.key,
            title = resourcesLoader.getStringOrDefault(R.string.total_payment_fees, ""),
            value = resourcesLoader.appendCurrencyAtStart((modificationChargeDetails?.total ?: 0.0).formatCurrency()),
            orientation = ViewOrientation.HORIZONTAL,
            groupKey = "DARI_FEE_PANEL",
            titleStyle = ViewStyle(color = R.color.hot, textStyle = TextStyle.BOLD),
            valueStyle = ViewStyle(color = R.color.hot, textStyle = TextStyle.BOLD),
        ),
        SpaceDividerField(groupKey = "DARI_FEE_PANEL"),
        LineDividerField(groupKey = "DARI_FEE_PANEL")
    )

    // Produces a single AddUnitsField only when there is at least one property.
    fun List<PropertyEntity>.getPropertyDetailsFields(
        multiProperty: Boolean,
    ) = listOf(
        AddUnitsField(
            key = "PROPERTY_FIELD",
            values = this,
            canAdd = false,
            canRemove = false,
            isMultiUnits = multiProperty,
        )
    ).takeIf { isNotEmpty() }.orEmpty()

    /**
     * Holds three parts that can each be null on their own, so anything that reads an instance
     * must handle any mix of missing details, property data or documents.
     */
    data class MortgagedCombinedData(
        val mortgageApplicationDetails: MortgageModificationApplicationDetails?,
        val propertyDetails: PropertyDetailsResponse?,
        val documents: List<UploadedDocument>?,
    )

    companion object {
        // Shared by every contract row. The dd/MM/yyyy pattern gives a slash-separated day, month
        // and four-digit year, and Locale.US keeps the digits and formatting the same whatever the
        // device locale is.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    }
}

/**
 * The rows of a contract linked to the mortgaged property, in the given panel.
 */
fun Contract.getContractDetails(
    resourcesLoader: ResourcesLoader,
    panel: String,
): ArrayList<TextField> {
    // Aliases the receiver so that each block below can use `it` for the current property and
    // `contract` for the whole object.
    val contract = this
    // Rows are added in a fixed order: number, start date, end date, amount, annual rent. A
    // contract whose fields are all null gives an empty list.
    val result = arrayListOf<TextField>()

    // Each also-block runs only when its property is non-null, so a missing value drops that row
    // rather than showing a blank. Here the contract number is shown as it is, without formatting.
    contract.contractNumber?.also {
        result.add(
            TextField(
                "FIELD_CONTRACT_NUMBER",
                resourcesLoader.getStringOrDefault(R.string.contract_number, ""),
                it,
                panel
            )
        )
    }

    // The start date is shown through the companion's shared formatter, so it appears as
    // dd/MM/yyyy whatever the device locale is.
    contract.contractStartDate?.also {
        result.add(
            TextField(
                "FIELD_CONTRACT_START_DATE",
                resourcesLoader.getStringOrDefault(R.string.contract_start_date_label, ""),
                MortgageModificationPaymentController.sdf.format(it),
                panel
            )
        )
    }

    // The end date is handled the same way as the start date; a contract with only an end date
    // produces just this row.
    contract.contractEndDate?.also {
        result.add(
            TextField(
                "FIELD_CONTRACT_END_DATE",
                resourcesLoader.getStringOrDefault(R.string.contract_end_date_label, ""),
                MortgageModificationPaymentController.sdf.format(it),
                panel
            )
        )
    }

    contract.contractAmount?.also {
        result.add(
            TextField(
                "FIELD_CONTRACT_AMOUNT",
                resourcesLoader.getStringOrDefault(R.string.contract_amount, ""),
                resourcesLoader.appendCurrency(it.toDouble().formatCurrency()),
                panel
            )
        )
    }

    // Annual rent follows the same conversion and currency path as the contract amount, and its
    // row is the last one added.
    contract.annualRentAmount?.also {
        result.add(
            TextField(
                "FIELD_ANNUAL_RENT_AMOUNT",
                resourcesLoader.getStringOrDefault(R.string.annual_rent_amount, ""),
                resourcesLoader.appendCurrency(it.toDouble().formatCurrency()),
                panel
            )
        )
    }
    // Returns the mutable ArrayList itself, so callers can add further rows to it or reorder it
    // before they display it.
    return result
}
