/*
 * Turns a loaded rent payment result into the controller's application details screen, a list of
 * titled panel groups plus a map from group key to display fields. apply casts the incoming
 * Result, and only on success unpacks a nested pair of property document, application response and
 * uploaded documents into a RentPaymentCombinedData. Each panel is then filled from that data,
 * from the controller's applicationData and paymentBreakDown, and from the workflow and task
 * passed to the constructor. The mapper writes its output into the controller's screenTitle and
 * screenData and returns the input unchanged, so callers read the result from the controller and
 * not from the return value.
 */
package ae.mitevel.dari.features.applications.details.rentpayment

import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.core.local.entity.toUploadedDocument
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationNotificationField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.HistoryField
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption
import ae.mitevel.dari.core.local.entity.application.HistoryTask
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PaymentType
import ae.mitevel.dari.core.remote.response.document.PropertyDocumentResponse
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse
import ae.mitevel.dari.core.utils.plusYears
import ae.mitevel.dari.features.applications.details.rentpayment.RentPaymentApplicationDetailsController.Companion.toReviewFields_getOwnerDetailsFields
import ae.mitevel.dari.features.applications.details.rentpayment.RentPaymentApplicationDetailsController.Companion.toReviewFields_getPropertyDetailsFields
import ae.mitevel.dari.features.applications.details.rentpayment.RentPaymentApplicationDetailsController.Companion.toReviewFields_getRentDetailsFields_getRentDetailsSection
import ae.mitevel.dari.features.applications.details.rentpayment.RentPaymentApplicationDetailsController.Companion.toReviewFields_getTenantDetailsFields
import ae.mitevel.dari.features.applications.details.rentpayment.RentPaymentApplicationDetailsController.LocalRentDetails
import ae.mitevel.dari.features.applications.details.rentpayment.RentPaymentApplicationDetailsController.RentAndVat
import ae.mitevel.dari.features.applications.details.rentpayment.RentPaymentApplicationDetailsController.RentPaymentCombinedData
import androidx.arch.core.util.Function
import java.text.SimpleDateFormat
import java.util.Locale

