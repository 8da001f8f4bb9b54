/*
 * Parcelable application field holding a list of property entities with title, order and group,
 * plus a flag for whether entries can be removed.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddPropertyField(
    override val key: String,
    override val title: String,
    override val groupKey: String,
    override val order: Int,
    override var isMandatory: Boolean,
    override var values: List<PropertyEntity>,
    val canRemove: Boolean = false,
) : MultipleInputApplicationField<PropertyEntity>(
    key = key,
    title = title,
    groupKey = groupKey,
    order = order,
    isMandatory = isMandatory,
    values = values,
) {
    /**
     * Keeps the property list, flags, order, key and group, and swaps in only the given title, so
     * the copy still holds the same entries.
     */
    override fun copyField(title: String, description: String?, hint: String?, errorMsg: String?): ApplicationField =
        copy(
            order = order,
            isMandatory = isMandatory,
            key = key,
            title = title,
            canRemove = canRemove,
            values = values,
            groupKey = this.groupKey
        )
}
