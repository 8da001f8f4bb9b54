package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField
import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode
import ae.mitevel.dari.core.local.entity.drc.DRCPartyDetails
import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.local.entity.lookup.DisputeCategory
import ae.mitevel.dari.core.local.entity.lookup.DisputeSectorType
import ae.mitevel.dari.core.local.entity.lookup.DisputeSubject
import ae.mitevel.dari.core.local.entity.lookup.DisputeType
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.DetachableObserver
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.AddPropertyManuallyFeedback
import ae.mitevel.dari.features.payment.BR
import ae.mitevel.dari.features.properties.list.SelectedProperties
import androidx.lifecycle.SavedStateHandle
import androidx.paging.toDRCParty

/**
 * Controller of the register dispute (DRC) application flow: holds its lookup lists, its
 * selection collections, and the observers that react to results from other screens.
 */
class DRCController constructor(
    private val resourcesLoader: ResourcesLoader,
    private val drcRepo: DRCRepo,
    private val propertyRepo: PropertyRepo,
    handle: SavedStateHandle? = null,
    private val userRepo: UserRepo,
) : ApplicationController by DefaultApplicationController {

    var applicationDetails: DRCApplicationDetails? = null
    private var disputeType: Long? = null
    var stepFields: ArrayList<ApplicationField>? = null
    private var stepGroups: List<ApplicationFieldGroup>? = null
    private var submitDisputePropertiesObserver: DetachableObserver<Result<Any>>? = null
    /**
     * While this is null, the observers skip their validation updates.
     */
    var validationMap: MutableMap<String, Boolean>? = null

    var disputeTypesLookUp = emptyList<DisputeType>()

    var disputeSectorLookUp = emptyList<DisputeSectorType>()

    var disputeCategoryLookUp = emptyList<DisputeCategory>()

    var disputeSubjectLookUp = emptyList<DisputeSubject>()

    private val selectedProperties = arrayListOf<PropertyEntity>()
    /**
     * Linked sets keep entries in insertion order and drop entries equal to one already present.
     */
    private val manuallyAddedProperties = linkedSetOf<Any>()
    private val manuallyAddedPlaintiffs = linkedSetOf<Any>()
    private val manuallyAddedDefendants = linkedSetOf<Any>()
    private val owners = arrayListOf<Any>()

    internal val selectedPlaintiffs = linkedSetOf<Any>()

    private val selectedDefendants = linkedSetOf<Any>()

    private val representatives = linkedSetOf<LawFirmDetails>()

    private val addedClaimDemand = ArrayList<DrcClaim>()

    /**
     * Each result observer is created only when a SavedStateHandle is supplied. Without one, no
     * results from other screens are received.
     */
    private var addPropertyManuallyObserver: DetachableObserver<AddPropertyManuallyFeedback.Action>? =
        handle?.let {
            BR.liveData(it, "action") { action ->
                action as AddPropertyManuallyFeedback.Action
                when (action) {
                    AddPropertyManuallyFeedback.Action.SelectFromOwnerProperties -> {
                        // Only SelectFromOwnerProperties and AddProperty are handled, and every
                        // other action is ignored.
                        sendApplicationEvent?.invoke(
                            CreateApplicationEvent.OpenAddUnitsScreen(getAddUnitsEventData())
                        )
                    }

                    is AddPropertyManuallyFeedback.Action.AddProperty -> {
                        // A property equal to one already added is not added twice, and the
                        // validity flag follows whether the set is non-empty.
                        manuallyAddedProperties.add(action.property)
                        validationMap?.put(
                            "FIELD_SELECT_ADD_PROPERTY",
                            manuallyAddedProperties.isNotEmpty()
                        )
                    }

                    else -> Unit
                }
            }
        }
    private var addClaimDemandObserver: DetachableObserver<DrcClaim?>? =
        handle?.let {
            // A null value posted under this key is ignored and sends no event.
            BR.liveData(it, "ADDED_CLAIM_DEMAND_KEY") { claimDemand: DrcClaim? ->
                claimDemand?.let {
                    // Upsert by claim id: an edited claim replaces the entry with the same id in
                    // place and keeps its position, and a claim with a new id is appended.
                    addedClaimDemand.indexOfFirst { claim -> claim.id == it.id }.let { index ->
                        if (index == -1) {
                            addedClaimDemand.add(it)
                        } else {
                            addedClaimDemand[index] = it
                        }
                    }
                    // The whole claim list is sent, not just the changed claim, so the field
                    // always shows the full current set.
                    sendApplicationEvent?.invoke(
                        CreateApplicationEvent.NotifyMultipleFieldValueChanged(
                            "FIELD_ADD_CLAIM_DEMAND",
                            addedClaimDemand
                        )
                    )
                }
            }
        }
    private var selectPropertiesObserver: DetachableObserver<SelectedProperties>? =
        handle?.let {
            BR.liveData(it, "selected_properties") { selectedProperties ->
                selectedProperties as SelectedProperties
                submitSelectedProperties(selectedProperties.properties)
            }
        }

    private var deletedPropertiesObserver: DetachableObserver<List<Long>>? =
        handle?.let {
            BR.liveData(it, "deleted_properties") { deletedIds ->
                deletedIds as List<Long>
                // Properties are removed by id, and ids that match no selected property are
                // ignored. The validity flag then follows whether any selected property is left.
                selectedProperties.removeAll { property -> deletedIds.contains(property.id) }
                validationMap?.put("FIELD_SELECT_ADD_PROPERTY", selectedProperties.isNotEmpty())
            }
        }

    private var addPartyManuallyObserver: DetachableObserver<DRCPartyDetails?>? =
        handle?.let {
            BR.liveData(it, "PARTY_DETAILS") { partyDetails ->
                with(partyDetails as DRCPartyDetails) {
                    val individualInfo = partyDetails.individualInfo
                    val companyInfo = partyDetails.companyInfo

                    // Any mode other than ADD_PLAINTIFF is treated as a defendant.
                    if (addMode == AddDRCPartyMode.ADD_PLAINTIFF) {
                        // Individual info takes precedence, and company info is used only when
                        // there is no individual info. If both are null, nothing is added, but the
                        // validation flag below is still refreshed.
                        individualInfo?.let {
                            manuallyAddedPlaintiffs.add(
                                it.toDRCParty(
                                    type = AddDRCPartyMode.ADD_PLAINTIFF.key
                                )
                            )
                        } ?: companyInfo?.let {
                            manuallyAddedPlaintiffs.add(
                                it.toDRCParty(
                                    type = AddDRCPartyMode.ADD_PLAINTIFF.key
                                )
                            )
                        }

                        validationMap?.put(
                            "FIELD_PLAINTIFFS_SELECTOR",
                            manuallyAddedPlaintiffs.isNotEmpty()
                        )
                    } else {
                        individualInfo?.let {
                            manuallyAddedDefendants.add(
                                it.toDRCParty(type = AddDRCPartyMode.ADD_DEFENDANT.key)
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
    private var addLawFirmObserver: DetachableObserver<LawFirmDetails?>? =
        handle?.let {
            BR.liveData(it, "lawFirm") { lawFirm ->
                lawFirm as LawFirmDetails
                // Adding a law firm equal to one already held leaves the set unchanged, but the
                // field is still refreshed and notified.
                representatives.add(lawFirm)
                val legalRepresentatives = getRepresentativeFieldParties()
                // The options are updated only when a field with this key is also an
                // OwnersMultipleSelectorField. Otherwise just the change event is sent.
                val field =
                    stepFields?.find {
                        it.key == "FIELD_ADD_REPRESENTATIVE" && it is OwnersMultipleSelectorField
                    } as OwnersMultipleSelectorField?
                field?.setOptions(legalRepresentatives)
                sendApplicationEvent?.invoke(
                    CreateApplicationEvent.NotifyMultipleFieldValueChanged(
                        "FIELD_ADD_REPRESENTATIVE",
                        legalRepresentatives
                    )
                )
            }
        }

    /**
     * The values rank document keys, so 0 comes before 1 and so on.
     */
    private val representativeSortMap = mapOf(
        "LAWYER_PROFESSIONAL_ID" to 0,
        "LAWYER_DRC_PROOF" to 1,
        "LAWYER_POA_DOCUMENT" to 2,
        "LAWYER_LAW_FIRM_LICENSE_DOCUMENT" to 3,
        "POA_DOCUMENT" to 4,
        "POA_ID_PROOF" to 5
    )

    private val appSortMap = mapOf(
        "CONTRACT" to 0,
        "COMMUNICATIONS_AND_RECEIPTS" to 1,
        "SITE_PLAN" to 2,
        "PROPERTY_DIVISION_PROPOSAL" to 3,
        "DETERMINATION_OF_HEIRS" to 4,
        "DECREE_OF_ISTRIBUTION" to 5,
        "DIVORCE_CASE_PROOF" to 6,
        "COMMUNICATIONS" to 7
    )

    private val otherDocsSortMap = mapOf(
        "APPLICATION_OTHER" to 0
    )

    private val lawyerRepresentativeDocs = arrayOf(
        "LAWYER_PROFESSIONAL_ID",
        "LAWYER_DRC_PROOF",
        "LAWYER_POA_DOCUMENT",
        "LAWYER_LAW_FIRM_LICENSE_DOCUMENT"
    )

    private val poaRepresentativeDocs = arrayOf(
        "POA_DOCUMENT",
        "POA_ID_PROOF"
    )

    /**
     * Both the plaintiff identity key and the logged-in user proof share rank 0.
     */
    private val plaintiffSortMap = mapOf(
        "PLAINTIFF_USER_OR_COMPANY" to 0,
        "USER_LOGGEDIN_PROOF" to 0,
        "PLAINTIFF_LICENSE_STATEMENT" to 1,
        "PLAINTIFF_MOMENTUM_DOCUMENT" to 2,
        "PLAINTIFF_POA_DOCUMENT" to 3,
    )

    /**
     * Starts at 1 rather than 0.
     */
    private var plaintiffIndex = 1

    private val propertySystemType = PropertySystemType.ELMS

    companion object {
        private val OTHER_SUBJECT_TYPE_KEYS = listOf(4L, 6L, 12L, 20L, 28L)
    }
}
