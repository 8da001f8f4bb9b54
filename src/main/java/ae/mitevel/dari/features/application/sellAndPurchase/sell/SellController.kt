/*
 * Drives the sell-and-purchase application flow for one property. It loads the property and the
 * application, fills and filters each step's fields, reacts to edits, and submits each step to the
 * repositories. Mutable state on the controller links the steps: buyers is stored when the buyer
 * step is submitted and sellingDetails when the selling step is submitted, and later steps read
 * both to build the document, power of attorney and review panels. Fee amounts are recomputed in
 * both filterAndFillFields and onFieldValueChanged from valuation, the sell price and
 * showValuationFee. Uploaded documents are routed to sellers, buyers or the application by
 * matching party ids inside each document's sub keys.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import androidx.lifecycle.MediatorLiveData
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.map
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.getTotalSharePercentage
import ae.mitevel.dari.core.local.entity.NationalityType
import ae.mitevel.dari.core.local.entity.SellApplicationDetails
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.BuyerAddPOAField
import ae.mitevel.dari.core.local.entity.application.BuyerData
import ae.mitevel.dari.core.local.entity.application.BuyerField
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField
import ae.mitevel.dari.core.local.entity.application.CurrencyEditField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnerAddPOAField
import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.local.entity.application.OwnersSellingPercentageField
import ae.mitevel.dari.core.local.entity.application.POAData
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.parser.DateAndTime
import ae.mitevel.dari.core.remote.response.PaymentMethod
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.company.CompanyDetailsResponse
import ae.mitevel.dari.core.remote.response.lease.OnlineSellingAndPurchase.Field
import ae.mitevel.dari.core.remote.response.lease.OnlineSellingAndPurchase.Panel
import ae.mitevel.dari.core.remote.response.lease.OnlineSellingAndPurchase.Step
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.SellAndPurchaseRepo
import ae.mitevel.dari.core.utils.LiveDataResultError
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.filterIndices
import ae.mitevel.dari.core.utils.getAll
import ae.mitevel.dari.core.utils.getAs
import ae.mitevel.dari.core.utils.getSingle
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.mapOnSuccess
import ae.mitevel.dari.core.utils.randomNumber
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.ceil
import kotlin.math.max

/**
 * One instance serves one property. loadInitData loads only while property is null, so reusing an
 * instance for another property would keep the first property's data. Members this class does not
 * override come from the DefaultApplicationController object through delegation, so that shared
 * object answers for them.
 */
