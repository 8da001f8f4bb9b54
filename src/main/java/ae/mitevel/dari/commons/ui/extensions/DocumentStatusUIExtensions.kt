/*
 * Maps each DocumentStatus to its label string, its status icon and its text colour. The icon and
 * colour mappers sort statuses into the same three groups: COMPLETED and APPROVED, then REJECTED,
 * CANCELLED and RETURNED, then everything else.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.core.local.entity.profession.DocumentStatus

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The status label shown on a document group.
 */
@StringRes
fun DocumentStatus.getMessageRes(): Int = when (this) {
    // This when has no else, so a new DocumentStatus constant will not compile until it gets a
    // label here.
    DocumentStatus.PENDING -> R.string.pending
    DocumentStatus.IN_PROGRESS -> R.string.application_status_in_progress
    DocumentStatus.COMPLETED -> R.string.completed
    DocumentStatus.REJECTED -> R.string.rejected
    DocumentStatus.CANCELLED -> R.string.cancelled
    DocumentStatus.RETURNED -> R.string.returned
    DocumentStatus.APPROVED -> R.string.approved
    DocumentStatus.UNDER_APPROVAL -> R.string.under_approval
    DocumentStatus.REVIEW -> R.string.review
    DocumentStatus.UNKNOWN -> R.string.EMPTY_STRING
}

/**
 * Done statuses get the completed icon, refused ones the rejected icon, the rest the pending icon.
 */
@DrawableRes
fun DocumentStatus.getDrawable(): Int = when (this) {
    // IN_PROGRESS, UNDER_APPROVAL, REVIEW, PENDING and UNKNOWN fall through to the pending icon.
    DocumentStatus.COMPLETED, DocumentStatus.APPROVED -> R.drawable.ic_status_completed
    DocumentStatus.REJECTED, DocumentStatus.CANCELLED, DocumentStatus.RETURNED -> R.drawable.ic_status_rejected
    else -> R.drawable.ic_status_pending
}

/**
 * Returns a colour resource id, not a resolved colour, so callers still have to resolve it against
 * a Context.
 */
@ColorRes
fun DocumentStatus.getColor(): Int = when (this) {
    DocumentStatus.COMPLETED, DocumentStatus.APPROVED -> R.color.completed_txt_color
    DocumentStatus.REJECTED, DocumentStatus.CANCELLED, DocumentStatus.RETURNED -> R.color.rejected_txt_color
    else -> R.color.color_draft_txt
}
