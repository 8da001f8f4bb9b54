/*
 * Shows appointment time slots as rows labelled with a start time and the time 30 minutes later.
 * Booked slots are dimmed and disabled, and the selected slot gets a coloured outline. A click on
 * a row passes that row's bound slot to the callback. `selectedSlot` is only read while binding,
 * so after the caller changes it, the affected rows must be rebound before their outline updates.
 */
package ae.mitevel.dari.features.appointment.book

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.core.remote.response.Slot
import ae.mitevel.dari.core.remote.response.SlotStatus
import ae.mitevel.dari.features.appointment.R
import ae.mitevel.dari.features.appointment.databinding.RowSlotBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SlotsAdapter(
    val callback: ((Slot) -> Unit)
) : BaseListAdapter<Slot>(
    { oldItem, newItem ->
        oldItem.slotTime == newItem.slotTime && oldItem.status == newItem.status },
    { oldItem, newItem ->
        oldItem == newItem }) {
    // Rows are matched against this by `slotTime`, not by reference, so an equal copy of the slot
    // still shows as selected; while it is null, no row is outlined.
    var selectedSlot: Slot? = null

    class DayVH(parent: ViewGroup, inflater: LayoutInflater, callback: ((Slot) -> Unit)) :
        BaseViewHolder<RowSlotBinding>(RowSlotBinding.inflate(inflater, parent, false)) {

        /**
         * The 24-hour "HH:mm" pattern is used both to parse `slotTime` and to format the end time;
         * `Locale.US` keeps the digits ASCII whatever the device locale.
         */
        val sdf = SimpleDateFormat("HH:mm", Locale.US)

        init {
            binding.root.setOnClickListener {
                // `binding.slot` is set in `onBindViewHolder`, so a click reaching a row that was
                // never bound would throw here.
                callback.invoke(binding.slot!!)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return DayVH(parent, inflater, callback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DayVH
        val slot = getItem(position)
        val isSelected = selectedSlot?.slotTime == getItem(position).slotTime
        val dataBinding = holder.binding
        dataBinding.slot = slot
        val calendar = Calendar.getInstance()
        // `slotTime` must match "HH:mm" or `parse` throws `ParseException`; for example "09:45"
        // plus 30 minutes formats as "10:15", and "23:45" wraps to "00:15" because only hours and
        // minutes are printed.
        calendar.time = holder.sdf.parse(slot.slotTime)
        calendar.add(Calendar.MINUTE, 30)
        val strDate: String = holder.sdf.format(calendar.time)
        dataBinding.TVslot.text = "${slot.slotTime} - $strDate"
        // The status string is matched against enum names; an unknown status finds nothing and is
        // treated as not booked.
        if (SlotStatus.values().find { it.name == slot.status } == SlotStatus.BOOKED) {
            dataBinding.root.isEnabled = false
            dataBinding.root.alpha = 0.8f
            dataBinding.TVslot.alpha = 0.8f
        } else {
            dataBinding.root.isEnabled = true
            dataBinding.root.alpha = 1f
            dataBinding.TVslot.alpha = 1f

        }

        // Both branches set the stroke, so a recycled view that was outlined before loses its
        // outline when it shows an unselected slot.
        dataBinding.cardView.strokeColor = if (isSelected) ContextCompat.getColor(
            dataBinding.root.context,
            R.color.colorPrimary
        ) else ContextCompat.getColor(
            dataBinding.root.context,
            android.R.color.transparent
        )
    }


}
