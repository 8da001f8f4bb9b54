/*
 * Single-choice field model that forwards its options, value and flags to OptionsField, while
 * showAsBottomSheet and errorMsg are held only here. Its var properties let callers update
 * options, mandatory, value, enabled, hidden and error state in place. copyField instead builds a
 * new instance with a new title, hint and options. Equality, hashing and toString all read the
 * same twelve properties.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
class DropdownField(
    override val key: String,
    override val title: String,
    override val hint: String?,
    override var options: List<Option>,
    override val groupKey: String,
    override val order: Int = 0,
    override var isMandatory: Boolean = false,
    override var value: String?,
    override var isEnabled: Boolean = true,
    val showAsBottomSheet: Boolean = false,
    override var isHidden: Boolean = false,
    override var errorMsg: String? = null,
) : OptionsField(
    key = key,
    title = title,
    hint = hint,
    options = options,
    groupKey = groupKey,
    order = order,
    isMandatory = isMandatory,
    value = value,
    isEnabled = isEnabled,
    isHidden = isHidden
) {
    /**
     * Every other current property, including the selected value, the flags and errorMsg, carries
     * into the copy unchanged. A kept value is not checked against the new options list.
     */
    override fun copyField(title: String, hint: String?, options: List<Option>): ApplicationField =
        DropdownField(
            key,
            title,
            hint,
            options,
            groupKey,
            order,
            isMandatory,
            value,
            isEnabled,
            showAsBottomSheet,
            isHidden,
            errorMsg
        )

    /**
     * Any difference in a mutable property, such as value or errorMsg, makes two otherwise
     * identical dropdowns unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownField) return false
        if (key != other.key) return false
        if (title != other.title) return false
        if (hint != other.hint) return false
        if (options != other.options) return false
        if (groupKey != other.groupKey) return false
        if (order != other.order) return false
        if (isMandatory != other.isMandatory) return false
        if (value != other.value) return false
        if (isEnabled != other.isEnabled) return false
        if (showAsBottomSheet != other.showAsBottomSheet) return false
        if (isHidden != other.isHidden) return false
        if (errorMsg != other.errorMsg) return false
        return true
    }

    /**
     * A 31-multiplier fold over the properties that equals compares. A null hint, value or
     * errorMsg contributes 0, and each Boolean contributes 1 or 0. For example, isMandatory = true
     * adds 1 at its step after the running result is multiplied by 31.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + options.hashCode()
        result = 31 * result + groupKey.hashCode()
        // order is already an Int, so its value is added directly without hashing.
        result = 31 * result + order
        result = 31 * result + (if (isMandatory) 1 else 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (if (isEnabled) 1 else 0)
        result = 31 * result + (if (showAsBottomSheet) 1 else 0)
        result = 31 * result + (if (isHidden) 1 else 0)
        result = 31 * result + (errorMsg?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all twelve properties, including nullable ones, which print as "null".
     */
    override fun toString(): String {
        return "DropdownField(" +
                "key=$key, " +
                "title=$title, " +
                "hint=$hint, " +
                "options=$options, " +
                "groupKey=$groupKey, " +
                "order=$order, " +
                "isMandatory=$isMandatory, " +
                "value=$value, " +
                "isEnabled=$isEnabled, " +
                "showAsBottomSheet=$showAsBottomSheet, " +
                "isHidden=$isHidden, " +
                "errorMsg=$errorMsg)"
    }
}
