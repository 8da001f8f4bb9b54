/*
 * On success, stores the payload as the controller's added buildings, replacing any earlier value
 * even with null, and returns the input unchanged.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.local.entity.pma.PMAAddedBuildings
import ae.mitevel.dari.core.remote.Result
import androidx.arch.core.util.Function

class BuildingDetailsMapper<T>(private val controller: TerminatePossessoryPMAController) : Function<T, T> {

    override fun apply(input: T): T {
        if (input is Result.Success<*>) {
            controller.addedBuildings = input.data as PMAAddedBuildings?
        }

        return input
    }
}
