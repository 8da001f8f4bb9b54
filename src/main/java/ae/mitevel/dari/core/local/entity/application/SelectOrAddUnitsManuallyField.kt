/*
 * A parcelable form field that keeps two separate lists of units, chosen PropertyEntity items and
 * ManualPropertyData entries, with a flag for whether the user is entering units by hand. It hands
 * its parent MultipleInputApplicationField fixed values: an empty string, an empty list and 0, so
 * all its unit data lives in its own properties. copyField rebuilds the field from those
 * properties alone.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.drc.ManualPropertyData
import ae.mitevel.dari.core.local.entity.property.PropertyEntity

import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectOrAddUnitsManuallyField(
    override val key: String,
    override var isMandatory: Boolean,
    override val groupKey: String = "",
    var selectedProperties: List<PropertyEntity> = emptyList(),
    var addedProperties: List<ManualPropertyData> = emptyList(),
    val showThreshold: Int = 5,
    var isAddingManually: Boolean = false,
    val canAddRemove: Boolean = true,
    override var isHidden: Boolean = false
) : MultipleInputApplicationField<PropertyEntity>(
    key,
    "",
    isMandatory,
    emptyList(),
    groupKey,
    0,
    isHidden = isHidden
) {
    /**
     * The four arguments are ignored, so the copy keeps this field's values and takes none of the
     * given text; it also takes the current values of the var properties, so later changes to this
     * field do not reach the copy.
     */
    override fun copyField(
        title: String,
        subtitle: String?,
        description: String?,
        hint: String?
    ): ApplicationField {
        return SelectOrAddUnitsManuallyField(
            key = this.key,
            isMandatory = this.isMandatory,
            groupKey = this.groupKey,
            selectedProperties = this.selectedProperties,
            addedProperties = this.addedProperties,
            showThreshold = this.showThreshold,
            isAddingManually = this.isAddingManually,
            canAddRemove = this.canAddRemove,
            isHidden = this.isHidden
        )
    }
}
