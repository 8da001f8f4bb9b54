/*
 * One sealed class holds every state a closure screen can be in: loading, success, document
 * deletion progress and outcome, failure with code and message, and whether submitting is allowed.
 */
package ae.mitevel.dari.features.application.approval.closuredocument

sealed class LeaseClosureViewState {
    object Loading : LeaseClosureViewState()
    object Success : LeaseClosureViewState()
    object DeletingDocument : LeaseClosureViewState()
    object DeletingDocumentSuccess: LeaseClosureViewState()
    object DeletingDocumentFailed: LeaseClosureViewState()
    data class Failure(
        val errorCode: Long,
        val errorMessage: String
    ) : LeaseClosureViewState()
    object CanNotSubmit : LeaseClosureViewState()
    object CanSubmit : LeaseClosureViewState()
}
