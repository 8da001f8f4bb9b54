/*
 * Builds the payment-summary data for a long-lease-to-musataha application and the fields for its
 * success screen. loadApplicationDetails fetches the application first, then the property details
 * and uploaded documents together, and merges all three into one result. On each successful
 * emission it stores review data, the application number, the payment flag and the checkout button
 * text in the controller's mutable properties. successApplicationFields later reads the cached
 * applicationData, so it only returns content after at least one successful load.
 */
package ae.mitevel.dari.features.payment.paymentsummary.longleasetomusataha

import ae.mitevel.dari.core.local.entity.application.Option

import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.core.local.entity.application.Selectable
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessMultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.profession.OwnerShipRightHoldType
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.leftAnd
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.paymentsummary.PaymentApplicationDetailsController
import ae.mitevel.dari.features.payment.status.SuccessScreenFields
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

/**
 * The application id given to the constructor is used both for the application lookup and for the
 * uploaded-documents lookup.
 */
class LongLeasToMusatahaDetailsController(
    private val longLeaseToMusatahaRepo: LongLeaseToMusatahaRepo,
    private val propertyRepo: PropertyRepo,
    private val documentsRepo: DocumentsRepo,
    private val applicationId: Long,
    private val resourcesLoader: ResourcesLoader
) : PaymentApplicationDetailsController {

    /**
     * Stays null until loadApplicationDetails emits a Success; while it is null,
     * successApplicationFields returns an empty field list.
     */
    private var applicationData: LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments? = null
    override var screenData: Pair<*, *>? = null
    override var applicationNumber: String? = null
    override var checkoutButtonTxt: String? = null
    /**
     * Starts as true and falls back to true when the loaded response has no paymentDone value.
     */
    override var paymentDone: Boolean = true
    /**
     * Always null: this controller exposes the amount only through checkoutButtonTxt.
     */
    override val totalAmount: Double?
        get() = null
    override val successApplicationFields: SuccessScreenFields
        get() {
            val applicationNumber =
                applicationData?.applicationDetailsResponse?.applicationDetails?.applicationNumber
            // Falls back to -1L when nothing has loaded, so SuccessScreenFields always gets a
            // non-null id.
            val applicationId = applicationData?.applicationDetailsResponse?.applicationId ?: -1L
            val fields = buildList {
                applicationData?.let { response ->
                    val data = response.propertyDetailsResponse
                    add(
                        SuccessTextField(
                            "FIELD_PROPERTY_NAME",
                            resourcesLoader.getStringOrDefault(R.string.property_details, ""),
                            when (PropertyType.getType(data?.propertyType ?: PropertyType.LAND.key)) {
                                PropertyType.UNIT, PropertyType.VILLA -> {
                                    listOf(
                                        data?.buildingNumber,
                                        data?.plotNumber
                                    ).mapNotNull { it }
                                        .joinToString { it }
                                }

                                PropertyType.BUILDING -> {
                                    listOf(
                                        data?.buildingNumber,
                                        data?.plotNumber
                                    ).mapNotNull { it }
                                        .joinToString { it }
                                }

                                // Puts the community text and the municipality text together,
                                // separated by a single space; each is picked through
                                // ifArabic/then using resourcesLoader.isAr().
                                PropertyType.LAND -> {
                                    "${(data?.communityAr.ifArabic(resourcesLoader.isAr())).then(data?.communityEn)} ${
                                        (data?.muncipalityAr.ifArabic(resourcesLoader.isAr())).then(data?.muncipalityEn)
                                    }"
                                }

                                else -> ""
                            },
                            "",
                            0,
                            data?.let { resourcesLoader.getPropertyTypeName(it) }
                        )
                    )

                    // The heading always comes first, so with no matching ownerships the block
                    // shows only the "owner name" label. Every entry ends in "\n" so the styled
                    // pieces show as separate lines.
                    val ownershipList = buildList {
                        add(
                            StyledTextField(
                                "${resourcesLoader.getStringOrDefault(R.string.owner_name, "")}" + "\n",
                                R.color.secondaryTextColor,
                                2131166794,
                                TextStyle.REGULAR
                            )
                        )
                        // Keeps only ownerships whose rightHoldTypeEn equals the Ownership key,
                        // ignoring case; a null ownerships list gives no names.
                        val names = response.propertyDetailsResponse?.ownerships?.filter { it.rightHoldTypeEn.contentEquals(OwnerShipRightHoldType.Ownership.key, true)}?.map {
                            StyledTextField(
                                "${(it.ownerNameAr.ifArabic(resourcesLoader.isAr())).then(it.ownerNameEn)}" + "\n",
                                R.color.black,
                                2131166794,
                                TextStyle.SEMI_BOLD
                            )
                        }.orEmpty()
                        addAll(names)
                    }
                    add(
                        SuccessMultipleStyledTextField(
                            ownershipList,
                            "OWNER_INFO",
                            "",
                            1
                        )
                    )
                    // Built the same way as the owner block, from the same ownerships list, but
                    // filtered by the Usufruct right-hold key instead.
                    val tenantList = buildList {
                        add(
                            StyledTextField(
                                "${resourcesLoader.getStringOrDefault(R.string.tenant_name, "")}" + "\n",
                                R.color.secondaryTextColor,
                                2131166794,
                                TextStyle.REGULAR
                            )
                        )
                        val names = response.propertyDetailsResponse?.ownerships?.filter { it.rightHoldTypeEn.contentEquals(OwnerShipRightHoldType.Usufruct.key, true) }?.map {
                            StyledTextField(
                                "${(it.ownerNameAr.ifArabic(resourcesLoader.isAr())).then(it.ownerNameEn)}" + "\n",
                                R.color.black,
                                2131166794,
                                TextStyle.SEMI_BOLD
                            )
                        }.orEmpty()
                        addAll(names)
                    }
                    add(
                        SuccessMultipleStyledTextField(
                            tenantList,
                            "TENANT_NAME",
                            "",
                            1
                        )
                    )
                    // When the contract total is missing, an empty string is passed to
                    // appendCurrencyAtStart instead of a formatted amount.
                    add(
                        SuccessTextField(
                            "TOTAL_CONTRACT_AMOUNT",
                            resourcesLoader.getStringOrDefault(R.string.contract_total_amount, ""),
                            resourcesLoader.appendCurrencyAtStart(
                                response.applicationDetailsResponse?.contractDetails?.totalAmount?.formatCurrency()
                                    ?: ""
                            ),
                            "",
                            1
                        )
                    )
                    // Reads the registration amount from paymentBreakDown inside the application
                    // response, not from the breakdown argument of loadApplicationDetails.
                    add(
                        SuccessTextField(
                            "REGISTRATION_FEE",
                            resourcesLoader.getStringOrDefault(R.string.registration_fees, ""),
                            resourcesLoader.appendCurrencyAtStart(
                                response.applicationDetailsResponse?.paymentBreakDown?.registrationTotalAmount?.formatCurrency()
                                    ?: ""
                            ),
                            "",
                            2
                        )
                    )
                }
            }
            // applicationNumber may still be null if nothing has loaded.
            return SuccessScreenFields(
                applicationNumber = applicationNumber,
                applicationId = applicationId,
                titleSuccessMessage = R.string.request_submitted,
                descSuccessMessage = R.string.payment_request_text,
                fields = fields
            )
        }

    /**
     * Each item in selectedItems must be an Option, because onEach casts them all when a Success
     * arrives. The returned LiveData re-runs onEach for every emission, including Loading and
     * Error.
     */
    override fun loadApplicationDetails(
        selectedItems: ArrayList<Selectable>,
        breakdown: PaymentBreakdown?,
        activeUser: User?
    ): LiveData<Result<LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments>> =
        flowOF {
            // flatMapConcat waits for this first result before starting the property and documents
            // requests, because they need its plotID.
            longLeaseToMusatahaRepo.getApplicationDetails(
                applicationId
            )
        }.flatMapConcat { result ->
            when (result) {
                is Result.Success -> {
                    // When the application has no plotID, the chain skips both follow-up requests
                    // and emits a Success whose documents and property parts are null.
                    result.data.applicationDetails?.plotID?.toLong()?.let { plotID ->
                        combine(
                            flowOF { propertyRepo.getPropertyDetailsResult(plotID, PropertySystemType.ELMS) },
                            flowOF { documentsRepo.getUploadedDocuments(this@LongLeasToMusatahaDetailsController.applicationId) }
                        ) { property, documents ->
                            // Once both requests are finished, keep whatever data succeeded
                            if (property.leftAnd(documents) != Result.Loading) {
                                // A failed property or documents request does not fail the whole
                                // result; that part just becomes null, while the application data
                                // is always kept.
                                Result.success(
                                    LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments(
                                        result.data,
                                        (documents as? Result.Success)?.data,
                                        (property as? Result.Success)?.data
                                    )
                                )
                            } else {
                                // Emitted while either inner request is still loading, so
                                // observers keep showing progress until both finish.
                                Result.Loading
                            }
                        }
                    } ?: flowOf(
                        Result.success(
                            LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments(
                                result.data,
                                null,
                                null
                            )
                        )
                    )
                }

                is Result.Error -> flowOf(result.copy())
                // An application Error is passed through as a copy and a Loading is passed through
                // as Loading; neither starts the inner requests.
                Result.Loading -> flowOf(Result.Loading)
            }
        }.onEach { result ->
            if (result is Result.Success) {
                // The second argument is the inverse of isAr(), and selectedItems is cast here, so
                // a non-Option item fails at this point.
                this.screenData = result.data.toReview(
                    resourcesLoader,
                    resourcesLoader.isAr().not(),
                    selectedItems.map { it as Option }
                )
                // Cached here so the successApplicationFields getter can build the success screen
                // later from the same loaded data.
                applicationData = result.data
                val paymentAmount =
                    result.data.applicationDetailsResponse?.totalToBePaidWithRegistrationAmountAndDariFee
                this.paymentDone =
                    result.data.applicationDetailsResponse?.applicationDetails?.paymentDone ?: true
                val caption =
                    resourcesLoader.getStringOrDefault(R.string.pay, "")
                applicationNumber =
                    result.data.applicationDetailsResponse?.applicationDetails?.applicationNumber
                val buttonTitle =
                    resourcesLoader.getStringOrDefault(R.string.select_payment_type, "")
                // The amount text is shown only for a positive total; a null or 0.0 total gives an
                // empty amount, so the button text then ends in a trailing space.
                val amount = if ((paymentAmount ?: 0.0) > 0.0) {
                    paymentAmount?.formatCurrency()
                } else {
                    ""
                }
                // Joins the pay caption, the "select payment type" title and the formatted amount,
                // each separated by a space, into one button label.
                checkoutButtonTxt = "$caption $buttonTitle $amount"
            }
        }
            .asLiveData()

}
