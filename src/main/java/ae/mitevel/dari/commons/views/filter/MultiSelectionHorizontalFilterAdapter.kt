/*
 * Shows the options of one multi-selection filter as horizontal chips that toggle when tapped. The
 * adapter holds the owning filter in `item`, which must be set before any view holder is created.
 * Each holder reads the filter's disabled state once, when it is built. A tap on an enabled chip
 * flips that option's isChecked, restyles the chip, and reports the filter, the option and the new
 * state through onOptionSelectedListener. List diffing matches options by id and compares their
 * contents with equality.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.databinding.FilterAdapterCheckHorizontalItemBinding
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.shouldDisable

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class MultiSelectionHorizontalFilterAdapter :
    BaseListAdapter<FilterOptionItem>(areItemsTheSame = { old, new -> old.id == new.id },
                                      areContentsTheSame = { old, new -> old == new }
    ) {
    // Read with !! in onCreateViewHolder and in every tap callback, so it must be non-null before
    // the list is shown.
    var item: MultiSelectionFilterItem? = null
    // The no-op default lets taps run before a real listener is assigned.
    var onOptionSelectedListener: (
        (MultiSelectionFilterItem, FilterOptionItem, selected: Boolean) -> Unit
    ) = { _, _, _ -> }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // This is evaluated once per holder, so a later change to the filter's state does not
        // reach holders that already exist.
        val hasEnabledItem = !item!!.shouldDisable()
        return CheckedFilterVH(parent, inflater, hasEnabledItem) { item, isChecked ->
            item.isChecked = isChecked
            onOptionSelectedListener(
                this@MultiSelectionHorizontalFilterAdapter.item!!,
                item,
                isChecked
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CheckedFilterVH.
        val vh = holder as CheckedFilterVH
        val item = getItem(position)
        vh.bind(item)
    }

    class CheckedFilterVH(
        viewGroup: ViewGroup,
        inflater: LayoutInflater,
        hasEnabledItem: Boolean,
        onOptionSelectedListener: (FilterOptionItem, Boolean) -> Unit
    ) : BaseViewHolder<FilterAdapterCheckHorizontalItemBinding>(
        FilterAdapterCheckHorizontalItemBinding.inflate(inflater, viewGroup)
    ) {
        init {
            // bind stores the current option in the tag, so this one listener, registered at
            // creation, acts on whichever option the recycled holder shows now.
            binding.rootView.setOnClickListener { v ->
                (v.tag as? FilterOptionItem)?.let {
                    // Clicks are ignored when the filter is disabled or the option itself is disabled
                    val item = if (hasEnabledItem && it.isEnabled) it else null
                    if (item != null) {
                        // For example, an enabled option that is unchecked becomes checked, bind
                        // shows the checked colour and background, and the adapter's callback then
                        // receives true.
                        item.isChecked = !item.isChecked
                        bind(item)
                        onOptionSelectedListener(item, item.isChecked)
                    }
                }
            }

        }

        fun bind(item: FilterOptionItem) {
            binding.rootView.apply {
                tag = item
                text = item.name

                // The checked style is chosen from the option's current isChecked on every bind,
                // so rebinding after a toggle is enough to update the chip.
                if (item.isChecked)
                {
                    setTextColor(ContextCompat.getColor(context, R.color.employee_card_active))
                    setBackgroundResource(R.drawable.pins_filter_chip_checked_background)
                }
                else
                {
                    setTextColor(ContextCompat.getColor(context, 2131099743))
                    setBackgroundResource(R.drawable.pins_filter_chip_unchecked_background)
                }
            }
        }
    }
}
