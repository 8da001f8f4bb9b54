/*
 * Holds one free-text filter field, with optional hint, input type, mask and prefix, and passes
 * every shared filter setting on to FilterItem. The generic getValue and setValue map the text in
 * and out, clear empties both the text and the parent value, and copyItem rebuilds the item field
 * by field.
 */
package ae.mitevel.dari.core.local.entity.filter

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class TextInputFilterItem constructor(
    override val id: @RawValue Any,
    override val name: String,
    val hint: String? = null,
    val inputType: TextInputFilterInputType = TextInputFilterInputType.TEXT,
    @get:JvmName("getText") var value: String? = null,
    val mask: String? = null,
    val prefix: String? = null,
    override val isEnabled: Boolean = true,
    override val parentFilterId: @RawValue Any? = null,
    override var parentFilterValue: @RawValue Any? = null,
    override val isMandatory: Boolean = false,
    override var isOptionalIfOthersApplied: Boolean = false,
    override var isHidden: Boolean = false,
    override val onlyShowIfParentValueIs: @RawValue List<Any> = listOf(),
    override val showHideParentFilterId: @RawValue List<Any> = listOf(),
    override val showHideParentValueIs: @RawValue List<Any> = listOf(),
    override val onFieldValueChanged: (old: Any, selectionHistory: MutableList<Any?>) -> Unit = { _, _ -> },
    override val disableIfParentIsNull: Boolean = true,
) : FilterItem(
    id = id,
    name = name,
    isEnabled = isEnabled,
    parentFilterId = parentFilterId,
    parentFilterValue = parentFilterValue,
    onlyShowIfParentValueIs = onlyShowIfParentValueIs,
    disableIfParentIsNull = disableIfParentIsNull,
    isHidden = isHidden,
    isMandatory = isMandatory,
    isOptionalIfOthersApplied = isOptionalIfOthersApplied,
    showHideParentFilterId = showHideParentFilterId,
    showHideParentValueIs = showHideParentValueIs,
    onFieldValueChanged = onFieldValueChanged,
) {
    // Blank input counts as no value.
    override fun getValue(): Any? = value.takeIf { !it.isNullOrBlank() }

    override fun setValue(value: Any?) {
        // A non-String input, such as the number 5, becomes null and clears the text instead of
        // being converted.
        this.value =
            value as? String
    }

    override fun clear() {
        // The parent value is reset along with the text, not only the text.
        parentFilterValue = null
        value = null
    }

    // Lists and the change callback are passed by reference, so the copy shares them, while later
    // changes to the copy's mutable fields leave the original unchanged.
    override fun copyItem(): FilterItem = TextInputFilterItem(
        id = id,
        name = name,
        hint = hint,
        inputType = inputType,
        value = value,
        mask = mask,
        prefix = prefix,
        isEnabled = isEnabled,
        parentFilterId = parentFilterId,
        parentFilterValue = parentFilterValue,
        isMandatory = isMandatory,
        onlyShowIfParentValueIs = onlyShowIfParentValueIs,
        isOptionalIfOthersApplied = isOptionalIfOthersApplied,
        isHidden = isHidden,
        showHideParentFilterId = showHideParentFilterId,
        showHideParentValueIs = showHideParentValueIs,
        onFieldValueChanged = onFieldValueChanged,
        disableIfParentIsNull = disableIfParentIsNull
    )
}
