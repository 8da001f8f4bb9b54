package ae.mitevel.dari.features.applications.details.mapper

import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatPercentage
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationHistory
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel
import ae.mitevel.dari.features.applications.details.longleasetomusataha.LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Builds the review groups and the fields of each group for a long lease to musataha application.
 */
fun LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments.toReview(
    isReadOnly: Boolean,
    ui: TaskUI?,
    applicationHistory: List<ApplicationHistory>?,
    applicationStep: ApplicationStep,
    resourcesLoader: ResourcesLoader,
    isArabic: Boolean,
): Pair<ArrayList<*>, Map<String, List<*>?>> {
    // The pattern is fixed to Locale.US so dates always come out as two-digit day, two-digit month
    // and four-digit year with Western digits, even when the UI is Arabic. The instance is created
    // per call and used only inside this function.
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    val type = ApplicationTypeKey.getType(applicationDetailsResponse?.applicationType ?: "")
    // mutableMapOf keeps insertion order, so items iterate in the order their blocks run.
    // Assigning a key that already exists replaces that key's whole list.
    val applicationReviewItems = mutableMapOf<String, List<*>>()
    val applicationReviewGroups = arrayListOf<ApplicationFieldGroup>()

    // This check is based on the workflow step, and it applies even in read-only mode.
    val isReturnedOrRejectedStep = applicationStep in arrayOf(
        ApplicationStep.TENANT_RETURN,
        ApplicationStep.DMT_RETURN,
        ApplicationStep.DMT_REJECT
    )
    val taskState =
        ApplicationProgressStatus.getTaskState(applicationDetailsResponse?.applicationDetails?.progressStatus)
    // This check is based on the reported task status and is ignored when read-only. Either this
    // or the step check is enough to look for a rejection reason.
    val isRejectedOrReturned = !isReadOnly && taskState in arrayOf(
        ApplicationProgressStatus.REJECTED,
        ApplicationProgressStatus.RETURNED
    )

    // Hint string and feedback text for a rejected or returned application; -1 means no hint
    val (hintRes, feedback) = if (!isReturnedOrRejectedStep && !isRejectedOrReturned) {
        Pair(-1, "")
    } else {
        // The application-level rejection reason takes priority. Tenant reasons are looked at only
        // when it is null.
        val rejectionReason = applicationDetailsResponse?.applicationDetails?.rejectionReason
        if (rejectionReason != null) {
            // The configured label is preferred, picked by locale. The free-text notes are used
            // only when that label resolves to null.
            val label = rejectionReason.applicationRejectReturnConfig?.labelEn
                .getTextByLocal(rejectionReason.applicationRejectReturnConfig?.labelAr, isArabic)
            Pair(2132018582, label ?: rejectionReason.notes)
        } else {
            // Only the first tenant that carries a rejection reason is used. Any later tenant
            // reasons are ignored.
            val tenantRejectionReason = applicationDetailsResponse?.tenants
                ?.firstOrNull { it.rejectionReason != null }
                ?.rejectionReason
            // With no reason at either level, the pair falls back to (-1, ""), so neither the hint
            // nor the feedback entry below is added.
            if (tenantRejectionReason != null) Pair(2132020289, tenantRejectionReason) else Pair(-1, "")
        }
    }

    // A single running counter is shared by every group, so each field gets a position one higher
    // than the field built before it. Reordering the blocks below changes the indexes of
    // everything after them. Fields in the Dari fees list are built without an index argument and
    // do not advance this counter.
    var index = 0

    // The hint is added only when a hint string was chosen. RETURNED gives a warning, and every
    // other state gives an error, including a rejection step whose status is not RETURNED. The
    // item is stored under its key with no matching ApplicationFieldGroup entry.
    hintRes.takeIf { it != -1 }?.let {
        val key = ApplicationDetailsViewModel.ContractReviewKey.REJECT_CONTRACT.key
        applicationReviewItems[key] = listOf(
            HintField(
                hint = resourcesLoader.getStringOrDefault(it),
                key = key,
                index = index++,
                type = if (taskState == ApplicationProgressStatus.RETURNED) HintType.WARNING else HintType.ERROR
            )
        )
    }

    // A null or empty feedback is skipped. Feedback can be null when a rejection reason exists but
    // both its label and its notes are null.
    feedback?.takeIf { it.isNotEmpty() }?.let {
        val key = ApplicationDetailsViewModel.ContractReviewKey.REJECT_CONTRACT_FEEDBACK.key
        applicationReviewItems[key] = listOf(
            RejectContractFeedbackField(
                feedback = it,
                key = key,
                index = index++,
                applicationProgressStatus = taskState
            )
        )
    }

    // The header card, tasks and history are built only in editable mode. In read-only mode the
    // first group is the initiator group.
    if (!isReadOnly) {
        val key = ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_DETAILS.key
        applicationReviewItems[key] =
            arrayListOf(
                ApplicationDetailsField(
                    key = key,
                    title = "${resourcesLoader.getStringOrDefault(R.string.contract_no_with_placeholder)} ${applicationDetailsResponse?.contractNo}",
                    value = key,
                    index = index++,
                    label = resourcesLoader.getString(type.getRemoteKey().getName()),
                    hint = resourcesLoader.getStringOrDefault(applicationDetailsResponse?.applicationDetails?.applicationStatus),
                    applicationProgressStatus = taskState,
                    name = applicationDetailsResponse?.applicationDetails?.initiatorName
                        ?.getTextByLocal(applicationDetailsResponse?.applicationDetails?.initiatorNameAr, isArabic)
                        ?: "",
                    date = applicationDetailsResponse?.applicationDetails?.registrationDate
                )
            )

        // Tasks are stored by key without a group entry, and only when task UI is supplied.
        if (ui != null) {
            applicationReviewItems[ApplicationDetailsViewModel.ContractReviewKey.TASKS.key] =
                addTask(ui, resourcesLoader, applicationStep)
        }
        // The history group and its items are added only for a non-empty history list. A null or
        // empty list adds neither.
        applicationHistory?.takeIf { it.isNotEmpty() }?.let {
            applicationReviewGroups.add(
                ApplicationFieldGroup(
                    ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_HISTORY.key,
                    resourcesLoader.getStringOrDefault(R.string.application_history),
                    null,
                    false
                )
            )
            applicationReviewItems[ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_HISTORY.key] =
                addApplicationHistory(resourcesLoader, it)
        }
    }

    // Unlike the header, the initiator group is added whenever application details are present,
    // read-only or not.
    applicationDetailsResponse?.applicationDetails?.apply {
        applicationReviewGroups.add(
            ApplicationFieldGroup(
                ApplicationDetailsViewModel.ContractReviewKey.INITIATED_BY.key,
                resourcesLoader.getStringOrDefault(R.string.initiator_information),
                null,
                false
            )
        )
        applicationReviewItems[ApplicationDetailsViewModel.ContractReviewKey.INITIATED_BY.key] = arrayListOf(
            OwnerField(
                name = initiatorName.ifArabic(!isArabic).then(initiatorNameAr),
                nameLabel = resourcesLoader.getStringOrDefault(R.string.initiator_name),
                key = ApplicationDetailsViewModel.ContractReviewKey.INITIATED_BY.key,
                index = index++,
            )
        )
    }

    //Contract Details Group
    applicationDetailsResponse?.contractDetails?.apply {
        // The contract and insurance groups are both built from contractDetails. Each group is
        // added even when all of its fields are null, in which case it gets an empty list.
        applicationReviewGroups.add(
            ApplicationFieldGroup(
                ApplicationDetailsViewModel.ContractReviewKey.MUSATAHA_CONTRACT_DETAILS.key,
                resourcesLoader.getStringOrDefault(R.string.contract_details),
                null,
                false
            )
        )
        applicationReviewItems[ApplicationDetailsViewModel.ContractReviewKey.MUSATAHA_CONTRACT_DETAILS.key] =
            arrayListOf<ApplicationField>().apply {
                // Each field below is added only when its source value is non-null, so indexes
                // stay consecutive with no gaps for missing values.
                contStartDate?.let {
                    add(
                        TextField(
                            "contractStartDate",
                            resourcesLoader.getStringOrDefault(R.string.contract_start_date),
                            dateFormat.format(it),
                            ApplicationDetailsViewModel.ContractReviewKey.MUSATAHA_CONTRACT_DETAILS.key,
                            index++
                        )
                    )
                }
                contractPeriodYears?.toInt()?.let {
                    add(
                        TextField(
                            "FIELD_CONTRACT_LENGTH",
                            resourcesLoader.getStringOrDefault(R.string.contract_length),
                            it.toString(),
                            ApplicationDetailsViewModel.ContractReviewKey.MUSATAHA_CONTRACT_DETAILS.key,
                            index++
                        )
                    )
                }
                contEndDate?.let {
                    add(
                        TextField(
                            "contractEndDate",
                            resourcesLoader.getStringOrDefault(R.string.contract_end_date),
                            dateFormat.format(it),
                            ApplicationDetailsViewModel.ContractReviewKey.MUSATAHA_CONTRACT_DETAILS.key,
                            index++
                        )
                    )
                }
                paidInAdvanceYears?.toInt()?.let {
                    add(
                        TextField(
                            "paid_in_advanced_years",
                            resourcesLoader.getStringOrDefault(R.string.paid_in_advanced_months),
                            it.toString(),
                            ApplicationDetailsViewModel.ContractReviewKey.MUSATAHA_CONTRACT_DETAILS.key,
                            index++
                        )
                    )
                }
                annualAmount?.toDouble()?.let {
                    add(
                        TextField(
                            "annualRentAmount",
                            resourcesLoader.getStringOrDefault(R.string.annual_rent_amount),
                            resourcesLoader.appendCurrency(it.formatCurrency()),
                            ApplicationDetailsViewModel.ContractReviewKey.MUSATAHA_CONTRACT_DETAILS.key,
                            index++
                        )
                    )
                }

                totalAmount?.toDouble()?.let {
                    add(
                        TextField(
                            "totalAmount",
                            resourcesLoader.getStringOrDefault(R.string.total_amount),
                            resourcesLoader.appendCurrency(it.formatCurrency()),
                            ApplicationDetailsViewModel.ContractReviewKey.MUSATAHA_CONTRACT_DETAILS.key,
                            index++
                        )
                    )
                }
            }
    }

    //Insurance Details Group
    applicationDetailsResponse?.contractDetails?.apply {
        // This group is added whenever contractDetails exists, independent of whether any
        // insurance value is present.
        applicationReviewGroups.add(
            ApplicationFieldGroup(
                ApplicationDetailsViewModel.ContractReviewKey.INUSRANCE_COMPANY.key,
                resourcesLoader.getStringOrDefault(R.string.insurance_company),
                null,
                false
            )
        )
        applicationReviewItems[ApplicationDetailsViewModel.ContractReviewKey.INUSRANCE_COMPANY.key] =
            arrayListOf<ApplicationField>().apply {
                insuranceCompanyNameE?.let {
                    add(
                        TextField(
                            "FIELD_INSURANCE_COMPANY_NAME_EN",
                            resourcesLoader.getStringOrDefault(R.string.english_name),
                            it,
                            ApplicationDetailsViewModel.ContractReviewKey.INUSRANCE_COMPANY.key,
                            index++
                        )
                    )
                }
                insuranceCompanyNameA?.let {
                    add(
                        TextField(
                            "FIELD_INSURANCE_COMPANY_NAME_AR",
                            resourcesLoader.getStringOrDefault(R.string.arabic_name),
                            it,
                            ApplicationDetailsViewModel.ContractReviewKey.INUSRANCE_COMPANY.key,
                            index++
                        )
                    )
                }
                insuranceCompanyLicNumber?.let {
                    add(
                        TextField(
                            "FIELD_INSURANCE_LICENCE_NUMBER",
                            resourcesLoader.getStringOrDefault(R.string.license_number),
                            it,
                            ApplicationDetailsViewModel.ContractReviewKey.INUSRANCE_COMPANY.key,
                            index++
                        )
                    )
                }
                insuranceBusinessEmirateName?.let {
                    add(
                        TextField(
                            "FIELD_INSURANCE_SOURCE_EMIRATE",
                            resourcesLoader.getStringOrDefault(R.string.source_emirate),
                            it,
                            ApplicationDetailsViewModel.ContractReviewKey.INUSRANCE_COMPANY.key,
                            index++
                        )
                    )
                }
                insuranceCompanyAddress?.let {
                    add(
                        TextField(
                            "FIELD_INSURANCE_ADDRESS",
                            resourcesLoader.getStringOrDefault(R.string.address),
                            it,
                            ApplicationDetailsViewModel.ContractReviewKey.INUSRANCE_COMPANY.key,
                            index++
                        )
                    )
                }
                // The amount is converted to Double before formatting. A null amount adds no row.
                insuranceAmount?.toDouble()?.let {
                    add(
                        TextField(
                            "FIELD_INSURANCE_ADDRESS",
                            resourcesLoader.getStringOrDefault(R.string.insurance_amount),
                            resourcesLoader.appendCurrencyAtStart(it.formatCurrency()),
                            ApplicationDetailsViewModel.ContractReviewKey.INUSRANCE_COMPANY.key,
                            index++
                        )
                    )
                }

            }
    }

    //Payment Details Group
    applicationDetailsResponse?.paymentBreakDown?.apply {
        // One key is shared by the group and by every field in the payment list, including
        // dividers and styled text.
        val key = ApplicationDetailsViewModel.ContractReviewKey.REGISTRATION_FEE_INFO.key
        applicationReviewGroups.add(
            ApplicationFieldGroup(
                key,
                resourcesLoader.getStringOrDefault(R.string.payment_details),
                null,
                false
            )
        )
        // The list is made of an optional registration fee row, a fixed rent title, optional due,
        // before and after rent sections, and a grand total that is always present. The total
        // shows totalToBePaidWithRegistrationAmount only when it is above zero, and shows zero
        // when it is null, zero or negative.
        applicationReviewItems[key] =
            arrayListOf<ApplicationField>().apply {
                // The registration fee row and its divider appear only for a positive amount. A
                // null percentage is shown as 0 inside the brackets after the label.
                registrationTotalAmount?.let { amount ->
                    if (amount > 0) {
                        add(
                            TextField(
                                "registration_fee_percentage",
                                resourcesLoader.getStringOrDefault(R.string.registration_fee) + " (" + (registrationPercentage ?: 0.0)
                                    .formatPercentage() + "%)",
                                resourcesLoader.appendCurrencyAtStart(
                                    (registrationTotalAmount ?: 0.0).formatCurrency()
                                ),
                                key,
                                index++,
                                viewOrientation = ViewOrientation.HORIZONTAL,
                                hintViewStyle = ViewStyle(
                                    textColor = R.color.dark_jungle_green,
                                    font = TextStyle.BOLD
                                ),
                                valueViewStyle = ViewStyle(
                                    textColor = R.color.dark_jungle_green,
                                    font = TextStyle.BOLD
                                )
                            )
                        )
                        add(
                            DividerField(
                                R.dimen.application_divider_width,
                                R.color.frost,
                                key,
                                index++
                            )
                        )
                    }
                }

                // The rent title and the spacer after it are always added, even when none of the
                // three rent sections below qualifies.
                add(
                    MultipleStyledTextField(
                        listOf(
                            StyledTextField(
                                resourcesLoader.getStringOrDefault(R.string.rent_details),
                                R.color.dark_jungle_green,
                                2131165238,
                                TextStyle.BOLD
                            )
                        ),
                        "FIELD_RENT_DETAILS_TITLE",
                        key,
                        index++
                    )
                )
                add(
                    DividerField(
                        R.dimen.application_divider_width,
                        android.R.color.transparent,
                        key,
                        index++
                    )
                )

                //Due Rent
                due?.let { rent ->
                    if ((rent.totalAmount ?: 0.0) > 0) {
                        // The due-rent section is shown only when its total is above zero, and a
                        // null total counts as zero. It adds the total, a date-range description,
                        // the rent amount, VAT, and then a transparent spacer followed by a
                        // coloured line.
                        add(
                            TextField(
                                "FIELD_TOTAL_DUE_RENT",
                                resourcesLoader.getStringOrDefault(R.string.total_due_rent),
                                resourcesLoader.appendCurrencyAtStart(
                                    (rent.totalAmount ?: 0.0).formatCurrency()
                                ),
                                key,
                                index++,
                                viewOrientation = ViewOrientation.HORIZONTAL,
                                hintViewStyle = ViewStyle(
                                    textColor = R.color.dark_jungle_green,
                                    font = TextStyle.BOLD,
                                    viewMarginsEnd = R.dimen.account_top_components_bottom_space
                                ),
                                valueViewStyle = ViewStyle(
                                    textColor = R.color.dark_jungle_green,
                                    font = TextStyle.BOLD,
                                    viewMarginsEnd = R.dimen.account_top_components_bottom_space
                                )
                            )
                        )
                        add(
                            MultipleStyledTextField(
                                listOf(
                                    StyledTextField(
                                        text = resourcesLoader.getStringOrDefault(R.string.total_due_rent_desc) + "\n(" +
                                                "${rent.startDate?.let { dateFormat.format(it) }} - " +
                                                "${rent.endDate?.let { dateFormat.format(it) }})",
                                        textColor = R.color.dark_jungle_green
                                    )
                                ),
                                "FIELD_TOTAL_DUE_RENT_DESC",
                                key,
                                index++,
                            )
                        )

                        // Null sub-amounts are shown as zero rather than being left out, because
                        // the section is already known to have a positive total.
                        add(
                            TextField(
                                "FIELD_DUE_RENT_SUB",
                                resourcesLoader.getStringOrDefault(R.string.due_rent),
                                resourcesLoader.appendCurrencyAtStart(
                                    (rent.amount ?: 0.0).formatCurrency()
                                ),
                                key,
                                index++,
                                viewOrientation = ViewOrientation.HORIZONTAL,
                                hintViewStyle = ViewStyle(
                                    textColor = R.color.primary_medium,
                                ),
                                valueViewStyle = ViewStyle(
                                    textColor = R.color.primary_medium,
                                )
                            )
                        )

                        add(
                            TextField(
                                "VAT_FOR_DUE_RENT",
                                resourcesLoader.getStringOrDefault(R.string.vat_title),
                                resourcesLoader.appendCurrencyAtStart(
                                    (rent.vatCharges ?: 0.0).formatCurrency()
                                ),
                                key,
                                index++,
                                viewOrientation = ViewOrientation.HORIZONTAL,
                                hintViewStyle = ViewStyle(
                                    textColor = R.color.primary_medium,
                                ),
                                valueViewStyle = ViewStyle(
                                    textColor = R.color.primary_medium,
                                )
                            )
                        )
                        add(
                            DividerField(
                                R.dimen.application_divider_width,
                                android.R.color.transparent,
                                key,
                                index++
                            )
                        )
                        add(
                            DividerField(
                                R.dimen.application_divider_width,
                                R.color.frost,
                                key,
                                index++
                            )
                        )
                    }
                }

                //Rent Before 2019
                before?.let { rent ->
                    if ((rent.totalAmount ?: 0.0) > 0) {
                        // The before section follows the same rule of showing only when the total
                        // is positive. The year is inserted into the label through String.format,
                        // and the description shows only the end date.
                        add(
                            TextField(
                                "FIELD_RENT_BEFORE_2019",
                                String.format(
                                    resourcesLoader.getStringOrDefault(R.string.rent_amount_before),
                                    "2019"
                                ),
                                resourcesLoader.appendCurrencyAtStart(
                                    (rent.totalAmount ?: 0.0).formatCurrency()
                                ),
                                key,
                                index++,
                                viewOrientation = ViewOrientation.HORIZONTAL,
                                hintViewStyle = ViewStyle(
                                    textColor = R.color.dark_jungle_green,
                                    font = TextStyle.BOLD,
                                    viewMarginsEnd = R.dimen.account_top_components_bottom_space
                                ),
                                valueViewStyle = ViewStyle(
                                    textColor = R.color.dark_jungle_green,
                                    font = TextStyle.BOLD,
                                    viewMarginsEnd = R.dimen.account_top_components_bottom_space
                                )
                            )
                        )
                        add(
                            MultipleStyledTextField(
                                listOf(
                                    StyledTextField(
                                        text = String.format(
                                            resourcesLoader.getStringOrDefault(R.string.paid_till),
                                            "${rent.endDate?.let { dateFormat.format(it) }}"
                                        ),
                                        textColor = R.color.dark_jungle_green
                                    )
                                ),
                                "FIELD_RENT_BEFORE_2019_DESC",
                                key,
                                index++,
                            )
                        )
                        add(
                            DividerField(
                                R.dimen.application_divider_width,
                                android.R.color.transparent,
                                key,
                                index++
                            )
                        )
                        add(
                            DividerField(
                                R.dimen.application_divider_width,
                                R.color.frost,
                                key,
                                index++
                            )
                        )
                    }
                }

                //Rent After 2019
                after?.let { rent ->
                    if ((rent.totalAmount ?: 0.0) > 0) {
                        // The after section has the same positivity rule. Its description shows
                        // the start and end dates with a trailing newline, and it ends without the
                        // spacer and line that the other two sections add.
                        add(
                            TextField(
                                "FIELD_RENT_AFTER_2019",
                                String.format(
                                    resourcesLoader.getStringOrDefault(R.string.due_rent_with_date_in_brackets),
                                    "2019"
                                ),
                                resourcesLoader.appendCurrencyAtStart(
                                    (rent.totalAmount ?: 0.0).formatCurrency()
                                ),
                                key,
                                index++,
                                viewOrientation = ViewOrientation.HORIZONTAL,
                                hintViewStyle = ViewStyle(
                                    textColor = R.color.dark_jungle_green,
                                    font = TextStyle.BOLD,
                                    viewMarginsEnd = R.dimen.account_top_components_bottom_space
                                ),
                                valueViewStyle = ViewStyle(
                                    textColor = R.color.dark_jungle_green,
                                    font = TextStyle.BOLD,
                                    viewMarginsEnd = R.dimen.account_top_components_bottom_space
                                )
                            )
                        )
                        add(
                            MultipleStyledTextField(
                                listOf(
                                    StyledTextField(
                                        text = resourcesLoader.getStringOrDefault(2132017952) + "\n(" +
                                                "${rent.startDate?.let { dateFormat.format(it) }}" +
                                                " - " + "${rent.endDate?.let { dateFormat.format(it) }})"
                                                + "\n",
                                        textColor = R.color.dark_jungle_green
                                    )
                                ),
                                "FIELD_TOTAL_DUE_RENT_DESC",
                                key,
                                index++,
                            )
                        )
                        add(
                            TextField(
                                "ACCUMULATED_AMOUNT",
                                resourcesLoader.getStringOrDefault(R.string.accumulated_amount),
                                resourcesLoader.appendCurrencyAtStart(
                                    (rent.amount ?: 0.0).formatCurrency()
                                ),
                                key,
                                index++,
                                viewOrientation = ViewOrientation.HORIZONTAL,
                                hintViewStyle = ViewStyle(
                                    textColor = R.color.primary_medium,
                                ),
                                valueViewStyle = ViewStyle(
                                    textColor = R.color.primary_medium,
                                )
                            )
                        )
                        add(
                            TextField(
                                "VAT_AFTER",
                                resourcesLoader.getStringOrDefault(R.string.vat_title),
                                resourcesLoader.appendCurrencyAtStart(
                                    (rent.vatCharges ?: 0.0).formatCurrency()
                                ),
                                key,
                                index++,
                                viewOrientation = ViewOrientation.HORIZONTAL,
                                hintViewStyle = ViewStyle(
                                    textColor = R.color.primary_medium,
                                ),
                                valueViewStyle = ViewStyle(
                                    textColor = R.color.primary_medium,
                                )
                            )
                        )
                    }
                }

                // Grand total
                add(
                    TextField(
                        "FIELD_TOTAL_DUE_RENT",
                        resourcesLoader.getStringOrDefault(2132021049),
                        resourcesLoader.appendCurrencyAtStart(
                            (if ((totalToBePaidWithRegistrationAmount ?: 0.0) > 0)
                                totalToBePaidWithRegistrationAmount ?: 0.0
                            else 0.00).formatCurrency()
                        ),
                        key,
                        index++,
                        viewOrientation = ViewOrientation.HORIZONTAL,
                        hintViewStyle = ViewStyle(
                            textColor = R.color.primary,
                            font = TextStyle.BOLD,
                            viewMarginsEnd = R.dimen.account_top_components_bottom_space
                        ),
                        valueViewStyle = ViewStyle(
                            textColor = R.color.primary,
                            font = TextStyle.BOLD,
                            viewMarginsEnd = R.dimen.account_top_components_bottom_space
                        )
                    )
                )
            }
    }

    //Dari Fees
    applicationDetailsResponse?.paymentBreakDown?.apply {

        applicationReviewGroups.add(
            ApplicationFieldGroup(
                "DARI_FEES",
                resourcesLoader.getStringOrDefault(R.string.dari_fees),
                null,
                false
            )
        )

        // Null fee amounts are shown as zero. The total row uses totalDariAmount as given and is
        // not summed from the two rows above it.
        val vatOnRegistrationAmount: Double = vatOnRegistration ?: 0.0
        val plotToAssociationVatAmount: Double = dariRegAmount ?: 0.0
        val totalFeeAmount: Double = totalDariAmount ?: 0.0

        // This list uses the literal "DARI_FEES" as both its item key and its group key rather
        // than a ContractReviewKey. Its spacer and line come from the shared SpaceDividerField and
        // LineDividerField helpers.
        applicationReviewItems["DARI_FEES"] = listOf(
            TextField(
                "PAYMENT_DARI_FEE",
                resourcesLoader.getStringOrDefault(R.string.application_fee),
                resourcesLoader.appendCurrencyAtStart(
                    plotToAssociationVatAmount.formatCurrency()
                ),
                "DARI_FEES",
                viewOrientation = ViewOrientation.HORIZONTAL,

                hintViewStyle = ViewStyle(
                    textColor = R.color.dark_jungle_green,
                    font = TextStyle.SEMI_BOLD,
                ), valueViewStyle = ViewStyle(
                    textColor = R.color.dark_jungle_green,
                    font = TextStyle.SEMI_BOLD
                )
            ),
            TextField(
                "PAYMENT_DARI_FEE_VAT",
                resourcesLoader.getStringOrDefault(R.string.vat_title),
                resourcesLoader.appendCurrencyAtStart(
                    vatOnRegistrationAmount.formatCurrency()
                ),
                "DARI_FEES",
                viewOrientation = ViewOrientation.HORIZONTAL,
                hintViewStyle = ViewStyle(
                    textColor = R.color.dark_jungle_green,
                    font = TextStyle.SEMI_BOLD,
                ),
                valueViewStyle = ViewStyle(
                    textColor = R.color.dark_jungle_green,
                    font = TextStyle.SEMI_BOLD
                )
            ),
            SpaceDividerField("DARI_FEES"),
            LineDividerField("DARI_FEES"),
            TextField(
                "TOTAL_FEE_FIELD",
                resourcesLoader.getStringOrDefault(R.string.total_fee),
                resourcesLoader.appendCurrencyAtStart(
                    totalFeeAmount.formatCurrency()
                ),
                "DARI_FEES",
                viewOrientation = ViewOrientation.HORIZONTAL,
                hintViewStyle = ViewStyle(
                    textColor = R.color.primary,
                    font = TextStyle.SEMI_BOLD
                ),
                valueViewStyle = ViewStyle(
                    textColor = R.color.primary,
                    font = TextStyle.SEMI_BOLD
                )
            )
        )
    }

    //Property Information
    propertyDetailsResponse?.let { property ->
        val key = ApplicationDetailsViewModel.ContractReviewKey.PROPERTY_INFORMATION.key
        // Every property field is added regardless of null values, so this group always has eight
        // entries.
        applicationReviewGroups.add(
            ApplicationFieldGroup(
                key,
                resourcesLoader.getStringOrDefault(2132020539),
                null,
                false
            )
        )
        applicationReviewItems[key] =
            arrayListOf<ApplicationField>().apply {
                add(
                    TextField(
                        "municipalityName",
                        resourcesLoader.getStringOrDefault(2132020178),
                        property.muncipalityEn.getTextByLocal(property.muncipalityAr, isArabic),
                        key,
                        index++
                    )
                )
                add(
                    TextField(
                        "districtName",
                        resourcesLoader.getStringOrDefault(2132018578),
                        property.districtEn.getTextByLocal(property.districtAr, isArabic),
                        key,
                        index++
                    )
                )
                add(
                    TextField(
                        "community",
                        resourcesLoader.getStringOrDefault(2132018333),
                        property.communityAr.ifArabic(!isArabic).then(property.communityEn),
                        key,
                        index++
                    )
                )
                add(
                    TextField(
                        "allocationType",
                        resourcesLoader.getStringOrDefault(2132017206),
                        property.landUseAr.ifArabic(!isArabic).then(property.landUseEn),
                        key,
                        index++
                    )
                )
                // The formatted land size is passed as an argument to a format string. A null size
                // passes an empty string instead.
                add(
                    TextField(
                        "landArea",
                        resourcesLoader.getStringOrDefault(2132019918),
                        resourcesLoader.getString(
                            2132018117,
                            property.landSize?.formatAreaSize() ?: ""
                        ),
                        key,
                        index++
                    )
                )
                add(
                    TextField(
                        "landUse",
                        resourcesLoader.getStringOrDefault(2132017498),
                        property.landUseAr.ifArabic(!isArabic).then(property.landUseEn),
                        key,
                        index++
                    )
                )
                add(
                    TextField(
                        "constructionStatus",
                        resourcesLoader.getStringOrDefault(2132018389),
                        property.constructionStatusAr.ifArabic(!isArabic).then(property.constructionStatusEn),
                        key,
                        index++
                    )
                )
                add(
                    TextField(
                        "plotAddress",
                        resourcesLoader.getStringOrDefault(2132020398),
                        property.plotAddress,
                        key,
                        index++
                    )
                )
            }
    }

    //Owner Information
    applicationDetailsResponse?.owners?.takeIf { applicationReviewGroups.size > 0 }?.let { owners ->
        val key = ApplicationDetailsViewModel.ContractReviewKey.OWNER_INFO.key
        // Owners are listed only if at least one group has already been added above.
        applicationReviewGroups.add(
            ApplicationFieldGroup(
                key,
                resourcesLoader.getStringOrDefault(2132017610),
                null,
                false
            )
        )
        applicationReviewItems[key] =
            arrayListOf<ApplicationField>().apply {
                // Each owner adds five items in a fixed order: name, transparent spacer, coloured
                // line, a text item, and a municipality entry. The index grows by five per owner.
                owners.forEach { owner ->
                    add(
                        OwnerField(
                            owner.ownerNameEn.ifArabic(!isArabic).then(owner.ownerNameAr),
                            owner.ownerNameAr.ifArabic(!isArabic).then(owner.ownerNameEn),
                            key,
                            index++,
                            true
                        )
                    )
                    add(DividerField(2131165194, android.R.color.transparent, key, index++))
                    add(DividerField(2131165294, R.color.frost, key, index++))
                    add(
                        MultipleStyledTextField(
                            listOf(
                                StyledTextField(
                                    text = resourcesLoader.getStringOrDefault(2132020669)
                                )
                            ),
                            "representedBy",
                            key,
                            index++
                        )
                    )
                    // The municipality text comes from the property, not the owner, so it is
                    // identical for every owner. It is null when property details are missing.
                    val municipalityEn = propertyDetailsResponse?.muncipalityEn?.let {
                        "$it ${resourcesLoader.getStringOrDefault(2132020176)}"
                    }
                    // The Arabic string puts the resource text before the name, while the English
                    // one above puts it after.
                    val municipalityAr = propertyDetailsResponse?.muncipalityAr?.let {
                        "${resourcesLoader.getStringOrDefault(2132020174)} $it"
                    }
                    add(
                        OwnerField(
                            municipalityEn.ifArabic(!isArabic).then(municipalityAr),
                            municipalityAr.ifArabic(!isArabic).then(municipalityEn),
                            key,
                            index++,
                            true
                        )
                    )
                }
            }
    }

    //Tenant Information
    applicationDetailsResponse?.tenants?.takeIf { applicationReviewGroups.size > 0 }?.let { tenants ->
        val key = ApplicationDetailsViewModel.ContractReviewKey.TENANT_INFORMATION.key
        val ownershipKey = ApplicationDetailsViewModel.ContractReviewKey.PROPERTY_OWNERSHIP.key
        // Tenants are listed only if at least one group has already been added above.
        applicationReviewGroups.add(
            ApplicationFieldGroup(
                key,
                resourcesLoader.getStringOrDefault(R.string.tenant_info),
                null,
                false
            )
        )
        applicationReviewItems[key] =
            arrayListOf<ApplicationField>().apply {
                // The last OwnerField argument is true only when the tenant has a trade licence
                // number. Owners above always pass true.
                tenants.forEach { tenant ->
                    add(
                        OwnerField(
                            tenant.nameEn.ifArabic(!isArabic).then(tenant.nameAr),
                            tenant.nameAr.ifArabic(!isArabic).then(tenant.nameEn),
                            key,
                            index++,
                            tenant.tradeLicenseNo != null
                        )
                    )
                    // The ID and trade-licence rows carry the PROPERTY_OWNERSHIP key even though
                    // they are stored in the tenant list.
                    tenant.eidNumberOrUnified?.let {
                        add(
                            TextField(
                                "companyID",
                                resourcesLoader.getStringOrDefault(2132018663),
                                it,
                                ownershipKey,
                                index++
                            )
                        )
                    }
                    tenant.tradeLicenseNo?.let {
                        add(
                            TextField(
                                "tradeLicenseNo",
                                resourcesLoader.getStringOrDefault(2132021062),
                                it,
                                ownershipKey,
                                index++
                            )
                        )
                    }
                    // Nationality is added only when the locale-picked text is non-null.
                    tenant.nationalityEn.getTextByLocal(tenant.nationalityAr, isArabic)?.let {
                        add(
                            TextField(
                                "natioanlity",
                                resourcesLoader.getStringOrDefault(2132017574),
                                it,
                                key,
                                index++
                            )
                        )
                    }
                    tenant.email?.let {
                        add(
                            TextField(
                                "tenantEmail",
                                resourcesLoader.getStringOrDefault(2132018653),
                                it,
                                key,
                                index++
                            )
                        )
                    }
                    tenant.phone?.let {
                        add(
                            TextField(
                                "tenantPhone",
                                resourcesLoader.getStringOrDefault(2132020369),
                                it,
                                key,
                                index++
                            )
                        )
                    }
                }
            }
    }

    //Uploaded documents
    documents?.groupBy { it.documentType }?.takeIf { it.isNotEmpty() }?.forEach { (groupKey, groupDocuments) ->
        applicationReviewGroups.add(
            ApplicationFieldGroup(
                groupKey,
                resourcesLoader.getStringOrDefault(groupKey),
                null,
                false
            )
        )
        // Each document type becomes its own group, titled through a resource lookup on the type
        // string.
        val uploadedDocuments = arrayListOf<ApplicationField>()
        // Regrouping by the same field yields exactly one entry here, so each group holds a single
        // UploadedDocumentField. That entry lists every document name of its type, and null
        // sub-types are dropped.
        groupDocuments.groupBy { it.documentType }.forEach { (documentType, documentList) ->
            uploadedDocuments.add(
                UploadedDocumentField(
                    key = documentType,
                    documents = documentList.map { document -> document.documentName },
                    applicationId = documentList[0].applicationId,
                    subType = documentList.mapNotNull { type -> type.documentSubType },
                    title = resourcesLoader.getStringOrDefault(documentType, documentType),
                    groupKey = groupKey
                )
            )
        }
        // documentList is never empty, because groupBy only creates non-empty lists, so reading
        // documentList[0] for the application ID cannot go out of range. The title falls back to
        // the raw type string when no resource is found.
        applicationReviewItems[groupKey] = uploadedDocuments
    }
    // Groups are returned in the order they were added, with items keyed by group key. Some keys,
    // such as the hint, feedback, header and tasks entries, have items but no group entry.
    return Pair(applicationReviewGroups, applicationReviewItems)
}
