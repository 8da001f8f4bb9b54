/*
 * Defines a parcelable field for rejected-contract feedback, always built with an empty key, whose
 * progress status defaults to RETURNED.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus

import kotlinx.parcelize.Parcelize

@Parcelize
data class RejectContractFeedbackField(
    override val title: String,
    override val groupKey: String,
    override val order: Int = 0,
    override var isHidden: Boolean = false,
    val progressStatus: ApplicationProgressStatus = ApplicationProgressStatus.RETURNED,
) : ApplicationField(
    key = "",
    title = title,
    groupKey = groupKey,
    order = order
) {
    /**
     * Takes only the new title and keeps the group key, order, hidden flag and progress status;
     * description, hint and error message are dropped.
     */
    override fun copyField(title: String, description: String?, hint: String?, errorMsg: String?):
            ApplicationField = RejectContractFeedbackField(
        title = title,
        groupKey = groupKey,
        order = order,
        isHidden = isHidden,
        progressStatus = progressStatus
    )
}
