/*
 * Declares a Parcelable field that holds a list of unit rows. It passes its common properties and
 * values to the multiple-input base class and can rebuild itself with a new title.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class ApplicationUnitField(
    override val key: String,
    override val title: String,
    override val groupKey: String,
    override val order: Int,
    override var isMandatory: Boolean,
    override var values: List<ApplicationUnitData>,
    val isShowMore: Boolean = true
) : MultipleInputApplicationField<ApplicationUnitData>(
    key = key,
    title = title,
    isMandatory = isMandatory,
    values = values,
    groupKey = groupKey,
    order = order
) {
    /**
     * Only title is taken from the arguments, while values and isShowMore carry over, and the same
     * list reference is passed on rather than a copy.
     */
    override fun copyField(title: String, description: String?, maxLengthHint: String?, value: String?) =
        ApplicationUnitField(
            key = key,
            title = title,
            groupKey = groupKey,
            order = order,
            isMandatory = isMandatory,
            values = values,
            isShowMore = isShowMore
        )

}
