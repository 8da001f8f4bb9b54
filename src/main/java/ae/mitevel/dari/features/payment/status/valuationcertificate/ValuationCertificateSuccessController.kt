/*
 * Implements ApplicationController for the valuation certificate success screen and does no
 * network or repo work. loadApplicationDetails emits one Result.success(Unit) as LiveData. Every
 * other member is fixed: no documents, a null next step and contract id, no banner, and not owner.
 * applicationNumber comes straight from the constructor.
 */
package ae.mitevel.dari.features.payment.status.valuationcertificate

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.status.ApplicationController
import ae.mitevel.dari.features.payment.status.ContractApprovalEvent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

class ValuationCertificateSuccessController(
    override val applicationNumber: String,
    selectedApplicationType: ApplicationType,
    private val resourcesLoader: ResourcesLoader
) : ApplicationController {

    override fun getParties() {}

    override val isTerminator = false

    /**
     * This is a val, not a var as in the rent controller, because no step is ever set, so callers
     * always see null here.
     */
    override val nextApplicationStep: ApplicationStep? = null

    override val contractID: Long? = null

    override fun showEtisalatBanner(event: MutableLiveData<ContractApprovalEvent>): Boolean = false

    /**
     * The getter returns a new empty list on each read.
     */
    override val generatedDocuments: List<DownloadButtonData>
        get() = listOf()

    override val isShowTimeoutScreen: Boolean? = null

    init {
        resourcesLoader.getStringOrDefault(R.string.deeplink_rent_payment_success, "")
    }

    /**
     * The flow starts once the LiveData is observed and emits a single success. Because map
     * returns that same Result, observers get a Success carrying Unit.
     */
    override fun loadApplicationDetails() = flowOF {
        Result.success(Unit)
    }.asLiveData().map {
        if (it is Result.Success) {
            Pair(listOf<DownloadButtonData>(), mapOf("" to listOf(TextField(
                "",
                resourcesLoader.getStringOrDefault(R.string.application_number, ""),
                applicationNumber,
            ))))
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
