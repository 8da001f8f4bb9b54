package ae.mitevel.dari.core.local.entity.property

/**
 * Keys equal ordinals now; reordering changes the ordinals but not the keys.
 */
enum class ConstructionStatus(val key: Int) {
    NOT_CONSTRUCTED(0),
    CONSTRUCTED(1),
    UNDER_CONSTRUCTION(2),
    ONLY_BOUNDARY_WALL(3),
    BUILDING_PERMIT_ISSUED(4);

    companion object {
        // An unknown or missing key counts as not constructed.
        fun getStatus(key: Int?): ConstructionStatus = entries.firstOrNull { it.key == key } ?: NOT_CONSTRUCTED
    }
}
