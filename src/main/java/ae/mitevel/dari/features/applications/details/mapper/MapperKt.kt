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
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.ApplicationHistoryResponse
import ae.mitevel.dari.core.remote.response.LeaseApplicationReviewResponse
import ae.mitevel.dari.core.remote.response.SalePartyType
import ae.mitevel.dari.core.remote.response.SellApplicationReviewContainer
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.contract.review.LeasePropertyDetailsAndPropertyAndDocumentResponse
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel.ContractReviewKey

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

fun LeasePropertyDetailsAndPropertyAndDocumentResponse.toReview(
    ui: TaskUI?,
    applicationHistory: List<ApplicationHistoryResponse?>?,
    resourcesLoader: ResourcesLoader,
    isEnglish: Boolean
): Pair<ArrayList<Any>, Map<String, List<Any>>> {
    // Lease reviews are handed off whole. Everything below treats the response as a
    // SellApplicationReviewContainer, and the cast throws ClassCastException for any other type.
    if (applicationReviewResponse is LeaseApplicationReviewResponse)
        return toLeaseReview(this, ui, applicationHistory, resourcesLoader, isEnglish)

    // Locale.US keeps the digits Latin whatever the device locale is. Contract and acknowledgement
    // dates both use this day-month-year pattern with dashes, for example "05-03-" followed by the
    // four-digit year.
    val date: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    val sellApplicationResponse = applicationReviewResponse as SellApplicationReviewContainer
    val applicationResponse = sellApplicationResponse.applicationResponse

    // This list holds only the group headers, in display order. The map below holds each group's
    // fields under the same key as its header.
    val applicationOrderedFields = ArrayList<Any>()

    // Application details and tasks go into the map with no header in the ordered list. Every
    // other section adds a header here and its fields in the map.
    val applicationOrderedFieldsMap = mutableMapOf<String, List<Any>>()

    /**
     * Add application details information
     */
    applicationOrderedFieldsMap[ContractReviewKey.APPLICATION_DETAILS.key] =
        arrayListOf<Any>(
            ApplicationDetailsField(
                requestKeys = ContractReviewKey.APPLICATION_DETAILS.key,
                barId = sellApplicationResponse.applicationDetails?.applicationNumber.orEmpty(),
                titleKey = ContractReviewKey.APPLICATION_DETAILS.key,
                0,
                titleValue = resourcesLoader.getString(
                    ApplicationTypeKey.getType(applicationResponse.applicationType)
                        .getRemoteKey().name
                ),
                statusText = resourcesLoader.getStringOrDefault(
                    sellApplicationResponse.applicationDetails?.applicationStatus,
                    sellApplicationResponse.applicationDetails?.applicationStatus
                ),
                taskState = ApplicationProgressStatus.getTaskState(
                    sellApplicationResponse.applicationDetails?.progressStatus
                ),
                titleValueInitiator = sellApplicationResponse.applicationDetails?.initiatorName?.let {
                    // The initiator is shown only when the English name is present. A null English
                    // name gives an empty string even if an Arabic name exists.
                    getTextByLocal(
                        it,
                        sellApplicationResponse.applicationDetails?.initiatorNameAr,
                        isEnglish
                    )
                }.orEmpty(),
                date = sellApplicationResponse.applicationDetails?.creationDate
            )
        )

    /**
     * Add application tasks information
     */
    ui?.run {
        // Tasks are stored only when a TaskUI is supplied. With a null ui the map has no tasks
        // entry at all.
        applicationOrderedFieldsMap[ContractReviewKey.TASKS.key] =
            addTask(ui, resourcesLoader, null)
    }

    /**
     * Add application history
     */
    applicationHistory?.takeIf { it.isNotEmpty() }?.let {
        // The history header and its entries appear only for a non-null, non-empty history list.
        applicationOrderedFields.add(
            ApplicationFieldGroup(
                key = ContractReviewKey.APPLICATION_HISTORY.key,
                value = resourcesLoader.getStringOrDefault(R.string.string_application_histroy, ""),
                null,
                false
            )
        )
        applicationOrderedFieldsMap[ContractReviewKey.APPLICATION_HISTORY.key] =
            addApplicationHistory(resourcesLoader, applicationHistory)
    }

    // One running orderIndex is shared across sections. Property fields start at 1 and
    // acknowledgement fields restart at 0. Later sections continue from wherever the previous one
    // stopped. With three property fields and no acknowledgement, the selling hint gets 4. With an
    // acknowledgement, it gets 3.
    var dividerCounter = 1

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
                value = resourcesLoader.getStringOrDefault(R.string.string_property_name, ""),
                null,
                false
            )
        )

        val fields = ArrayList<Any>()

        propertyDetailsResponse?.run {
            /**
             * Property Name
             */
            TextField(
                requestKeys = "propertyName",
                titleKey = resourcesLoader.getStringOrDefault(
                    R.string.string_property, ""
                ),
                // Branches are keyed by the PropertyType ordinal
                titleValue = when (PropertyType.getType(this.propertyType).ordinal) {
                    // Null building or plot numbers are dropped and the rest are joined with the
                    // default ", " separator, for example "12, 7". If both are null the result is
                    // "".
                    1, 5 -> {
                        listOf(
                            buildingNumber,
                            plotNumber,
                        )
                            .filterNotNull()
                            .joinToString {
                                it
                            }
                    }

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

                    2 -> {
                        communityAr.ifArabic(isEnglish.not()).then(communityEn)
                    }

                    else -> ""
                },
                parentKey = ContractReviewKey.PROPERTY_INFORMATION.key,
                orderIndex = dividerCounter++
            ).also {
                fields.add(it)
            }
        }


        /**
         * Municipality Area
         */
        TextField(
            requestKeys = "municipalityName",
            titleKey = resourcesLoader.getStringOrDefault(R.string.string_municipality_area, ""),
            titleValue = getTextByLocal(
                propertyDetailsResponse.muncipalityEn,
                propertyDetailsResponse.muncipalityAr,
                isEnglish
            ),
            parentKey = ContractReviewKey.PROPERTY_INFORMATION.key,
            orderIndex = dividerCounter++
        ).also {
            fields.add(it)
        }

        /**
         * District Area
         */
        TextField(
            requestKeys = "districtName",
            titleKey = resourcesLoader.getStringOrDefault(R.string.string_district_area, ""),
            titleValue = getTextByLocal(
                propertyDetailsResponse.districtEn,
                propertyDetailsResponse.districtAr,
                isEnglish
            ),
            parentKey = ContractReviewKey.PROPERTY_INFORMATION.key,
            orderIndex = dividerCounter++
        ).also {
            fields.add(it)
        }

        // The property section exists in the map only when property details are present, matching
        // the header added above.
        applicationOrderedFieldsMap[ContractReviewKey.PROPERTY_INFORMATION.key] = fields
    }

    /**
     * ----------------------- Acknowledgment Details ----------------------
     */
    if (applicationResponse.acknowledgementDetail != null) {
        applicationOrderedFields
            .add(
                ApplicationFieldGroup(
                    key = ContractReviewKey.ACKNOWLEDGMENT_DETAILS.key,
                    value = resourcesLoader.getStringOrDefault(
                        R.string.string_acknowledgment_details,
                        ""
                    ),
                    null,
                    false
                )
            )

        val fields = ArrayList<Any>()

        // Acknowledgement fields are numbered from zero
        dividerCounter = 0

        /**
         * Acknowledgement Entity
         */
        TextField(
            requestKeys = "acknowledgementEntity",
            titleKey = resourcesLoader.getStringOrDefault(
                R.string.string_acknowledgement_entity,
                ""
            ),
            titleValue = applicationResponse.acknowledgementDetail?.entityNameAr
                .ifArabic(isEnglish.not())
                .then(applicationResponse.acknowledgementDetail?.entityNameEn),
            parentKey = ContractReviewKey.ACKNOWLEDGMENT_DETAILS.key,
            orderIndex = dividerCounter++
        ).also {
            fields.add(it)
        }

        /**
         * Acknowledgement Number
         */
        TextField(
            requestKeys = "acknowledgementNo",
            titleKey = resourcesLoader.getStringOrDefault(R.string.string_acknowledgement_no, ""),
            titleValue = applicationResponse.acknowledgementDetail?.acknowledgementNo,
            parentKey = ContractReviewKey.ACKNOWLEDGMENT_DETAILS.key,
            orderIndex = dividerCounter++
        ).also {
            fields.add(it)
        }

        /**
         * Acknowledgement Date
         */
        TextField(
            requestKeys = "acknowledgementDate",
            titleKey = resourcesLoader.getStringOrDefault(R.string.string_acknowledgement_date, ""),
            titleValue = applicationResponse.acknowledgementDetail?.acknowledgementDate?.let {
                // A missing acknowledgement date leaves the value null rather than an empty
                // string.
                date.format(it)
            },
            parentKey = ContractReviewKey.ACKNOWLEDGMENT_DETAILS.key,
            orderIndex = dividerCounter++
        ).also {
            fields.add(it)
        }

        applicationOrderedFieldsMap[ContractReviewKey.ACKNOWLEDGMENT_DETAILS.key] = fields
    }

    /**
     * ----------------------- Selling Details ----------------------
     */
    applicationOrderedFields
        .add(
            ApplicationFieldGroup(
                key = "Selling_details",
                value = resourcesLoader.getStringOrDefault(R.string.string_selling_details, ""),
                null,
                false
            )
        )

    val sellingDetailsFields = ArrayList<Any>()

    /**
     * Hint
     */
    HintField(
        title = resourcesLoader.getStringOrDefault(R.string.string_sell_review_hint, ""),
        type = HintType.INFO,
        parentKey = "Selling_details",
        orderIndex = dividerCounter,
    ).also {
        // The hint is always the first field of the selling details, so this section is never
        // empty even when every optional amount below is null.
        sellingDetailsFields.add(it)
        dividerCounter++
    }

    /**
     * Contract date
     */
    applicationResponse.contractDate?.let {
        // The sale date row is skipped when contractDate is null.
        TextField(
            requestKeys = "date_of_sale",
            titleKey = resourcesLoader.getStringOrDefault(R.string.string_sale_date, ""),
            titleValue = date.format(it),
            parentKey = "Selling_details",
            orderIndex = dividerCounter,
        ).also {
            sellingDetailsFields.add(it)
            dividerCounter++
        }
    }

    /**
     * Sales Amount
     */
    applicationResponse.saleAmount?.toDouble()?.let {
        // The sale amount is converted to Double before currency formatting. A null amount skips
        // the row.
        TextField(
            requestKeys = "sale_amount",
            titleKey = resourcesLoader.getStringOrDefault(R.string.string_sale_amount, ""),
            titleValue = resourcesLoader.getString(
                R.string.string_currency_sar_value,
                it.formatCurrency(),
                resourcesLoader.getString(R.string.string_sar) ?: ""
            ),
            parentKey = "Selling_details",
            orderIndex = dividerCounter,
        ).also {
            sellingDetailsFields.add(it)
            dividerCounter++
        }
    }

    /**
     * Evaluation Amount
     */
    applicationResponse.evaluationAmount?.let {
        TextField(
            requestKeys = "evaluation_price",
            titleKey = resourcesLoader.getStringOrDefault(R.string.string_evaluation_price, ""),
            titleValue = resourcesLoader.getString(
                R.string.string_currency_sar_value,
                it.formatCurrency(),
                resourcesLoader.getString(R.string.string_sar) ?: ""
            ),
            parentKey = "Selling_details",
            orderIndex = dividerCounter,
        ).also {
            sellingDetailsFields.add(it)
            dividerCounter++
        }
    }

    /**
     * Transaction Amount
     */
    applicationResponse.transactionAmount.let {
        // Unlike the amounts above, transactionAmount is used without a null check, so this row is
        // always added. It reuses the sale amount label.
        TextField(
            requestKeys = "transaction_amount",
            titleKey = resourcesLoader.getStringOrDefault(R.string.string_sale_amount, ""),
            titleValue = resourcesLoader.getString(
                R.string.string_currency_sar_value,
                it.formatCurrency(),
                resourcesLoader.getString(R.string.string_sar) ?: ""
            ),
            parentKey = "Selling_details",
            orderIndex = dividerCounter,
        ).also {
            sellingDetailsFields.add(it)
            dividerCounter++
        }
    }

    /**
     * Transaction Fee, based on the higher of the evaluation and transaction amounts
     */
    (maxOf((applicationResponse.evaluationAmount ?: 0.00), applicationResponse.transactionAmount) *
            (applicationResponse.transactionFeePercent
                ?: 0.00 / 100)).let { fee ->
        applicationResponse.transactionFeePercent.let { percentage ->
            TextField(
                requestKeys = "transaciton_fee",
                titleKey = resourcesLoader.getStringOrDefault(
                    R.string.string_transaciton_fee,
                    ""
                ),
                titleValue = "${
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

                parentKey = "Selling_details",
                orderIndex = dividerCounter
            ).also {
                // The fee row is always added, and a null percentage shows "0". The basis label
                // says evaluation price only when the evaluation strictly exceeds the transaction
                // amount. A tie, or a null evaluation (taken as 0), shows the sale amount label.
                // For example, an evaluation of 500,000 against a transaction of 450,000 shows the
                // evaluation price with 500,000.
                sellingDetailsFields.add(it)
                dividerCounter++
            }
        }
    }

    /**
     * Paid By
     */
    applicationResponse.paidBy?.let {
        // The paid-by value is used as a resource key, and the raw value is shown when no string
        // matches.
        TextField(
            requestKeys = "paid_by",
            titleKey = resourcesLoader.getStringOrDefault(R.string.string_paidBy, ""),
            titleValue = resourcesLoader.getStringOrDefault(it, it),
            parentKey = "Selling_details",
            orderIndex = dividerCounter,
        ).also {
            sellingDetailsFields.add(it)
            dividerCounter++
        }
    }

    /**
     * Payment Method
     */
    applicationResponse.paymentMethodType?.let {
        TextField(
            requestKeys = "paid_by",
            titleKey = resourcesLoader.getStringOrDefault(R.string.string_payment_method),
            titleValue = resourcesLoader.getStringOrDefault(it),
            parentKey = "Selling_details",
            orderIndex = dividerCounter,
        ).also {
            sellingDetailsFields.add(it)
            dividerCounter++
        }
    }

    // The selling details are always stored, even when only the hint was added.
    applicationOrderedFieldsMap["Selling_details"] = sellingDetailsFields

    /**
     * ----------------------- Selling Percentage ----------------------
     */
    applicationOrderedFields
        .add(
            ApplicationFieldGroup(
                key = "SELLING_PERCENTAGE",
                value = resourcesLoader.getStringOrDefault(R.string.string_selling_percentage),
                null,
                false
            )
        )

    val sellingPercentageFields = ArrayList<Any>()
    /**
     * Total sale percentage
     */
    applicationResponse.totalSellingPercentage?.let {
        // The total is printed as a Double with a " %" suffix, so 50 shows as "50.0 %". The
        // divider after it is added only when the total is present.
        TextField(
            requestKeys = "Total_selling_percentage",
            titleKey = resourcesLoader.getStringOrDefault(R.string.string_total_selling_percentage),
            titleValue = "${
                it.toDouble()
            } %",
            parentKey = "SELLING_PERCENTAGE",
            orderIndex = dividerCounter++
        ).also {
            sellingPercentageFields.add(it)
        }

        DividerField(
            dimenId = R.dimen.lineView_1px,
            color = R.color.gray_d8d8d8,
            parentKey = "Selling_details",
            orderIndex = dividerCounter++
        ).also { sellingPercentageFields.add(it) }
    }

    val sellers =
        applicationResponse.party?.filter {
            // A null party list leaves sellers null and skips every seller row. Parties whose type
            // maps to neither seller nor buyer appear in neither list.
            SalePartyType.getValue(
                it.partyType
            ) == SalePartyType.SELLER
        }

    /**
     * Seller Name
     */
    sellers?.forEachIndexed { index, it ->
        TextField(
            requestKeys = "seller_name",
            titleKey = resourcesLoader.getStringOrDefault(R.string.string_seller_name).format(
                index + 1
            ),
            titleValue = getTextByLocal(it.nameEn, it.nameAr, isEnglish),
            parentKey = "SELLING_PERCENTAGE",
            orderIndex = dividerCounter++
        ).also {
            // The seller's share row follows only when the first ownership with a matching owner
            // id has a non-null share. Otherwise the seller gets a name row only.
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
                    requestKeys = "selling_percentage",
                    titleKey = resourcesLoader.getStringOrDefault(2132017790),
                    titleValue = resourcesLoader.getString(
                        R.string.string_sharePercentage_of_total_selling_percentage_value,
                        it.sharePercentage.formatPercentage(),
                        ownerShare.toDouble().formatPercentage()
                    ),
                    parentKey = "SELLING_PERCENTAGE",
                    orderIndex = dividerCounter++
                ).also {
                    sellingPercentageFields.add(it)
                }
            }

        /**
         * Divider
         */
        if (index < sellers.size - 1) {
            // Dividers go between consecutive sellers, never after the last one.
            DividerField(
                dimenId = R.dimen.lineView_1px,
                color = R.color.gray_d8d8d8,
                parentKey = "Selling_details",
                orderIndex = dividerCounter++
            ).also {
                sellingPercentageFields.add(it)
            }
        }
    }

    applicationOrderedFieldsMap["SELLING_PERCENTAGE"] = sellingPercentageFields

    /**
     * ----------------------- Buyer details ----------------------
     */

    applicationOrderedFields.add(
        ApplicationFieldGroup(
            key = "Buyer_details",
            value = resourcesLoader.getStringOrDefault(R.string.string_buyer_details),
            null,
            false
        )
    )

    val buyerDetailsFields = arrayListOf<Any>()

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
            requestKeys = "buyer_name",
            titleKey = resourcesLoader.getStringOrDefault(R.string.string_buyer_name).format(index + 1),
            titleValue = getTextByLocal(it.nameEn, it.nameAr, isEnglish),
            parentKey = "Buyer_details",
            orderIndex = dividerCounter++
        ).also {
            // Buyer titles are formatted with a 1-based index, so the first buyer fills the
            // placeholder with 1.
            buyerDetailsFields.add(it)
        }

        TextField(
            requestKeys = "buying_percentage",
            titleKey = resourcesLoader.getStringOrDefault(R.string.string_buying_percentage),
            titleValue = "${it.sharePercentage.formatPercentage()} %",
            parentKey = "Buyer_details",
            orderIndex = dividerCounter++
        ).also {
            buyerDetailsFields.add(it)
        }

        // As with sellers, dividers separate buyers but do not follow the last one. Inside this
        // loop buyers is non-null, so size is read directly.
        if (index < buyers.size - 1) {
            DividerField(
                dimenId = R.dimen.lineView_1px,
                color = R.color.gray_d8d8d8,
                parentKey = "Buyer_details",
                orderIndex = dividerCounter++
            ).also {
                buyerDetailsFields.add(it)
            }
        }
    }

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
            // The general documents header is added only when at least one document's subtype
            // contains "APPLICATION", ignoring case.
            it.isNotEmpty()
        }
        ?.run {
            applicationOrderedFields.add(
                ApplicationFieldGroup(
                    key = "APPLICATION",
                    value = resourcesLoader.getStringOrDefault(R.string.string_documents),
                    null,
                    false
                )
            )

            val uploadedDocuments = ArrayList<Any>()
            // groupBy keeps the order in which each document type first appears. Each type becomes
            // one field listing every document name of that type. Groups are never empty, so
            // value[0] always exists and supplies the applicationId.
            groupBy { it.documentType }.forEach { (key, value) ->
                UploadedDocumentField(
                    requestKeys = key,
                    title = resourcesLoader.getStringOrDefault(key, key),
                    value = value.map { it.documentName },
                    type = value[0].applicationId,
                    parentKey = "APPLICATION",
                    documentSubType = value.mapNotNull { it.documentSubType },
                ).also {
                    uploadedDocuments.add(it)
                }
            }

            applicationOrderedFieldsMap["APPLICATION"] = uploadedDocuments
        }

    // Seller and buyer document groups are numbered separately, counting only parties with documents
    var sellerDocumentsIndex = 0
    var buyerDocumentsIndex = 0

    // Each party's documents are found by a subtype containing "<partyType>_<ownerId>", ignoring
    // case. That same string is the group key, so two parties with the same type and owner id
    // write to one map entry, and the later one replaces the earlier.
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
                        value = resourcesLoader.getStringOrDefault(
                            if (SalePartyType.getValue(party.partyType) == SalePartyType.BUYER)
                                R.string.string_buyer
                            else
                                R.string.string_seller
                        ).format(
                            if (SalePartyType.getValue(party.partyType) == SalePartyType.SELLER) {
                                // The counters advance only when a header is actually added, so
                                // parties without documents leave no gap in the numbering. Any
                                // non-seller type advances the buyer counter.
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

                val uploadedDocuments = ArrayList<Any>()
                // The grouping works the same as the application documents, but each field's
                // parentKey is the party key, so its fields sit under that party's header.
                groupBy { it.documentType }.forEach { (documentType, value) ->
                    UploadedDocumentField(
                        requestKeys = documentType,
                        title = resourcesLoader.getStringOrDefault(documentType, documentType),
                        value = value.map { it.documentName },
                        type = value[0].applicationId,
                        parentKey = key,
                        documentSubType = value.mapNotNull { it.documentSubType },
                    ).also {
                        uploadedDocuments.add(it)
                    }
                }

                applicationOrderedFieldsMap[key] = uploadedDocuments
            }
    }

    // The list gives header order and the map gives each header's fields by key. Map entries
    // without a header, such as application details and tasks, are looked up by their fixed keys.
    return Pair(
        applicationOrderedFields, applicationOrderedFieldsMap
    )
}
