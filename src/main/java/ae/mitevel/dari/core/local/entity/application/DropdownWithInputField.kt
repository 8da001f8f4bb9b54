/*
 * A selectable option field with a second free-text value: inputValue holds that typed text, and
 * inputType says what kind of text it accepts.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

/**
 * Only the shared option properties go to OptionsField. errorMsg, fetchOnChange,
 * showAsBottomSheet, inputType and inputValue are held by this class alone.
 */
@Parcelize
data class DropdownWithInputField(
    override val key: String,
    override val title: String,
    override val hint: String?,
    override val options: List<Option>,
    override val groupKey: String,
    override val order: Int = 0,
    override var isMandatory: Boolean = false,
    override var value: String?,
    override var isEnabled: Boolean = true,
    val showAsBottomSheet: Boolean = false,
    override var isHidden: Boolean = false,
    override val errorMsg: String? = null,
    val inputType: InputFieldInputType = InputFieldInputType.TEXT,
    var inputValue: String? = null,
    override var fetchOnChange: Boolean = false,
) : OptionsField(
    key,
    title,
    hint,
    options,
    groupKey,
    order,
    isMandatory,
    value,
    isEnabled,
    isHidden
) {
    /**
     * The data-class copy keeps every other constructor property, including value and inputValue.
     * So a retitled field keeps the user's selection and typed text.
     */
    override fun copyField(title: String, hint: String?, options: List<Option>): ApplicationField =
        copy(title = title, hint = hint, options = options)
}
