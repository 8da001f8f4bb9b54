/*
 * Turns a dispute resolution application into the panels of a payment summary screen.
 * loadApplicationDetails combines three streams into one Result: the municipality lookup, the
 * application details fetched by applicationID, and the uploaded documents. On success it stores
 * the application number, payment flag and documents on the instance, then builds screenData.
 * screenData is an ordered list of panel headers plus a map from each panel key to the fields
 * shown under it. The private helpers build party, representative and document fields from a
 * DRCCombinedData snapshot, and the companion constants are the keys that tie each header to its
 * map entry. The stored fields are only filled when a successful result passes through the
 * returned LiveData, so they can be read only after that LiveData has been observed.
 */
package ae.mitevel.dari.features.payment.paymentsummary.drc

import ae.mitevel.dari.core.local.entity.application.Option

import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.core.local.entity.application.Selectable

import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getExpertTypeStringRes
import ae.mitevel.dari.commons.ui.extensions.getPaidByStringRes
import ae.mitevel.dari.commons.ui.extensions.getRepresentativeTypeStringRes
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddClaimDemandField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DRCExpertOpinion
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.SelectOrAddUnitsManuallyField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocument
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.application.WebViewField
import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode
import ae.mitevel.dari.core.local.entity.drc.DRCPartyType
import ae.mitevel.dari.core.local.entity.drc.ExpertFeePaidBy
import ae.mitevel.dari.core.local.entity.drc.ExpertType
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.paymentsummary.PaymentApplicationDetailsController
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.combine

/**
 * Holds the state that loadApplicationDetails fills. applicationType chooses between the three
 * expert-opinion panels and the settlement terms panel. applicationID is the id sent to both the
 * details request and the documents request.
 */
