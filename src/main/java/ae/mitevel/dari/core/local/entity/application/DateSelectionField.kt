/*
 * Models a parcelable form field whose input is a date, optionally bounded by minDate and maxDate.
 * It passes a null value to SingleInputApplicationField and keeps the chosen date in selectedDate
 * instead.
 */
package ae.mitevel.dari.core.local.entity.application

import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateSelectionField(
    override val key: String,
    override val title: String,
    override var isMandatory: Boolean = false,
    override val groupKey: String,
    override val order: Int = 0,
    var selectedDate: Date? = null,
    var minDate: Date? = null,
    var maxDate: Date? = null,
    override val description: String? = null,
    override var isEnabled: Boolean = true,
    override var isHidden:Boolean = false
) : SingleInputApplicationField(
    key,
    title,
    isMandatory,
    null,/*no value as needed*/
    groupKey,
    order,
    description,
    isEnabled = isEnabled,
    isHidden = isHidden
) {
    /**
     * Builds a new field with the given title and description and ignores value and
     * maintenanceDate. The selected date, both bounds, the mandatory, enabled and hidden flags,
     * key, group and order carry over.
     */
    override fun copyField(title: String, description: String?, value: String?,maintenanceDate:String?): ApplicationField {
        return DateSelectionField(
            key = key,
            title = title,
            isMandatory = isMandatory,
            groupKey = groupKey,
            order = order,
            selectedDate = selectedDate,
            minDate = minDate,
            maxDate = maxDate,
            description = description,
            isEnabled = isEnabled,
            isHidden = isHidden
        )
    }
}
