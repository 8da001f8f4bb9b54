/*
 * A parcelable form field that offers a list of options and keeps the chosen values as strings in
 * a mutable list. It passes an empty string and null to two OptionsField constructor slots.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class MultipleSelectionGroupField(
    override val key: String,
    override val title: String,
    override val options: List<Option>,
    override val groupKey: String,
    override val order: Int = 0,
    override var isMandatory: Boolean = false,
    val selections: MutableList<String> = ArrayList(),
    val isCheckable: Boolean = true,
) : OptionsField(key, title, "", options, groupKey, order, isMandatory, null) {
    /**
     * Returns a new field with the given title and options. All other properties are kept, and the
     * hint argument is ignored. The copy holds the same selections list object, so a change made
     * through either field shows in both.
     */
    override fun copyField(
        title: String,
        hint: String?,
        options: List<Option>
    ): ApplicationField {
        return MultipleSelectionGroupField(
            key = key,
            title = title,
            options = options,
            groupKey = groupKey,
            order = order,
            isMandatory = isMandatory,
            selections = selections,
            isCheckable = isCheckable
        )
    }

}
