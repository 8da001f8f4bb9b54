/*
 * Stores a successful page of added buildings on the controller and passes every result through
 * unchanged; any other result keeps the buildings stored before.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.local.entity.pma.PMAAddedBuildings
import ae.mitevel.dari.core.remote.Result

import androidx.arch.core.util.Function

class GetBuildingDetailsPerPageMapper(private val controller: AddPMAController) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        val buildingPagedResult = input as Result<*>?
        if (buildingPagedResult is Result.Success<*>) controller.addedBuildings = (buildingPagedResult.data as PMAAddedBuildings?)
        return buildingPagedResult
    }
}
