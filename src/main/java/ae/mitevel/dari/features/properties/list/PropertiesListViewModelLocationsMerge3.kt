package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps

/**
 * Builds lookups from municipalities and districts only; communities are assigned separately.
 */
internal object PropertiesListViewModelLocationsMerge3 : Function2<List<*>, List<*>, LocationsLookUps> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        municipality: List<*>,
        districts: List<*>,
    ): LocationsLookUps {
        // Element types are erased at runtime; the lists are handed over unchanged
        return LocationsLookUps(municipality as List<Nothing>, districts as List<Nothing>)
    }
}
