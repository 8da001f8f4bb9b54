/*
 * Drives the dispute registration form. For each step key, filterAndFillFields builds the field
 * groups to show. Edits and taps update the controller's own property, party, claim and
 * representative collections and emit CreateApplicationEvent values, and each step is submitted
 * through DRCRepo. Results from other screens arrive through observers on SavedStateHandle
 * entries, created at construction, which write into the same collections and into validationMap.
 * The last built step is cached in stepGroups and stepFields so those observers and later
 * callbacks can find and patch the live field objects. Dropdown options and review names come from
 * the lookup lists, so they stay empty until getDisputeTypeLookups succeeds.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.addIfNotContains
import ae.mitevel.dari.commons.ui.extensions.getRepresentativeTypeStringRes
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.getStyledTextsFrom
import ae.mitevel.dari.core.local.entity.Party as LocalParty
import ae.mitevel.dari.core.local.entity.application.AddClaimDemandField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.EmptyViewField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField
import ae.mitevel.dari.core.local.entity.application.Party
import ae.mitevel.dari.core.local.entity.application.Party as ApplicationFieldParty
import ae.mitevel.dari.core.local.entity.application.SelectOrAddUnitsManuallyField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessMultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode
import ae.mitevel.dari.core.local.entity.drc.DRCPartyDetails
import ae.mitevel.dari.core.local.entity.drc.DRCPartyType
import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.local.entity.drc.ManualPropertyData
import ae.mitevel.dari.core.local.entity.drc.RepresentativeType
import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.core.local.entity.lookup.DisputeCategory
import ae.mitevel.dari.core.local.entity.lookup.DisputeSectorType
import ae.mitevel.dari.core.local.entity.lookup.DisputeSubject
import ae.mitevel.dari.core.local.entity.lookup.DisputeType
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.drc.DRC
import ae.mitevel.dari.core.remote.response.drc.DRC.Step
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.DetachableObserver
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.filterIndices
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.core.utils.getAll
import ae.mitevel.dari.core.utils.getSingle
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.randomNumber
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.AddPropertyManuallyFeedback
import ae.mitevel.dari.commons.ui.extensions.liveData
import ae.mitevel.dari.features.properties.list.SelectedProperties
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import ae.mitevel.dari.core.mappers.toApplicationFieldParty
import ae.mitevel.dari.core.mappers.toDRCParty
import ae.mitevel.dari.core.mappers.toLocal
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flatMapConcat

/**
 * Controller of the register dispute (DRC) application flow: holds its lookup lists, its
 * selection collections, and the observers that react to results from other screens.
 */
