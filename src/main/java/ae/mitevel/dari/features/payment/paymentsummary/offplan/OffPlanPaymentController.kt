/*
 * Builds the payment summary for an off-plan property application: it loads the application's
 * details and uploaded documents, then turns them into screen data, owner rows and a fee
 * breakdown. Loading runs as a flow chain that is exposed as LiveData: two concurrent loads are
 * merged by LoadApplicationDetailsCombiner, expanded by LoadApplicationDetails and mapped by
 * LoadApplicationDetailsTransform. Most of these steps receive the controller itself, so its
 * public mutable fields act as the state they share. The display builders return flat lists of
 * TextField and divider rows, and all fee rows are tagged with the same panel group.
 */
package ae.mitevel.dari.features.payment.paymentsummary.offplan

import ae.mitevel.dari.core.local.entity.application.Option

import ae.mitevel.dari.core.remote.response.DocumentUploadResponse

import ae.mitevel.dari.core.local.entity.ApplicationProperty

import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.paymentsummary.PaymentSummaryEvent
import ae.mitevel.dari.core.local.entity.application.Selectable

import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.LiabilityFeePaymentSubType
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.OffPlanToCompleteUnit
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocument
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.offplan.FeeCharges
import ae.mitevel.dari.core.local.entity.offplan.OffPlanApplicationDetails
import ae.mitevel.dari.core.local.entity.offplan.OffPlanParty
import ae.mitevel.dari.core.local.entity.offplan.TransactionFeesPaid
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.PartyType
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.offplan.OffPlanRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.paymentsummary.PaymentApplicationDetailsController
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
import kotlinx.coroutines.flow.map

/**
 * Off-plan implementation of PaymentApplicationDetailsController; applicationId identifies the
 * application, and the repos and ResourcesLoader are kept as public properties so the loading
 * helpers that receive this controller can reach them.
 */
