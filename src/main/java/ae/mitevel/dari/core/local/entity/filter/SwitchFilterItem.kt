/*
 * Models an on/off filter where isChecked is a nullable Boolean, so null means unset rather than
 * false; the value methods, clear and copyItem all work on that flag and the parent link.
 */
package ae.mitevel.dari.core.local.entity.filter

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class SwitchFilterItem(
    override val id: @RawValue Any,
    override val name: String,
    val hint: String? = null,
    var isChecked: Boolean? = null,
    override val isEnabled: Boolean = true,
    override val parentFilterId: @RawValue Any? = null,
    override var parentFilterValue: @RawValue Any? = null,
    override var isHidden: Boolean = false
) : FilterItem(id, name = name, isEnabled, parentFilterId, parentFilterValue, isHidden = isHidden) {

    // Non-boolean values reset the switch to the unset state
    override fun getValue(): Any? = isChecked

    override fun setValue(value: Any?) {
        // The safe cast means a value such as the string "true" or the number 1 becomes null
        // instead of throwing.
        isChecked = value as? Boolean
    }

    override fun clear() {
        // Unlike the soft filter, this clears even when isEnabled is false.
        parentFilterValue = null
        isChecked = null
    }

    override fun copyItem(): FilterItem {
        return copy(hint = hint, isChecked = isChecked, isEnabled = isEnabled, parentFilterId = parentFilterId, parentFilterValue = parentFilterValue, isHidden = isHidden, id = id, name = name)
    }
}
