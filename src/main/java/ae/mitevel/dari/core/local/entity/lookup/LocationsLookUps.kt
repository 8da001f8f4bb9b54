/*
 * Bundles municipality, district and community lists, each empty by default; only communities can
 * be reassigned.
 */
package ae.mitevel.dari.core.local.entity.lookup

data class LocationsLookUps(
    val municipalities: List<Municipality> = emptyList(),
    val districts: List<District> = emptyList(),
    var communities: List<Community> = emptyList()
)
