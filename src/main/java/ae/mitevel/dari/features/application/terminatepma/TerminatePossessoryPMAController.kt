/*
 * Builds the screens for cancelling a possessory PMA: a read-only review of the contract and a
 * document-upload step. It also drives the load, checkout and success messages for that
 * cancellation. loadInitData creates or reloads the application, and
 * fetchTerminatePMAApplicationDetails fills the mutable fields: details, owners, parties,
 * buildings, uploaded documents and lookups. filterAndFillFields then reads that shared state to
 * build every panel, so it gives empty panels if it runs before loading finishes. Many of the
 * other controller members forward to DefaultApplicationController. Checkout is two steps:
 * doActionBeforeCheckout posts a date dialog, and checkoutApplication sends the chosen
 * TERMINATE_DATE input to the repository.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import java.util.LinkedHashMap
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.application.fragment.toUIParties
import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.application.AddedAppendixField
import ae.mitevel.dari.core.local.entity.application.AddedBuildingsField
import ae.mitevel.dari.core.local.entity.application.AppendixData
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.PMAExpandableFirstPartyField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.StyledTextTextBG
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps
import ae.mitevel.dari.core.local.entity.pma.PMAAddedBuildings
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse
import ae.mitevel.dari.core.remote.response.pma.PMAAgreementOwnerResponse
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.pma.PMARepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.data
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.core.utils.zip
import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope

/*
* Terminate Possessive PMA Controller deals with both Company and Individual,
* This controller prepares the first party data based on the involved parties:
* It can be between the Bank and PMC, Owner and PMC or Bank and Owner
* The second party data is prepared as well based on its type (Bank or PMC)
* */

