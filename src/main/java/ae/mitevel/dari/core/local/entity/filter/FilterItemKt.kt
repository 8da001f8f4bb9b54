/*
 * Copies each item via copyItem into a new ArrayList, keeping order.
 */
@file:JvmName("FilterItemKt")

package ae.mitevel.dari.core.local.entity.filter

fun List<FilterItem>.deepCopy(): ArrayList<FilterItem> {
    val filterItems = mutableListOf<FilterItem>()
    forEach {
        filterItems.add(it.copyItem())
    }
    return ArrayList(filterItems)
}
