/*
 * Sealed set of payment summary screen states, covering loading, loading failure, cancel
 * permission, submit permission and payment failures. An exhaustive when over it must handle every
 * case.
 */
package ae.mitevel.dari.features.payment.paymentsummary

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.Result

sealed class PaymentSummaryViewState {
    object Loading : PaymentSummaryViewState()
    object Loaded : PaymentSummaryViewState()
    data class AllowCancelApplication(val allowCancel: Boolean) : PaymentSummaryViewState()
    data class LoadingFailure(val error: Result.Error) : PaymentSummaryViewState()
    object CanNotSubmit : PaymentSummaryViewState()
    object CanSubmit : PaymentSummaryViewState()
    /**
     * Carries the application type and both ids, so the screen can tell which certificate payment
     * failed.
     */
    data class CertificatePaymentFailed(
        val applicationType: ApplicationType,
        val applicationID: Long,
        val propertyId: Long
    ) : PaymentSummaryViewState()

    data class PaymentFailed(
        val errorCode: Long,
        val errorMessage: String?,
    ) : PaymentSummaryViewState()

}
