/*
 * Three submit states: allowed, not allowed, or a submission in progress.
 */
package ae.mitevel.dari.features.application.drc.requestExecutionStamp

sealed class SubmitExecutionStampViewState {
    object CanSubmit : SubmitExecutionStampViewState()
    object CanNotSubmit : SubmitExecutionStampViewState()
    object Submitting : SubmitExecutionStampViewState()
}
