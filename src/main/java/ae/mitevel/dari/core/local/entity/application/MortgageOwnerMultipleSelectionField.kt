/*
 * Parcelable multiple-selection field whose options are OwnerShipData, with an extra isCheckable
 * flag; everything else is passed up to MultipleSelectionOptionField.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class MortgageOwnerMultipleSelectionField(
    override val key: String,
    override val groupKey: String,
    override val title: String,
    override val options: List<OwnerShipData>,
    override val selections: MutableList<String> = mutableListOf(),
    override val order: Int = 0,
    override var isMandatory: Boolean = false,
    var isCheckable: Boolean = false
) : MultipleSelectionOptionField<OwnerShipData>(
    key,
    groupKey,
    title,
    options,
    selections,
    isMandatory = isMandatory,
    order = order
) {

    /**
     * The copy keeps this field's own title, options and flags, so the four arguments have no
     * effect on the result.
     */
    override fun copyField(title: String, description: String?, hint: String?, errorMsg: String?): ApplicationField {
        // Data class copy is shallow, so the copy shares the same selections list and changes to
        // one show in the other.
        return copy(
            isMandatory = isMandatory,
            key = key,
            groupKey = groupKey,
            order = order,
            title = this.title,
            options = options,
            selections = selections,
            isCheckable = isCheckable
        )
    }
}
