/*
 * Declares a Parcelable notification field that carries a step and a button text on top of the
 * common field properties, and can copy itself with a new title.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApplicationNotificationField(
    override val key: String,
    override val title: String,
    override val groupKey: String = "",
    override val order: Int = 0,
    override var isMandatory: Boolean = false,
    val applicationStep: ApplicationStep,
    val buttonText: String
) : ApplicationField(
    key = key,
    title = title,
    groupKey = groupKey,
    order = order,
    isMandatory = isMandatory
) {
    /**
     * Only the title argument is used, and description, maxLengthHint and value are ignored, so
     * the copy keeps every other property as it is, including applicationStep and buttonText.
     */
    override fun copyField(title: String, description: String?, maxLengthHint: String?, value: String?) =
        ApplicationNotificationField(
            key = key,
            title = title,
            groupKey = groupKey,
            order = order,
            isMandatory = isMandatory,
            applicationStep = applicationStep,
            buttonText = buttonText
        )
}
