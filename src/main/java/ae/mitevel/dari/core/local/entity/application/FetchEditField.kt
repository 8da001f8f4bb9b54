/*
 * Models an editable text field with a fetch action, carrying every EditTextField property plus an
 * optional date selection field and a nullable fetch-button flag. The constructor forwards each
 * inherited property to EditTextField, and copyField rebuilds the same subtype with new display
 * text.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

/**
 * As a parcelable data class, equality and parcelling cover dateField and enableFetchButton along
 * with the overridden properties; hint, errorMsg, isMandatory, value and showInlines are vars and
 * can change after construction.
 */
@Parcelize
data class FetchEditField(
    override val key: String,
    override val title: String,
    override var hint: String? = null,
    override var errorMsg: String? = null,
    override val inputType: InputFieldInputType,
    override val mask: String? = null,
    override val prefix: String? = null,
    override val groupKey: String,
    override val order: Int = 0,
    override var isMandatory: Boolean = false,
    override var value: String? = null,
    override val description: String? = null,
    override val fetchText: String? = null,
    override val successMsg: String? = null,
    override val autoFetch: Boolean = false,
    override val showFetchDivider: Boolean = true,
    override var showInlines: Boolean = true,
    val dateField: DateSelectionField? = null,
    val enableFetchButton: Boolean? = null
) : EditTextField(
    key = key,
    title = title,
    hint = hint,
    errorMsg = errorMsg,
    inputType = inputType,
    mask = mask,
    prefix = prefix,
    groupKey = groupKey,
    order = order,
    isMandatory = isMandatory,
    value = value,
    description = description,
    fetchText = fetchText,
    successMsg = successMsg,
    autoFetch = autoFetch,
    showFetchDivider = showFetchDivider,
    showInlines = showInlines
) {

    /**
     * Returns a new field in which only title, description, hint and errorMsg are replaced; every
     * other property, including the current values of the mutable ones such as value and
     * isMandatory, is read at call time and carried over.
     */
    override fun copyField(
        title: String,
        description: String?,
        hint: String?,
        errorMsg: String?
    ): ApplicationField {
        // Building a FetchEditField here keeps the result the same subtype, so dateField and
        // enableFetchButton are carried into the copy.
        return FetchEditField(
            key = key,
            title = title,
            hint = hint,
            errorMsg = errorMsg,
            inputType = inputType,
            mask = mask,
            prefix = prefix,
            groupKey = groupKey,
            order = order,
            isMandatory = isMandatory,
            value = value,
            description = description,
            fetchText = fetchText,
            successMsg = successMsg,
            autoFetch = autoFetch,
            showFetchDivider = showFetchDivider,
            showInlines = showInlines,
            dateField = dateField,
            enableFetchButton = enableFetchButton
        )
    }
}
