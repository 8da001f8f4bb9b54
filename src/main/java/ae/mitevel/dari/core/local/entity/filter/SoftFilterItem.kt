/*
 * Holds a single-choice filter over SoftFilterOption entries: selectedValue backs getValue and
 * setValue, while clear and copyItem reset or snapshot it together with the parent link.
 */
package ae.mitevel.dari.core.local.entity.filter

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class SoftFilterItem(
    override val id: @RawValue Any,
    val options: List<SoftFilterOption>,
    var selectedValue: @RawValue Any? = null,
    override val parentFilterId: @RawValue Any? = null,
    override var parentFilterValue: @RawValue Any? = null,
    override var isHidden: Boolean = false,
    override val isEnabled: Boolean = true
) : FilterItem(id, "", isHidden = isHidden) {

    // The filter value is backed by the selected option value
    override fun getValue(): Any? = selectedValue

    override fun setValue(value: Any?) {
        selectedValue = value
    }

    override fun clear() {
        // A disabled item keeps both its selection and its parent value when cleared.
        if (!isEnabled) return
        parentFilterValue = null
        selectedValue = null
    }

    override fun copyItem(): FilterItem {
        // The copy takes the current var values, but the options list itself is shared, not
        // duplicated.
        return copy(selectedValue = selectedValue, parentFilterId = parentFilterId, parentFilterValue = parentFilterValue, isHidden = isHidden, isEnabled = isEnabled, id = id, options = options)
    }
}
