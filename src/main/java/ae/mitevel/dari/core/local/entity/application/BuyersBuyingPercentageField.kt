/*
 * A parcelable field listing BuyerData entries for buying percentages. Unlike the other buyer
 * fields, it passes a description to the multiple-input base class. It also has an optional
 * applicationType.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class BuyersBuyingPercentageField(
    override val key: String,
    override val title: String,
    override val description: String?,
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
    order = order,
    description = description,
){
    /**
     * Takes both the title and the description from the arguments, so a null description argument
     * clears the current one. Hint and note are ignored, and the other properties are copied from
     * this field.
     */
    override fun copyField(
        title: String,
        description: String?,
        hint: String?,
        note: String?
    ) = BuyersBuyingPercentageField(this.key,title,description,groupKey,order,isMandatory,values,applicationType)
}
