/*
 * Supplies status data for a mortgage modification application through the ApplicationController
 * contract. loadApplicationDetails asks the repo for details of the stored application id and
 * exposes them as LiveData built from a flow. Each Success result updates nextApplicationStep and
 * the generated documents list as side effects, while the Result itself reaches observers
 * unchanged. Because generatedDocuments only reads that list, it stays empty until a successful
 * load has been delivered to an active observer. onCleared clears the repo's cached current
 * application.
 */
package ae.mitevel.dari.features.payment.status.mortgagemodification

import ae.mitevel.dari.features.payment.status.ContractApprovalEvent
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.MortgageModificationApplicationDetails
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.status.ApplicationController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

class MortgageModificationSuccessController(
    override val applicationNumber: String,
    applicationId: Long,
    selectedApplicationType: ApplicationType,
    private val resourcesLoader: ResourcesLoader,
    applicationStep: String,
    private val mortgageModificationRepo: MortgageModificationRepo,

    ) :
    ApplicationController {

    private val applicationId: Long = applicationId
    override var nextApplicationStep: ApplicationStep? = null

    init {
        resourcesLoader.getStringOrDefault(R.string.download_contract_en, "")
    }


    /**
     * Starts empty and is reassigned only inside the Success branch of loadApplicationDetails;
     * generatedDocuments exposes it read-only.
     */
    private var _generatedDocuments: List<DownloadButtonData> = listOf()
    override val generatedDocuments: List<DownloadButtonData>
        get() = _generatedDocuments

    init {
        ApplicationStep.getValue(applicationStep)
    }


    override val contractID: Long? = null

    override val isTerminator get()  = false

    override val isOwner get() = false

    /**
     * The map step runs only while the LiveData is observed, and results other than Success skip
     * the branch, keeping the previous step and documents.
     */
    override fun loadApplicationDetails(): LiveData<Result<MortgageModificationApplicationDetails?>> {
        return flowOF {
            mortgageModificationRepo.getApplicationDetails(applicationId)
        }.asLiveData().map {
            if (it is Result.Success) {

                nextApplicationStep =
                    ApplicationStep.getValue(it.data.applicationDetails?.applicationStatus)
                // The file name uses the numeric id, not the application number, so id 42 gives
                // mortgage_modification_contract_42.pdf.
                val name = "mortgage_modification_contract_${applicationId}.pdf"
                // The contract button is offered only at DOWNLOAD_CONTRACT; any other step yields
                // an empty list that replaces what an earlier load set.
                _generatedDocuments = listOf(
                    DownloadButtonData(
                        downloadDocumentName =name,
                        type = GeneratedDocumentType.CONTRACT,
                    )
                ).takeIf { nextApplicationStep == ApplicationStep.DOWNLOAD_CONTRACT }?: listOf()

                val contractDetailTextFields = TextField(
                    "",
                    title = resourcesLoader.getStringOrDefault(R.string.property_application_number, ""),
                    value = this.applicationNumber
                )

                Pair(
                    listOf<DownloadButtonData>(),
                    mapOf(
                        "" to listOf(
                            contractDetailTextFields,
                        )
                    )
                )

            }
            // Returning the original result means observers get the repo's Result, not the values
            // computed above.
            it
        }
    }




    override fun getParties() {}

    override fun showEtisalatBanner(event: MutableLiveData<ContractApprovalEvent>) = false

    override fun getDownloadDocumentName(type: GeneratedDocumentType): String {
        return super.getDownloadDocumentName(type)
    }

    /**
     * Delegates cleanup to the repo by clearing its cached current application.
     */
    override fun onCleared() {
        mortgageModificationRepo.clearCurrentApplicationCache()
    }

    override val isShowTimeoutScreen: Boolean? get()  = null


}
