/*
 * Builds an observer for a document removal request. On success it removes the document at the
 * event's index from the matching uploaded document field and from the cached inputs. It then
 * records the name as deleted and revalidates. Any non-loading result detaches the request from
 * the mediator. If no field matches, the field is not an UploadedDocumentField, or the index is
 * out of range, local data stays unchanged but the success state is still set.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Handler function for when a document is removed from a field.
 */
internal fun RemoveDocumentHandler(
    mediator: MediatorLiveData<*>,
    request: LiveData<*>,
    model: CreateApplicationViewModel,
    event: CreateApplicationEvent,
) = { result: Result<*> ->
    when (result) {
        is Result.Loading -> Unit
        else              -> mediator.removeSource(request)
    }

    when (result) {
        is Result.Success -> {
            // The first field whose key equals the event's document type is used.
            val field = model.fieldsList.find {
                it.key == (event as CreateApplicationEvent.RemoveDocument).documentType
            }

            (field as? UploadedDocumentField)
                ?.let {
                    // An index outside docNames stops the chain here, so the removeAt calls below
                    // never get a bad index.
                    it.takeIf { (event as CreateApplicationEvent.RemoveDocument).index in it.docNames.indices }
                }
                ?.let {
                    // Get the name of the document being removed
                    val docName = it.docNames[(event as CreateApplicationEvent.RemoveDocument).index]

                    // Update the docNames list
                    it.docNames = it.docNames.toMutableList().apply { removeAt(event.index) }

                    // Also remove from subKey list if it exists
                    it.subKey.toMutableList()
                        .takeIf { list -> event.index in list.indices }
                        ?.let { list ->
                            list.removeAt(event.index)
                            // subKey is shortened only when it holds that index; a shorter subKey
                            // list is left as it is.
                            it.subKey = list
                        }

                    // Remove the document from multipleFieldsInputMap
                    val inputList = model.multipleFieldsInputMap[it.cacheKey] as? MutableList<Pair<Any?, Boolean>>
                    // Only the first entry flagged true whose value equals the removed name is
                    // taken; for example, with inputs (a,true), (b,false), (b,true), removing b
                    // finds index 2.
                    val inputIndex = inputList?.indexOfFirst { pair ->
                        pair.second && pair.first == docName
                    } ?: -1
                    if (inputIndex >= 0) {
                        inputList?.removeAt(inputIndex)
                    }

                    // Add deleted document name to cache key list
                    model.deletedDocumentsMap
                        .getOrPut(it.cacheKey) {
                            mutableListOf()
                        }
                        .let { arrayOfDeletedDocs ->
                            arrayOfDeletedDocs.add(docName)
                        }

                    // The field stays valid only if some remaining entry is flagged true and the
                    // field has no input error; a missing input list gives false.
                    model.fieldValidationMap[it.cacheKey] = inputList?.any { pair ->
                        pair.second && !it.isInputError
                    } ?: false

                    model.validateAllFields()
                }

            model._state.value = CreateApplicationViewState.FetchingFieldDataSuccess
        }

        is Result.Error   -> {
            model._state.value = CreateApplicationViewState.FetchingFieldDataFailed(result)
        }

        is Result.Loading -> {
            model._state.value = CreateApplicationViewState.FetchingFieldData
        }
    }

}
