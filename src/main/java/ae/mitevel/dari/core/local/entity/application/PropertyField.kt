/*
 * Describes one property entry as an application field with a display value, an optional type and
 * optional plot, building registration and count details. Its order is always zero, and the
 * parent's last positional argument is always false.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class PropertyField(
    override val key: String,
    override val groupKey: String,
    override val title: String,
    val value: String,
    val propertyType: String?,
    val plotNumber: String? = null,
    val buildingRegNumber: String? = null,
    val count: Int? = null
) : ApplicationField(
    key = key,
    title = title,
    groupKey = groupKey,
    order = 0,
    false
) {
    /**
     * Keeps every property detail and takes only the new title, so subtitle, hint and note are
     * dropped.
     */
    override fun copyField(title: String, subtitle: String?, hint: String?, note: String?): ApplicationField {
        return PropertyField(
            key = key,
            groupKey = groupKey,
            value = value,
            propertyType = propertyType,
            plotNumber = plotNumber,
            buildingRegNumber = buildingRegNumber,
            count = count,
            title = title,
        )
    }
}
