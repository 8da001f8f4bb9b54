/*
 * Loads one dispute application's details and turns them into status-screen state for the
 * ApplicationController contract. loadApplicationDetails pairs a one-shot read of the locally
 * stored user with the repository's details result and exposes it as LiveData. Each Success result
 * updates the mutable properties (applicationNumber, isTerminator, nextApplicationStep,
 * generatedDocuments) as a side effect, and the result is then passed on unchanged. Those
 * properties hold their defaults until the returned LiveData is observed and emits a Success.
 * onCleared drops the repository's cached current application.
 */
package ae.mitevel.dari.features.payment.status.drc

import ae.mitevel.dari.features.payment.status.ContractApprovalEvent
import ae.mitevel.dari.commons.ui.extensions.getAddress
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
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
import ae.mitevel.dari.core.utils.Event
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.status.ApplicationController

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class DRCExecutionStampController(
    val applicationId: Long,
    selectedApplicationType: ApplicationType,
    val applicationStep: ApplicationStep,
    val drcRepo: DRCRepo,
    val resourcesLoader: ResourcesLoader,
    private val userRepo: UserRepo,
) : ApplicationController {
    /**
     * Replaced on every Success result; null until the first one, and left at its last value when
     * later results are not Success.
     */
    var drcApplicationDetails: DRCApplicationDetails? = null
    override var applicationNumber: String? = null
    /**
     * Depends only on the constructor's applicationStep (STRIKE_CASE gives true), but it is
     * assigned only once a Success with a non-null header arrives.
     */
    override var isTerminator: Boolean = false

    override var nextApplicationStep: ApplicationStep? = null
    override val isShowTimeoutScreen: Boolean? get() = null
    /**
     * Fixed values for this controller: no timeout-screen flag and never the owner.
     */
    override val isOwner: Boolean get() = false

    override val contractID: Long? = null

    /**
     * No-op; the parties come from the details result instead.
     */
    override fun getParties() {}

    override fun onCleared() {
        // Clears the repository's current-application cache. This controller holds nothing else
        // that needs releasing.
        drcRepo.clearCurrentApplicationCache()
    }

    override fun showEtisalatBanner(event: MutableLiveData<ContractApprovalEvent>): Boolean = false

    init {
        // The looked-up text is not stored.
        resourcesLoader.getStringOrDefault(R.string.execution_stamp_document, "")
    }

    /**
     * Backing list, replaced as a whole on each Success with a header; empty until then.
     */
    private var _generatedDocuments: List<DownloadButtonData> = emptyList()
    override val generatedDocuments: List<DownloadButtonData>
        get() = _generatedDocuments

    override fun loadApplicationDetails(): LiveData<Result<DRCApplicationDetails>> {
        // Cold flow that emits the stored user exactly once.
        val user = flow {
            emit(userRepo.getUserFromLocal())
        }
        val application = flowOF {
            drcRepo.getApplicationDetails(applicationId)
        }
        // combine emits only after both flows have produced a value, and it forwards only the
        // application result. The user value only affects when the first emission happens.
        // asLiveData starts collecting when the LiveData gains an active observer.
        val resultFlow = combine(user, application) { user, application ->
            application
        }.asLiveData()
        // Runs for every emitted result. Results that are not Success skip all state updates and
        // are still returned unchanged by the final expression.
        return resultFlow.map {
            if (it is Result.Success) {
                drcApplicationDetails = it.data
                val header = drcApplicationDetails?.applicationDetails
                if (header != null) {
                    isTerminator = applicationStep == ApplicationStep.STRIKE_CASE
                    applicationNumber = header.applicationNumber
                    val momS = if (
                        header.happinessMeter == true
                    ) {
                        false
                    } else {
                        if (header.initiator == true) {
                            ApplicationProgressStatus.getTaskState(header.applicationStatus) == ApplicationProgressStatus.COMPLETED
                        } else {
                            false
                        }
                    }
                    // The next step is parsed from the same status string that the header carries.
                    nextApplicationStep = ApplicationStep.getValue(header.applicationStatus)
                    val executionStampDocument = DownloadButtonData(
                        R.string.download_execution_stamp_document,
                        GeneratedDocumentType.CONTRACT,
                        "Dispute_execution_stamp_${header.applicationId}.pdf",
                    )
                    // Only a COMPLETED next step exposes the download. For example,
                    // header.applicationId 42 gives the file "Dispute_execution_stamp_42.pdf". Any
                    // other step leaves the list empty.
                    _generatedDocuments =
                        if (nextApplicationStep in listOf(ApplicationStep.COMPLETED))
                            listOf(executionStampDocument)
                        else listOf()
                }

                if (drcApplicationDetails != null) {
                    val isArabic = resourcesLoader.isAr
                    val fields: MutableList<SuccessTextField> = mutableListOf()
                    if (drcApplicationDetails != null) {
                        // Registered properties win: each is converted with toLocal and shown as
                        // its address in the current language, one per line. The manual
                        // properties' addresses are used only when that list is null, not when it
                        // is empty. If both are null, the value is null.
                        val fieldSearchText = drcApplicationDetails?.disputeProperties
                            ?.properties
                            ?.map {
                                it.toLocal()
                            }
                            ?.joinToString(
                                separator = "\n",
                                transform = {
                                    it.getAddress(isArabic)
                                }
                            ) ?: drcApplicationDetails?.disputeProperties
                            ?.manualProperties
                            ?.map {
                                it.propertyAddress.orEmpty()
                            }?.joinToString(
                                separator = "\n"
                            )
                        fields += SuccessTextField(
                            "",
                            resourcesLoader.getStringOrDefault(R.string.property, ""),
                            fieldSearchText
                        )
                    }

                    if (drcApplicationDetails != null)
                        // Plaintiff names go in a single field, one name per line.
                        fields += getDisputePartiesFields(isArabic, R.string.plaintiff, drcApplicationDetails?.plaintiffs)

                    if (drcApplicationDetails != null)
                        fields += getDisputePartiesFields(isArabic, R.string.defendant, drcApplicationDetails?.defendants)

                    // The dispute-number field is added only when the details carry an
                    // applicationId.
                    drcApplicationDetails?.applicationId?.let {
                        fields += SuccessTextField(
                            "",
                            resourcesLoader.getStringOrDefault(R.string.dispute_number, ""),
                            it.toString()
                        )
                    }

                    Pair(emptyList<SuccessTextField>(), mapOf(Pair("", fields)))
                }
            }
            // The original result is returned so that observers still receive the Success or
            // failure unchanged.
            it
        }
    }

    /**
     * Returns a one-item list so callers can append it with +=. The value joins the parties' names
     * with newlines and is null when the party list is null.
     */
    private fun getDisputePartiesFields(
        isArabic: Boolean,
        @StringRes fieldText: Int,
        from: List<DRCParty>?
    ) = listOf(
        SuccessTextField(
            "",
            resourcesLoader.getStringOrDefault(fieldText, ""),
            from?.joinToString(separator = "\n") {
                // Chooses between nameAr and nameEn through the ifArabic/then extensions, based on
                // isArabic.
                it.nameAr.ifArabic(isArabic).then(
                    it.nameEn
                )
            }
        )
    )

}
