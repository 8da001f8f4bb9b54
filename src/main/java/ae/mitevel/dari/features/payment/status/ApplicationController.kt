package ae.mitevel.dari.features.payment.status

import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

@Suppress("PublicApiImplicitType")
interface ApplicationController {

    fun getContractID(): Long?

    fun getApplicationNumber(): String?

    fun isOwner(): Boolean
    fun isTerminator(): Boolean

    /**
     * Returns null when there is no next step for the application.
     */
    fun getNextApplicationStep(): ApplicationStep?

    fun isShowTimeoutScreen(): Boolean?

    fun getGeneratedDocuments(): List<DownloadButtonData>

    /**
     * Takes the first generated document of this type. Returns an empty string when none matches
     * or its name is null.
     */
    fun getDownloadDocumentName(documentType: GeneratedDocumentType): String {
        return getGeneratedDocuments().firstOrNull { it.type == documentType }?.downloadDocumentName.orEmpty()
    }

    fun loadApplicationDetails(): LiveData<*>

    fun getParties()

    fun showEtisalatBanner(isConnectionServiceSelected: MutableLiveData<ContractApprovalEvent>): Boolean

    fun onCleared()
}
