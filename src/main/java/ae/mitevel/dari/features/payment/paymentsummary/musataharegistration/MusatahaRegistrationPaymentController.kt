/*
 * Builds the payment summary screen for a Musataha registration application from three remote
 * sources: the application details, the Musataha permissions and the payment breakdown.
 * loadApplicationDetails collects the first two together, keeps their parts in mutable fields once
 * both succeed, and then joins that with the breakdown request. The join step stores the breakdown
 * and fills the total, the checkout button text and screenData. screenData is an ordered list of
 * panel groups plus a map from each panel key to its display fields. The helper methods turn
 * response objects into those fields, and getPaymentBreakdownFields reads the stored breakdown, so
 * it returns an empty list until a breakdown has been stored.
 */
package ae.mitevel.dari.features.payment.paymentsummary.musataharegistration

import ae.mitevel.dari.core.local.entity.application.UploadedDocument
import ae.mitevel.dari.core.local.entity.application.Option

import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.core.local.entity.application.Selectable
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.convertToWords
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.MusatahaRegistrationPaymentBreakdown
import ae.mitevel.dari.features.application.musataharegistration.MusatahaContractConst
import ae.mitevel.dari.core.remote.response.Ownerships
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.musataharegistration.ContractDetail
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahContractDetails
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaApplicationDetails
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaPermissionResponse
import ae.mitevel.dari.core.repos.musataharegistration.MusatahaRegistrationRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.paymentsummary.PaymentApplicationDetailsController
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.combine

/**
 * Implements PaymentApplicationDetailsController for one application, identified by applicationId.
 * Its overridden properties are filled only as side effects of loadApplicationDetails, so they
 * hold their initial values until that LiveData has been observed and has emitted. Dates are
 * rendered with the shared sdf, and localized values come through resourcesLoader.
 */
