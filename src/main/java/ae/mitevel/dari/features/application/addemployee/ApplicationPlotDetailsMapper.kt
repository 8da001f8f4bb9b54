/*
 * Turns an application's plot ids into a LiveData result. Each id's property details are fetched
 * concurrently into one shared list, and the first error or loading entry found is emitted as is.
 * Otherwise the details are converted to property entities, stored in the controller's
 * selectedProperties and emitted as success. Applications with null plot ids get
 * LiveDataResultSuccess instead.
 */
package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.employee.AddEmployeeApplicationDetails
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.toPropertyEntity

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class ApplicationPlotDetailsMapper(private val controller: AddEmployeeController) : (AddEmployeeApplicationDetails) -> LiveData<out Result<Any>> {
    override fun invoke(applicationDetails: AddEmployeeApplicationDetails): LiveData<out Result<Any>> {
        applicationDetails.plotIds?.let { ids ->
            return flowOF<Result<Any>> {
                val responses = ArrayList<PropertyDetailsResponse>()
                // coroutineScope returns once every launched fetch has finished
                val results = coroutineScope {
                    // Every launched fetch appends here, so entries arrive in completion order,
                    // not id order.
                    val list = mutableListOf<Result<PropertyDetailsResponse>>()
                    ids.forEach { id ->
                        launch { fetchPropertyDetails(controller, id.toLong(), list) }
                    }
                    list
                }
                // Any error or loading entry ends the flow with that result before
                // selectedProperties is touched.
                for (res in results) {
                    when (res) {
                        is Result.Error -> return@flowOF res
                        Result.Loading -> return@flowOF res
                        is Result.Success -> responses.add(res.data)
                    }
                }
                // Keep the order of the requested ids
                val propertyDetailsResponses = ids.mapNotNull { id ->
                    responses.firstOrNull { it.propertyID == id.toLong() }
                }
                // For ids [5, 3] whose fetches finish with 3 first, the list holds 5 then 3, and
                // an id with no matching propertyID is dropped. The selection is replaced rather
                // than appended, so repeated runs don't duplicate entries.
                controller.selectedProperties.run {
                    clear()
                    addAll(propertyDetailsResponses.map { details -> details.toPropertyEntity() })
                }
                Result.success(controller.selectedProperties)
            }.asLiveData()
        }
        return LiveDataResultSuccess
    }
}
