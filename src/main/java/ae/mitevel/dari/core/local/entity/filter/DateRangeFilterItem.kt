/*
 * Date-range filter entry: keeps an optional DateRangeFilterValue and exposes it through
 * FilterItem's untyped getValue/setValue, clearing and copying itself when the filter tree resets
 * or duplicates items.
 */
package ae.mitevel.dari.core.local.entity.filter

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class DateRangeFilterItem(
    override val id: @RawValue Any,
    override val name: String,
    val hint: String?,
    @get:JvmName("getRange") var value: DateRangeFilterValue? = null,
    override val isEnabled: Boolean = true,
    override val parentFilterId: @RawValue Any? = null,
    override var parentFilterValue: @RawValue Any? = null,
    override var isHidden: Boolean = false
) : FilterItem(id, name, isEnabled, parentFilterId, parentFilterValue, isHidden = isHidden) {

    override fun clear() {
        parentFilterValue = null
        value = null
    }

    override fun copyItem(): FilterItem {
        return DateRangeFilterItem(
            id = id,
            name = name,
            hint = hint,
            value = value,
            isEnabled = isEnabled,
            parentFilterId = parentFilterId,
            parentFilterValue = parentFilterValue,
            isHidden = isHidden
        )
    }

    /**
     * The range property's getter is named getRange on the JVM so it does not clash with this
     * override's getValue signature.
     */
    override fun getValue(): Any? = value

    /**
     * Any argument that is not a DateRangeFilterValue, null included, leaves the range null.
     */
    override fun setValue(value: Any?) {
        (value as? DateRangeFilterValue)?.let { this.value = it } ?: run { this.value = null }
    }
}
