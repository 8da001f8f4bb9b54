/*
 * The inputs the request execution stamp screen can raise: closing, choosing a dispute case,
 * submitting, or searching with the entered text.
 */
package ae.mitevel.dari.features.application.drc.requestExecutionStamp

import ae.mitevel.dari.core.local.entity.drc.DisputeCase

sealed class RequestExecutionStampAction {
    object Dismiss : RequestExecutionStampAction()
    data class SelectDisputeCase(val case: DisputeCase) : RequestExecutionStampAction()
    object Submit : RequestExecutionStampAction()
    data class Search(val searchText: String) : RequestExecutionStampAction()
}
