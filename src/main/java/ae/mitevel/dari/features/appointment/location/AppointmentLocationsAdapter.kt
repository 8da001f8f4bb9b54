/*
 * Lists appointment locations in a RecyclerView and reports taps through the constructor callback.
 * Rows are matched by locationId for identity and by full data equality for content, so a location
 * with the same id but changed fields is redrawn in place. Each row's binding holds its location,
 * which the click handler reads back.
 */
package ae.mitevel.dari.features.appointment.location

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.features.appointment.databinding.RowLocationViewBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class AppointmentLocationsAdapter(val callback: (location: AppointmentLocation) -> Unit) : BaseListAdapter<AppointmentLocation>(
    { old, new ->
        old.locationId == new.locationId
    },
    { old, new ->
        old == new
    },
) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh: LocationVH = holder as LocationVH
        val location: AppointmentLocation = getItem(position)
        vh.binding.location = location
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        return LocationVH(parent, inflater, callback)
    }

    class LocationVH(parent: ViewGroup, inflater: LayoutInflater, callback: (location: AppointmentLocation) -> Unit) :
        BaseViewHolder<RowLocationViewBinding>(RowLocationViewBinding.inflate(inflater, parent, false)) {

        init {
            binding.root.setOnClickListener {
                // onBindViewHolder sets the location before the row is shown, so the !! relies on
                // that ordering.
                callback(binding.location!!)
            }
        }
    }
}
