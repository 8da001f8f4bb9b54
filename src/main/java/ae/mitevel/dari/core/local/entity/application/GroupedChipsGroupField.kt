/*
 * Models one field made of several ChipsGroupField sections under a single key and group, with
 * copyField giving a retitled copy.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupedChipsGroupField(
    override val key: String,
    override val groupKey: String,
    override val title: String = "",
    override val order: Int = 0,
    override var isMandatory: Boolean = false,
    val sections: List<ChipsGroupField>
) : ApplicationField(
    key = key,
    groupKey = groupKey,
    title = title,
    order = order,
    isMandatory = isMandatory
) {

    /**
     * Only title is applied, and description, hint and errorMsg are ignored because this field has
     * no such properties; the sections list is passed by reference, so the copy and the original
     * share it.
     */
    override fun copyField(
        title: String,
        description: String?,
        hint: String?,
        errorMsg: String?
    ): ApplicationField {
        return GroupedChipsGroupField(
            key = key,
            groupKey = groupKey,
            title = title,
            order = order,
            isMandatory = isMandatory,
            sections = sections
        )
    }
}
