/*
 * Binds paged Application items into card rows that show a status label with a tinted icon, a
 * title, a date header and date, and the application number. Both comparison lambdas given to the
 * base adapter are the same isEquals check. ApplicationVH inflates the card once and sends clicks
 * on its container to the adapter's listener. The listener receives whatever item onBindViewHolder
 * last stored in the binding. All holders format submission dates with one formatter kept in
 * ApplicationVH's companion.
 */
package ae.mitevel.dari.features.applications.list

import ae.mitevel.dari.commons.ui.base.BasePagedListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getApplicationProgressStatusTextColor
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.getStringByStringResourceName
import ae.mitevel.dari.commons.ui.extensions.tint
import ae.mitevel.dari.commons.ui.model.Application
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.features.applications.databinding.RowApplicationCardBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Both lambdas compare only id, application status and progress status, so a change to title,
 * dates or number alone is not reported as a difference, whichever way the base adapter uses them.
 */
class ApplicationAdapter(val onApplicationClickListener: (Application) -> Unit) :
    BasePagedListAdapter<Application>(
        { oldItem, newItem -> oldItem.isEquals(newItem) },
        { oldItem, newItem -> oldItem.isEquals(newItem) }
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored; every row uses the same card layout.
        return ApplicationVH(parent, inflater, onApplicationClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val application = getItem(position)
        // A null item leaves the holder untouched, so it keeps the content it showed before.
        if (application != null) {
            (holder as ApplicationVH).run {
                val context = itemView.context
                // The raw progressStatus is mapped to a state, which then drives visibility, label
                // text, icon colour and the date header.
                val state = ApplicationProgressStatus.getTaskState(application.progressStatus)

                // The item is stored first because the container's click listener reads
                // binding.item to know which application was tapped.
                binding.item = application

                binding.TVApplicationStatus.run {
                    // An UNKNOWN state hides the label, but its text and icon are still set below.
                    setVisible(state != ApplicationProgressStatus.UNKNOWN)
                    text = when (state) {
                        // For IN_PROGRESS the label is the state name followed by the string
                        // resource whose name is the applicationStatus value, in brackets; every
                        // other state shows only its state name.
                        ApplicationProgressStatus.IN_PROGRESS -> {
                            "${state.getName()?.let(context::getString)} (${
                                context.getStringByStringResourceName(
                                    application.applicationStatus,
                                    null
                                )
                            })"
                        }
                        else -> state.getName()?.let(context::getString)
                    }

                    // The icon goes on the start side. It is tinted with the colour mapped from
                    // the state, and there is no icon if the drawable can't be loaded.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_icon)?.apply {
                            tint(ContextCompat.getColor(context, state.getApplicationProgressStatusTextColor()))
                        },
                        null,
                        null,
                        null
                    )
                }

                // Drafts show a created-date header; every other state shows a submitted-date
                // header.
                binding.TVSubmittedDateHeader.text =
                    if (state == ApplicationProgressStatus.DRAFT) {
                        context.getString(R.string.created_date)
                    } else {
                        context.getString(R.string.submitted_date)
                    }

                // If applicationType is null, the title is cleared.
                binding.TVTitle.text = application.applicationType?.let {
                    context.getString(ApplicationTypeKey.getType(it).getRemoteKey().getName())
                }

                // A null submittedDate clears the date text; otherwise the value is converted to a
                // Long and formatted as dd/MM/yyyy.
                binding.TVSubmittedDate.text = application.submittedDate?.let {
                    ApplicationVH.sdf.format(it.toLong())
                }

                binding.TVApplicationNumber.text =
                    "${binding.root.context.getString(R.string.application_number)}: ${application.applicationNumber}"
            }
        }
    }

    // The holder inflates its own card binding without attaching it to the parent, leaving that
    // step to the RecyclerView.
    class ApplicationVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        onTaskClickListener: (Application) -> Unit
    ) :
        BaseViewHolder<RowApplicationCardBinding>(
            RowApplicationCardBinding.inflate(
                inflater,
                parent,
                false
            )
        ) {

        /**
         * The listener is set once per holder, but it reads the current item when clicked, so a
         * recycled holder reports the row it is bound to now.
         */
        init {
            binding.container.setOnClickListener {
                binding.item?.let { onTaskClickListener.invoke(it) }
            }
        }

        companion object {
            /**
             * One formatter serves every holder; Locale.US fixes the digits and separators
             * whatever the device locale.
             */
            @JvmField
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        }
    }
}
