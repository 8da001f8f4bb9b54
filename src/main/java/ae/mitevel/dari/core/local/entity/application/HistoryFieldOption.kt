/*
 * Describes one parcelable history stage with its timing, initiator and completion flags, and the
 * tasks inside it.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Only key and tasks lack defaults, so every other detail may be left out.
 */
@Parcelize
data class HistoryFieldOption(
    val key: String,
    val date: String? = null,
    val time: String? = null,
    val initiatedBy: String? = null,
    val stepType: String? = null,
    val isCompleted: Boolean = false,
    val isLastStage: Boolean = false,
    val hasMultipleSteps: Boolean = true,
    val tasks: List<HistoryTask>
) : Parcelable