class DRCController constructor(
    private val resourcesLoader: ResourcesLoader,
    val drcRepo: DRCRepo,
    val propertyRepo: PropertyRepo,
    handle: SavedStateHandle? = null,
    val userRepo: UserRepo,
) : ApplicationController by DefaultApplicationController {

    /**
     * Set by loadInitData once an existing application is fetched; while it is non-null,
     * loadInitData skips the fetch. filterAndFillFields falls back to its disputeDetail and
     * description when usersInput holds no value for a field.
     */
    var applicationDetails: DRCApplicationDetails? = null

    /**
     * Written only when the dispute-type step is submitted, from FIELD_DISPUTE_TYPE. It picks the
     * supporting-document keys in the upload and review steps, and the value 3 sets isCivil when a
     * claim screen is opened.
     */
    private var disputeType: Long? = null

    /**
     * The fields of the most recently built step, flattened. Observers and selection callbacks
     * look up live field objects here, so a lookup finds nothing while another step is on screen.
     */
    var stepFields: ArrayList<ApplicationField>? = null

    /**
     * The groups of the most recently built step; submitSelectedProperties retitles the property
     * panel through it.
     */
    private var stepGroups: List<ApplicationFieldGroup>? = null

    /**
     * Holds the observer of the latest property submission so onCleared can detach it. Each call
     * to submitSelectedProperties overwrites it.
     */
    private var submitDisputePropertiesObserver: DetachableObserver<Result<Any>>? = null

    /**
     * The engine's validation map, captured when the dispute-type step is submitted, unless it is
     * set from outside. Until then it is null, and every validationMap?.put or set in the
     * observers and step builders does nothing.
     */
    var validationMap: MutableMap<String, Boolean>? = null

    /**
     * These four lookup lists are filled by getDisputeTypeLookups. Options are filtered by parent
     * id: sectors by disputeTypeId, categories by sectorId, subjects by categoryId.
     */
    var disputeTypesLookUp = emptyList<DisputeType>()

    var disputeSectorLookUp = emptyList<DisputeSectorType>()

    var disputeCategoryLookUp = emptyList<DisputeCategory>()

    var disputeSubjectLookUp = emptyList<DisputeSubject>()

    /**
     * Properties chosen from the owner's units. It is replaced wholesale on a successful
     * submission or by prefill, and trimmed by the deleted_properties observer. Its ids are sent
     * when the units screen opens and when owners are fetched.
     */
    private val selectedProperties = arrayListOf<PropertyEntity>()

    /**
     * An insertion-ordered set, so adding a ManualPropertyData equal to one already present leaves
     * a single entry.
     */
    val manuallyAddedProperties = linkedSetOf<ManualPropertyData>()

    /**
     * Manually added plaintiffs. Insertion order fixes their numbering after the owners in
     * getPlaintiffFieldParties and their order in review and upload lists.
     */
    val manuallyAddedPlaintiffs = linkedSetOf<DRCParty>()

    val manuallyAddedDefendants = linkedSetOf<DRCParty>()

    /**
     * Owners of the selected properties, reloaded when the property step is submitted and cleared
     * when no property is selected. They are the only parties offered for selection as plaintiff
     * or defendant; manually added parties are kept apart.
     */
    val owners = arrayListOf<DRCParty>()

    /**
     * Owners ticked as plaintiffs, rebuilt from the selector's selections in
     * onMultipleOptionSelected. After the defendant step it is replaced with the server's
     * non-manual plaintiffs.
     */
    internal val selectedPlaintiffs = linkedSetOf<DRCParty>()

    val selectedDefendants = linkedSetOf<DRCParty>()

    /**
     * Law-firm or POA details keyed to an owner user or company id. A plaintiff is matched to the
     * first entry whose non-null ownerUserId or ownerCompanyId equals its own id.
     */
    val representatives = linkedSetOf<LawFirmDetails>()

    /**
     * Claims in the order they were first added. An update for an existing id replaces that entry
     * in place.
     */
    val addedClaimDemand = ArrayList<DrcClaim>()

    /**
     * Active only when a SavedStateHandle is given; with a null handle this and every other result
     * observer below stays null, and results from other screens are not received. It listens to
     * the "action" entry sent back by the manual-property screen.
     */
    private var addPropertyManuallyObserver: DetachableObserver<AddPropertyManuallyFeedback.Action>? =
        handle?.let {
            it.liveData("action") { action ->
                when (action) {
                    // The user asked to pick from owned units instead; the units screen opens with
                    // the ids already selected.
                    AddPropertyManuallyFeedback.Action.SelectFromOwnerProperties -> {
                        sendApplicationEvent?.invoke(
                            CreateApplicationEvent.OpenAddUnitsScreen(addUnitsEventData)
                        )
                    }

                    is AddPropertyManuallyFeedback.Action.AddProperty -> {
                        // The set ignores an equal property that is already present.
                        manuallyAddedProperties.add(action.property)
                        // This is true right after the add; removal of manual properties is
                        // handled elsewhere.
                        validationMap?.put(
                            "FIELD_SELECT_ADD_PROPERTY",
                            manuallyAddedProperties.isNotEmpty()
                        )
                    }

                    else -> Unit
                }
            }
        }

    /**
     * Receives a claim created or edited on the claim screen. A null value is ignored.
     */
    private var addClaimDemandObserver: DetachableObserver<DrcClaim?>? =
        handle?.let {
            it.liveData("ADDED_CLAIM_DEMAND_KEY") { claimDemand: DrcClaim? ->
                claimDemand?.let {
                    // This is an upsert by id. With claim ids [1, 2], an incoming id 2 replaces
                    // index 1, and an incoming id 3 is appended at index 2.
                    addedClaimDemand.indexOfFirst { claim -> claim.id == it.id }.let { index ->
                        if (index == -1) {
                            addedClaimDemand.add(it)
                        } else {
                            addedClaimDemand[index] = it
                        }
                    }
                    // The whole list is sent so the claim field redraws with the new or changed
                    // entry.
                    sendApplicationEvent?.invoke(
                        CreateApplicationEvent.NotifyMultipleFieldValueChanged(
                            "FIELD_ADD_CLAIM_DEMAND",
                            addedClaimDemand
                        )
                    )
                }
            }
        }

    /**
     * Units picked on the units screen are submitted to the server before they replace
     * selectedProperties.
     */
    private var selectPropertiesObserver: DetachableObserver<SelectedProperties>? =
        handle?.let {
            it.liveData("selected_properties") { selectedProperties ->
                submitSelectedProperties(selectedProperties.properties)
            }
        }

    /**
     * Works on local state alone: unlike submitSelectedProperties, it makes no repository call and
     * sends no refresh event.
     */
    private var deletedPropertiesObserver: DetachableObserver<List<Long>>? =
        handle?.let {
            it.liveData("deleted_properties") { deletedIds ->
                // Properties are removed by id, and ids that match no selected property are
                // ignored. The validity flag then follows whether any selected or manually added
                // property is left.
                selectedProperties.removeAll { property -> deletedIds.contains(property.id) }
                validationMap?.put(
                    "FIELD_SELECT_ADD_PROPERTY",
                    selectedProperties.isNotEmpty() || manuallyAddedProperties.isNotEmpty()
                )
            }
        }

    /**
     * Receives a party created on the manual add-party screen and files it as plaintiff or
     * defendant by its addMode.
     */
    private var addPartyManuallyObserver: DetachableObserver<DRCPartyDetails?>? =
        handle?.let {
            it.liveData("PARTY_DETAILS") { partyDetails ->
                with(partyDetails as DRCPartyDetails) {
                    val individualInfo = partyDetails.individualInfo
                    val companyInfo = partyDetails.companyInfo

                    // Any mode other than ADD_PLAINTIFF is treated as a defendant.
                    if (addMode == AddDRCPartyMode.ADD_PLAINTIFF) {
                        // Individual info wins over company info when both are set. When both are
                        // null, nothing is added, but the validity flag is still written.
                        individualInfo?.let {
                            manuallyAddedPlaintiffs.add(
                                it.toDRCParty(
                                    partyTpe = AddDRCPartyMode.ADD_PLAINTIFF.key
                                )
                            )
                        } ?: companyInfo?.let {
                            manuallyAddedPlaintiffs.add(
                                it.toDRCParty(
                                    partyTpe = AddDRCPartyMode.ADD_PLAINTIFF.key
                                )
                            )
                        }

                        // This flag reflects only the manual set; selected owners are not counted
                        // here.
                        validationMap?.put(
                            "FIELD_PLAINTIFFS_SELECTOR",
                            manuallyAddedPlaintiffs.isNotEmpty()
                        )
                    } else {
                        individualInfo?.let {
                            manuallyAddedDefendants.add(
                                it.toDRCParty(partyTpe = AddDRCPartyMode.ADD_DEFENDANT.key)
                            )
                        } ?: companyInfo?.let {
                            manuallyAddedDefendants.add(it.toDRCParty(AddDRCPartyMode.ADD_DEFENDANT.key))
                        }
                        validationMap?.put(
                            "FIELD_DEFENDANTS_SELECTOR",
                            manuallyAddedDefendants.isNotEmpty()
                        )
                    }

                }

            }
        }

    /**
     * Receives a law firm for an owner; the cast requires a non-null LawFirmDetails.
     */
    private var addLawFirmObserver: DetachableObserver<LawFirmDetails?>? =
        handle?.let {
            it.liveData("lawFirm") { lawFirm ->
                lawFirm as LawFirmDetails
                // A LawFirmDetails equal to an existing one is not added twice, so the list
                // rebuilt below does not grow.
                representatives.add(lawFirm)
                val legalRepresentatives = getRepresentativeFieldParties()
                // The field is found only while the representative step is the cached one;
                // otherwise just the change event is sent.
                val field =
                    stepFields?.find {
                        it.key == "FIELD_ADD_REPRESENTATIVE" && it is OwnersMultipleSelectorField
                    } as OwnersMultipleSelectorField?
                field?.options = legalRepresentatives
                sendApplicationEvent?.invoke(
                    CreateApplicationEvent.NotifyMultipleFieldValueChanged(
                        "FIELD_ADD_REPRESENTATIVE",
                        legalRepresentatives
                    )
                )
            }
        }

    /**
     * Display ranks of representative documents used by getDocSortIndex. Keys not listed here fall
     * through to the next map.
     */
    val representativeSortMap = mapOf(
        "LAWYER_PROFESSIONAL_ID" to 0,
        "LAWYER_DRC_PROOF" to 1,
        "LAWYER_POA_DOCUMENT" to 2,
        "LAWYER_LAW_FIRM_LICENSE_DOCUMENT" to 3,
        "POA_DOCUMENT" to 4,
        "POA_ID_PROOF" to 5
    )

    /**
     * Ranks of supporting documents. For example, SITE_PLAN (2) sorts before DIVORCE_CASE_PROOF
     * (6).
     */
    val appSortMap = mapOf(
        "CONTRACT" to 0,
        "COMMUNICATIONS_AND_RECEIPTS" to 1,
        "SITE_PLAN" to 2,
        "PROPERTY_DIVISION_PROPOSAL" to 3,
        "DETERMINATION_OF_HEIRS" to 4,
        "DECREE_OF_ISTRIBUTION" to 5,
        "DIVORCE_CASE_PROOF" to 6,
        "COMMUNICATIONS" to 7
    )

    /**
     * The rank of the single free-form document key.
     */
    val otherDocsSortMap = mapOf(
        "APPLICATION_OTHER" to 0
    )

    /** A document key's rank in whichever sort map holds it; unknown keys go last. */
    private fun getDocSortIndex(key: String): Int =
        plaintiffSortMap[key] ?: representativeSortMap[key] ?: appSortMap[key] ?: otherDocsSortMap[key] ?: Int.MAX_VALUE

    /**
     * Document types requested from a LAWYER representative in the upload step. All of them are
     * mandatory except the law-firm license.
     */
    private val lawyerRepresentativeDocs = arrayOf(
        "LAWYER_PROFESSIONAL_ID",
        "LAWYER_DRC_PROOF",
        "LAWYER_POA_DOCUMENT",
        "LAWYER_LAW_FIRM_LICENSE_DOCUMENT"
    )

    /**
     * Document types requested from any representative that is not a LAWYER.
     */
    private val poaRepresentativeDocs = arrayOf(
        "POA_DOCUMENT",
        "POA_ID_PROOF"
    )

    /**
     * This map is checked first by getDocSortIndex. Two keys share rank 0; sortedBy is stable, so
     * ties keep their input order.
     */
    val plaintiffSortMap = mapOf(
        "PLAINTIFF_USER_OR_COMPANY" to 0,
        "USER_LOGGEDIN_PROOF" to 0,
        "PLAINTIFF_LICENSE_STATEMENT" to 1,
        "PLAINTIFF_MOMENTUM_DOCUMENT" to 2,
        "PLAINTIFF_POA_DOCUMENT" to 3,
    )

    /**
     * A counter used by getPartyNameTitleField, which reads and increments it on each call. It is
     * reset to 1 before the review and upload lists are built, so titles read #1, #2 and so on.
     */
    private var plaintiffIndex = 1

    /**
     * Passed to the units screen to choose which property system it lists.
     */
    val propertySystemType = PropertySystemType.ELMS


    /**
     * Restores controller state from a saved application when the flow is resumed. A null details
     * object leaves everything as it is.
     */
    fun prefillDataFromDetails(details: DRCApplicationDetails?, selectedPropertyIds: List<PropertyEntity>) {
        if (details == null) return
        // Manual properties are replaced only when the details carry a list; an absent list keeps
        // the current set.
        details.disputeProperties?.manualProperties?.let { manualProperties ->
            manuallyAddedProperties.clear()
            manuallyAddedProperties.addAll(manualProperties.map { it.toLocal() })
        }
        // An empty id list keeps the current selection instead of wiping it.
        selectedPropertyIds.takeIf { it.isNotEmpty() }?.let {
            selectedProperties.clear()
            selectedProperties.addAll(it)
        }
        // Parties are added, not replaced. The sets drop entries equal to ones already held, and
        // partyType is set so a later removal can pass it to removeManualParty.
        details.plaintiffs?.let { plaintiffs ->
            manuallyAddedPlaintiffs.addAll(
                plaintiffs.filter { it.manualAddedParty == true }
                    .map { it.copy(partyType = AddDRCPartyMode.ADD_PLAINTIFF.key) },
            )
            // Parties not added manually come from the owners list
            selectedPlaintiffs.addAll(
                plaintiffs.filter { it.manualAddedParty == null || it.manualAddedParty == false },
            )
        }
        // Defendants follow the same split as plaintiffs: manual entries get the defendant party
        // type, and the rest count as selected owners.
        details.defendants?.let { defendants ->
            manuallyAddedDefendants.addAll(
                defendants.filter { it.manualAddedParty == true }
                    .map { it.copy(partyType = AddDRCPartyMode.ADD_DEFENDANT.key) },
            )
            selectedDefendants.addAll(
                defendants.filter { it.manualAddedParty == null || it.manualAddedParty == false },
            )
        }
        // Representatives are added on top of any already held.
        details.representatives?.forEach { representatives.add(it.toLocal()) }
        // Demands are replaced; null demands in the details leave the list empty.
        addedClaimDemand.clear()
        addedClaimDemand.addAll(details.demands?.map { it.toLocal() } ?: emptyList())
    }

    /**
     * A computed property, so each access sends the ids selected at that moment.
     */
    private val addUnitsEventData
        get() =
            CreateApplicationEvent.OpenAddUnitsData(
                -1L,
                null,
                getSelectedPropertiesIds(),
                propertySystemType,
                DRCRegistration,
                listOf(
                    FilterPreSelection(
                        FilterConstants.Key.PROPERTY_TYPE,
                        PropertyType.ALL,
                        false,
                    ),
                ),
                drcRepo.applicationId,
            )

    /**
     * Lists owners first, then manual defendants, numbered 1..n in that order. As a side effect,
     * it records the ids of already selected owners in field.selections.
     */
    fun getDefendantFieldParties(
        field: OwnersMultipleSelectorField,
    ): ArrayList<Party> {
        val list = arrayListOf<Party>()
        // One counter spans both lists. With 2 owners and 1 manual defendant, the manual one is
        // labelled 3.
        var defendantCount = 1
        list.addAll(owners.map { owner ->
            val disabled = selectedPlaintiffs.contains(owner)
            val selected = selectedDefendants.contains(owner)
            if (selected) {
                // addIfNotContains keeps repeated builds from adding the same id twice.
                field.selections.addIfNotContains(owner.id)
            }
            owner.toApplicationFieldParty(resourcesLoader.isAr).copy(
                infoText = resourcesLoader.getString(
                    R.string.defendant_number_placeholder, (defendantCount++).toString(),
                ).orEmpty(),
                isSelected = selected,
                isEnabled = !disabled,
                errorMSg = if (disabled) resourcesLoader.getStringOrDefault(R.string.selected_as_plaintiff) else "",
            )
        })
        // Manual defendants keep the defaults for selection and enablement and are only flagged as
        // manually added.
        if (manuallyAddedDefendants.isNotEmpty()) {
            list.addAll(manuallyAddedDefendants.map { defendant ->
                defendant.toApplicationFieldParty(resourcesLoader.isAr).copy(
                    infoText = resourcesLoader.getString(
                        R.string.defendant_number_placeholder, (defendantCount++).toString(),
                    ).orEmpty(),
                    isManuallyAdded = true,
                )
            })
        }
        return list
    }

    /**
     * Categories whose sectorId equals the given id. A null id matches categories with a null
     * sectorId, which is how onFieldValueChanged lists categories for types other than 4.
     */
    private fun getDisputeCategoryOptions(sectorId: Long?) =
        disputeCategoryLookUp.filter { it.sectorId == sectorId }.map { category ->
            Option(
                category.id.toString(),
                (category.nameAr.ifArabic(resourcesLoader.isAr)).then(category.nameEn),
            )
        } as ArrayList<Option>

    /**
     * A null type id yields an empty list, because the predicate requires typeId to be non-null.
     */
    private fun getDisputeSectorOptions(typeId: Long?) =
        disputeSectorLookUp.filter { typeId != null && it.disputeTypeId == typeId }
            .map { sector ->
                Option(
                    sector.id.toString(),
                    (sector.nameAr.ifArabic(resourcesLoader.isAr)).then(sector.nameEn),
                )
            } as ArrayList<Option>

    /**
     * As with sectors, a null category id yields no subjects.
     */
    private fun getDisputeSubjectOptions(categoryId: Long?) =
        disputeSubjectLookUp.filter { categoryId != null && it.categoryId == categoryId }
            .map { subject ->
                Option(
                    subject.id.toString(),
                    (subject.nameAr.ifArabic(resourcesLoader.isAr)).then(subject.nameEn),
                )
            } as ArrayList<Option>

    /**
     * Loads the four lookup lists and stores each one as it succeeds. Each join keeps its
     * right-hand result, so the result that comes out is the subject lookup's.
     */
    fun getDisputeTypeLookups(): LiveData<out Result<*>> =
        drcRepo.getDisputeTypeLookup().toLiveData()
            .doOnSuccess { list: List<DisputeType> -> disputeTypesLookUp = list }
            .join(
                drcRepo.getDisputeSectorLookup().toLiveData()
                    .doOnSuccess { list: List<DisputeSectorType> -> disputeSectorLookUp = list },
            ) { _, second -> second }
            .join(
                drcRepo.getDisputeCategoryLookup().toLiveData()
                    .doOnSuccess { list: List<DisputeCategory> -> disputeCategoryLookUp = list },
            ) { _, second -> second }
            .join(
                drcRepo.getDisputeSubjectLookup().toLiveData()
                    .doOnSuccess { list: List<DisputeSubject> -> disputeSubjectLookUp = list },
            ) { _, second -> second }

    /**
     * A bold heading "#n" plus the localized plaintiff-documents title. Each call uses up one
     * number from plaintiffIndex, so call order sets the numbering. The last argument is passed
     * through as the text's group key.
     */
    private fun getPartyNameTitleField(
        isAr: Boolean,
        party: DRCParty,
        topMargin: String,
    ) = MultipleStyledTextField(
        listOf(
            StyledTextField(
                "#${plaintiffIndex++} ${resourcesLoader.getString(
                    R.string.plaintiff_documents_title,
                    (party.nameAr.ifArabic(isAr)).then(party.nameEn),
                )}",
                R.color.dari_black,
                R.dimen.text_2_size,
                textStyle = TextStyle.BOLD,
            ),
        ),
        "",
        topMargin,
    )

    /**
     * Builds the review block for one side. For each party it adds an OwnerShipField with id,
     * nationality, email, phone and party type; plaintiffs may also get a representative block; a
     * divider separates consecutive parties. All fields use documentRequestId as both group key
     * and key.
     */
    private fun getPartyReviewFields(
        documentRequestId: String,
        parties: List<DRCParty>,
        isPlaintiff: Boolean
    ): ArrayList<ApplicationField> {
        // Locale.US keeps the date digits Western whatever the app language; dates print as
        // day/month/year.
        val locale = Locale.US
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", locale)
        val isArabic = resourcesLoader.isAr()
        val partyFields = arrayListOf<ApplicationField>()
        // The order label is the 1-based position in the given list, so the caller's list order
        // decides the numbering.
        parties.forEachIndexed { index, party ->
            partyFields.addAll(
                listOf(
                    OwnerShipField(
                        ownerName = party.nameAr.ifArabic(isArabic) then party.nameEn,
                        ownerOrder = resourcesLoader.getString(
                            if (isPlaintiff) ae.mitevel.dari.R.string.plaintiff_number_placeholder
                            else ae.mitevel.dari.R.string.defendant_number_placeholder,
                            (index + 1).toString()
                        ).orEmpty(),
                        isCompany = party.isCompany,
                        ownerDetails = listOf(
                            TextField(
                                key = "",
                                title = if (party.isCompany) resourcesLoader.getStringOrDefault(R.string.trade_license_number) else resourcesLoader.getStringOrDefault(
                                    R.string.emirates_id
                                ),
                                value = if (party.isCompany) party.licenseNumber else party.eid,
                                groupKey = documentRequestId
                            ),
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(R.string.nationality),
                                value = party.nationalityAr.ifArabic(isArabic) then party.nationalityEn,
                                groupKey = documentRequestId
                            ),
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(R.string.email),
                                value = party.email,
                                groupKey = documentRequestId
                            ),
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(R.string.phone_number),
                                value = party.phoneNo,
                                groupKey = documentRequestId
                            ),
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(if (isPlaintiff) R.string.plaintiff_type else R.string.defendant_type),
                                value = when (DRCPartyType.getType(party.partyType)) {
                                    // Any party type other than COMPANY is labelled as individual.
                                    DRCPartyType.COMPANY -> resourcesLoader.getStringOrDefault(R.string.company)

                                    else -> resourcesLoader.getStringOrDefault(
                                        R.string.Individual
                                    )
                                },
                                groupKey = documentRequestId
                            )
                        ),
                        groupKey = documentRequestId,
                        key = documentRequestId
                    )
                )
            )
            if (isPlaintiff) {
                // Only plaintiffs get a representative block. A representative matches when its
                // non-null owner user id equals the party's userId or its non-null owner company id
                // equals the party's companyId. Because representatives is insertion-ordered, the
                // earliest added match wins.
                val representativeDetails = representatives.firstOrNull {
                    (it.ownerUserId != null && it.ownerUserId == party.userId) || (it.ownerCompanyId != null && it.ownerCompanyId == party.companyId)
                }
                // A matched entry without a representative adds nothing.
                if (representativeDetails?.representative != null) {
                    // The type's string resource is resolved once and reused in the text fields
                    // below.
                    val representativeType =
                        resourcesLoader.getString(representativeDetails.representativeType.getRepresentativeTypeStringRes())
                            .orEmpty()
                    partyFields.addAll(
                        arrayListOf(
                            SpaceDividerField(groupKey = documentRequestId, key = documentRequestId),
                            LineDividerField(
                                dividerHeight = R.dimen._3sdp,
                                groupKey = documentRequestId,
                                key = documentRequestId
                            ),
                            MultipleStyledTextField(
                                texts = listOf(
                                    StyledTextField(
                                        text = resourcesLoader.getString(R.string.drc_representative_information)
                                            .orEmpty(),
                                        color = ae.mitevel.dari.R.color.dari_black,
                                        textSize = R.dimen._12sdp,
                                        textStyle = TextStyle.BOLD
                                    )
                                ), groupKey = documentRequestId, key = documentRequestId
                            ),
                            OwnerShipField(
                                ownerName = representativeDetails.representative?.nameAr.ifArabic(isArabic) then representativeDetails.representative?.nameEn,
                                ownerOrder = resourcesLoader.getString(R.string.representative)
                                    .orEmpty(),
                                isCompany = false,
                                ownerDetails = listOf(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.nationality),
                                        value = representativeDetails.representative?.nationalityAr.ifArabic(isArabic) then representativeDetails.representative?.nationalityEn,
                                        groupKey = documentRequestId
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.EID_issue_date),
                                        value = representativeDetails.representative?.passportIssueDate?.let { dateFormat.format(it) },
                                        groupKey = documentRequestId
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.EID_expiry_date),
                                        value = representativeDetails.representative?.passportExpiryDate?.let {
                                            dateFormat.format(
                                                it
                                            )
                                        },
                                        groupKey = documentRequestId
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.email),
                                        value = representativeDetails.representative?.email,
                                        groupKey = documentRequestId
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.phone_number),
                                        value = representativeDetails.representative?.phoneNumber,
                                        groupKey = documentRequestId
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.representative_type),
                                        value = representativeType,
                                        groupKey = documentRequestId
                                    )
                                ),
                                groupKey = documentRequestId,
                                key = documentRequestId
                            )
                        )
                    )
                }
            }
            // Dividers go only between parties. With 3 parties, they follow the first and second,
            // not the third.
            if (index < parties.lastIndex) {
                partyFields.addAll(
                    arrayListOf(
                        SpaceDividerField(groupKey = documentRequestId, key = documentRequestId),
                        LineDividerField(
                            dividerHeight = R.dimen._6sdp,
                            groupKey = documentRequestId,
                            key = documentRequestId
                        )
                    )
                )
            }
        }
        return partyFields
    }

    /**
     * Lists owners, then manual plaintiffs, and records selected owners' ids in
     * ownersField.selections as a side effect. An owner already picked as defendant is disabled
     * with an error text.
     */
    internal fun getPlaintiffFieldParties(ownersField: OwnersMultipleSelectorField): ArrayList<ApplicationFieldParty> {
        return arrayListOf<ApplicationFieldParty>().apply {
            // Owners are numbered by their index in owners. With 3 owners, they are labelled 1 to
            // 3.
            ArrayList(owners.mapIndexed { index, drcParty ->
                val isSelected = selectedPlaintiffs.contains(drcParty)
                val isDefendant = selectedDefendants.contains(drcParty)
                // This keeps the selector's own selections in step with selectedPlaintiffs when
                // the step is rebuilt.
                if (isSelected) ownersField.selections.addIfNotContains(drcParty.id)
                drcParty.toApplicationFieldParty(resourcesLoader.isAr()).copy(
                    isEnabled = !isDefendant,
                    infoText = resourcesLoader.getString(
                        R.string.plaintiff_number_placeholder,
                        (index + 1).toString()
                    ).orEmpty(),
                    isSelected = isSelected,
                    errorMSg = if (isDefendant) resourcesLoader.getStringOrDefault(R.string.selected_as_defendant) else "",
                    isManuallyAdded = false
                )
            }).let {
                // Empty lists are skipped. addAll of an empty list would change nothing either.
                if (it.isNotEmpty()) {
                    addAll(it)
                }
            }
            // Manually added plaintiffs are numbered after the owners
            ArrayList(manuallyAddedPlaintiffs.mapIndexed { index, drcParty ->
                drcParty.toApplicationFieldParty(resourcesLoader.isAr()).copy(
                    infoText = resourcesLoader.getString(
                        R.string.plaintiff_number_placeholder,
                        (index + 1 + owners.size).toString()
                    ).orEmpty(),
                    isManuallyAdded = true
                )
            }).let {
                if (it.isNotEmpty()) {
                    addAll(it)
                }
            }
        }
    }

    /**
     * One entry per plaintiff (selected, then manual), each carrying the first representative
     * whose owner user or company id matches. Every entry is flagged as manually added regardless
     * of its origin.
     */
    internal fun getRepresentativeFieldParties(): ArrayList<ApplicationFieldParty> {
        return arrayListOf<ApplicationFieldParty>().apply {
            // plus on a LinkedHashSet keeps insertion order and drops a manual party equal to a
            // selected one.
            selectedPlaintiffs.plus(manuallyAddedPlaintiffs).toList().let { parties ->
                ArrayList(parties.mapIndexed { index, drcParty ->
                    val representativeDetails =
                        representatives.firstOrNull {
                            (it.ownerUserId != null && it.ownerUserId == drcParty.userId) || (it.ownerCompanyId != null && it.ownerCompanyId == drcParty.companyId)
                        }
                    // Numbering follows this combined order. Selected plaintiffs come first, so
                    // the first manual one gets the number after them.
                    drcParty.toApplicationFieldParty(resourcesLoader.isAr()).copy(
                        infoText = resourcesLoader.getString(
                            R.string.plaintiff_number_placeholder,
                            (index + 1).toString()
                        ).orEmpty(),
                        representative = representativeDetails,
                        isManuallyAdded = true
                    )
                }).let {
                    if (it.isNotEmpty()) {
                        addAll(it)
                    }
                }
            }
        }
    }

    /**
     * A bold heading "#index" plus the localized representative-documents title with the
     * representative's name. Callers pass a 1-based index.
     */
    private fun getRepresentativeNameTitleField(
        isArabic: Boolean,
        representative: LocalParty?,
        documentRequestId: String,
        index: Int
    ) = MultipleStyledTextField(
        texts = listOf(
            StyledTextField(
                text = "#" + (index.toString()) + " " + resourcesLoader.getString(
                    R.string.representative_name_documents,
                    (representative?.nameAr.ifArabic(isArabic) then representative?.nameEn)
                ),
                color = ae.mitevel.dari.R.color.dari_black,
                textSize = R.dimen.text_2_size,
                textStyle = TextStyle.BOLD
            )
        ),
        groupKey = documentRequestId,
        key = documentRequestId
    )

    /**
     * Builds the review step. map1 is the user input keyed by field key, and map2 holds the step's
     * existing fields, whose uploaded-document entries are regrouped here. It returns the panel
     * headers and a LinkedHashMap of panel key to fields.
     */
    private fun getReviewFields(
        map1: Map<String, Any?>,
        map2: Map<String, List<ApplicationField>>
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // The panel order here is the display order. The demands title embeds the current count,
        // for example "Demands (2) ".
        val list = mutableListOf(
            ApplicationFieldGroup("DISPUTE_DETAILS_PANEL_KEY", resourcesLoader.getStringOrDefault(R.string.dispute_details)),
            ApplicationFieldGroup("PANEL_PROPERTY_DETAILS", resourcesLoader.getStringOrDefault(R.string.property_details)),
            ApplicationFieldGroup("PANEL_SELECT_PLAINTIFF", resourcesLoader.getStringOrDefault(R.string.plaintiff_information)),
            ApplicationFieldGroup("PANEL_SELECT_DEFENDANT", resourcesLoader.getStringOrDefault(R.string.defendant_information)),
            ApplicationFieldGroup(
                "PANEL_ADD_CLAIM_DEMAND",
                resourcesLoader.getStringOrDefault(R.string.demands) + " (" + addedClaimDemand.size + ") "
            ),
            ApplicationFieldGroup("PANEL_DISPUTE_DESC", resourcesLoader.getStringOrDefault(R.string.dispute_description)),
            ApplicationFieldGroup("PANEL_UPLOADED_DOCUMENTS", resourcesLoader.getStringOrDefault(R.string.uploaded_documents)),
            ApplicationFieldGroup("PANEL_APPLICATION_DOCUMENTS", resourcesLoader.getStringOrDefault(R.string.supporting_documents)),
            ApplicationFieldGroup("PANEL_REPRESENTATIVE_DOCUMENTS", resourcesLoader.getStringOrDefault(R.string.representative_documents)),
            ApplicationFieldGroup("PANEL_OTHER_DOCUMENTS", resourcesLoader.getStringOrDefault(R.string.other_documents))
        )
        // A LinkedHashMap, so the panels keep the order in which they are filled below.
        val map3 = LinkedHashMap<String, List<ApplicationField>>()
        val ar = resourcesLoader.isAr()

        // Dispute details
        val disputeTypeId = map1.get("FIELD_DISPUTE_TYPE") as String?
        val sectorTypeId = map1.get("FIELD_DISPUTE_SECTOR_TYPE") as String?
        val categoryId = map1.get("FIELD_DISPUTE_CATEGORY") as String?
        val subjectId = map1.get("FIELD_DISPUTE_SUBJECT") as String?
        val subjectDescription = map1.get("FIELD_SUBJECT_DESCRIPTION") as String?

        val type = disputeTypesLookUp.firstOrNull { it.id.toString() == disputeTypeId }
        // Ids are stored as strings and compared with each lookup's id.toString(). An id with no
        // match, or lookups not loaded yet, gives an empty name.
        val typeName = if (type != null) type.nameAr.ifArabic(ar).then(type.nameEn) else ""
        val sector = disputeSectorLookUp.firstOrNull { it.id.toString() == sectorTypeId }
        val sectorName = if (sector != null) sector.nameAr.ifArabic(ar).then(sector.nameEn) else ""
        val category = disputeCategoryLookUp.firstOrNull { it.id.toString() == categoryId }
        val categoryName = if (category != null) category.nameAr.ifArabic(ar).then(category.nameEn) else ""
        val subject = disputeSubjectLookUp.firstOrNull { it.id.toString() == subjectId }
        val subjectName = if (subject != null) subject.nameAr.ifArabic(ar).then(subject.nameEn) else ""

        map3["DISPUTE_DETAILS_PANEL_KEY"] = mutableListOf(
            TextField("", resourcesLoader.getStringOrDefault(R.string.dispute_type), typeName, "DISPUTE_DETAILS_PANEL_KEY"),
            TextField("", resourcesLoader.getStringOrDefault(R.string.dispute_sector), sectorName, "DISPUTE_DETAILS_PANEL_KEY"),
            TextField("", resourcesLoader.getStringOrDefault(R.string.dispute_category), categoryName, "DISPUTE_DETAILS_PANEL_KEY"),
            TextField("", resourcesLoader.getStringOrDefault(R.string.dispute_subject), subjectName, "DISPUTE_DETAILS_PANEL_KEY"),
            TextField(
                "", resourcesLoader.getStringOrDefault(R.string.dispute_subject_description), subjectDescription,
                "DISPUTE_DETAILS_PANEL_KEY"
            )
        )

        // Both property sources are shown together in read-only mode (the false flag).
        map3["PANEL_PROPERTY_DETAILS"] = listOf(
            SelectOrAddUnitsManuallyField(
                "", false, "PANEL_PROPERTY_DETAILS", selectedProperties, manuallyAddedProperties.toList()
            )
        )
        // Plaintiffs are listed selected-first, with representative blocks, as built by
        // getPartyReviewFields.
        map3["PANEL_SELECT_PLAINTIFF"] = getPartyReviewFields(
            "PANEL_SELECT_PLAINTIFF", (selectedPlaintiffs + manuallyAddedPlaintiffs).toList(), true
        )
        map3["PANEL_SELECT_DEFENDANT"] = getPartyReviewFields(
            "PANEL_SELECT_DEFENDANT", (selectedDefendants + manuallyAddedDefendants).toList(), false
        )
        // Demands are shown with the same field type as the edit step, with both flags false.
        map3["PANEL_ADD_CLAIM_DEMAND"] = listOf(
            AddClaimDemandField("FIELD_ADD_CLAIM_DEMAND", false, addedClaimDemand, "PANEL_ADD_CLAIM_DEMAND", false)
        )

        // The description is capped at 5 lines until expanded; a missing value shows as empty
        // text.
        val description = map1.get("FIELD_DISPUTE_DESC") as String?
        val descriptionFields = listOf(StyledTextField(description ?: "", null, null, TextStyle.SEMI_BOLD))
        map3["PANEL_DISPUTE_DESC"] = listOf(
            MultipleStyledTextField(descriptionFields, "FIELD_DISPUTE_DESC", "PANEL_DISPUTE_DESC", 0, showMoreLineCount = 5)
        )

        // Documents uploaded for each plaintiff
        val arPlaintiffs = resourcesLoader.isAr()
        // All uploaded document fields from every group of the step, whatever their key.
        val plaintiffDocs = map2.values.flatten().filterIsInstance<UploadedDocumentField>()
        val plaintiffs = selectedPlaintiffs + manuallyAddedPlaintiffs
        // Reset so the party headings built below start at #1.
        plaintiffIndex = 1
        // Per plaintiff, this emits a divider (except for the last), then its documents in rank
        // order, then the heading.
        map3["PANEL_UPLOADED_DOCUMENTS"] = plaintiffs.flatMapIndexed { index, party ->
            val userId = party.userId ?: party.companyId
            val uploadedDocs = plaintiffDocs
                .filter { userId in it.partyIds }
                .sortedBy { getDocSortIndex(it.key) }
                .map { field ->
                    val indices = field.partyIds.filterIndices { it == userId }
                    // A copy is narrowed to the positions of this party's id in partyIds. A field
                    // shared by several parties then shows only this party's names and sub keys.
                    field.copyDocField(
                        groupKey = "PANEL_UPLOADED_DOCUMENTS",
                        docNames = field.docNames.getAll(indices),
                        subKey = field.subKey.getAll(indices)
                    )
                }
            val partyNameTitleField = getPartyNameTitleField(arPlaintiffs, party, "PANEL_UPLOADED_DOCUMENTS")
            // The last plaintiff gets no divider in front of its block.
            if (index == plaintiffs.size - 1) {
                uploadedDocs + listOf(partyNameTitleField)
            } else {
                getDocDividerFields("PANEL_UPLOADED_DOCUMENTS") + (uploadedDocs + listOf(partyNameTitleField))
            }
        }

        // Documents uploaded for each plaintiff representative
        val arRepresentatives = resourcesLoader.isAr()
        val representativeDocs = map2.values.flatten().filterIsInstance<UploadedDocumentField>()
        // Only representatives on the plaintiff side are listed.
        val plaintiffRepresentatives = representatives.filter { it.partySide == AddDRCPartyMode.ADD_PLAINTIFF }
        // The heading numbers follow the position in plaintiffRepresentatives, counting entries
        // that have no documents.
        map3["PANEL_REPRESENTATIVE_DOCUMENTS"] = plaintiffRepresentatives.flatMapIndexed { index, details ->
            val userId = details.representative?.userId
            val uploadedDocs = representativeDocs
                .filter { userId in it.partyIds }
                .sortedBy { getDocSortIndex(it.key) }
                .map { field ->
                    val indices = field.partyIds.filterIndices { it == userId }
                    field.copyDocField(
                        groupKey = "PANEL_REPRESENTATIVE_DOCUMENTS",
                        docNames = field.docNames.getAll(indices),
                        subKey = field.subKey.getAll(indices)
                    )
                }
            // A representative with no uploaded documents contributes nothing, not even a heading.
            if (uploadedDocs.isNotEmpty()) {
                val representativeNameTitleField = getRepresentativeNameTitleField(
                    arRepresentatives, details.representative, "PANEL_REPRESENTATIVE_DOCUMENTS", index + 1
                )
                // Only the last plaintiff-side representative skips the divider.
                if (index == plaintiffRepresentatives.size - 1) {
                    uploadedDocs + listOf(representativeNameTitleField)
                } else {
                    getDocDividerFields("PANEL_REPRESENTATIVE_DOCUMENTS") +
                        (uploadedDocs + listOf(representativeNameTitleField))
                }
            } else {
                emptyList()
            }
        }

        // Supporting documents depend on the dispute type
        val disputeType = this.disputeType
        // Uses the disputeType saved at submission rather than the value in map1. Any type other
        // than 4, or none, selects the first set of keys.
        val applicationDocKeys = if (disputeType == null || disputeType != 4L) {
            arrayOf(
                "CONTRACT", "SITE_PLAN", "PROPERTY_DIVISION_PROPOSAL", "DETERMINATION_OF_HEIRS",
                "DECREE_OF_ISTRIBUTION", "DIVORCE_CASE_PROOF"
            )
        } else {
            arrayOf("CONTRACT", "COMMUNICATIONS_AND_RECEIPTS", "COMMUNICATIONS")
        }
        // Supporting documents keep their uploaded form, sorted by appSortMap rank.
        val applicationDocs = map2.values.flatten()
            .filterIsInstance<UploadedDocumentField>()
            .filter { it.key in applicationDocKeys }
            .sortedBy { getDocSortIndex(it.key) }
        // groupKey is assigned on the very objects taken from map2, not on copies, so they move to
        // the review panel.
        applicationDocs.forEach { it.groupKey = "PANEL_APPLICATION_DOCUMENTS" }
        map3["PANEL_APPLICATION_DOCUMENTS"] = applicationDocs

        // Other documents are taken as uploaded, without sorting.
        val otherDocs = map2.values.flatten()
            .filterIsInstance<UploadedDocumentField>()
            .filter { listOf("APPLICATION_OTHER").contains(it.key) }
        otherDocs.forEach { it.groupKey = "PANEL_OTHER_DOCUMENTS" }
        map3["PANEL_OTHER_DOCUMENTS"] = otherDocs

        return Pair(list, map3)
    }

    /**
     * The ids of selectedProperties, in selection order.
     */
    private fun getSelectedPropertiesIds(): ArrayList<Long> =
        selectedProperties.map { it.id }.toCollection(arrayListOf())

    /**
     * Sends a new selection to the server and applies it locally only after success. It is used
     * for picks from the units screen and for removing one selected property.
     */
    private fun submitSelectedProperties(properties: List<PropertyEntity>) {
        // The 250 ms delay runs inside the flow before the call.
        val liveData = flowOF {
            delay(250)
            drcRepo.submitDisputeProperties(properties.map { it.id })
        }
            .asLiveData()

        // Loading and error results are turned into view states through sendApplicationState; on
        // success, local state and the form are updated.
        val observer = DetachableObserver(liveData) {
            when (it) {
                is Result.Error -> {
                    sendApplicationState?.invoke(
                        CreateApplicationViewState.FetchingFieldDataFailed(
                            it
                        )
                    )
                }

                // FetchingFieldData is sent while the request is in flight.
                Result.Loading -> {
                    sendApplicationState?.invoke(CreateApplicationViewState.FetchingFieldData)
                }

                is Result.Success -> {
                    // Replace the selected properties with the submitted ones:
                    selectedProperties.clear()
                    selectedProperties.addAll(properties)

                    // The field is valid while any submitted or manually added property remains.
                    validationMap?.put(
                        FIELD_SELECT_ADD_PROPERTY,
                        properties.isNotEmpty() || manuallyAddedProperties.isNotEmpty()
                    )

                    // Update the selected properties to the field.
                    val selectedOwners =
                        (stepFields?.find { field -> field.key == FIELD_SELECT_ADD_PROPERTY && field is SelectOrAddUnitsManuallyField } as? SelectOrAddUnitsManuallyField)
                    // The live field object in the cached step is pointed at the new list, so the
                    // refresh below draws it.
                    selectedOwners?.selectedProperties = properties

                    // Update the panel title with the selected count:
                    stepGroups?.find { group -> group.key == PANEL_SELECT_PROPERTY }?.title =
                        (resourcesLoader.getStringOrDefault(R.string.select_properties) + " (${properties.size})")

                    // Success is reported before the refresh event asks the form to redraw the
                    // property field and its panel.
                    sendApplicationState?.invoke(CreateApplicationViewState.FetchingFieldDataSuccess)
                    sendApplicationEvent?.invoke(
                        CreateApplicationEvent.RefreshFields(
                            listOf(
                                FIELD_SELECT_ADD_PROPERTY,
                                PANEL_SELECT_PROPERTY,
                            ), true
                        )
                    )
                }
            }
        }
        // observeForever needs no lifecycle owner; the observer stays attached until detach is
        // called, which onCleared does.
        liveData.observeForever(observer)
        submitDisputePropertiesObserver = observer
    }

    /**
     * User input is not used; checkout depends only on the repository's current application.
     */
    override fun checkoutApplication(
        usersInput: Map<String, Any?>
    ): LiveData<out Result<*>> =
        flowOF { drcRepo.checkoutRegisterApplication() }.asLiveData()


    /**
     * Builds the groups and fields for a step key from controller state and user input, and caches
     * them in stepGroups and stepFields before returning. Unknown step keys yield empty results.
     */
    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // Each branch returns a Pair of group headers and fields keyed by group key.
        val grouped = when (Step.getStep(stepKey)) {
            Step.DISPUTE_TYPE -> {
                val incomingDetails = applicationDetails?.disputeDetail
                // A value typed in this session wins over the saved details. A string that is not
                // a number falls back to the saved id too.
                val disputeTypeId = (usersInput.get("FIELD_DISPUTE_TYPE") as String?)?.toLongOrNull() ?: incomingDetails?.disputeTypeId
                val disputeSectorId = (usersInput.get("FIELD_DISPUTE_SECTOR_TYPE") as String?)?.toLongOrNull() ?: incomingDetails?.disputeSectorId
                val disputeCategoryId = (usersInput.get("FIELD_DISPUTE_CATEGORY") as String?)?.toLongOrNull() ?: incomingDetails?.disputeCategoryId
                val disputeSubjectId = (usersInput.get("FIELD_DISPUTE_SUBJECT") as String?)?.toLongOrNull() ?: incomingDetails?.disputeSubjectId
                val otherSubjectValue = (usersInput.get("FIELD_SUBJECT_DESCRIPTION") as String?) ?: incomingDetails?.otherSubject
                // Category and subject are hidden when no type is set, or when the type is 4 and
                // no sector is set. For example, type 2 shows them; type 4 without a sector hides
                // them; type 4 with sector 7 shows them.
                val shouldHideFields = (disputeTypeId != null && (disputeTypeId != 4L || disputeSectorId != null)).not()

                val groups = listOf(
                    ApplicationFieldGroup("DISPUTE_DETAILS_PANEL_KEY", resourcesLoader.getStringOrDefault(R.string.dispute_details), isCollapsible = true),
                )

                val fields = mutableListOf<ApplicationField>()
                val hintLinks = listOf(
                    StyledTextField(text = resourcesLoader.getStringOrDefault(R.string.further_information_link) + " "),
                    StyledTextField(text = resourcesLoader.getStringOrDefault(R.string.DRC_FAQ), color = R.color.info_blue),
                )

                fields.add(HintField(groupKey = "DISPUTE_DETAILS_PANEL_KEY", texts = hintLinks, key = "FIELD_FAQ_HINT"))

                // Type options list every loaded dispute type, named in the app language.
                fields.add(
                    DropdownField(
                        key = "FIELD_DISPUTE_TYPE",
                        title = resourcesLoader.getStringOrDefault(R.string.dispute_type),
                        hint = resourcesLoader.getStringOrDefault(R.string.select_an_option),
                        options = disputeTypesLookUp.map { Option(key = it.id.toString(), value = it.nameAr.ifArabic(resourcesLoader.isAr()).then(it.nameEn)) },
                        value = disputeTypeId.toString(),
                        isMandatory = true,
                        groupKey = "DISPUTE_DETAILS_PANEL_KEY",
                    ),
                )

                // Sector options are limited to the chosen type; a null type yields none.
                fields.add(
                    DropdownField(
                        key = "FIELD_DISPUTE_SECTOR_TYPE",
                        title = resourcesLoader.getStringOrDefault(R.string.dispute_sector),
                        hint = resourcesLoader.getStringOrDefault(R.string.select_an_option),
                        options = getDisputeSectorOptions(disputeTypeId),
                        value = disputeSectorId.toString(),
                        isMandatory = true,
                        groupKey = "DISPUTE_DETAILS_PANEL_KEY",
                    ).apply {
                        // Visibility and mandatoriness are recomputed after construction: type 4
                        // shows and requires the sector, and any other type or no type hides it
                        // and makes it optional.
                        isMandatory = disputeTypeId != null && disputeTypeId == 4L
                        isHidden = disputeTypeId == null || disputeTypeId != 4L
                    },
                )

                // Category options are limited to the chosen sector; with no sector, categories
                // with a null sectorId are listed.
                fields.add(
                    DropdownField(
                        key = "FIELD_DISPUTE_CATEGORY",
                        title = resourcesLoader.getStringOrDefault(R.string.dispute_category),
                        hint = resourcesLoader.getStringOrDefault(R.string.select_an_option),
                        options = getDisputeCategoryOptions(disputeSectorId),
                        value = disputeCategoryId.toString(),
                        isMandatory = true,
                        groupKey = "DISPUTE_DETAILS_PANEL_KEY",
                    ).apply {
                        // Uses the rule computed above.
                        isHidden = shouldHideFields
                    },
                )

                fields.add(
                    DropdownField(
                        key = "FIELD_DISPUTE_SUBJECT",
                        title = resourcesLoader.getStringOrDefault(R.string.dispute_subject),
                        hint = resourcesLoader.getStringOrDefault(R.string.select_an_option),
                        options = getDisputeSubjectOptions(disputeCategoryId),
                        value = disputeSubjectId.toString(),
                        isMandatory = true,
                        groupKey = "DISPUTE_DETAILS_PANEL_KEY",
                    ).apply {
                        // The subject is shown only when the category and subject may be shown, a
                        // category is set and it has subjects. For example, a category with 0
                        // subjects keeps the subject hidden.
                        isHidden = shouldHideFields || disputeCategoryId == null || options.isEmpty()
                        // It is optional only when a category is set that has no subjects.
                        // Category 3 with 4 subjects requires a subject; with none, it does not.
                        isMandatory = disputeCategoryId == null || options.isNotEmpty()
                    },
                )

                // The free-text subject description is prefilled from input or from the saved
                // otherSubject.
                fields.add(
                    EditTextField(
                        key = "FIELD_SUBJECT_DESCRIPTION",
                        title = resourcesLoader.getStringOrDefault(R.string.dispute_subject_description),
                        hint = resourcesLoader.getStringOrDefault(R.string.dispute_subject_description),
                        inputType = InputFieldInputType.TEXT,
                        groupKey = "DISPUTE_DETAILS_PANEL_KEY",
                        isMandatory = true,
                        value = otherSubjectValue,
                        
                    ).apply {
                        // Shown and required only for subjects in OTHER_SUBJECT_TYPE_KEYS. Subject
                        // 12 shows it; subject 13 or no subject hides it.
                        isHidden = OTHER_SUBJECT_TYPE_KEYS.contains(disputeSubjectId).not()
                        isMandatory = OTHER_SUBJECT_TYPE_KEYS.contains(disputeSubjectId)
                    },
                )
                Pair(groups, mapOf("DISPUTE_DETAILS_PANEL_KEY" to fields))
            }

            Step.SELECT_PROPERTY -> {
                // Only the category is read here; category 2 turns the panel into a non-editable,
                // non-collapsible one.
                val disputeCategoryId = (usersInput.get("FIELD_DISPUTE_CATEGORY") as String?)?.toLongOrNull() ?: applicationDetails?.disputeDetail?.disputeCategoryId

                // The field holds the live selectedProperties list, and a snapshot of the manual
                // set.
                val fields = listOf(
                    SelectOrAddUnitsManuallyField(
                        key = "FIELD_SELECT_ADD_PROPERTY",
                        isMandatory = true,
                        canAddRemove = disputeCategoryId != 2L,
                        groupKey = "PANEL_SELECT_PROPERTY",
                        selectedProperties = selectedProperties,
                        addedProperties = manuallyAddedProperties.toList(),
                    ),
                )

                // Marks the step valid when either property source has an entry.
                validationMap?.set("FIELD_SELECT_ADD_PROPERTY", manuallyAddedProperties.isNotEmpty() || selectedProperties.isNotEmpty())

                // The title shows the count once something is selected, for example "Select
                // properties (3)"; otherwise it falls back to a generic property title.
                val groups =
                    listOf(
                        ApplicationFieldGroup(
                            key = "PANEL_SELECT_PROPERTY",
                            title = if (selectedProperties.isNotEmpty()) {
                                resourcesLoader.getStringOrDefault(R.string.select_properties) + " (${selectedProperties.size})"
                            } else {
                                resourcesLoader.getStringOrDefault(R.string.dispute_property)
                            },
                            isCollapsible = disputeCategoryId != 2L,
                        ),
                    )
                Pair(groups, mapOf("PANEL_SELECT_PROPERTY" to fields))
            }

            // The plaintiff step lists owners and manual plaintiffs in one selector and has an
            // add-manually action.
            Step.PLAINTIFF_INFO -> {
                val plaintiffSelectorField = OwnersMultipleSelectorField(
                    key = "FIELD_PLAINTIFFS_SELECTOR",
                    fieldGroupKey = "PANEL_SELECT_PLAINTIFF",
                    selector = true,
                    manuallyAdded = false,
                    addManuallyText = resourcesLoader.getStringOrDefault(R.string.add_other_plaintiffs),
                )

                // Building the options also refills the field's selections from
                // selectedPlaintiffs.
                plaintiffSelectorField.options = getPlaintiffFieldParties(plaintiffSelectorField)
                // Valid when at least one plaintiff, selected or manual, exists.
                validationMap?.set("FIELD_PLAINTIFFS_SELECTOR", manuallyAddedPlaintiffs.isNotEmpty() || selectedPlaintiffs.isNotEmpty())

                val fields =
                    listOf(
                        EmptyViewField(
                            key = "FIELD_EMPTY_PLAINTIFFS",
                            groupKey = "PANEL_SELECT_PLAINTIFF",
                            // Shown (tap to add) while the selector lists nobody to pick or add more to.
                            isHidden = getSelectedPropertiesIds().isNotEmpty() || manuallyAddedPlaintiffs.isNotEmpty(),
                            layoutRes = R.layout.plaintiff_empty_list_layout,
                        ),
                        plaintiffSelectorField,
                    )
                val groups =
                    listOf(
                        ApplicationFieldGroup(
                            key = "PANEL_SELECT_PLAINTIFF",
                            title = resourcesLoader.getStringOrDefault(R.string.select_plaintiff),
                            isCollapsible = true,
                        ),
                    )
                Pair(groups, mapOf("PANEL_SELECT_PLAINTIFF" to fields))
            }

            // The defendant step mirrors the plaintiff step with the defendant sets.
            Step.DEFENTANT_INFO -> {
                val defendantFieldSelector = OwnersMultipleSelectorField(
                    key = "FIELD_DEFENDANTS_SELECTOR",
                    fieldGroupKey = "PANEL_SELECT_DEFENDANT",
                    selector = true,
                    manuallyAdded = false,
                    addManuallyText = resourcesLoader.getStringOrDefault(R.string.add_other_defendants),
                )

                // Owners already picked as plaintiffs come back disabled.
                defendantFieldSelector.options = getDefendantFieldParties(defendantFieldSelector)
                validationMap?.set("FIELD_DEFENDANTS_SELECTOR", manuallyAddedDefendants.isNotEmpty() || selectedDefendants.isNotEmpty())

                val fields =
                    listOf(
                        EmptyViewField(
                            key = "FIELD_EMPTY_DEFENDANTS",
                            groupKey = "PANEL_SELECT_DEFENDANT",
                            // Shown (tap to add) while the selector lists nobody to pick or add more to.
                            isHidden = getSelectedPropertiesIds().isNotEmpty() || manuallyAddedDefendants.isNotEmpty(),
                            layoutRes = R.layout.defendant_empty_list_layout,
                        ),
                        defendantFieldSelector,
                    )
                val groups =
                    listOf(
                        ApplicationFieldGroup(
                            key = "PANEL_SELECT_DEFENDANT",
                            title = resourcesLoader.getStringOrDefault(R.string.select_defendant),
                            isCollapsible = true,
                        ),
                    )
                Pair(groups, mapOf("PANEL_SELECT_DEFENDANT" to fields))
            }

            // The representative step is one non-selectable list of plaintiffs, each with its
            // matched representative, if any.
            Step.ADD_REPRESENTATIVE -> {
                val fields = mutableListOf<ApplicationField>()

                fields.add(
                    OwnersMultipleSelectorField(
                        key = "FIELD_ADD_REPRESENTATIVE",
                        fieldGroupKey = "PANEL_ADD_REPRESENTATIVE",
                        selector = false,
                        manuallyAdded = true,
                    ).apply {
                        options = getRepresentativeFieldParties()
                    },
                )

                // Sets the plaintiff selector's validity key from the plaintiff sets.
                validationMap?.set("FIELD_PLAINTIFFS_SELECTOR", manuallyAddedPlaintiffs.isNotEmpty() || selectedPlaintiffs.isNotEmpty())

                val groups =
                    listOf(
                        ApplicationFieldGroup(
                            key = "PANEL_ADD_REPRESENTATIVE",
                            title = resourcesLoader.getStringOrDefault(R.string.add_representative),
                            isCollapsible = false,
                        ),
                    )
                Pair(groups, mapOf("PANEL_ADD_REPRESENTATIVE" to fields))
            }

            // The upload step builds one panel for individual plaintiffs, one for company
            // plaintiffs and one for plaintiff-side representatives (each only when non-empty),
            // then the supporting and other documents panels. Previously uploaded files from
            // fieldsGrouped are merged in beside their requested slots.
            Step.UPLOAD_DOCUMENT -> {
                val currentPlaintiffs = selectedPlaintiffs.plus(manuallyAddedPlaintiffs).toList()
                // Any type other than 4, or none, requests the first set of supporting documents.
                val applicationDocs =
                    if (disputeType == null || disputeType != 4L) {
                        arrayOf(
                            "CONTRACT",
                            "SITE_PLAN",
                            "PROPERTY_DIVISION_PROPOSAL",
                            "DETERMINATION_OF_HEIRS",
                            "DECREE_OF_ISTRIBUTION",
                            "DIVORCE_CASE_PROOF",
                        )
                    } else {
                        arrayOf(
                            "CONTRACT",
                            "COMMUNICATIONS_AND_RECEIPTS",
                            "COMMUNICATIONS",
                        )
                    }

                // Reset so the plaintiff headings in this step start at #1.
                plaintiffIndex = 1
                val individualPlaintiffDoc = arrayOf("PLAINTIFF_USER_OR_COMPANY")
                val companyPlaintiffDoc = arrayOf(
                    "USER_LOGGEDIN_PROOF",
                    "PLAINTIFF_LICENSE_STATEMENT",
                    "PLAINTIFF_MOMENTUM_DOCUMENT",
                    "PLAINTIFF_POA_DOCUMENT",
                )
                // Files already uploaded for this application, collected from every incoming
                // group.
                val uploadedDocs = fieldsGrouped.values.flatten().filterIsInstance<UploadedDocumentField>()

                val allGroups = ArrayList<ApplicationFieldGroup>()
                val allFieldGrouped = mutableMapOf<String, List<ApplicationField>>()
                val isAr = resourcesLoader.isAr()

                // plaintiff docs
                val individualPlaintiffs = currentPlaintiffs.filter { it.companyId == null }
                // This panel is added only when at least one plaintiff has no companyId.
                if (individualPlaintiffs.isNotEmpty()) {
                    // plaintiff docs title
                    allGroups.add(
                        ApplicationFieldGroup(
                            "PANEL_INDIVIDUAL_PLAINTIFF_DOCUMENTS",
                            resourcesLoader.getStringOrDefault(R.string.personal_verification_documents),
                            isCollapsible = true,
                        ),
                    )
                    val individualDocs = ArrayList<ApplicationField>()
                    // Each individual plaintiff gets requested slots keyed "user_<type>§<userId>"
                    // plus its uploaded files under the same key pattern.
                    individualPlaintiffs.forEachIndexed { index, plaintiff ->

                        val userId = plaintiff.userId

                        val plaintiffUserTitle = getPartyNameTitleField(isAr, plaintiff, "PANEL_INDIVIDUAL_PLAINTIFF_DOCUMENTS")

                        // plaintiff docs and uploaded ones
                        val plaintiffDocs =
                            partyDocs("user_", userId, individualPlaintiffDoc, "PANEL_INDIVIDUAL_PLAINTIFF_DOCUMENTS") +
                                    partyUploadedDocs("user_", userId, uploadedDocs, "PANEL_INDIVIDUAL_PLAINTIFF_DOCUMENTS")

                        // Grouping by the type part and sorting it alphabetically puts each
                        // requested slot right before the uploaded files of the same type. With
                        // several types, their alphabetical order sets the display order.
                        val allDocs = plaintiffDocs.groupBy { it.key.split("§")[0].removePrefix("user_") }
                            .toSortedMap { first, second -> first.compareTo(second) }
                            .flatMap { it.value }
                        // The divider precedes every block except the last plaintiff's; the
                        // heading comes after the documents.
                        val plaintiffDocLists =
                            if (index == individualPlaintiffs.lastIndex) {
                                allDocs + plaintiffUserTitle
                            } else {
                                getDocDividerFields("PANEL_INDIVIDUAL_PLAINTIFF_DOCUMENTS") + allDocs + plaintiffUserTitle
                            }.let { ArrayList(it) }

                        individualDocs.addAll(plaintiffDocLists)
                    }
                    allFieldGrouped["PANEL_INDIVIDUAL_PLAINTIFF_DOCUMENTS"] = individualDocs
                }

                // plaintiff company docs
                val plaintiffCompanies = currentPlaintiffs.filter { it.userId == null }
                // A plaintiff with neither userId nor companyId matches both filters and appears
                // in both panels.
                if (plaintiffCompanies.isNotEmpty()) {
                    allGroups.add(
                        ApplicationFieldGroup(
                            "PANEL_COMPANY_PLAINTIFF_DOCUMENTS",
                            resourcesLoader.getStringOrDefault(R.string.company_verification_documents),
                            isCollapsible = true,
                        ),
                    )
                    val companyDocs = ArrayList<ApplicationField>()
                    // Company plaintiffs use "company_" keys with companyId. In alphabetical
                    // order, PLAINTIFF_LICENSE_STATEMENT, PLAINTIFF_MOMENTUM_DOCUMENT and
                    // PLAINTIFF_POA_DOCUMENT come before USER_LOGGEDIN_PROOF.
                    plaintiffCompanies.forEachIndexed { index, plaintiff ->
                        val companyId = plaintiff.companyId
                        val plaintiffUserTitle = getPartyNameTitleField(isAr, plaintiff, "PANEL_COMPANY_PLAINTIFF_DOCUMENTS")
                        val plaintiffExtraDocs =
                            partyDocs("company_", companyId, companyPlaintiffDoc, "PANEL_COMPANY_PLAINTIFF_DOCUMENTS") +
                                    partyUploadedDocs(
                                        "company_",
                                        companyId,
                                        uploadedDocs,
                                        "PANEL_COMPANY_PLAINTIFF_DOCUMENTS",
                                    )

                        val allDocs = plaintiffExtraDocs.groupBy { it.key.split("§")[0].removePrefix("company_") }
                            .toSortedMap { first, second -> first.compareTo(second) }.flatMap { it.value }

                        val plaintiffDocLists =
                            if (index == plaintiffCompanies.lastIndex) {
                                allDocs + plaintiffUserTitle
                            } else {
                                getDocDividerFields("PANEL_COMPANY_PLAINTIFF_DOCUMENTS") + allDocs + plaintiffUserTitle
                            }.let { ArrayList(it) }

                        companyDocs.addAll(plaintiffDocLists)
                    }
                    allFieldGrouped["PANEL_COMPANY_PLAINTIFF_DOCUMENTS"] = companyDocs
                }

                // representative docs
                val plaintiffRepresentatives = representatives.filter { it.partySide == AddDRCPartyMode.ADD_PLAINTIFF }
                // Representative documents are requested only for plaintiff-side representatives.
                if (plaintiffRepresentatives.isNotEmpty()) {
                    // representative docs title
                    allGroups.add(
                        ApplicationFieldGroup(
                            "PANEL_REPRESENTATIVE_DOCUMENTS",
                            resourcesLoader.getStringOrDefault(R.string.representative_documents),
                        ),
                    )
                    val representativesDocs = ArrayList<ApplicationField>()
                    plaintiffRepresentatives.forEachIndexed { index, representative ->
                        val partyUser = representative.representative
                        val partyUserId = representative.representative?.userId
                        val plaintiffUserTitle =
                            getRepresentativeNameTitleField(isAr, partyUser, "PANEL_REPRESENTATIVE_DOCUMENTS", (index + 1))

                        // A LAWYER gets the four lawyer documents; any other type gets the two POA
                        // documents.
                        val docsNames =
                            if (representative.representativeType == RepresentativeType.LAWYER) {
                                lawyerRepresentativeDocs
                            } else {
                                poaRepresentativeDocs
                            }

                        // The "rep_" prefix makes getUploadDocumentsRequests send the id after the
                        // separator as userId and name the file after the representative.
                        val docsKey = "rep_"
                        // Slots are keyed by the representative's own user id; a missing id
                        // produces the text "null" in the key.
                        val plaintiffExtraDocs =
                            docsNames.map {
                                // documentTypeCode
                                DocumentUploadField(
                                    key = docsKey + it + "§" + partyUserId,
                                    title = it,
                                    groupKey = "PANEL_REPRESENTATIVE_DOCUMENTS",
                                    isMandatory = it != "LAWYER_LAW_FIRM_LICENSE_DOCUMENT",
                                )
                            } +
                                    partyUploadedDocs(docsKey, partyUserId, uploadedDocs, "PANEL_REPRESENTATIVE_DOCUMENTS")

                        // Sorted alphabetically by type: for a lawyer, LAWYER_DRC_PROOF,
                        // LAWYER_LAW_FIRM_LICENSE_DOCUMENT, LAWYER_POA_DOCUMENT,
                        // LAWYER_PROFESSIONAL_ID.
                        val allDocs = plaintiffExtraDocs.groupBy { it.key.split("§")[0].removePrefix(docsKey) }
                            .toSortedMap { first, second -> first.compareTo(second) }.flatMap { it.value }

                        val plaintiffDocLists =
                            if (index == plaintiffRepresentatives.lastIndex) {
                                allDocs + plaintiffUserTitle
                            } else {
                                getDocDividerFields("PANEL_REPRESENTATIVE_DOCUMENTS") + allDocs + plaintiffUserTitle
                            }.let { ArrayList(it) }

                        representativesDocs.addAll(plaintiffDocLists)
                    }
                    allFieldGrouped["PANEL_REPRESENTATIVE_DOCUMENTS"] = representativesDocs
                }

                // application docs
                allGroups.add(
                    ApplicationFieldGroup(
                        "PANEL_APPLICATION_DOCUMENTS",
                        resourcesLoader.getStringOrDefault(R.string.supporting_documents),
                    ),
                )
                // Supporting slots are optional and keyed by the bare type. Uploaded files with a
                // matching key are moved into this panel by mutating their groupKey.
                val disputeDocs = applicationDocs.map { DocumentUploadField(key = it, title = it, groupKey = "PANEL_APPLICATION_DOCUMENTS", isMandatory = false) }.plus(
                    uploadedDocs.filter { it.key in applicationDocs }.onEach { it.groupKey = "PANEL_APPLICATION_DOCUMENTS" },
                )
                // Grouping by key and sorting alphabetically places each slot before its uploaded
                // files, for example CONTRACT, DETERMINATION_OF_HEIRS, DIVORCE_CASE_PROOF, and so
                // on.
                allFieldGrouped["PANEL_APPLICATION_DOCUMENTS"] = disputeDocs
                    .groupBy { it.key }.toSortedMap { first, second -> first.compareTo(second) }.flatMap { it.value }

                // application other docs
                allGroups.add(
                    ApplicationFieldGroup(
                        "PANEL_OTHER_DOCUMENTS",
                        resourcesLoader.getStringOrDefault(R.string.other_documents),
                    ),
                )

                // A single optional "other documents" slot, followed by any files already uploaded
                // under that key.
                val otherDocs = listOf(
                    "APPLICATION_OTHER",
                ).map { DocumentUploadField(key = it, title = resourcesLoader.getStringOrDefault(R.string.other_documents), groupKey = "PANEL_OTHER_DOCUMENTS", isMandatory = false) }.plus(
                    uploadedDocs.filter { it.key in listOf("APPLICATION_OTHER") }.onEach { it.groupKey = "PANEL_OTHER_DOCUMENTS" },
                )
                allFieldGrouped["PANEL_OTHER_DOCUMENTS"] = otherDocs.groupBy { it.key }.toSortedMap { first, second ->
                    first.compareTo(second)
                }.flatMap { it.value }

                Pair(allGroups, allFieldGrouped)
            }

            // The details step asks for at least one claim and a free-text description.
            Step.DISPUTE_DETAILS -> {
                // The claim field is bound to the live addedClaimDemand list, so the claim
                // observer's changes show after a notify.
                val fields: MutableMap<String, List<ApplicationField>> = mutableMapOf(
                    "PANEL_ADD_CLAIM_DEMAND" to listOf(
                        HintField(groupKey = "PANEL_ADD_CLAIM_DEMAND", texts = listOf(StyledTextField(text = resourcesLoader.getStringOrDefault(R.string.drc_tooltip_demand)))),
                        AddClaimDemandField(
                            key = "FIELD_ADD_CLAIM_DEMAND",
                            isMandatory = true,
                            values = addedClaimDemand,
                            groupKey = "PANEL_ADD_CLAIM_DEMAND",
                            true,
                        ),
                    ),
                    "PANEL_DISPUTE_DESC" to listOf(
                        EditTextField(
                            key = "FIELD_DISPUTE_DESC",
                            title = resourcesLoader.getStringOrDefault(R.string.description_and_events_of_the_dispute),
                            inputType = InputFieldInputType.TEXT,
                            groupKey = "PANEL_DISPUTE_DESC",
                            isMandatory = true,
                            value = (usersInput.get("FIELD_DISPUTE_DESC") as String?) ?: applicationDetails?.description,
                            
                        ),
                    ),
                )
                val groups = listOf(
                    ApplicationFieldGroup(key = "PANEL_ADD_CLAIM_DEMAND", title = resourcesLoader.getStringOrDefault(R.string.demands), isCollapsible = true),
                    ApplicationFieldGroup(key = "PANEL_DISPUTE_DESC", title = resourcesLoader.getStringOrDefault(R.string.dispute_description), isCollapsible = true),
                )
                Pair(groups, fields)
            }

            // The review step reuses the input and the incoming fields to build the read-only
            // summary.
            Step.REVIEW -> getReviewFields(usersInput, fieldsGrouped)

            else -> {
                Pair(emptyList(), emptyMap())
            }
        }

        // These are the same objects returned in grouped, so patching an element through
        // stepFields changes the field the caller received.
        stepGroups = grouped.first
        stepFields = grouped.second.values.flatten().toCollection(ArrayList())
        return grouped
    }

    override val applicationType: ApplicationType
        get() = DRCRegistration

    /**
     * Analytics depend only on the step key; both input maps are ignored.
     */
    override fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>
    ): Any? {
        return drcRepo.getStepDataAnalytics(stepKey)
    }

    /**
     * The success summary lists the application number, properties, plaintiffs and defendants as
     * label and value texts.
     */
    override fun getSuccessStepData(
        inputFields: List<ApplicationField>
    ): ApplicationSuccessData {
        val isAr = resourcesLoader.isAr()
        // Selected properties take precedence: when any exist, manual ones are left out of the
        // summary.
        val propertiesList =
            selectedProperties.takeIf { it.isNotEmpty() }
        // One address per line; a missing address gives an empty line.
        val propertiesText = when {
            propertiesList != null -> propertiesList.joinToString(
                "\n",
                transform = { it.plotAddress.orEmpty() })
            else -> manuallyAddedProperties.joinToString("\n", transform = { it.fullAddress.orEmpty() })
        }
        // Selected plaintiffs come before manual ones; the same order is used for defendants
        // below.
        val plaintiffs = (selectedPlaintiffs + manuallyAddedPlaintiffs)
        val plaintiffsText =
            plaintiffs.joinToString("\n", transform = { (if (isAr) it.nameAr else it.nameEn).orEmpty() })
        val defendantsText =
            (selectedDefendants + manuallyAddedDefendants).joinToString(
                "\n",
                transform = { (if (isAr) it.nameAr else it.nameEn).orEmpty() })
        // An application without a number shows an empty value.
        val applicationNumberText = drcRepo.applicationNumber ?: ""
        val styledText = listOf(
            SuccessMultipleStyledTextField(
                texts = (resourcesLoader.getStringOrDefault(R.string.Application_ID)).getStyledTextsFrom(applicationNumberText),
                "",
            ),
            SuccessMultipleStyledTextField(
                texts = (resourcesLoader.getStringOrDefault(R.string.property)).getStyledTextsFrom(propertiesText),
                "",
            ),
            SuccessMultipleStyledTextField(
                texts = (resourcesLoader.getStringOrDefault(R.string.plaintiffs)).getStyledTextsFrom(plaintiffsText),
                "",
            ),
            SuccessMultipleStyledTextField(
                texts = (resourcesLoader.getStringOrDefault(R.string.defendants)).getStyledTextsFrom(defendantsText),
                "",
            ),
        )
        // The extra hint appears only with more than one plaintiff.
        return ApplicationSuccessData(
            description = resourcesLoader.getStringOrDefault(R.string.drc_application_submitted_successfully),
            hint = if (plaintiffs.size > 1) resourcesLoader.getStringOrDefault(R.string.sent_for_parties_approval) else null,
            cta = resourcesLoader.getStringOrDefault(R.string.go_to_applications),
            summeryFields = styledText
        )
    }

    /**
     * Builds an upload request for every local file picked in a document field.
     * Party documents carry the party id after the '§' in the field key.
     */
    override fun getUploadDocumentsRequests(
        stepKey: String,
        fields: List<DocumentUploadField>,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>
    ): List<UploadDocumentRequest> =
        fields.mapNotNull { field ->
            val documents = fieldsInput[field.cacheKey] ?: return@mapNotNull null
            // A key with a "§" separator belongs to a party; a key without one is an
            // application-level document.
            val splitKey = field.key.split("§").takeIf { it.size > 1 }
            // The prefix runs up to and including the first underscore. For
            // "user_PLAINTIFF_USER_OR_COMPANY§42" it is "user_"; a first part without an
            // underscore gives "".
            val fieldName = splitKey?.let {
                it[0].slice(0..(it[0].indexOf('_')))
            } ?: ""
            // For the key above, the name is "user_PLAINTIFF_42.PLAINTIFF_USER_OR_COMPANY_". For
            // "rep_LAWYER_DRC_PROOF§7" it is "rep_7.LAWYER_DRC_PROOF_". For "CONTRACT" it is
            // "APPLICATION_<applicationId>.CONTRACT_".
            val name = splitKey?.let {
                fieldName + it[0].removePrefix(fieldName).let { suffix ->
                    if (fieldName == "rep_") "${it[1]}.${suffix}_" else "PLAINTIFF_${it[1]}.${suffix}_"
                }
            } ?: "APPLICATION_" + drcRepo.applicationId + ".${field.key.split(
                "§"
            ).first()}_"
            // Only string entries containing a path separator, meaning local files, become
            // requests. One request is built per file, with a random number appended to the sub
            // type so multiple files of one type differ.
            documents.filterIsInstance<String>()
                .filter { it.contains(File.separator) }
                .map { filePath ->
                    UploadDocumentRequest(
                        userId = if (fieldName == "user_" || fieldName == "rep_") splitKey?.getOrNull(
                            1
                        )?.toLongOrNull() else null,
                        docType = (splitKey?.first() ?: field.key).removePrefix(fieldName),
                        docSubType = "$name${randomNumber()}",
                        docPath = filePath,
                        companyId = if (fieldName == "company_") splitKey?.getOrNull(1)
                            ?.toLongOrNull() else null,
                    )
                }
        }.flatten()

    /**
     * Prepares data for the flow. A missing id or -1 creates a new application and then loads
     * lookups and details. For an existing id, it loads lookups and the application once; after
     * that, it returns success at once.
     */
    override fun loadInitData(
        applicationId: Long?,
        event: MutableLiveData<CreateApplicationEvent>,
        stepKey: String?,
    ): LiveData<Result<Any>> {
        @Suppress("UNCHECKED_CAST")
        return if (applicationId == null || applicationId == -1L) {
            drcRepo.createApplication(DRCRegistration, DRCRepo.CreateApplicationParams(), drcRepo).switchMapOnSuccess {
                @Suppress("UNCHECKED_CAST")
                DisputeLookupsAndDetailsLoader(this)(it) as LiveData<Result<Any>>
            }
        } else {
            // The first load fetches the application, maps it and keeps its details; later calls
            // skip the network.
            if (applicationDetails == null) {
                val disputeTypeLookups = getDisputeTypeLookups()
                val drcApplicationRequest =
                    flowOF { DrcApplicationFetcher(this, applicationId)() }
                        .flatMapConcat {
                            DrcApplicationFlowMapper(this)(it)
                        }
                        .asLiveData()
                        .doOnSuccess { applicationDetails = it.first }
                        .map { it as Result<Any> }
                // Both loads run together, and the combined result passed on is the lookup result.
                @Suppress("UNCHECKED_CAST")
                disputeTypeLookups.join(drcApplicationRequest) { d1, _ ->
                    d1 as Result<Any>
                }
            } else LiveDataResultSuccess
        } as LiveData<Result<Any>>
    }

    /**
     * Handles add taps. It opens the manual property screen or the units picker, opens the claim
     * screen, or asks to add a representative for a plaintiff.
     */
    override fun onAddToInputField(
        field: ApplicationField,
        value: Any?,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>,
        stepKey: String
    ) {
        when (field) {
            is SelectOrAddUnitsManuallyField -> {
                // The field's mode decides which screen opens.
                event.value = when (field.isAddingManually) {
                    true -> CreateApplicationEvent.OpenAddPropertyManually(
                        drcRepo.applicationId,
                        drcRepo.applicationNumber
                    )

                    false -> CreateApplicationEvent.OpenAddUnitsScreen(addUnitsEventData)
                }
            }

            is AddClaimDemandField -> {
                // A Long value that matches an existing claim id passes that claim; any other
                // value passes null.
                event.value = CreateApplicationEvent.OpenAddClaimDemand(
                    applicationId = drcRepo.applicationId,
                    isCivil = disputeType == 3L,
                    claim = value?.let { claimId ->
                        when (claimId) {
                            is Long -> addedClaimDemand.find { it.id == claimId }
                            else -> null
                        }
                    }
                )
            }

            is OwnersMultipleSelectorField -> {
                // The value must be the tapped party; any other type throws here. The
                // representative is always requested for the plaintiff side, which is the side the
                // review and upload steps filter on.
                val owner = (value as Party)
                event.value = CreateApplicationEvent.AddRepresentative(
                    applicationNumber = drcRepo.applicationNumber ?: "",
                    ownerUserId = owner.userId,
                    ownerCompanyId = owner.companyId,
                    partySide = AddDRCPartyMode.ADD_PLAINTIFF,
                )
            }

            else -> {}
        }
    }

    /**
     * Handles button taps by field key: add a plaintiff or defendant manually, or open the help
     * page. Other keys do nothing.
     */
    override fun onButtonClick(
        field: ApplicationField,
        otherFields: List<ApplicationField>,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>
    ) {
        when (field.key) {
            "FIELD_PLAINTIFFS_SELECTOR", "FIELD_EMPTY_PLAINTIFFS" -> {
                // The add-plaintiff screen receives the ids of all current defendants, selected
                // and manual.
                mediator.value = CreateApplicationEvent.OpenAddPlaintiffManually(
                    applicationId = drcRepo.applicationId,
                    defendantsIds = (selectedDefendants + manuallyAddedDefendants)
                        .map { it.id },
                    applicationNumber = drcRepo.applicationNumber ?: "",
                )
            }

            "FIELD_DEFENDANTS_SELECTOR", "FIELD_EMPTY_DEFENDANTS" -> {
                // The add-defendant screen likewise receives the ids of all current plaintiffs.
                mediator.value = CreateApplicationEvent.OpenAddDefendantManually(
                    applicationId = drcRepo.applicationId,
                    plaintiffsIds = (selectedPlaintiffs + manuallyAddedPlaintiffs)
                        .map { it.id },
                    applicationNumber = drcRepo.applicationNumber ?: "",
                )
            }

            "FIELD_FAQ_HINT" -> {
                // Chooses between the Arabic and English help page by app language.
                mediator.value = CreateApplicationEvent.OpenWebLink(
                    url = when {
                        resourcesLoader.isAr() -> "https://help.portal.example/ar/support/solutions/73000260021"
                        else -> "https://help.portal.example/en/support/solutions/73000260021"
                    },
                )
            }

            else -> {}
        }
    }

    /**
     * Releases the application cache and detaches every result and submission observer. The
     * properties observer is the one kept from the latest submission.
     */
    override fun onCleared(

    ) {
        drcRepo.clearCurrentApplicationCache()
        addPropertyManuallyObserver?.detach()
        addPartyManuallyObserver?.detach()
        addClaimDemandObserver?.detach()
        selectPropertiesObserver?.detach()
        submitDisputePropertiesObserver?.detach()
        deletedPropertiesObserver?.detach()
        addLawFirmObserver?.detach()
    }

    /**
     * Cascades dropdown changes down the dispute chain (type, sector, category, subject,
     * description). It clears and refills dependent fields and their usersInput entries, and
     * returns the keys the form should redraw.
     */
    override fun onFieldValueChanged(
        field: ApplicationField,
        allApplicationFields: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        usersInput: Map<String, Any?>,
        action: String?
    ): List<String> {
        // usersInput is cast to MutableMap below, so callers must pass a map that is mutable at
        // runtime.
        val allFields = allApplicationFields.values.flatten()
        val updatedFields = mutableListOf<String>()

        // Values are read from the current dropdown objects, not from usersInput.
        val disputeType =
            (allFields.find { it.key == "FIELD_DISPUTE_TYPE" && it is DropdownField } as? DropdownField)?.value?.toLongOrNull()
        val disputeSector =
            (allFields.find { it.key == "FIELD_DISPUTE_SECTOR_TYPE" && it is DropdownField } as? DropdownField)?.value?.toLongOrNull()
        val disputeCategory =
            (allFields.find { it.key == "FIELD_DISPUTE_CATEGORY" && it is DropdownField } as? DropdownField)?.value?.toLongOrNull()

        // True while no dispute type is chosen, or type 4 is chosen without a sector
        val areMandatoriesSectorAndCategoryEmpty = !(disputeType != null && (disputeType != 4L || disputeSector != null))

        when (field.key) {
            "FIELD_DISPUTE_TYPE" -> {
                // Sector options follow the new type, and the old sector choice is wiped from the
                // field and from the input.
                allFields.find { it.key == "FIELD_DISPUTE_SECTOR_TYPE" && it is DropdownField }?.let {
                    it as DropdownField
                    it.options = getDisputeSectorOptions(disputeType)
                    it.value = null
                    (usersInput as MutableMap<String, Any?>)["FIELD_DISPUTE_SECTOR_TYPE"] = null
                    // Only type 4 shows and requires a sector.
                    it.isMandatory = ((disputeType != null && disputeType == 4L))
                    it.isHidden = (disputeType == null || disputeType != 4L)
                }

                allFields.find { it.key == "FIELD_DISPUTE_CATEGORY" && it is DropdownField }?.let {
                    it as DropdownField
                    // For types other than 4, categories with no sector are offered at once; for
                    // type 4, the list stays empty until a sector is picked.
                    it.options =
                        if (disputeType == null || disputeType != 4L) getDisputeCategoryOptions(null) else listOf()
                    it.value = null
                    (usersInput as MutableMap<String, Any?>)["FIELD_DISPUTE_CATEGORY"] = null
                    it.isHidden = areMandatoriesSectorAndCategoryEmpty
                }

                allFields.find { it.key == "FIELD_DISPUTE_SUBJECT" && it is DropdownField }?.let {
                    it as DropdownField
                    it.options = listOf()
                    it.value = null
                    (usersInput as MutableMap<String, Any?>)["FIELD_DISPUTE_SUBJECT"] = null
                    it.isMandatory = true
                    // options was just emptied, so the subject always ends up hidden after a type
                    // change.
                    it.isHidden = areMandatoriesSectorAndCategoryEmpty == true || disputeCategory == null || it.options.isEmpty()
                }
                updatedFields.addAll(
                    listOf("FIELD_DISPUTE_SECTOR_TYPE", "FIELD_DISPUTE_CATEGORY", "FIELD_DISPUTE_SUBJECT")
                )
            }

            "FIELD_DISPUTE_SECTOR_TYPE" -> {
                // The category list is rebuilt from the sector just picked, taken from the changed
                // field itself.
                val newSector = (field as? DropdownField)?.value?.toLongOrNull()
                allFields.find { it.key == "FIELD_DISPUTE_CATEGORY" && it is DropdownField }?.let {
                    it as DropdownField
                    it.options = getDisputeCategoryOptions(newSector)
                    it.value = null
                    (usersInput as MutableMap<String, Any?>)["FIELD_DISPUTE_CATEGORY"] = null
                    it.isHidden = areMandatoriesSectorAndCategoryEmpty
                }

                allFields.find { it.key == "FIELD_DISPUTE_SUBJECT" && it is DropdownField }?.let {
                    it as DropdownField
                    it.options = listOf()
                    it.value = null
                    (usersInput as MutableMap<String, Any?>)["FIELD_DISPUTE_SUBJECT"] = null
                    it.isMandatory = true
                    // Options were emptied on the line above, so this also hides the subject.
                    it.isHidden = areMandatoriesSectorAndCategoryEmpty || disputeCategory == null || it.options.isEmpty()
                }
                updatedFields.addAll(listOf("FIELD_DISPUTE_CATEGORY", "FIELD_DISPUTE_SUBJECT"))
            }

            "FIELD_DISPUTE_CATEGORY" -> {
                val newCategory = (field as? DropdownField)?.value?.toLongOrNull()
                allFields.find { it.key == "FIELD_DISPUTE_SUBJECT" && it is DropdownField }?.let {
                    it as DropdownField
                    it.options = getDisputeSubjectOptions(newCategory)
                    // The subject is shown only when the new category has subjects. For example, a
                    // category with 5 subjects shows the dropdown; one with 0 hides it and makes
                    // it optional.
                    it.isHidden =
                        areMandatoriesSectorAndCategoryEmpty || disputeCategory == null || it.options.isEmpty()
                    // Required unless a category is set that has no subjects.
                    it.isMandatory =
                        (disputeCategory != null && it.options.isEmpty()).not()
                    it.value = null
                    (usersInput as MutableMap<String, Any?>)["FIELD_DISPUTE_SUBJECT"] = null
                }
                updatedFields.addAll(listOf("FIELD_DISPUTE_SUBJECT"))
            }

            "FIELD_DISPUTE_SUBJECT" -> {
                val selectedSubjectId =
                    (field as? DropdownField)?.value?.toLongOrNull()

                allFields.find { it.key == "FIELD_SUBJECT_DESCRIPTION" && it is EditTextField }?.let {
                    it as EditTextField
                    it.isHidden = OTHER_SUBJECT_TYPE_KEYS.contains(selectedSubjectId).not()
                    it.isMandatory = OTHER_SUBJECT_TYPE_KEYS.contains(selectedSubjectId)
                    // Any earlier description is cleared whenever the subject changes.
                    it.value = ""
                }
                updatedFields.add("FIELD_SUBJECT_DESCRIPTION")
            }

            "FIELD_ADD_CLAIM_DEMAND" -> {
                (field as? AddClaimDemandField)?.let {
                    // Rebinds the field to the live claim list so it redraws with the latest
                    // claims.
                    it.values = addedClaimDemand
                    updatedFields.add(field.key)
                }
            }
        }
        return updatedFields
    }

    /**
     * Load-more on the property field opens the full list of selected properties in read-only mode
     * (the true flag).
     */
    override fun onLoadMoreData(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>
    ) {
        when (field) {
            is SelectOrAddUnitsManuallyField -> {
                mediator.value = CreateApplicationEvent.ShowAllSelectedProperties(
                    drcRepo.applicationId,
                    field.selectedProperties,
                    true,
                    drcRepo.applicationNumber,
                )
            }

            else -> {}
        }

    }

    /**
     * Syncs the selected owner sets with the selector's ticks and updates the step's validity.
     */
    override fun onMultipleOptionSelected(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>
    ) {
        when (field.key) {
            "FIELD_PLAINTIFFS_SELECTOR" -> {
                // Selections are read from the cached field of the current step, not from the
                // field argument; with no cached field, the set below is emptied.
                val selectedIds = stepFields?.find {
                    it.key == "FIELD_PLAINTIFFS_SELECTOR" && it is OwnersMultipleSelectorField
                }?.let {
                    it as OwnersMultipleSelectorField
                    it.selections
                }

                selectedPlaintiffs.clear()
                // The set is rebuilt in owners order, so its order does not depend on tick order.
                // Manual plaintiffs are not affected.
                selectedPlaintiffs.addAll(owners.filter { selectedIds?.contains(it.id) == true })
                validationMap?.put(
                    "FIELD_PLAINTIFFS_SELECTOR",
                    manuallyAddedPlaintiffs.isNotEmpty() || selectedPlaintiffs.isNotEmpty()
                )
            }

            "FIELD_DEFENDANTS_SELECTOR" -> {
                val selectedIds = stepFields?.find {
                    it.key == "FIELD_DEFENDANTS_SELECTOR" && it is OwnersMultipleSelectorField
                }?.let {
                    it as OwnersMultipleSelectorField
                    it.selections
                }

                selectedDefendants.clear()
                selectedDefendants.addAll(owners.filter { selectedIds?.contains(it.id) == true })
                validationMap?.put(
                    "FIELD_DEFENDANTS_SELECTOR",
                    manuallyAddedDefendants.isNotEmpty() || selectedDefendants.isNotEmpty()
                )
            }
        }

    }

    /**
     * Index-based removal is left to DefaultApplicationController.
     */
    override fun onRemoveFromInputField(
        field: ApplicationField,
        index: Int,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>
    ) {
        DefaultApplicationController.onRemoveFromInputField(
            field,
            index,
            userInput,
            event
        )
    }

    /**
     * Removes properties, claims, representatives or manually added parties.
     * When [needConfirmation] is set, only a confirmation event is emitted.
     */
    override fun onRemoveFromInputFieldById(
        field: ApplicationField,
        item: Any?,
        stepKey: String,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
        needConfirmation: Boolean,
        customAction: () -> Unit
    ) {
        // Each branch works in two passes. With needConfirmation set, it only emits
        // ShowRemoveConfirmation and returns; removal happens on a call with needConfirmation
        // false.
        when (field) {
            is SelectOrAddUnitsManuallyField -> {
                if (needConfirmation) {
                    val title = resourcesLoader.getStringOrDefault(R.string.remove_property)
                    // The message names the property: the manual property's id, the unit number of
                    // a selected property, or "" when nothing matches.
                    val message = resourcesLoader.getString(
                        R.string.are_you_sure_you_want_to_remove_property_android,
                        when (item) {
                            is ManualPropertyData -> item.propertyId
                            is Long -> selectedProperties.firstOrNull { it.id == item }?.unitRegNum ?: ""
                            else -> {
                                ""
                            }
                        }
                    )

                    mediator.value =
                        CreateApplicationEvent.ShowRemoveConfirmation(field, item, title, message)
                    return
                }

                // Manual properties are removed on the server, and RemoveFieldResultHandler reacts
                // to the result through the mediator.
                if (field.isAddingManually) {
                    val data = item as? ManualPropertyData ?: return

                    val source = flowOF {
                        drcRepo.removePropertyManually(
                            unitNumber = data.propertyId
                        )
                    }.asLiveData()

                    val observer = RemoveFieldResultHandler(mediator, source, this, data, field)
                    mediator.addSource(source, Observer(observer))
                } else {
                    // A selected property is removed by resubmitting the remaining list. A
                    // non-Long item maps to -1, which matches no id, so the full list is
                    // resubmitted.
                    val propertyId = (item as? Long) ?: -1

                    val list =
                        field.selectedProperties.filterNot {
                            it.id == propertyId
                        }

                    submitSelectedProperties(list)
                }
            }

            is AddClaimDemandField -> {
                // The item must be a Long claim id; otherwise nothing happens, not even the
                // confirmation.
                val item = item as? Long ?: return
                if (needConfirmation) {
                    val title = resourcesLoader.getStringOrDefault(R.string.remove_demand)
                    val message =
                        resourcesLoader.getStringOrDefault(R.string.are_you_sure_want_to_remove_demand)
                    mediator.value =
                        CreateApplicationEvent.ShowRemoveConfirmation(field, item, title, message)
                    return
                }

                val source = flowOF {
                    drcRepo.removeClaim(
                        claimId = item
                    )
                }.asLiveData()

                // The state is cast to SingleLiveData, so callers must pass that type.
                // customAction runs through the handler after a successful removal.
                mediator.addSource(
                    source, Observer(
                        ClaimRemovalResultHandler(
                            mediator = mediator,
                            request = source,
                            controller = this,
                            field = field,
                            state = state as SingleLiveData<CreateApplicationViewState>,
                            onRemoveSuccess = customAction,
                            claimId = item
                        )
                    )
                )
            }

            is OwnersMultipleSelectorField -> {
                when (field.key) {
                    "FIELD_PLAINTIFFS_SELECTOR", "FIELD_DEFENDANTS_SELECTOR" -> {
                        if (needConfirmation) {
                            val title =
                                if (stepKey == DRC.Step.PLAINTIFF_INFO.key) {
                                    resourcesLoader.getStringOrDefault(
                                        R.string.remove_plaintiff
                                    )
                                } else {
                                    resourcesLoader.getStringOrDefault(
                                        R.string.remove_defendant
                                    )
                                }
                            val message =
                                if (stepKey == DRC.Step.PLAINTIFF_INFO.key) {
                                    resourcesLoader.getStringOrDefault(
                                        R.string.are_you_sure_want_to_remove_plaintiff
                                    )
                                } else {
                                    resourcesLoader.getStringOrDefault(
                                        R.string.are_you_sure_want_to_remove_defendant
                                    )
                                }

                            mediator.value =
                                CreateApplicationEvent.ShowRemoveConfirmation(
                                    field,
                                    item,
                                    title,
                                    message
                                )

                            return
                        }

                        // Only manually added parties can be removed here; the step key decides
                        // the side. An owner id finds nothing and the call ends.
                        val party =
                            if (stepKey == DRC.Step.PLAINTIFF_INFO.key) {
                                manuallyAddedPlaintiffs
                            } else {
                                manuallyAddedDefendants
                            }
                                .firstOrNull { it.id == item }

                        party?.let {
                            // partyType!! relies on the party type having been set when the party
                            // was put into the manual set, as prefill does with copy.
                            val source =
                                drcRepo.removeManualParty(
                                    applicationId = drcRepo.applicationId,
                                    eid = it.eid,
                                    unifiedNo = it.unifiedNo,
                                    licenseTradeNumber = it.licenseNumber,
                                    email = it.email,
                                    passportNo = it.passportNo,
                                    type = it.partyType!!
                                )

                            mediator.addSource(
                                source, Observer(
                                    PartyRemovalResultHandler(
                                        mediator = mediator,
                                        request = source,
                                        field = field,
                                        stepKey = stepKey,
                                        controller = this,
                                        party = party,
                                        state = state as SingleLiveData<CreateApplicationViewState>
                                    )
                                )
                            )
                        }
                    }

                    "FIELD_ADD_REPRESENTATIVE" -> {
                        if (needConfirmation) {
                            val title = resourcesLoader.getStringOrDefault(R.string.remove_representative)
                            val message = resourcesLoader.getString(R.string.remove_representative_question)
                            mediator.value =
                                CreateApplicationEvent.ShowRemoveConfirmation(field, item, title, message)
                            return
                        }

                        // The item must be the LawFirmDetails to remove; any other value ends the
                        // call after confirmation.
                        val data = item as? LawFirmDetails ?: return

                        val source = flowOF {
                            drcRepo.removeLawFirm(
                                drcRepo.applicationId,
                                data.ownerUserId,
                                data.ownerCompanyId
                            )
                        }.asLiveData()

                        // The handler receives the removed representative and customAction for the
                        // success path.
                        val observer = OnRemoveFromInputFieldByIdCallback(
                            mediator = mediator,
                            request = source,
                            field = field,
                            controller = this,
                            state = state as SingleLiveData<CreateApplicationViewState>,
                            onRemoveSuccess = customAction,
                            representative = data
                        )

                        mediator.addSource(source, Observer(observer))
                    }
                }
            }
        }
    }

    /**
     * Showing field details is left to DefaultApplicationController.
     */
    override fun showFieldDetails(
        field: ApplicationField,
        item: Any?,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>
    ) {
        DefaultApplicationController.showFieldDetails(
            field,
            item,
            userInput,
            mediator,
            state
        )
    }



    /**
     * Submits a step and returns its result as LiveData. Steps without a branch succeed
     * immediately.
     */
    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>
    ): LiveData<Result<Any>> {
        @Suppress("UNCHECKED_CAST")
        return when (DRC.Step.getStep(stepKey)) {

            DRC.Step.DISPUTE_TYPE -> {
                // Kept from the dispute type step on: the engine's own map (a LinkedHashMap), which
                // the later steps' results (properties, parties) mark valid.
                @Suppress("UNCHECKED_CAST")
                this.validationMap = validationMap as MutableMap<String, Boolean>
                // Every value is parsed as a Long; a missing or non-numeric entry becomes null.
                disputeType = fieldsInput.getSingle<String>("FIELD_DISPUTE_TYPE")?.toLongOrNull()
                val category = fieldsInput.getSingle<String>("FIELD_DISPUTE_CATEGORY")?.toLongOrNull()
                val subject = fieldsInput.getSingle<String>("FIELD_DISPUTE_SUBJECT")?.toLongOrNull()
                val sectorType = fieldsInput.getSingle<String>("FIELD_DISPUTE_SECTOR_TYPE")?.toLongOrNull()
                val disputeDescription = fieldsInput.getSingle<String>("FIELD_SUBJECT_DESCRIPTION")

                flowOF {
                    drcRepo.submitDisputeType(
                        disputeType,
                        sectorType,
                        category,
                        subject,
                        disputeDescription.orEmpty(),
                        stepKey
                    )
                }.asLiveData()
            }

            DRC.Step.SELECT_PROPERTY -> {
                // With selected properties, their owners are fetched and kept for the plaintiff
                // and defendant steps.
                if (selectedProperties.isNotEmpty()) {
                    val selectedPropertyIds = getSelectedPropertiesIds()
                    // Keep the owners of the selected properties for the following steps
                    drcRepo.getOwners(selectedPropertyIds).toLiveData()
                        .doOnSuccess { propertyOwners ->
                            owners.clear()
                            owners.addAll(propertyOwners)
                        }
                        .map { result -> result as Result<Any> }
                } else {
                    // With no selected property, the owners list is emptied, so the next steps
                    // offer only manual parties.
                    owners.clear()
                    LiveDataResultSuccess
                }
            }

            DRC.Step.PLAINTIFF_INFO -> {
                // Plaintiffs are sent selected-first, then manual.
                return flowOF {
                    val allPlaintiffs = (selectedPlaintiffs + manuallyAddedPlaintiffs).toList()
                    drcRepo.submitDisputePlaintiffs(allPlaintiffs)
                }.asLiveData()

            }

            DRC.Step.DEFENTANT_INFO -> {

                return flowOF {
                    val allDefendents = (selectedDefendants + manuallyAddedDefendants).toList()
                    // A failed submission is returned as is; otherwise the application details
                    // are fetched.
                    val submitResult = drcRepo.submitDisputeDefendants(allDefendents)
                    // The error is emitted as the step's result and the follow-up fetch is
                    // skipped.
                    if (submitResult is Result.Error) return@flowOF submitResult

                    val applicationId = drcRepo.applicationId

                    // The details fetched after a successful submission become the step's result.
                    val applicationDetailResult = drcRepo.getApplicationDetails(applicationId)

                    val applicationDetails =
                        (applicationDetailResult as? Result.Success)?.data as? DRCApplicationDetails

                    // An empty or missing plaintiff list from the server leaves selectedPlaintiffs
                    // unchanged.
                    applicationDetails?.plaintiffs?.let { it ->
                        if (it.isNotEmpty()) {
                            selectedPlaintiffs.clear()

                            it.filter { drcResponse ->
                                drcResponse.manualAddedParty == null || drcResponse.manualAddedParty == false
                            }
                                .let { selectedPlaintiffs.addAll(it) }
                        }
                    }

                    // After a successful submission the caller sees the details result.
                    applicationDetailResult
                }.asLiveData()
            }

            DRC.Step.DISPUTE_DETAILS -> {
                // A missing description is submitted as an empty string.
                val description = fieldsInput.getSingle<String>("FIELD_DISPUTE_DESC") ?: ""

                return flowOF {
                    drcRepo.submitDisputeDescription(description, stepKey)
                }.asLiveData()
            }

            else -> {
                LiveDataResultSuccess
            }
        } as LiveData<Result<Any>>
    }

    /**
     * Index-based removal from a multiple-input field is left to DefaultApplicationController.
     */
    override fun removeDataFromField(
        field: MultipleInputApplicationField<*>,
        index: Int,
        data: Any?,
        stepKey: String,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ) = DefaultApplicationController.removeDataFromField(field, index, data, stepKey, userInput, validationMap)

    /**
     * This overload and the one below pass field-data loading through to
     * DefaultApplicationController.
     */
    override fun fetchFieldData(
        field: ApplicationField,
        options: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
        cachingKey: String
    ): MutableLiveData<Result<Map<String, List<ApplicationField>>>> = DefaultApplicationController.fetchFieldData(field, options, usersInput, cachingKey)

    /**
     * The default handler is run, and the map it received is returned.
     */
    override fun onFieldValueChangedRefresh(
        field: ApplicationField,
        fieldValues: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>
    ): Map<String, List<ApplicationField>>? {
        DefaultApplicationController.onFieldValueChangedRefresh(field, fieldValues, usersInput)
        return fieldValues
    }

    override fun fetchFieldData(
        field: ApplicationField,
        options: List<ApplicationField>,
        usersInput: Map<String, Any?>,
        cachingKey: String
    ): MutableLiveData<Result<List<Any>?>> = DefaultApplicationController.fetchFieldData(field, options, usersInput, cachingKey)

    /**
     * Both callbacks are stored on the DefaultApplicationController object, so whatever that
     * object sends goes to the latest callback set through any controller.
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

    /**
     * Always true, so the engine uses this flow's screen titles.
     */
    override val shouldOverrideScreenTitle: Boolean
        get() = true

    /**
     * CTA text for each step comes from the default controller.
     */
    override fun getStepCTAText(
        steps: List<String?>,
        currentStepIndex: Int,
        resourceLoader: ResourcesLoader
    ): String =
        DefaultApplicationController.getStepCTAText(steps, currentStepIndex, resourceLoader)

    override fun showSubmitStepConfirmation(
        stepKey: String,
        userInput: Map<String, Any?>
    ) = DefaultApplicationController.showSubmitStepConfirmation(stepKey, userInput)

    /**
     * The default is consulted for its side effects, but the result is ignored: step confirmation
     * is never requested.
     */
    override fun showStepConfirmation(
        stepKey: String,
        userInput: Map<String, Any?>,
        applicationStatus: ApplicationProgressStatus
    ): Boolean {
        DefaultApplicationController.showStepConfirmation(stepKey, userInput, applicationStatus)
        return false
    }

    override fun doActionBeforeCheckout(

    ) {
        //Nothing to do
    }

    /**
     * Both flags are false, so no pre-checkout action runs and the flow does not skip straight to
     * the success screen.
     */
    override val willDoActionBeforeCheckout: Boolean
        get() = false

    override val isShowSuccessOnly: Boolean
        get() = false

    companion object {
        /**
         * Subject ids that show and require the free-text FIELD_SUBJECT_DESCRIPTION.
         * contains(null) is false, so no chosen subject leaves the field hidden.
         */
        private val OTHER_SUBJECT_TYPE_KEYS = listOf(4L, 6L, 12L, 20L, 28L)
    

        /**
         * Space, line, space, placed between party blocks. The parameter is used as the group key
         * of all three fields.
         */
        private fun getDocDividerFields(topMargin: String): List<DividerField> {
            return listOf(
                SpaceDividerField(dividerHeight = R.dimen._16sdp, groupKey = topMargin),
                LineDividerField(
                    groupKey = topMargin,
                    dividerHeight = R.dimen._1sdp,
                ), SpaceDividerField(dividerHeight = R.dimen._16sdp, groupKey = topMargin),
            )
        }

        /**
         * One requested upload slot per document type, keyed baseKey + type + "§" + id; a null id
         * produces "null". Every slot is mandatory except PLAINTIFF_POA_DOCUMENT.
         */
        private fun partyDocs(
            baseKey: String,
            id: Long?,
            documents: Array<String>,
            topMargin: String,
        ): ArrayList<DocumentUploadField> =
            documents.map { document ->
                DocumentUploadField(
                    key = baseKey + document + "\u00a7" + id,
                    title = document,
                    groupKey = topMargin,
                    isMandatory = document != "PLAINTIFF_POA_DOCUMENT",
                )
            } as ArrayList<DocumentUploadField>

        /**
         * Uploaded fields tagged with this party id, rekeyed with the same prefix-and-separator
         * pattern as partyDocs so both sort and group together.
         */
        private fun partyUploadedDocs(
            baseKey: String,
            id: Long?,
            uploadedFiles: List<UploadedDocumentField>,
            topMargin: String,
        ): ArrayList<UploadedDocumentField> =
            uploadedFiles.filter {
                // A null id matches only fields whose partyIds contain null.
                it.partyIds.contains(id)
            }.map { field ->
                val partyIds = field.partyIds.filterIndices { it == id }
                field.copyDocField(
                    key = baseKey + field.key + "\u00a7" + id,
                    groupKey = topMargin,
                    docNames = field.docNames.getAll(partyIds),
                    subKey = field.subKey.getAll(partyIds),
                )
            } as ArrayList<UploadedDocumentField>
    

        /**
         * The key shared by the property field, its validity entry and the refresh event.
         */
        const val FIELD_SELECT_ADD_PROPERTY = "FIELD_SELECT_ADD_PROPERTY"
        const val PANEL_SELECT_PROPERTY = "PANEL_SELECT_PROPERTY"
    
    }
}
