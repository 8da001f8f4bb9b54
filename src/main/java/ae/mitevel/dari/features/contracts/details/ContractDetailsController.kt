/*
 * Declares what a contract details screen needs from its owner: calls that load a contract or
 * download its document and return LiveData, click handlers that post events to a SingleLiveData,
 * and read-only contract metadata. getActions is the one method with a body. It builds the
 * screen's action buttons from the contract status and the permission flags it is given, and it
 * also reads the implementer's contractSystemType and applicationType properties. Status actions
 * always come first in the list and download entries come last.
 */
package ae.mitevel.dari.features.contracts.details

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.contract.ContractStatus
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.features.contracts.details.ContractsDetailsViewModel.ContractDetailsAction

import androidx.lifecycle.LiveData

interface ContractDetailsController {
    fun getContractDetails(
        contractId: Long
    ): LiveData<*>

    /**
     * outOutputPath and documentName give the target location and name for the downloaded file;
     * type is nullable, so callers may pass no generated document type.
     */
    fun downloadContract(
        contractId: Long,
        outOutputPath: String,
        documentName: String,
        type: GeneratedDocumentType?
    ): LiveData<*>

    fun onEtisalatBannerClick(event: SingleLiveData<ContractDetailsEvent>)
    fun onEtisalatReferralBannerClick(event: SingleLiveData<ContractDetailsEvent>)
    /**
     * The empty default body means implementers only override this when application fields should
     * react to clicks.
     */
    fun onApplicationFieldClicked(field: ApplicationField, event: SingleLiveData<ContractDetailsEvent>) {}

    val applicationId: Long
    val applicationNumber: String?
    val applicationType: ApplicationType
    val contractSystemType: ContractSystemType
    val leaseUnitType: LeaseUnitType?
    val downloadDocumentName : String?
    val screenData: Pair<*, *>?
    val title: String?
    val propertyIds: List<*>?
    val isLeasing: Boolean
    val contractDetailsAnalyticsParams: Map<String, Any?>

