/*
 * Shows one row per appointment day, splitting each visit date into a day number and a short day
 * name and marking the row whose visit date matches selectedAppointment. Tapping a row passes its
 * bound appointment to the callback. updateSelectedSlot stores a new selection and refreshes the
 * old and new rows so that binding re-runs the selection check. Rows count as the same item when
 * their visit dates match.
 */
package ae.mitevel.dari.features.appointment.book

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.core.remote.response.Appointment
import ae.mitevel.dari.features.appointment.databinding.RowDayBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale

class DaysAdapter(val callback: (Appointment) -> Unit) :
    BaseListAdapter<Appointment>({old, new -> old.visitDate == new.visitDate},{old, new -> old==new}) {
    var selectedAppointment: Appointment? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return DayVH(parent,inflater,callback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = (holder as DayVH)
        val item = currentList[position]
        // Matching by visitDate means a different Appointment instance with the same date still
        // marks this row as selected.
        val isSelected = selectedAppointment?.visitDate == currentList[position].visitDate
        vh.binding.apply {
            visitDay = item
            // Formatted as "day number,day name"
            val dates = vh.sdf.format(item.visitDate).split(",")
            // For example, a date on the 5th that falls on a Monday formats as "05,Mon", giving
            // "05" and "Mon".
            TVDayNumber.text = dates[0]
            TVDayName.text = dates[1]
            TVDayNumber.isSelected = isSelected
        }
    }

    class DayVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        callback: (Appointment) -> Unit
    ) :
        BaseViewHolder<RowDayBinding>(
            RowDayBinding.inflate(
                inflater,
                parent,
                false
            )
        ) {
        /**
         * Locale.US keeps day names in English whatever the device locale is.
         */
        val sdf = SimpleDateFormat("dd,EE", Locale.US)

        init {
            binding.root.setOnClickListener {
                // This relies on onBindViewHolder having set visitDay before any click.
                callback(binding.visitDay!!)
            }
        }
    }

    // Refreshes both the previously selected day and the newly selected one
    fun updateSelectedSlot(newSelectAppointment: Appointment) {
        // The old position is looked up before selectedAppointment is overwritten, and it is -1
        // when nothing was selected or that date is no longer in the list.
        val oldPosition = if (selectedAppointment != null) currentList.indexOfFirst{
            it.visitDate == selectedAppointment?.visitDate
        } else -1
        val newPosition = currentList.indexOfFirst{
            it.visitDate == newSelectAppointment.visitDate
        }

        selectedAppointment = newSelectAppointment

        if (oldPosition >= 0) notifyItemChanged(oldPosition,newSelectAppointment)
        if (newPosition >= 0) notifyItemChanged(newPosition,selectedAppointment)
    }

    companion object
}
