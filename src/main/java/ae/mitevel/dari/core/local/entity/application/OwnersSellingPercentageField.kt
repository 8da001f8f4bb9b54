/*
 * Represents an application form field whose value is a list of OwnerSellingData. It passes all
 * shared field data to MultipleInputApplicationField and can be parcelled.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class OwnersSellingPercentageField(
    override val key: String,
    override val title: String,
    override val groupKey: String,
    override val order: Int,
    override var isMandatory: Boolean,
    override var values: List<OwnerSellingData>,
    val applicationType: ApplicationType? = null,
) : MultipleInputApplicationField<OwnerSellingData>(
    key,
    title,
    isMandatory,
    values,
    groupKey,
    order
) {
    /**
     * Only the title changes. The extras are ignored, so key, values, mandatory flag and
     * applicationType carry over.
     */
    override fun copyField(
        title: String,
        extra1: String?,
        extra2: String?,
        extra3: String?
    ) = copy(title = title)
}