class LoadApplicationDetailsMapper<I, O>(
    val controller: RentPaymentApplicationDetailsController,
    val applicationWorkflow: List<ApplicationHistoryStep>?,
    val taskUI: TaskUI?
) : Function<I, O> {

    /**
     * Runs inside with(controller), so unqualified names such as resourcesLoader, applicationData,
     * propertyDetails, paymentBreakDown, applicationProgressStatus, screenTitle and screenData all
     * resolve to the controller. Every assignment to them here changes the controller's state.
     */
    override fun apply(input: I): O {
        // Any input that is not a Result fails this cast with a ClassCastException before the
        // controller is touched.
        val resource = (input as Result<*>)
        with(controller) {
            // The title is set for every Result, including failures and loading states. screenData
            // is only replaced on success.
            screenTitle = resourcesLoader.getStringOrDefault(R.string.screen_application_details_rent_payment, "")
            // Non-success results skip all panel building and leave the previous screenData in
            // place.
            if (resource is Result.Success) {
                // The success payload is expected as Pair(PropertyDocumentResponse,
                // Pair(RentPaymentApplicationDetailsResponse, Iterable<DocumentUploadResponse>)).
                // A different shape throws at one of the casts below.
                val data = resource.data as Pair<*, *>
                // A property document with no document yields an empty summary. Otherwise it
                // becomes a one-element list that is placed ahead of the uploaded documents.
                val summary = (data.first as PropertyDocumentResponse).document?.run {
                    listOf(toUploadedDocument())
                } ?: emptyList()
                // The inner pair holds the application response first and the uploaded documents
                // second.
                val response = data.second as Pair<*, *>
                // Each upload response is converted to a local entity, and the whole list is then
                // converted to application fields.
                val documents = (response.second as Iterable<DocumentUploadResponse>).map {
                    it.toLocal()
                }.toApplicationFields(null, "")
                // The combined data joins the response with the controller's current
                // propertyDetails and the document list, summary first. The property, owner,
                // tenant and document panels read from it.
                val combinedData = RentPaymentCombinedData(response.first as RentPaymentApplicationDetailsResponse, propertyDetails, summary + documents)

                // isAr is read once here and reused for the initiator name and the owner panel.
                // The history panel asks resourcesLoader.isAr() again for each entry.
                val isAr = resourcesLoader.isAr()
                // Late fees are only shown when they are above zero
                val localRentDetails = applicationData?.run {
                    // localRentDetails stays null when applicationData is null. The rent panel
                    // then falls back to one year and shows no late fee sections.
                    LocalRentDetails(
                        annualRentAmount,
                        payInAdvanceRentVat,
                        payInAdvanceYears,
                        if ((lateFeesBefore2019 ?: 0.0) > 0.0) {
                            RentAndVat(lateFeesBefore2019 ?: 0.0, lateFeesBefore2019Vat ?: 0.0)
                        } else null,
                        if ((lateFeesAfter2019 ?: 0.0) > 0.0) {
                            RentAndVat(lateFeesAfter2019 ?: 0.0, lateFeesAfter2019Vat ?: 0.0)
                        } else null,
                        maxPayInAdvanceYears
                    )
                }
                // The order of this list is the order of the panels, and each key must match a key
                // written into groupFields below. SUCCESS_HINT_PANEL and TASK_LIST_PANEL get
                // fields in groupFields but have no entry in this list.
                val screenGroups = mutableListOf(
                    ApplicationFieldGroup(key = "INITIATED_BY_PANEL", title = resourcesLoader.getStringOrDefault(R.string.screen_application_details_initiated_by, "")),
                    ApplicationFieldGroup(key = "CONTRACT_DETAILS_PANEL", title = resourcesLoader.getStringOrDefault(R.string.screen_application_details_contract_details, "")),
                    ApplicationFieldGroup(key = "RENT_DETAILS_PANEL", title = resourcesLoader.getStringOrDefault(R.string.screen_application_details_rent_details, "")),
                    ApplicationFieldGroup(
                        key = "DARI_FEES",
                        title = resourcesLoader.getStringOrDefault(R.string.global_dari_fee, "")
                    ),
                    ApplicationFieldGroup(
                        key = "PROPERTY_DETAILS_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.screen_application_details_property_details, "")),
                    ApplicationFieldGroup(key = "OWNER_DETAILS_PANEL", title = resourcesLoader.getStringOrDefault(R.string.screen_application_details_owner_details, "")),
                    ApplicationFieldGroup(key = "TENANT_DETAILS_PANEL", title = resourcesLoader.getStringOrDefault(R.string.screen_application_details_tenant_details, "")),
                    ApplicationFieldGroup(key = "APPLICATION_DOCUMENT_PANEL", title = resourcesLoader.getStringOrDefault(R.string.global_documents, "")),
                    ApplicationFieldGroup(
                        key = "APPLICATION_HISTORY_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.screen_application_history, "")
                    ),
                )
                // Maps each group key to its fields. A panel with no data is set to an empty list
                // rather than left out, except the success hint, which is only added when its
                // condition holds.
                val groupFields = mutableMapOf<String, List<ApplicationField>>()
                // The success hint is added only when the application is IN_PROGRESS and a task
                // was supplied. In any other case the key is absent from the map.
                if (applicationProgressStatus == ApplicationProgressStatus.IN_PROGRESS && taskUI != null) {
                    groupFields["SUCCESS_HINT_PANEL"] = listOf(
                        HintField(
                            title = resourcesLoader.getString(R.string.rent_payment_application_task_success_hint).orEmpty(),
                            groupKey = "SUCCESS_HINT_PANEL",
                            hintType = HintType.SUCCESS,
                        )
                    )
                }
                // The panel is empty when applicationData or its applicationDetails is null.
                // Otherwise it holds one OwnerField, whose name is picked between the Arabic and
                // default initiator names through ifArabic(isAr).then(...).
                groupFields["INITIATED_BY_PANEL"] = applicationData?.let { data ->
                    data.applicationDetails?.let { details ->
                        listOf(
                            OwnerField(
                                ownerName = details.initiatorNameAr.ifArabic(isAr).then(details.initiatorName),
                                ownerOrder = resourcesLoader.getStringOrDefault(R.string.screen_application_details_initiator_name, ""),
                                groupKey = "INITIATED_BY_PANEL"
                            )
                        )
                    }
                }.orEmpty()
                // The three formatters are created on each call and use Locale.US, so dates and
                // AM/PM markers do not follow the device locale. A date of 5 March at 14:30 gives
                // "05/03/yyyy" and "02:30 PM".
                val incomingDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val historyDateFormat = SimpleDateFormat("hh:mm a", Locale.US)
                val historyTimeDateFormat = SimpleDateFormat("dd/MM/yyyy - hh:mm a", Locale.US)
                // A null or empty workflow gives an empty history panel. Otherwise the whole
                // workflow becomes a single HistoryField whose values are the stages in list
                // order.
                groupFields["APPLICATION_HISTORY_PANEL"] = applicationWorkflow
                    ?.takeIf { it.isNotEmpty() }
                    ?.run {
                        // The stage title is looked up with stageKey as both the key and the
                        // default, so an unmatched key is shown as it is. isLastStage holds only
                        // for the final index; with three stages only index 2 is marked.
                        // isCompleted compares stageStatus with the COMPLETED state string.
                        listOf(
                            HistoryField(
                                key = "APPLICATION_HISTORY",
                                title = resourcesLoader.getStringOrDefault(R.string.screen_application_history, ""),
                                groupKey = "APPLICATION_HISTORY_PANEL",
                                values = mapIndexed { index, historyItem ->
                                    HistoryFieldOption(
                                        key = resourcesLoader.getStringOrDefault(historyItem.stageKey, historyItem.stageKey),
                                        date = incomingDateFormat.format(historyItem.lastUpdatedDate),
                                        time = historyDateFormat.format(historyItem.lastUpdatedDate),
                                        initiatedBy = historyItem.initiatorNameAr.ifArabic(resourcesLoader.isAr()).then(historyItem.initiatorName),
                                        stepType = historyItem.stepType,
                                        isCompleted = historyItem.stageStatus == ApplicationProgressStatus.COMPLETED.state,
                                        isLastStage = index == size - 1,
                                        hasMultipleSteps = historyItem.applicationTaskHistoryList.isNotEmpty(),
                                        tasks = historyItem.applicationTaskHistoryList.map {
                                            // Start and end dates are optional and stay null when
                                            // missing. When present they use the combined
                                            // "dd/MM/yyyy - hh:mm a" pattern. The status is
                                            // derived from taskActionType.
                                            HistoryTask(
                                                assigneeName = it.taskAssigneeNameAr.ifArabic(resourcesLoader.isAr()).then(it.taskAssigneeNameEn),
                                                startDate = it.taskStartDate?.let { startDate -> historyTimeDateFormat.format(startDate) },
                                                endDate = it.taskEndDate?.let { endDate -> historyTimeDateFormat.format(endDate) },
                                                status = ApplicationStepStatus.getValue(it.taskActionType)
                                            )
                                        }
                                    )
                                }
                            )
                        )
                    }.orEmpty()
                // This panel is empty when no task was supplied; otherwise it holds one
                // notification field keyed by the task type.
                groupFields["TASK_LIST_PANEL"] = taskUI?.let {
                    listOf(
                        ApplicationNotificationField(
                            key = it.type,
                            title = resourcesLoader.getStringOrDefault(R.string.application_details_task, ""),
                            groupKey = "TASK_LIST_PANEL",
                            applicationStep = ApplicationStep.getValue(it.type),
                            buttonText = resourcesLoader.getStringOrDefault(
                                when (ApplicationStep.getValue(it.type)) {
                                    // Only DOWNLOAD_CONTRACT gets the download contract label.
                                    // Every other step type falls through to the upload cheque
                                    // label.
                                    ApplicationStep.DOWNLOAD_CONTRACT -> R.string.global_download_contract
                                    else -> R.string.application_task_action_upload_cheque
                                }, ""
                            )
                        )
                    )
                }.orEmpty()
                // Uses the controller's shared date formatter for every contract and rent date
                // below, so those dates all share one pattern.
                val sdf = RentPaymentApplicationDetailsController.sdf
                // The panel is empty when applicationData or its contractDetails is null. The
                // contract status comes from combinedData.propertyDetails rather than from the
                // application's own contract. Missing dates leave their field values null, and
                // missing amounts pass an empty string to appendCurrencyAtStart.
                groupFields["CONTRACT_DETAILS_PANEL"] = applicationData?.run {
                    contractDetails?.let { contract ->
                        val contractStatus = combinedData.propertyDetails?.contractDetails?.run {
                            contractStatusAr.ifArabic(isAr).then(this.contractStatus)
                        }
                        listOf(
                            TextField(
                                key = "RENT_CONTRACT_TYPE_FIELD",
                                title = resourcesLoader.getStringOrDefault(R.string.screen_application_details_rent_contract_type, ""),
                                value = contract.contractType,
                                groupKey = "CONTRACT_DETAILS_PANEL"),
                            TextField(
                                key = "CONTRACT_REGISTRATION_DATE_FIELD",
                                title = resourcesLoader.getStringOrDefault(R.string.screen_application_details_contract_registration_date, ""),
                                value = contract.contractRegistrationDate?.let { sdf.format(it) },
                                groupKey = "CONTRACT_DETAILS_PANEL"),
                            TextField(
                                key = "CONTRACT_NUMBER_FIELD",
                                title = resourcesLoader.getStringOrDefault(R.string.global_contract_number, ""),
                                value = contract.contractNumber,
                                groupKey = "CONTRACT_DETAILS_PANEL"),
                            TextField(
                                key = "CONTRACT_START_DATE_FIELD",
                                title = resourcesLoader.getStringOrDefault(R.string.screen_application_details_contract_start_date, ""),
                                value = contract.contractStartDate?.let { sdf.format(it) },
                                groupKey = "CONTRACT_DETAILS_PANEL"),
                            TextField(
                                key = "CONTRACT_END_DATE_FIELD",
                                title = resourcesLoader.getStringOrDefault(R.string.screen_application_details_contract_end_date, ""),
                                value = contract.contractEndDate?.let { sdf.format(it) },
                                groupKey = "CONTRACT_DETAILS_PANEL"),
                            TextField(
                                key = "CONTRACT_ANNUAL_AMOUNT_FIELD",
                                title = resourcesLoader.getStringOrDefault(R.string.screen_application_details_annual_rent_amount, ""),
                                value = resourcesLoader.appendCurrencyAtStart(contract.annualRentAmount?.formatCurrency() ?: ""),
                                groupKey = "CONTRACT_DETAILS_PANEL"),
                            TextField(
                                key = "CONTRACT_TOTAL_AMOUNT_FIELD",
                                title = resourcesLoader.getStringOrDefault(R.string.screen_application_details_total_contract_amount, ""),
                                value = resourcesLoader.appendCurrencyAtStart(contract.totalContractAmount?.formatCurrency() ?: ""),
                                groupKey = "CONTRACT_DETAILS_PANEL"),
                            TextField(
                                key = "CONTRACT_PAID_UNTIL_FIELD",
                                title = resourcesLoader.getStringOrDefault(R.string.screen_application_details_paid_until, ""),
                                value = contract.paidUntil?.let { sdf.format(it) },
                                groupKey = "CONTRACT_DETAILS_PANEL"),
                            TextField(
                                key = "CONTRACT_STATUS_FIELD",
                                title = resourcesLoader.getStringOrDefault(R.string.global_contract_status, ""),
                                value = contractStatus,
                                groupKey = "CONTRACT_DETAILS_PANEL")
                        )

                    }
                }.orEmpty()
                // Fields are appended in this order: the before-2019 late fee section, the
                // after-2019 late fee section, the pay-in-advance years, the rent amount, VAT, a
                // divider, and the total. The panel is empty when applicationData is null.
                groupFields["RENT_DETAILS_PANEL"] = applicationData?.run {
                    val items: ArrayList<ApplicationField> = arrayListOf()
                    // A late fee section is added only when localRentDetails carries that
                    // RentAndVat and its totalValue is above zero. Otherwise orEmpty adds nothing.
                    items.addAll(
                        localRentDetails
                            ?.delayedRentBefore2019
                            ?.takeIf { vatValues -> vatValues.totalValue > 0 }
                            ?.run {
                                // The before-2019 title has "2019" filled into the resource string
                                // through String.format.
                                toReviewFields_getRentDetailsFields_getRentDetailsSection(resourcesLoader, "RENT_DETAILS_PANEL", this, resourcesLoader.getStringOrDefault(R.string.global_late_fee_before, "").format("2019"))
                            }.orEmpty()
                    )
                    items.addAll(
                        localRentDetails
                            ?.delayedRentAfter2019
                            ?.takeIf { vatValues -> vatValues.totalValue > 0 }
                            ?.run {
                                // The after-2019 title is passed as read from resources, with no
                                // format arguments.
                                toReviewFields_getRentDetailsFields_getRentDetailsSection(resourcesLoader, "RENT_DETAILS_PANEL", this, resourcesLoader.getStringOrDefault(R.string.global_late_fee_after, ""))
                            }.orEmpty()
                    )
                    // Defaults to one year when localRentDetails is null. The same count drives
                    // the plural label, the rent amount and the end date in the rent amount title.
                    val payInAdvanceYears = localRentDetails?.payInAdvance ?: 1
                    listOf(
                        TextField(
                            "PAY_IN_ADVANCE_YEARS_REVIEW_FIELD",
                            resourcesLoader.getStringOrDefault(R.string.rent_payment_pay_in_advance_text, ""),
                            value = resourcesLoader.getQuantityString(
                                R.plurals.year,
                                payInAdvanceYears,
                                payInAdvanceYears.toString(),
                            ),
                            groupKey = "RENT_DETAILS_PANEL",
                            orientation = ViewOrientation.HORIZONTAL,
                            titleStyle = ViewStyle(textStyle = TextStyle.BOLD),
                            valueStyle = ViewStyle(textStyle = TextStyle.BOLD)
                        )
                    ).also { items.addAll(it) }

                    // Rent Amount
                    val payInAdvanceRentAmount = payInAdvanceYears * (controller.applicationData?.annualRentAmount
                        ?: 0.0)
                    // VAT is 5% of the pay-in-advance rent. For 2 years at an annual rent of
                    // 50000, the rent is 100000, VAT is 5000 and the total is 105000. A null
                    // annual rent makes all three 0.0.
                    val vat = 0.05 * payInAdvanceRentAmount
                    // This total covers rent and its VAT only. The service fees are totalled
                    // separately in the DARI_FEES panel.
                    val totalAmount = payInAdvanceRentAmount + vat

                    // The rent period starts at the after-2019 late fee end date, or at paidUntil
                    // when that is null. The title then shows this date and the same date plus
                    // payInAdvanceYears, the same value used for the amount above. Both dates
                    // are empty strings when neither source date is set.
                    val rentDueDate = lateFeeAfter2019EndDate ?: contractDetails?.paidUntil

                    // The rent amount field has no line divider under it, so it sits directly
                    // above the VAT row.
                    listOf(
                        TextField(
                            key = "RENT_AMOUNT_FIELD",
                            title = resourcesLoader.getString(
                                R.string.rent_payment_rent_amount_text,
                                rentDueDate?.let { date -> sdf.format(date) }.orEmpty(),
                                rentDueDate?.let { date -> sdf.format(payInAdvanceYears.plusYears(date)) }.orEmpty(),
                            ).orEmpty(),
                            value = resourcesLoader.appendCurrencyAtStart(payInAdvanceRentAmount.formatCurrency()),
                            groupKey = "RENT_DETAILS_PANEL",
                            addLineDivider = false,
                            orientation = ViewOrientation.HORIZONTAL,
                            titleStyle = ViewStyle(textStyle = TextStyle.BOLD),
                            valueStyle = ViewStyle(textStyle = TextStyle.BOLD)
                        )
                    ).also { items.addAll(it) }

                    // The VAT row is horizontal and keeps the default styling, unlike the bold
                    // rows around it.
                    listOf(
                        TextField(
                            key = "VAT_FIELD",
                            title = resourcesLoader.getStringOrDefault(R.string.global_vat, ""),
                            value = resourcesLoader.appendCurrencyAtStart(vat.formatCurrency()),
                            groupKey = "RENT_DETAILS_PANEL",
                            orientation = ViewOrientation.HORIZONTAL
                        )
                    ).also { items.addAll(it) }

                    // The divider separates the rent and VAT rows from the total and uses the
                    // divider_margin inset.
                    listOf(
                        LineDividerField(groupKey = "RENT_DETAILS_PANEL", marginStartEnd = R.dimen.divider_margin)
                    ).also { items.addAll(it) }

                    // The total row uses the primary color and a larger text size to set it apart
                    // as the amount due for rent.
                    listOf(
                        TextField(
                            key = "TOTAL_TO_BE_PAID_FIELD",
                            title = resourcesLoader.getStringOrDefault(R.string.global_total_amount, ""),
                            value = resourcesLoader.appendCurrencyAtStart(totalAmount.formatCurrency()),
                            groupKey = "RENT_DETAILS_PANEL",
                            orientation = ViewOrientation.HORIZONTAL,
                            titleStyle = ViewStyle(
                                color = R.color.color_primary,
                                textSize = R.dimen.text_size_16,
                                textStyle = TextStyle.BOLD
                            ),
                            valueStyle = ViewStyle(
                                color = R.color.color_primary,
                                textSize = R.dimen.text_size_16,
                                textStyle = TextStyle.BOLD
                            )
                        )
                    ).also { items.addAll(it) }

                    // Returns an immutable copy of the accumulated list.
                    items.toList()
                }.orEmpty()

                // The panel is empty when paymentBreakDown is null. Each amount is taken from the
                // first entry whose paymentType maps to that type, a null paymentType is read as
                // an empty string, and a missing entry counts as 0.0.
                groupFields["DARI_FEES"] = paymentBreakDown?.let { breakDown ->
                    val feesVat = breakDown.paymentGeneralDetailList.find { PaymentType.getType(it.paymentType.orEmpty()) == PaymentType.VAT_CHARGES }?.amount ?: 0.0
                    val dariServiceFee = breakDown.paymentGeneralDetailList.find { PaymentType.getType(it.paymentType.orEmpty()) == PaymentType.DARI_SERVICE_FEE }?.amount ?: 0.0
                    // For a service fee of 100 and a VAT entry of 5, the total shown is 105.
                    val totalFee = dariServiceFee + feesVat
                    listOf(
                        TextField(
                            "PAYMENT_DARI_FEE",
                            title = resourcesLoader.getStringOrDefault(R.string.rent_payment_dari_text, ""),
                            value = resourcesLoader.appendCurrencyAtStart(dariServiceFee.formatCurrency()),
                            addLineDivider = false,
                            groupKey = "DARI_FEES",
                            orientation = ViewOrientation.HORIZONTAL,
                            titleStyle = ViewStyle(color = R.color.color_dark_gray, textStyle = TextStyle.SEMI_BOLD),
                            valueStyle = ViewStyle(color = R.color.color_dark_gray, textStyle = TextStyle.SEMI_BOLD)
                        ),
                        TextField(
                            "PAYMENT_DARI_FEE_VAT",
                            title = resourcesLoader.getStringOrDefault(R.string.global_vat, ""),
                            value = resourcesLoader.appendCurrencyAtStart(feesVat.formatCurrency()),
                            addLineDivider = false,
                            groupKey = "DARI_FEES",
                            orientation = ViewOrientation.HORIZONTAL,
                            titleStyle = ViewStyle(color = R.color.color_dark_gray, textStyle = TextStyle.SEMI_BOLD),
                            valueStyle = ViewStyle(color = R.color.color_dark_gray, textStyle = TextStyle.SEMI_BOLD)
                        ),
                        SpaceDividerField(groupKey = "DARI_FEES"),
                        LineDividerField(groupKey = "DARI_FEES"),
                        TextField(
                            "TOTAL_FEE_FIELD",
                            title = resourcesLoader.getStringOrDefault(R.string.global_total_fee, ""),
                            value = resourcesLoader.appendCurrencyAtStart(totalFee.formatCurrency()),
                            addLineDivider = false,
                            groupKey = "DARI_FEES",
                            orientation = ViewOrientation.HORIZONTAL,
                            titleStyle = ViewStyle(color = R.color.color_primary, textStyle = TextStyle.SEMI_BOLD),
                            valueStyle = ViewStyle(color = R.color.color_primary, textStyle = TextStyle.SEMI_BOLD)
                        )
                    )

                }.orEmpty()

                // The property, owner and tenant panels are delegated to the controller's
                // companion builders, all working from the same combinedData. Note that the tenant
                // builder takes resourcesLoader first.
                groupFields["PROPERTY_DETAILS_PANEL"] = toReviewFields_getPropertyDetailsFields(combinedData, resourcesLoader)
                groupFields["OWNER_DETAILS_PANEL"] = toReviewFields_getOwnerDetailsFields(combinedData, resourcesLoader, isAr)
                groupFields["TENANT_DETAILS_PANEL"] = toReviewFields_getTenantDetailsFields(resourcesLoader, combinedData)
                // onEach sets groupKey on each document field in place and returns the same list.
                // The field objects inside combinedData are changed too.
                groupFields["APPLICATION_DOCUMENT_PANEL"] = combinedData.documents.onEach {
                    it.groupKey = "APPLICATION_DOCUMENT_PANEL"
                }
                // The groups and the field map are published together in one assignment, and only
                // after every panel has been filled.
                screenData = Pair(screenGroups, groupFields)
            }
            // The input is returned unchanged. The mapped output exists only as the side effects
            // on the controller.
            return resource as O
        }
    }
}
