/*
 * Holds one parcelable task within a history stage: its assignee, optional start and end dates,
 * and its step status.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryTask(
	val assigneeName: String,
	val startDate: String? = null,
	val endDate: String? = null,
	val status: ApplicationStepStatus
) : Parcelable
