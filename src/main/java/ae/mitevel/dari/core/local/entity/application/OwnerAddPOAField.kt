/*
 * Models a parcelable multiple-input form field holding POAData values for one selling owner, with
 * the shared field properties passed up to MultipleInputApplicationField.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class OwnerAddPOAField(
    override val key: String,
    override val title: String,
    override val groupKey: String,
    override val order: Int,
    override var isMandatory: Boolean,
    val owner: OwnerSellingData,
    override var values: List<POAData>
) : MultipleInputApplicationField<POAData>(
    key,
    title,
    isMandatory,
    values,
    groupKey,
    order
) {
    override fun copyField(
        title: String,
        subtitle: String?,
        hint: String?,
        suffix: String?
    ): ApplicationField {
        // The title parameter shadows the property, so the passed title replaces the current one
        // while every other property carries over unchanged.
        return OwnerAddPOAField(key, title, groupKey, order, isMandatory, owner, values)
    }
}
