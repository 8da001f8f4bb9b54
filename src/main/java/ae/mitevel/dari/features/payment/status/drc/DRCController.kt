/*
 * Loads a dispute application's details and turns them into controller state: the application
 * number, the terminator flag, the next step and the list of downloadable documents.
 * loadApplicationDetails waits for both the local user and the repository details. On each
 * successful result it caches the details and updates that state, then passes the result on
 * unchanged. getDisputePartiesFields reads the cached details to build labelled text rows, so it
 * only has real values after a successful load. onCleared drops the repository's cached
 * application.
 */
package ae.mitevel.dari.features.payment.status.drc

import ae.mitevel.dari.features.payment.status.ContractApprovalEvent
import ae.mitevel.dari.features.payment.R

import ae.mitevel.dari.commons.ui.extensions.getAddress
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DRCExpertOpinion
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.status.ApplicationController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class DRCController(
    val applicationId: Long,
    private val selectedApplicationType: ApplicationType,
    private val applicationStep: ApplicationStep,
    private val drcRepo: DRCRepo,
    private val resourcesLoader: ResourcesLoader,
    private val userRepo: UserRepo,
) : ApplicationController {
    /**
     * Several contract members are fixed: no timeout screen, no owner, no contract id, no banner,
     * and party loading does nothing.
     */
    override val isShowTimeoutScreen: Boolean?
        get() = null

    override fun showEtisalatBanner(event: MutableLiveData<ContractApprovalEvent>): Boolean = false

    override fun getParties() {}

    /**
     * Set from the loaded details on each successful result; stays null until then.
     */
    override var applicationNumber: String? = null
    override var isTerminator: Boolean = false
    override val isOwner: Boolean
        get() = false
    /**
     * Derived from the server's applicationStatus, not from the step passed to the constructor.
     */
    override var nextApplicationStep: ApplicationStep? = null
    override val contractID: Long?
        get() = null
    override val generatedDocuments: List<DownloadButtonData>
        get() = _generatedDocuments

    /**
     * Replaced as a whole on each successful load, so a reload that no longer qualifies leaves it
     * empty.
     */
    private var _generatedDocuments: List<DownloadButtonData> = emptyList()
    /**
     * Cached so that getDisputePartiesFields can build its rows outside the mapping lambda.
     */
    private var drcApplicationDetails: DRCApplicationDetails? = null

    init {
        resourcesLoader.getStringOrDefault(R.string.dispute, "")
    }

    override fun loadApplicationDetails(): LiveData<Result<DRCApplicationDetails>> {
        val user = flow {
            emit(userRepo.getUserFromLocal())
        }
        // combine emits only once both flows have emitted, so details reach observers only after
        // the local user has been read; the user value itself is discarded. asLiveData collects
        // only while the LiveData is observed.
        return user.combine(flowOF {
            drcRepo.getApplicationDetails(applicationId)
        }) { _, details ->
            details
        }.asLiveData().map { detailsResult ->
            if (detailsResult is Result.Success) {
                drcApplicationDetails = detailsResult.data
                // Only a success that carries applicationDetails updates controller state; errors
                // and empty details leave earlier values as they were.
                drcApplicationDetails?.applicationDetails?.let { drcApplicationDetails ->
                    isTerminator = applicationStep == ApplicationStep.STRIKE_CASE
                    applicationNumber = drcApplicationDetails.applicationNumber
                    // Both variants use the DISPUTE_LETTER type and differ only in title and file
                    // name, e.g. applicationId 42 gives "Dispute_contract_42.pdf" for a
                    // registration and "Expert_report_42.pdf" otherwise.
                    val document = if (selectedApplicationType == DRCRegistration) {
                        DownloadButtonData(
                            R.string.dispute_contract,
                            GeneratedDocumentType.DISPUTE_LETTER,
                            "Dispute_contract_${drcApplicationDetails.applicationId}.pdf"
                        )
                    } else {
                        DownloadButtonData(
                            R.string.expert_report_template,
                            GeneratedDocumentType.DISPUTE_LETTER,
                            "Expert_report_${drcApplicationDetails.applicationId}.pdf"
                        )
                    }
                    val disputePartyCompletedSteps = arrayOf(
                        ApplicationStep.COMPLETED,
                        ApplicationStep.UNRESOLVED_DISPUTE_LETTER,
                        ApplicationStep.RESOLVED_DISPUTE_LETTER,
                        ApplicationStep.DROPPED_CASE_LETTER,
                        ApplicationStep.CONCEDED_CASE_LETTER,
                        ApplicationStep.STRIKED_CASE_LETTER
                    )
                    nextApplicationStep = ApplicationStep.getValue(drcApplicationDetails.applicationStatus)
                    val disputePartyCompletedTask =
                        drcApplicationDetails.happinessMeter == true || (drcApplicationDetails.initiator == true &&
                            ApplicationProgressStatus.getTaskState(drcApplicationDetails.applicationStatus) == ApplicationProgressStatus.COMPLETED)

                    // A registration offers the document only when the constructor step is one of
                    // the letter or completed steps above. An expert opinion offers it only when
                    // the server-derived next step is COMPLETED. Any other case yields no
                    // documents.
                    val disputePartiesDocuments =
                        if (selectedApplicationType == DRCRegistration && applicationStep in disputePartyCompletedSteps) {
                            listOf(document)
                        } else if (selectedApplicationType == DRCExpertOpinion && nextApplicationStep == ApplicationStep.COMPLETED) {
                            listOf(document)
                        } else emptyList()
                    _generatedDocuments = disputePartiesDocuments

                }
                // The review fields are built here, but the emitted value stays the original result
                val resultsMap: Map<String, List<SuccessTextField>> = mapOf("" to getDisputePartiesFields())
                Pair(emptyList<DownloadButtonData>(), resultsMap)
            }
            // Every result, including errors and loading states, is emitted unchanged; the block
            // above only has side effects.
            detailsResult
        }

    }

    /**
     * Rows come in a fixed order: application number, property (only when details are cached),
     * plaintiffs, then defendants. Before any successful load, the number is "" and the party
     * values are null.
     */
    private fun getDisputePartiesFields(): List<SuccessTextField> {
        val isAr: Boolean = resourcesLoader.isAr()
        return mutableListOf<SuccessTextField>().apply {
            add(
                SuccessTextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.application_number, ""),
                    value = drcApplicationDetails?.applicationDetails?.applicationNumber ?: "",
                )
            )

            drcApplicationDetails?.let { dto ->
                val propertiesList = dto.disputeProperties?.properties?.map { it.toLocal() }
                val manualPropertiesList = dto.disputeProperties?.manualProperties
                // A non-null properties list takes priority and is shown as localized addresses.
                // Otherwise manual property addresses are used, with a null address shown as "".
                // If disputeProperties is null, the row value is null.
                val disputePropertiesString = dto.disputeProperties?.let {
                    if (it.properties != null) {
                        propertiesList?.joinToString("\n") { property ->
                            property.getAddress(isAr)
                        }
                    } else {
                        manualPropertiesList?.joinToString("\n") { property ->
                            property.propertyAddress ?: ""
                        }
                    }
                }

                add(
                    SuccessTextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.property, ""),
                        value = disputePropertiesString
                    )
                )
            }
            // Calls the companion overload, which returns a single row per party group.
            addAll(
                getDisputePartiesFields(
                    this@DRCController,
                    isAr,
                    R.string.dispute_parties_plaintiff,
                    drcApplicationDetails?.plaintiffs
                )
            )
            addAll(
                getDisputePartiesFields(
                    this@DRCController,
                    isAr,
                    R.string.dispute_parties_defendant,
                    drcApplicationDetails?.defendants
                )
            )
        }
    }

    companion object {
        /**
         * Takes the controller so it can reach its private resourcesLoader. It yields one row
         * whose value joins each party's name with newlines, picking between nameAr and nameEn
         * through ifArabic/then according to isAr. A null list gives a null value; an empty list
         * gives "".
         */
        fun getDisputePartiesFields(
            controller: DRCController,
            isAr: Boolean,
            label: Int,
            list: List<DRCParty>?,
        ): List<SuccessTextField> {
            return listOf(
                SuccessTextField(
                    key = "",
                    title = controller.resourcesLoader.getStringOrDefault(label, ""),
                    value = list?.joinToString("\n") { disputePartyFields ->
                        disputePartyFields.nameAr.ifArabic(isAr)
                            .then(disputePartyFields.nameEn)
                    }
                )
            )
        }
    }

    override fun getDownloadDocumentName(typeEnum: GeneratedDocumentType): String {
        return super.getDownloadDocumentName(typeEnum)
    }

    /**
     * Clears the repository's current application cache when the owner is cleared, so the next
     * controller fetches fresh details.
     */
    override fun onCleared() {
        drcRepo.clearCurrentApplicationCache()
    }
}
