/*
 * Loads a lease contract's details for the contract details screen and keeps the values derived
 * from them as controller state. getContractDetails first records whether a company is selected,
 * then chains the repo's lease contract lookup through switchMapOnSuccess. Each successful
 * response fills the application id, number and type, the title, the download file name, the
 * screen data, the tenant names and the analytics map, and the result is passed on unchanged. The
 * Etisalat banner handlers read that state, so they carry real values only after a successful load
 * has been observed.
 */
package ae.mitevel.dari.features.contracts.details.leasecontroller

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.contract.ContractStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.CompanyDetails
import ae.mitevel.dari.core.remote.response.Owner
import ae.mitevel.dari.core.remote.response.RentDetails
import ae.mitevel.dari.core.remote.response.TenantDetails
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.contract.list.ContractRepo
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.contracts.details.ContractDetailsController
import ae.mitevel.dari.features.contracts.details.ContractDetailsEvent
import ae.mitevel.dari.features.contracts.details.toUI

import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

class LeaseContractDetailsController(
    private val repo: ContractRepo,
    private val applicationsRepo: ApplicationsRepo,
    private val resourcesLoader: ResourcesLoader,
    private val isEnglish: Boolean,
    private val userUseCases: UserUseCases
) : ContractDetailsController {

    override val isLeasing: Boolean = true
    override val contractSystemType: ContractSystemType = ContractSystemType.LEASE
    /**
     * Filled only by getContractDetails and never cleared, so a key from an earlier load stays in
     * the map if a later response lacks that value.
     */
    override val contractDetailsAnalyticsParams = HashMap<String, Any?>()

    /**
     * -1 is kept until a load succeeds, and is also set when the response has no application id.
     */
    override var applicationId: Long = -1L
    override var applicationNumber: String? = ""
    override var applicationType: ApplicationType = LeaseRegistration

    /**
     * Taken from the tenant when present, otherwise from the company; if both are missing, the
     * values from any previous load are kept.
     */
    private var tenantNameEn = ""
    private var tenantNameAr = ""

    private var _title: String? = null
    override val title: String? get() = _title

    override var downloadDocumentName: String? = null

    override var leaseUnitType: LeaseUnitType? = null

    override var propertyIds: List<Long>? = null

    override var screenData: Pair<*, *>? = null

    /**
     * Set at the start of every getContractDetails call and read later by the screen data and the
     * Etisalat referral event.
     */
    private var userIsCompany: Boolean = false

    /**
     * Always requests the LeaseRegistration document; the type argument is not forwarded and null
     * is passed in its place, while documentName and the output path go through as given.
     */
    override fun downloadContract(
        contractId: Long,
        outOutputPath: String,
        documentName: String,
        type: GeneratedDocumentType?,
    ) = applicationsRepo.downloadContractByContractId(
        LeaseRegistration,
        contractId,
        outOutputPath,
        documentName,
        null
    ).map { it }

    /**
     * Adds nothing of its own and forwards every argument unchanged to the
     * ContractDetailsController implementation.
     */
    override fun getActions(
        isTenant: Boolean,
        hasPMAContract: Boolean,
        status: ContractStatus,
        leaseUnitType: LeaseUnitType?,
        resourcesLoader: ResourcesLoader,
        rpEnable: Boolean,
        isLoading: Boolean,
        isTakafulEnable: Boolean,
        hasEjariContract: Boolean
    ) = super.getActions(
        isTenant,
        hasPMAContract,
        status,
        leaseUnitType,
        resourcesLoader,
        rpEnable,
        isLoading,
        isTakafulEnable,
        hasEjariContract,
    )

    /**
     * Nothing runs until the returned LiveData is observed, since the flow is turned into LiveData
     * with asLiveData.
     */
    override fun getContractDetails(contractId: Long) =
        flowOF {
            // The company check runs inside the flow, so it is repeated each time the chain is
            // restarted; the success value emitted next is not read by the lambda that follows.
            userIsCompany = userUseCases.isCompanySelectedUseCase()
            Result.success("")
        }.asLiveData().switchMapOnSuccess {
            // Every emission from the repo is passed back unchanged at the end; controller state
            // is updated only when the emission is a Result.Success.
            repo.getLeaseContractDetails(contractId).map { result ->
                if (result is Result.Success) {
                    with(result.data) {
                        val status =
                            ContractStatus.getStatus(leaseApplicationReviewResponse?.status)
                        applicationId =
                            leaseApplicationReviewResponse?.applicationId ?: -1L
                        applicationNumber = leaseApplicationReviewResponse?.applicationNumber
                        // Gives a one-element list, or null when the response has no property id.
                        propertyIds = propertyDetailsResponse?.propertyID?.let{ listOf(it) }
                        leaseUnitType = leaseApplicationReviewResponse?.leaseUnitType
                        // A missing application type falls back to the lease registration key
                        // before lookup.
                        applicationType = ApplicationTypeKey.getType(
                            leaseApplicationReviewResponse?.applicationType ?: ApplicationTypeKey.LEASE_REGISTRATION.key
                        )

                        // The title is looked up by the type's remote key, and the key itself is
                        // used as the title when no string is found.
                        applicationType.getRemoteKey().key.let { key ->
                            _title = resourcesLoader.getStringOrDefault(key, key)
                        }

                        // The contract number falls back to the application number. For example,
                        // contractNo "123" gives "Tenancy Contract_123.pdf". If both are null, the
                        // number part of the file name is left blank.
                        val contractNo =
                            leaseApplicationReviewResponse?.contractNo ?: leaseApplicationReviewResponse?.applicationDetails?.applicationNumber.orEmpty()
                        downloadDocumentName = "Tenancy Contract_$contractNo.pdf"

                        // Actions are built from the tenant and PMA flags, which default to false
                        // when the review response is missing; the company flag is passed on as
                        // isCompact.
                        screenData = result.data.toUI(
                            actions = getActions(
                                isTenant = leaseApplicationReviewResponse?.isTenant ?: false,
                                hasPMAContract = leaseApplicationReviewResponse?.pmaContractExist ?: false,
                                status = status,
                                leaseUnitType = leaseUnitType,
                                resourcesLoader = resourcesLoader,
                            ),
                            contractStatus = status,
                            resourcesLoader = resourcesLoader,
                            applicationType = applicationType,
                            isAr = !isEnglish,
                            isCompact = userIsCompany,
                        )

                        val tenantInfo = leaseApplicationReviewResponse?.tenant
                        val companyInfo = leaseApplicationReviewResponse?.companyDetails
                        // Tenant details take priority, so the company name is used only when
                        // there is no tenant.
                        if (tenantInfo != null) {
                            tenantNameEn = tenantInfo.tenantName ?: ""
                            tenantNameAr = tenantInfo.tenantNameAr ?: ""
                        } else if (companyInfo != null) {
                            tenantNameEn = companyInfo.companyName ?: ""
                            tenantNameAr = companyInfo.companyNameAr ?: ""
                        }

                        // Keys are added with put, so a value from this load replaces the one
                        // stored under the same key by an earlier load.
                        contractDetailsAnalyticsParams.apply {
                            // SCREEN
                            put("screenName", "screen_lease_contract_details_view")
                            put("contractType", "lease")

                            // APPLICATION DETAILS
                            leaseApplicationReviewResponse?.applicationId?.let({ put("applicationId", it) })
                            put("applicationType", applicationType.getRemoteKey().key)
                            leaseApplicationReviewResponse?.contractNo?.let({put("contractNo", it)})
                            // The raw status string is stored here, not the parsed ContractStatus,
                            // with "" when absent.
                            put("contractStatus", leaseApplicationReviewResponse?.status ?: "")
                            put("isTenant", leaseApplicationReviewResponse?.isTenant ?: false)
                            // Without a review response, only the screen, application type, status
                            // and isTenant entries are written for this load.
                            if (leaseApplicationReviewResponse != null) {
                                leaseApplicationReviewResponse?.pmaContractExist?.let({put("pmaContractExist", it)})
                                // TENANT DETAILS
                                val tenantDetails: TenantDetails? = leaseApplicationReviewResponse?.tenant
                                tenantDetails?.tenantName?.let({put("tenantName", it)})
                                tenantDetails?.tenantNameAr?.let({put("tenantNameAr", it)})
                                tenantDetails?.tenantPhone?.let({put("tenantPhone", it)})
                                tenantDetails?.tenantEmail?.let({put("tenantEmail", it)})
                                tenantDetails?.nationalityEn?.let({put("nationalityEn", it)})
                                // COMPANY DETAILS
                                val companyDetails: CompanyDetails? = leaseApplicationReviewResponse?.companyDetails
                                // Counts as Company whenever companyDetails exists, even if tenant
                                // details are also present.
                                put("tenantType", if (companyDetails != null) "Company" else "Individual")
                                companyDetails?.companyName?.let({put("companyName", it)})
                                companyDetails?.companyNameAr?.let({put("companyNameAr", it)})
                                companyDetails?.phone?.let({put("companyPhone", it)})
                                companyDetails?.email?.let({put("companyEmail", it)})
                                companyDetails?.representativeName?.let({put("representativeName", it)})
                                // RENT DETAILS
                                val rentDetails: RentDetails? = leaseApplicationReviewResponse?.rentDetails
                                rentDetails?.contStartDate?.let({put("contStartDate", it)})
                                rentDetails?.contEndDate?.let({put("contEndDate", it)})
                                // The grace period is stored as an Int.
                                rentDetails?.gracePeriod?.let({put("gracePeriod", it.toInt())})
                                rentDetails?.deposit?.let({put("deposit", it)})
                                rentDetails?.paymentMethod?.let({put("paymentMethod", it)})
                                // Put without a check on totalAmount itself, so the key is present
                                // whenever rentDetails is, even if the amount is null.
                                rentDetails?.let({put("totalAmount", it.totalAmount)})
                                rentDetails?.noOfInstallments?.let({put("noOfInstallments", it)})
                                rentDetails?.annualRentAmount?.let({put("annualRentAmount", it)})
                                // Always written, defaulting to false when there are no rent
                                // details.
                                put("allowTenantSublease", rentDetails?.allowTenantSublease ?: false)
                                // OWNER DETAILS
                                val owners: List<Owner>? = leaseApplicationReviewResponse?.owners
                                // Each owner's keys carry its userId, so userId 7 gives
                                // "ownerNameEn_7"; owners without a userId are skipped, and two
                                // owners with the same userId overwrite each other's entries.
                                owners?.map { owner ->
                                    owner.userId?.let { userId ->
                                        owner.ownerNameEn?.let { put("ownerNameEn_$userId", it) }
                                        owner.ownerNameAr?.let { put("ownerNameAr_$userId", it) }
                                        owner.phoneNumber?.let { put("phoneNumber_$userId", it) }
                                        owner.email?.let { put("email_$userId", it) }
                                        owner.nationalityEn?.let { put("nationalityEn_$userId", it) }
                                    }
                                }
                                leaseApplicationReviewResponse?.allowFirstPartyAccess?.let({put("allowFirstPartyAccess", it)})
                            }
                        }
                    }
                }
                // Returned for every emission, so failures and loading states reach the caller
                // untouched.
                result
            }
        }

    /**
     * Adds no lease-specific handling and defers fully to the ContractDetailsController
     * implementation.
     */
    override fun onApplicationFieldClicked(
        field: ApplicationField,
        data: SingleLiveData<ContractDetailsEvent>
    ) {
        super.onApplicationFieldClicked(field, data)
    }

    override fun onEtisalatBannerClick(event: SingleLiveData<ContractDetailsEvent>) {
        // Before a successful load this sends -1 and empty names, since those are the field
        // defaults.
        event.value = ContractDetailsEvent.OpenEtisalatSelection(applicationId, tenantNameEn, tenantNameAr)
    }

    override fun onEtisalatReferralBannerClick(event: SingleLiveData<ContractDetailsEvent>) {
        // Uses the company flag from the most recent getContractDetails call, which is false
        // before any call.
        event.value = ContractDetailsEvent.OpenEtisalatReferralView(isEnglish, userIsCompany)
    }
}
