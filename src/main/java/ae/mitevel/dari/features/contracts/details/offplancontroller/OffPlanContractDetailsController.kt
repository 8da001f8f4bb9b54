/*
 * Loads an off-plan contract and turns a successful result into screen data with its action list.
 * Along the way it sets the name for the downloaded PDF and fills an analytics map from the
 * contract's fields. getContractDetails is the only place that assigns downloadDocumentName and
 * screenData and writes to contractDetailsAnalyticsParams, so these stay null or empty until its
 * LiveData delivers a success. Downloads go through the applications repository under the OffPlan
 * type. The banner hooks do nothing, and the action and field-click hooks just defer to the
 * interface defaults.
 */
package ae.mitevel.dari.features.contracts.details.offplancontroller

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.features.contracts.details.ContractDetailsEvent
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.application.OffPlan
import ae.mitevel.dari.core.local.entity.contract.ContractStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.contract.list.ContractRepo
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.features.contracts.details.ContractDetailsController
import ae.mitevel.dari.features.contracts.details.ContractsDetailsViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map

/**
 * isEnglish is only passed on to toUI when screen data is built.
 */
class OffPlanContractDetailsController(
    private val repo: ContractRepo,
    private val applicationsRepo: ApplicationsRepo,
    private val resourcesLoader: ResourcesLoader,
    private val isEnglish: Boolean
) : ContractDetailsController {

    override val contractSystemType: ContractSystemType = ContractSystemType.OFF_PLAN
    /**
     * The map is filled in place and never cleared, so a key set by an earlier success stays when
     * a later result leaves that field null.
     */
    override val contractDetailsAnalyticsParams = HashMap<String, Any>()
    override var downloadDocumentName: String? = null
    override var screenData: Pair<*, *>? = null
    override val leaseUnitType: LeaseUnitType? = null
    override val title: String
        get() = applicationType.getRemoteKey().key.let {
            resourcesLoader.getStringOrDefault(it, it)
        }
    override val isLeasing: Boolean = false
    override val propertyIds: List<String>? = null

    /**
     * These are constants, not values read from the loaded contract.
     */
    override val applicationId: Long = -1L
    override val applicationNumber: String = ""
    override val applicationType = OffPlan

    override fun getActions(
        showEdit: Boolean,
        showCancel: Boolean,
        status: ContractStatus,
        type: LeaseUnitType?,
        loader: ResourcesLoader,
        showDownload: Boolean,
        showShare: Boolean,
        showRenew: Boolean,
        hasSpaDocument: Boolean
    ): ArrayList<ContractsDetailsViewModel.ContractDetailsAction> {
        // Every argument is forwarded unchanged, so the list is built exactly as the interface
        // default builds it.
        return super.getActions(
            showEdit,
            showCancel,
            status,
            type,
            loader,
            showDownload,
            showShare,
            showRenew,
            hasSpaDocument
        )
    }

    override fun getContractDetails(contractId: Long): LiveData<Result<*>> {
        // The mapping runs on every emission and writes the controller's fields as a side effect,
        // and each result is handed on unchanged, failures included.
        return repo.getOffPlanContractDetails(contractId).map { result ->
            if (result is Result.Success) {
                val data = result.data
                // A contract number of 123 gives "Off Plan Contract_123.pdf". If the details or
                // the number are null, the number part of the file name is left blank.
                downloadDocumentName =
                    "Off Plan Contract_${data.offPlanContractDetailsData?.contractNumber.orEmpty()}.pdf"
                // The status is always passed as ACTIVE, whatever the contract's real state.
                // Download is off and share is on, and the SPA action depends only on whether an
                // SPA document id is present. The arguments left out here take the interface's
                // defaults.
                screenData = data.toUI(
                    getActions(
                        status = ContractStatus.ACTIVE,
                        loader = resourcesLoader,
                        showDownload = false,
                        showShare = true,
                        hasSpaDocument = data.offPlanContractDetailsData?.spaDocumentId != null
                    ),
                    resourcesLoader,
                    isEnglish
                )
                // Collect the contract details for analytics events
                val params = contractDetailsAnalyticsParams
                params["screenName"] = "screen_off-plan_contract_details_view"
                // When the details object is null, screenName is the only key written for this
                // result.
                data.offPlanContractDetailsData?.let {
                    params["applicationType"] = "off-plan"
                    it.elmsDocumentId?.let { elmsDocumentId ->
                        params["elmsDocumentId"] = elmsDocumentId
                    }
                    it.spaDocumentId?.let { spaDocumentId ->
                        params["spaDocumentId"] = spaDocumentId
                    }
                    it.contractNumber?.let { contractNumber ->
                        params["contractNo"] = contractNumber
                    }
                    // Each buyer writes to the same keys, so the last buyer wins per field. With
                    // buyers A (email a) and B (no email), buyerEmail stays a while buyerName
                    // comes from B if B has one.
                    it.buyerDetails.forEach { buyer ->
                        buyer.buyerNameAr?.let { buyerNameAr ->
                            params["buyerNameAr"] = buyerNameAr
                        }
                        buyer.buyerNameEn?.let { buyerNameEn ->
                            params["buyerName"] = buyerNameEn
                        }
                        buyer.phoneNumber?.let { buyerPhoneNumber ->
                            params["buyerPhoneNumber"] = buyerPhoneNumber
                        }
                        buyer.email?.let { buyerEmail ->
                            params["buyerEmail"] = buyerEmail
                        }
                    }

                    // Developers overwrite the same keys in the same last-wins way as buyers.
                    it.developerDetails.forEach { developer ->
                        developer.developerNameAr?.let { developerNameAr ->
                            params["developerNameAr"] = developerNameAr
                        }
                        developer.developerNameEn?.let { developerNameEn ->
                            params["developerName"] = developerNameEn
                        }
                        developer.phoneNumber?.let { developerPhoneNumber ->
                            params["developerPhoneNumber"] = developerPhoneNumber
                        }
                        developer.email?.let { developerEmail ->
                            params["developerEmail"] = developerEmail
                        }
                    }

                    // Null payment entries are skipped by the safe calls, and otherwise the last
                    // payment's values win per key.
                    it.paymentPlan.forEach { payment ->
                        payment?.isFirstPayment?.let { firstPayment ->
                            params["isFirstPayment"] = firstPayment
                        }
                        payment?.paymentDate?.let { paymentDate ->
                            params["paymentDate"] = paymentDate
                        }
                        payment?.paymentAmount?.let { paymentAmount ->
                            params["paymentAmount"] = paymentAmount
                        }
                    }
                    it.dateOfSale?.let { dateOfSale ->
                        params["dateOfSale"] = dateOfSale
                    }
                    it.registrationDate?.let { registrationDate ->
                        params["dateOfRegistration"] = registrationDate
                    }
                    it.salePrice?.let { salePrice ->
                        params["salePrice"] = salePrice
                    }
                }
            }
            result
        }
    }

    override fun downloadContract(
        contractId: Long,
        outOutputPath: String,
        documentName: String,
        type: GeneratedDocumentType?
    ): LiveData<*> {
        // The map keeps the repository's values as they are and returns them as a new LiveData
        // typed for the interface.
        return applicationsRepo.downloadContractByContractId(
            applicationType = OffPlan,
            contractId = contractId,
            outOutputPath = outOutputPath,
            documentName = documentName,
            type = type
        ).map { it }
    }

    /**
     * A banner click posts nothing, so no event reaches the screen.
     */
    override fun onEtisalatBannerClick(event: SingleLiveData<ContractDetailsEvent>) {}

    override fun onEtisalatReferralBannerClick(event: SingleLiveData<ContractDetailsEvent>) {}

    /**
     * Field clicks get only the interface's default handling.
     */
    override fun onApplicationFieldClicked(field: ApplicationField, data: SingleLiveData<ContractDetailsEvent>) {
        super.onApplicationFieldClicked(field, data)
    }
}
