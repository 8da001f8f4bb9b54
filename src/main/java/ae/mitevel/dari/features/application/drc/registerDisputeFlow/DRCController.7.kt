package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.getStyledTextsFrom
import ae.mitevel.dari.core.local.entity.application.AddClaimDemandField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField
import ae.mitevel.dari.core.local.entity.application.Party
import ae.mitevel.dari.core.local.entity.application.SelectOrAddUnitsManuallyField
import ae.mitevel.dari.core.local.entity.application.SuccessMultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode
import ae.mitevel.dari.core.local.entity.drc.DRCPartyDetails
import ae.mitevel.dari.core.local.entity.drc.DRCPropertyDetails
import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.utils.DetachableObserver
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.randomNumber
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.AddPropertyManuallyFeedback
import ae.mitevel.dari.features.properties.list.SelectedProperties
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import java.io.File
import kotlinx.coroutines.flow.flatMapConcat

/**
 * Drives the dispute registration flow: it keeps the properties, parties and claims chosen in the
 * steps and turns them into screen events, upload requests and the success summary.
 */
class DRCController(
    private val resourcesLoader: ResourcesLoader,
    internal val drcRepo: DRCRepo,
) : ApplicationController {

    override val applicationType: ApplicationType
        get() = DRCRegistration

    private var submitDisputePropertiesObserver: DetachableObserver<Result<Any>>? = null
    private var deletedPropertiesObserver: DetachableObserver<List<Long>>? = null
    private var addPropertyManuallyObserver: DetachableObserver<AddPropertyManuallyFeedback.Action>? = null
    private var addClaimDemandObserver: DetachableObserver<DrcClaim>? = null
    private var selectPropertiesObserver: DetachableObserver<SelectedProperties>? = null
    private var addPartyManuallyObserver: DetachableObserver<DRCPartyDetails>? = null
    private var addLawFirmObserver: DetachableObserver<LawFirmDetails>? = null

    /**
     * Null until loadInitData fetches an existing application.
     */
    internal var applicationDetails: DRCApplicationDetails? = null
    private var disputeType: Long? = null

    private val selectedProperties = ArrayList<PropertyEntity>()
    /**
     * Linked hash sets keep insertion order and ignore entries equal to one already added.
     */
    internal val manuallyAddedProperties = LinkedHashSet<DRCPropertyDetails>()
    internal val manuallyAddedPlaintiffs = LinkedHashSet<DRCParty>()
    internal val manuallyAddedDefendants = LinkedHashSet<DRCParty>()
    internal val selectedPlaintiffs = LinkedHashSet<DRCParty>()
    internal val selectedDefendants = LinkedHashSet<DRCParty>()
    internal val addedClaimDemand = ArrayList<DrcClaim>()

    override fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: Map<String, List<Any>>,
        userInput: Map<String, Any>,
    ): Any? {
        // Step analytics depend only on the step key; the field and user input are ignored.
        return drcRepo.getStepDataAnalytics(stepKey)
    }

    override fun getSuccessStepData(
        inputFields: ArrayList<ApplicationField>,
    ): ApplicationSuccessData {
        val isAr = resourcesLoader.isAr()
        val propertiesList =
            selectedProperties.takeIf { it.isNotEmpty() }
        val propertiesText = when {
            propertiesList != null -> propertiesList.joinToString(
                "\n",
                transform = { (if (isAr) it.addressAr else it.addressEn).orEmpty() })
            else -> manuallyAddedProperties.joinToString("\n", transform = { it.address.orEmpty() })
        }
        // Set union keeps insertion order and drops parties that are equal across both sets.
        val plaintiffs = (selectedPlaintiffs + manuallyAddedPlaintiffs)
        val plaintiffsText =
            plaintiffs.joinToString("\n", transform = { if(isAr) it.arName else it.enName })
        val defendantsText =
            (selectedDefendants + manuallyAddedDefendants).joinToString(
                "\n",
                transform = { if(isAr) it.arName else it.enName })
        // A missing application number is shown as an empty value.
        val applicationNumberText = drcRepo.applicationNumber ?: ""
        val styledText = listOf(
            SuccessMultipleStyledTextField(
                styledTexts = getStyledTextsFrom(
                    resourcesLoader.getStringOrDefault(R.string.Application_ID),
                    applicationNumberText
                ),
                "",
            ),
            SuccessMultipleStyledTextField(
                styledTexts = getStyledTextsFrom(
                    resourcesLoader.getStringOrDefault(R.string.property),
                    propertiesText,
                ),
                "",
            ),
            SuccessMultipleStyledTextField(
                styledTexts = getStyledTextsFrom(
                    resourcesLoader.getStringOrDefault(R.string.plaintiffs),
                    plaintiffsText,
                ),
                "",
            ),
            SuccessMultipleStyledTextField(
                styledTexts = getStyledTextsFrom(
                    resourcesLoader.getStringOrDefault(R.string.defendants),
                    defendantsText,
                ),
                "",
            ),
        )
        return ApplicationSuccessData(
            successMessage = resourcesLoader.getStringOrDefault(R.string.drc_application_submitted_successfully),
            nextStepMessage = if (plaintiffs.size > 1) resourcesLoader.getStringOrDefault(R.string.sent_for_parties_approval) else null,
            navigateButtonText = resourcesLoader.getStringOrDefault(R.string.go_to_applications),
            successData = styledText
        )
    }

    /**
     * Builds an upload request for every local file picked in a document field.
     * Party documents carry the party id after the '§' in the field key.
     */
    override fun getUploadDocumentsRequests(
        stepKey: String,
        fields: ArrayList<DocumentUploadField>,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, String>,
    ): List<UploadDocumentRequest> =
        fields.mapNotNull { field ->
            val documents = fieldsInput[field.cacheKey] ?: return@mapNotNull null
            // A key such as "user_doc§42" splits into ["user_doc", "42"], so "42" is the party or
            // company id; a key without '§' leaves splitKey null.
            val splitKey = field.key.split("§").takeIf { it.size > 1 }
            val fieldName = splitKey?.let {
                // The prefix runs up to and including the first '_', e.g. "user_doc" gives
                // "user_"; with no '_', indexOf returns -1 and the slice is empty.
                it[0].slice(0..(it[0].indexOf('_')))
            } ?: ""
            val name = splitKey?.let {
                fieldName + fieldName.removePrefix(it[0]).let { suffix ->
                    if (fieldName == "rep_") "${it[1]}.${suffix}_" else "PLAINTIFF_${it[1]}.${suffix}_"
                }
            } ?: "APPLICATION_" + drcRepo.applicationId + ".${field.key.split(
                "§"
            ).first()}_"
            // Only entries containing a path separator are uploaded; entries without one produce
            // no request.
            documents.filterIsInstance<String>()
                .filter { it.contains(File.separator) }
                .map { filePath ->
                    UploadDocumentRequest(
                        partyId = if (fieldName == "user_" || fieldName == "rep_") splitKey?.getOrNull(
                            1
                        )?.toLongOrNull() else null,
                        fieldKey = fieldName.removePrefix(splitKey?.first() ?: ""),
                        name = "$name${randomNumber()}",
                        filePath = filePath,
                        companyId = if (fieldName == "company_") splitKey?.getOrNull(1)
                            ?.toLongOrNull() else null,
                    )
                }
        }.flatten()

    override fun loadInitData(
        applicationId: Long?,
        event: MutableLiveData<CreateApplicationEvent>,
    ): LiveData<Result<Any>> {
        // A null id or -1 starts a new application: the generic application is created first, and
        // the DRC application only after that succeeds.
        return if (applicationId == null || applicationId == -1L) {
            drcRepo.createApplication(DRCRegistration, DRCRepo.CreateApplicationParams()).switchMapOnSuccess {
                drcRepo.createDrcApplication().asLiveData()
            }
        } else {
            // Details are cached, so later calls return success without fetching again.
            if (applicationDetails == null) {
                val disputeTypeLookups = getDisputeTypeLookups()
                val drcApplicationRequest =
                    flowOF { drcRepo.getDrcApplication(applicationId) }
                        .flatMapConcat {
                            drcRepo.getDrcApplicationDetails(it)
                        }
                        .asLiveData()
                        .doOnSuccess { applicationDetails = it }
                        .map { it as Result<Any> }
                // The joined result is the lookups result; the details result only updates
                // applicationDetails through doOnSuccess.
                join(disputeTypeLookups, drcApplicationRequest) { d1, _ ->
                    d1
                }
            } else LiveDataResultSuccess
        }
    }

    override fun onAddToInputField(
        field: ApplicationField,
        value: Any?,
        userInput: Map<String, Any>,
        event: MutableLiveData<CreateApplicationEvent>,
        stepKey: String?,
    ) {
        when (field) {
            is SelectOrAddUnitsManuallyField -> {
                // Manual entry opens the add-property screen, otherwise the unit picker opens.
                event.value = when (field.isAddingManually) {
                    true -> CreateApplicationEvent.OpenAddPropertyManually(
                        drcRepo.applicationId,
                        drcRepo.applicationNumber
                    )

                    false -> CreateApplicationEvent.OpenAddUnitsScreen(getAddUnitsEventData())
                }
            }

            is AddClaimDemandField -> {
                event.value = CreateApplicationEvent.OpenAddClaimDemand(
                    applicationId = drcRepo.applicationId,
                    disputeIsJointOwnership = disputeType == 3L,
                    drcClaim = value?.let { claimId ->
                        when (claimId) {
                            is Long -> addedClaimDemand.find { it.id == claimId }
                            else -> null
                        }
                    }
                )
            }

            is OwnersMultipleSelectorField -> {
                // The cast throws if the value is not a Party.
                val owner = (value as Party)
                event.value = CreateApplicationEvent.AddRepresentative(
                    applicationNumber = drcRepo.applicationNumber ?: "",
                    typeId = owner.userId,
                    companyId = owner.companyId,
                    addDRCPartyMode = AddDRCPartyMode.ADD_PLAINTIFF,
                )
            }

            else -> {}
        }
    }

    override fun onButtonClick(
        field: ApplicationField,
        userInput: Map<String, Any>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) {
        when (field.key) {
            "FIELD_PLAINTIFFS_SELECTOR", "FIELD_EMPTY_PLAINTIFFS" -> {
                // Adding a plaintiff passes the ids of all current defendants.
                mediator.value = CreateApplicationEvent.OpenAddPlaintiffManually(
                    applicationId = drcRepo.applicationId,
                    ownerIds = (selectedDefendants + manuallyAddedDefendants)
                        .map { it.id },
                    applicationNumber = drcRepo.applicationNumber ?: "",
                )
            }

            "FIELD_DEFENDANTS_SELECTOR", "FIELD_EMPTY_DEFENDANTS" -> {
                // Adding a defendant passes the ids of all current plaintiffs.
                mediator.value = CreateApplicationEvent.OpenAddDefendantManually(
                    applicationId = drcRepo.applicationId,
                    ownerIds = (selectedPlaintiffs + manuallyAddedPlaintiffs)
                        .map { it.id },
                    applicationNumber = drcRepo.applicationNumber ?: "",
                )
            }

            "FIELD_FAQ_HINT" -> {
                mediator.value = CreateApplicationEvent.OpenWebLink(
                    link = when {
                        resourcesLoader.isAr() -> "https://help.portal.example/ar/support/solutions/73000260021"
                        else -> "https://help.portal.example/en/support/solutions/73000260021"
                    },
                )
            }

            else -> {}
        }
    }

    /**
     * Clears the repository's current application cache, then detaches every observer; observers
     * that were never set are skipped.
     */
    override fun onCleared() {
        drcRepo.clearCurrentApplicationCache()
        addPropertyManuallyObserver?.detach()
        addPartyManuallyObserver?.detach()
        addClaimDemandObserver?.detach()
        selectPropertiesObserver?.detach()
        submitDisputePropertiesObserver?.detach()
        deletedPropertiesObserver?.detach()
        addLawFirmObserver?.detach()
    }
}
