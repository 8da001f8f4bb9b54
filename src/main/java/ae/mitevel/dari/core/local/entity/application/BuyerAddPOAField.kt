/*
 * A parcelable application field whose values are the POA entries added for the single buyer it
 * carries. The key, title, group, order, mandatory flag and values go to the multiple-input base
 * class.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class BuyerAddPOAField(
    override val key: String,
    override val title: String,
    override val groupKey: String,
    override val order: Int,
    override var isMandatory: Boolean,
    val buyer: BuyerData,
    override var values: List<POAData>
) : MultipleInputApplicationField<POAData>(
    key = key,
    title = title,
    isMandatory = isMandatory,
    values = values,
    groupKey = groupKey,
    order = order,
) {
    /**
     * Returns a new field with the given title. Description, hint and note are ignored because
     * this class holds none of them. Everything else, including buyer and values, is taken from
     * this instance.
     */
    override fun copyField(
        title: String,
        description: String?,
        hint: String?,
        note: String?
    ) = BuyerAddPOAField(key, title, groupKey, order, isMandatory, buyer, values)
}
