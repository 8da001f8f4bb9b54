/*
 * Groups several child filters, with a list of width ratios alongside them. The group holds no
 * value of its own. clear and copyItem work through the children.
 */
package ae.mitevel.dari.core.local.entity.filter

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class RelatedFilterItems(
    override val id: @RawValue Any,
    override val name: String,
    val filters: List<FilterItem>,
    val widthRatios: List<Float>,
    override var isHidden: Boolean = false
) : FilterItem(
    id, name, true, null, null, isHidden = isHidden
) {
    override fun getValue(): Any? = null

    override fun setValue(value: Any?) {}

    override fun clear() {
        // Clearing resets the group's parent value and then clears every child filter.
        parentFilterValue = null
        filters.clearFilters()
    }

    override fun copyItem(): FilterItem {
        val copiedFilters = filters.map { it.copyItem() }
        // Each child is copied with its own copyItem, while widthRatios is passed on as the same
        // list.
        return RelatedFilterItems(id, name, copiedFilters, widthRatios, isHidden)
    }
}
