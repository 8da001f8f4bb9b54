/*
 * Represents the details of a permit application as one form field: its type, status text,
 * mortgage flag, progress status and downloadable documents. It defaults to order 0 and not
 * mandatory, can be parcelled, and always passes an empty title to ApplicationField.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus

import kotlinx.parcelize.Parcelize

@Parcelize
data class PermitApplicationDetailsField(
    override val key: String,
    override val groupKey: String,
    override val order: Int = 0,
    override var isMandatory: Boolean = false,
    val applicationType: ApplicationType,
    val applicationStatus: String,
    val isMortgage: Boolean = false,
    val progressStatus: ApplicationProgressStatus,
    val documents: List<DownloadButtonData> = emptyList(),
) : ApplicationField(
    key = key,
    title = "",
    groupKey = groupKey,
    order = order,
    isMandatory = isMandatory)
{
    /**
     * Returns a new instance that keeps every current value, including documents and isMandatory.
     * The title, subtitle, description and notes arguments are not used, so the copy's title stays
     * empty.
     */
    override fun copyField(
        title: String,
        subtitle: String?,
        description: String?,
        notes: String?
    ): ApplicationField =
        PermitApplicationDetailsField(
            key = key,
            groupKey = groupKey,
            order = order,
            isMandatory = isMandatory,
            applicationType = applicationType,
            applicationStatus = applicationStatus,
            isMortgage = isMortgage,
            progressStatus = progressStatus,
            documents = documents
        )
}
