/*
 * Represents an owner row in an application form, handing ApplicationField an empty key and title
 * alongside its group and order.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class OwnerField(
    val ownerName: String,
    val ownerOrder: String,
    override val groupKey: String,
    override val order: Int = 0,
    val isCompany: Boolean = false,
    val isTwoColumnLayout: Boolean = false
) : ApplicationField("", "", groupKey, order) {
    override fun copyField(
        title: String,
        subtitle: String?,
        hint: String?,
        suffix: String?
    ): ApplicationField {
        // The copy is built only from this field's own properties, so no argument changes it and
        // it equals the original.
        return OwnerField(ownerName, ownerOrder, groupKey, order, isCompany, isTwoColumnLayout)
    }
}