class MusatahaRegistrationPaymentController(
    private val applicationId: Long,
    private val musatahaRegistrationRepo: MusatahaRegistrationRepo,
    private val paymentRepo: PaymentRepo,
    private val resourcesLoader: ResourcesLoader
) : PaymentApplicationDetailsController {

    /**
     * Filled from the stored payment breakdown when the details or the breakdown load. It stays
     * null until a breakdown has been received.
     */
    override var totalAmount: Double? = null

    /**
     * Starts as true and is set to false only in the success branch of loadApplicationDetails,
     * after the details and permissions have both arrived.
     */
    override var paymentDone: Boolean = true

    /**
     * Copied from the nested applicationDetails.applicationDetails object on success, and null if
     * either level is missing.
     */
    override var applicationNumber: String? = null

    /**
     * Set in the join step to the complete and payment labels followed by the formatted total,
     * joined by single spaces. It is null when no breakdown has been stored.
     */
    override var checkoutButtonTxt: String? = null

    /**
     * The whole details response, kept so that the join step can build screenData from it after
     * the breakdown arrives.
     */
    var applicationDetails: MusatahaApplicationDetails? = null

    /**
     * Local copies of the uploaded documents, one per remote document in the same order. It stays
     * null when the response has no uploaded document list, and the documents panel is then empty.
     */
    var documents: ArrayList<UploadedDocument>? = null

    /**
     * The first element lists the panel groups in display order, each with a key and a localized
     * title. The second element maps a panel key to the fields shown under it, plus an entry under
     * the empty key that holds the payment method radio group.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? =
        null

    /**
     * Always null for this controller, because the getter returns null on every read.
     */
    override val successApplicationFields: SuccessScreenFields?
        get() = null

    /**
     * Used for every date on the screen. The fixed pattern gives a zero-padded two-digit day and
     * month and a four-digit year. Locale.US keeps the digits the same whatever the app language
     * is.
     */
    private val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    /**
     * Replaced only when the breakdown source emits a Result.Success. A later failure therefore
     * leaves the previously stored breakdown in place, and both the total and the payment panel
     * keep using it.
     */
    private var musatahaPaymentBreakdown: MusatahaRegistrationPaymentBreakdown? = null

    /**
     * Taken from the result of the permissions response each time the combined request succeeds.
     */
    private var permissions: List<MusatahaPermissionResponse>? = null

    // Sort order of the uploaded documents; keys not listed sort as 0
    private val appDocsSortMap =
        mapOf(MusatahaContractConst.Documents.DOC_OTHERS.key to 0, MusatahaContractConst.Documents.DOC_NOC.key to 1)

    /**
     * Returns a LiveData that drives the whole load. The details and permissions flows are merged
     * with combine, so a value appears only after both have emitted and again whenever either
     * emits. asLiveData collects them only while the LiveData is active. The success branch saves
     * their parts in fields, and the join lambda then builds the screen from those fields and from
     * the breakdown. Only options is read here, to fill the payment method radio group. The value
     * passed on to observers is the marker from the success branch, not the data.
     */
    override fun loadApplicationDetails(
        options: ArrayList<Selectable>,
        paymentBreakdown: PaymentBreakdown?,
        user: User?
    ): LiveData<Result<*>> =
        (flowOF { musatahaRegistrationRepo.getApplicationDetails(applicationId) }
                .combine(flowOF { musatahaRegistrationRepo.getMusatahaPermissions() }) { result1, result2 ->
                    // Merge both responses into one Result
                    result1 and result2
                }.asLiveData().switchMapOnSuccess { response ->
                    applicationDetails = response.first
                    // Converts each remote document with toLocal, keeping the order of the
                    // response. When the list is empty the result is an empty list, and the
                    // documents panel shows nothing.
                    documents = applicationDetails?.applicationDetails?.uploadedDocuments?.let {
                        // The mapped list is cast so that it can be held in the ArrayList-typed
                        // documents field.
                        it.map { doc -> doc.toLocal() } as ArrayList<UploadedDocument>
                    }
                    // Read here so that the property holds the number as soon as the details are
                    // in, before the breakdown has been joined.
                    applicationNumber = applicationDetails?.applicationDetails?.applicationNumber
                    // The load has reached the point where the details have arrived, and the flag
                    // is lowered there.
                    paymentDone = false
                    totalAmount = musatahaPaymentBreakdown?.totalAmount
                    // Unwraps the payload of the second response, whose result field holds the
                    // permission list.
                    permissions = response.second.result
                    val isPrimaryMusatehExist = applicationDetails?.isPrimaryMusatehExist
                    // Emits a plain success marker instead of the data. Consumers are expected to
                    // read the fields set above, and that marker is what the join lambda finally
                    // returns.
                    LiveDataResultSuccess
                }).join(paymentRepo.getMusatahaRegistrationPaymentBreakdown(applicationId).toLiveData()) { applicationAndProperty, paymentBreakDown ->
            if (paymentBreakDown is Result.Success)
                musatahaPaymentBreakdown = paymentBreakDown.data
            // Sets the total again from the stored breakdown, so it reflects the breakdown even
            // when the success branch ran before it existed. It stays null when no breakdown has
            // ever been stored.
            totalAmount = musatahaPaymentBreakdown?.totalAmount

            /* checkout text */
            checkoutButtonTxt = musatahaPaymentBreakdown?.let {
                "${resourcesLoader.getStringOrDefault(R.string.lbl_complete, "")} ${resourcesLoader.getStringOrDefault(R.string.lbl_payment, "")} ${it.totalAmount?.formatCurrency()}"
            }
            /*application_details*/
            screenData = applicationDetails?.let { applicationDetailsResponse ->
                val fieldsGroup = mutableListOf(
                    ApplicationFieldGroup(
                        key = MusatahaContractConst.Panel.PROPERTY_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_property_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = MusatahaContractConst.Panel.DEVELOPER_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_developer_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_previous_mortgage_contract_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = MusatahaContractConst.Panel.PRIMARY_MUSATEH_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_primary_musateh_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = MusatahaContractConst.Panel.PRIMARY_MUSATAHA_CONTRACT_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_musataha_contract_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = MusatahaContractConst.Panel.SECONDARY_MUSATEH_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_second_musataha_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = MusatahaContractConst.Panel.SECONDARY_MUSATAHA_CONTRACT_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_musataha_contract_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = MusatahaContractConst.Panel.REGISTRATION_FEES.key,
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_registration_fees, "")
                    ),
                    ApplicationFieldGroup(
                        key = MusatahaContractConst.Panel.OWNER_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_owner_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = MusatahaContractConst.Panel.DOCUMENTS_REVIEW.key,
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_documents_review, "")
                    ),
                    ApplicationFieldGroup(
                        key = PAYMENT_PANEL,
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_payment_details, "")
                    )
                )

                // Filled in one apply block, one put per panel. The panels below each use orEmpty
                // or an emptyList fallback, so missing response sections become empty lists rather
                // than missing keys. mutableMapOf keeps insertion order.
                val applicationFields: Map<String, List<ApplicationField>> =
                    mutableMapOf<String, List<ApplicationField>>().apply {

                        // Builds twelve property rows in a fixed order. Road number, plot number,
                        // plot address and construction date show "-" when absent. The off-plan
                        // row shows the yes label only when isOffPlan is exactly true, so both
                        // false and null show "-". The Ar/En pairs go through
                        // ifArabic(resourcesLoader.isAr()).then(...), which chooses between the
                        // two language values. A null propertyDetails gives an empty list.
                        val propertyDetailsField =
                            applicationDetailsResponse.propertyDetails?.let { propertyDetails ->
                                listOf<TextField>(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.lbl_municipality, ""),
                                        value = propertyDetails.muncipalityAr.ifArabic(resourcesLoader.isAr())
                                            .then(propertyDetails.muncipalityEn),
                                        groupKey = MusatahaContractConst.Panel.PROPERTY_DETAILS.key
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.lbl_district_area, ""),
                                        value = propertyDetails.districtAr.ifArabic(resourcesLoader.isAr())
                                            .then(propertyDetails.districtEn),
                                        groupKey = MusatahaContractConst.Panel.PROPERTY_DETAILS.key
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.lbl_community_name, ""),
                                        value = propertyDetails.communityAr.ifArabic(resourcesLoader.isAr())
                                            .then(propertyDetails.communityEn),
                                        groupKey = MusatahaContractConst.Panel.PROPERTY_DETAILS.key
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.lbl_road_number, ""),
                                        value = propertyDetails.roadNumber ?: "-",
                                        groupKey = MusatahaContractConst.Panel.PROPERTY_DETAILS.key
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.lbl_plot_number, ""),
                                        value = propertyDetails.plotNumber ?: "-",
                                        groupKey = MusatahaContractConst.Panel.PROPERTY_DETAILS.key
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.lbl_plot_address, ""),
                                        value = propertyDetails.plotAddress ?: "-",
                                        groupKey = MusatahaContractConst.Panel.PROPERTY_DETAILS.key
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.lbl_size_of_land, ""),
                                        value = propertyDetails.landSize?.let {
                                            // Formats the land size with formatAreaSize and places
                                            // it in the unit_m2 string resource. There is no "-"
                                            // fallback here, so a null landSize leaves the value
                                            // null.
                                            resourcesLoader.getString(
                                                R.string.unit_m2, it.formatAreaSize()
                                            )
                                        },
                                        groupKey = MusatahaContractConst.Panel.PROPERTY_DETAILS.key
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.lbl_current_land_use, ""),
                                        value = propertyDetails.landUseAr.ifArabic(resourcesLoader.isAr())
                                            .then(propertyDetails.landUseEn),
                                        groupKey = MusatahaContractConst.Panel.PROPERTY_DETAILS.key
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.lbl_current_project_construction_status, ""),
                                        value = propertyDetails.constructionStatusAr.ifArabic(resourcesLoader.isAr())
                                            .then(propertyDetails.constructionStatusEn),
                                        groupKey = MusatahaContractConst.Panel.PROPERTY_DETAILS.key
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.lbl_current_project_construction_date, ""),
                                        value = propertyDetails.constructionDate?.let { sdf.format(it) }
                                            ?: "-",
                                        groupKey = MusatahaContractConst.Panel.PROPERTY_DETAILS.key
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.lbl_ownership_service_status, ""),
                                        value = propertyDetails.serviceStatusAr.ifArabic(resourcesLoader.isAr())
                                            .then(propertyDetails.serviceStatusEn),
                                        groupKey = MusatahaContractConst.Panel.PROPERTY_DETAILS.key
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.lbl_is_offplan_property, ""),
                                        value = if (propertyDetails.isOffPlan == true)
                                            resourcesLoader.getStringOrDefault(R.string.lbl_yes, "")
                                        else "-",
                                        groupKey = MusatahaContractConst.Panel.PROPERTY_DETAILS.key
                                    )
                                )
                            } ?: emptyList()
                        // Put even when empty, so the property panel key always has an entry.
                        put(MusatahaContractConst.Panel.PROPERTY_DETAILS.key, propertyDetailsField)

                        // For each developer, builds a bold numbered header (index + 1) and one
                        // OwnerShipField with four rows, then a divider when it is not the last
                        // developer. The registration number row always has an empty value. Each
                        // entry gives three items, with null standing for the divider after the
                        // last one; flatten and filterNotNull then drop that null. Two developers
                        // give 2 + 1 + 2 = 5 fields.
                        val projectDetailsField =
                            applicationDetailsResponse.propertyDetails?.projectDetails?.let { projectDetails ->
                                projectDetails.mapIndexed { index, imageResponse ->
                                    listOf(
                                        MultipleStyledTextField(
                                            listOf(
                                                StyledTextField(
                                                    resourcesLoader.getString(
                                                        R.string.lbl_developer_number, (index + 1).toString()
                                                    )
                                                        .orEmpty(),
                                                    R.color.deep_sky_blue,
                                                    R.dimen.font_size_medium,
                                                    TextStyle.BOLD
                                                )
                                            ),
                                            "",
                                            MusatahaContractConst.Panel.DEVELOPER_DETAILS.key
                                        ),
                                        OwnerShipField(
                                            imageResponse.developerNameAr.ifArabic(resourcesLoader.isAr())
                                                .then(imageResponse.developerNameEn),
                                            resourcesLoader.getStringOrDefault(R.string.lbl_developer_name, ""),
                                            groupKey = MusatahaContractConst.Panel.DEVELOPER_DETAILS.key,
                                            ownerDetails = listOf(
                                                TextField(
                                                    key = "",
                                                    title = resourcesLoader.getStringOrDefault(R.string.lbl_license_number, ""),
                                                    value = imageResponse.licenseNumber,
                                                    groupKey = MusatahaContractConst.Panel.DEVELOPER_DETAILS.key
                                                ),
                                                TextField(
                                                    key = "",
                                                    title = resourcesLoader.getStringOrDefault(R.string.lbl_registration_number, ""),
                                                    value = "",
                                                    groupKey = MusatahaContractConst.Panel.DEVELOPER_DETAILS.key
                                                ),
                                                TextField(
                                                    key = "",
                                                    title = resourcesLoader.getStringOrDefault(R.string.lbl_mobile_number, ""),
                                                    value = imageResponse.mobileNo,
                                                    groupKey = MusatahaContractConst.Panel.DEVELOPER_DETAILS.key
                                                ),
                                                TextField(
                                                    key = "",
                                                    title = resourcesLoader.getStringOrDefault(R.string.lbl_email_address, ""),
                                                    value = imageResponse.email,
                                                    groupKey = MusatahaContractConst.Panel.DEVELOPER_DETAILS.key
                                                )
                                            )
                                        ),
                                        if (index != projectDetails.size - 1) {
                                            // Placed only between developers, never after the last
                                            // one. The index of the entry before it is passed
                                            // along with the divider height, the color and the
                                            // panel key.
                                            DividerField(
                                                R.dimen.divider_h7,
                                                R.color.select_unselect_color,
                                                MusatahaContractConst.Panel.DEVELOPER_DETAILS.key,
                                                index
                                            )
                                        } else null
                                    )
                                }.flatten()
                                    .filterNotNull()
                            }
                        // A null propertyDetails or null projectDetails becomes an empty list for
                        // this panel.
                        put(MusatahaContractConst.Panel.DEVELOPER_DETAILS.key, projectDetailsField.orEmpty())

                        // Each mortgage gives nine fields: a numbered header, bank, amount, amount
                        // in words, start and end dates, type, contract number, and a
                        // changes-or-cancellations row whose value is always empty. A divider
                        // follows every mortgage except the last. Two mortgages give 9 + 1 + 9 =
                        // 19 fields.
                        val currentPropertyMortgagesFields =
                            applicationDetailsResponse.propertyDetails?.currentPropertyMortgages?.let { currentPropertyMortgages ->
                                currentPropertyMortgages.mapIndexed { index, currentPropertyMortgageRes ->
                                    listOf(
                                        MultipleStyledTextField(
                                            listOf(
                                                StyledTextField(
                                                    resourcesLoader.getString(
                                                        R.string.lbl_mortgage_number,
                                                        (index + 1).toString()
                                                    ).orEmpty(),
                                                    R.color.deep_sky_blue,
                                                    R.dimen.font_size_medium,
                                                    TextStyle.BOLD
                                                )
                                            ),
                                            "",
                                            MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key
                                        ),
                                        TextField(
                                            key = "",
                                            title = resourcesLoader.getStringOrDefault(R.string.lbl_bank_name, ""),
                                            value = currentPropertyMortgageRes.bankAr.ifArabic(
                                                resourcesLoader.isAr()
                                            )
                                                .then(currentPropertyMortgageRes.bankEn),
                                            groupKey = MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key
                                        ),
                                        TextField(
                                            key = "",
                                            title = resourcesLoader.getStringOrDefault(R.string.lbl_contract_amount_aed, ""),
                                            value = currentPropertyMortgageRes.amount?.formatCurrency(),
                                            groupKey = MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key
                                        ),
                                        TextField(
                                            key = "",
                                            title = resourcesLoader.getStringOrDefault(R.string.lbl_contract_amount_words, ""),
                                            value = currentPropertyMortgageRes.amount?.convertToWords(
                                                resourcesLoader.isAr()
                                            )
                                                .orEmpty().run {
                                                    // A null amount becomes an empty string through
                                                    // orEmpty before appendCurrency runs, so the
                                                    // currency is appended to empty text.
                                                    resourcesLoader.appendCurrency(this)
                                                },
                                            groupKey = MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key
                                        ),
                                        TextField(
                                            key = "",
                                            title = resourcesLoader.getStringOrDefault(R.string.lbl_contract_start_date, ""),
                                            value = currentPropertyMortgageRes.startDate?.let { sdf.format(it) }
                                                ?: "-",
                                            groupKey = MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key
                                        ),
                                        TextField(
                                            key = "",
                                            title = resourcesLoader.getStringOrDefault(R.string.lbl_contract_end_date, ""),
                                            value = currentPropertyMortgageRes.endDate?.let { sdf.format(it) }
                                                ?: "-",
                                            groupKey = MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key
                                        ),
                                        TextField(
                                            key = "",
                                            title = resourcesLoader.getStringOrDefault(R.string.lbl_mortgage_type, ""),
                                            value = currentPropertyMortgageRes.typeAr.ifArabic(
                                                resourcesLoader.isAr()
                                            )
                                                .then(currentPropertyMortgageRes.typeEn),
                                            groupKey = MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key
                                        ),
                                        TextField(
                                            key = "",
                                            title = resourcesLoader.getStringOrDefault(R.string.lbl_contract_number, ""),
                                            value = currentPropertyMortgageRes.contractNumber,
                                            groupKey = MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key
                                        ),
                                        TextField(
                                            key = "",
                                            title = resourcesLoader.getStringOrDefault(R.string.lbl_changes_or_cancellations, ""),
                                            value = "",
                                            groupKey = MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key
                                        ),
                                        if (index != currentPropertyMortgages.size - 1) {
                                            // Works the same way as the developer divider: it is
                                            // left out after the last mortgage and removed as null
                                            // by filterNotNull.
                                            DividerField(
                                                R.dimen.divider_h7,
                                                R.color.select_unselect_color,
                                                MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key,
                                                index
                                            )
                                        } else null
                                    )
                                }.flatten()
                                    .filterNotNull()
                            }
                        // A missing propertyDetails or mortgage list leaves this panel empty.
                        put(
                            MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS.key,
                            currentPropertyMortgagesFields.orEmpty()
                        )

                        // Either a one-element list describing the primary musateh or an empty
                        // list when primaryMusataha is null.
                        val primaryMusatehInfo: List<OwnerShipField> = applicationDetailsResponse.primaryMusataha?.let {
                            // The primary panel key is passed through so that every inner row is
                            // grouped under the primary musateh panel.
                            getMusatehDetailsField(it, MusatahaContractConst.Panel.PRIMARY_MUSATEH_DETAILS.key)
                        }.orEmpty()
                        // Registered under the primary musateh panel even when empty.
                        put(MusatahaContractConst.Panel.PRIMARY_MUSATEH_DETAILS.key, primaryMusatehInfo)
                        // Eight contract rows from getMusatahaContractDetailsField, or an empty
                        // list when either primaryMusataha or its contractDetails is null.
                        val primaryContractInfo: List<TextField> =
                            applicationDetailsResponse.primaryMusataha?.contractDetails?.let {
                                // Receives the primary contract panel key, which becomes the
                                // groupKey of every row it returns.
                                getMusatahaContractDetailsField(
                                    it,
                                    MusatahaContractConst.Panel.PRIMARY_MUSATAHA_CONTRACT_DETAILS.key
                                )
                            }.orEmpty()
                        // Writes an empty list when there is no primary musataha, and
                        // primaryContractInfo otherwise.
                        put(
                            MusatahaContractConst.Panel.PRIMARY_MUSATAHA_CONTRACT_DETAILS.key,
                            if (applicationDetailsResponse.primaryMusataha != null) primaryContractInfo else emptyList()
                        )

                        // Built the same way as the primary musateh, but from secondaryMusataha,
                        // and empty when it is null.
                        val secondaryMusatehInfo: List<OwnerShipField> =
                            applicationDetailsResponse.secondaryMusataha?.let {
                                // The secondary panel key keeps these rows apart from the primary
                                // ones, which use the same helper.
                                getMusatehDetailsField(it, MusatahaContractConst.Panel.SECONDARY_MUSATEH_DETAILS.key)
                            }.orEmpty()
                        // Registered even when empty, so the secondary musateh panel key is always
                        // present.
                        put(MusatahaContractConst.Panel.SECONDARY_MUSATEH_DETAILS.key, secondaryMusatehInfo)
                        // Empty when either secondaryMusataha or its contractDetails is null.
                        val secondaryContractInfo: List<TextField> =
                            applicationDetailsResponse.secondaryMusataha?.contractDetails?.let {
                                // The same eight contract rows as for the primary contract,
                                // grouped under the secondary contract panel key.
                                getMusatahaContractDetailsField(
                                    it,
                                    MusatahaContractConst.Panel.SECONDARY_MUSATAHA_CONTRACT_DETAILS.key
                                )
                            }.orEmpty()
                        put(MusatahaContractConst.Panel.SECONDARY_MUSATAHA_CONTRACT_DETAILS.key, secondaryContractInfo)

                        // Each owner gives two fields, plus dividers between owners. A null
                        // propertyDetails or a null ownerships list makes this null.
                        val ownerDetailsField =
                            applicationDetailsResponse.propertyDetails?.ownerships?.let { getOwnerDetailsFields(it) }
                        // orEmpty turns the null case into an empty owner panel.
                        put(MusatahaContractConst.Panel.OWNER_DETAILS.key, ownerDetailsField.orEmpty())

                        // Converts the stored documents into fields for the documents review
                        // panel. sortedBy is stable and reads each field's key from
                        // appDocsSortMap. Keys mapped to 1 move to the end, and everything else
                        // keeps its order. For example, fields keyed NOC, A and OTHERS in that
                        // order come out as A, OTHERS, NOC.
                        val documentsFields =
                            documents?.let { it.toApplicationFields(null, MusatahaContractConst.Panel.DOCUMENTS_REVIEW.key) }
                                ?.sortedBy { appDocsSortMap[it.key] ?: 0 }
                        // Null documents give an empty documents panel.
                        put(MusatahaContractConst.Panel.DOCUMENTS_REVIEW.key, documentsFields.orEmpty())
                        put(PAYMENT_PANEL, getPaymentBreakdownFields())
                        // The payment method selector is stored under the empty key, apart from
                        // the panel keys. Each Selectable in options is cast to Option, so every
                        // element passed in must be an Option.
                        put(
                            "", listOf(
                                RadioGroupField(
                                    PAY_WITH_FIELD,
                                    resourcesLoader.getStringOrDefault(R.string.lbl_payment_with, ""),
                                    options.map { it as Option },
                                    ""
                                )
                            )
                        )
                    }
                // Pairs the ordered group list with the field map. When applicationDetails is
                // still null at this point, screenData becomes null instead.
                fieldsGroup to applicationFields
            }
            // The join lambda gives back the result of the details-and-permissions side unchanged,
            // so the breakdown only affects the fields set above and never replaces that value.
            applicationAndProperty
        }

    /**
     * Returns a one-element list: an OwnerShipField titled with the musateh's localized name and
     * holding five rows: licence number, EID, localized nationality, mobile number and email. The
     * rows take panelKey as their groupKey, which lets the same helper serve both the primary and
     * the secondary musateh panels.
     */
    fun getMusatehDetailsField(applicationMusatehResponse: MusatahContractDetails, panelKey: String): List<OwnerShipField> =
        listOf(
            OwnerShipField(
                applicationMusatehResponse.nameAr.ifArabic(resourcesLoader.isAr()).then(applicationMusatehResponse.nameEn),
                resourcesLoader.getStringOrDefault(R.string.lbl_name, ""),
                groupKey = MusatahaContractConst.Panel.DEVELOPER_DETAILS.key,
                ownerDetails = listOf(
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_license_number, ""),
                        value = applicationMusatehResponse.licenseNumber,
                        groupKey = panelKey
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_eid, ""),
                        value = applicationMusatehResponse.eid,
                        groupKey = panelKey
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_nationality, ""),
                        value = applicationMusatehResponse.nationalityAr.ifArabic(resourcesLoader.isAr())
                            .then(applicationMusatehResponse.nationalityEn),
                        groupKey = panelKey
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_mobile_number, ""),
                        value = applicationMusatehResponse.mobile,
                        groupKey = panelKey
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_email_address, ""),
                        value = applicationMusatehResponse.email,
                        groupKey = panelKey
                    )
                )
            )
        )

    /**
     * Builds eight rows in fixed order: contract type, registration date, contract number, start
     * and end dates, annual rent, contract amount and status. The start and end dates show "-"
     * when absent. The registration date has no fallback and stays null. Null rent or contract
     * amounts become 0.0 before formatCurrency, so they show as a formatted zero with the currency
     * placed first by appendCurrencyAtStart.
     */
    fun getMusatahaContractDetailsField(contractDetail: ContractDetail, panelKey: String) =
        listOf<TextField>(
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_contract_type, ""),
                value = contractDetail.contractTypAr.ifArabic(resourcesLoader.isAr())
                    .then(contractDetail.contractTypEn),
                groupKey = panelKey
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_date_of_registration, ""),
                value = contractDetail.registrationDate?.let { sdf.format(it) },
                groupKey = panelKey
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_contract_number, ""),
                value = contractDetail.contractNumber,
                groupKey = panelKey
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_contract_start_date, ""),
                value = contractDetail.contractStartDate?.let { sdf.format(it) }
                    ?: "-",
                groupKey = panelKey
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_contract_end_date, ""),
                value = contractDetail.contractEndDate?.let { sdf.format(it) }
                    ?: "-",
                groupKey = panelKey
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_annual_rental_amount, ""),
                value = resourcesLoader.appendCurrencyAtStart((contractDetail.annualRent ?: 0.0).formatCurrency()),
                groupKey = panelKey
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_contract_amount, ""),
                value = resourcesLoader.appendCurrencyAtStart((contractDetail.contractAmount ?: 0.0).formatCurrency()),
                groupKey = panelKey
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_musataha_contract_status, ""),
                value = contractDetail.status,
                groupKey = panelKey
            )
        )

    /**
     * Builds the owner panel into a new ArrayList. For each owner it adds a bold numbered header
     * and an OwnerShipField with six rows: EID, phone, email, localized right-hold type, share and
     * localized ownership method. An empty input list gives an empty result, and three owners give
     * 3 × 2 + 2 = 8 fields.
     */
    fun getOwnerDetailsFields(result: List<Ownerships>) = ArrayList<ApplicationField>().apply {
        // forEachIndexed supplies the index, which is used both for the 1-based header number and
        // to find the last owner.
        result.forEachIndexed { index, ownership ->
            addAll(
                listOf(
                    MultipleStyledTextField(
                        listOf(
                            StyledTextField(
                                resourcesLoader.getString(
                                    R.string.lbl_owner_number, (index + 1).toString()
                                )
                                    .orEmpty(),
                                R.color.deep_sky_blue,
                                R.dimen.font_size_medium,
                                TextStyle.BOLD
                            )
                        ),
                        "",
                        MusatahaContractConst.Panel.OWNER_DETAILS.key
                    ),
                    OwnerShipField(
                        ownership.ownerNameAr.ifArabic(resourcesLoader.isAr())
                            .then(ownership.ownerNameEn),
                        resourcesLoader.getStringOrDefault(R.string.lbl_name, ""),
                        groupKey = MusatahaContractConst.Panel.OWNER_DETAILS.key,
                        ownerDetails = listOf(
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(R.string.lbl_eid, ""),
                                value = ownership.eidNumber,
                                groupKey = MusatahaContractConst.Panel.OWNER_DETAILS.key
                            ),
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(R.string.lbl_phone, ""),
                                value = ownership.phone,
                                groupKey = MusatahaContractConst.Panel.OWNER_DETAILS.key
                            ),
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(R.string.lbl_email_address, ""),
                                value = ownership.email,
                                groupKey = MusatahaContractConst.Panel.OWNER_DETAILS.key
                            ),
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(R.string.lbl_right_hold_type, ""),
                                value = ownership.rightHoldTypeAr.ifArabic(resourcesLoader.isAr())
                                    .then(ownership.rightHoldTypeEn),
                                groupKey = MusatahaContractConst.Panel.OWNER_DETAILS.key
                            ),
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(R.string.lbl_percentage, ""),
                                value = "${ownership.ownerShare} %",
                                groupKey = MusatahaContractConst.Panel.OWNER_DETAILS.key
                            ),
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(R.string.lbl_ownership, ""),
                                value = ownership.ownershipMethodAr.ifArabic(resourcesLoader.isAr())
                                    .then(ownership.ownershipMethodEn),
                                groupKey = MusatahaContractConst.Panel.OWNER_DETAILS.key
                            )
                        )
                    )
                )
            )
            // Checking against result.size - 1 adds a divider after every owner except the last,
            // so two owners get exactly one divider.
            if (index != result.size - 1) {
                // The index of the owner before it is passed with the divider height, the color
                // and the owner panel key.
                add(
                    DividerField(
                        R.dimen.divider_h7,
                        R.color.select_unselect_color,
                        MusatahaContractConst.Panel.OWNER_DETAILS.key,
                        index
                    )
                )
            }
        }
    }

    /**
     * Returns the payment panel rows: registration fees, then a space and a line, then other
     * payments in bold blue, the fee, and the VAT on that fee, then a space and a line, then the
     * total in bold green and a final space. Any null amount shows as a formatted zero with the
     * currency placed first. The rows show the amounts as the breakdown gives them and do not add
     * them up. It returns an empty list when no breakdown is stored.
     */
    fun getPaymentBreakdownFields() = musatahaPaymentBreakdown?.let { musatahaPaymentBreakdown ->
        listOf(
            TextField(
                key = DMT_VAT,
                title = resourcesLoader.getStringOrDefault(R.string.lbl_registration_fees, ""),
                value = resourcesLoader.appendCurrencyAtStart((musatahaPaymentBreakdown.totalDmtAmountWithVat ?: 0.0).formatCurrency()),
                groupKey = PAYMENT_PANEL,
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(
                    color = R.color.light_black
                ),
                valueStyle = ViewStyle(
                    color = R.color.light_black
                )
            ),
            SpaceDividerField(groupKey = PAYMENT_PANEL),
            LineDividerField(groupKey = PAYMENT_PANEL, dividerHeight = R.dimen.divider_h1),
            TextField(
                key = OTHER_PAYMENT,
                title = resourcesLoader.getStringOrDefault(R.string.lbl_other_payments, ""),
                value = resourcesLoader.appendCurrencyAtStart((musatahaPaymentBreakdown.totalDariAmountWithVat ?: 0.0).formatCurrency()),
                groupKey = PAYMENT_PANEL,
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(
                    color = R.color.deep_sky_blue,
                    textStyle = TextStyle.BOLD
                ),
                valueStyle = ViewStyle(
                    color = R.color.deep_sky_blue,
                    textStyle = TextStyle.BOLD
                )
            ),
            TextField(
                key = PAYMENT_DARI_FEE,
                title = resourcesLoader.getStringOrDefault(R.string.lbl_dari_fees, ""),
                value = resourcesLoader.appendCurrencyAtStart((musatahaPaymentBreakdown.dariFee ?: 0.0).formatCurrency()),
                groupKey = PAYMENT_PANEL,
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(
                    color = R.color.light_black
                ),
                valueStyle = ViewStyle(
                    color = R.color.light_black
                )
            ),
            TextField(
                key = PAYMENT_DARI_FEE_VAT,
                title = resourcesLoader.getStringOrDefault(R.string.lbl_vat_on_fees_charges, ""),
                value = resourcesLoader.appendCurrencyAtStart((musatahaPaymentBreakdown.dariVatCharges ?: 0.0).formatCurrency()),
                groupKey = PAYMENT_PANEL,
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(
                    color = R.color.light_black
                ),
                valueStyle = ViewStyle(
                    color = R.color.light_black
                )
            ),
            SpaceDividerField(groupKey = PAYMENT_PANEL),
            LineDividerField(groupKey = PAYMENT_PANEL, dividerHeight = R.dimen.divider_h1),
            TextField(
                key = TOTAL_PAYMENT,
                title = resourcesLoader.getStringOrDefault(R.string.lbl_total_payment, ""),
                value = resourcesLoader.appendCurrencyAtStart((musatahaPaymentBreakdown.totalAmount ?: 0.0).formatCurrency()),
                groupKey = PAYMENT_PANEL,
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(
                    color = R.color.green_1,
                    textStyle = TextStyle.BOLD
                ),
                valueStyle = ViewStyle(
                    color = R.color.green_1,
                    textStyle = TextStyle.BOLD
                )
            ),
            SpaceDividerField(groupKey = PAYMENT_PANEL)
        )
    }.orEmpty()

    /**
     * Keys shared between the panel group list, the field map and each payment field's groupKey.
     * PAYMENT_PANEL has to stay identical in all three places for the payment rows to line up with
     * their group.
     */
    companion object {
        // Used as the key of the payment details group, as the map key for the breakdown fields,
        // and as the groupKey of every payment row.
        private const val PAYMENT_PANEL = "PAYMENT_PANEL"
        // Key of the RadioGroupField that holds the payment options passed into
        // loadApplicationDetails.
        private const val PAY_WITH_FIELD = "PAY_WITH_FIELD"
        // Field key of the registration fees row in the payment panel.
        private const val DMT_VAT = "DMT_VAT"
        // Field key of the bold other-payments row.
        private const val OTHER_PAYMENT = "OTHER_PAYMENT"
        // Field key of the fee row that sits under other payments.
        private const val PAYMENT_DARI_FEE = "PAYMENT_DARI_FEE"
        // Field key of the VAT row for that fee.
        private const val PAYMENT_DARI_FEE_VAT = "PAYMENT_DARI_FEE_VAT"
        // Field key of the bold green total row, whose value comes from the breakdown's
        // totalAmount.
        private const val TOTAL_PAYMENT = "TOTAL_PAYMENT"
    }
}