class DrcPaymentController(
    val applicationID: Long,
    private val drcRepo: DRCRepo,
    private val documentsRepo: DocumentsRepo,
    private val lookUpsRepo: LookUpsRepo,
    private val resourcesLoader: ResourcesLoader,
    private val applicationType: ApplicationType
) : PaymentApplicationDetailsController {
    /**
     * Snapshot handed to the helper methods, built once per successful emission. It holds the
     * details as returned, the uploaded documents already mapped to local UploadedDocument values,
     * and the municipality lookup.
     */
    data class DRCCombinedData(
        val drcApplicationDetails: DRCApplicationDetails?,
        val documents: List<UploadedDocument>,
        val municipalities: List<Municipality>,
    )

    /**
     * Last successfully loaded details. It is set before the field map is built, so every later
     * read of applicationData in the map step and in the document helpers sees the current
     * response, not an earlier one.
     */
    private var applicationData: DRCApplicationDetails? = null
    /**
     * Taken from applicationDetails of each successful response. It stays null until the first
     * success, and becomes null again when a response lacks applicationDetails.
     */
    override var applicationNumber: String? = null
    var documents: List<DocumentUploadResponse>? = null
    /**
     * Pair of the ordered panel headers and the map from panel key to that panel's fields. It is
     * null until the first success and is then replaced as a whole on each later success.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null
    /**
     * Starts as true and falls back to true whenever a successful response carries no
     * applicationDetails or no paymentDone value.
     */
    override var paymentDone: Boolean = true
    /**
     * Resolved once, when the controller is constructed; it falls back to an empty string when the
     * resource cannot be loaded.
     */
    override val checkoutButtonTxt: String =
        resourcesLoader.getStringOrDefault(R.string.claim_settlement_application_button, "")

    /**
     * This controller supplies neither success-screen fields nor a total amount: both getters
     * return null on every read.
     */
    override val successApplicationFields: SuccessScreenFields?
        get() = null
    override val totalAmount: Double?
        get() = null

    /**
     * Returns the combined Result unchanged; filling applicationData, applicationNumber,
     * paymentDone, documents and screenData is a side effect of the map step. options become the
     * payWith radio group and must all be Option instances. paymentBreakdown, when present, adds
     * the payment detail rows.
     */
    override fun loadApplicationDetails(
        options: ArrayList<Selectable>,
        paymentBreakdown: PaymentBreakdown?,
        user: User?
    ): LiveData<Result<Pair<Pair<DRCApplicationDetails, List<Municipality>>, List<DocumentUploadResponse>>>> {

        // combine emits only after the municipality flow and the details flow have each emitted
        // once, then again on every new value of either. The `and` helper merges the two results
        // into a single Result of a pair, details first and municipalities second.
        return lookUpsRepo.getMunicipalitiesLookUps().combine(
            flowOF {
                // Details request for this controller's applicationID; the documents request
                // further down uses the same id.
                drcRepo.getApplicationDetails(applicationID)
            },
        ) { municipalities: Result<List<Municipality>>, applicationData: Result<DRCApplicationDetails> ->
            applicationData and municipalities
        }.combine(
            flowOF {
                // The second combine pairs the details-and-municipalities result with this
                // documents result. The final value therefore has the shape Result of ((details,
                // municipalities), documents).
                documentsRepo.getUploadedDocuments(applicationID)
            },
        ) { local: Result<Pair<DRCApplicationDetails, List<Municipality>>>, remote: Result<List<DocumentUploadResponse>> -> local and remote }.asLiveData().map { response ->
            if (response is Result.Success) {
                // Only a Success rebuilds state. Any other Result passes through untouched and
                // leaves the previously stored fields and screenData as they were.
                val dataFromNetwork = response.data
                // dataFromNetwork.first.first is the details, dataFromNetwork.first.second the
                // municipalities, and dataFromNetwork.second the document responses.
                this.applicationData = dataFromNetwork.first.first
                this.applicationNumber = applicationData?.applicationDetails?.applicationNumber
                this.paymentDone = applicationData?.applicationDetails?.paymentDone ?: true
                // The raw document responses are kept on the instance, while the combined data
                // below holds the same list mapped to UploadedDocument for the helper methods.
                this.documents = dataFromNetwork.second
                // Field order matters here: the details, then the mapped documents, then the
                // municipalities.
                val combinedData = DRCCombinedData(
                    dataFromNetwork.first.first,
                    dataFromNetwork.second.map { it.toLocal() },
                    dataFromNetwork.first.second,
                )
                // Headers are added in display order. Each header carries the key under which its
                // fields are put in the map below, and a header whose key gets no map entry has no
                // fields from this controller. All seventeen headers are added whatever the
                // application type.
                val applicationInfoFields: MutableList<ApplicationFieldGroup> = arrayListOf()
                applicationInfoFields.apply {
                    add(
                        ApplicationFieldGroup(
                            INITIATED_BY_PANEL,
                            resourcesLoader.getStringOrDefault(R.string.requesting_entity, ""),
                        ),
                    )
                    add(
                        ApplicationFieldGroup(
                            EXPERT_DETAILS_PANEL,
                            resourcesLoader.getStringOrDefault(R.string.expert_details, ""),
                        ),
                    )
                    add(
                        ApplicationFieldGroup(
                            EXPERT_INFORMATION_PANEL,
                            resourcesLoader.getStringOrDefault(R.string.expert_information, ""),
                        ),
                    )
                    add(
                        ApplicationFieldGroup(
                            EXPERT_WORK_PANEL,
                            resourcesLoader.getStringOrDefault(R.string.expert_work, ""),
                        ),
                    )
                    add(
                        ApplicationFieldGroup(
                            APPLICATION_HISTORY_PANEL,
                            resourcesLoader.getStringOrDefault(R.string.application_history, ""),
                        ),
                    )
                    add(
                        ApplicationFieldGroup(
                            SETTLEMENT_PANEL,
                            resourcesLoader.getStringOrDefault(R.string.terms, ""),
                        ),
                    )
                    add(
                        ApplicationFieldGroup(
                            SESSION_INFO_PANEL,
                            resourcesLoader.getStringOrDefault(R.string.sessions_info, ""),
                        ),
                    )
                    add(
                        ApplicationFieldGroup(
                            DISPUTE_INFO_PANEL,
                            resourcesLoader.getStringOrDefault(R.string.dispute_info, ""),
                        ),
                    )
                    add(
                        ApplicationFieldGroup(
                            PROPERTY_DETAILS_PANEL,
                            resourcesLoader.getStringOrDefault(R.string.property_details, ""),
                        ),
                    )
                    add(
                        ApplicationFieldGroup(
                            PLAINTIFFS_INFO_PANEL,
                            resourcesLoader.getStringOrDefault(
                                R.string.plaintiff_info,
                                "",
                            ),
                        ),
                    )
                    add(
                        ApplicationFieldGroup(
                            DEFENDERS_INFO_PANEL,
                            resourcesLoader.getStringOrDefault(
                                R.string.defendants_info,
                                "",
                            ),
                        ),
                    )
                    add(
                        ApplicationFieldGroup(
                            DEMANDS_PANEL,
                            resourcesLoader.getStringOrDefault(R.string.claim_demands, ""),
                        ),
                    )
                    add(
                        ApplicationFieldGroup(
                            DISPUTE_DESCRIPTION_PANEL,
                            resourcesLoader.getStringOrDefault(R.string.dispute_description, ""),
                        ),
                    )
                    add(
                        ApplicationFieldGroup(
                            PANEL_APPLICATION_DOCUMENTS,
                            resourcesLoader.getStringOrDefault(
                                R.string.application_documents,
                                "",
                            ),
                        ),
                    )
                    add(
                        ApplicationFieldGroup(
                            PLAINTIFF_DOCUMENTS_PANEL,
                            resourcesLoader.getStringOrDefault(
                                R.string.plaintiff_documents,
                                "",
                            ),
                        ),
                    )
                    add(
                        ApplicationFieldGroup(
                            REPRESENTATIVE_DOCUMENTS_PANEL,
                            resourcesLoader.getStringOrDefault(
                                R.string.representative_doc,
                                "",
                            ),
                        ),
                    )
                    // Unlike the other headers, the payment group passes two further arguments,
                    // null and false. Its map entry is only put when a paymentBreakdown is given,
                    // so without one this header has no fields.
                    add(
                        ApplicationFieldGroup(
                            "paymentDetails",
                            resourcesLoader.getStringOrDefault(
                                R.string.payment_Details,
                                "",
                            ),
                            null,
                            false,
                        ),
                    )
                }
                // Maps each panel key to its fields. Which keys appear depends on applicationType,
                // on showPlaintiffsDocs and on whether a paymentBreakdown was given. The payWith
                // entry is always put.
                val appPreviewFieldMap = mutableMapOf<String, List<ApplicationField>>().apply {
                    put(
                        INITIATED_BY_PANEL,
                        combinedData.drcApplicationDetails?.applicationDetails?.let {
                            // The initiator name goes through ifArabic/then, which is given the
                            // Arabic form, the loader's isAr flag and the English form. With no
                            // applicationDetails the panel gets an empty list.
                            val isArabic = resourcesLoader.isAr
                            val name = it.initiatorNameAr.ifArabic(isArabic).then(it.initiatorName)
                            // One OwnerField whose order label is the entity_name string rather
                            // than a position number.
                            listOf(
                                OwnerField(
                                    ownerName = name,
                                    ownerOrder = resourcesLoader.getStringOrDefault(R.string.entity_name, ""),
                                    groupKey = INITIATED_BY_PANEL,
                                ),
                            )
                        } ?: emptyList(),
                    )

                    // Expert-opinion applications get the expert details, expert information and
                    // expert work panels, and no settlement panel. Every other type gets only the
                    // settlement panel, and only when terms exist.
                    if (applicationType == DRCExpertOpinion) {
                        put(
                            EXPERT_DETAILS_PANEL,
                            applicationData?.let {
                                // Expert type and fee payer are stored as codes. getType maps each
                                // code to an enum whose string resource supplies the shown text,
                                // or an empty string if the resource is missing.
                                buildList<TextField> {
                                    add(
                                        TextField(
                                            key = "",
                                            title = resourcesLoader.getString(R.string.expert_type) ?: "",
                                            value = resourcesLoader.getStringOrDefault(
                                                ExpertType.getType(it.expertType).getExpertTypeStringRes(),
                                                "",
                                            ),
                                            groupKey = EXPERT_DETAILS_PANEL,
                                        ),
                                    )
                                    add(
                                        TextField(
                                            key = "",
                                            title = resourcesLoader.getString(R.string.payerOfExpertFees) ?: "",
                                            value = resourcesLoader.getStringOrDefault(
                                                ExpertFeePaidBy.getType(it.expertFeePaidByType).getPaidByStringRes(),
                                                "",
                                            ),
                                            groupKey = EXPERT_DETAILS_PANEL,
                                        ),
                                    )
                                    // The total fee is shown as stored, with no currency
                                    // formatting, unlike the amounts in the payment rows further
                                    // down.
                                    add(
                                        TextField(
                                            key = "",
                                            title = resourcesLoader.getString(R.string.total_expert_opinion_fees) ?: "",
                                            value = it.totalExpertFee,
                                            groupKey = EXPERT_DETAILS_PANEL,
                                        ),
                                    )
                                    add(
                                        TextField(
                                            key = "",
                                            title = resourcesLoader.getString(R.string.expertFeeNoteTitle) ?: "",
                                            value = "",
                                            groupKey = EXPERT_DETAILS_PANEL,
                                        ),
                                    )
                                }
                            } ?: emptyList(),
                        )

                        // Always put for expert opinions, even without details: the list always
                        // holds exactly one OwnerShipField.
                        put(
                            EXPERT_INFORMATION_PANEL,
                            buildList {
                                // If no expert is present, the OwnerShipField is still added; its
                                // name then comes from two nulls and its detail list is empty.
                                val isArabic = resourcesLoader.isAr
                                val name = applicationData?.expert?.nameAr.ifArabic(isArabic)
                                    .then(applicationData?.expert?.nameEn)
                                val textFields = applicationData?.expert?.let {
                                    buildList {
                                        add(
                                            TextField(
                                                key = "",
                                                title = resourcesLoader.getStringOrDefault(R.string.eid_label, ""),
                                                value = it.eid,
                                                groupKey = EXPERT_INFORMATION_PANEL,
                                            ),
                                        )
                                        add(
                                            TextField(
                                                key = "",
                                                title = resourcesLoader.getStringOrDefault(R.string.nationality_label, ""),
                                                value = it.nationalityAr.ifArabic(isArabic).then(it.nationalityEn),
                                                groupKey = EXPERT_INFORMATION_PANEL,
                                            ),
                                        )
                                        add(
                                            TextField(
                                                key = "",
                                                title = resourcesLoader.getStringOrDefault(R.string.email_label, ""),
                                                value = it.email,
                                                groupKey = EXPERT_INFORMATION_PANEL,
                                            ),
                                        )
                                        add(
                                            TextField(
                                                key = "",
                                                title = resourcesLoader.getStringOrDefault(R.string.mobile_label, ""),
                                                value = it.phoneNo,
                                                groupKey = EXPERT_INFORMATION_PANEL,
                                            ),
                                        )
                                        // The member type row always shows the individual string
                                        // for the expert, whatever the expert's own data says.
                                        add(
                                            TextField(
                                                key = "",
                                                title = resourcesLoader.getStringOrDefault(R.string.member_type, ""),
                                                value = resourcesLoader.getStringOrDefault(R.string.individual, ""),
                                                groupKey = EXPERT_INFORMATION_PANEL,
                                            ),
                                        )
                                    }
                                } ?: emptyList()
                                // ownerOrder is empty and isCompany is false, so the expert is
                                // presented as a single unnumbered individual.
                                add(
                                    OwnerShipField(
                                        ownerName = name,
                                        ownerOrder = "",
                                        ownerDetails = textFields,
                                        groupKey = EXPERT_INFORMATION_PANEL,
                                        isCompany = false,
                                    ),
                                )
                            },
                        )
                        // Always holds one WebViewField. Its HTML is empty when the details or
                        // their disputeTerms are null.
                        put(
                            EXPERT_WORK_PANEL,
                            buildList {
                                add(
                                    WebViewField(
                                        StringBuilder().apply {
                                            // Terms with isExpert == true are left out; null and
                                            // false both pass. Each kept term becomes an h2
                                            // heading from term_title with its 1-based position in
                                            // the kept list, followed by the term text, and the
                                            // pieces are joined by </br>. For example, kept terms
                                            // a and b give <h2>T(1)</h2> a</br><h2>T(2)</h2> b,
                                            // where T(n) is the formatted resource.
                                            applicationData?.disputeTerms?.filter { it.isExpert != true }?.let { disputeTerms ->
                                                append(
                                                    disputeTerms.mapIndexed { index, term ->
                                                        val title = resourcesLoader.getString(R.string.term_title, (index + 1).toString()) ?: ""
                                                        "<h2>$title</h2> ${term.term}"
                                                    }.joinToString(separator = "</br>"),
                                                )
                                            }
                                        }.toString(),
                                        "",
                                        EXPERT_WORK_PANEL,
                                    ),
                                )
                            },
                        )
                    } else {
                        // takeIf turns an empty term list into null, so neither a null nor an
                        // empty list produces a SETTLEMENT_PANEL entry. Here every term is listed
                        // with no isExpert filter, numbered the same way as in the expert work
                        // panel.
                        combinedData.drcApplicationDetails?.disputeTerms?.takeIf { it.isNotEmpty() }?.let {
                            put(
                                SETTLEMENT_PANEL,
                                buildList {
                                    add(
                                        WebViewField(
                                            StringBuilder().apply {
                                                combinedData.drcApplicationDetails?.disputeTerms?.let { disputeTerms ->
                                                    append(
                                                        disputeTerms.mapIndexed { index, term ->
                                                            val title = resourcesLoader.getString(R.string.term_title, (index + 1).toString()) ?: ""
                                                            "<h2>$title</h2> ${term.term}"
                                                        }.joinToString(separator = "</br>"),
                                                    )
                                                }
                                            }.toString(),
                                            "",
                                            SETTLEMENT_PANEL,
                                        ),
                                    )
                                },
                            )
                        }
                    }

                    // The type and category rows are always present. The sector and subject rows
                    // need their ids to be non-null, and the member type row needs disputeUserType
                    // to be non-null. With no disputeDetail the panel is empty.
                    put(
                        DISPUTE_INFO_PANEL,
                        combinedData.drcApplicationDetails?.disputeDetail?.let {
                            buildList {
                                add(
                                    TextField(
                                        key = DISPUTE_TYPE,
                                        title = resourcesLoader.getString(R.string.dispute_type)
                                            ?: "",
                                        value = it.disputeTypeNameAr.ifArabic(resourcesLoader.isAr)
                                            .then(it.disputeTypeNameEn),
                                        groupKey = DISPUTE_INFO_PANEL,
                                    ),
                                )
                                // The sector id itself is not displayed; it only decides whether
                                // the row exists, and the row shows the localized sector name.
                                it.disputeSectorId?.let { sectorId ->
                                    add(
                                        TextField(
                                            key = DISPUTE_SECTOR,
                                            title = resourcesLoader.getString(R.string.dispute_sector) ?: "",
                                            value = it.disputeSectorNameAr.ifArabic(resourcesLoader.isAr)
                                                .then(it.disputeSectorNameEn),
                                            groupKey = DISPUTE_INFO_PANEL,
                                        ),
                                    )
                                }
                                add(
                                    TextField(
                                        key = DISPUTE_CATEGORY,
                                        title = resourcesLoader.getString(
                                            R.string.dispute_category,
                                        ) ?: "",
                                        value = it.disputeCategoryNameAr.ifArabic(resourcesLoader.isAr)
                                            .then(it.disputeCategoryNameEn),
                                        groupKey = DISPUTE_INFO_PANEL,
                                    ),
                                )
                                // As with the sector, the subject id only gates the row; a missing
                                // id hides the subject even if its names are set.
                                it.disputeSubjectId?.let { subjectId ->
                                    add(
                                        TextField(
                                            key = DISPUTE_SUBJECT,
                                            title = resourcesLoader.getString(
                                                R.string.dispute_subject,
                                            ) ?: "",
                                            value = it.disputeSubjectNameAr.ifArabic(resourcesLoader.isAr)
                                                .then(it.disputeSubjectNameEn),
                                            groupKey = DISPUTE_INFO_PANEL,
                                        ),
                                    )
                                }
                                // This row uses the member_type title, the same title the expert
                                // panel uses for its fixed individual row.
                                if (it.disputeUserType != null) {
                                    add(
                                        TextField(
                                            key = DISPUTE_USER_TYPE,
                                            title = resourcesLoader.getString(R.string.member_type)
                                                ?: "",
                                            value = it.disputeUserTypeNameAr.ifArabic(resourcesLoader.isAr)
                                                .then(it.disputeUserTypeNameEn),
                                            groupKey = DISPUTE_INFO_PANEL,
                                        ),
                                    )
                                }
                            }.toList()
                        } ?: emptyList(),
                    )

                    // A single SelectOrAddUnitsManuallyField carries both unit lists, each mapped
                    // with toLocal. A null properties or manualProperties list becomes empty, and
                    // a missing disputeProperties leaves the panel with no field at all.
                    put(
                        PROPERTY_DETAILS_PANEL,
                        combinedData.drcApplicationDetails?.disputeProperties?.let {
                            buildList {
                                val selectedUnits =
                                    it.properties?.map { it.toLocal() } ?: emptyList()
                                val manuallyAddedUnits =
                                    it.manualProperties?.map { it.toLocal() } ?: emptyList()
                                add(
                                    SelectOrAddUnitsManuallyField(
                                        "",
                                        false,
                                        PROPERTY_DETAILS_PANEL,
                                        selectedUnits,
                                        manuallyAddedUnits,
                                    ),
                                )
                            }
                        } ?: emptyList(),
                    )
                    // Plaintiff rows use the group key PLAINTIFFS_INFO_FIELDS rather than the
                    // panel key. The true flag makes getPartyFields append each plaintiff's
                    // matched representative block.
                    put(
                        PLAINTIFFS_INFO_PANEL,
                        getPartyFields(
                            combinedData,
                            "PLAINTIFFS_INFO_FIELDS",
                            R.string.plaintiff_number,
                            parterns = combinedData.drcApplicationDetails?.plaintiffs ?: emptyList(),
                            true,
                        ),
                    )

                    // Defendants go through the same builder with false, so no representative
                    // block is added. Their rows carry the group key DEFENDANDT_INFO_FIELDS as
                    // spelled.
                    put(
                        DEFENDERS_INFO_PANEL,
                        getPartyFields(
                            combinedData,
                            "DEFENDANDT_INFO_FIELDS",
                            R.string.defendant_number,
                            parterns = combinedData.drcApplicationDetails?.defendants ?: emptyList(),
                            false,
                        ),
                    )

                    // A null demand list leaves the panel empty, but an empty list still yields
                    // one AddClaimDemandField that holds no demands.
                    put(
                        DEMANDS_PANEL,
                        buildList {
                            combinedData.drcApplicationDetails?.demands?.map { it.toLocal() }
                                ?.let {
                                    add(
                                        AddClaimDemandField(
                                            "CLAIM_DEMAND_FIELD",
                                            false,
                                            it,
                                            DEMANDS_PANEL,
                                            false,
                                        ),
                                    )
                                }
                        },
                    )
                    // Always present. A missing description gives an empty semi-bold text, and
                    // showMoreLineCount is set to 5.
                    put(
                        DISPUTE_DESCRIPTION_PANEL,
                        listOf(
                            MultipleStyledTextField(
                                key = "DISPUTE_DESCRIPTION_FIELD",
                                texts = listOf(
                                    StyledTextField(
                                        text = combinedData.drcApplicationDetails?.description
                                            ?: "",
                                        textStyle = TextStyle.SEMI_BOLD,
                                    ),
                                ),
                                groupKey = DISPUTE_DESCRIPTION_PANEL,
                                showMoreLineCount = 5,
                            ),
                        ),
                    )
                    // Both party document panels need showPlaintiffsDocs to be exactly true. When
                    // it is null or false they get no entries, while their headers stay in the
                    // list.
                    if (applicationData?.showPlaintiffsDocs == true) {
                        put(
                            PLAINTIFF_DOCUMENTS_PANEL,
                            getPlaintiffUploadedDocsFields(combinedData),
                        )
                        put(
                            REPRESENTATIVE_DOCUMENTS_PANEL,
                            getRepresentativeUploadedDocsFields(combinedData),
                        )
                    }

                    // Application documents are put regardless of showPlaintiffsDocs and of the
                    // application type.
                    put(
                        PANEL_APPLICATION_DOCUMENTS,
                        getApplicationUploadedDocsFields(combinedData),
                    )

                    // Payment rows exist only with a breakdown. A fee row is added when
                    // totalAmount is above zero; then a 6dp space, a divider and the total row
                    // always follow, and both amount rows show the same totalAmount. For example,
                    // totalAmount 0 gives space, divider and the total row alone; 150.0 adds the
                    // fee row above them.
                    paymentBreakdown?.let {
                        val screenTxtFields = mutableListOf<ApplicationField>()
                        if (it.totalAmount > 0) {
                            // The amount is formatted with formatCurrency and then prefixed with
                            // the currency by the resources loader. Title and value sit side by
                            // side, in bold 16dp primary text.
                            screenTxtFields.add(
                                TextField(
                                    key = "registration_fee",
                                    groupKey = "paymentDetails",
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.registration_fee,
                                        "",
                                    ),
                                    value = resourcesLoader.appendCurrencyAtStart(
                                        it.totalAmount.formatCurrency(),
                                    ),
                                    titleStyle = ViewStyle(
                                        R.color.colorTextPrimary,
                                        R.dimen.size_16dp,
                                        TextStyle.BOLD,
                                    ),
                                    valueStyle = ViewStyle(
                                        R.color.colorTextPrimary,
                                        R.dimen.size_16dp,
                                        TextStyle.BOLD,
                                    ),
                                    orientation = ViewOrientation.HORIZONTAL,
                                ),
                            )
                        }
                        screenTxtFields.add(
                            SpaceDividerField(
                                groupKey = "paymentDetails",
                                dividerHeight = R.dimen.size_6dp,
                            ),
                        )
                        // Order 0 with the divider colour separates the fee row from the total.
                        screenTxtFields.add(
                            DividerField(
                                backgroundColor = R.color.colorDivider,
                                groupKey = "paymentDetails",
                                order = 0,
                            ),
                        )

                        // The total row reuses totalAmount under the VAT-inclusive title, styled
                        // in the body colour instead of the primary colour.
                        screenTxtFields.add(
                            TextField(
                                key = "totalAmount",
                                groupKey = "paymentDetails",
                                title = resourcesLoader.getStringOrDefault(
                                    R.string.total_amount_including_vat,
                                    "",
                                ),
                                value = resourcesLoader.appendCurrencyAtStart(
                                    it.totalAmount.formatCurrency(),
                                ),
                                titleStyle = ViewStyle(
                                    R.color.colorTextBody,
                                    R.dimen.size_16dp,
                                    TextStyle.BOLD,
                                ),
                                valueStyle = ViewStyle(
                                    R.color.colorTextBody,
                                    R.dimen.size_16dp,
                                    TextStyle.BOLD,
                                ),
                                orientation = ViewOrientation.HORIZONTAL,
                            ),
                        )

                        put("paymentDetails", screenTxtFields)
                    }

                    // Each Selectable is cast to Option, so a list holding any other Selectable
                    // type throws ClassCastException inside this map step. The payWith entry has
                    // no header in the list built above.
                    put("payWith", buildList {
                        add(
                            RadioGroupField(
                                key = "payWith",
                                title = resourcesLoader.getStringOrDefault(R.string.pay_using, ""),
                                options = options.map { it as Option },
                                groupKey = "payWith",
                            ),
                        )
                    })
                }

                // screenData is replaced only after both the header list and the field map are
                // fully built.
                this.screenData = Pair(applicationInfoFields, appPreviewFieldMap)
            }
            // The response is passed on unchanged, including any failure, so observers still
            // receive the raw Result.
            response
        }
    }

    /**
     * Builds one OwnerShipField per party, in list order, with five detail rows. For plaintiffs it
     * adds the matched representative block, and between parties it adds a 16dp space and a line
     * divider. Every row carries fieldsKey as its group key. An empty party list gives an empty
     * list.
     */
    private fun getPartyFields(
        data: DRCCombinedData,
        fieldsKey: String,
        labelRes: Int,
        parterns: List<DRCParty>,
        isPlaintiff: Boolean,
    ): MutableList<ApplicationField> {
        // Formats representative passport dates as day/month/year with Locale.US digits. A new
        // formatter is created on each call and used only within it.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val isArabic = resourcesLoader.isAr
        return mutableListOf<ApplicationField>().apply {
            // Fields are added straight into the receiver list as the loop walks the parties with
            // their index.
            parterns.mapIndexed { index, partern ->
                val name = partern.nameAr.ifArabic(isArabic).then(partern.nameEn)
                // ownerOrder formats labelRes with the 1-based position; for example, the third
                // defendant formats defendant_number with "3".
                add(
                    OwnerShipField(
                        ownerName = name,
                        ownerOrder = resourcesLoader.getString(labelRes, "${index + 1}") ?: "",
                        isCompany = partern.isCompany,
                        ownerDetails = buildList {
                            // Companies show licenseNumber under the company licence title, and
                            // individuals show eid under the eid_label title.
                            add(
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(
                                        if (partern.isCompany) R.string.company_lic_num else R.string.eid_label,
                                        "",
                                    ),
                                    value = if (partern.isCompany) partern.licenseNumber else partern.eid,
                                    groupKey = fieldsKey,
                                ),
                            )
                            // Nationality, email and mobile rows follow for every party, whether
                            // company or individual.
                            add(
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.nationality_label,
                                        "",
                                    ),
                                    value = partern.nationalityAr.ifArabic(isArabic)
                                        .then(partern.nationalityEn),
                                    groupKey = fieldsKey,
                                ),
                            )
                            add(
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.email_label,
                                        "",
                                    ),
                                    value = partern.email,
                                    groupKey = fieldsKey,
                                ),
                            )
                            add(
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.mobile_label,
                                        "",
                                    ),
                                    value = partern.phoneNo,
                                    groupKey = fieldsKey,
                                ),
                            )
                            // Client type is chosen from partyType via DRCPartyType.getType. This
                            // is separate from isCompany, which picks the ID row and sets the
                            // OwnerShipField flag, so the two can disagree if the data does.
                            add(
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.client_type,
                                        "",
                                    ),
                                    value = resourcesLoader.getStringOrDefault(
                                        if (DRCPartyType.getType(partern.partyType) == DRCPartyType.COMPANY) R.string.company else R.string.individual,
                                        "",
                                    ),
                                    groupKey = fieldsKey,
                                ),
                            )
                        },
                        groupKey = fieldsKey,
                    ),
                )
                if (isPlaintiff) {
                    // Representatives are matched to a plaintiff by its non-null owner user id
                    // against the party's userId, or its non-null owner company id against the
                    // party's companyId. Only the first match is shown, so a plaintiff never gets
                    // more than one representative block.
                    data.drcApplicationDetails?.representatives?.firstOrNull {
                        (it.ownerUserId != null && it.ownerUserId == partern.userId) || (it.ownerCompanyId != null && it.ownerCompanyId == partern.companyId)
                    }?.toLocal()?.let {
                        // The block is only added when the matched entry, after toLocal, has a
                        // representative; otherwise the plaintiff shows no representative section.
                        it.representative?.let { representative ->

                            val lawrName =
                                representative.nameAr.ifArabic(isArabic).then(representative.nameEn)
                            // The role text comes from the string resource of representativeType,
                            // and is empty when the resource cannot be loaded.
                            val roleName =
                                resourcesLoader.getString(it.representativeType.getRepresentativeTypeStringRes())
                                    ?: ""
                            // files is the same representative object under another name; the
                            // detail rows below read from it.
                            val files = representative
                            // The block opens with a 16dp space, a line divider and a bold
                            // claimant_representative heading, then the lawyer's OwnerShipField.
                            add(SpaceDividerField(groupKey = fieldsKey, dividerHeight = R.dimen.size_16dp))
                            add(
                                LineDividerField(
                                    groupKey = fieldsKey,
                                ),
                            )
                            add(
                                MultipleStyledTextField(
                                    key = "",
                                    texts = listOf(
                                        StyledTextField(
                                            resourcesLoader.getString(
                                                R.string.claimant_representative,
                                            ) ?: "",
                                            R.color.colorTextPrimary,
                                            R.dimen.size_16dp,
                                            TextStyle.BOLD,
                                        ),
                                    ),
                                    groupKey = fieldsKey,
                                ),
                            )
                            // The representative's ownerOrder is the fixed lawyer label rather
                            // than a position, since at most one representative is shown per
                            // plaintiff.
                            add(
                                OwnerShipField(
                                    ownerName = lawrName,
                                    ownerOrder = resourcesLoader.getString(R.string.lawyer)
                                        ?: "",
                                    ownerDetails = buildList<TextField> {
                                        add(
                                            TextField(
                                                key = "",
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.nationality_label,
                                                    "",
                                                ),
                                                value = files.nationalityAr.ifArabic(isArabic)
                                                    .then(files.nationalityEn),
                                                groupKey = fieldsKey,
                                            ),
                                        )
                                        // Passport dates are formatted with sdf. A null date
                                        // leaves the value null rather than an empty string.
                                        add(
                                            TextField(
                                                key = "",
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.issueDate,
                                                    "",
                                                ),
                                                value = files.passportIssueDate?.let {
                                                    sdf.format(it)
                                                },
                                                groupKey = fieldsKey,
                                            ),
                                        )
                                        add(
                                            TextField(
                                                key = "",
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.expirationDate,
                                                    "",
                                                ),
                                                value = files.passportExpiryDate?.let {
                                                    sdf.format(it)
                                                },
                                                groupKey = fieldsKey,
                                            ),
                                        )
                                        add(
                                            TextField(
                                                key = "",
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.email_label,
                                                    "",
                                                ),
                                                value = files.email,
                                                groupKey = fieldsKey,
                                            ),
                                        )
                                        add(
                                            TextField(
                                                key = "",
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.mobile_label,
                                                    "",
                                                ),
                                                value = files.phoneNumber,
                                                groupKey = fieldsKey,
                                            ),
                                        )
                                        // The role text resolved above is shown last, under the
                                        // legal_representative_type title.
                                        add(
                                            TextField(
                                                key = "",
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.legal_representative_type,
                                                    "",
                                                ),
                                                value = roleName,
                                                groupKey = fieldsKey,
                                            ),
                                        )
                                    },
                                    groupKey = fieldsKey,
                                ),
                            )
                        }
                    }
                }
                // Dividers go only between parties: with three parties they follow indexes 0 and
                // 1, and nothing follows the last. The check runs after any representative block,
                // so the divider also separates that block from the next party.
                if (index < parterns.lastIndex) {

                    add(
                        SpaceDividerField(groupKey = fieldsKey, dividerHeight = R.dimen.size_16dp),
                    )
                    add(
                        LineDividerField(
                            groupKey = fieldsKey,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Separator between document groups: a 10dp space, a line, then another 10dp space, all tagged
     * with parentId.
     */
    private fun getDocDividerFields(parentId: String): List<DividerField> {
        return listOf(
            SpaceDividerField(groupKey = parentId, dividerHeight = R.dimen.size_10dp),
            LineDividerField(
                groupKey = parentId,
            ),
            SpaceDividerField(groupKey = parentId, dividerHeight = R.dimen.size_10dp),
        )
    }

    /**
     * Reads plaintiffs from the stored applicationData but documents from data. Each plaintiff
     * gets a title naming the party, then that party's documents of the three listed types in
     * priority order, then a divider group unless it is the last plaintiff. A plaintiff with no
     * matching documents still gets its title. A null plaintiff list gives an empty list.
     */
    private fun getPlaintiffUploadedDocsFields(
        data: DRCCombinedData,
    ): List<ApplicationField> {
        val isArabic = resourcesLoader.isAr
        // Lower numbers sort first. For example, a momentum document (2) and a user-or-company
        // document (0) end up as user-or-company first, then momentum. sortedBy keeps
        // equal-priority documents in their original order.
        val priorityMap = mapOf(
            "PLAINTIFF_USER_OR_COMPANY" to 0,
            "PLAINTIFF_LICENSE_STATEMENT" to 1,
            "PLAINTIFF_MOMENTUM_DOCUMENT" to 2,
        )
        return applicationData?.plaintiffs?.let { plaintiffs ->
            mutableListOf<ApplicationField>().apply {
                plaintiffs.mapIndexed { index, it ->
                    val id = it.userId ?: it.companyId
                    val name = it.nameAr.ifArabic(isArabic).then(it.nameEn)
                    // Documents of other types, or of other parties, are ignored here even if they
                    // share the party id.
                    val plaintiffDocs = data.documents.filter {
                        it.partyId == id && priorityMap.keys.contains(it.documentType)
                    }
                    // The title is placed before the party's documents
                    listOf<ApplicationField>(
                        MultipleStyledTextField(
                            key = "",
                            texts = listOf(
                                StyledTextField(
                                    resourcesLoader.getString(
                                        R.string.plaintiff_documents_title,
                                        name,
                                    ) ?: "",
                                    R.color.colorTextPrimary,
                                    R.dimen.doc_title_text_size,
                                    TextStyle.SEMI_BOLD,
                                ),
                            ),
                            groupKey = "PLAINTIFF_DOCUMENTS_PANEL",
                        ),
                    ).plus(
                        (plaintiffDocs.sortedBy { doc -> priorityMap[doc.documentType] ?: 0 }).toApplicationFields(null, "PLAINTIFF_DOCUMENTS_PANEL"),
                    ).let {
                        // The index is compared with plaintiffs.lastIndex, so with two plaintiffs
                        // only the first group is followed by dividers.
                        if (index == plaintiffs.lastIndex) {
                            it
                        } else {
                            it.plus(
                                getDocDividerFields("PLAINTIFF_DOCUMENTS_PANEL"),
                            )
                        }
                    }.also {
                        addAll(it)
                    }
                }
            }
        } ?: emptyList()
    }

    /**
     * Only representatives whose local partySide is ADD_PLAINTIFF are listed, in their stored
     * order. A representative's documents are those whose partyId equals its userId and whose type
     * is in the map, sorted by priority. A representative with no such documents adds nothing, not
     * even a title.
     */
    private fun getRepresentativeUploadedDocsFields(
        data: DRCCombinedData,
    ): MutableList<ApplicationField> {
        val isArabic = resourcesLoader.isAr
        // Professional ID ranks first and POA ID proof last. POA_DOCUMENT also appears in the
        // application documents map, with a different rank there.
        val priorityMap = mapOf(
            "LAWYER_PROFESSIONAL_ID" to 0,
            "LAWYER_DRC_PROOF" to 1,
            "LAWYER_POA_DOCUMENT" to 2,
            "LAWYER_LAW_FIRM_LICENSE_DOCUMENT" to 3,
            "POA_DOCUMENT" to 4,
            "POA_ID_PROOF" to 5,
        )
        val representatives =
            (
                applicationData?.representatives?.map { it.toLocal() }?.filter {
                    it.partySide == AddDRCPartyMode.ADD_PLAINTIFF
                } ?: emptyList()
                )
        return mutableListOf<ApplicationField>().apply {
            representatives.mapIndexed { index, it ->
                val rep = it.representative
                val repDocs = data.documents.filter {
                    it.partyId == rep?.userId &&
                        priorityMap.keys.contains(it.documentType)
                }
                // Converted before the title is built, so an empty result can suppress the whole
                // group.
                val repDocFields = (repDocs.sortedBy { doc -> priorityMap[doc.documentType] ?: 0 }).toApplicationFields(null, "REPRESENTATIVE_DOCUMENTS_PANEL")
                (
                    if (repDocFields.isNotEmpty()) {
                        listOf<ApplicationField>(
                            MultipleStyledTextField(
                                key = "",
                                texts = listOf(
                                    StyledTextField(
                                        resourcesLoader.getString(
                                            R.string.lawRepDocumentsTitle,
                                            rep?.nameAr.ifArabic(isArabic).then(rep?.nameEn),
                                        ) ?: "",
                                        R.color.colorTextPrimary,
                                        R.dimen.doc_title_text_size,
                                        TextStyle.SEMI_BOLD,
                                    ),
                                ),
                                groupKey = "REPRESENTATIVE_DOCUMENTS_PANEL",
                            ),
                        ).plus(repDocFields).let {
                            // The divider group follows every representative that has documents,
                            // except the last one in the filtered list.
                            if (index == representatives.lastIndex) {
                                it
                            } else {
                                it.plus(
                                    getDocDividerFields("REPRESENTATIVE_DOCUMENTS_PANEL"),
                                )
                            }
                        }
                    } else {
                        emptyList()
                    }
                    ).also {
                    addAll(it)
                }
            }
        }
    }

    /**
     * Filters on document type only, not on party, then sorts by the map: POA first, evidence
     * next, other application documents last. A POA_DOCUMENT uploaded by a representative is
     * therefore listed here and also in the representative panel when that panel is shown. No
     * title or dividers are added.
     */
    private fun getApplicationUploadedDocsFields(
        data: DRCCombinedData,
    ): List<ApplicationField> {
        val priorityMap = mapOf(
            "POA_DOCUMENT" to 0,
            "EVIDENCES_DOCUMENT" to 1,
            "APPLICATION_OTHER" to 2,
        )
        val docs = data.documents.filter { priorityMap.keys.contains(it.documentType) }
        return (docs.sortedBy { doc -> priorityMap[doc.documentType] ?: 0 }).toApplicationFields(null, "PANEL_APPLICATION_DOCUMENTS")
    }

    /**
     * Panel keys shared by the header list and the field map. A header and its fields match only
     * when they use the same key, and each value equals its own name.
     */
    companion object {
        private const val APPLICATION_HISTORY_PANEL = "APPLICATION_HISTORY_PANEL"
        private const val PANEL_APPLICATION_DOCUMENTS = "PANEL_APPLICATION_DOCUMENTS"

        private const val INITIATED_BY_PANEL = "INITIATED_BY_PANEL"

        private const val EXPERT_DETAILS_PANEL = "EXPERT_DETAILS_PANEL"
        private const val EXPERT_INFORMATION_PANEL = "EXPERT_INFORMATION_PANEL"
        private const val EXPERT_WORK_PANEL = "EXPERT_WORK_PANEL"

        private const val SESSION_INFO_PANEL = "SESSION_INFO_PANEL"
        private const val PROPERTY_DETAILS_PANEL = "PROPERTY_DETAILS_PANEL"
        private const val PLAINTIFFS_INFO_PANEL = "PLAINTIFFS_INFO_PANEL"
        private const val DEFENDERS_INFO_PANEL = "DEFENDERS_INFO_PANEL"
        private const val DISPUTE_INFO_PANEL = "DISPUTE_INFO_PANEL"
        private const val SETTLEMENT_PANEL = "SETTLEMENT_PANEL"

        private const val DEMANDS_PANEL = "DEMANDS_PANEL"
        private const val REPRESENTATIVE_DOCUMENTS_PANEL = "REPRESENTATIVE_DOCUMENTS_PANEL"
        private const val PLAINTIFF_DOCUMENTS_PANEL = "PLAINTIFF_DOCUMENTS_PANEL"

        /**
         * Keys set on the dispute information rows, one per kind of row.
         */
        private const val DISPUTE_TYPE = "DISPUTE_TYPE"
        private const val DISPUTE_SECTOR = "DISPUTE_SECTOR"
        private const val DISPUTE_CATEGORY = "DISPUTE_CATEGORY"
        private const val DISPUTE_SUBJECT = "DISPUTE_SUBJECT"
        private const val DISPUTE_USER_TYPE = "DISPUTE_USER_TYPE"
        private const val DISPUTE_DESCRIPTION_PANEL = "DISPUTE_DESCRIPTION_PANEL"
    }
}
