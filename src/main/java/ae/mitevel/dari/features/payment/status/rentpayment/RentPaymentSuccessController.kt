/*
 * Implements ApplicationController for the rent payment success screen. Application details are
 * fetched from the repo by applicationId and exposed as LiveData, and the status from a successful
 * result is stored in nextApplicationStep. The other members return fixed values: no documents, no
 * contract id, no banner, not owner and not a terminator. nextApplicationStep stays null until the
 * LiveData has emitted a Success, so it should be read only after that.
 */
package ae.mitevel.dari.features.payment.status.rentpayment

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.status.ApplicationController
import ae.mitevel.dari.features.payment.status.ContractApprovalEvent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

class RentPaymentSuccessController(
    private val applicationId: Long,
    override val applicationNumber: String,
    selectedApplicationType: ApplicationType,
    resourcesLoader: ResourcesLoader,
    private val repo: RentPaymentRepo
) : ApplicationController {
    override fun getParties() {}

    override val isTerminator = false

    override var nextApplicationStep: ApplicationStep? = null

    override val contractID: Long? = null

    override fun showEtisalatBanner(event: MutableLiveData<ContractApprovalEvent>): Boolean = false

    override val isShowTimeoutScreen: Boolean? = null

    /**
     * This list stays empty, so generatedDocuments never offers a download.
     */
    private val _generatedDocuments: List<DownloadButtonData> = listOf()

    override val generatedDocuments: List<DownloadButtonData>
        get() = _generatedDocuments

    init {
        resourcesLoader.getStringOrDefault(R.string.deeplink_rent_payment_success, "")
    }

    /**
     * Each call builds a new LiveData. asLiveData starts the repo call only while there is an
     * active observer, and every emitted Result goes through unchanged, errors included.
     */
    override fun loadApplicationDetails() = flowOF {
        repo.getApplicationDetails(applicationId)
    }.asLiveData().map {
        if (it is Result.Success) {
            // This is a side effect inside map. A failure result leaves nextApplicationStep at its
            // earlier value.
            nextApplicationStep = ApplicationStep.getValue(
                it.data.applicationDetails?.applicationStatus
            )
        }
        return@map it
    }

    override fun onCleared() = Unit

    override val isOwner: Boolean = false

    /**
     * Delegates to the interface's default implementation.
     */
    override fun getDownloadDocumentName(type: GeneratedDocumentType): String {
        return super.getDownloadDocumentName(type)
    }
}
