/*
 * Handles results of a document-deletion request. It moves the view model's state through
 * deleting, success and failure, and on success removes the deleted file from
 * model.uploadedDocuments. Once a success or error arrives, request is detached from mediator, so
 * later emissions no longer reach this handler.
 */
package ae.mitevel.dari.features.application.base.addbuyer

import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class DeleteDocumentResultHandler(
    private val mediator: MediatorLiveData<*>,
    private val request: LiveData<*>,
    private val model: AddBuyerViewModel,
    private val event: AddBuyerEvent,
) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        if (result !is Result.Loading) {
            mediator.removeSource(request)
        }
        when (result) {
            is Result.Success -> {
                model._state.setValue(AddBuyerViewState.DeletingDocumentSuccess)
                // event must be an AddBuyerEvent.DeleteDocument, or the cast throws. A docType
                // with no match leaves the list unchanged.
                model.uploadedDocuments.find { it.key == (event as AddBuyerEvent.DeleteDocument).docType }
                    ?.let { data ->
                        val event = event as AddBuyerEvent.DeleteDocument
                        // docNames and subKey are parallel lists, so the same index is removed
                        // from both, and an index out of range throws. Example: index 1 of [a, b,
                        // c] leaves [a, c].
                        data.docNames = data.docNames.toMutableList().also {
                            it.removeAt(event.index)
                        }
                        data.subKey = data.subKey.toMutableList().also {
                            it.removeAt(event.index)
                        }
                    }
                // An entry whose last file was removed is dropped from the list.
                model.uploadedDocuments = model.uploadedDocuments.filter { it.docNames.isNotEmpty() }
            }
            is Result.Error -> {
                model._state.setValue(AddBuyerViewState.DeletingDocumentFailed(result))

            }
            Result.Loading -> {
                model._state.setValue(AddBuyerViewState.DeletingDocument)
            }
        }
    }
}