class TerminatePossessoryPMAController(val pmaRepo: PMARepo, val companyRepo: CompanyRepo,
                                       val partiesRepo: PartiesRepo,
                                       val userRepo: UserRepo, private val contractId: Long?,
                                       private val isEdit: Boolean,
                                       private val resourcesLoader: ResourcesLoader,
                                       private val lookUpsRepo: LookUpsRepo,
                                       val documentRepo: DocumentsRepo) : ApplicationController {

    /**
     * The last details response stored by getApplicationDetails; a successful load with no data
     * sets it back to null. filterAndFillFields, onButtonClick, getSuccessStepData and
     * doActionBeforeCheckout all read it.
     */
    var applicationDetails: AddPMAApplicationDetailsResponse? = null
    /**
     * The contract's owners, shown one card each in FIRST_PARTY_PANEL for every involved-parties
     * combination other than BankAndPMC.
     */
    var owners: List<PMAAgreementOwnerResponse>? = null
    /**
     * Set when getAddedBuildings succeeds inside fetchTerminatePMAApplicationDetails; while null
     * the properties panel gets an empty building list with a count of 0.
     */
    var addedBuildings: PMAAddedBuildings? = null
    /**
     * Chooses which parties fill the first and second party panels and which text
     * getSuccessStepData picks; null falls into the non-BankAndPMC branches.
     */
    var involvedParties: PMAInvolvedParties? = null
    /**
     * The details' bank converted to CompanyInfo; it is the first party only for BankAndPMC, and
     * null when the details carry no bank.
     */
    var firstPartyBank: CompanyInfo? = null
    /**
     * Read only by the BankAndPMC branch of the second party panel.
     */
    var secondPartyCompanyInfo: CompanyInfo? = null
    /**
     * Read only by getSuccessStepData, for non-investment contracts whose parties are not
     * BankAndPropertyOwner.
     */
    var isBankInitiator = false
    /**
     * The second party for every combination except BankAndPMC; when null the panel still shows
     * one card with an empty name and null values.
     */
    var currentLoggedInCompany: CompanyInfo? = null
    /**
     * Read only by getSuccessStepData, where together with the returned status it picks the
     * success description.
     */
    var isUserSignatory: Boolean = false
    /**
     * Documents already attached to the application. The upload step shows them with deletion
     * disabled, and the review shows them in DOCUMENTS_PANEL.
     */
    var uploadedDocs: List<UploadedDocumentField> = emptyList()
    /**
     * Read only by getSuccessStepData for investment contracts, where an individual user can get
     * the empty description.
     */
    var isUserIndividual: Boolean = false
    /**
     * Replaced as a whole by fetchLocationLookups once all three lookup lists have arrived.
     */
    private var locationsLookUps = LocationsLookUps()


    /**
     * The shared DefaultApplicationController object. The event, state and scope properties below
     * read and write its properties instead of storing their own.
     */
    private val delegate = DefaultApplicationController

    /**
     * Both fetchFieldData overloads hand their arguments to the delegate unchanged and return its
     * LiveData.
     */
    override fun fetchFieldData(
        field: ApplicationField,
        fields: List<ApplicationField>,
        usersInput: Map<String, Any?>,
        extraData: String,
    ): MutableLiveData<Result<List<Any>?>> =
            delegate.fetchFieldData(field, fields, usersInput, extraData)

    override fun fetchFieldData(
        field: ApplicationField,
        lastItem: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
        extraData: String,
    ): MutableLiveData<Result<Map<String, List<ApplicationField>>>> =
            delegate.fetchFieldData(field, lastItem, usersInput, extraData)

    /**
     * Builds the groups and per-group fields for a step from the state stored during loading.
     * UPLOAD_DOCUMENTS gets one documents panel; any other key gets the full eight-panel review.
     * Missing state gives empty lists, never an error.
     */
    override fun filterAndFillFields(
        stepKey: String,
        stepFields: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        userInput: Map<String, Any?>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {

        // Only this exact key takes the upload branch; every other step key, whatever it is,
        // builds the review.
        val areUploadDocumentsStep = stepKey == "UPLOAD_DOCUMENTS"

        // Sort rank for document keys. A key not in this map ranks null, and compareBy puts null
        // before any number. For example, keys X, PMA_OTHERS, MUTUAL_AGREEMENT sort to X,
        // MUTUAL_AGREEMENT, PMA_OTHERS.
        val docsOrder = mapOf(
                "MUTUAL_AGREEMENT" to 0,
                "PMA_OTHERS" to 1
        )

        return if (areUploadDocumentsStep) {

            val uploadDocsGroups = listOf(
                    ApplicationFieldGroup("DOCUMENTS_PANEL",
                            resourcesLoader.getStringOrDefault(R.string.pma_documents_section, ""))
            )

            val uploadDocsFields = arrayListOf<ApplicationField>()

            // Documents already uploaded come first, passed through copyDocField with deletion
            // disabled so they can only be viewed here.
            uploadDocsFields += uploadedDocs.map { it.copyDocField(isDeleteEnabled = false) }

            // Empty upload slot for the mutual agreement, sorted ahead of the others slot by
            // docsOrder.
            uploadDocsFields.add(
                    DocumentUploadField("MUTUAL_AGREEMENT",
                            resourcesLoader.getStringOrDefault(R.string.pma_draft_agreement_document, ""), "DOCUMENTS_PANEL")
            )

            uploadDocsFields.add(
                    DocumentUploadField("PMA_OTHERS",
                            resourcesLoader.getStringOrDefault(R.string.other_documents, ""), "DOCUMENTS_PANEL")
            )

            // sortedWith is stable and groupBy keeps keys in first-seen order, so fields sharing a
            // key end up side by side. An uploaded MUTUAL_AGREEMENT document sits beside the new
            // MUTUAL_AGREEMENT slot, and both come before the PMA_OTHERS entries.
            val groupedFields = uploadDocsFields.sortedWith(compareBy { docsOrder[it.key] })
                    .groupBy { it.key }

            // The grouping only sets the order; all fields go back flattened under the single
            // documents panel.
            val finalFields = groupedFields.values.flatten()
            val finalGroupedFields = mapOf("DOCUMENTS_PANEL" to finalFields)

            uploadDocsGroups to finalGroupedFields

        } else {

            // Values may be null here; the mapValues at the end turns every null into an empty
            // list before returning.
            val fields = mutableMapOf<String, List<ApplicationField>?>()

            // Null when there are no details or no appendixes, which empties APPENDIX_PANEL. An
            // empty list is not null and still gives one appendix field holding no entries.
            val appendixData = applicationDetails?.appendixes?.map {
                AppendixData(it.appendixAr, it.appendixEn)
            }

            val buildings = addedBuildings?.buildings ?: emptyList()

            // One field carrying every building and their count, for example 3 buildings give a
            // count of 3. showFieldDetails answers clicks on this key.
            fields["PROPERTIES_DETAILS_PANEL"] = listOf(
                    AddedBuildingsField("ADD_PROPERTIES_FIELD", "", "PROPERTIES_DETAILS_PANEL",
                            0, buildings, buildings.size)
            )

            // BankAndPMC puts the bank in the first party card; every other combination, null
            // included, lists the owners.
            fields["FIRST_PARTY_PANEL"] = if (involvedParties == PMAInvolvedParties.BankAndPMC) {
                getSecondPartyCompanyReviewFields(firstPartyBank, "FIRST_PARTY_PANEL")
            } else {
                // Each owner becomes one PMAFirstPartyField; when owners is null the expandable
                // field below wraps an empty list.
                val firstPartiesFields = owners?.map { owner ->
                    val isCompany = owner.isCompany()
                    // A company shows its English name, or empty when that is null. An
                    // individual's name is picked between Arabic and English by the ifArabic/then
                    // pair, based on resourcesLoader.isAr().
                    val ownerName = if (isCompany) owner.ownerNameEn
                            ?: "" else owner.ownerNameAr.ifArabic(resourcesLoader.isAr()).then(owner.ownerNameEn)
                    // Despite its name, this holds the contracting-party label, which goes into
                    // the partyType position of PMAFirstPartyField.
                    val ownerBusinessRegistrationNumber = resourcesLoader.getString(R.string.contracting_party)

                    val isArabic = resourcesLoader.isAr()

                    // Companies get six rows: Arabic name, licence, right type, ownership method,
                    // email and phone. A null email or phone shows as an empty string.
                    val ownerDetails = if (isCompany) {
                        listOf(
                                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.property_company_name_arabic, ""), owner.ownerNameAr),
                                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.property_trade_licence_number, ""), owner.tradeLicenseNumber),
                                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.property_right_types, ""), owner.rightHoldTypeAr.ifArabic(isArabic).then(owner.rightHoldTypeEn)),
                                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.ownership_method, ""), owner.ownershipMethodAr.ifArabic(isArabic).then(owner.ownershipMethodEn)),
                                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.email, ""), owner.email ?: ""),
                                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.phone_number, ""), owner.phoneNumber ?: "")
                        )
                    } else {
                        // Individuals get seven rows: identity number, nationality, unified
                        // number, right type, ownership method, email and phone. A null unified
                        // number, email or phone becomes an empty string.
                        listOf(
                                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.id_number, ""), owner.eidOrUnified),
                                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.nationality, ""), owner.nationalityAr.ifArabic(isArabic).then(owner.nationalityEn)),
                                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.unified_number, ""), owner.unifiedNumber
                                        ?: ""),
                                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.property_right_types, ""), owner.rightHoldTypeAr.ifArabic(isArabic).then(owner.rightHoldTypeEn)),
                                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.ownership_method, ""), owner.ownershipMethodAr.ifArabic(isArabic).then(owner.ownershipMethodEn)),
                                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.email, ""), owner.email ?: ""),
                                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.phone_number, ""), owner.phoneNumber ?: "")
                        )
                    }

                    PMAFirstPartyField(ownerName, ownerBusinessRegistrationNumber, ownerDetails, isCompany, "FIRST_PARTY_PANEL")
                }

                // All owner cards go into one expandable field, so the panel always holds exactly
                // one field whatever the owner count.
                listOf(PMAExpandableFirstPartyField(firstPartiesFields
                        ?: emptyList(), "FIRST_PARTY_PANEL"))
            }

            // Paired with the first panel: for BankAndPMC the bank is first and the PMC second;
            // otherwise the owners are first and the logged-in company second.
            fields["SECOND_PARTY_PANEL"] =
                    if (involvedParties == PMAInvolvedParties.BankAndPMC) {
                        getSecondPartyCompanyReviewFields(secondPartyCompanyInfo, "SECOND_PARTY_PANEL")
                    } else {
                        getSecondPartyCompanyReviewFields(currentLoggedInCompany, "SECOND_PARTY_PANEL")
                    }

            // A possessive mortgage gives one bank card in the mortgage panel; when there is none,
            // the run block sets that panel to an empty list.
            applicationDetails?.possessiveMortgage?.let {

                val isArabic = resourcesLoader.isAr()

                // Locale.US keeps the day/month/four-digit-year output in Latin digits even when
                // the interface is Arabic.
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

                // A null amount or date leaves that row's value null rather than formatted. The
                // end-date row uses actualEndDate.
                val mortgageDetails = listOf(
                        TextField("", resourcesLoader.getStringOrDefault(R.string.contract_mortgage_amount, ""), it.amount?.let { amount -> resourcesLoader.appendCurrency(amount.formatCurrency()) }),
                        TextField("", resourcesLoader.getStringOrDefault(R.string.mortgage_type, ""), it.mortgageTypeAr.ifArabic(isArabic).then(it.mortgageTypeEn)),
                        TextField("", resourcesLoader.getStringOrDefault(R.string.mortgage_start_date, ""), it.startDate?.let { it1 -> simpleDateFormat.format(it1) }),
                        TextField("", resourcesLoader.getStringOrDefault(R.string.mortgage_end_date, ""), it.actualEndDate?.let { it1 -> simpleDateFormat.format(it1) }),
                        TextField("", resourcesLoader.getStringOrDefault(R.string.contract_number, ""), it.contractNumber),
                )

                // The mortgage is shown as a company card titled with the bank name, in Arabic or
                // English by UI language.
                fields["POSSESSIVE_MORTGAGE_DETAILS"] = listOf(
                        PMAFirstPartyField(
                                partyName = it.bankNameAr.ifArabic(isArabic).then(it.bankNameEn),
                                partyType = resourcesLoader.getStringOrDefault(R.string.contracting_party, ""),
                                partyDetails = mortgageDetails,
                                isCompany = true,
                                groupKey = "POSSESSIVE_MORTGAGE_DETAILS"
                        )
                )

            } ?: run {
                fields["POSSESSIVE_MORTGAGE_DETAILS"] = emptyList()
            }

            // When there is no investment contract, the run block below leaves this panel empty.
            applicationDetails?.investmentContract?.let { investmentContract ->
                val isArabic = resourcesLoader.isAr()

                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

                val firstParties = investmentContract.firstParties ?: emptyList()
                val secondParties = investmentContract.secondParties ?: emptyList()

                // With exactly one first party, its name is shown and there is no button. With
                // zero or several, the value is null and a view-all button text is set, but it is
                // clickable only when there are more than one. The click is handled by
                // onButtonClick under FIRST_PARTIES.
                val firstPartiesField = TextField(
                        "FIRST_PARTIES",
                        resourcesLoader.getStringOrDefault(R.string.first_party, ""),
                        if (firstParties.size == 1) firstParties[0].ownerNameAr.ifArabic(isArabic).then(firstParties[0].ownerNameEn) else null,
                        "INVESTMENT_CONTRACT_DETAILS",
                        buttonText = if (firstParties.size == 1) null else resourcesLoader.getStringOrDefault(R.string.contract_view_all, ""),
                        isClickable = firstParties.size > 1
                )
                // The same rule as the first parties, using a different view-all string; clicks
                // arrive in onButtonClick under SECOND_PARTIES.
                val secondPartiesField = TextField(
                        "SECOND_PARTIES",
                        resourcesLoader.getStringOrDefault(R.string.second_party, ""),
                        if (secondParties.size == 1) secondParties[0].ownerNameAr.ifArabic(isArabic).then(secondParties[0].ownerNameEn) else null,
                        "INVESTMENT_CONTRACT_DETAILS",
                        buttonText = if (secondParties.size == 1) null else resourcesLoader.getStringOrDefault(R.string.pma_view_all, ""),
                        isClickable = secondParties.size > 1
                )
                // Four contract rows; a null date or amount leaves the value null.
                val contractDetailsFields = listOf(
                        TextField("", resourcesLoader.getStringOrDefault(R.string.contract_number, ""), investmentContract.contractNumber, "INVESTMENT_CONTRACT_DETAILS"),
                        TextField("", resourcesLoader.getStringOrDefault(R.string.contract_contract_start_date, ""), investmentContract.startDate?.let { simpleDateFormat.format(it) }, "INVESTMENT_CONTRACT_DETAILS"),
                        TextField("", resourcesLoader.getStringOrDefault(R.string.contract_contract_end_date, ""), investmentContract.endDate?.let { simpleDateFormat.format(it) }, "INVESTMENT_CONTRACT_DETAILS"),
                        TextField("", resourcesLoader.getStringOrDefault(R.string.contract_contract_amount, ""), investmentContract.amount?.let { amount -> resourcesLoader.appendCurrency(amount.formatCurrency()) }, "INVESTMENT_CONTRACT_DETAILS"),
                )

                // Single parties lead the section, otherwise the clickable party lists follow the contract details
                fields["INVESTMENT_CONTRACT_DETAILS"] = if (firstParties.size <= 1 && secondParties.size <= 1) {
                    listOf(firstPartiesField, secondPartiesField) + contractDetailsFields
                } else {
                    // For example, one first party and three second parties fail the test above,
                    // so the four contract rows come first and the two party rows last.
                    contractDetailsFields + listOf(firstPartiesField, secondPartiesField)
                }
            } ?: run {
                fields["INVESTMENT_CONTRACT_DETAILS"] = emptyList()
            }

            // With no contract agreement, the run block below leaves the agreement panel empty.
            applicationDetails?.contractAgreement?.let { it ->

                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

                // This when has no else branch, so its four branches cover every value getPMAType
                // can return.
                val contractType = when (PMAType.getPMAType(applicationDetails?.pmaType)) {
                    PMAType.FREEHOLD_PROPERTY_MANAGEMENT_AGREEMENT -> resourcesLoader.getStringOrDefault(R.string.freehold_owner_property_management_agreement, "")
                    PMAType.PROPERTY_MANAGEMENT_COMPANY -> resourcesLoader.getStringOrDefault(R.string.pmc_manage_property_agreement, "")
                    PMAType.BANK -> resourcesLoader.getStringOrDefault(R.string.bank_possessive_contract, "")
                    PMAType.INVESTMENT -> resourcesLoader.getStringOrDefault(R.string.investment_contract_type, "")
                }

                // The amount is converted to Double before it is formatted. AED uses the
                // prefix_aed pattern with the AED label; PERCENTAGE appends a percent sign, so 5
                // shows as "5.0%". Any other type gives the plain Double text, so 1200 shows
                // "1200.0". A null total leaves the row null.
                val commission = it.totalAmount?.let { amount ->
                    val commissionAmount = amount.toDouble()

                    when (it.amountType) {
                        "AED" ->
                            resourcesLoader.getString(ae.mitevel.dari.commons.ui.R.string.prefix_aed,
                                    resourcesLoader.getStringOrDefault(ae.mitevel.dari.commons.ui.R.string.aed, ""),
                                    commissionAmount.formatCurrency())
                        "PERCENTAGE" -> "$commissionAmount%"
                        else -> commissionAmount.toString()
                    }
                }

                val contractStartDate = it.contStartDate?.let { it1 -> simpleDateFormat.format(it1) }

                val contractEndDate = it.contEndDate?.let { it1 -> simpleDateFormat.format(it1) }

                // Taken from the details' contractNo, not from the agreement object.
                val contractNumber = applicationDetails?.contractNo

                // Granted permissions are listed first, followed by the summary line
                val multiStyledTextField = listOf(
                        it.rentCollectionBehalfOwner to resourcesLoader.getStringOrDefault(R.string.rent_collection_from_tenants, ""),
                        it.allowAgreementTermination to resourcesLoader.getStringOrDefault(R.string.allow_agreement_termination, ""),
                        it.allowFirstPartyAccess to resourcesLoader.getStringOrDefault(R.string.allow_owner_access, ""),
                        it.allowSubContract to resourcesLoader.getStringOrDefault(R.string.allow_sub_pma, ""),
                ).filter { (status, _) -> status == true }.takeIf { booleans -> booleans.isNotEmpty() }?.let { permissions ->
                    val summary = listOf(
                            StyledTextField(resourcesLoader.getStringOrDefault(R.string.pma_permission_summary, "") + "\n",
                                    2131099743,
                                    2131166794,
                                    TextStyle.REGULAR)
                    )
                    // Only flags that are exactly true count, so null means not granted. Each
                    // granted permission becomes a semi-bold line with a background, and the
                    // regular summary line comes last. For example, termination and sub-contract
                    // granted give three lines; none granted gives an empty list.
                    permissions.map { (_, label) ->
                        StyledTextField(
                                "$label\n",
                                2131099743,
                                R.dimen._14sp,
                                TextStyle.SEMI_BOLD,
                                bgStyle = StyledTextTextBG(R.color.header_with_button_background, 2131165516, 2131165783, 2131165516, 2131165216)
                        )
                    } + summary
                } ?: emptyList()

                // Six rows in fixed order; the last holds the styled permission lines, which may
                // be empty.
                fields["AGREEMENT_DETAILS_PANEL"] = listOf(
                        TextField("", resourcesLoader.getStringOrDefault(R.string.contract_type, ""), contractType, "AGREEMENT_DETAILS_PANEL"),
                        TextField("", resourcesLoader.getStringOrDefault(R.string.contract_contract_amount, ""), commission, "AGREEMENT_DETAILS_PANEL"),
                        TextField("", resourcesLoader.getStringOrDefault(R.string.period_start_date, ""), contractStartDate, "AGREEMENT_DETAILS_PANEL"),
                        TextField("", resourcesLoader.getStringOrDefault(R.string.period_end_date, ""), contractEndDate, "AGREEMENT_DETAILS_PANEL"),
                        TextField("", resourcesLoader.getStringOrDefault(R.string.contract_number, ""), contractNumber, "AGREEMENT_DETAILS_PANEL"),
                        MultipleStyledTextField(multiStyledTextField, "", "AGREEMENT_DETAILS_PANEL")
                )
            } ?: run {
                fields["AGREEMENT_DETAILS_PANEL"] = emptyList()
            }

            // A non-null appendix list gives one field; null gives an empty panel.
            fields["APPENDIX_PANEL"] = appendixData?.let {
                listOf(
                        AddedAppendixField("APPENDIX", "APPENDIX_PANEL", it)
                )
            } ?: emptyList()

            // onEach changes the document objects themselves, so the items in uploadedDocs now
            // carry DOCUMENTS_PANEL as their group key.
            val uploadedDocsGroupedFields = uploadedDocs.sortedWith(compareBy { docsOrder[it.key] }).onEach {
                it.groupKey = "DOCUMENTS_PANEL"
            }

            fields["DOCUMENTS_PANEL"] = uploadedDocsGroupedFields

            // All eight groups are returned even when their field lists are empty. The order of
            // this list, not the map's, is the group order handed back.
            val groups = listOf(
                    ApplicationFieldGroup("PROPERTIES_DETAILS_PANEL",
                            resourcesLoader.getStringOrDefault(R.string.pma_properties_details, "")),
                    ApplicationFieldGroup("FIRST_PARTY_PANEL",
                            resourcesLoader.getStringOrDefault(R.string.first_party, "")),
                    ApplicationFieldGroup("SECOND_PARTY_PANEL",
                            resourcesLoader.getStringOrDefault(R.string.second_party, "")),
                    ApplicationFieldGroup("POSSESSIVE_MORTGAGE_DETAILS",
                            resourcesLoader.getStringOrDefault(R.string.mortgage_details, "")),
                    ApplicationFieldGroup("AGREEMENT_DETAILS_PANEL",
                            resourcesLoader.getStringOrDefault(R.string.agreement_details, "")),
                    ApplicationFieldGroup("DOCUMENTS_PANEL",
                            resourcesLoader.getStringOrDefault(R.string.contract_documents, "")),
                    ApplicationFieldGroup("APPENDIX_PANEL",
                            resourcesLoader.getStringOrDefault(R.string.documents_supporting_pma, "")),
                    ApplicationFieldGroup("INVESTMENT_CONTRACT_DETAILS",
                            resourcesLoader.getStringOrDefault(R.string.investment_contract, ""))
            )

            // Every null panel becomes an empty list, so each key in the map always has a non-null
            // list.
            groups to fields.mapValues { it.value.orEmpty() }
        }
    }

    override val isShowSuccessOnly: Boolean get() = false

    override fun getStepCTAText(
        applicationSteps: List<String?>,
        currentPosition: Int,
        resourcesLoader: ResourcesLoader,
    ): String {
        return delegate.getStepCTAText(applicationSteps, currentPosition, resourcesLoader)
    }

    /**
     * Calls the delegate for its side effects only. It always answers false, so this controller
     * never asks for a step confirmation.
     */
    override fun showStepConfirmation(
        stepKey: String,
        userInput: Map<String, Any?>,
        applicationStatus: ApplicationProgressStatus,
    ): Boolean {
        delegate.showStepConfirmation(stepKey, userInput, applicationStatus)
        return false
    }

    /**
     * This forward and those down to removeDataFromField pass their arguments to the delegate
     * unchanged.
     */
    override fun showSubmitStepConfirmation(
        stepKey: String,
        userInput: Map<String, Any?>,
    ) {
        delegate.showSubmitStepConfirmation(stepKey, userInput)
    }

    override fun onAddToInputField(
        field: ApplicationField,
        data: Any?,
        userInput: Map<String, Any?>,
        currentAction: MutableLiveData<CreateApplicationEvent>,
        extraData: String,
    ) {
        delegate.onAddToInputField(field, data, userInput, currentAction, extraData)
    }

    override fun onRemoveFromInputField(
        field: ApplicationField,
        indexInInputApplications: Int,
        userInput: Map<String, Any?>,
        currentAction: MutableLiveData<CreateApplicationEvent>,
    ) {
        delegate.onRemoveFromInputField(field, indexInInputApplications, userInput, currentAction)
    }

    override fun onRemoveFromInputFieldById(
        field: ApplicationField,
        dataId: Any?,
        fieldKey: String,
        userInput: Map<String, Any?>,
        events: MediatorLiveData<CreateApplicationEvent>,
        currentAction: MutableLiveData<CreateApplicationViewState>,
        returnIdIfFound: Boolean,
        saveProgress: () -> Unit,
    ) {
        delegate.onRemoveFromInputFieldById(field, dataId, fieldKey, userInput, events, currentAction, returnIdIfFound, saveProgress)
    }

    override fun removeDataFromField(
        field: MultipleInputApplicationField<*>,
        index: Int,
        data: Any?,
        fieldKey: String,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Boolean>> =
            delegate.removeDataFromField(field, index, data, fieldKey, userInput, validationMap)

    /**
     * The delegate is still told about the change, but its answer is dropped and an empty list is
     * always returned.
     */
    override fun onFieldValueChanged(
        singleInputField: ApplicationField,
        currentStep: Map<String, List<ApplicationField>>,
        fieldToValidationMap: LinkedHashMap<String, Boolean>,
        userInput: Map<String, Any?>,
        actionFlag: String?,
    ): List<String> {
        delegate.onFieldValueChanged(singleInputField, currentStep, fieldToValidationMap, userInput, actionFlag)
        return emptyList()
    }

    /**
     * The delegate runs, but the incoming fields are returned as they are, so a value change never
     * rebuilds a step here.
     */
    override fun onFieldValueChangedRefresh(
        field: ApplicationField,
        fields: Map<String, List<ApplicationField>>,
        userInput: Map<String, Any?>,
    ): Map<String, List<ApplicationField>>? {
        delegate.onFieldValueChangedRefresh(field, fields, userInput)
        return fields
    }

    override fun onMultipleOptionSelected(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediatorLiveData: MediatorLiveData<CreateApplicationEvent>,
        liveData: MutableLiveData<CreateApplicationViewState>,
    ) {
        delegate.onMultipleOptionSelected(field, userInput, mediatorLiveData, liveData)
    }

    override fun onLoadMoreData(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediatorLiveData: MediatorLiveData<CreateApplicationEvent>,
        liveData: MutableLiveData<CreateApplicationViewState>,
    ) {
        delegate.onLoadMoreData(field, userInput, mediatorLiveData, liveData)
    }

    /**
     * Has no storage of its own: reading and writing both go to DefaultApplicationController's
     * property, as do the two below.
     */
    override var sendApplicationEvent: (CreateApplicationEvent) -> Unit
        get() = DefaultApplicationController.sendApplicationEvent
        set(value) {
            DefaultApplicationController.sendApplicationEvent = value
        }

    override var sendApplicationState: (CreateApplicationViewState) -> Unit
        get() = DefaultApplicationController.sendApplicationState
        set(value) {
            DefaultApplicationController.sendApplicationState = value
        }

    override var viewModelScope: CoroutineScope
        get() = DefaultApplicationController.viewModelScope
        set(value) {
            DefaultApplicationController.viewModelScope = value
        }

    /**
     * Handles the view-all buttons of the investment contract panel by posting a list-of-parties
     * event with the matching parties. Any other key returns without posting. A missing contract
     * or party list posts an empty list.
     */
    override fun onButtonClick(
        buttonApplicationField: ApplicationField,
        triggeredField: List<ApplicationField>,
        userInput: Map<String, Any?>,
        retrieveDataResult: MediatorLiveData<CreateApplicationEvent>,
    ) {
        val investmentContract = applicationDetails?.investmentContract
        val field = when (buttonApplicationField.key) {
            "FIRST_PARTIES" -> {
                val title = resourcesLoader.getStringOrDefault(R.string.agreement_first_parties, "")
                val items = investmentContract?.firstParties?.map { it.toUIParties() } ?: emptyList()
                CreateApplicationEvent.ShowListOfParties(title, items)
            }

            "SECOND_PARTIES" -> {
                val title = resourcesLoader.getStringOrDefault(R.string.agreement_second_parties, "")
                val items = investmentContract?.secondParties?.map { it.toUIParties() } ?: emptyList()
                CreateApplicationEvent.ShowListOfParties(title, items)
            }

            else -> return
        }
        // Setting value on LiveData must happen on the main thread.
        retrieveDataResult.value = field
    }

    override fun getUploadDocumentsRequests(
        stepKey: String,
        docsFields: List<DocumentUploadField>,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): List<UploadDocumentRequest> {
        return delegate.getUploadDocumentsRequests(stepKey, docsFields, fieldsInput, userInput)
    }

    /**
     * A missing TERMINATE_DATE entry sends null. A value that is not a String throws a
     * ClassCastException from this cast.
     */
    override fun checkoutApplication(
        userInput: Map<String, Any?>,
    ): LiveData<out Result<*>> =
            pmaRepo.checkoutCancellation(userInput["TERMINATE_DATE"] as String?)

    /**
     * No subscriptions or resources are held here, so there is nothing to release.
     */
    override fun onCleared() {}

    override val showContractPreview: Boolean get() = false

    override val applicationType: ApplicationType get() = PMACancellation

    /**
     * A cached applicationDetails skips all loading. An id of -1 is treated like no id and creates
     * a new cancellation for contractId, then loads its details. A real id outside edit mode loads
     * nothing, so the review panels build from whatever state is already held.
     */
    override fun loadInitData(
        applicationId: Long?,
        currentAction: MutableLiveData<CreateApplicationEvent>,
        extraData: String?,
    ): LiveData<Result<Any>> {

        val loadApplicationData = if (applicationDetails == null) {
            if (applicationId != null && applicationId != -1L) {
                if (isEdit) {
                    fetchTerminatePMAApplicationDetails(applicationId)
                } else {
                    LiveDataResultSuccess as LiveData<Result<Any>>
                }
            } else {
                // contractId may be null and is passed as is. switchMapOnSuccess then loads the
                // details using the new application's id.
                pmaRepo.createApplication(
                        PMACancellation,
                        PMARepo.CreateApplicationParams(contractId = contractId),
                        pmaRepo
                ).switchMapOnSuccess {
                    // The new cancellation's details (the contract's units, parties and terms)
                    // fill the review; the logged-in company is the user's selected bank, PMC or
                    // investor company, none leaves it null.
                    fetchTerminatePMAApplicationDetails(it.applicationId)
                }
            }
        } else {
            LiveDataResultSuccess as LiveData<Result<Any>>
        }

        return loadApplicationData
    }

    /**
     * Only clicks on ADD_PROPERTIES_FIELD backed by an AddedBuildingsField do anything. The click
     * must carry a building registration number as a String. Every building with that number is
     * sent, so the event may hold several or none.
     */
    override fun showFieldDetails(
        field: ApplicationField,
        fieldClicked: Any?,
        userInput: Map<String, Any?>,
        retrieveDataResult: MediatorLiveData<CreateApplicationEvent>,
        currentAction: MutableLiveData<CreateApplicationViewState>,
    ) {
        when (field.key) {
            "ADD_PROPERTIES_FIELD" -> {
                if (field is AddedBuildingsField) {
                    (fieldClicked as? String)?.let { buildingRegNum ->
                        val buildingDetails = field.values.filter { it.buildingRegNum == buildingRegNum }
                        val variant = CreateApplicationEvent.OpenSelectedBuildingsDetails(buildingDetails)
                        retrieveDataResult.value = variant
                    }
                }
            }
        }
    }

    /**
     * Reads this controller's stored details, not the parameter that shares the name, so it
     * depends on loading having run. The title and back label are fixed; only the description
     * varies.
     */
    override fun getSuccessStepData(
        applicationDetails: List<ApplicationField>,
    ): ApplicationSuccessData {
        // Missing details count as no approval required and not returned.
        val isDmtApproval = this.applicationDetails?.applicationDetails?.dmtApprovalRequired ?: false
        val isReturned = ApplicationProgressStatus.getTaskState(this.applicationDetails?.applicationDetails?.applicationStatus) ==
                ApplicationProgressStatus.RETURNED
        val pmaType = PMAType.getPMAType(this.applicationDetails?.pmaType)
        val title = resourcesLoader.getStringOrDefault(R.string.request_submitted, "")
        val description = resourcesLoader.getStringOrDefault(when {
            pmaType == PMAType.INVESTMENT && !isUserIndividual && !isUserSignatory ->
                R.string.the_application_will_be_sent
            pmaType == PMAType.INVESTMENT && isDmtApproval ->
                R.string.contract_the_application_will_be_sent
            // && binds tighter than ||, so this reads as individual, or signatory and not
            // returned. For example, an individual user with no approval needed gets the empty
            // description.
            pmaType == PMAType.INVESTMENT ->
                if (isUserIndividual || isUserSignatory && !isReturned) R.string.EMPTY_STRING else R.string.the_application_will_be_sent
            else ->
                when (involvedParties) {
                    // For bank and owner contracts, a signatory on a first submission gets the
                    // empty description; anyone else is told it goes to the bank signatory.
                    PMAInvolvedParties.BankAndPropertyOwner -> {
                        if (isUserSignatory && !isReturned) {
                            R.string.EMPTY_STRING
                        } else {
                            R.string.sent_to_bank_signatory
                        }
                    }

                    else -> {
                        // Covers BankAndPMC, any other value and null. For example, a bank
                        // initiator who is a signatory on a non-returned application gets
                        // sent_to_pmc_signatory; the same user on a returned one gets
                        // sent_to_bank_signatory.
                        if (isBankInitiator) {
                            if (isUserSignatory && !isReturned) {
                                R.string.sent_to_pmc_signatory
                            } else {
                                R.string.sent_to_bank_signatory
                            }
                        } else {
                            if (isUserSignatory && !isReturned) {
                                R.string.sent_to_bank_signatory
                            } else {
                                R.string.sent_to_pmc_signatory
                            }
                        }
                    }
                }
        }, "")
        return ApplicationSuccessData(title, description, resourcesLoader.getStringOrDefault(R.string.back_to_home, ""), isEdit = isEdit)
    }

    /**
     * The delegate is called, but this controller always reports null analytics data.
     */
    override fun getStepDataAnalytics(
        stepKey: String,
        steps: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): Any? {
        delegate.getStepDataAnalytics(stepKey, steps, userInput)
        return null
    }

    /**
     * Always true, paired with doActionBeforeCheckout below.
     */
    override val willDoActionBeforeCheckout: Boolean get() = true

    /**
     * Posts the terminate-date dialog for PMACancellation, bounded by the allowed cancel window.
     * When details or the window are missing, both bounds are null.
     */
    override fun doActionBeforeCheckout() {
        DefaultApplicationController.sendApplicationEvent(
                CreateApplicationEvent.ShowTerminatePMAConfirmationDateDialog(
                        resourcesLoader.getStringOrDefault(R.string.select_terminating_date, ""),
                        resourcesLoader.getStringOrDefault(R.string.spesific_date_allowed_by_lessor, ""),
                        PMACancellation,
                        "",
                        applicationDetails?.allowedCancelWindow?.minDate,
                        applicationDetails?.allowedCancelWindow?.maxDate
                )
        )
    }

    override val shouldOverrideScreenTitle: Boolean get() = false

    /**
     * Runs the details, lookups, buildings and uploaded-documents loads together. Each join lambda
     * keeps the details result, except when the buildings are still loading. Only on success does
     * it switch to getCurrentUserCompany, whose result becomes the final one.
     */
    fun fetchTerminatePMAApplicationDetails(id: Long) =
            getApplicationDetails(id)
                    .join(fetchLocationLookups()) { details, _ -> details }
                    .join(pmaRepo.getAddedBuildings(0).doOnSuccess { addedBuildings = it }) { details, buildings ->
                        // The review lists the buildings: the details wait for them.
                        if (buildings is Result.Loading) buildings else details
                    }
                    .join(getUploadedDocuments("UPLOAD_DOCUMENTS")) { details, _ -> details }
                    .switchMapOnSuccess { getCurrentUserCompany() }

    /**
     * On success it stores the response and its derived party state, then reduces the result to
     * Success(Unit). Errors and loading pass through unchanged. Success with null data clears
     * applicationDetails but leaves the other fields as they were.
     */
    private fun getApplicationDetails(id: Long) = pmaRepo.getApplicationDetails(id).map {
        when (it) {
            is Result.Error -> it
            is Result.Loading -> it
            is Result.Success -> {
                val details = it.data
                applicationDetails = details
                if (details != null) {
                    owners = details.owners
                    // Maps the response's involved-parties value; the branches below compare
                    // against it.
                    involvedParties = PMAInvolvedParties.getInvolvedType(details.involvedParties)
                    firstPartyBank = details.bank?.let { bank ->
                        CompanyInfo(tradeLicenseNumber = bank.tradeLicenseNumber, companyNameEn = bank.ownerNameEn,
                                companyNameAr = bank.ownerNameAr, companyEmail = bank.email, companyPhone = bank.phoneNumber)
                    }
                    val pmcDetails = details.companyParty?.let { company ->
                        CompanyInfo(tradeLicenseNumber = company.tradeLicenseNo, companyNameEn = company.companyName,
                                companyNameAr = company.companyNameAr, companyEmail = company.email, companyPhone = company.phone)
                    }
                    // For BankAndPMC this holds the PMC details, the second party beside the
                    // bank; for any other combination it holds the bank details.
                    secondPartyCompanyInfo = if (involvedParties == PMAInvolvedParties.BankAndPMC) pmcDetails else firstPartyBank
                    // Only a bank that initiated the termination marks the bank as initiator.
                    isBankInitiator = details.bank?.isInitiator == true
                    // The added buildings, uploaded documents and the user's signatory and
                    // individual flags are loaded beside the details (fetchTerminatePMAApplicationDetails).
                }
                // Callers get only a completion signal; the data itself is read from the fields
                // set above.
                Result.Success(Unit)
            }
        }
    }

    /**
     * Municipalities, districts and communities are zipped into one triple. Only then is
     * locationsLookUps replaced and Success(Unit) emitted.
     */
    private fun fetchLocationLookups() =
            lookUpsRepo.getMunicipalitiesLookUps().toLiveData().data()
                    .zip(lookUpsRepo.getDistrictsLookUps().toLiveData().data()) { municipalities, districts ->
                        municipalities to districts
                    }
                    .zip(lookUpsRepo.getCommunitiesLookUps().toLiveData().data()) { (municipalities, districts), communities ->
                        Triple(municipalities, districts, communities)
                    }
                    .map { (municipalities, districts, communities) ->
                        locationsLookUps = LocationsLookUps(municipalities, districts, communities)
                        Result.Success(Unit)
                    }

    /**
     * Loading passes through; any other result, including an error, is reported as success, so
     * this step never stops the load chain.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getCurrentUserCompany() = flowOF(TerminatePossessoryPMAControllerCurrentUserCompany(this)).asLiveData()
            .map { if (it is Result.Loading) it else Result.success(Unit) } as LiveData<Result<Any>>

    /**
     * The stepKey is handed to the field builder; the review refresh passes "REVIEW" and the
     * details load passes "UPLOAD_DOCUMENTS".
     */
    private fun getUploadedDocuments(stepKey: String) = flowOF(TerminatePossessoryPMAControllerUploadedDocuments(this))
            .asLiveData().doOnSuccess(TerminatePossessoryPMAControllerUploadedDocumentFields(this, stepKey))

    /**
     * A null companyInfo still gives one card, with an empty name and null row values. The card
     * title uses only the English company name, and the Arabic name appears as a row.
     */
    private fun getSecondPartyCompanyReviewFields(companyInfo: CompanyInfo?, groupKey: String): List<PMAFirstPartyField> {
        val tradeLicenseNumber = companyInfo?.tradeLicenseNumber
        val companyNameEn = companyInfo?.companyNameEn
        val companyNameAr = companyInfo?.companyNameAr
        val companyPhone = companyInfo?.companyPhone
        val companyEmail = companyInfo?.companyEmail
        return listOf(
                PMAFirstPartyField(companyNameEn ?: "", resourcesLoader.getStringOrDefault(R.string.contracting_party, ""),
                        listOf(
                                TextField("COMPANY_NAME_AR",
                                        resourcesLoader.getStringOrDefault(R.string.property_company_name_arabic, ""), companyNameAr),
                                TextField("TRADE_LICENCE_NUMBER",
                                        resourcesLoader.getStringOrDefault(R.string.property_trade_licence_number, ""), tradeLicenseNumber),
                                TextField("COMPANY_EMAIL",
                                        resourcesLoader.getStringOrDefault(R.string.email, ""), companyEmail),
                                TextField("COMPANY_PHONE",
                                        resourcesLoader.getStringOrDefault(R.string.phone_number, ""), companyPhone)
                        ), true, groupKey)
        )
    }

    /**
     * Leaving the upload step reloads the documents under the REVIEW key so the review panel shows
     * them. Success is reduced to Unit, errors and loading pass through, and every other step
     * succeeds at once.
     */
    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Any>> =
            if (stepKey == "UPLOAD_DOCUMENTS") {
                getUploadedDocuments("REVIEW").map {
                    if (it is Result.Success) Result.Success(Unit) else it
                }
            } else {
                LiveDataResultSuccess as LiveData<Result<Any>>
            }

    /**
     * Detail rows carry an empty key, so onButtonClick and showFieldDetails never react to them.
     */
    private fun getPartyDetailsTextField(label: String, value: String?) = TextField("", label, value)

    companion object
}
