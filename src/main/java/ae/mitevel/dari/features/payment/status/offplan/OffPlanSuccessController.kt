/*
 * Fetches an off-plan application's details from the repository and exposes the outcome as
 * LiveData. A successful load records the server's next step and rebuilds the download buttons.
 * Which buttons appear depends on the step given at construction and on the document flags in the
 * response. generatedDocuments stays empty until the returned LiveData is observed and a success
 * arrives.
 */
package ae.mitevel.dari.features.payment.status.offplan

import ae.mitevel.dari.features.payment.status.ContractApprovalEvent
import ae.mitevel.dari.features.payment.R

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.offplan.OffPlanRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.status.ApplicationController

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

class OffPlanSuccessController(
    private val repo: OffPlanRepo,
    private val applicationID: Long,
    override val applicationNumber: String,
    selectedApplicationType: ApplicationType,
    private val resourcesLoader: ResourcesLoader,
    applicationStep: String,
) : ApplicationController {

    /**
     * Null until a successful load sets it from the response's applicationStatus, and it is
     * overwritten on each later success.
     */
    override var nextApplicationStep: ApplicationStep? = null

    override val contractID: Long? = null

    init {
        resourcesLoader.getStringOrDefault(R.string.submitted_successfully, "")
    }

    /**
     * Replaced on every successful load; a failed Result leaves the previous list unchanged.
     */
    private var _generatedDocuments: List<DownloadButtonData> = emptyList()
    override val generatedDocuments: List<DownloadButtonData>
        get() = _generatedDocuments

    /**
     * Parsed once from the constructor string; this step, not the server status, decides whether
     * any downloads are offered.
     */
    private val currentApplicationStep: ApplicationStep = ApplicationStep.getValue(applicationStep)

    /**
     * The file name embeds the application ID, so ID 42 gives Mortgage_contract_42.pdf.
     */
    private val certificateFile = DownloadButtonData(
        title = R.string.m_label_download_certificate,
        type = GeneratedDocumentType.CONTRACT,
        "Mortgage_contract_$applicationID.pdf"
    )

    private val titleDeedFile = DownloadButtonData(
        title = R.string.m_label_download_title_deed,
        type = GeneratedDocumentType.TITLE_DEED,
        "Mortgage_title_deed_$applicationID.pdf"
    )

    /**
     * The repository call runs only once the LiveData has an active observer; map updates
     * controller state as a side effect and then emits the same Result it received.
     */
    override fun loadApplicationDetails() = flowOF { repo.getApplicationDetails(applicationID) }.asLiveData().map {
        if (it is Result.Success) {
            val details = it.data
            val downloadDocuments = details.applicationDetails?.downloadDocuments
            val step = details.applicationDetails?.applicationStatus
            nextApplicationStep = ApplicationStep.getValue(step)

        // Example: with step COMPLETED and only MORTGAGE_TITLE_DEED true, only the title deed
        // button is offered; with any other step the list is empty.
        _generatedDocuments =
            if (currentApplicationStep in listOf(
                ApplicationStep.DOWNLOAD_CONTRACT,
                ApplicationStep.COMPLETED
            ) &&
                downloadDocuments != null
            ) {
                buildList {
                    // The flags are nullable, so null counts as false; the certificate is always
                    // listed before the title deed.
                    if (downloadDocuments.MORTGAGE_CERTIFICATE == true) add(certificateFile)
                    if (downloadDocuments.MORTGAGE_TITLE_DEED == true) add(titleDeedFile)
                }
            } else {
                emptyList<DownloadButtonData>()
            }

        Pair(
            emptyList<DownloadButtonData>(),
            mapOf(
                "" to listOf(
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.d_label_transaction_number,
                            ""
                        ),
                        value = applicationNumber
                    )
                )
            )
        )
    }
    it
}

override val isOwner: Boolean = false

override val isTerminator: Boolean = false

override fun getParties() {}

override val isShowTimeoutScreen: Boolean? = null

override fun onCleared() {}

override fun showEtisalatBanner(event: MutableLiveData<ContractApprovalEvent>): Boolean = false
}
