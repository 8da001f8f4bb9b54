/*
 * A Parcelable form field that holds a list of PropertyEntity values through the
 * MultipleInputApplicationField base. It also carries a mutable totalCount and flags for adding,
 * removing and viewing entries.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddBuildingsField(
    override val key: String,
    override val title: String,
    override val groupKey: String,
    override val order: Int,

    override var isMandatory: Boolean,
    override var values: List<PropertyEntity>,
    var totalCount: Int = 0,
    val canAddRemove: Boolean = false,
    val canView: Boolean = false,
) : MultipleInputApplicationField<PropertyEntity>(
    key = key,
    title = title,
    groupKey = groupKey,
    order = order,
    values = values,
    isMandatory = isMandatory
), Parcelable {
    /**
     * Returns a new field with the given title and ignores subTitle, hint and suffix. Every other
     * property is carried over, including totalCount and the same values list.
     */
    override fun copyField(
        title: String,
        subTitle: String?,
        hint: String?,
        suffix: String?
    ): ApplicationField {
        return AddBuildingsField(
            key = key,
            title = title,
            groupKey = groupKey,
            order = order,
            isMandatory = isMandatory,
            values = values,
            totalCount = totalCount,
            canAddRemove = canAddRemove,
            canView = canView
        )
    }
}
