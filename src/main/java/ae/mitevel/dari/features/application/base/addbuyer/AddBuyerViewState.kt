/*
 * Lists the screen states for three operations: submitting buyer info, fetching field data and
 * deleting a document. Each operation has an in-progress state and a success or allowed state, and
 * its failure state carries the Result.Error.
 */
package ae.mitevel.dari.features.application.base.addbuyer

import ae.mitevel.dari.core.remote.Result

sealed class AddBuyerViewState {
    object CanSubmit : AddBuyerViewState()
    object SubmittingBuyerInfo : AddBuyerViewState()
    data class SubmittingBuyerInfoFailed(val error: Result.Error) : AddBuyerViewState()
    object CanNotSubmit : AddBuyerViewState()

    object FetchingFieldData : AddBuyerViewState()
    data class FetchingFieldDataFailed(val error: Result.Error) : AddBuyerViewState()
    object FetchingFieldDataSuccess : AddBuyerViewState()

    object DeletingDocument : AddBuyerViewState()
    data class DeletingDocumentFailed(val error: Result.Error) : AddBuyerViewState()
    object DeletingDocumentSuccess : AddBuyerViewState()
}
