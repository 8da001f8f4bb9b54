/*
 * Checkbox field for an application form that hands its shared properties to ApplicationField and
 * adds a checked state and a box direction, which default to unchecked and RTL.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class BooleanField(
    override val key: String,
    override val title: String,
    override val groupKey: String,
    override val order: Int = 0,
    override var isMandatory: Boolean,
    override val hint: String? = null,
    var isChecked: Boolean = false,
    override var isHidden: Boolean = false,
    override var isEnabled: Boolean = true,
    val checkBoxDir: CheckBoxDir = CheckBoxDir.RTL
) : ApplicationField(
    key = key,
    title = title,
    groupKey = groupKey,
    hint = hint,
    order = order,
    isHidden = isHidden,
    isMandatory = isMandatory,
    isEnabled = isEnabled
) {

    enum class CheckBoxDir {
        LTR, RTL
    }

    /**
     * Applies only the new title and hint; label and errorMsg are dropped, and every other
     * property, including the checked state, carries over through copy.
     */
    override fun copyField(title: String, label: String?, hint: String?, errorMsg: String?): ApplicationField {
        return copy(title = title, hint = hint)
    }
}
