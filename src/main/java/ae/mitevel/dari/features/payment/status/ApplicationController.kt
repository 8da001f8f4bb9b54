/*
 * Describes a holder of an application's state for the payment status screen: identifiers, owner
 * and terminator flags, the next step, a timeout flag and generated documents. It also declares
 * calls that load details and parties, and onCleared for teardown.
 */
package ae.mitevel.dari.features.payment.status

import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

@Suppress("PublicApiImplicitType")
interface ApplicationController {

    val contractID: Long?

    val applicationNumber: String?

    val isOwner: Boolean
    val isTerminator: Boolean

    /**
     * Returns null when there is no next step for the application.
     */
    val nextApplicationStep: ApplicationStep?

    val isShowTimeoutScreen: Boolean?

    val generatedDocuments: List<DownloadButtonData>

    /**
     * Returns the name of the first document whose type matches, or an empty string when none
     * matches or its name is null.
     */
    fun getDownloadDocumentName(documentType: GeneratedDocumentType): String {
        return generatedDocuments.firstOrNull { it.type == documentType }?.downloadDocumentName.orEmpty()
    }

    fun loadApplicationDetails(): LiveData<*>

    fun getParties()

    fun showEtisalatBanner(isConnectionServiceSelected: MutableLiveData<ContractApprovalEvent>): Boolean

    fun onCleared()
}
