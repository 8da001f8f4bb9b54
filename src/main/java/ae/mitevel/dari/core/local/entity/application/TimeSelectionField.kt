/*
 * Models a form field whose value is an optional time held as a Long. It starts unselected and
 * passes its shared settings, with null as the fourth argument, to SingleInputApplicationField.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeSelectionField(
    override val key: String,
    override val title: String,
    override var isMandatory: Boolean,
    override val groupKey: String,
    override val order: Int = 0,
    var selectedTime: Long? = null,
    override val description: String? = null,
    override var isEnabled: Boolean = true,
    override var isHidden: Boolean = false
) : SingleInputApplicationField(
    key,
    title,
    isMandatory,
    null,
    groupKey,
    order,
    description,
    isEnabled = isEnabled,
    isHidden = isHidden
) {
    /**
     * Returns a copy with only the new title and description. Label and logInfo are ignored, and
     * copy keeps every other property, including selectedTime.
     */
    override fun copyField(
        title: String,
        description: String?,
        label: String?,
        logInfo: String?
    ): ApplicationField {
        return copy(
            title = title,
            description = description,
        )
    }
}
