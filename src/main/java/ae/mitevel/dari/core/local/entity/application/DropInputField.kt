/*
 * Bundles a dropdown and a text input under one key, title and group. Both children are passed to
 * RelatedFields as its single-input field list, with an empty second list. Copies change only the
 * title and reuse the same two child instances.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
class DropInputField(
    override val key: String,
    override val title: String,
    override val groupKey: String,
    val dropdownField: DropdownField,
    val inputField: EditTextField,
) : RelatedFields(
    key,
    title,
    groupKey,
    listOf<SingleInputApplicationField>(dropdownField, inputField),
    emptyList()
) {

    fun copyField(title: String): DropInputField {
        return DropInputField(
            key,
            title,
            groupKey,
            dropdownField,
            inputField
        )
    }

    /**
     * Description, hint and errorMsg are ignored, so the generic copy can only replace the title.
     */
    override fun copyField(title: String, description: String?, hint: String?, errorMsg: String?): RelatedFields {
        return copyField(title)
    }

    /**
     * Compares the five constructor values, and each child is compared through its own equals. For
     * the dropdown this includes its current value and options, so editing either child changes
     * the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropInputField) return false
        if (key != other.key) return false
        if (title != other.title) return false
        if (groupKey != other.groupKey) return false
        if (dropdownField != other.dropdownField) return false
        if (inputField != other.inputField) return false

        return true
    }

    /**
     * Folds the same five values that equals compares, so equal objects get equal hashes. Because
     * the dropdown's hash includes its mutable value, this result changes after that dropdown is
     * edited.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + groupKey.hashCode()
        result = 31 * result + dropdownField.hashCode()
        result = 31 * result + inputField.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropInputField(" +
                "key=$key, " +
                "title=$title, " +
                "groupKey=$groupKey, " +
                "dropdownField=$dropdownField, " +
                "inputField=$inputField)"
    }
}
