/*
 * Maps numeric keys to property types, with unknown ones such as 7 falling back to ALL;
 * nameCamelCase turns UNIT into Unit.
 */
package ae.mitevel.dari.core.local.entity.property

enum class PropertyType(val key: Int) {
    ALL(100), UNIT(4), LAND(1), BUILDING(2), FLOOR(3), VILLA(5);

    val nameCamelCase by lazy {
        name.lowercase().replaceFirstChar { it.uppercase() }
    }

    companion object {
        fun getType(key: Int): PropertyType = entries.find { it.key == key } ?: ALL
    }

}
