/*
 * Backs the detail screen of a certificate application through the ApplicationDetailsController
 * contract, answering most questions about editing, ownership and clicks with fixed values. The
 * real work is in loadApplicationDetails, which maps the repository's LiveData. On each successful
 * result it fills the mutable fields (screen data, title, number, cancel flag, download file name,
 * happiness flag, common details) as a side effect. Callers must observe that LiveData and let a
 * Success arrive before reading those fields, calling getDownloadFileName or logging task events,
 * because until then they hold their null, empty or false defaults.
 */
package ae.mitevel.dari.features.applications.details.certificatecontroller

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.CertificateOwnership
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanLand
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanUnit
import ae.mitevel.dari.core.local.entity.application.CertificateTitleDeedLand
import ae.mitevel.dari.core.local.entity.application.CertificateTitleDeedUnit
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationLand
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationUnit
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CertificateApplicationResponse
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController
import ae.mitevel.dari.features.applications.details.ApplicationDetailsEvent
import ae.mitevel.dari.features.applications.details.mapper.toReview
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

class CertificateApplicationDetailsController(
    val applicationReviewRepo: ApplicationReviewRepo,
    val resourcesLoader: ResourcesLoader,
    val applicationId: Long,
    val selectedApplicationType: ApplicationType,
    val isEnglish: Boolean,
    val applicationStep: ApplicationStep,
) : ApplicationDetailsController {
    /**
     * Fixed at construction from the applicationStep argument and never reassigned.
     */
    override val currentApplicationStep: ApplicationStep = applicationStep

    /**
     * Both statuses report UNKNOWN whatever was loaded; the happiness check in
     * loadApplicationDetails derives completion from the response instead.
     */
    override val applicationProgressStatus: ApplicationProgressStatus
        get() = ApplicationProgressStatus.UNKNOWN
    override val applicationStepStatus: ApplicationStepStatus
        get() = ApplicationStepStatus.UNKNOWN

    /**
     * Editing, title deed download and the property id are fixed off or null for every certificate
     * type.
     */
    override val allowEdit: Boolean
        get() = false

    override val canDownloadTitleDeed: Boolean
        get() = false

    override val propertyId: Long?
        get() = null

    override var screenTitle: String? = null
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null
    /**
     * Starts as the constructor's applicationId but can be replaced through setApplicationID;
     * loads and commonApplicationDetails read this field, not the constructor value.
     */
    private var applicationID: Long = applicationId
    override var applicationNumber: String? = null
    /**
     * Holds the certificateResponse of the latest successful load; it is passed to analytics and
     * read for the happiness flag.
     */
    private var applicationDetails: CertificateApplicationResponse? = null
    override var approveStatus = false
    /**
     * Stays false until setTerminator is called; nothing here resets it.
     */
    private var terminator: Boolean = false
    override var commonApplicationDetails: CommonApplicationDetails? = null
    override var allowApplicationCancel: Boolean? = null
    private var downloadContractFileName: String? = null

    /**
     * The document type is ignored: the name chosen during the last successful load is returned,
     * or an empty name before any load succeeds.
     */
    override fun getDownloadFileName(documentType: GeneratedDocumentType): String {
        return downloadContractFileName.orEmpty()
    }

    override fun isExpiredMoreThan(): Boolean {
        return false
    }

    override fun logTaskEvents(
        applicationsAnalytic: ApplicationsAnalytic,
        eventAction: String?,
        eventLabel: String?,
        eventId: Long?,
        eventExtra: String?,
        eventFlag: Boolean
    ) {
        // The step sent is the constructor's applicationStep; the detail objects are still null if
        // no load has succeeded yet.
        applicationsAnalytic.certificateApplicationEvents(
            commonApplicationDetails,
            eventAction,
            applicationStep.value,
            eventLabel,
            eventId,
            eventExtra,
            applicationDetails,
            eventFlag
        )
    }

    override fun setTerminator() {
        terminator = true
    }

    /**
     * Initiator and owner checks are fixed at false and do not consult the loaded response.
     */
    override fun isInitiator(): Boolean {
        return false
    }

    override fun isOwner(): Boolean {
        return false
    }

    override fun isTerminator(): Boolean {
        return terminator
    }

    /**
     * Stays false until a load succeeds. A null happinessMeter counts as not yet rated, and a null
     * initiator counts as false.
     */
    override var showHappinessMeterDialog: Boolean = false
    override fun loadApplicationDetails(

        applicationWorkflow: List<ApplicationHistoryStep>?,
        taskUI: TaskUI?,
        isTabSelected: Boolean

    ): LiveData<*> {
        // The mapping runs on every emission; results other than Success pass through unchanged
        // and leave the fields from earlier loads as they were.
        return applicationReviewRepo.getCertificateApplicationDetails(applicationID, null).map { result ->
            if (result is Result.Success) {
                // A Success that carries null data throws here because of the non-null assertion.
                val data = result.data!!
                applicationDetails = data.certificateResponse
                val applicationProperty = data.propertyDetailsResponse
                screenData = data.toReview(
                    taskUI, applicationWorkflow, resourcesLoader, isEnglish
                )
                // The title is set only when property details exist, otherwise the previous title
                // is kept. Null parts are dropped and the rest are joined with the default
                // separator, so municipality A and district B give "A, B", and A alone gives "A".
                applicationProperty?.let {
                    screenTitle = listOf(
                        it.muncipalityEn.getTextByLocal(it.muncipalityAr, isEnglish),
                        it.districtEn.getTextByLocal(it.districtAr, isEnglish)
                    ).filterNotNull().joinToString { it }
                }
                // A missing canCancel is treated as not cancellable.
                allowApplicationCancel = data.certificateResponse?.canCancel ?: false
                applicationNumber = data.certificateResponse?.applicationNumber
                // Prefers unitNumber and falls back to unitRegistrationNumber. If both are null,
                // the string template writes the text null into the file name.
                val unitNumber =
                    data.propertyDetailsResponse?.unitNumber ?: data.propertyDetailsResponse?.unitRegistrationNumber
                // Unit types take the unit number and land types take the plot number; a title
                // deed unit with unit number 12 gives "title_deed_unit_certificate_12.pdf". Types
                // not listed fall back to a fixed generic name.
                downloadContractFileName = when (selectedApplicationType) {
                    CertificateOwnership -> {
                        "ownership_certificate.pdf"
                    }
                    CertificateSitePlanUnit -> {
                        "site_plan_unit_certificate_${unitNumber}.pdf"
                    }
                    CertificateSitePlanLand -> {
                        "site_plan_land_certificate_${data.propertyDetailsResponse?.plotNumber}.pdf"
                    }
                    CertificateTitleDeedUnit -> {
                        "title_deed_unit_certificate_${unitNumber}.pdf"
                    }
                    CertificateTitleDeedLand -> {
                        "title_deed_land_certificate_${data.propertyDetailsResponse?.plotNumber}.pdf"
                    }
                    CertificateVerificationLand -> {
                        "verification_certificate_land_${data.propertyDetailsResponse?.plotNumber}.pdf"
                    }
                    CertificateVerificationUnit -> {
                        "verification_certificate_unit_${unitNumber}.pdf"
                    }
                    else -> {
                        "certificate.pdf"
                    }
                }
                // Only for an initiator of a completed application that has not been rated yet
                showHappinessMeterDialog =
                    applicationDetails?.happinessMeter != true && (
                        applicationDetails?.initiator ?: false && (
                            ApplicationProgressStatus.getTaskState(
                                applicationDetails?.applicationStatus
                            ) == ApplicationProgressStatus.COMPLETED
                            )
                        )
                // Copies certificate fields into the shared shape used by analytics and other
                // consumers. The contract start and end dates carry the submitted and end dates,
                // and there is no contract number.
                commonApplicationDetails =
                    CommonApplicationDetails(
                        applicationId = applicationID,
                        applicationNumber = applicationNumber,
                        applicationStatus = data.certificateResponse?.applicationStatus,
                        plotID = data.propertyDetailsResponse?.plotId,
                        contractNo = null,
                        initiatorName = data.certificateResponse?.initiatorName,
                        initiatorNameAr = data.certificateResponse?.initiatorNameAr,
                        applicationType = selectedApplicationType.getRemoteKey().key,
                        contractStartDate = data.certificateResponse?.submittedDate,
                        contractEndDate = data.certificateResponse?.endDate
                    )
            }
            // Returns the original result so observers get the same Result, but only after the
            // fields above have been updated.
            result
        }
    }

    override fun onApplicationFieldClicked(
        field: ApplicationField,
        value: MutableLiveData<*>
    ): Pair<Boolean, String?>? {
        // Field clicks are not handled, and null tells the caller there is nothing to act on.
        return null
    }

    override fun onEtisalatBannerClick(event: MutableLiveData<ApplicationDetailsEvent>) {
    }

    /**
     * Takes effect on the next call to loadApplicationDetails, which passes this id to the
     * repository.
     */
    override fun setApplicationID(applicationID: Long) {
        this.applicationID = applicationID
    }

    override fun onClear() {
    }

    /**
     * No success-screen fields are supplied for any approve status.
     */
    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields? {
        return null
    }
}