class OffPlanPaymentController(
    val applicationId: Long,
    val repo: OffPlanRepo,
    val applicationPropertyRepo: ApplicationPropertyRepo,
    val documentsRepo: DocumentsRepo,
    val resourcesLoader: ResourcesLoader,
    val paymentRepo: PaymentRepo
) : PaymentApplicationDetailsController {

    companion object {
        /**
         * A single day/month/year formatter held in the companion object is shared by every
         * controller instance; Locale.US keeps the pattern's numbers in Western digits whatever
         * the device language is.
         */
        val sdf: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    }

    /**
     * Loaded application details; null until loading has filled it. getPaymentBreakDownFields
     * reads its application type to pick the fee label.
     */
    var applicationData: OffPlanApplicationDetails? = null
    /**
     * Application properties and uploaded-document responses; both stay null until something
     * assigns them.
     */
    var properties: List<ApplicationProperty>? = null
    var documents: List<DocumentUploadResponse>? = null

    /**
     * Screen payload for the interface; the Pair's element types are not fixed here, so readers
     * must cast what they take out of it.
     */
    override var screenData: Pair<*, *>? = null

    override var applicationNumber: String? = null

    override var totalAmount: Double? = null

    override var checkoutButtonTxt: String? = null

    /**
     * Starts as true, unlike the other interface fields, which start as null.
     */
    override var paymentDone: Boolean = true

    /**
     * The getter always returns null, so this controller never supplies fields for the success
     * screen.
     */
    override val successApplicationFields: SuccessScreenFields?
        get() = null

    /**
     * Details and uploaded documents load together; then the units and the fee breakdown, and
     * LoadApplicationDetailsTransform builds the screen from what the controller holds.
     */
    override fun loadApplicationDetails(
        formSections: ArrayList<Selectable>,
        paymentBreakdown: PaymentBreakdown?,
        user: User?
    ): LiveData<Any?> = combine(
        flowOF { LoadApplicationDetailsApplication(this)() },
        flowOF { LoadApplicationDetailsDocuments(this)() }
    ) { application, documents -> LoadApplicationDetailsCombiner()(application, documents) }
        .flatMapConcat { LoadApplicationDetails(this)(it) }
        .asLiveData()
        .map { LoadApplicationDetailsTransform(this, formSections.map { it as Option }).apply(it) }

    /**
     * Passes straight to the interface's default handling, so clicks on this screen behave exactly
     * as the default does.
     */
    override fun onApplicationFieldClicked(field: ApplicationField, data: MutableLiveData<PaymentSummaryEvent>) {
        super.onApplicationFieldClicked(field, data)
    }

    // Label/value field of an owner's details with an empty key
    private fun getOwnerDetailsTextField(title: String, value: String?): TextField {
        return TextField("", title, value)
    }

    /**
     * Builds four label/value rows for one party. Whether it is a company decides which identity
     * rows appear. Labels fall back to an empty string when the resource lookup gives nothing. The
     * right-hold type and nationality rows combine the Arabic and English values through
     * ifArabic/then, using the locale flag read once here.
     */
    fun getPartyDetails(resourcesLoader: ResourcesLoader, party: OffPlanParty): List<TextField> {
        val isAr = resourcesLoader.isAr()
        // A null partyType is passed to PartyType.getValue as an empty string, so a party with no
        // type goes to the non-company branch.
        val partyType = PartyType.getValue(party.partyType ?: "")
        return if (partyType == PartyType.COMPANY) {
            // Company rows: the Arabic company name, the trade licence number, the right-hold type
            // and the email, with a null email shown as an empty string.
            listOf(
                getOwnerDetailsTextField(resourcesLoader.getStringOrDefault(R.string.property_company_name_arabic, ""), party.ownerNameAr),
                getOwnerDetailsTextField(resourcesLoader.getStringOrDefault(R.string.property_trade_licence_number, ""), party.licenseNumber),
                getOwnerDetailsTextField(
                    resourcesLoader.getStringOrDefault(R.string.property_right_hold_type, ""),
                    party.rightHoldTypeAr.ifArabic(isAr).then(party.rightHoldTypeEn)
                ),
                getOwnerDetailsTextField(resourcesLoader.getStringOrDefault(R.string.login_email_title, ""), party.email ?: "")
            )
        } else {
            // Any party not resolved to COMPANY gets rows for Emirates ID or unified number,
            // nationality, right-hold type and email.
            listOf(
                getOwnerDetailsTextField(resourcesLoader.getStringOrDefault(R.string.property_emirates_id, ""), party.eidOrUnified),
                getOwnerDetailsTextField(
                    resourcesLoader.getStringOrDefault(R.string.property_nationality, ""),
                    party.nationalityAr.ifArabic(isAr).then(party.nationalityEn)
                ),
                getOwnerDetailsTextField(
                    resourcesLoader.getStringOrDefault(R.string.property_right_hold_type, ""),
                    party.rightHoldTypeAr.ifArabic(isAr).then(party.rightHoldTypeEn)
                ),
                getOwnerDetailsTextField(resourcesLoader.getStringOrDefault(R.string.login_email_title, ""), party.email ?: "")
            )
        }
    }

    /**
     * Appends fee groups in a fixed order: transfer/admin fee, Dari fee with VAT, mortgage
     * transaction fee, mortgage admin fee with VAT, Tawtheeq enrolment and ADDC liability. Each
     * group appears only when its amount is positive, and each ends with a space divider and a
     * line divider. A total row always comes last. The controller is passed in as a parameter and
     * read for the application type.
     */
    fun getPaymentBreakDownFields(
        resourcesLoader: ResourcesLoader,
        controller: OffPlanPaymentController,
        feeCharges: FeeCharges?
    ): List<ApplicationField> {
        // With no fee charges the result is an empty list, so not even the total row is shown.
        if (feeCharges == null) return emptyList()
        val listOfTextFields: MutableList<ApplicationField> = mutableListOf<ApplicationField>()

        // Transfer Fee / Admin Fee (same value)
        val transferFee = feeCharges.transactionFeeAmount ?: 0.0
        // A null amount counts as 0.0, so a missing transfer fee hides the whole group.
        if (transferFee > 0.0) {
            // The title is the fee label, a space, then the payer label. The application type
            // comes from applicationData.applicationType, falling back to
            // applicationDetails.applicationType. OffPlanToCompleteUnit gives the admin_fee label;
            // any other type gives transfer_fee. The payer is the first TransactionFeesPaid whose
            // paidBy equals transactionFeePaidBy; no match or a null value falls back to BUYER.
            val transferFeeStr =   resourcesLoader.getStringOrDefault(
               if (ApplicationTypeKey.getType(controller.applicationData?.applicationType
                        ?: controller.applicationData?.applicationDetails?.applicationType) == OffPlanToCompleteUnit) R.string.admin_fee else R.string.transfer_fee,""
            ) + " " + resourcesLoader.getStringOrDefault(when (
                TransactionFeesPaid.values()
                    .firstOrNull { it.paidBy == feeCharges.transactionFeePaidBy } ?: TransactionFeesPaid.BUYER) {
                // This `when` is used as a value and has no else, so it must cover every
                // TransactionFeesPaid constant; adding a constant there breaks compilation until a
                // branch is added here.
                TransactionFeesPaid.DEVELOPER -> R.string.developer
                TransactionFeesPaid.BANK -> R.string.bank
                TransactionFeesPaid.BUYER -> R.string.buyer
            },"")

            // Group header row in bold primary colour; the amount is formatted and then given to
            // appendCurrencyAtStart.
            listOfTextFields += TextField(
                "TRANSFER_FEE_FIELD",
                transferFeeStr.toString(),
                resourcesLoader.appendCurrencyAtStart(transferFee.formatCurrency()),
                "DARI_FEE_PANEL",
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(color = R.color.colorPrimary, textStyle = TextStyle.BOLD),
                valueStyle = ViewStyle(color = R.color.colorPrimary, textStyle = TextStyle.BOLD)
            )
            // This space-plus-line divider pair closes the group; every later group repeats it.
            listOfTextFields += SpaceDividerField(
                "DARI_FEE_PANEL",
            )
            listOfTextFields += LineDividerField("DARI_FEE_PANEL")
        }

        // Administrative Fee
        val administrativeFee =
            feeCharges.adminFeeAmount ?: 0.0
        // VAT
        val vat = feeCharges.adminFeeVatAmount ?: 0.0
        // The Dari header shows the admin fee plus its VAT, with nulls counted as 0. For example,
        // admin 100.0 and VAT 5.0 give a header of 105.0, followed by an admin row of 100.0 and a
        // VAT row of 5.0.
        val dariFee = administrativeFee.plus(vat)
        if (dariFee > 0.0) {
            val administrativeFeeStr = resourcesLoader.getStringOrDefault(R.string.dari_fees_item, "")
            listOfTextFields += TextField(
                "ADMIN_OTHER_FEE_WITH_VAT_FIELD",
                administrativeFeeStr.toString(),
                resourcesLoader.appendCurrencyAtStart(dariFee.formatCurrency()),
                "DARI_FEE_PANEL",
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(color = R.color.colorPrimary, textStyle = TextStyle.BOLD),
                valueStyle = ViewStyle(color = R.color.colorPrimary, textStyle = TextStyle.BOLD)
            )
            // The admin-only row is skipped when the admin fee is not positive. For example, admin
            // null with VAT 5.0 gives a header of 5.0 and only the VAT row.
            if (administrativeFee > 0.0) {
                val administrativeFeeStr = resourcesLoader.getStringOrDefault(R.string.admin_fee_only, "")
                listOfTextFields += TextField(
                    "ADMIN_OTHER_FEE_FIELD",
                    administrativeFeeStr.toString(),
                    resourcesLoader.appendCurrencyAtStart(administrativeFee.formatCurrency()),
                    "DARI_FEE_PANEL",
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(color = R.color.textFieldTextColor),
                    valueStyle = ViewStyle(color = R.color.textFieldTextColor)
                )
            }
            val vatStr = resourcesLoader.getStringOrDefault(R.string.vat, "")
            // The VAT row is always added inside this group. Its value reads adminFeeVatAmount
            // directly, so a null VAT passes an empty string to appendCurrencyAtStart instead of a
            // formatted zero.
            listOfTextFields += TextField(
                "ADMIN_OTHER_FEE_VAT",
                vatStr,
                resourcesLoader.appendCurrencyAtStart(feeCharges.adminFeeVatAmount?.let { it.formatCurrency() } ?: ""),
                "DARI_FEE_PANEL",
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(color = R.color.textFieldTextColor),
                valueStyle = ViewStyle(color = R.color.textFieldTextColor)
            )

            listOfTextFields += SpaceDividerField(
                "DARI_FEE_PANEL",

                )
            listOfTextFields += LineDividerField("DARI_FEE_PANEL")
        }

        // Mortgage Transaction Fee
        val mortgageFee = feeCharges.mortgageTransactionFeeAmount ?: 0.0
        // The mortgage transaction fee is a single bold row with no sub-items.
        if (mortgageFee > 0.0) {
            val mortgageFeeStr = resourcesLoader.getStringOrDefault(R.string.transaction_fee, "")
            listOfTextFields += TextField(
                "MORTGAGE_TRANSACTION_FEE_AMOUNT_FIELD",
                mortgageFeeStr.toString(),
                resourcesLoader.appendCurrencyAtStart(mortgageFee.formatCurrency()),
                "DARI_FEE_PANEL",
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(color = R.color.colorPrimary, textStyle = TextStyle.BOLD),
                valueStyle = ViewStyle(color = R.color.colorPrimary, textStyle = TextStyle.BOLD)
            )
            listOfTextFields += SpaceDividerField(
                "DARI_FEE_PANEL",
            )
            listOfTextFields += LineDividerField("DARI_FEE_PANEL")
        }

        // other mortgage Administrative Fee
        val otherMortgageAdministrativeFee =
            feeCharges.mortgageAdminFeeAmount ?: 0.0
        // other mortgage VAT
        val otherMortgageVat = feeCharges.mortgageAdminFeeVatAmount ?: 0.0
        // Same header logic as the Dari fee group, using the mortgage admin fee and its VAT.
        // Example: 200.0 plus 10.0 gives a 210.0 header.
        val otherMortGageDariFee = otherMortgageAdministrativeFee.plus(otherMortgageVat)
        if (otherMortGageDariFee > 0.0) {
            val otherMortgageAdministrativeFeeStr = resourcesLoader.getStringOrDefault(R.string.dari_fees_item, "")
            listOfTextFields += TextField(
                "OTHER_MORTGAGE_ADMIN_FEE_WITH_VAT_FIELD",
                otherMortgageAdministrativeFeeStr.toString(),
                resourcesLoader.appendCurrencyAtStart(otherMortGageDariFee.formatCurrency()),
                "DARI_FEE_PANEL",
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(color = R.color.colorPrimary, textStyle = TextStyle.BOLD),
                valueStyle = ViewStyle(color = R.color.colorPrimary, textStyle = TextStyle.BOLD)
            )
            // In this group the admin-only row is added unconditionally. A null
            // mortgageAdminFeeAmount passes an empty string to appendCurrencyAtStart.
            val administrativeFeeStr = resourcesLoader.getStringOrDefault(R.string.admin_fee_only, "")
            listOfTextFields += TextField(
                "OTHER_MORTGAGE_ADMIN_FEE_FIELD",
                administrativeFeeStr.toString(),
                resourcesLoader.appendCurrencyAtStart(feeCharges.mortgageAdminFeeAmount?.let { it.formatCurrency() } ?: ""),
                "DARI_FEE_PANEL",
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(color = R.color.textFieldTextColor),
                valueStyle = ViewStyle(color = R.color.textFieldTextColor)
            )

            val otherMortgageVatStr = resourcesLoader.getStringOrDefault(R.string.vat, "")
            listOfTextFields += TextField(
                "OTHER_MORTGAGE_ADMIN_VAT_FIELD",
                otherMortgageVatStr,
                resourcesLoader.appendCurrencyAtStart(feeCharges.mortgageAdminFeeVatAmount?.let { it.formatCurrency() } ?: ""),
                "DARI_FEE_PANEL",
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(color = R.color.textFieldTextColor),
                valueStyle = ViewStyle(color = R.color.textFieldTextColor)
            )
            listOfTextFields += SpaceDividerField(
                "DARI_FEE_PANEL",
            )
            listOfTextFields += LineDividerField("DARI_FEE_PANEL")
        }

        //tawtheeq payment breakdown
        val totalTawtheeqPayment = feeCharges.propertyRegTotalAmount ?: 0.0
        // The Tawtheeq header shows propertyRegTotalAmount exactly as supplied; it is not
        // recomputed from the property and unit fees listed under it. Each of those sub-rows
        // appears only when its own amount is positive.
        if (totalTawtheeqPayment > 0.0) {
            listOfTextFields += TextField(
                "TAWTHEEQ_ENROLMENT_WITH_VAT",
                resourcesLoader.getStringOrDefault(R.string.tawtheeq_enrolment_fee_with_vat, "").toString(),
                resourcesLoader.appendCurrencyAtStart(totalTawtheeqPayment.formatCurrency()),
                "DARI_FEE_PANEL",
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(color = R.color.colorPrimary, textStyle = TextStyle.BOLD),
                valueStyle = ViewStyle(color = R.color.colorPrimary, textStyle = TextStyle.BOLD)
            )
            val propertyRegistrationFee = feeCharges.propertyRegFeeAmount ?: 0.0
            if (propertyRegistrationFee > 0.0) {
                listOfTextFields += TextField(
                    "TAWTHEEQ_ENROLMENT_PROPERTY",
                    resourcesLoader.getStringOrDefault(R.string.tawtheeq_property_enrolment_fee, "").toString(),
                    resourcesLoader.appendCurrencyAtStart(propertyRegistrationFee.formatCurrency()),
                    "DARI_FEE_PANEL",
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(color = R.color.textFieldTextColor),
                    valueStyle = ViewStyle(color = R.color.textFieldTextColor)
                )
            }
            val unitRegistrationFee = feeCharges.unitRegFeeAmount ?: 0.0
            if (unitRegistrationFee > 0.0) {
                listOfTextFields += TextField(
                    "TAWTHEEQ_ENROLMENT_UNIT",
                    resourcesLoader.getStringOrDefault(R.string.tawtheeq_unit_enrolment_fee, "").toString(),
                    resourcesLoader.appendCurrencyAtStart(unitRegistrationFee.formatCurrency()),
                    "DARI_FEE_PANEL",
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(color = R.color.textFieldTextColor),
                    valueStyle = ViewStyle(color = R.color.textFieldTextColor)
                )

            }

            listOfTextFields += SpaceDividerField(
                "DARI_FEE_PANEL",

                )
            listOfTextFields += LineDividerField("DARI_FEE_PANEL")
        }

        // The liability row appears only when a subtype string is present, the
        // LiabilityFeePaymentSubType lookup resolves it to ADDC_AADC, and liabilityAmount is
        // non-null and positive. Any other subtype adds nothing.
        val liabilityFeesSubTypeGet = feeCharges.liabilityFeePaymentSubType
        if (liabilityFeesSubTypeGet != null) {
            val liabilityFeesSubType = LiabilityFeePaymentSubType[liabilityFeesSubTypeGet]
            if (liabilityFeesSubType == LiabilityFeePaymentSubType.ADDC_AADC) {
                val addcFee = feeCharges.liabilityAmount
                if (addcFee != null && addcFee > 0.0) {
                    listOfTextFields += TextField(
                        "ADDC_FIELD",
                        resourcesLoader.getStringOrDefault(R.string.addc_other_fee, "").toString(),
                        resourcesLoader.appendCurrencyAtStart(addcFee.formatCurrency()),
                        "DARI_FEE_PANEL",
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(color = R.color.colorPrimary, textStyle = TextStyle.BOLD),
                        valueStyle = ViewStyle(color = R.color.colorPrimary, textStyle = TextStyle.BOLD)
                    )
                    listOfTextFields += SpaceDividerField(
                        "DARI_FEE_PANEL",
                    )
                    listOfTextFields += LineDividerField("DARI_FEE_PANEL")
                }
            }
        }

        // Total
        listOfTextFields += TextField(
            "TOTAL_PAYMENT",
            resourcesLoader.getStringOrDefault(R.string.total_payment_title, "").toString(),
            resourcesLoader.appendCurrencyAtStart(feeCharges.totalPayment.formatCurrency()),
            "DARI_FEE_PANEL",
            orientation = ViewOrientation.HORIZONTAL,
            titleStyle = ViewStyle(color = R.color.colorPink, textStyle = TextStyle.BOLD),
            valueStyle = ViewStyle(color = R.color.colorPink, textStyle = TextStyle.BOLD)
        )


        // The list always ends with the TOTAL_PAYMENT row built above, whose value is
        // feeCharges.totalPayment as supplied, not a sum of the rows shown.
        return listOfTextFields
    }

    /**
     * Holds nullable off-plan details and nullable uploaded documents together, so both can be
     * passed around as one value.
     */
    data class MortgagedCombinedData(
        val offplanApplicationDetails: OffPlanApplicationDetails?,
        val documents: List<UploadedDocument>?
    )

}
