/*
 * Loads one long-lease-to-musataha application, then the plot's property details and the uploaded
 * documents, and turns them into success-screen fields and download buttons.
 * loadApplicationDetails fetches the application details first and only then, if a plot ID is
 * present, combines the property and document requests. Its onEach step stores what it derives in
 * applicationData, applicationNumber, nextApplicationStep and _generatedDocuments, which the
 * overridden getters read. Because the chain ends in asLiveData, none of this runs until the
 * returned LiveData is observed, so applicationNumber stays null and generatedDocuments stays
 * empty until then.
 */
package ae.mitevel.dari.features.payment.status.longleasetomusataha

import ae.mitevel.dari.features.payment.status.ContractApprovalEvent
import ae.mitevel.dari.features.payment.R

import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.leftAnd
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.status.ApplicationController
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

/**
 * Status controller for one application, fixed by applicationId. Party, ownership, termination,
 * timeout and banner queries all return fixed values.
 */
class LongLeaseToMusatahaStatusController(
    private val longLeaseToMusatahaRepo: LongLeaseToMusatahaRepo,
    private val propertyRepo: PropertyRepo,
    private val documentsRepo: DocumentsRepo,
    private val applicationId: Long,
    private val resourcesLoader: ResourcesLoader,
    selectedApplicationType: ApplicationType
) : ApplicationController {

    /**
     * Holds the most recent successful combined model and is replaced on every Success the flow
     * emits.
     */
    private var applicationData: LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments? = null

    /**
     * Set from the loaded details in onEach. It is also used in the contract download file name.
     */
    override var applicationNumber: String? = null

    override val isShowTimeoutScreen: Boolean?
        get() = false
    override val contractID: Long? get() {
        return null
    }

    /**
     * No-op, because this application type has no parties to fetch.
     */
    override fun getParties() {
        //no parties
    }

    override val isOwner: Boolean get() = false

    override val isTerminator: Boolean get() = false
    /**
     * Derived in onEach from the application status through ApplicationStep.getValue. It decides
     * whether the contract download button is offered.
     */
    override var nextApplicationStep: ApplicationStep? = null

    /**
     * Requests run in order: details first, then property and documents together, because the
     * property request needs the plot ID from the details. Loading and Error results from the
     * details call are passed through unchanged, and property data is never requested for them.
     */
    override fun loadApplicationDetails() =
        flowOF {
            longLeaseToMusatahaRepo.getApplicationDetails(
                applicationId
            )
        }.flatMapConcat {
            when (it) {
                is Result.Success -> {
                    val details = it.data
                    // Without a plot ID there is no property to look up, so the else branch emits
                    // details alone with null property and documents.
                    val propertyId = details.applicationDetails?.plotID?.toLong()
                    if (propertyId != null) {
                        // combine emits only after both inner flows have emitted at least once.
                        // After that it emits again on every new value from either flow, pairing
                        // it with the latest value of the other.
                        combine(
                            flowOF {
                                propertyRepo.getPropertyDetailsResult(
                                    propertyId,
                                    PropertySystemType.ELMS
                                )
                            },
                            flowOF { documentsRepo.getUploadedDocuments(applicationId) }
                        ) { propertyDetails, documents ->
                            val successAndSuccess = propertyDetails leftAnd documents
                            // Only a Loading result holds the emission back as Loading. Any other
                            // outcome, including a failed property or documents call, still
                            // becomes a Success. In that case the failed part is null, because of
                            // the `as? Result.Success` casts.
                            when (successAndSuccess) {
                                Result.Loading -> Result.Loading
                                else -> {
                                    Result.success(
                                        LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments(
                                            details,
                                            (documents as? Result.Success)?.data,
                                            (propertyDetails as? Result.Success)?.data
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        flowOf(Result.success(LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments(details, null, null)))
                    }
                }
                is Result.Error -> flowOf(it.copy())
                Result.Loading -> flowOf(Result.Loading)
            }
        }.onEach {
            // This side-effect step only reacts to Success, so Loading and Error values leave the
            // cached state from an earlier success untouched.
            when (it) {
                is Result.Success -> {
                    val (generatedDocumentList, fields) = it.data.let { uiModel ->
                        applicationData = uiModel
                        this.applicationNumber = uiModel.applicationDetailsResponse?.applicationDetails?.applicationNumber
                        nextApplicationStep = ApplicationStep.getValue(uiModel.applicationDetailsResponse?.applicationDetails?.applicationStatus)
                        val taskDone = uiModel.applicationDetailsResponse?.applicationDetails?.let { applicationDetailsResponse ->
                            applicationDetailsResponse.happinessMeter != true &&
                                    applicationDetailsResponse.initiator == true && ApplicationProgressStatus.getTaskState(
                                applicationDetailsResponse.applicationStatus
                            ) == ApplicationProgressStatus.COMPLETED
                        }
                        var downloadButtonData: List<DownloadButtonData> = emptyList()
                        // The contract button is offered for every step except
                        // GENERATE_CERTIFICATE. For example, application number "1024" yields the
                        // file name "long_lease_contract_1024.pdf".
                        if (nextApplicationStep != ApplicationStep.GENERATE_CERTIFICATE) {
                            downloadButtonData = listOf(
                                DownloadButtonData(
                                    type = GeneratedDocumentType.CONTRACT,
                                    downloadDocumentName = "long_lease_contract_$applicationNumber.pdf",
                                )
                            )
                        }
                        // The destructured pair carries the buttons and a single field group. The
                        // fields have order values 0 to 4, matching their position in the list.
                        downloadButtonData to mapOf(
                            "" to arrayListOf(
                                SuccessTextField(
                                    "FIELD_PROPERTY_NAME",
                                    resourcesLoader.getStringOrDefault(R.string.property_details, ""),
                                    value = uiModel.propertyDetailsResponse.let { propertyDetails ->
                                        when (PropertyType.getType(
                                            propertyDetails?.propertyType
                                                ?: PropertyType.LAND.key
                                        )) {
                                            // joinToString uses its default ", " separator, and
                                            // listOfNotNull drops missing parts. For example,
                                            // building "B1" and plot "P7" give "B1, P7", while
                                            // plot "P7" alone gives "P7".
                                            PropertyType.BUILDING -> listOfNotNull(
                                                propertyDetails?.buildingNumber,
                                                propertyDetails?.plotNumber
                                            ).joinToString {
                                                it
                                            }
                                            PropertyType.UNIT, PropertyType.VILLA -> listOfNotNull(
                                                propertyDetails?.buildingNumber,
                                                propertyDetails?.plotNumber
                                            ).joinToString {
                                                it
                                            }

                                            // Joins the community and municipality names with a
                                            // space. Each name passes through
                                            // ifArabic(resourcesLoader.isAr()).then(...), with the
                                            // Arabic field as the receiver and the English field
                                            // as the argument.
                                            PropertyType.LAND -> {
                                                "${propertyDetails?.communityAr.ifArabic(resourcesLoader.isAr())
                                                    .then(propertyDetails?.communityEn)} ${
                                                    propertyDetails?.muncipalityAr
                                                        .ifArabic(resourcesLoader.isAr())
                                                        .then(propertyDetails?.muncipalityEn)
                                                }"
                                            }

                                            else -> ""
                                        }
                                    },
                                    hint = uiModel.propertyDetailsResponse?.let { propertyDetails ->
                                        resourcesLoader.getPropertyTypeName(propertyDetails)
                                    },
                                    order = 0
                                ),
                                SuccessTextField(
                                    "OWNER_INFO",
                                    resourcesLoader.getStringOrDefault(R.string.owner, ""),
                                    value = uiModel.propertyDetailsResponse?.ownerships?.find {
                                        // The owner is the first ownership entry whose
                                        // rightHoldTypeEn equals "ownership", ignoring case. If no
                                        // entry matches, the field value is null.
                                        it.rightHoldTypeEn.contentEquals(
                                            "ownership", true
                                        )
                                    }?.let { owner ->
                                        owner.ownerNameAr.ifArabic(resourcesLoader.isAr())
                                            .then(owner.ownerNameEn)
                                    },
                                    order = 1
                                ),
                                SuccessTextField(
                                    "TENANT_NAME",
                                    resourcesLoader.getStringOrDefault(R.string.tenant_name, ""),
                                    value = uiModel.propertyDetailsResponse?.ownerships?.find {
                                        // The tenant is the first ownership entry whose
                                        // rightHoldTypeEn equals "usetruct", ignoring case. If
                                        // nothing matches, the field value is null.
                                        it.rightHoldTypeEn.contentEquals(
                                            "usetruct", true
                                        )
                                    }?.let { tenant ->
                                        tenant.ownerNameAr.ifArabic(resourcesLoader.isAr())
                                            .then(tenant.ownerNameEn)
                                    },
                                    order = 2
                                ),
                                SuccessTextField(
                                    "TOTAL_CONTRACT_AMOUNT",
                                    resourcesLoader.getStringOrDefault(R.string.total_contract_amount_, ""),
                                    value = resourcesLoader.appendCurrency(
                                        uiModel.applicationDetailsResponse?.contractDetails?.totalAmount?.formatCurrency() ?: ""
                                    ),
                                    order = 3
                                ),
                                SuccessTextField(
                                    "REGISTRATION_FEE",
                                    resourcesLoader.getStringOrDefault(R.string.registrationfees, ""),
                                    value = resourcesLoader.appendCurrency(
                                        uiModel.applicationDetailsResponse?.paymentBreakDown?.registrationTotalAmount?.formatCurrency() ?: ""
                                    ),
                                    order = 4
                                ),
                            )
                        )
                    }
                    // Published only on Success, so generatedDocuments keeps the previous list
                    // while later emissions are Loading or Error.
                    _generatedDocuments = generatedDocumentList
                }

                else -> {}
            }

        }.asLiveData()

    /**
     * Backing list for generatedDocuments, written only in loadApplicationDetails' onEach step.
     */
    private var _generatedDocuments: List<DownloadButtonData> = emptyList()

    override val generatedDocuments: List<DownloadButtonData>
        get() = _generatedDocuments

    override fun onCleared() {
        // Drops the repository's cached data for the current application when the controller's
        // owner is cleared.
        longLeaseToMusatahaRepo.clearCurrentApplicationCache()
    }

    /**
     * Always false, so no banner event is ever posted for this application type.
     */
    override fun showEtisalatBanner(event: MutableLiveData<ContractApprovalEvent>) = false
}
