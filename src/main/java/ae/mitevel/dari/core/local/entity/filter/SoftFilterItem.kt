package ae.mitevel.dari.core.local.entity.filter

import kotlinx.parcelize.Parcelize

@Parcelize
data class SoftFilterItem(
    override val id: Any,
    val options: List<SoftFilterOption>,
    var selectedValue: Any? = null,
    override val parentFilterId: Any? = null,
    override var parentFilterValue: Any? = null,
    override var isHidden: Boolean = false,
    override val isEnabled: Boolean = true
) : FilterItem(id, "", isHidden = isHidden) {

    // The filter value is backed by the selected option value
    override var value: Any?
        get() = selectedValue
        set(value) {
            selectedValue = value
        }

    override fun clear() {
        // Disabled items ignore clear and keep both their selection and their parent value.
        if (!isEnabled) return
        parentFilterValue = null
        selectedValue = null
    }

    override fun copyItem(): FilterItem {
        // The copy is shallow: the options list is shared, but later changes to selectedValue stay
        // per item.
        return copy(selectedValue = selectedValue, parentFilterId = parentFilterId, parentFilterValue = parentFilterValue, isHidden = isHidden, isEnabled = isEnabled, id = id, options = options)
    }
}
