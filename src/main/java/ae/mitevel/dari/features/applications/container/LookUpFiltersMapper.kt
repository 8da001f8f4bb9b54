/*
 * Adapts a raw list into LookUpFilters by an unchecked cast, so the element types are not checked
 * here.
 */
package ae.mitevel.dari.features.applications.container

import androidx.arch.core.util.Function

class LookUpFiltersMapper : Function<List<*>, ApplicationsContainerViewModel.LookUpFilters> {
    override fun apply(input: List<*>): ApplicationsContainerViewModel.LookUpFilters {
        @Suppress("UNCHECKED_CAST")
        return ApplicationsContainerViewModel.LookUpFilters(input as List<Nothing>)
    }

}
