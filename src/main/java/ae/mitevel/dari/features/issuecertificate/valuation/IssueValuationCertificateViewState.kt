/*
 * States the valuation certificate screen can show: loading and its outcome, submitting and its
 * outcome, and whether the form can be submitted yet, with both failure states carrying the
 * Result.Error behind them.
 */
package ae.mitevel.dari.features.issuecertificate.valuation

import ae.mitevel.dari.core.remote.Result

sealed class IssueValuationCertificateViewState {
    object InitLoading : IssueValuationCertificateViewState()
    object InitSuccess : IssueValuationCertificateViewState()
    data class InitFailed(val error: Result.Error) : IssueValuationCertificateViewState()
    object SubmittingFields : IssueValuationCertificateViewState()
    object SubmittingFieldsSuccess : IssueValuationCertificateViewState()
    data class SubmittingFieldsError(val error: Result.Error) : IssueValuationCertificateViewState()
    object CanNotSubmit : IssueValuationCertificateViewState()
    object CanSubmit : IssueValuationCertificateViewState()
}
