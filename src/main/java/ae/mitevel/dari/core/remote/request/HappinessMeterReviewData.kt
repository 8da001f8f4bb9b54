/*
 * Holds one happiness-meter review: the chosen status, an nps string, and optional feedback and
 * npsComment texts.
 */
package ae.mitevel.dari.core.remote.request

import ae.mitevel.dari.core.remote.request.feedback.HappinessMeterStatus

data class HappinessMeterReviewData(
    val selectedStatus: HappinessMeterStatus,
    val feedback: String?,
    val nps: String,
    val npsComment: String?
)
