/*
 * Serves as a one-shot observer for a property-list request feeding a MediatorLiveData and turns
 * each result into view state. Once a non-loading result arrives, the request source is detached.
 * On success, the building data is read from the controller rather than from the result payload.
 * That data goes into the user input and the field, and a refresh event for that one field is then
 * emitted.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.local.entity.application.AddBuildingsField
import ae.mitevel.dari.core.local.entity.application.AddedBuildingsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

internal class LoadMoreResultHandler(private val mediator: MediatorLiveData<CreateApplicationEvent>,
                                     private val request: LiveData<Result<List<PropertyEntity>>>,
                                     private val userInput: MutableMap<String, Any>,
                                     private val field: ApplicationField,
                                     private val controller: AddPMAController,
                                     private val state: MutableLiveData<CreateApplicationViewState>) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Any value that is not a Result throws ClassCastException here.
        val result = it as Result<*>
        // Loading keeps the source attached, so later Success or Error values still reach this
        // handler.
        if (result !is Result.Loading) mediator.removeSource(request)
        when (result) {
            is Result.Success -> {
                // Each building is paired with true; a null addedBuildings or building list yields
                // an empty list.
                userInput[field.key] = controller.addedBuildings?.buildings?.map {
                    Pair(it, true)
                }?.toMutableList() ?: mutableListOf()
                // Fields of any other type keep their count and values unchanged.
                when (field) {
                    is AddBuildingsField -> {
                        field.totalCount = controller.addedBuildings?.totalCount ?: 0
                        field.values = controller.addedBuildings?.buildings ?: emptyList()
                    }
                    is AddedBuildingsField -> {
                        field.totalCount = controller.addedBuildings?.totalCount ?: 0
                        field.values = controller.addedBuildings?.buildings ?: emptyList()
                    }

                }
                // The refresh is posted before the success state is set.
                mediator.value = CreateApplicationEvent.RefreshFields(listOf(field.key), false)
                state.value = CreateApplicationViewState.FetchingFieldDataSuccess
            }
            is Result.Error -> state.value = CreateApplicationViewState.FetchingFieldDataFailed(result)
            Result.Loading -> state.value = CreateApplicationViewState.FetchingFieldData
        }
    }

}
