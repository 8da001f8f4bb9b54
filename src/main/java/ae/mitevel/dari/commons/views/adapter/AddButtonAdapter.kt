/*
 * Shows a RecyclerView section of exactly one add-button row. The click callback is read when the
 * row is created and passed into the holder, which calls it on each tap.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.views.databinding.ItemAddButtonBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AddButtonAdapter() : RecyclerView.Adapter<AddButtonAdapter.AddVH>() {

    /**
     * Must be assigned before the first onCreateViewHolder, or reading it throws. A later
     * reassignment does not reach holders that were already created.
     */
    lateinit var onAddClick: () -> Unit

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: AddVH, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddVH {
        val inflater = LayoutInflater.from(parent.context)
        return AddVH(parent, inflater, onAddClick)
    }

    class AddVH(
        viewGroup: ViewGroup, inflater: LayoutInflater,
        onAddClick: () -> Unit,
        binding:
        ItemAddButtonBinding = ItemAddButtonBinding.inflate(
            inflater,
            viewGroup
        )
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.addBtn.setOnClickListener {
                onAddClick()
            }

        }
    }
}
