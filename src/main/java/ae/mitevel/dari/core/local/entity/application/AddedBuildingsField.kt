/*
 * Wraps a list of PropertyEntity items as a multi-input application field that is never mandatory,
 * with totalCount kept apart from the list, and can rebuild itself under a new title.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddedBuildingsField(
    override val key: String,
    override val title: String,
    override val groupKey: String,
    override val order: Int,
    override var values: List<PropertyEntity>,
    var totalCount: Int = 0
) : MultipleInputApplicationField<PropertyEntity>(
    key = key, title = title, isMandatory = false, values = values, groupKey = groupKey, order = order
) {
    /**
     * Only the title argument is used; hint, titleAr and hintAr are dropped, and values and
     * totalCount carry over unchanged.
     */
    override fun copyField(
        title: String, hint: String?, titleAr: String?, hintAr: String?
    ): ApplicationField =
        AddedBuildingsField(
            key = key,
            title = title,
            groupKey = groupKey,
            order = order,
            values = values,
            totalCount = totalCount
        )
}
