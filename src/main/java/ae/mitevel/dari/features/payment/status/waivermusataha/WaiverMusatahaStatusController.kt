/*
 * Drives the status screen for a waiver musataha application through the ApplicationController
 * contract. loadApplicationDetails fetches the application. When the application carries a plot
 * ID, it also fetches the plot's property details and the application's uploaded documents
 * together, then merges all three into one result. Each successful result then fills the
 * controller's mutable state: applicationNumber, contractID, nextApplicationStep and the
 * downloadable documents list. Those properties stay null or empty until the returned LiveData has
 * delivered a success, so callers should read them only afterwards.
 */
package ae.mitevel.dari.features.payment.status.waivermusataha

import ae.mitevel.dari.features.payment.status.ContractApprovalEvent
import ae.mitevel.dari.features.payment.R

import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.leftAnd
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaApplicationResponse
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.status.ApplicationController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

/**
 * Built per application. applicationId keys every repository call, and applicationStep is read
 * only to compute isTerminator.
 */
class WaiverMusatahaStatusController(
    private val waiverMusatahaRepo: WaiverMusatahaRepo,
    private val propertyRepo: PropertyRepo,
    private val documentsRepo: DocumentsRepo,
    val resourcesLoader: ResourcesLoader,
    private val applicationId: Long,
    selectedApplicationType: ApplicationType,
    applicationStep: String
) : ApplicationController {

    /**
     * Backing list for generatedDocuments. It is replaced, never mutated, on each successful
     * emission of loadApplicationDetails.
     */
    private var _generatedDocuments = emptyList<DownloadButtonData>()

    /**
     * Set from the application details on each successful load, and null before the first one.
     */
    override var applicationNumber: String? = null
    /**
     * Parsed from the contract number with toLongOrNull, so a missing or non-numeric contract
     * number leaves this null.
     */
    override var contractID: Long? = null
    override var nextApplicationStep: ApplicationStep? = null

    /**
     * Computed once at construction from the step string passed in. It is true only when that
     * string maps to DMT_REJECT or DMT_RETURN.
     */
    override val isTerminator: Boolean =
        ApplicationStep.getValue(applicationStep) in listOf(
            ApplicationStep.DMT_REJECT, ApplicationStep.DMT_RETURN
        )

    /**
     * Localized text read once at construction, with an empty string as the fallback.
     */
    private val missingDetailsError = resourcesLoader.getStringOrDefault(R.string.errorGenerateCertificateMissingDetails, "")

    override val isShowTimeoutScreen: Boolean? = false

    /**
     * Adds nothing to the interface's default naming.
     */
    override fun getDownloadDocumentName(type: GeneratedDocumentType): String {
        return super.getDownloadDocumentName(type)
    }

    override val generatedDocuments: List<DownloadButtonData>
        get() = this._generatedDocuments

    override fun getParties() {

    }

    /**
     * This controller always reports the user as not the owner.
     */
    override val isOwner: Boolean get() {
        return false
    }


    /**
     * Each emission of the application request is mapped to a flow. flatMapConcat runs those flows
     * one after another, so an inner property/documents flow is collected fully before the next
     * outer value is handled. Errors are forwarded as a copy, and Loading passes through
     * unchanged.
     */
    override fun loadApplicationDetails(): LiveData<Result<WaiverMusatahaApplicationAndPropertyDetailsAndDocuments>> {
        return flowOF {
            waiverMusatahaRepo.getApplicationDetailsResponse(applicationId)
        }.flatMapConcat { result ->
            when (result) {
                is Result.Success -> {
                    // A plot ID is needed to look up the property. Without one, the fallback
                    // branch emits a success with null documents and null property details, and
                    // neither extra call is made.
                    result.data.applicationDetails?.plotID?.toLong()?.let { plotId ->
                        combine(

                                flowOF {
                                    // The property lookup uses the ELMS system type.
                                    propertyRepo.getPropertyDetailsResult(
                                            plotId,
                                            PropertySystemType.ELMS
                                    )
                                },
                                flowOF {
                                    documentsRepo.getUploadedDocuments(applicationId)
                                }
                        ) { propertyDetailsResult, documentsList ->
                            propertyDetailsResult.leftAnd(documentsList)
                                    .takeIf { it != Result.Loading }?.run {
                                // Any merged state other than Loading becomes a success, even if
                                // one lookup failed, because the failed part is simply null. For
                                // example, documents succeeding and property details failing gives
                                // a success with documents set and propertyDetailsResponse null.
                                Result.success(
                                        WaiverMusatahaApplicationAndPropertyDetailsAndDocuments(
                                                result.data,
                                                (documentsList as? Result.Success)?.data,
                                                (propertyDetailsResult as? Result.Success)?.data
                                        )
                                )
                            }
                                    ?: Result.Loading
                        }
                    } ?: flowOf(
                            Result.success(
                                    WaiverMusatahaApplicationAndPropertyDetailsAndDocuments(
                                            result.data,
                                            null,
                                            null
                                    )
                            )
                    )
                }

                is Result.Error -> flowOf(result.copy())
                Result.Loading -> flowOf(Result.Loading)
            }
        }.onEach { result ->
            if (result is Result.Success) {
                // Cleared first so that a contract download left from an earlier emission does not
                // survive when the new step is GENERATE_CERTIFICATE.
                _generatedDocuments = listOf()

                val property = result.data.propertyDetailsResponse
                val propertyInformationTitle = resourcesLoader.getStringOrDefault(R.string.information, "")

                // A null property or a null property type falls back to LAND.
                val propertyType = PropertyType.getType(
                        property?.propertyType ?: PropertyType.LAND.key
                )
                val propertyAddress = when (propertyType) {
                    // Community, then municipality, separated by a space. Each is taken in its
                    // Arabic or English form according to the current locale.
                    PropertyType.LAND -> "${
                        property?.communityAr.ifArabic(resourcesLoader.isAr()).then(property?.communityEn)
                    } ${
                        property?.muncipalityAr.ifArabic(resourcesLoader.isAr()).then(property?.muncipalityEn)
                    }"

                    // Null parts are dropped and the rest are joined with the default comma-space
                    // separator. Building "B1" and plot "P2" give "B1, P2", and a missing building
                    // gives just "P2".
                    PropertyType.BUILDING -> listOf(
                            property?.buildingNumber, property?.plotNumber
                    ).filterNotNull().joinToString { it }

                    // Uses the same address format as buildings.
                    PropertyType.VILLA, PropertyType.UNIT -> listOf(
                            property?.buildingNumber, property?.plotNumber
                    ).filterNotNull().joinToString { it }

                    else -> ""
                }

                // Stays null when no property details were loaded.
                val propertyTypeTitle = if (property != null) getPropertyTypeName(resourcesLoader,property) else null


                // The integer is the field's position: 0 here, then 1 and 2 for the owner and
                // representative fields.
                val propertyInformation = SuccessTextField(
                        "Property_information", propertyInformationTitle, propertyAddress,
                        "", 0, propertyTypeTitle
                )

                val ownersTitle = resourcesLoader.getStringOrDefault(R.string.ownerNameInIDTitle, "")
                // Takes the first ownership record whose English right-hold type equals
                // "OwnerShip", ignoring case. The result is null when none matches or no property
                // was loaded.
                val ownerName = property?.ownerships
                    ?.find { hold -> hold.rightHoldTypeEn.contentEquals("OwnerShip", true) }
                    ?.let {
                        it.ownerNameAr.ifArabic(resourcesLoader.isAr()).then(
                                it.ownerNameEn
                        )
                    }

                val ownerInformation =
                    SuccessTextField("owner_info", ownersTitle, ownerName, "", 1)


                val representByTitle = resourcesLoader.getStringOrDefault(R.string.representedBy, "")
                // The representative shown is the property's municipality name, in English or
                // Arabic by locale.
                val representByName = property?.muncipalityEn?.getTextByLocal(
                        property.muncipalityAr,
                        !resourcesLoader.isAr()
                )

                val representInformation =
                    SuccessTextField("represent_by", representByTitle, representByName, "", 2)


                // The second party's position depends on whether a first party was added
                var indexTracker = 3

                // Built only when the tenants list is non-empty. Each name gets a trailing newline
                // before joining, so names "A" and "B" become "A\n, B\n". The post-increment uses
                // index 3 here and leaves 4 for the second party.
                val requestCreatorNames =
                    result.data.applicationDetailsResponse?.tenants?.takeIf { it.isNotEmpty() }
                        ?.let {
                            SuccessTextField(
                                    "first_party",
                                    resourcesLoader.getStringOrDefault(R.string.applicationRequestCreatorPartyTitle, ""),
                                    it.map { party ->
                                        party.nameEn.getTextByLocal(
                                                party.nameAr,
                                                    !resourcesLoader.isAr()
                                        )
                                    }.joinToString { name -> "$name\n" },
                                    "",
                                    indexTracker++,
                            )
                        }

                // Built from buyers when that list is non-empty. It uses index 4 if a first party
                // exists and 3 otherwise, so positions stay consecutive.
                val requestAcceptorNames =
                    result.data.applicationDetailsResponse?.buyers?.takeIf { it.isNotEmpty() }?.let {
                        SuccessTextField(
                                "second_party",
                                resourcesLoader.getStringOrDefault(R.string.applicationRequestAcceptorPartyTitle, ""),
                                it.map { party ->
                                    party.nameEn.getTextByLocal(
                                            party.nameAr,
                                            resourcesLoader.isAr().not()
                                    )
                                }.joinToString { name: String? -> "$name\n" },
                                "",
                                indexTracker,
                        )
                    }

                // All entries sit under an empty-string key. The three fixed fields are always
                // present, while the party fields appear only when built, because filterNotNull
                // drops the nulls.
                val propertyInformationFields = mapOf(
                        "" to arrayListOf<SuccessTextField?>(
                                propertyInformation,
                                ownerInformation,
                                representInformation
                        ).apply {
                            add(requestCreatorNames)
                            add(requestAcceptorNames)
                        }.filterNotNull()
                )

                val applicationDetails = result.data.applicationDetailsResponse?.applicationDetails
                applicationNumber = applicationDetails?.applicationNumber
                val canCancelApplication = applicationDetails?.canCancel

                contractID =
                    result.data.applicationDetailsResponse?.contractDetails?.contractNo?.toLongOrNull()
                // The application status string is mapped through ApplicationStep.getValue. The
                // result decides below whether a contract download is offered.
                nextApplicationStep = ApplicationStep.getValue(
                        result.data.applicationDetailsResponse?.applicationDetails?.applicationStatus
                )
                // True only when the happiness meter flag is not true (false or missing), the user
                // is the initiator, and the status maps to the COMPLETED task state.
                val isCompleted =
                    applicationDetails?.happinessMeter != true && applicationDetails?.initiator == true && ApplicationProgressStatus.getTaskState(
                            applicationDetails.applicationStatus
                    ) == ApplicationProgressStatus.COMPLETED

            // Any step other than GENERATE_CERTIFICATE, including a null one, offers the contract
            // PDF named from the application number. For example, "123" gives
            // "waiver_contract_123.pdf".
            if (nextApplicationStep != ApplicationStep.GENERATE_CERTIFICATE)
                _generatedDocuments = listOf(
                    DownloadButtonData(
                        type = GeneratedDocumentType.CONTRACT,
                        downloadDocumentName = "waiver_contract_$applicationNumber.pdf"
                    )
                )
            }
        }.asLiveData()
    }

    /**
     * Merged result of loadApplicationDetails. documents and propertyDetailsResponse are null when
     * no plot ID was present or when their lookup did not succeed.
     */
    data class WaiverMusatahaApplicationAndPropertyDetailsAndDocuments(
        val applicationDetailsResponse: WaiverMusatahaApplicationResponse?,
        val documents: List<DocumentUploadResponse>?,
        val propertyDetailsResponse: PropertyDetailsResponse?,
    )

    /**
     * This application type never shows the banner.
     */
    override fun showEtisalatBanner(event: MutableLiveData<ContractApprovalEvent>): Boolean {
        return false
    }

    override fun onCleared() {
        // Drops the repository's cached current application when the controller is cleared.
        waiverMusatahaRepo.clearCurrentApplicationCache()
    }

}
