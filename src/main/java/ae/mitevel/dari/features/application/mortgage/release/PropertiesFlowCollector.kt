/*
 * Wraps a downstream collector so each successful properties result is also saved on the
 * controller, which gives later steps the latest list.
 */
package ae.mitevel.dari.features.application.mortgage.release

import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.remote.Result

import kotlinx.coroutines.flow.FlowCollector

class PropertiesFlowCollector(
    private val downstream: FlowCollector<Result<List<ApplicationProperty>>>,
    private val controller: MortgageReleaseController
) : FlowCollector<Result<List<ApplicationProperty>>> {
    // Stores loaded properties on the controller before passing the result on.
    override suspend fun emit(value: Result<List<ApplicationProperty>>) {
        // Loading and error values leave the stored properties untouched.
        if (value is Result.Success) controller.properties = value.data
        downstream.emit(value)
    }
}
