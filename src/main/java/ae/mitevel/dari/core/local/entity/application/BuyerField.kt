/*
 * A parcelable multiple-input field whose values are BuyerData entries, so each entry holds a
 * buyer and its documents. It has an optional applicationType, which is null when not given.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class BuyerField(
    override val key: String,
    override val title: String,
    override val groupKey: String,
    override val order: Int,
    override var isMandatory: Boolean,
    override var values: List<BuyerData>,
    val applicationType: ApplicationType? = null,
) : MultipleInputApplicationField<BuyerData>(
    key = key,
    title = title,
    isMandatory = isMandatory,
    values = values,
    groupKey = groupKey,
    order = order
) {
    /**
     * Only the title changes. Description, hint and note are dropped. The other properties,
     * including applicationType, are copied from this field.
     */
    override fun copyField(
        title: String,
        description: String?,
        hint: String?,
        note: String?
    ) = BuyerField(key, title, groupKey, order, isMandatory, values, applicationType)
}
