/*
 * Mapper that, on a successful load, replaces the controller's added buildings with the loaded
 * properties plus the given old ones and passes its input on unchanged.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result
import androidx.arch.core.util.Function

class AddedBuildingsMerger<T>(
    private val controller: TerminatePossessoryPMAController,
    private val oldProperties: List<PropertyEntity>
) : Function<T, T> {

    override fun apply(input: T): T {
        // Other results leave the controller alone, and a null addedBuildings stays null because
        // the copy is skipped.
        if (input is Result.Success<*>) {
            @Suppress("UNCHECKED_CAST")
            val loaded = input.data as Iterable<PropertyEntity>
            // The loaded buildings come first, followed by the ones passed in as old properties
            controller.addedBuildings = controller.addedBuildings?.copy(buildings = loaded + oldProperties)
        }

        return input
    }
}