class SellController(
    val repo: SellAndPurchaseRepo,
    val propertyRepo: PropertyRepo,
    val partiesRepo: PartiesRepo,
    val companyRepo: CompanyRepo,
    private val propertyId: Long,
    private val municipalityId: Long,
    val resourcesLoader: ResourcesLoader,
) : ApplicationController by DefaultApplicationController {

    /**
     * Marks this controller as the sell-and-purchase flow. The same type is passed to
     * createApplication when a new application is made in loadInitData.
     */
    override val applicationType: ApplicationType = SellAndPurchase

    /**
     * Chooses the button label for the step at index. The buyer step gets its own prompt text even
     * when it is also the last step, because that branch is tested first. Otherwise the last step
     * gets checkout and every other step gets continue. Example: for steps [BUYER_DETAILS,
     * SELLING_DETAILS, REVIEW], index 2 gives checkout and index 0 gives the buyer prompt. index
     * must lie within steps, or the list lookup throws. A missing string falls back to an empty
     * label.
     */
    override fun getStepCTAText(
        steps: List<String?>,
        index: Int,
        resourcesLoader: ResourcesLoader,
    ): String {
        return resourcesLoader.getStringOrDefault(
            when {
                steps[index] == Step.BUYER_DETAILS.key -> R.string.schedule_you_need_to_add_at_least_one_buyer
                index == steps.lastIndex -> R.string.checkout
                else -> R.string.continue_button
            },
            "",
        )
    }

    /**
     * Property set once by loadInitData from the owners response. Its ownerships feed the owners
     * request after the buyer step. Its plot and location names appear on the review and success
     * screens, and null parts are left out or shown empty.
     */
    var property: PropertyDetailsResponse? = null
    /**
     * Saved application, read back only when an existing application id is given. It prefills
     * contract date, sell price, payment method and paid-by on the selling step. It stays null for
     * a new application, so those fields start empty.
     */
    var sellApplicationDetails: SellApplicationDetails? = null
    /**
     * Representatives matched per party on the power of attorney step by ownerId, against both
     * owner ids and buyer ids. A null list gives every party an empty representative list.
     */
    var representatives: List<POAData>? = null
    /**
     * Full option list of the payment method dropdown, copied each time the selling step is
     * filled. onFieldValueChanged filters from this copy and later restores it. It must be filled
     * before a sell price change is handled; while it is empty, the dropdown is given no options.
     */
    private val paymentMethods: ArrayList<Option> = arrayListOf()

    /**
     * Snapshot of the selling step, built when that step is submitted and null until then. The
     * upload, review and success steps and the analytics call read it, and each treats null as no
     * data.
     */
    var sellingDetails: SellingDetails? = null

    /**
     * Fee percentages are whole numbers fixed at submission, where 2 means 2%. Fee amounts are
     * parsed from the submitted form text. sellers and buyers are the percentage lists as entered
     * on the selling step, not the stored buyers list.
     */
    data class SellingDetails(
        val sellPrice: Double,
        val valuationPrice: Double,
        val transactionFeePercentage: Int,
        val transactionFeePrice: Double,
        val transactionFeePaidBy: String,
        val evaluationFeePrice: Double,
        val evaluationFeePercentage: Int,
        val contractDate: Date,
        val totalSellingPercentage: Double,
        val paymentMethod: String,
        val sellers: List<OwnerSellingData>,
        val buyers: List<BuyerData>
    )

    /**
     * Buyers stored when the buyer step is submitted. Read to prefill the buyer list, the
     * buying-percentage field, buyer documents and buyer powers of attorney; null is treated as no
     * buyers.
     */
    var buyers: List<BuyerData>? = null
    /**
     * Sellers with their selling share, birth date, nationality and ids, read by the selling,
     * upload and power of attorney steps. Null is treated as no sellers, except by the court
     * letter check on the upload step, which keeps that letter when this is null.
     */
    var owners: List<OwnerSellingData>? = null

    /**
     * Builds five summary rows: property, sellers, buyers, transaction fee and payer. The seller
     * and buyer rows number their parties from 1 and join them with new lines. Only the first
     * three rows set an order.
     */
    override fun getSuccessStepData(
        fieldsInput: List<ApplicationField>,
    ): ApplicationSuccessData {
        // Without a submitted selling step there is nothing to summarise, so success data with its
        // defaults is returned.
        val sellingDetails = sellingDetails ?: return ApplicationSuccessData()

        with(resourcesLoader) {

            // Fetched once and inserted into each fee string before the fee amount and before the
            // base amount. A missing resource becomes an empty string.
            val ampm = getString(R.string.ampm) ?: ""

            val isAr = isAr()

            // The property row joins plot number, municipality, district and community, chosen
            // through ifArabic/then by language, and drops nulls. Example: plot 12 with a null
            // district gives "12, municipality, community". The hint uses the property type's
            // camel-case name both as the resource key and as the fallback text; -1 is looked up
            // when the type is missing.
            val summeryFields = listOf(
                SuccessTextField(
                    key = "",
                    title = getStringOrDefault(R.string.submit_successfully, ""),
                    value = listOf(
                        property?.plotNumber,
                        property?.muncipalityAr.ifArabic(isAr).then(property?.muncipalityEn),
                        property?.districtAr.ifArabic(isAr).then(property?.districtEn),
                        property?.communityAr.ifArabic(isAr).then(property?.communityEn),
                    ).filterNotNull().joinToString(
                        separator = ", ",
                        transform = {
                            "$it"
                        },
                    ),
                    groupKey = "",
                    order = 0,
                    hint = getStringOrDefault(
                        PropertyType.getType(property?.propertyType ?: -1).nameCamelCase,
                        PropertyType.getType(property?.propertyType ?: -1).nameCamelCase,
                    ),
                ),
                SuccessTextField(
                    key = "",
                    title = getStringOrDefault(R.string.successfully_submitted_message, ""),
                    value =
                    sellingDetails
                        .sellers
                        .mapIndexed { index, data ->
                            getString(
                                R.string.owner_into_owner_percentage,
                                (index + 1).toString(),
                                data.name,
                                data.sellingPercentage.formatOwnershipPercentage(),
                            )
                        }
                        .joinToString(
                            separator = "\n",
                            transform = {
                                "$it"
                            },
                        ),
                    groupKey = "",
                    order = 1,
                ),
                SuccessTextField(
                    key = "",
                    title = getStringOrDefault(R.string.successfully_submitted_message_buyer, ""),
                    value = sellingDetails
                        .buyers
                        .mapIndexed { index, data ->
                            data.buyer.let {
                                // Uses the buyer's name picked by language and buyingPercentage,
                                // which onFieldValueChanged may have set to 0 or 100.
                                getString(
                                    R.string.owner_into_owner_percentage,
                                    (index + 1).toString(),
                                    it.nameAr.ifArabic(isAr).then(it.nameEn),
                                    it.buyingPercentage.formatOwnershipPercentage(),
                                )
                            }
                        }
                        .joinToString(
                            separator = "\n",
                            transform = {
                                "$it"
                            },
                        ),
                    groupKey = "",
                    order = 2,
                ),
                SuccessTextField(
                    key = "",
                    title = getStringOrDefault(R.string.transaction_fee_title, ""),
                    value = getString(
                        R.string.transaction_fee_details,
                        ampm,
                        sellingDetails.transactionFeePrice.formatCurrency(),
                        "${sellingDetails.transactionFeePercentage}",
                        ampm,
                        maxOf(sellingDetails.valuationPrice, sellingDetails.sellPrice).formatCurrency(),
                    ),
                    groupKey = "",
                    hint = getStringOrDefault(R.string.note_applied_transaction_fee, ""),
                ),
                SuccessTextField(
                    key = "",
                    title = getStringOrDefault(R.string.paid_by, ""),
                    value = getStringOrDefault(sellingDetails.transactionFeePaidBy, sellingDetails.transactionFeePaidBy),
                    groupKey = "",
                ),
            )

            // Title, description and cta fall back to empty text when a resource is missing.
            return ApplicationSuccessData(
                title = getStringOrDefault(R.string.thank_you, ""),
                description = getStringOrDefault(R.string.thank_you_message, ""),
                cta = getStringOrDefault(R.string.view_application, ""),
                summeryFields = summeryFields,
            )
        }
    }

    /**
     * The checkout request is built by the repository alone; usersInput does not enter it. The
     * cast only widens the result type for the caller.
     */
    override fun checkoutApplication(
        usersInput: Map<String, Any?>,
    ): LiveData<out Result<*>> = repo.sellCheckout() as LiveData<Result<*>>

    override fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): Any? {
        // Passes the step enum for stepKey and the current selling snapshot. Before the selling
        // step is submitted, the details argument is null.
        return repo.getStepAnalyticsData(
            Step.getStep(stepKey),
            sellingDetails?.toSellApplicationDetails(),
        )
    }

    /**
     * Submits one step and returns its result. Steps other than buyer and selling details succeed
     * at once and send nothing. The two handled steps also store state that later steps read, so
     * they must run before the upload, power of attorney and review steps are filled.
     */
    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Any>> {
        return when (Step.getStep(stepKey)) {
            Step.BUYER_DETAILS -> {
                // Stored before the request, so later steps see the buyers even if the owners
                // request fails. A missing or non-list value stores an empty list.
                buyers = (fieldsInput[Field.BUYERS_LIST.key] as? List<BuyerData>? ?: listOf())
                // Builds the owners request from the loaded property's ownerships as (owner id,
                // share) pairs, with share 0.0 when missing. Before the property loads, an empty
                // list is passed. The result goes through OwnersMapper, which receives this
                // controller.
                getGetOwnersData(
                        property?.ownerships?.map {
                            it.ownerID to (it.ownerShare?.toDouble() ?: 0.0)
                        } ?: listOf(),
                    ).map(OwnersMapper(this)::apply) as LiveData<Result<Any>>
            }

            Step.SELLING_DETAILS -> {
                // Each amount is read as text and parsed. Empty or non-numeric text becomes 0.0,
                // so a missing valuation leaves the sell price as the larger value in the review
                // fee line.
                val sell = fieldsInput.getSingle<String>(Field.SELL_PRICE.key)?.toDoubleOrNull() ?: 0.0
                val valuation = fieldsInput.getSingle<String>(Field.VALUATION_PRICE.key)?.toDoubleOrNull() ?: 0.0
                val feePrice = fieldsInput.getSingle<String>(Field.TRANSACTION_FEE.key)?.toDoubleOrNull() ?: 0.0

                val valuationFee = fieldsInput.getSingle<String>(Field.VALUATION_FEE.key)?.toDoubleOrNull() ?: 0.0

                // Without a chosen date, the current time is stored.
                val contractDate = fieldsInput.getSingle<Date>(Field.CONTRACT_DATE.key) ?: Date()

                // Only OwnerSellingData entries are kept. getTotalSharePercentage sums the total
                // share from them.
                val selling = fieldsInput.getAs(Field.OWNER_SELLING_PERCENTAGE.key)?.filterIsInstance<OwnerSellingData>() ?: listOf()

                val sellingPercentage = getTotalSharePercentage(selling)

                // Missing choices for payer and payment method are stored as empty strings.
                val transactionFeePaidBy = fieldsInput.getSingle<String>(Field.PAID_BY.key).orEmpty()

                val paymentMethod = fieldsInput.getSingle<String>(Field.PAYMENT_METHOD.key).orEmpty()

                // The stored percentages, 2 and 15, must match the rates used to compute the fees
                // in filterAndFillFields and onFieldValueChanged. The review screen shows each
                // percentage next to its amount.
                sellingDetails = SellingDetails(
                    sellPrice = sell,
                    valuationPrice = valuation,
                    transactionFeePercentage = 2,
                    transactionFeePrice = feePrice,
                    transactionFeePaidBy = transactionFeePaidBy,
                    evaluationFeePrice = valuationFee,
                    evaluationFeePercentage = 15,
                    contractDate = contractDate,
                    totalSellingPercentage = sellingPercentage,
                    sellers = selling,
                    buyers = fieldsInput.getAs(Field.BUYERS_BUYING_PERCENTAGE.key)?.filterIsInstance<BuyerData>() ?: listOf(),
                    paymentMethod = paymentMethod
                )

                // sellingDetails was assigned just above, so the !! holds here. If the cast yields
                // null, an error result is returned instead.
                repo.createSellApplication(
                    sellingDetails!!.toSellApplicationDetails(),
                ) as LiveData<Result<Any>>? ?: LiveDataResultError as LiveData<Result<Any>>
            }

            else -> LiveDataResultSuccess as LiveData<Result<Any>>
        }
    }

    /**
     * Turns the local files picked for each document field into upload requests. Each request is
     * named after the owner of the document, or after the application, plus the document key.
     */
    override fun getUploadDocumentsRequests(
        stepKey: String,
        fields: List<DocumentUploadField>,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): List<UploadDocumentRequest> {

        // A field with no cache entry adds no requests.
        val documentsRequests = fields.mapNotNull {
            val cacheKey = it.cacheKey
            // Example: a seller key "DOCUMENT_EID" + PARTY_ID_SUFFIX + "42" splits into
            // ["DOCUMENT_EID", "42"] and names files "SELLER_42.DOCUMENT_EID_" plus a random
            // number. A plain key "CHEQUE" gives "APPLICATION_" plus applicationId plus ".CHEQUE_"
            // and the number. If the suffix appears more than once, only the first two parts are
            // read.
            val subKey = it.key.split(PARTY_ID_SUFFIX)

            // Keys carrying a party id belong to a seller, the rest to the application itself
            val prefix = subKey.takeIf { it.size > 1 }?.let {
                "SELLER_${it[1]}.${it[0]}_"
            } ?: "APPLICATION_${repo.applicationId}.${subKey[0]}_"

            // Only string entries that contain a path separator become requests; other entries in
            // the cached list are skipped. The request's first argument is the document key
            // without the party id.
            fieldsInput[cacheKey]?.mapNotNull { file ->
                (file as? String)?.takeIf {
                    it.contains(File.separator)
                }?.let {
                    UploadDocumentRequest(
                        subKey[0],
                        "$prefix${randomNumber()}",
                        it,
                    )
                }
            }
        }.flatten()
        // Requests from all fields are flattened into one list, in field order.
        return documentsRequests
    }

    /**
     * Combines three requests: the property owners, then either a new application or the saved
     * one, then the valuer companies.
     */
    override fun loadInitData(
        applicationId: Long?,
        data: MutableLiveData<CreateApplicationEvent>,
        oldInput: String?,
    ): LiveData<Result<Any>> {
        // Loads only once per controller. Once property is set, or when there is no property id
        // (-1), it reports success at once and changes nothing (the engine calls it for every step).
        return if (property == null && propertyId != -1L) {
            // Started alongside the application request. The two results are joined into a pair,
            // and only the owners result is kept.
            val ownersLiveData = propertyRepo.getPropertyOwners(propertyId)

            // A null or -1 id means a new application. It is created for this property and
            // municipality, its response passes through ShowValuationFeeMapper, and its value is
            // then dropped.
            val applicationLiveData = if (applicationId == null || applicationId == -1L) {
                repo.createApplication(
                        applicationType = SellAndPurchase,
                        params = SellAndPurchaseRepo.CreateApplicationParams(
                            propertyId = propertyId,
                            municipalityId = municipalityId,
                        ),
                        repo = repo,
                    ).map(ShowValuationFeeMapper(this)::apply).mapOnSuccess { }
            } else {
                // An existing application is read back instead, which also sets
                // sellApplicationDetails and showValuationFee.
                fetchApplicationDetails(applicationId)
            }

            (ownersLiveData.join(applicationLiveData) { owners, applicationResult ->
                    owners to applicationResult
                }).map { (owners, _) -> owners }.mapOnSuccess {
                    // The owners response is a PropertyDetailsResponse. Storing it here makes
                    // later calls skip loading.
                    property = it
                }.switchMapOnSuccess {
                // After the property is stored, the valuer companies are requested. That request's
                // result is what the caller finally receives, with its list discarded.
                getCompanyValuer()
            }
        } else {
            LiveDataResultSuccess as LiveData<Result<Any>>
        }
    }

    /**
     * Shapes each step's panels before display, filling values from stored state. Steps not listed
     * return their input unchanged. Some branches change field objects in place and others return
     * new maps, so callers must use the returned pair.
     */
    override fun filterAndFillFields(
        stepKey: String,
        currentGroups: List<ApplicationFieldGroup>,
        currentFields: Map<String, List<ApplicationField>>,
        fieldsInput: Map<String, Any?>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {

        return with(resourcesLoader) {
            when (stepKey) {
                Step.BUYER_DETAILS.key -> {
                    val fields = currentFields.toMutableMap()

                    // Runs before the other panels are emptied below, because it collects uploaded
                    // documents from every panel.
                    addBuyerDocuments(fields)

                    val buyerList = fields[Panel.BUYERS_LIST.key]

                    if (buyerList != null) {
                        (buyerList.firstOrNull { it.key == Field.BUYERS_LIST.key && it is BuyerField } as? BuyerField)?.let {
                            // Stored buyers are restored only into an empty list, so a list the
                            // user is editing is not replaced.
                            if (it.values.isEmpty() && !buyers.isNullOrEmpty()) {
                                it.values = buyers ?: listOf()
                            }
                        }
                    }
                    // Every other panel is emptied, which leaves the buyer list as the only panel
                    // with fields on this step.
                    fields.keys.filter { it != Panel.BUYERS_LIST.key }.forEach { key ->
                        fields[key] = listOf()
                    }

                    currentGroups to fields
                }

                Step.SELLING_DETAILS.key -> {
                    // Fields here are changed in place on the objects inside currentFields, which
                    // is why the same map is returned.
                    currentFields[Panel.PROPERTY_SELLING_DETAILS.key]?.run {
                        (firstOrNull { it.key == Field.OWNER_SELLING_PERCENTAGE.key && it is OwnersSellingPercentageField } as? OwnersSellingPercentageField)?.let {
                            it.values = owners ?: listOf()
                        }
                        (firstOrNull { it.key == Field.VALUATION_PRICE.key && it is CurrencyEditField } as? CurrencyEditField)?.let {
                            // The valuation price field always shows valuation, whatever text it
                            // held before.
                            it.value = valuation.formatCurrency()
                        }

                        (firstOrNull { it.key == Field.CONTRACT_DATE.key && it is DateSelectionField } as? DateSelectionField)?.let {
                            it.selectedDate = sellApplicationDetails?.contractDate
                        }

                        (firstOrNull { it.key == Field.SELL_PRICE.key && it is CurrencyEditField } as? CurrencyEditField)?.let {
                            // For a new application sellApplicationDetails is null, so the sell
                            // price value is set to null.
                            it.value = sellApplicationDetails?.sellPrice?.formatCurrency()
                        }

                        // Read back from the field after it was set above, so the fee below uses
                        // the saved sell price. Text that does not parse gives 0.0.
                        val sellingPrice = (firstOrNull { it.key == Field.SELL_PRICE.key && it is CurrencyEditField } as? CurrencyEditField)?.value?.toDoubleOrNull() ?: 0.0

                        val maxPrice = max(valuation, sellingPrice)
                        // Fee rule: 2% of the larger of valuation and sell price, rounded up to a
                        // whole amount. Example: valuation 500000 and sell price 600000 give
                        // ceil(12000) = 12000. With the valuation fee shown, 15% of 500000 = 75000
                        // is added, for a total of 87000.
                        val transactionFeeAmount = ceil(2.0 / 100.00 * maxPrice)
                        val evaluationFee = if (showValuationFee) 15.0 / 100.00 * valuation else 0.0
                        val totalValuationFee = transactionFeeAmount + evaluationFee

                        (firstOrNull { it.key == Field.TRANSACTION_FEE.key && it is CurrencyEditField } as? CurrencyEditField)?.let {
                            it.value = transactionFeeAmount.formatCurrency()
                        }

                        (firstOrNull { it.key == Field.VALUATION_FEE.key && it is CurrencyEditField } as? CurrencyEditField)?.let {
                            // Hidden when showValuationFee is false; its value is then 0.
                            it.isHidden = !showValuationFee
                            it.value = evaluationFee.formatCurrency()
                        }

                        (firstOrNull { it.key == Field.TOTAL_VALUATION_FEE.key && it is CurrencyEditField } as? CurrencyEditField)?.let {
                            it.value = totalValuationFee.formatCurrency()
                        }


                        (firstOrNull { it.key == Field.BUYERS_BUYING_PERCENTAGE.key && it is BuyersBuyingPercentageField } as? BuyersBuyingPercentageField)?.let {
                            it.values = buyers ?: listOf()
                        }
                        (firstOrNull { it.key == Field.PAYMENT_METHOD.key && it is DropdownField } as? DropdownField)?.let {
                            // Snapshots the dropdown's options as loaded, so onFieldValueChanged
                            // can filter them and later restore them.
                            paymentMethods.clear()
                            paymentMethods.addAll(it.options)
                            it.value = sellApplicationDetails?.paymentMethod
                        }

                        (firstOrNull { it.key == Field.PAID_BY.key && it is DropdownField } as? DropdownField)?.let {
                            // Prefilled from the saved application's payer, or null for a new one.
                            it.value = sellApplicationDetails?.adewaPaidBy
                        }
                    }
                    currentGroups to currentFields
                }

                Step.UPLOAD_DOCUMENTS.key -> {
                    val groups = currentGroups.toMutableList()
                    val fields = currentFields.toMutableMap()

                    // Collects uploaded documents from every panel before any panel is rebuilt.
                    // The code below routes them to the application panel or to a seller's panel
                    // by the ids in their sub keys.
                    val documents = fields.flatMap { it.value }.filterIsInstance<UploadedDocumentField>().toCollection(arrayListOf())

                    fields[Panel.APPLICATION_DOCUMENTS.key]?.let { applicationFields ->
                        val finalRequiredList = applicationFields.filterIsInstance<DocumentUploadField>().toCollection(ArrayList())
                        val price = sellingDetails?.sellPrice ?: 0.0

                        // Keeps only the proof document for the chosen payment method. Cheque
                        // drops bank transfer and the cash delivery agreement, cash drops bank
                        // transfer and cheque, and bank drops cheque and the cash delivery
                        // agreement. Any other method keeps all three.
                        when (PaymentMethod.getMethod(sellingDetails?.paymentMethod)) {
                            PaymentMethod.CHEQUE -> {
                                finalRequiredList.removeAll {
                                    listOf(
                                        Field.BANK_TRANSFER.key,
                                        Field.CASH_DELIVERY_AGREEMENT.key,
                                    ).contains(it.key)
                                }
                            }

                            PaymentMethod.CASH -> {
                                finalRequiredList.removeAll {
                                    listOf(
                                        Field.BANK_TRANSFER.key,
                                        Field.CHEQUE.key,
                                    ).contains(it.key)
                                }
                            }

                            PaymentMethod.BANK -> {
                                finalRequiredList.removeAll {
                                    listOf(
                                        Field.CHEQUE.key,
                                        Field.CASH_DELIVERY_AGREEMENT.key,
                                    ).contains(it.key)
                                }
                            }

                            else -> {}
                        }

                        // When owners is null, the any call gives null, the comparison is false
                        // and the court letter is kept. The letter is removed only when owners
                        // exist and none of them is young enough. Example: a single owner born 30
                        // years ago removes it.
                        val today = Date()
                        // The court NOC letter is only needed while an owner is 21 years (of 365 days) or younger
                        if (
                            (owners?.any { owner -> today.time - owner.birthDate.time <= 21L * 365 * 24 * 60 * 60 * 1000 } == false)
                        ) {
                            // Only the first court letter field is removed.
                            val nocCourt = finalRequiredList.indexOfFirst { it.key == Field.NOC_COURT_LETTER.key }
                            if (nocCourt >= 0) {
                                finalRequiredList.removeAt(nocCourt)
                            }
                        }

                        // Every remaining application document becomes mandatory only when the
                        // submitted sell price exceeds 120% of valuation. Example: valuation
                        // 1000000 sets the bar at 1200000; a sell price of 1250000 makes them
                        // mandatory, while exactly 1200000 does not.
                        fields[Panel.APPLICATION_DOCUMENTS.key] = finalRequiredList.onEach {
                            it.isMandatory = price > (valuation * 1.20)
                        }

                        // Picks the uploaded documents that are not wholly tied to a buyer or
                        // seller. A buyer without an id counts as -1.
                        val applicationUploadedDocuments = getApplicationUploadedDocumentField(
                            panelKey = Panel.APPLICATION_DOCUMENTS.key,
                            ownersUploadedDocumentFields = documents,
                            ownerKeys = (
                                buyers?.map { it.buyer.id ?: -1L } ?: listOf<Long>()
                                ).plus(
                                owners?.map { it.ownerId } ?: listOf<Long>(),
                                ),
                        )

                        // Merged so each uploaded document sits right after the required field
                        // with the same key. Without uploads, the required list stands alone.
                        if (applicationUploadedDocuments.isNotEmpty()) {
                            fields[Panel.APPLICATION_DOCUMENTS.key] =
                                applicationUploadedDocuments.mergeUploadedDocumentFieldAndDocumentUploadField(finalRequiredList)
                        }
                    }

                    // The seller documents panel acts as a template: it is removed and replaced by
                    // one panel per seller, appended after the existing groups. If the panel is
                    // missing or there are no owners, it is left as it is.
                    val ownersGroupIndex = groups.indexOfFirst { it.key == Panel.SELLER_DOCUMENTS.key }
                    if (ownersGroupIndex >= 0 && !owners.isNullOrEmpty()) {
                        val ownersDocumentsGroup = groups.removeAt(ownersGroupIndex)

                        val ownersRequiredFields = fields.remove(ownersDocumentsGroup.key).orEmpty()

                        val emiratiDocuments = listOf(
                            Field.DOCUMENT_EID.key,
                            Field.DOCUMENT_FAMILY_NO.key,
                        )

                        val residentDocuments = listOf(
                            Field.DOCUMENT_EID.key,
                            Field.DOCUMENT_PASSPORT.key,
                            Field.DOCUMENT_RESIDENCY.key,
                        )

                        val passportDocuments = listOf(
                            Field.DOCUMENT_PASSPORT.key,
                        )

                        owners?.forEachIndexed { index, ownerData ->
                            val groupKey = "${ownersDocumentsGroup.key}_$index"
                            groups += ownersDocumentsGroup.copy(
                                key = groupKey,
                                title = getString(
                                    R.string.owner_documents_title,
                                    (index + 1).toString(),
                                    ownerData.name.split(" ").first(),
                                ) ?: "",
                            )

                            // Picks the document set by nationality. UAE nationals need
                            // DOCUMENT_EID and DOCUMENT_FAMILY_NO. Others with a non-blank eid
                            // need DOCUMENT_EID, DOCUMENT_PASSPORT and DOCUMENT_RESIDENCY.
                            // Everyone else needs only DOCUMENT_PASSPORT.
                            val nationalityKeys = when {
                                ownerData.nationalityType == NationalityType.UAE -> emiratiDocuments
                                !ownerData.eid.isNullOrBlank() -> residentDocuments
                                else -> passportDocuments
                            }

                            // Each required field is copied with the seller's id appended after
                            // PARTY_ID_SUFFIX, so getUploadDocumentsRequests can name the uploads
                            // by seller. Fields that are not DocumentUploadField are dropped.
                            var currentOwnerDocumentFields: ArrayList<ApplicationField> = ownersRequiredFields.filter { nationalityKeys.contains(it.key) }.mapNotNull { field ->
                                (field as? DocumentUploadField)?.copyDocField(
                                    key = "${field.key}$PARTY_ID_SUFFIX${ownerData.ownerId}",
                                    groupKey = groupKey,
                                )
                            }.toCollection(ArrayList<ApplicationField>())

                            // This seller's earlier uploads get the same suffixed key, so the
                            // merge below pairs them with their required field.
                            val ownerUploadedDocuments = getOwnersUploadedDocumentField(
                                ownerId = ownerData.ownerId,
                                ownersUploadedDocumentFields = documents,
                                panelKey = groupKey,
                            ).map {
                                it.copyDocField(
                                    key = "${it.key}$PARTY_ID_SUFFIX${ownerData.ownerId}",
                                )
                            }.toCollection(arrayListOf())

                            if (ownerUploadedDocuments.isNotEmpty()) {
                                currentOwnerDocumentFields = ownerUploadedDocuments.mergeUploadedDocumentFieldAndDocumentUploadField(
                                    currentOwnerDocumentFields,
                                )
                            }

                            // Stored under the per-seller group key; for the first seller that is
                            // the template key followed by "_0".
                            fields[groupKey] = currentOwnerDocumentFields
                        }
                    }
                    groups to fields
                }

                // Replaces all panels with two fixed ones, seller and buyer powers of attorney, so
                // the incoming groups are dropped. Uploaded documents are taken from the incoming
                // fields first.
                Step.ADD_POA.key -> {
                    val isAr = isAr()
                    val documents = currentFields.flatMap { it.value }.filterIsInstance<UploadedDocumentField>().toCollection(arrayListOf())

                    val ownersPanel = listOf(
                        ApplicationFieldGroup(
                            key = Panel.SELLER_POA.key,
                            title = getStringOrDefault(R.string.add_seller_powers_of_attorney),
                        ),
                        ApplicationFieldGroup(
                            key = Panel.BUYER_POA.key,
                            title = getStringOrDefault(R.string.power_of_attorney_for_buyer_added_number),
                        ),
                    )

                    // Each party becomes one field holding its representatives. Each
                    // representative's documents are those whose sub keys contain "REP_" + userId
                    // + "_" + ownerId, with -1 used for a missing user id.
                    val ownersFields = mapOf<String, List<ApplicationField>>(
                        Panel.SELLER_POA.key to (
                            owners?.mapIndexed { index, ownerData ->
                                OwnerAddPOAField(
                                    ownerData.ownerId.toString(),
                                    ownerData.name,
                                    Panel.SELLER_POA.key,
                                    index,
                                    false,
                                    ownerData,
                                    representatives?.filter { it.ownerId == ownerData.ownerId }
                                        ?.map {
                                            it.copy(
                                                documents = getPOAUploadedDocumentField(
                                                    ownerId = it.ownerId,
                                                    userId = it.poa.userId ?: -1L,
                                                    uploadedDocumentFields = documents,
                                                ),
                                            )
                                        } ?: listOf(),
                                )
                            } ?: listOf()
                            ),

                        Panel.BUYER_POA.key to (
                            buyers?.mapIndexed { index, buyerData ->
                                val buyer = buyerData.buyer
                                // Buyers are matched to representatives by buyer id. The field key
                                // is the id as text, which is "null" when the id is missing.
                                BuyerAddPOAField(
                                    buyerData.buyer.id.toString(),
                                    buyer.nameAr.ifArabic(isAr).then(buyer.nameEn),
                                    Panel.BUYER_POA.key,
                                    index,
                                    false,
                                    buyerData,
                                    representatives?.filter { it.ownerId == buyerData.buyer.id }
                                        ?.map {
                                            it.copy(
                                                documents = getPOAUploadedDocumentField(
                                                    ownerId = it.ownerId,
                                                    userId = it.poa.userId ?: -1L,
                                                    uploadedDocumentFields = documents,
                                                ),
                                            )
                                        } ?: listOf(),
                                )
                            } ?: listOf()
                            ),
                    )

                    ownersPanel to ownersFields
                }

                // Builds read-only panels from sellingDetails. Without it, the incoming groups and
                // fields pass through untouched.
                Step.REVIEW.key -> {
                    val isAr = isAr()
                    val groups = currentGroups.toMutableList()
                    val fields = currentFields.toMutableMap()

                    sellingDetails?.let { sell ->
                        val ampm = getString(R.string.ampm) ?: ""

                        // Each row is a TextField grouped under its panel key. The contract date
                        // is formatted yyyy/MM/dd with Locale.US, so its digits stay Western in
                        // any device language.
                        fields[Panel.TRANSACTION_FEE.key] = listOf<ApplicationField>(
                            HintField(
                                title = getStringOrDefault(R.string.transaction_fee_hint),
                                groupKey = Panel.TRANSACTION_FEE.key,
                                key = Panel.TRANSACTION_FEE.key,
                            ),

                            TextField(
                                "\u00b1",
                                getStringOrDefault(R.string.contract_date),
                                SimpleDateFormat("yyyy/MM/dd", Locale.US).format(sell.contractDate),
                                Panel.TRANSACTION_FEE.key,
                            ),

                            TextField(
                                "\u00b1",
                                getStringOrDefault(R.string.sell_price),
                                getString(
                                    R.string.ampm_price,
                                    ampm,
                                    sell.sellPrice.formatCurrency(),
                                ),
                                Panel.TRANSACTION_FEE.key,
                            ),

                            TextField(
                                "\u00b1",
                                getStringOrDefault(R.string.valuation_price),
                                getString(
                                    R.string.ampm_price,
                                    ampm,
                                    sell.valuationPrice.formatCurrency(),
                                ),
                                Panel.TRANSACTION_FEE.key,
                            ),

                            TextField(
                                "\u00b1",
                                getStringOrDefault(R.string.evaluation_fee),
                                if (showValuationFee) {
                                    // The evaluation fee row shows amount, percentage and
                                    // valuation only when the fee applies; otherwise its value is
                                    // null.
                                    getString(
                                        R.string.transaction_fee_value,
                                        ampm,
                                        sell.evaluationFeePrice.formatCurrency(),
                                        sell.evaluationFeePercentage.toString(),
                                        ampm,
                                        sell.valuationPrice.formatCurrency(),
                                    )
                                } else {
                                    null
                                },
                                Panel.TRANSACTION_FEE.key,
                            ),

                            TextField(
                                "\u00b1",
                                getStringOrDefault(R.string.transaction_fee),
                                getString(
                                    R.string.transaction_fee_details,
                                    ampm,
                                    sell.transactionFeePrice.formatCurrency(),
                                    sell.transactionFeePercentage.toString(),
                                    ampm,
                                    maxOf(sell.valuationPrice, sell.sellPrice).formatCurrency(),
                                ),
                                Panel.TRANSACTION_FEE.key,
                            ),

                            TextField(
                                "\u00b1",
                                getStringOrDefault(R.string.paid_by),
                                getStringOrDefault(sell.transactionFeePaidBy),
                                Panel.TRANSACTION_FEE.key,
                            ),

                            TextField(
                                "\u00b1",
                                getStringOrDefault(R.string.payment_method),
                                getStringOrDefault(sell.paymentMethod),
                                Panel.TRANSACTION_FEE.key,
                            ),
                        )

                        // First comes the total selling share, then two rows per seller: the name,
                        // and that seller's selling share beside their ownership share.
                        fields[Panel.SELLING_DETAILS.key] = listOf<ApplicationField>(
                            TextField(
                                "\u00b1",
                                getStringOrDefault(R.string.total_sell_percentage),
                                "${sell.totalSellingPercentage.formatOwnershipPercentage()}%",
                                Panel.SELLING_DETAILS.key,
                            ),
                        ).plus(
                            sell.sellers.mapIndexed { index, ownerData ->
                                listOf(
                                    TextField(
                                        "\u00b1",
                                        getString(R.string.owner_number, "${index + 1}") ?: "",
                                        ownerData.name,
                                        Panel.SELLING_DETAILS.key,
                                    ),
                                    TextField(
                                        "\u00b1",
                                        getStringOrDefault(R.string.owner_ownership_percentage),
                                        getString(
                                            R.string.owner_percentage_of_sell_percentage,
                                            ownerData.sellingPercentage.formatOwnershipPercentage(),
                                            ownerData.ownerPercentage.formatOwnershipPercentage(),
                                        ),
                                        Panel.SELLING_DETAILS.key,
                                    ),
                                )
                            }.flatten(),
                        )

                        // Each buyer's share is shown against the total selling percentage, and
                        // the name follows the device language.
                        fields[Panel.BUYER_DETAILS.key] = sell.buyers.map { it.buyer }.mapIndexed { index, buyerData ->
                            listOf(
                                TextField(
                                    "\u00b1",
                                    getString(R.string.buyer_number, "${index + 1}") ?: "",
                                    buyerData.let {
                                        it.nameAr.ifArabic(isAr()).then(it.nameEn)
                                    },
                                    Panel.BUYER_DETAILS.key,
                                ),
                                TextField(
                                    "\u00b1",
                                    getStringOrDefault(R.string.ownership_percentage_in_property),
                                    getString(
                                        R.string.owner_percentage_of_sell_percentage,
                                        buyerData.buyingPercentage.formatOwnershipPercentage(),
                                        sell.totalSellingPercentage.formatOwnershipPercentage(),
                                    ),
                                    Panel.BUYER_DETAILS.key,
                                ),
                            )
                        }.flatten()

                        // Property rows show null values when the property has not been loaded.
                        fields[Panel.PROPERTY_DETAILS.key] = listOf(
                            TextField(
                                "\u00b1",
                                getStringOrDefault(R.string.plot_number),
                                property?.plotNumber,
                                Panel.PROPERTY_DETAILS.key,
                            ),
                            TextField(
                                "\u00b1",
                                getStringOrDefault(R.string.property_number),
                                property?.muncipalityAr.ifArabic(isAr).then(property?.muncipalityEn),
                                Panel.PROPERTY_DETAILS.key,
                            ),
                            TextField(
                                "\u00b1",
                                getStringOrDefault(R.string.district),
                                property?.districtAr.ifArabic(isAr).then(property?.districtEn),
                                Panel.PROPERTY_DETAILS.key,
                            ),
                            TextField(
                                "\u00b1",
                                getStringOrDefault(R.string.community_number),
                                property?.communityAr.ifArabic(isAr).then(property?.communityEn),
                                Panel.PROPERTY_DETAILS.key,
                            ),
                        )

                        // Party ids as text, buyers first; a buyer with no id contributes "null".
                        val applicationPartiesKeys = sell.buyers.map { it.buyer.id.toString() }.plus(
                            sell.sellers.map { it.ownerId.toString() },
                        )

                        // Gathered from all panels, including the party panels that are added
                        // below.
                        val documents = fields.flatMap { it.value }.filterIsInstance<UploadedDocumentField>().toCollection(arrayListOf())

                        // Documents not tied to any seller or buyer stay under the application panel
                        fields.remove(Panel.APPLICATION_DOCUMENTS_REVIEW.key)
                        // A document stays when it has no sub keys, or when none of its sub keys
                        // contains a party id. Matching is by text containment.
                        fields[Panel.APPLICATION_DOCUMENTS_REVIEW.key] = documents.filter {
                            if (it.subKey.isNotEmpty()) {
                                !it.subKey.any { uploadedDocKey ->
                                    applicationPartiesKeys.isNotEmpty() && applicationPartiesKeys.any { appPartyKey ->
                                        uploadedDocKey.contains(appPartyKey)
                                    }
                                }
                            } else {
                                true
                            }
                        }

                        // One panel per seller, keyed by the owner id and holding the documents
                        // whose sub keys contain that id.
                        sell.sellers.forEachIndexed { index, ownerData ->
                            groups += ApplicationFieldGroup(
                                key = ownerData.ownerId.toString(),
                                title = getString(
                                    R.string.owner_documents_title,
                                    (index + 1).toString(),
                                    ownerData.name.split(" ").first(),
                                ) ?: "",
                            )
                            fields[ownerData.ownerId.toString()] = getPartyDocs(
                                key = ownerData.ownerId.toString(),
                                documents = documents,
                            )
                        }

                        // Buyers are handled the same way, keyed by buyer id and titled with the
                        // first word of their name.
                        sell.buyers.map { it.buyer }.forEachIndexed { index, buyerData ->
                            groups += ApplicationFieldGroup(
                                key = buyerData.id.toString(),
                                title = getString(
                                    R.string.buyer_documents_title,
                                    (index + 1).toString(),
                                    buyerData.let {
                                        it.nameAr.ifArabic(isAr).then(it.nameEn)
                                    }.split(" ").first(),
                                ) ?: "",
                            )
                            fields[buyerData.id.toString()] = getPartyDocs(
                                key = buyerData.id.toString(),
                                documents = documents,
                            )
                        }
                    }

                    groups to fields
                }

                else -> currentGroups to currentFields
            }
        }
    }

    /**
     * Updates dependent fields in place after an edit and returns the keys the view must refresh.
     * Keys not handled here return an empty list.
     */
    override fun onFieldValueChanged(
        field: ApplicationField,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        usersInput: Map<String, Any?>,
        parentKey: String?,
    ): List<String> {
        val changedKeys = arrayListOf<String>()
        val allFields = fieldsGrouped.values.flatten()

        when (field.key) {
            Field.OWNER_SELLING_PERCENTAGE.key -> {
                val totalSharePercentage = getTotalSharePercentage((field as? OwnersSellingPercentageField)?.values.orEmpty())

                val buyersValues = (allFields.firstOrNull { it.key == Field.BUYERS_BUYING_PERCENTAGE.key && it is BuyersBuyingPercentageField } as? BuyersBuyingPercentageField)?.values ?: listOf()

                // With no share being sold, every buyer's percentage is reset to 0. With exactly
                // one buyer, that buyer takes 100. Several buyers with a positive total keep their
                // values.
                if (totalSharePercentage <= 0.0) {
                    buyersValues.forEach { it.buyer.buyingPercentage = 0.0 }
                } else if (buyersValues.size == 1) {
                    buyersValues.first().buyer.buyingPercentage = 100.0
                }

                // Both keys are reported even when no buyer value changed.
                changedKeys.add(field.key)
                changedKeys.add(Field.BUYERS_BUYING_PERCENTAGE.key)
            }

            Field.SELL_PRICE.key -> {
                val sellingPrice = (allFields.firstOrNull { it.key == Field.SELL_PRICE.key && it is CurrencyEditField } as? CurrencyEditField)?.value?.toDoubleOrNull() ?: 0.0

                // Same rule as the selling step fill, since 0.02 equals 2.0/100. Example:
                // valuation 0 and sell price 250000 give a fee of 5000. Only the fee and total
                // fields change; the valuation fee field keeps its value.
                val transactionFeeAmount = ceil(max(valuation, sellingPrice) * 0.02)
                val totalValuationFee = (if (showValuationFee) valuation * 0.15 else 0.0) + transactionFeeAmount

                (allFields.firstOrNull { it.key == Field.TRANSACTION_FEE.key && it is CurrencyEditField } as? CurrencyEditField)?.let {
                    it.value = transactionFeeAmount.formatCurrency()
                }

                (allFields.firstOrNull { it.key == Field.TOTAL_VALUATION_FEE.key && it is CurrencyEditField } as? CurrencyEditField)?.let {
                    it.value = totalValuationFee.formatCurrency()
                }

                val paymentMethodField = allFields.firstOrNull { it.key == Field.PAYMENT_METHOD.key && it is DropdownField } as? DropdownField

                // Over the margin means a sell price above 120% of valuation. With valuation 0,
                // any positive price qualifies.
                if (sellingPrice > valuation * 1.2) {
                    // Above the valuation margin only cheque and bank transfer are allowed
                    val allowedMethods = arrayOf(PaymentMethod.CHEQUE.key, PaymentMethod.BANK.key)
                    paymentMethodField?.let {
                        it.options = paymentMethods.filter { option -> option.key in allowedMethods }
                        val selected = it.value
                        // A selected method that is no longer allowed is cleared, so the form does
                        // not keep a choice that is missing from the options.
                        if (selected != null && selected !in allowedMethods) {
                            it.value = null
                        }
                    }
                } else {
                    // Restored as a copy, so the field does not share the list that
                    // filterAndFillFields clears and refills.
                    paymentMethodField?.options = paymentMethods.toList()
                }

                // All three keys are reported whether or not the options changed.
                changedKeys.add(Field.PAYMENT_METHOD.key)
                changedKeys.add(Field.TRANSACTION_FEE.key)
                changedKeys.add(Field.TOTAL_VALUATION_FEE.key)
            }
        }
        return changedKeys
    }

    /**
     * The repository receives only the party id; index, data and parentKey do not enter the
     * request.
     */
    override fun removeDataFromField(
        field: MultipleInputApplicationField<*>,
        index: Int,
        data: Any?,
        parentKey: String,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Boolean>> {
        // Removes a representative by owner or buyer id; a buyer without an id sends -1. Other
        // fields report success at once.
        return when (field) {
            is OwnerAddPOAField -> repo.removeRepresentative(field.owner.ownerId) as LiveData<Result<Boolean>>
            is BuyerAddPOAField -> repo.removeRepresentative(field.buyer.buyer.id ?: -1L) as LiveData<Result<Boolean>>
            else -> LiveDataResultSuccess as LiveData<Result<Boolean>>
        }
    }

    /**
     * Replaces each stored buyer's documents with the uploads tied to that buyer's id, using -1
     * when the id is missing. If nothing is uploaded in any panel, the buyers keep their current
     * documents.
     */
    private fun addBuyerDocuments(fields: MutableMap<String, List<ApplicationField>>) {
        val buyersDocumentFields = fields.flatMap { it.value }.filterIsInstance<UploadedDocumentField>().toCollection(arrayListOf())

        if (buyersDocumentFields.isEmpty()) return

        buyers?.forEach {
            val parentKey = it.buyer.id ?: -1L
            it.documents = getOwnersUploadedDocumentField(
                ownerId = parentKey,
                ownersUploadedDocumentFields = buyersDocumentFields,
            )
        }
    }

    /**
     * Finds the uploads of one representative of one party, whose key must appear inside a sub
     * key. Example: user 7 for owner 42 matches "REP_7_42". Matching fields are copied before
     * trimming, so the originals keep all their sub keys.
     */
    private fun getPOAUploadedDocumentField(
        ownerId: Long,
        userId: Long,
        uploadedDocumentFields: ArrayList<UploadedDocumentField>,
    ): List<UploadedDocumentField> {
        val representativeKey = "REP_${userId}_$ownerId"
        return uploadedDocumentFields.filter {
            val subKeys = it.subKey
            if (subKeys.isNotEmpty()) {
                subKeys.any { subKey ->
                    subKey.contains(representativeKey)
                }
            } else {
                false
            }
        }.map {
            it.copyField()
        }.onEach {
            // subKey and docNames are trimmed by the same indices because they are parallel lists:
            // entry i of one names entry i of the other.
            val indices = it.subKey.filterIndices { subKey -> subKey.contains(representativeKey) }
            it.subKey = it.subKey.getAll(indices)
            it.docNames = it.docNames.getAll(indices)
            it.groupKey = ""
        }.takeIf { it.isNotEmpty() } ?: emptyList()
    }

    /**
     * Returns copies of the documents that have a sub key containing key, trimmed to those sub
     * keys and their names, with key as the group. Example: a document with sub keys for 42 and 43
     * yields, for "42", a copy holding only the 42 entry.
     */
    private fun getPartyDocs(
        key: String,
        documents: ArrayList<UploadedDocumentField>,
    ): ArrayList<UploadedDocumentField> {
        return documents.mapNotNull {
            if (it.subKey.any { subKey -> subKey.contains(key) }) {
                val applicationIndexes = it.subKey.filterIndices { docKey -> docKey.contains(key) }

                it.copyDocField(
                    groupKey = key,
                    docNames = it.docNames.getAll(applicationIndexes),
                    subKey = it.subKey.getAll(applicationIndexes),
                )
            } else {
                null
            }
        }.toCollection(arrayListOf())
    }

    /**
     * Finds the documents of one party. A field qualifies when some sub key contains the id and
     * not "REP", so uploads that only belong to representatives are left out. The copies keep the
     * sub keys that contain the id and take panelKey as group, or an empty group when none is
     * given.
     */
    private fun getOwnersUploadedDocumentField(
        ownerId: Long,
        ownersUploadedDocumentFields: ArrayList<UploadedDocumentField>,
        panelKey: String? = null,

    ): List<UploadedDocumentField> {
        val ownerIdAsString = ownerId.toString()
        return ownersUploadedDocumentFields.filter {
            val subKeys = it.subKey
            if (subKeys.isNotEmpty()) {
                subKeys.any { subKey ->
                    !subKey.contains("REP") && subKey.contains(ownerIdAsString)
                }
            } else {
                false
            }
        }.map {
            it.copyField()
        }.onEach {
            val indices = it.subKey.filterIndices { subKey -> subKey.contains(ownerIdAsString) }
            it.subKey = it.subKey.getAll(indices)
            it.docNames = it.docNames.getAll(indices)
            it.groupKey = panelKey.orEmpty()
        }.takeIf { it.isNotEmpty() } ?: emptyList()
    }

    /**
     * Works opposite to the party filters: keeps documents with at least one sub key free of every
     * party id, trims them to those sub keys, and groups them under panelKey. With no party keys,
     * every document is kept whole.
     */
    private fun getApplicationUploadedDocumentField(
        panelKey: String?,
        ownersUploadedDocumentFields: ArrayList<UploadedDocumentField>,
        ownerKeys: List<Long>,
    ): ArrayList<UploadedDocumentField> {
        val keys = ownerKeys.map { it.toString() }

        // Drops documents whose every sub key belongs to a seller or buyer
        return ownersUploadedDocumentFields.filterNot {
            val subKeys = it.subKey
            if (subKeys.isNotEmpty()) {
                keys.isNotEmpty() && subKeys.all { subKey ->
                    keys.any { key ->
                        subKey.contains(key)
                    }
                }
            } else {
                false
            }
        }.map {
            it.copyField()
        }.onEach {
            val indices = it.subKey.filterIndices { subKey ->
                keys.none { key -> subKey.contains(key) }
            }
            it.subKey = it.subKey.getAll(indices)
            it.docNames = it.docNames.getAll(indices)
            it.groupKey = panelKey.orEmpty()
        }.toCollection(arrayListOf())
    }

    private fun ArrayList<UploadedDocumentField>.mergeUploadedDocumentFieldAndDocumentUploadField(
        requiredFields: ArrayList<*>,
    ): ArrayList<ApplicationField> {
        // The map keeps insertion order, so keys appear in order of first appearance, with
        // required fields first. Example: required [EID, PASSPORT] and uploaded [EID'] give [EID,
        // EID', PASSPORT]. Uploaded fields whose key matches no required field are added at the
        // end.
        val merged = (requiredFields as List<ApplicationField>).plus(this)
        val map = mutableMapOf<String, MutableList<ApplicationField>>()

        merged.forEach { uploadedField ->
            val key = uploadedField.key
            map.getOrPut(key) {
                mutableListOf()
            }.add(uploadedField)
        }

        return map.values.flatten().toCollection(arrayListOf())
    }

    /**
     * Loads the saved application, stores it, and sets showValuationFee when it carries a
     * valuation fee. It then requests the owners for the saved property id, falling back to
     * propertyId. Only success or failure is passed on.
     */
    private fun fetchApplicationDetails(applicationId: Long) =
        (repo.getSellApplication(applicationId) as LiveData<Result<SellApplicationDetails>>).mapOnSuccess { details ->
                sellApplicationDetails = details
                showValuationFee = details.valuationFee != null
        }.switchMapOnSuccess {
            propertyRepo.getPropertyOwners(
                sellApplicationDetails?.propertyId ?: propertyId,
            )
        }.mapOnSuccess { }

    /**
     * Requests the valuer companies by type code; the caller sees only success or failure.
     */
    private fun getCompanyValuer() =
        companyRepo.getCompaniesByType(ValuerCompanies.code).mapOnSuccess<List<CompanyDetailsResponse>, Any> { }

    /**
     * Whether the 15% valuation fee applies; read by the fee calculations and the review rows.
     * fetchApplicationDetails sets it from a saved application's valuation fee.
     */
    var showValuationFee: Boolean = false

    /**
     * Valuation price shown on the selling step. It is the base of the 120% margin and one input
     * to both fee calculations; while it is 0, the sell price alone sets the transaction fee.
     */
    var valuation: Double = 0.0

    /**
     * Wraps the (owner id, share) pairs and this controller in an OwnersLiveData.
     */
    private fun getGetOwnersData(data: List<Pair<Long, Double>>) =
        OwnersLiveData(this, data)


    /**
     * Sends only the prices, date, total share, payer, method and parties; fee amounts and
     * percentages stay on the controller. The parties list puts buyers before sellers.
     */
    private fun SellingDetails.toSellApplicationDetails() = SellAndPurchaseRepo.SellDetails(
        sellPrice = sellPrice,
        valuationPrice = valuationPrice,
        contractDate = DateAndTime(contractDate),
        totalSellingPercentage = totalSellingPercentage,
        paidBy = transactionFeePaidBy,
        paymentMethod = paymentMethod,
        parties = buyers + sellers,
    )

    /**
     * Seller document keys built on the upload step carry this separator, and
     * getUploadDocumentsRequests splits on it, so both sides must use the same constant.
     */
    companion object {
        // Separates a document key from the id of the party it belongs to
        private const val PARTY_ID_SUFFIX = "\u00a7"
    }
}
