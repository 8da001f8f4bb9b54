/*
 * Binds paged TaskUI items into task rows and reports row clicks through the constructor's
 * listener. The diff callbacks treat rows as the same by id and redraw a row when its type, status
 * or start date changes. onCreateViewHolder builds a TaskVH whose click handler forwards the task
 * currently stored in its binding. onBindViewHolder stores the item in that binding, then maps the
 * type and status strings to step and status enums to fill the name, status, button, date and
 * reference views. One date formatter in the companion object serves every row.
 */
package ae.mitevel.dari.features.applications.tasks

import ae.mitevel.dari.commons.ui.base.BasePagedListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.getStatusColor
import ae.mitevel.dari.commons.ui.extensions.tint
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.features.applications.databinding.RowTaskItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Paged adapter for task rows. Rows are matched by the task id, so two tasks of one application
 * are two rows.
 */
class TaskAdapter(private val onTaskClickListener: (TaskUI) -> Unit) :
    BasePagedListAdapter<TaskUI>(areItemsTheSame = { oldItem, newItem ->
        oldItem.id == newItem.id
    }, areContentsTheSame = { oldItem, newItem ->
        (newItem.type.contentEquals(oldItem.type) &&
                oldItem.status == newItem.status &&
                oldItem.startDate == newItem.startDate)
    }) {

    // The click handler reads binding.task when the click happens, so it forwards the item the
    // holder was last bound to; before any bind the task is null and clicks are ignored.
    class TaskVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        onTaskClickListener: (TaskUI) -> Unit
    ) :
        BaseViewHolder<RowTaskItemBinding>(RowTaskItemBinding.inflate(inflater, parent, false)) {
        init {
            binding.container.setOnClickListener {
                binding.task?.let(onTaskClickListener)
            }
        }
    }

    // viewType is ignored because the adapter has a single row type, so every holder is a TaskVH,
    // which the cast in onBindViewHolder relies on.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater, viewType: Int
    ): RecyclerView.ViewHolder {
        return TaskVH(parent, inflater, onTaskClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When getItem yields null for this position, nothing is rebound and the holder keeps its
        // previous contents.
        getItem(position)?.let { item ->

            (holder as TaskVH).binding.apply {

                val context = this.root.context
                val step = ApplicationStep.getValue(item.type)
                val status = item.status
                val statusValue = ApplicationStepStatus.getValue(status)
                val applicationType =
                    ApplicationTypeKey.getType(item.applicationType)

                // Must be set so the click handler in TaskVH forwards this item rather than a
                // recycled one.
                task = item

                TVApplicationName.text =
                    context.getString(applicationType.getRemoteKey().getName())

                // For example, a PENDING status on a non-notification step shows the status text
                // followed by the step name in brackets, while COMPLETED or any other status shows
                // the status text alone.
                TVStatus.text = when (statusValue) {
                    ApplicationStepStatus.IN_PROGRESS,
                    ApplicationStepStatus.PENDING -> {
                        // Notification steps show the status alone, without the step name
                        if (step.getName() == R.string.server_notification) {
                            context.getString(statusValue.getName())
                        } else {
                            val statusText = context.getString(statusValue.getName())
                            val stepName = context.getString(step.getName())
                            "$statusText ($stepName)"
                        }
                    }
                    else -> context.getString(statusValue.getName())
                }
                // The dot is placed at the start edge and tinted with the status colour; if the
                // drawable cannot be loaded, the start slot is cleared.
                TVStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_dot)?.apply {
                        tint(ContextCompat.getColor(context, statusValue.getStatusColor()))
                    },
                    null,
                    null,
                    null
                )

                // The contract label is used only for a COMPLETED DOWNLOAD_CONTRACT or
                // GET_CERTIFICATE step; every other combination gets the generic review label.
                btnReviewContract.text = context.getString(
                    if (step in arrayOf(
                            ApplicationStep.DOWNLOAD_CONTRACT,
                            ApplicationStep.GET_CERTIFICATE
                        ) &&
                        statusValue == ApplicationStepStatus.COMPLETED
                    ) {
                        R.string.review_contract
                    } else {
                        R.string.review_task
                    }
                )

                // The review group shows only for PENDING steps other than NOTIFICATION, so an
                // IN_PROGRESS row hides it even though its label was just set.
                GRReviewTask.setVisible(
                    statusValue == ApplicationStepStatus.PENDING &&
                            step != ApplicationStep.NOTIFICATION
                )

                // Formats as two-digit day and month and four-digit year, separated by slashes.
                TVSubmittedDate.text = sdf.format(item.startDate)

                // The ref string receives ":" as its format argument, and the application number
                // follows after a space.
                TVRef.text = "${context.getString(R.string.ref, ":")} ${item.applicationNumber}"
            }
        }
    }

    companion object {
        /**
         * SimpleDateFormat is not thread-safe, so this shared instance must only be used from the
         * thread that binds rows.
         */
        private val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    }
}
