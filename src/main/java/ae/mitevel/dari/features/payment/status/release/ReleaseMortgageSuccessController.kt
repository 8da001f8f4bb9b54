/*
 * Drives the success screen after a mortgage release payment through the ApplicationController
 * contract. loadApplicationDetails fetches the application from MortgageReleaseRepo by
 * applicationId. On a successful result it sets the two pieces of mutable state from the returned
 * status: nextApplicationStep and the generated document list. Screens should read
 * nextApplicationStep and generatedDocuments only after the details LiveData has emitted a
 * success, because before that they are null and empty. The other hooks return constants or do
 * nothing.
 */
package ae.mitevel.dari.features.payment.status.release

import ae.mitevel.dari.features.payment.status.ContractApprovalEvent
import ae.mitevel.dari.features.payment.R

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.status.ApplicationController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

class ReleaseMortgageSuccessController(
    override val applicationNumber: String,
    val applicationId: Long,
    selectedApplicationType: ApplicationType,
    private val resourcesLoader: ResourcesLoader,
    applicationStep: String,
    private val mortgageRepo: MortgageReleaseRepo,
) : ApplicationController {

    private val title = resourcesLoader.getStringOrDefault(
        stringResId = R.string.payment_approved
    )
    override val contractID: Long? = null
    /**
     * This is declared var, unlike the other contract values, because the details load rewrites
     * it.
     */
    override var nextApplicationStep: ApplicationStep? = null
    override val isTerminator: Boolean = false
    override val isOwner: Boolean = false
    override val isShowTimeoutScreen: Boolean? = null
    /**
     * This backing list is exposed read-only through generatedDocuments, and each successful load
     * replaces it as a whole instead of changing it in place.
     */
    private var _generatedDocuments = emptyList<DownloadButtonData>()
    override val generatedDocuments: List<DownloadButtonData>
        get() = _generatedDocuments

    init {
        // The step is resolved here but not stored; it is set once the details are loaded
        ApplicationStep.getValue(applicationStep)
    }

    override fun getParties() {
    }

    override fun loadApplicationDetails(): LiveData<Any> {
        return flowOF {
            mortgageRepo.getApplicationDetails(applicationId)
        }.asLiveData().map {
            when (it) {
                is Result.Success -> {
                    // Updated only on a successful load; after a failure it keeps its last value,
                    // which is null until the first success.
                    nextApplicationStep =
                        ApplicationStep.getValue(it.data.applicationDetails?.applicationStatus)
                    // The name is tied to the id; for example, applicationId 42 gives
                    // release_mortgage_contract_42.pdf.
                    val contractFileName = "release_mortgage_contract_${applicationId}.pdf"
                    // A contract download is offered only when the status maps to
                    // DOWNLOAD_CONTRACT or COMPLETED. Any other step, null included, yields an
                    // empty list, which also removes a contract offered by an earlier load.
                    val generatedDocumentList = if (listOf(
                            ApplicationStep.DOWNLOAD_CONTRACT, ApplicationStep.COMPLETED
                        ).contains(nextApplicationStep)
                    ) {
                        listOf(
                            DownloadButtonData(
                                type = GeneratedDocumentType.CONTRACT, downloadDocumentName = contractFileName
                            )
                        )
                    } else {
                        emptyList()
                    }
                    _generatedDocuments = generatedDocumentList

                    // The details pair is built but the original result is passed on unchanged
                    Pair(
                        emptyList<DownloadButtonData>(),
                        mapOf(
                            "" to listOf(
                                TextField(
                                    "",
                                    title = resourcesLoader.getStringOrDefault(R.string.application_number),
                                    value = applicationNumber.toString()
                                )
                            )
                        )
                    )
                    // Observers receive the repository's Success object itself; the else branch
                    // forwards any other result without touching the document list.
                    it
                }
                else -> it
            }
        }
    }

    /**
     * Returns false without touching the event, so no banner is requested for a mortgage release.
     */
    override fun showEtisalatBanner(event: MutableLiveData<ContractApprovalEvent>): Boolean {
        return false
    }

    override fun onCleared() {
    }

}
