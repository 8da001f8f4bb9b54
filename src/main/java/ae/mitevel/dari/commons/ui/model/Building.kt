/*
 * Immutable building location record with every field nullable; unlike its neighbours, it is not
 * Parcelable.
 */
package ae.mitevel.dari.commons.ui.model

data class Building(
    val name: String?,
    val municipality: String?,
    val district: String?,
    val community: String?,
    val plotNumber: String?
)
