/*
 * Builds the payment-summary screen content for a professional application by fetching its details
 * from the repo and turning them, with a payment breakdown, into grouped display fields.
 * loadApplicationDetails exposes the repo call as LiveData, and its map step writes screenData,
 * applicationNumber and checkoutButtonTxt as side effects before passing the result on unchanged.
 * Those properties stay null until an observer receives a Success, and they are rebuilt on every
 * Success. The screen data pairs an ordered list of groups with a map from group key to fields,
 * where the "" key holds the application summary table.
 */
package ae.mitevel.dari.features.payment.paymentsummary.professional

import ae.mitevel.dari.core.local.entity.application.Option

import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.features.payment.paymentsummary.PaymentSummaryEvent
import ae.mitevel.dari.core.local.entity.application.Selectable
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.getProfessionTypeName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.BrokerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.PaymentType
import ae.mitevel.dari.core.remote.response.professional.ProfessionalApplicationDetails
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.paymentsummary.PaymentApplicationDetailsController
import ae.mitevel.dari.features.payment.status.SuccessScreenFields
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

/**
 * Implements PaymentApplicationDetailsController for professional applications; only screenData,
 * applicationNumber and checkoutButtonTxt change after construction, while totalAmount and
 * successApplicationFields stay null.
 */
class ProfessionalPaymentController(
    private val applicationId: Long,
    private val professionalRepo: ProfessionalRepo,
    private val applicationType: ApplicationType,
    private val resourcesLoader: ResourcesLoader,
    paymentPending: Boolean
) : PaymentApplicationDetailsController {

    /**
     * Copied from the fetched details on each Success, even when no breakdown was given.
     */
    override var applicationNumber: String? = null
    /**
     * Null while nothing has loaded or when the breakdown is null; an empty pair when the Success
     * carries no data.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? =
        null
    /**
     * Joins the Confirm string, the currency string and the formatted breakdown total with single
     * spaces; null when the breakdown is null.
     */
    override var checkoutButtonTxt: String? = null
    override val totalAmount: Double? = null
    /**
     * Fixed at construction as the negation of the paymentPending flag.
     */
    override val paymentDone = !paymentPending
    override val successApplicationFields: SuccessScreenFields? = null
    /**
     * Every element of list must be an Option, because the pay-with step casts each one and a
     * different type throws while the result is being mapped.
     */
    override fun loadApplicationDetails(
        list: ArrayList<Selectable>,
        breakdown: PaymentBreakdown?,
        user: User?
    ): LiveData<Result<ProfessionalApplicationDetails>> {

        // The repo call runs inside a flow that asLiveData starts once the LiveData is observed,
        // and the map below runs for each emitted result.
        return flowOF {
            professionalRepo.getApplicationDetails(applicationId)
        }.asLiveData().map { result ->
            if (result is Result.Success) {
                val data = result.data
                // Only a Success reassigns screenData; with a null breakdown it becomes null even
                // though details were fetched.
                screenData = breakdown?.let { breakdown ->
                    val isAr = resourcesLoader.isAr()
                    if (data != null) {
                        // groups gives the display order of the section headers, and map holds the
                        // fields for each header key.
                        val groups = arrayListOf<ApplicationFieldGroup>()
                        val map = mutableMapOf<String, List<ApplicationField>>()
                        // Display order of the first payment field; shifted when basic details are shown
                        var order = 0

                        // The summary table sits under the "" key, which gets no entry in groups.
                        val tableFields = arrayListOf<ApplicationField>()
                        tableFields.add(
                            ApplicationDetailsField(
                                "",
                                resourcesLoader.getStringOrDefault(R.string.application_details, ""),
                                "",
                                0,
                                false,
                                resourcesLoader.getString(applicationType.getRemoteKey().getName()),
                                data.applicationDetails?.applicationStatus.let {
                                    // The status is passed as both resource key and fallback, so a
                                    // status with no matching string shows as its raw text.
                                    resourcesLoader.getStringOrDefault(
                                        it, it
                                    )
                                },
                                ApplicationProgressStatus.getTaskState(data.applicationDetails?.progressStatus),
                                data.applicationDetails?.initiatorNameAr.ifArabic(isAr)
                                    .then(data.applicationDetails?.initiatorName),
                                data.applicationDetails?.registrationDate
                            )
                        )
                        // Written before any other key, so the table is present whenever data is
                        // non-null.
                        map[""] = tableFields

                        // The Basic Details section and its profession-type row are added only
                        // when basicDetail is non-null.
                        data.basicDetail?.let {
                            groups.add(
                                ApplicationFieldGroup(
                                    "Basic_Details",
                                    resourcesLoader.getStringOrDefault(R.string.basic_details, ""),
                                    null,
                                    false
                                )
                            )
                            val basicFields = arrayListOf<ApplicationField>()
                            basicFields.add(
                                TextField(
                                    "professionType",
                                    resourcesLoader.getStringOrDefault(R.string.professional_type, ""),
                                    applicationType.getProfessionTypeName()?.let {
                                        // Resolves the profession type name to text; the value is
                                        // null when getProfessionTypeName returns null.
                                        resourcesLoader.getStringOrDefault(it, "")
                                    },
                                    "Basic_Details",
                                    0,
                                    null,
                                    null,
                                    false,
                                    ViewOrientation.VERTICAL,
                                    ViewStyle(
                                        R.color.professionalGrey600,
                                        2131165216,
                                        TextStyle.REGULAR
                                    ),
                                    ViewStyle(
                                        R.color.professionalPrimary,
                                        2131165216,
                                        TextStyle.BOLD
                                    )
                                )
                            )
                            map["Basic_Details"] = basicFields
                            // Moves the registration fee row and the pay-with group one place
                            // down, after the basic details.
                            order = 1
                        }

                        groups.add(
                            ApplicationFieldGroup(
                                "paymentDetails",
                                resourcesLoader.getStringOrDefault(R.string.paymentDetails, ""),
                                null,
                                false
                            )
                        )
                        // Filled in a fixed sequence: optional registration fee, optional Dari fee
                        // block, then the total, which is always added.
                        val paymentFields = arrayListOf<ApplicationField>()

                        // List of specific payment types
                        val types = arrayOf(
                            PaymentType.DMT_FEES,
                            PaymentType.DARI_SERVICE_FEE,
                            PaymentType.VAT_CHARGES
                        )

                        // Filter the list to include only payment types in the 'types' array
                        val filteredList =
                            breakdown.paymentGeneralDetailList.filter { detail ->
                                PaymentType.getType(detail.type) in types
                            }
                        // Unlike the two lookups below, this one has no 0.0 default, so a missing
                        // entry leaves tamm null. An entry must first pass the filter on its type
                        // and then match here on its paymentType, read as "" when null.
                        val tamm = filteredList.find { detail ->
                            PaymentType.getType(
                                detail.paymentType ?: ""
                            ) == PaymentType.DMT_FEES
                        }?.amount

                        // Missing entries count as 0.0 so the sum below stays defined.
                        val dari = filteredList.find { detail ->
                            PaymentType.getType(
                                detail.paymentType ?: ""
                            ) == PaymentType.DARI_SERVICE_FEE
                        }?.amount ?: 0.0
                        // Same lookup as for dari, matched against VAT_CHARGES instead.
                        val vat = filteredList.find { detail ->
                            PaymentType.getType(
                                detail.paymentType ?: ""
                            ) == PaymentType.VAT_CHARGES
                        }?.amount ?: 0.0

                        // Example: dari 100.0 and vat 5.0 give 105.0, which is shown as the Dari
                        // fee row and decides whether the fee block appears.
                        val totalFee = (dari + vat)

                        // Example: with basic details shown (order 1) and tamm 500.0, the fee row
                        // takes order 1 and payWith takes 2; when tamm is null or not above zero,
                        // payWith keeps order.
                        var payWithOrder = order
                        tamm?.takeIf { it > 0.0 }?.let {
                            // Broker company registration uses the agency fee label; every other
                            // type uses the TAMM label.
                            val key = if (applicationType == BrokerCompanyRegistration) {
                                resourcesLoader.getStringOrDefault(R.string.agency_reg_fee_label, "")
                            } else {
                                resourcesLoader.getStringOrDefault(R.string.tamm_notes_label, "")
                            }
                            payWithOrder = order + 1
                            paymentFields.add(
                                TextField(
                                    "registrationFee",
                                    key,
                                    resourcesLoader.appendCurrencyAtStart(tamm.formatCurrency()),
                                    "paymentDetails",
                                    order,
                                    null,
                                    null,
                                    false,
                                    ViewOrientation.HORIZONTAL,
                                    ViewStyle(
                                        R.color.professionalPrimary,
                                        2131165216,
                                        TextStyle.BOLD
                                    ),
                                    ViewStyle(
                                        R.color.professionalPrimary,
                                        2131165216,
                                        TextStyle.BOLD
                                    )
                                )
                            )
                            // A space and a line divider close the registration fee row.
                            paymentFields.add(SpaceDividerField("paymentDetails"))
                            paymentFields.add(LineDividerField("paymentDetails"))
                        }

                        (totalFee).takeIf { it > 0.0 }?.let {
                            // Runs only when totalFee is above zero and adds three rows in turn:
                            // the combined Dari fee, then dari alone, then vat.
                            paymentFields.add(
                                TextField(
                                    "dari_fee",
                                    resourcesLoader.getStringOrDefault(R.string.dariFee, ""),
                                    resourcesLoader.appendCurrencyAtStart(
                                        totalFee.formatCurrency()
                                    ),
                                    "paymentDetails",
                                    0,
                                    null,
                                    null,
                                    false,
                                    ViewOrientation.HORIZONTAL,
                                    ViewStyle(
                                        R.color.professionalPrimary,
                                        null,
                                        TextStyle.BOLD
                                    ),
                                    ViewStyle(
                                        R.color.professionalPrimary,
                                        null,
                                        TextStyle.BOLD
                                    )
                                )
                            )
                            // Shows dari alone under the vat_10_notes label, and uses the same id
                            // as the grand total row added later.
                            paymentFields.add(
                                TextField(
                                    "TOTAL_FEE_FIELD",
                                    resourcesLoader.getStringOrDefault(
                                        R.string.vat_10_notes,
                                        ""
                                    ),
                                    resourcesLoader.appendCurrencyAtStart(
                                        dari.formatCurrency()
                                    ),
                                    "paymentDetails",
                                    0,
                                    null,
                                    null,
                                    false,
                                    ViewOrientation.HORIZONTAL,
                                    ViewStyle(R.color.primary_b),
                                    ViewStyle(R.color.primary_b)
                                )
                            )

                            // Shows the VAT part of totalFee.
                            paymentFields.add(
                                TextField(
                                    "FIELD_DARI_FEE_VAT",
                                    resourcesLoader.getStringOrDefault(
                                        R.string.vat,
                                        ""
                                    ),
                                    resourcesLoader.appendCurrencyAtStart(
                                        vat.formatCurrency()
                                    ),
                                    "paymentDetails",
                                    0,
                                    null,
                                    null,
                                    false,
                                    ViewOrientation.HORIZONTAL,
                                    ViewStyle(R.color.primary_b),
                                    ViewStyle(R.color.primary_b)
                                )
                            )
                            paymentFields.add(SpaceDividerField("paymentDetails"))
                            // Unlike the divider after the fee row, this one passes an order of 0
                            // and an extra numeric argument.
                            paymentFields.add(
                                LineDividerField(
                                    "paymentDetails",
                                    0,
                                    2131165194
                                )
                            )
                        }


                        // Always added, and shows breakdown.totalAmount instead of a sum of the
                        // rows above, so it can differ from them when the breakdown holds other
                        // payment types.
                        paymentFields.add(
                            TextField(
                                "TOTAL_FEE_FIELD",
                                resourcesLoader.getStringOrDefault(R.string.total_fee, ""),
                                resourcesLoader.appendCurrencyAtStart(
                                    breakdown.totalAmount.formatCurrency()
                                ),
                                "paymentDetails",
                                0,
                                null,
                                null,
                                false,
                                ViewOrientation.HORIZONTAL,
                                ViewStyle(
                                    R.color.professionalBlack,
                                    null,
                                    TextStyle.SEMI_BOLD
                                ),
                                ViewStyle(
                                    R.color.professionalBlack,
                                    null,
                                    TextStyle.SEMI_BOLD
                                )
                            )
                        )
                        // Stored after all rows are added, so the order of the list is the order
                        // of the rows.
                        map["paymentDetails"] = paymentFields

                        // The pay-with options are a single radio group whose order is
                        // payWithOrder.
                        val radiofields = arrayListOf<ApplicationField>()
                        radiofields.add(
                            RadioGroupField(
                                "payWith",
                                resourcesLoader.getStringOrDefault(R.string.paying_with, ""),
                                list.map { it as Option },
                                "payWith",
                                payWithOrder,
                                false,
                                null
                            )
                        )
                        // Keyed "payWith" to match the group id passed to the RadioGroupField.
                        map["payWith"] = radiofields

                        // Returned from the let as the new screenData.
                        Pair(groups, map)
                    } else {
                        // A Success with null data still yields a non-null, empty screen.
                        Pair(emptyList(), emptyMap())
                    }
                }

                // Read directly from the Success data, outside the breakdown check.
                applicationNumber = result.data.applicationDetails?.applicationNumber
                // Uses the breakdown total, the same figure as the total fee row, so the button
                // and the total always agree.
                checkoutButtonTxt = breakdown?.let {
                    resourcesLoader.getStringOrDefault(
                        R.string.Confirm,
                        ""
                    ) + " " + resourcesLoader.getStringOrDefault(
                        R.string.aed,
                        ""
                    ) + " " + breakdown.totalAmount.formatCurrency()
                }
            }
            // The Result is passed through untouched, so observers also get non-Success results,
            // which leave the properties as they were.
            result
        }
    }

    /**
     * Adds nothing to the interface default and forwards both arguments unchanged.
     */
    override fun onApplicationFieldClicked(field: ApplicationField, data: MutableLiveData<PaymentSummaryEvent>) {
        super.onApplicationFieldClicked(field, data)
    }

}
