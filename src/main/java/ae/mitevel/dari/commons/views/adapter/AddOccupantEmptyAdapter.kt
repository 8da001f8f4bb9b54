/*
 * Shows a RecyclerView section with zero or one add-occupant button row, depending on the show
 * flag. The row is inflated with no click handling and needs no per-position binding.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.views.databinding.AddOccupantButtonBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AddOccupantEmptyAdapter : RecyclerView.Adapter<AddOccupantEmptyAdapter.AddVH>() {

    /**
     * Read by getItemCount each time the RecyclerView asks, so true gives one row and false gives
     * none.
     */
    var show = false

    override fun getItemCount(): Int {
        return if (show) 1 else 0
    }

    override fun onBindViewHolder(holder: AddVH, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddVH {
        val inflater = LayoutInflater.from(parent.context)
        return AddVH(parent, inflater)
    }

    class AddVH(
        viewGroup: ViewGroup, inflater: LayoutInflater,
        binding:
        AddOccupantButtonBinding = AddOccupantButtonBinding.inflate(
            inflater,
            viewGroup
        )
    ) :
        RecyclerView.ViewHolder(binding.root)
}
