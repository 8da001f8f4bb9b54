/*
 * Shows the options of one multi-selection filter as a list of checkable rows, with rows coming
 * from BaseListAdapter's getItem. The list is compared by option id and by equals(). A click on a
 * row hands the bound option and the row's new checked state to a lambda built in
 * onCreateViewHolder. That lambda writes isChecked onto the option and forwards the filter item,
 * the option and the state to onOptionSelectedListener. Set item before any row can be clicked.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.views.databinding.FilterAdapterCheckboxBinding
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterItem

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class MultiSelectionFilterAdapter : BaseListAdapter<FilterOptionItem>(MultiSelectionItemsSame, MultiSelectionContentsSame) {

    /**
     * Must be non-null before any row is clicked: the click path reads it with !!, which throws
     * NullPointerException when it is null.
     */
    var item: MultiSelectionFilterItem? = null
    /**
     * Called after the option's isChecked has already been updated, and a no-op by default. It can
     * be reassigned at any time, because each click reads the current value.
     */
    var onOptionSelectedListener: (
        MultiSelectionFilterItem,
        FilterOptionItem,
        Boolean
    ) -> Unit = MultiSelectionOptionSelectedListener


    /**
     * The cast holds because onCreateViewHolder only ever creates CheckedFilterVH.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CheckedFilterVH).bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The lambda closes over this adapter, so item and the listener are read when a click
        // happens, not when the holder is created.
        return CheckedFilterVH(
            parent,
            inflater
        ) { filterOption, isChecked ->
            filterOption.isChecked = isChecked
            // The option object in the list is changed in place before this call, so the listener
            // sees the updated option; this lambda submits no new list.
            onOptionSelectedListener.invoke(item!!, filterOption, isChecked)
        }
    }

    /**
     * Row holder whose binding root view carries the option's text and checked state. The bound
     * option is stored in the view's tag so the click handler can find it after the row is
     * recycled.
     */
    class CheckedFilterVH(
        viewGroup: ViewGroup,
        inflater: LayoutInflater,
        onOptionSelectedListener: (FilterOptionItem, Boolean) -> Unit
    ) : BaseViewHolder<FilterAdapterCheckboxBinding>(
        FilterAdapterCheckboxBinding.inflate(
            inflater,
            viewGroup
        )
    ) {
        init {
            // The checkbox toggles itself before the click is delivered, so the new state is read here
            itemView.setOnClickListener {
                // If the tag is unset or holds anything other than a FilterOptionItem, the click
                // is ignored.
                val option = binding.rootView.tag as? FilterOptionItem ?: return@setOnClickListener
                onOptionSelectedListener.invoke(option, binding.rootView.isChecked)
            }
        }

        /**
         * Writes the tag together with the shown text and state, so a recycled row always reports
         * the option it currently displays.
         */
        fun bind(item: FilterOptionItem) {
            binding.rootView.tag = item
            binding.rootView.text = item.name
            // Restored from the model on every bind. Because the handler listens for clicks, not
            // checked changes, setting this never fires the selection listener.
            binding.rootView.isChecked = item.isChecked

            binding.rootView.isEnabled = item.isEnabled
            // Disabled options stay visible but are dimmed to 60% opacity, and their clicks are
            // not delivered.
            binding.rootView.alpha = if (item.isEnabled) 1.0f else 0.6f

        }
    }

}
