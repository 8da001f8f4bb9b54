/*
 * Builds the review screen model for an application as a pair: an ordered list of section headers,
 * and a map from section key to that section's fields. Lease responses are handed to
 * toLeaseReview. Any other response is cast to the sale container and its sections are appended in
 * a fixed sequence: application details, tasks, history, property, acknowledgment, selling
 * details, selling percentage, buyer details, application documents, then one document section per
 * party. A single mutable dividerCounter supplies each field's order value across most sections
 * and is reset to zero when the acknowledgment section is built. Labels come from ResourcesLoader,
 * and isEnglish picks between the English and Arabic values of each text.
 */
package ae.mitevel.dari.features.applications.details.mapper

import ae.mitevel.dari.features.applications.R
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
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.LeaseApplicationReviewResponse
import ae.mitevel.dari.core.remote.response.SalePartyType
import ae.mitevel.dari.core.remote.response.SellApplicationReviewContainer
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.contract.review.LeasePropertyDetailsAndPropertyAndDocumentResponse
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel.ContractReviewKey

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The header list gives the display order of sections, and each header key is also a key in the
 * map. The APPLICATION_DETAILS entry, and the TASKS entry when present, are put only in the map
 * and get no header in the list.
 */
fun LeasePropertyDetailsAndPropertyAndDocumentResponse.toReview(
    ui: TaskUI?,
    applicationHistory: List<ApplicationHistoryStep>?,
    resourcesLoader: ResourcesLoader,
    isEnglish: Boolean
): Pair<ArrayList<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
    // A lease response returns early. Everything below assumes the sale container, so a response
    // of any third type fails at the cast that follows.
    if (applicationReviewResponse is LeaseApplicationReviewResponse)
        return toLeaseReview(this, ui, applicationHistory, resourcesLoader, isEnglish)

    // Locale.US fixes the digits and symbols whatever the device locale is. The pattern gives
    // day-month-year separated by dashes, and it is shared by the acknowledgement date and the
    // contract date.
    val date: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    // This is an unchecked cast, so a response that is neither a lease response nor a
    // SellApplicationReviewContainer throws ClassCastException here.
    val sellApplicationResponse = applicationReviewResponse as SellApplicationReviewContainer
    val applicationResponse = sellApplicationResponse.applicationResponse

    // Headers are appended in the order they should appear. Optional sections are skipped
    // entirely, so positions in this list are not stable.
    val applicationOrderedFields = ArrayList<ApplicationFieldGroup>()

    // mutableMapOf keeps insertion order. Assigning the same key again replaces the earlier list.
    val applicationOrderedFieldsMap = mutableMapOf<String, List<ApplicationField>>()

    /**
     * Add application details information
     */
    applicationOrderedFieldsMap[ContractReviewKey.APPLICATION_DETAILS.key] =
        arrayListOf<ApplicationField>(
            ApplicationDetailsField(
                key = ContractReviewKey.APPLICATION_DETAILS.key,
                title = sellApplicationResponse.applicationDetails?.applicationNumber.orEmpty(),
                groupKey = ContractReviewKey.APPLICATION_DETAILS.key,
                0,
                applicationType = resourcesLoader.getString(
                    ApplicationTypeKey.getType(applicationResponse.applicationType)
                        .getRemoteKey().getName()
                ),
                applicationStatus = resourcesLoader.getStringOrDefault(
                    sellApplicationResponse.applicationDetails?.applicationStatus,
                    sellApplicationResponse.applicationDetails?.applicationStatus
                ),
                progressStatus = ApplicationProgressStatus.getTaskState(
                    sellApplicationResponse.applicationDetails?.progressStatus
                ),
                applicationInitiator = sellApplicationResponse.applicationDetails?.initiatorName?.let {
                    // The initiator is only looked up when the English name is non-null. If it is
                    // null, the whole value becomes an empty string, even when an Arabic name
                    // exists.
                    getTextByLocal(
                        it,
                        sellApplicationResponse.applicationDetails?.initiatorNameAr,
                        isEnglish
                    )
                }.orEmpty(),
                applicationSubmissionDate = sellApplicationResponse.applicationDetails?.creationDate
            )
        )

    /**
     * Add application tasks information
     */
    ui?.run {
        // This runs only for a non-null ui, and null is passed as the third argument of addTask.
        // No header is added for tasks.
        applicationOrderedFieldsMap[ContractReviewKey.TASKS.key] =
            addTask(ui, resourcesLoader, null)
    }

    /**
     * Add application history
     */
    applicationHistory?.takeIf { it.isNotEmpty() }?.let {
        // The history header and its fields are added only when the history list exists and has at
        // least one step.
        applicationOrderedFields.add(
            ApplicationFieldGroup(
                key = ContractReviewKey.APPLICATION_HISTORY.key,
                title = resourcesLoader.getStringOrDefault(R.string.string_application_histroy, ""),
                null,
                false
            )
        )
        // The history fields are built by addApplicationHistory from the same list that passed the
        // non-empty check.
        applicationOrderedFieldsMap[ContractReviewKey.APPLICATION_HISTORY.key] =
            addApplicationHistory(resourcesLoader, applicationHistory)
    }

    // This counter is the running order value. Property fields take 1, 2 and 3 and leave it at 4.
    // The acknowledgment section then restarts it at 0, and the selling, percentage and buyer
    // sections keep counting on from wherever it stands.
    var dividerCounter = 1

    // Copying the property into a local val lets the null check below smart-cast it for the direct
    // field reads.
    val propertyDetailsResponse = this.propertyDetailsResponse

    /**
     * -------------------------- Property Information --------------------------
     */
    if (propertyDetailsResponse != null) {
        /**
         * Header
         */
        applicationOrderedFields.add(
            ApplicationFieldGroup(
                key = ContractReviewKey.PROPERTY_INFORMATION.key,
                title = resourcesLoader.getStringOrDefault(R.string.string_property_name, ""),
                null,
                false
            )
        )

        // The property name, municipality and district fields are always added when the property
        // exists, even if their values turn out blank.
        val fields = ArrayList<ApplicationField>()

        // Inside this block, this is the property response, so buildingNumber, plotNumber and the
        // community fields are its own members.
        propertyDetailsResponse?.run {
            /**
             * Property Name
             */
            TextField(
                key = "propertyName",
                title = resourcesLoader.getStringOrDefault(
                    R.string.string_property, ""
                ),
                // Branches are keyed by the PropertyType ordinal
                value = when (PropertyType.getType(this.propertyType).ordinal) {
                    // Ordinals 1 and 5 join the non-null building and plot numbers with
                    // joinToString's default ", " separator. For example, building "12" with plot
                    // "7" gives "12, 7", and building "12" with no plot gives "12".
                    1, 5 -> {
                        listOf(
                            buildingNumber,
                            plotNumber,
                        )
                            .filterNotNull()
                            .joinToString {
                                // This lambda returns each element unchanged, so the output is the
                                // same as a plain joinToString.
                                it
                            }
                    }

                    // Ordinal 3 builds the same building-and-plot text as ordinals 1 and 5.
                    3 -> {
                        listOf(
                            buildingNumber,
                            plotNumber,
                        )
                            .filterNotNull()
                            .joinToString {
                                it
                            }
                    }

                    // Ordinal 2 shows the community name, with isEnglish.not() passed to ifArabic
                    // to choose between the Arabic and English values.
                    2 -> {
                        communityAr.ifArabic(isEnglish.not()).then(communityEn)
                    }

                    else -> ""
                },
                groupKey = ContractReviewKey.PROPERTY_INFORMATION.key,
                order = dividerCounter++
            ).also {
                // The property name takes order 1 even when its value is the empty string from the
                // else branch.
                fields.add(it)
            }
        }


        /**
         * Municipality Area
         */
        TextField(
            key = "municipalityName",
            title = resourcesLoader.getStringOrDefault(R.string.string_municipality_area, ""),
            value = getTextByLocal(
                propertyDetailsResponse.muncipalityEn,
                propertyDetailsResponse.muncipalityAr,
                isEnglish
            ),
            groupKey = ContractReviewKey.PROPERTY_INFORMATION.key,
            order = dividerCounter++
        ).also {
            // The municipality name is picked by language from the En and Ar fields.
            fields.add(it)
        }

        /**
         * District Area
         */
        TextField(
            key = "districtName",
            title = resourcesLoader.getStringOrDefault(R.string.string_district_area, ""),
            value = getTextByLocal(
                propertyDetailsResponse.districtEn,
                propertyDetailsResponse.districtAr,
                isEnglish
            ),
            groupKey = ContractReviewKey.PROPERTY_INFORMATION.key,
            order = dividerCounter++
        ).also {
            // The district is the third property field, so it takes order 3 and leaves the counter
            // at 4.
            fields.add(it)
        }

        // The property fields are stored only inside this null check, so no property means neither
        // a header nor a map entry.
        applicationOrderedFieldsMap[ContractReviewKey.PROPERTY_INFORMATION.key] = fields
    }

    /**
     * ----------------------- Acknowledgment Details ----------------------
     */
    if (applicationResponse.acknowledgementDetail != null) {
        // The acknowledgment header and its fields appear only when acknowledgementDetail is
        // non-null.
        applicationOrderedFields
            .add(
                ApplicationFieldGroup(
                    key = ContractReviewKey.ACKNOWLEDGMENT_DETAILS.key,
                    title = resourcesLoader.getStringOrDefault(
                        R.string.string_acknowledgment_details,
                        ""
                    ),
                    null,
                    false
                )
            )

        // This section always produces three fields, with orders 0, 1 and 2, so it leaves the
        // counter at 3.
        val fields = ArrayList<ApplicationField>()

        // Acknowledgement fields are numbered from zero
        dividerCounter = 0

        /**
         * Acknowledgement Entity
         */
        TextField(
            key = "acknowledgementEntity",
            title = resourcesLoader.getStringOrDefault(
                R.string.string_acknowledgement_entity,
                ""
            ),
            value = applicationResponse.acknowledgementDetail?.entityNameAr
                .ifArabic(isEnglish.not())
                .then(applicationResponse.acknowledgementDetail?.entityNameEn),
            groupKey = ContractReviewKey.ACKNOWLEDGMENT_DETAILS.key,
            order = dividerCounter++
        ).also {
            // The entity name is chosen by language, and either value may be null when
            // acknowledgementDetail has no name.
            fields.add(it)
        }

        /**
         * Acknowledgement Number
         */
        TextField(
            key = "acknowledgementNo",
            title = resourcesLoader.getStringOrDefault(R.string.string_acknowledgement_no, ""),
            value = applicationResponse.acknowledgementDetail?.acknowledgementNo,
            groupKey = ContractReviewKey.ACKNOWLEDGMENT_DETAILS.key,
            order = dividerCounter++
        ).also {
            // The acknowledgement number is shown as returned, with no formatting.
            fields.add(it)
        }

        /**
         * Acknowledgement Date
         */
        TextField(
            key = "acknowledgementDate",
            title = resourcesLoader.getStringOrDefault(R.string.string_acknowledgement_date, ""),
            value = applicationResponse.acknowledgementDetail?.acknowledgementDate?.let {
                // A missing date leaves the value null rather than producing a formatted string.
                date.format(it)
            },
            groupKey = ContractReviewKey.ACKNOWLEDGMENT_DETAILS.key,
            order = dividerCounter++
        ).also {
            // After this add the counter stands at 3 for the selling section.
            fields.add(it)
        }

        // Stored under the ACKNOWLEDGMENT_DETAILS key, which matches the header key added above.
        applicationOrderedFieldsMap[ContractReviewKey.ACKNOWLEDGMENT_DETAILS.key] = fields
    }

    /**
     * ----------------------- Selling Details ----------------------
     */
    applicationOrderedFields
        .add(
            ApplicationFieldGroup(
                key = "Selling_details",
                title = resourcesLoader.getStringOrDefault(R.string.string_selling_details, ""),
                null,
                false
            )
        )

    // The selling section always has a header, the hint and the transaction amount and fee. The
    // date, sale amount, evaluation amount, paid-by and payment method appear only when their
    // values are present.
    val sellingDetailsFields = ArrayList<ApplicationField>()

    /**
     * Hint
     */
    HintField(
        title = resourcesLoader.getStringOrDefault(R.string.string_sell_review_hint, ""),
        hintType = HintType.INFO,
        groupKey = "Selling_details",
        order = dividerCounter,
    ).also {
        // The counter is incremented after the add here. This has the same effect as the
        // post-increment used in the other sections.
        sellingDetailsFields.add(it)
        dividerCounter++
    }

    /**
     * Contract date
     */
    applicationResponse.contractDate?.let {
        // The sale date is formatted with the shared day-month-year pattern, and the field is
        // added only when contractDate is non-null.
        TextField(
            key = "date_of_sale",
            title = resourcesLoader.getStringOrDefault(R.string.string_sale_date, ""),
            value = date.format(it),
            groupKey = "Selling_details",
            order = dividerCounter,
        ).also {
            sellingDetailsFields.add(it)
            dividerCounter++
        }
    }

    /**
     * Sales Amount
     */
    applicationResponse.saleAmount?.toDouble()?.let {
        // The sale amount is converted to Double before formatCurrency and is inserted with the
        // localized currency label into string_currency_sar_value.
        TextField(
            key = "sale_amount",
            title = resourcesLoader.getStringOrDefault(R.string.string_sale_amount, ""),
            value = resourcesLoader.getString(
                R.string.string_currency_sar_value,
                it.formatCurrency(),
                resourcesLoader.getString(R.string.string_sar) ?: ""
            ),
            groupKey = "Selling_details",
            order = dividerCounter,
        ).also {
            // This field only consumes an order number when saleAmount is present.
            sellingDetailsFields.add(it)
            dividerCounter++
        }
    }

    /**
     * Evaluation Amount
     */
    applicationResponse.evaluationAmount?.let {
        // The evaluation amount is formatted the same way, and only when it is present.
        TextField(
            key = "evaluation_price",
            title = resourcesLoader.getStringOrDefault(R.string.string_evaluation_price, ""),
            value = resourcesLoader.getString(
                R.string.string_currency_sar_value,
                it.formatCurrency(),
                resourcesLoader.getString(R.string.string_sar) ?: ""
            ),
            groupKey = "Selling_details",
            order = dividerCounter,
        ).also {
            sellingDetailsFields.add(it)
            dividerCounter++
        }
    }

    /**
     * Transaction Amount
     */
    applicationResponse.transactionAmount.let {
        // transactionAmount is used without a null check, so this field is always added.
        TextField(
            key = "transaction_amount",
            title = resourcesLoader.getStringOrDefault(R.string.string_sale_amount, ""),
            value = resourcesLoader.getString(
                R.string.string_currency_sar_value,
                it.formatCurrency(),
                resourcesLoader.getString(R.string.string_sar) ?: ""
            ),
            groupKey = "Selling_details",
            order = dividerCounter,
        ).also {
            sellingDetailsFields.add(it)
            dividerCounter++
        }
    }

    /**
     * Transaction Fee, based on the higher of the evaluation and transaction amounts
     */
    (maxOf((applicationResponse.evaluationAmount ?: 0.00), applicationResponse.transactionAmount) *
            ((applicationResponse.transactionFeePercent
                ?: 0.00) / 100)).let { fee ->
        applicationResponse.transactionFeePercent.let { percentage ->
            TextField(
                key = "transaciton_fee",
                title = resourcesLoader.getStringOrDefault(
                    R.string.string_transaciton_fee,
                    ""
                ),
                value = "${
                    resourcesLoader.getString(
                        R.string.string_currency_sar_value,
                        fee.formatCurrency(),
                        resourcesLoader.getString(R.string.string_sar) ?: ""
                    )
                } (${
                    resourcesLoader.getString(
                        R.string.string_transaction_fee_percetage,
                        percentage?.formatPercentage() ?: "0"
                    )
                } ${
                    if ((applicationResponse.evaluationAmount ?: 0.00) > applicationResponse.transactionAmount)
                        resourcesLoader.getString(R.string.string_evaluation_price)
                    else
                        resourcesLoader.getString(R.string.string_sale_amount)
                }: ${maxOf(
                    (applicationResponse.evaluationAmount ?: 0.00),
                    applicationResponse.transactionAmount
                ).formatCurrency()})",

                groupKey = "Selling_details",
                order = dividerCounter
            ).also {
                // The fee is the larger of the evaluation amount (0 when null) and the transaction
                // amount, times the percent divided by 100. For example, evaluation 500000,
                // transaction 450000 and 2.5 percent give a fee of 12500, and the text names the
                // evaluation price with base 500000. A null percent gives fee 0 and shows "0".
                // With equal amounts, the sale amount label is used.
                sellingDetailsFields.add(it)
                dividerCounter++
            }
        }
    }

    /**
     * Paid By
     */
    applicationResponse.paidBy?.let {
        // The paid-by code is used as a resource key, and the raw code is the fallback when no
        // string matches.
        TextField(
            key = "paid_by",
            title = resourcesLoader.getStringOrDefault(R.string.string_paidBy, ""),
            value = resourcesLoader.getStringOrDefault(it, it),
            groupKey = "Selling_details",
            order = dividerCounter,
        ).also {
            sellingDetailsFields.add(it)
            dividerCounter++
        }
    }

    /**
     * Payment Method
     */
    applicationResponse.paymentMethodType?.let {
        // The payment method type is also resolved through getStringOrDefault, but with the
        // single-argument overload.
        TextField(
            key = "paid_by",
            title = resourcesLoader.getStringOrDefault(R.string.string_payment_method),
            value = resourcesLoader.getStringOrDefault(it),
            groupKey = "Selling_details",
            order = dividerCounter,
        ).also {
            sellingDetailsFields.add(it)
            dividerCounter++
        }
    }

    // This stores the selling fields, which were grouped under the literal key "Selling_details"
    // rather than a ContractReviewKey.
    applicationOrderedFieldsMap["Selling_details"] = sellingDetailsFields

    /**
     * ----------------------- Selling Percentage ----------------------
     */
    applicationOrderedFields
        .add(
            ApplicationFieldGroup(
                key = "SELLING_PERCENTAGE",
                title = resourcesLoader.getStringOrDefault(R.string.string_selling_percentage),
                null,
                false
            )
        )

    // Holds the total percentage, each seller's name and share, and the dividers between them.
    val sellingPercentageFields = ArrayList<ApplicationField>()
    /**
     * Total sale percentage
     */
    applicationResponse.totalSellingPercentage?.let {
        // The total is shown as its Double value followed by " %". For example, 50 becomes "50.0
        // %".
        TextField(
            key = "Total_selling_percentage",
            title = resourcesLoader.getStringOrDefault(R.string.string_total_selling_percentage),
            value = "${
                it.toDouble()
            } %",
            groupKey = "SELLING_PERCENTAGE",
            order = dividerCounter++
        ).also {
            sellingPercentageFields.add(it)
        }

        // A divider follows the total only when the total exists, and it takes the next order
        // number.
        DividerField(
            dividerHeight = R.dimen.lineView_1px,
            backgroundColor = R.color.gray_d8d8d8,
            groupKey = "Selling_details",
            order = dividerCounter++
        ).also { sellingPercentageFields.add(it) }
    }

    // This keeps the parties whose partyType maps to SELLER. It is null when party is null, which
    // skips the seller loop.
    val sellers =
        applicationResponse.party?.filter {
            SalePartyType.getValue(
                it.partyType
            ) == SalePartyType.SELLER
        }

    /**
     * Seller Name
     */
    sellers?.forEachIndexed { index, it ->
        TextField(
            key = "seller_name",
            title = resourcesLoader.getStringOrDefault(R.string.string_seller_name).format(
                index + 1
            ),
            value = getTextByLocal(it.nameEn, it.nameAr, isEnglish),
            groupKey = "SELLING_PERCENTAGE",
            order = dividerCounter++
        ).also {
            // The seller title is numbered from 1 by formatting the label with index + 1, so the
            // second seller gets 2.
            sellingPercentageFields.add(it)
        }

        /**
         * Selling Percentage
         */
        propertyDetailsResponse?.ownerships
            ?.firstOrNull { ownership ->
                ownership.ownerID == it.ownerId
            }?.ownerShare?.let { ownerShare ->

                TextField(
                    key = "selling_percentage",
                    title = resourcesLoader.getStringOrDefault(R.string.pins_selling_percentage_title),
                    value = resourcesLoader.getString(
                        R.string.string_sharePercentage_of_total_selling_percentage_value,
                        it.sharePercentage.formatPercentage(),
                        ownerShare.toDouble().formatPercentage()
                    ),
                    groupKey = "SELLING_PERCENTAGE",
                    order = dividerCounter++
                ).also {
                    // The share field is added only when an ownership with the seller's ownerId
                    // exists and has a non-null ownerShare. It shows the seller's sharePercentage
                    // against that ownerShare.
                    sellingPercentageFields.add(it)
                }
            }

        /**
         * Divider
         */
        if (index < sellers.size - 1) {
            // Dividers go only between sellers, so three sellers produce two dividers and a single
            // seller produces none.
            DividerField(
                dividerHeight = R.dimen.lineView_1px,
                backgroundColor = R.color.gray_d8d8d8,
                groupKey = "Selling_details",
                order = dividerCounter++
            ).also {
                sellingPercentageFields.add(it)
            }
        }
    }

    // The map entry is set even when no total and no sellers exist, leaving an empty list under a
    // header that is always shown.
    applicationOrderedFieldsMap["SELLING_PERCENTAGE"] = sellingPercentageFields

    /**
     * ----------------------- Buyer details ----------------------
     */

    applicationOrderedFields.add(
        ApplicationFieldGroup(
            key = "Buyer_details",
            title = resourcesLoader.getStringOrDefault(R.string.string_buyer_details),
            null,
            false
        )
    )

    // Each buyer contributes a name and a buying percentage, plus a divider when another buyer
    // follows.
    val buyerDetailsFields = arrayListOf<ApplicationField>()

    // This is the same filter as for sellers, keeping the parties whose type maps to BUYER.
    val buyers =
        applicationResponse.party?.filter {
            SalePartyType.getValue(
                it.partyType
            ) == SalePartyType.BUYER
        }

    /**
     * Buyer Name
     */
    buyers?.forEachIndexed { index, it ->
        TextField(
            key = "buyer_name",
            title = resourcesLoader.getStringOrDefault(R.string.string_buyer_name).format(index + 1),
            value = getTextByLocal(it.nameEn, it.nameAr, isEnglish),
            groupKey = "Buyer_details",
            order = dividerCounter++
        ).also {
            // Buyer titles are numbered from 1 in the order buyers appear in party.
            buyerDetailsFields.add(it)
        }

        // The buying percentage is always shown, using the party's own sharePercentage followed by
        // " %".
        TextField(
            key = "buying_percentage",
            title = resourcesLoader.getStringOrDefault(R.string.string_buying_percentage),
            value = "${it.sharePercentage.formatPercentage()} %",
            groupKey = "Buyer_details",
            order = dividerCounter++
        ).also {
            buyerDetailsFields.add(it)
        }

        // The divider is skipped after the last buyer.
        if (index < buyers.size - 1) {
            DividerField(
                dividerHeight = R.dimen.lineView_1px,
                backgroundColor = R.color.gray_d8d8d8,
                groupKey = "Buyer_details",
                order = dividerCounter++
            ).also {
                buyerDetailsFields.add(it)
            }
        }
    }

    // The buyer section continues the shared counter from the selling percentage section.
    applicationOrderedFieldsMap["Buyer_details"] = buyerDetailsFields

    /**
     * ----------------------- Uploaded Documents ----------------------
     */
    documents?.filter { documentUploadResponse ->
        documentUploadResponse.documentSubType?.contains(
            "APPLICATION",
            ignoreCase = true
        ) == true
    }
        ?.takeIf {
            // Only documents whose subtype contains "APPLICATION", ignoring case, count here. When
            // none match, the whole documents section is omitted.
            it.isNotEmpty()
        }
        ?.run {
            // Inside run, this is the filtered document list, so groupBy below works on the
            // matching documents only.
            applicationOrderedFields.add(
                ApplicationFieldGroup(
                    key = "APPLICATION",
                    title = resourcesLoader.getStringOrDefault(R.string.string_documents),
                    null,
                    false
                )
            )

            val uploadedDocuments = ArrayList<ApplicationField>()
            // groupBy keeps the order in which types first appear. Each type yields one field
            // listing all of its document names, and the application id is taken from the first
            // document of the group.
            groupBy { it.documentType }.forEach { (key, value) ->
                UploadedDocumentField(
                    key = key,
                    title = resourcesLoader.getStringOrDefault(key, key),
                    docNames = value.map { it.documentName },
                    applicationId = value[0].applicationId,
                    groupKey = "APPLICATION",
                    subKey = value.mapNotNull { it.documentSubType },
                ).also {
                    uploadedDocuments.add(it)
                }
            }

            // The document fields carry no order value, unlike the text fields above.
            applicationOrderedFieldsMap["APPLICATION"] = uploadedDocuments
        }

    // Seller and buyer document groups are numbered separately, counting only parties with documents
    var sellerDocumentsIndex = 0
    // These start at zero and are pre-incremented, so the first party with documents in each role
    // is numbered 1. Parties without documents consume no number.
    var buyerDocumentsIndex = 0

    // The key combines the party type and owner id. A document belongs to a party when its subtype
    // contains this key, ignoring case.
    sellApplicationResponse.applicationResponse.party?.forEach { party ->
        val key = "${party.partyType}_${party.ownerId}"
        documents?.filter { documentUploadResponse ->
            documentUploadResponse.documentSubType?.contains(
                key,
                ignoreCase = true
            ) == true
        }
            ?.takeIf {
                it.isNotEmpty()
            }
            ?.run {
                applicationOrderedFields.add(
                    ApplicationFieldGroup(
                        key = key,
                        title = resourcesLoader.getStringOrDefault(
                            if (SalePartyType.getValue(party.partyType) == SalePartyType.BUYER)
                                R.string.string_buyer
                            else
                                R.string.string_seller
                        ).format(
                            if (SalePartyType.getValue(party.partyType) == SalePartyType.SELLER) {
                                // The index increments only when a header is actually built, so
                                // numbering skips parties with no matching documents.
                                ++sellerDocumentsIndex
                            } else {
                                ++buyerDocumentsIndex
                            },
                            getTextByLocal(party.nameEn, party.nameAr, isEnglish),
                        ),
                        null,
                        false
                    )
                )

                // The documents are grouped by type the same way as the application documents, but
                // under the party's key.
                val uploadedDocuments = ArrayList<ApplicationField>()
                groupBy { it.documentType }.forEach { (documentType, value) ->
                    UploadedDocumentField(
                        key = documentType,
                        title = resourcesLoader.getStringOrDefault(documentType, documentType),
                        docNames = value.map { it.documentName },
                        applicationId = value[0].applicationId,
                        groupKey = key,
                        subKey = value.mapNotNull { it.documentSubType },
                    ).also {
                        uploadedDocuments.add(it)
                    }
                }

                // The party key is used both as the header key and as the map key, so two parties
                // with the same type and owner id write to one entry, the later one replacing the
                // earlier.
                applicationOrderedFieldsMap[key] = uploadedDocuments
            }
    }

    // The list and map are returned as built, with no sorting.
    return Pair(
        applicationOrderedFields, applicationOrderedFieldsMap
    )
}
