/*
 * Drives the property review screen. Events posted to _event reach a handler that calls
 * PropertyDetailsController and attaches each returned LiveData as a temporary source. Results
 * update state, groupsAndFields and municipalityId, and a successful download sends OpenPDF back
 * out through event. Construction queues a LoadProperty for propertyID, so loading starts without
 * any call from the view.
 */
package ae.mitevel.dari.features.properties.review

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleMediatorLiveData
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.cached
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class PropertyReviewDetailsViewModel(
    private val propertyDetailsController: PropertyDetailsController,
    val propertyID: Long,
    val propertySystemType: PropertySystemType,
    val applicationType: ApplicationType,
    val previousSavedStateHandle: SavedStateHandle?,
) : ViewModel() {
    private val _groupsAndFields: MutableLiveData<Pair<*, *>> = MutableLiveData<Pair<*, *>>()
    /**
     * The public property is the same MutableLiveData instance, so outside code can also write to
     * it.
     */
    val groupsAndFields: MutableLiveData<Pair<*, *>> = _groupsAndFields

    private val _state: SingleLiveData<PropertyDetailsReviewViewState> = SingleLiveData()
    val state: SingleLiveData<PropertyDetailsReviewViewState> = _state

    /**
     * Input side of the event stream. Each value goes to the handler lambda below together with
     * data, which the handler adds sources to and emits on.
     */
    val _event = cached<PropertyDetailsReviewEvent>()
    val event: SingleMediatorLiveData<PropertyDetailsReviewEvent> =
        _event.toSingleMediatorLiveData { event, data ->
            when (event) {
                is PropertyDetailsReviewEvent.LoadProperty -> {
                    val liveData =
                        propertyDetailsController.getPropertyDetails(event.propertyID, propertySystemType)
                    data.addSource(liveData) { result ->
                        if (result !is Result.Loading) data.removeSource(liveData)
                        if (result is Result.Success) {
                            // A missing municipality ID gives the same -1 as the default.
                            municipalityId = result.data.municipalityID ?: -1
                            // postValue delivers on a later main-thread pass, so observers may see
                            // Loaded before the new fields arrive.
                            _groupsAndFields.postValue(propertyDetailsController.getApplicationFields())
                            _state.value = PropertyDetailsReviewViewState.Loaded
                        } else if (result is Result.Error) {
                            _state.setValue(
                                PropertyDetailsReviewViewState.Error(
                                    result
                                )
                            )
                        } else if (result is Result.Loading) {
                            _state.setValue(PropertyDetailsReviewViewState.Loading)
                        }
                    }
                    true
                }

                is PropertyDetailsReviewEvent.Dismiss -> {
                    false
                }

                is PropertyDetailsReviewEvent.ShowServiceNotAvailable -> {
                    false
                }

                is PropertyDetailsReviewEvent.DownloadDocument -> {
                    val liveData = propertyDetailsController.downLoadDocument(
                        event.documentId,
                        event.outputPath,
                        event.documentName
                    )
                    data.addSource(liveData) { result ->
                        if (result !is Result.Loading) data.removeSource(liveData)
                        if (result is Result.Success) {
                            _state.setValue(PropertyDetailsReviewViewState.Loaded)
                            // The screen is marked Loaded first, then OpenPDF carrying the
                            // downloaded file is emitted through event.
                            data.value = PropertyDetailsReviewEvent.OpenPDF(result.data)
                        } else if (result is Result.Error) {
                            _state.setValue(
                                PropertyDetailsReviewViewState.Error(
                                    result
                                )
                            )
                        } else if (result == Result.Loading) {
                            _state.setValue(PropertyDetailsReviewViewState.Loading)
                        }
                    }
                    true
                }

                else -> false
            }
        }

    init {
        // postValue queues the load instead of delivering it during construction.
        _event.postValue(PropertyDetailsReviewEvent.LoadProperty(propertyID))
    }

    /**
     * Stays -1 until a property load succeeds with a municipality ID.
     */
    var municipalityId: Long = -1
}
