/*
 * Holds a date-valued filter that the shared FilterItem logic can read, write, reset and duplicate
 * through the overridden methods. The date lives in value, while parent links, visibility and
 * mandatory flags are forwarded to FilterItem's constructor. Generic code uses getValue and
 * setValue, calls clear to reset, and calls copyItem for a separate instance. equals and hashCode
 * cover every constructor field.
 */
package ae.mitevel.dari.core.local.entity.filter

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.util.Date

@Parcelize
class DateFilterItem(
    override val id: @RawValue Any,
    override val name: String,
    val hint: String? = null,
    @get:JvmName("getDate") var value: Date? = null,
    override val isEnabled: Boolean = true,
    override val parentFilterId: @RawValue Any? = null,
    override var parentFilterValue: @RawValue Any? = null,
    override var isHidden: Boolean = false,
    override val onlyShowIfParentValueIs: @RawValue List<Any> = listOf(),
    override val showHideParentFilterId: @RawValue List<Any> = listOf(),
    override val showHideParentValueIs: @RawValue List<Any> = listOf(),
    override val isMandatory: Boolean = false,
    override var isOptionalIfOthersApplied: Boolean = false,
) : FilterItem(
    id = id,
    name = name,
    isEnabled = isEnabled,
    parentFilterId = parentFilterId,
    onlyShowIfParentValueIs = onlyShowIfParentValueIs,
    isHidden = isHidden,
    isMandatory = isMandatory,
    parentFilterValue = parentFilterValue,
    isOptionalIfOthersApplied = isOptionalIfOthersApplied,
    showHideParentFilterId = showHideParentFilterId,
    showHideParentValueIs = showHideParentValueIs,
) {
    /**
     * Resets only the date and the parent's value; the hidden, enabled and mandatory flags keep
     * their current state.
     */
    override fun clear() {
        parentFilterValue = null
        value = null
    }

    /**
     * Returns the Date typed as Any, so generic filter code can read it without knowing the
     * subtype.
     */
    override fun getValue(): Any? = value

    // Anything that is not a Date clears the value
    override fun setValue(value: Any?) {
        this.value = value as? Date
    }

    /**
     * Builds a new item with the same field values, but the Date and the lists are shared
     * references, so mutating the Date object itself also changes this item's date.
     */
    override fun copyItem(): FilterItem {
        return DateFilterItem(
            id = id,
            name = name,
            hint = hint,
            value = value,
            isEnabled = isEnabled,
            parentFilterId = parentFilterId,
            parentFilterValue = parentFilterValue,
            isHidden = isHidden,
            onlyShowIfParentValueIs = onlyShowIfParentValueIs,
            showHideParentFilterId = showHideParentFilterId,
            showHideParentValueIs = showHideParentValueIs,
            isOptionalIfOthersApplied = isOptionalIfOthersApplied,
            isMandatory = isMandatory,
        )
    }

    /**
     * Besides the FilterItem fields it also compares hint and value, so two items with the same id
     * but different dates or visibility are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateFilterItem) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (hint != other.hint) return false
        if (value != other.value) return false
        if (isEnabled != other.isEnabled) return false
        if (parentFilterId != other.parentFilterId) return false
        if (parentFilterValue != other.parentFilterValue) return false
        if (isHidden != other.isHidden) return false
        if (onlyShowIfParentValueIs != other.onlyShowIfParentValueIs) return false
        if (showHideParentFilterId != other.showHideParentFilterId) return false
        if (showHideParentValueIs != other.showHideParentValueIs) return false
        if (isMandatory != other.isMandatory) return false
        return isOptionalIfOthersApplied == other.isOptionalIfOthersApplied
    }

    /**
     * Folds the same fields as equals using the usual 31 multiplier, with booleans as 1 or 0 and
     * nulls as 0. Because value and several flags are var, the hash changes whenever they are set.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (if (isEnabled) 1 else 0)
        result = 31 * result + (parentFilterId?.hashCode() ?: 0)
        result = 31 * result + (parentFilterValue?.hashCode() ?: 0)
        result = 31 * result + (if (isHidden) 1 else 0)
        result = 31 * result + onlyShowIfParentValueIs.hashCode()
        result = 31 * result + showHideParentFilterId.hashCode()
        result = 31 * result + showHideParentValueIs.hashCode()
        result = 31 * result + (if (isMandatory) 1 else 0)
        result = 31 * result + (if (isOptionalIfOthersApplied) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DateFilterItem(id=$id, name=$name, hint=$hint, value=$value, isEnabled=$isEnabled, " +
            "parentFilterId=$parentFilterId, parentFilterValue=$parentFilterValue, isHidden=$isHidden, " +
            "onlyShowIfParentValueIs=$onlyShowIfParentValueIs, showHideParentFilterId=$showHideParentFilterId, " +
            "showHideParentValueIs=$showHideParentValueIs, isMandatory=$isMandatory, " +
            "isOptionalIfOthersApplied=$isOptionalIfOthersApplied)"
    }
}
