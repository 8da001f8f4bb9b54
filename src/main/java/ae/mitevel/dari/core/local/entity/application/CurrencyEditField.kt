/*
 * Defines a parcelable form field for a number shown with a currency; it defaults to numeric input
 * and passes its own state, a null and the currency to the EditTextField constructor. Each
 * property overrides the parent's, and copyField builds a new instance with fresh display texts
 * while keeping the rest.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

/**
 * Numeric edit field that shows a currency next to the input value.
 *
 * @param currency the currency shown inline next to the input value
 */
@Parcelize
data class CurrencyEditField(
    override val key: String,
    override val title: String,
    override val groupKey: String,
    override val order: Int = 0,
    override var isMandatory: Boolean = false,
    override var value: String?,
    override var hint: String?,
    override var errorMsg: String? = null,
    var currency: String?,
    override val inputType: InputFieldInputType = InputFieldInputType.NUMBER,
    override val description: String? = null,
    override var isEnabled: Boolean = true,
    override var isHidden: Boolean = false,
    override var showInlines: Boolean = true,
    override val maxLength: Int = Int.MAX_VALUE,
) : EditTextField(
    key,
    title,
    hint,
    errorMsg,
    inputType,
    null,
    currency,
    groupKey,
    order,
    isMandatory,
    value,
    description,
    maxLength = maxLength,
    isEnabled = isEnabled,
    isHidden = isHidden,
    showInlines = showInlines,
) {
    /**
     * Builds a new CurrencyEditField in which only title, description, hint and errorMsg come from
     * the arguments. Key, value, currency, flags and maxLength are copied from this instance,
     * which is left unchanged.
     */
    override fun copyField(
        title: String,
        description: String?,
        hint: String?,
        errorMsg: String?
    ): ApplicationField {
        // Passing null for errorMsg gives a copy whose errorMsg is null, even if this field had
        // one.
        return CurrencyEditField(
            key = key,
            title = title,
            groupKey = groupKey,
            order = order,
            isMandatory = isMandatory,
            value = value,
            hint = hint,
            errorMsg = errorMsg,
            currency = currency,
            inputType = inputType,
            description = description,
            isEnabled = isEnabled,
            isHidden = isHidden,
            showInlines = showInlines,
            maxLength = maxLength
        )
    }
}
