/*
 * A single text-input field that carries its own input rules: input type, mask, prefix, length
 * limit, allowed-character regex and line count. It also holds display and fetch state such as
 * error and success flags, success message, autoFetch and tooltip text. The common single-input
 * values are passed up to SingleInputApplicationField.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

/**
 * maxLength defaults to the mask's length, so a mask of "##-###" gives 5, and with no mask there
 * is no practical limit (Int.MAX_VALUE). That default can read mask only because mask is declared
 * earlier. This is not a data class, so copyField calls the constructor positionally, and its
 * argument order must follow this parameter list whenever a parameter is added or moved.
 */
@Parcelize
open class EditTextField(
    override val key: String,
    override val title: String,
    override var hint: String? = null,
    override var errorMsg: String? = null,
    open val inputType: InputFieldInputType = InputFieldInputType.TEXT,
    open val mask: String? = null,
    open val prefix: String? = null,
    override val groupKey: String,
    override val order: Int = 0,
    override var isMandatory: Boolean = false,
    override var value: String? = null,
    override val description: String? = null,
    open val fetchText: String? = null,
    open val maxLength: Int = mask?.length ?: Int.MAX_VALUE,
    var isInputError: Boolean = false,
    val isInputSuccess: Boolean = false,
    open val successMsg: String? = null,
    override var isEnabled: Boolean = true,
    override var isHidden: Boolean = false,
    val numberOfLines: Int = 1,
    open val autoFetch: Boolean = false,
    val validCharsRegex: String? = null,
    val autoResize: Boolean = false,
    open val showFetchDivider: Boolean = true,
    val toolTipText: String = "",
    override var showInlines: Boolean = true
) : SingleInputApplicationField(
    key, title, isMandatory, value, groupKey, order, description, hint, errorMsg, isEnabled, isHidden, showInlines
) {

    // toolTipText and showInlines are carried over like the other values
    override fun copyField(
        title: String,
        description: String?,
        hint: String?,
        errorMsg: String?
    ): ApplicationField = EditTextField(
        key, title, hint, errorMsg, inputType, mask, prefix, groupKey, order, isMandatory, value, description,
        fetchText, maxLength, isInputError, isInputSuccess, successMsg, isEnabled, isHidden, numberOfLines,
        autoFetch, validCharsRegex, autoResize, showFetchDivider, toolTipText, showInlines
    )
}
