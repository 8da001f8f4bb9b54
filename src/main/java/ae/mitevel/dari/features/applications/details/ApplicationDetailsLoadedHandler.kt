/*
 * Reacts to each result of the application-details request that the mediator observes. Once the
 * result is no longer loading, the request is detached. A success copies the controller's loaded
 * details into the view model's state and works out which download, edit and cancel actions are
 * allowed. An error puts the screen into a failure state, and a loading result changes nothing.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.CertificateOwnership
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanLand
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanUnit
import ae.mitevel.dari.core.local.entity.application.CertificateTitleDeedLand
import ae.mitevel.dari.core.local.entity.application.CertificateTitleDeedUnit
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationLand
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationUnit
import ae.mitevel.dari.core.local.entity.application.DRCExecutionStamp
import ae.mitevel.dari.core.local.entity.application.IssueValuationCertificate
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusataha
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageUnit
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun ApplicationDetailsViewModel.handleApplicationDetailsLoaded(
    mediator: MediatorLiveData<ApplicationDetailsEvent>,
    applicationDetailsRequest: LiveData<Result<Any>>,
    result: Result<*>
) {
    // Detaching on success or error stops later emissions of the same request from reaching the
    // mediator. While the request is loading, the source stays attached so the final result still
    // arrives.
    if (result !is Result.Loading)
        mediator.removeSource(applicationDetailsRequest)

    if (result is Result.Success) {
        _state.value = ApplicationDetailsViewState.Success
        showHappinessMeterDialog()
        applicationNumber = applicationDetailsController.applicationNumber
        // This must be assigned before the contract check below, which compares it with the
        // pending-payment step.
        currentApplicationStep = applicationDetailsController.currentApplicationStep.value
        toolbarTitle = applicationDetailsController.screenTitle ?: ""
        // When there is no screen data, the previously shown groups and fields are left in place
        // rather than cleared.
        applicationDetailsController.screenData?.let {
            _groupsAndFields.value = it
        }
        _canCancelApplication.value = applicationDetailsController.allowApplicationCancel
        _canEditApplication.value = applicationDetailsController.allowEdit

        // The `+` binds tighter than `in`, so the type is tested against the concatenated array. A
        // contract is downloadable in two cases. The first is a completed application whose type
        // is listed or is a professional-instant or valuation type, or is a mortgage type whose
        // title deed cannot be downloaded. The second is an in-progress professional-instant
        // application that is past the pending-payment step. For example, a completed MortgageLand
        // with canDownloadTitleDeed false qualifies through the mortgage branch.
        _canDownloadContract.value = (applicationDetailsController.commonApplicationDetails?.applicationStatus == ApplicationProgressStatus.COMPLETED.state &&
                (applicationType in arrayOf(
                    AddPMA,
                    PMARenewal,
                    PMAAmendment,
                    LongLeaseToMusataha,
                    WaiverMusataha,
                    LeaseRegistration,
                    LeaseRenewal,
                    LeaseAmendment,
                    LongLeaseToMusataha,
                    DRCExecutionStamp
                ) + professionalInstantServicesTypes + valuationServicesTypes
                        || (applicationType in arrayOf(
                    MortgageLand,
                    MortgageUnit,
                    NationalHousingLoanMortgage
                ) && !applicationDetailsController.canDownloadTitleDeed))) || (applicationDetailsController.commonApplicationDetails?.applicationStatus == ApplicationProgressStatus.IN_PROGRESS.state && applicationType in professionalInstantServicesTypes && currentApplicationStep != ApplicationStep.DARI_PENDING_PAYMENT.value)

        _canDownloadDisputeLetter.value =
            applicationDetailsController.commonApplicationDetails?.showDownloadBtn ?: false

        _disputeCaseStatus.value =
            applicationDetailsController.commonApplicationDetails?.disputeCaseStatus

        // For completed mortgage types, the title-deed flag decides this case: when it is true,
        // the mortgage files are offered here, while the mortgage branch of the contract check
        // above needs it to be false.
        _showDownloadMortgageFiles.value =
            applicationDetailsController.commonApplicationDetails?.applicationStatus == ApplicationProgressStatus.COMPLETED.state
                    && applicationType in arrayOf(
                MortgageLand,
                MortgageUnit,
                NationalHousingLoanMortgage
            )
                    && applicationDetailsController.canDownloadTitleDeed

        // Unlike the contract and mortgage checks, no status is tested, so these certificate types
        // offer the download at any status.
        _canDownloadCertificate.value = applicationType in arrayOf(
            CertificateOwnership,
            CertificateSitePlanUnit,
            CertificateSitePlanLand,
            CertificateTitleDeedUnit,
            CertificateTitleDeedLand,
            CertificateVerificationLand,
            CertificateVerificationUnit,
            IssueValuationCertificate
        )

        // paymentReceipt is filled by handlePaymentReceipt. If no receipt has been stored by the
        // time the details load, the receipt download stays off.
        _canDownloadReceipt.value = paymentReceipt != null
        applicationDetailsEvents("screen_application_details_view")
        logScreenDetailsAndStatus(false)
    } else if (result is Result.Error) {
        // The error result is passed into the failure state for the view, and the permission flags
        // keep whatever values they had before.
        _state.value = ApplicationDetailsViewState.Failure(result)
    }
}
