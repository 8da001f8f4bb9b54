/*
 * Parcelable multi-value application field holding LawFirmDetails entries; its key, mandatory
 * flag, values and group key go to MultipleInputApplicationField with a blank title.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import kotlinx.parcelize.Parcelize

@Parcelize
data class LawFirmsField(
    override val key: String,
    override var isMandatory: Boolean,
    override var values: List<LawFirmDetails>,
    override val groupKey: String

) : MultipleInputApplicationField<LawFirmDetails>(
    key,
    "",
    isMandatory,
    values,
    groupKey
) {
    /**
     * Ignores all arguments; the data-class copy keeps every property unchanged, so the result
     * equals this field.
     */
    override fun copyField(
        title: String,
        value: String?,
        label: String?,
        placeHolder: String?
    ): ApplicationField {
        return copy(
            key = this.key,
            values = this.values,
            isMandatory = this.isMandatory
        )
    }
}
