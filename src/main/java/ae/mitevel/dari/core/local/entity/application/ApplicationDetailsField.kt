/*
 * Holds a read-only summary of an application (type, status, progress, initiator, submission date
 * and downloadable documents) as a parcelable ApplicationField; copyField rebuilds it with a new
 * title and keeps every other constructor value.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so isEnabled, isHidden, refreshOnChange
 * and fetchOnChange come back with their base defaults after unparcelling, just as they do in a
 * copyField result.
 */
@Parcelize
data class ApplicationDetailsField(
    override val key: String,
    override val title: String,
    override val groupKey: String,
    override val order: Int = 0,
    override var isMandatory: Boolean = false,
    val applicationType: String? = null,
    val applicationStatus: String,
    val progressStatus: ApplicationProgressStatus,
    val applicationInitiator: String,
    val applicationSubmissionDate: Date?,
    val documents: List<DownloadButtonData> = listOf()
) : ApplicationField(key, title, groupKey, order, isMandatory) {
    // Description, hint and error message are not carried by this field type, so only the title is replaced
    override fun copyField(
        title: String,
        description: String?,
        hint: String?,
        errorMsg: String?
    ): ApplicationField = ApplicationDetailsField(
        key = key,
        title = title,
        groupKey = groupKey,
        order = order,
        isMandatory = isMandatory,
        applicationType = applicationType,
        applicationStatus = applicationStatus,
        progressStatus = progressStatus,
        applicationInitiator = applicationInitiator,
        applicationSubmissionDate = applicationSubmissionDate,
        documents = documents
    )
}