    /**
     * For example, an ACTIVE lease contract with every default flag yields RENEW, MODIFY,
     * TERMINATE, CANCEL, DOWNLOAD. If canDownloadDocument and canDownloadSpa are true, the same
     * contract yields only DOWNLOAD, DOWNLOAD_SPA. Every label falls back to an empty string when
     * the resource cannot be loaded.
     */
    fun getActions(
        isReadOnly: Boolean = false,
        isDisabled: Boolean = false,
        contractStatus: ContractStatus,
        leaseUnitType: LeaseUnitType? = null,
        resourcesLoader: ResourcesLoader,
        canDownload: Boolean = true,
        canDownloadDocument: Boolean = false,
        hasPendingRequest: Boolean = false,
        canDownloadSpa: Boolean = false
    ): ArrayList<ContractDetailsAction> {
        val actions = mutableListOf<ContractDetailsAction>()
        // If any one of these four flags is true, no status action is added. The download entries
        // below are decided separately and can still appear.
        if(!hasPendingRequest && !canDownloadDocument && !isReadOnly && !isDisabled){
            when (contractStatus) {
                // An ACTIVE contract always gets renew, modify and terminate. It gets cancel as a
                // fourth action only when the implementer reports a LEASE system type.
                ContractStatus.ACTIVE -> {
                    actions.add(
                        ContractDetailsAction(
                            Action.RENEW,
                            resourcesLoader.getStringOrDefault(R.string.node_renew_contract, ""),
                            R.color.node_enabled,
                            R.color.colorAccent,
                            R.drawable.ic_renew_contract,
                            R.color.node_enabled
                        )
                    )
                    actions.add(
                        ContractDetailsAction(
                            Action.MODIFY,
                            resourcesLoader.getStringOrDefault(
                                R.string.node_modify_contract,
                                ""
                            ),
                            R.color.node_enabled,
                            R.color.colorAccent,
                            R.drawable.ic_modify_contract,
                            R.color.node_enabled
                        )
                    )
                    actions.add(
                        ContractDetailsAction(
                            Action.TERMINATE,
                            resourcesLoader.getStringOrDefault(R.string.node_terminate_contract, ""),
                            R.color.node_enabled,
                            R.color.colorAccent,
                            R.drawable.ic_terminate_contract,
                            R.color.node_enabled
                        )
                    )
                    // Uses the implementer's property, not a parameter, so the same status can
                    // produce different buttons for different controllers.
                    if (contractSystemType == ContractSystemType.LEASE) {
                        actions.add(
                            ContractDetailsAction(
                                Action.CANCEL,
                                resourcesLoader.getStringOrDefault(R.string.cancel_contract, ""),
                                R.color.node_enabled,
                                R.color.colorAccent,
                                R.drawable.ic_terminate_contract,
                                R.color.node_enabled
                            )
                        )
                    }
                }
                // An EXPIRED contract gets renew and terminate, with close between them unless the
                // application type is a PMA one. For example, an expired PMARenewal yields RENEW,
                // TERMINATE.
                ContractStatus.EXPIRED -> {
                    actions.add(
                        ContractDetailsAction(
                            Action.RENEW,
                            resourcesLoader.getStringOrDefault(R.string.node_renew_contract, ""),
                            R.color.node_enabled,
                            R.color.colorAccent,
                            R.drawable.ic_renew_contract,
                            R.color.node_enabled
                        )
                    )
                    // Compared by equality against the three PMA application type values; any
                    // other applicationType passes and gets CLOSE.
                    if (!listOf<ApplicationType>(AddPMA, PMAAmendment, PMARenewal).contains(applicationType))
                        actions.add(
                            ContractDetailsAction(
                                Action.CLOSE,
                                resourcesLoader.getStringOrDefault(R.string.close, ""),
                                R.color.node_enabled,
                                R.color.colorAccent,
                                R.drawable.ic_terminate_contract,
                                R.color.node_enabled
                            )
                        )

                    actions.add(
                        ContractDetailsAction(
                            Action.TERMINATE,
                            resourcesLoader.getStringOrDefault(R.string.node_terminate_contract, ""),
                            R.color.node_enabled,
                            R.color.colorAccent,
                            R.drawable.ic_terminate_contract,
                            R.color.node_enabled
                        )
                    )
                }
                else -> {
                }
            }
        }
        // Skipped when canDownloadDocument is true, since that branch adds its own DOWNLOAD
        // entry.
        if (canDownload && !canDownloadDocument)
            // This entry swaps the accent and enabled colours relative to the status actions, so
            // download buttons are styled differently.
            actions.add(
                ContractDetailsAction(
                    Action.DOWNLOAD,
                    resourcesLoader.getStringOrDefault(R.string.download_contract_agreement, ""),
                    R.color.colorAccent,
                    R.color.node_enabled,
                    R.drawable.ic_new_download,
                    R.color.colorAccent
                )
            )
        // In this branch DOWNLOAD is added whatever canDownload says. DOWNLOAD_SPA can only appear
        // here, so canDownloadSpa has no effect unless canDownloadDocument is true.
        if (canDownloadDocument) {
            actions
                .add(
                    ContractDetailsAction(
                        Action.DOWNLOAD,
                        resourcesLoader.getStringOrDefault(R.string.download_contract_agreement, ""),
                        R.color.colorAccent,
                        R.color.node_enabled,
                        R.drawable.ic_new_download,
                        R.color.colorAccent
                    )
                )
            if (canDownloadSpa)
                actions
                    .add(
                        ContractDetailsAction(
                            Action.DOWNLOAD_SPA,
                            resourcesLoader.getStringOrDefault(R.string.download_spa, ""),
                            R.color.colorAccent,
                            R.color.node_enabled,
                            R.drawable.ic_new_download,
                            R.color.colorAccent
                        )
                    )
        }
        // The cast succeeds because mutableListOf creates a java.util.ArrayList on the JVM, so the
        // caller receives the same list instance that was built here.
        return actions as ArrayList
    }
}
