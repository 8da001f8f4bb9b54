/*
 * Supplies status data for a Musataha registration application through the ApplicationController
 * contract. loadApplicationDetails asks the repo for details of the stored application id and
 * exposes them as LiveData built from a flow. Each Success result sets nextApplicationStep, then
 * rebuilds the generated documents list from that step, before the unchanged Result reaches
 * observers. generatedDocuments therefore reflects only the last successful load. onCleared
 * releases nothing, so the repo keeps whatever it holds.
 */
package ae.mitevel.dari.features.payment.status.musataharegistration

import ae.mitevel.dari.features.payment.status.ContractApprovalEvent
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaApplicationDetails
import ae.mitevel.dari.core.repos.musataharegistration.MusatahaRegistrationRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.status.ApplicationController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

class MusatahaRegistrationSuccessController(
    applicationId: Long,
    override val applicationNumber: String,
    selectedApplicationType: ApplicationType,
    private val resourcesLoader: ResourcesLoader,
    private val musatahaRepo: MusatahaRegistrationRepo,

    ) :
    ApplicationController {

    private val applicationId: Long = applicationId
    override var nextApplicationStep: ApplicationStep? = null

    /**
     * Starts empty and is reassigned only inside the Success branch of loadApplicationDetails,
     * after nextApplicationStep has been set.
     */
    private var _generatedDocuments: List<DownloadButtonData> = listOf()
    override val generatedDocuments: List<DownloadButtonData>
        get() = _generatedDocuments

    init {
        resourcesLoader.getStringOrDefault(R.string.download_contract_en, "")
    }


    override val contractID: Long? = null

    override val isTerminator get()  = false

    override val isOwner get() = false

    /**
     * The map step runs only while the LiveData is observed, and results other than Success skip
     * the branch, leaving the previous step and documents in place.
     */
    override fun loadApplicationDetails(): LiveData<Result<MusatahaApplicationDetails?>> {
        return flowOF {
                musatahaRepo.getApplicationDetails(applicationId)
        }.asLiveData().map {
            if (it is Result.Success) {

                // Must be set before the document list below, which reads it to decide whether the
                // contract is offered.
                nextApplicationStep =
                    ApplicationStep.getValue(it.data.applicationDetails?.applicationStatus)

                val textFields = listOf(
                    TextField(
                        "",
                        title = resourcesLoader.getStringOrDefault(R.string.property_application_number, ""),
                        value = this.applicationNumber
                    )
                )

                Pair(
                    listOf<DownloadButtonData>(),
                    mapOf("" to textFields)
                )

                // Named by the application number rather than the id, so number 123 gives
                // musataha_contract_123.pdf.
                val name = "musataha_contract_${applicationNumber}.pdf"
                // The contract is offered only once it exists, at DOWNLOAD_CONTRACT or COMPLETED;
                // any other step leaves an empty list, replacing what a previous load set.
                _generatedDocuments = listOf(
                    DownloadButtonData(
                        title = R.string.download_contract,
                        downloadDocumentName =name,
                        type = GeneratedDocumentType.CONTRACT,
                    )
                ).takeIf { nextApplicationStep in listOf(ApplicationStep.DOWNLOAD_CONTRACT, ApplicationStep.COMPLETED) } ?: listOf()

            }
            // Returning the original result means observers receive the repo's Result, not the
            // values computed in the branch.
            it
        }
    }




    override fun getParties() {}

    override fun showEtisalatBanner(event: MutableLiveData<ContractApprovalEvent>) = false
    override fun onCleared() {

    }
    override val isShowTimeoutScreen: Boolean? get()  = null


}
