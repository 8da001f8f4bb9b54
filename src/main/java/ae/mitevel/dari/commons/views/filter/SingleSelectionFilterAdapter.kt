/*
 * Shows the options of one single-selection filter as a list of rows, drawn as check-mark rows or
 * radio rows depending on the option type. Setting item narrows the options by parentFilterValue,
 * checks the one whose id equals selectionId, and submits copies as rows. A row click changes
 * isChecked on its bound option and redraws that row. A callback shared by all rows then unchecks
 * any other checked row and reports the choice with the current item, so item must be set before
 * any click.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.views.databinding.FilterAdapterCheckMarkBinding
import ae.mitevel.dari.commons.views.databinding.FilterAdapterRadioButtonBinding
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows are matched by id and redrawn when equality says their contents differ.
 */
class SingleSelectionFilterAdapter(
    private val optionType: SingleSelectionFilterOptionType
) : BaseListAdapter<FilterOptionItem>(
    areItemsTheSame = { a, b -> a.id == b.id },
    areContentsTheSame = { a, b -> a == b }
) {
    /**
     * defaults to the first option type, which shows check mark options
     */
    constructor() : this(SingleSelectionFilterOptionType.values().first())

    /**
     * callback when option is selected
     * params
     * @see SingleSelectionFilterItem which is the current SingleSelctionFilterItem
     * @see FilterOptionItem which is the selected option
     */
    var onOptionSelectedListener: (SingleSelectionFilterItem, FilterOptionItem) -> Unit = { _, _ -> }
    // Mirrors the last submitted list so the click callback can find the previously checked row by
    // position; a null submit leaves it empty.
    private var filteredOptions = listOf<FilterOptionItem>()

    /**
     * current item for this filterItem
     */
    var item: SingleSelectionFilterItem? = null
        set(value) {
            field = value
            // A null item is stored, but the rows already shown are left as they are.
            if (value == null) {
                return
            }
            // With options whose parentFilterValue is A, A and B, and an item whose
            // parentFilterValue is A, only the two A options become rows; a null parent value
            // keeps every option.
            val options = if (value.parentFilterValue != null) {
                value.options.filter { it.parentFilterValue == value.parentFilterValue }
            } else {
                value.options
            }
            // isChecked is changed in place on the option objects, so only the option whose id
            // equals selectionId is checked; if no id matches, none is. The rows get copies, so an
            // item set again over the same objects still differs from the rows it replaces.
            options.forEach {/*reset checked value for all elements */
                it.isChecked = it.id == value.selectionId
            }
            submitList(options.map { it.copy() })
        }

    override fun submitList(list: List<FilterOptionItem>?) {
        super.submitList(list)
        // Stored after the base submit; with an empty list, indexOfFirst in the click callback
        // returns -1 and nothing is unchecked.
        filteredOptions = list ?: emptyList()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // For rows [a checked, b, c], clicking c checks c in its holder, finds a at index 0
        // (checked, other id), unchecks it, redraws position 0 and then reports c.
        val optionSelected: (FilterOptionItem) -> Unit = { option ->
            val checkIndex = filteredOptions.indexOfFirst { it.isChecked && it.id != option.id }
            if (checkIndex >= 0) {
                filteredOptions[checkIndex].isChecked = false
                // The list index is used as the adapter position, which holds only while
                // filteredOptions matches the rows shown.
                notifyItemChanged(checkIndex, checkIndex)    // release checked value of previous item
            }
            onOptionSelectedListener(item!!, option)

        }
        // RADIO_BUTTON gives radio rows; every other type gives check-mark rows.
        return when (optionType) {
            SingleSelectionFilterOptionType.RADIO_BUTTON -> RadioVH(inflater, parent, optionSelected)
            else -> SingleOptionVH(inflater, parent, optionSelected)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when (holder) {
            is RadioVH -> holder.bind(getItem(position))
            is SingleOptionVH -> holder.bind(getItem(position))
        }
    }

    // Check-mark row whose whole root view takes the click.
    private class SingleOptionVH(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        private val onOptionSelectedListener: (FilterOptionItem) -> Unit
    ) :
        BaseViewHolder<FilterAdapterCheckMarkBinding>(
            FilterAdapterCheckMarkBinding.inflate(
                inflater,
                viewGroup
            )
        ) {
        init {
            binding.root.setOnClickListener {
                val tag = it.tag as? FilterOptionItem
                // Clicks on untagged or disabled rows do nothing.
                val item = tag?.takeIf { tag -> tag.isEnabled }
                item?.apply {
                    /*toggle selection for current item */
                    item.isChecked = !item.isChecked
                    // The same tagged object is changed, redrawn and reported, so clicking a
                    // checked row unchecks it and still reports it as selected.
                    bind(item)
                    onOptionSelectedListener(item)
                }
            }
        }

        /**
         * The option is kept in the tag so the click listener works on the bound object.
         */
        fun bind(item: FilterOptionItem) = binding.root.run {
            tag = item
            text = item.name
            if (item.isChecked) {
                setTextColor(ContextCompat.getColor(context, R.color.dari_green_dark))
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_checkmark, 0)
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.dari_black))
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            isEnabled = item.isEnabled
            // Disabled rows are faded to 60% opacity.
            alpha = if (item.isEnabled) 1f else .6f
        }
    }

    // Radio row that takes clicks on bgView, not on the radio itself.
    private class RadioVH(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        private val onOptionSelectedListener: (FilterOptionItem) -> Unit
    ) :
        BaseViewHolder<FilterAdapterRadioButtonBinding>(
            FilterAdapterRadioButtonBinding.inflate(
                inflater,
                viewGroup
            )
        ) {
        init {
            binding.bgView.setOnClickListener {
                val tag = it.tag as? FilterOptionItem
                val item = tag?.takeIf { tag -> tag.isEnabled }
                item?.apply {
                    /*set selection for current item */
                    item.isChecked = true
                    bind(item)
                    onOptionSelectedListener(item)
                }

            }
        }

        fun bind(item: FilterOptionItem) = binding.run {
            bgView.tag = item
            // The checked row gets a light green background; the others are white.
            bgView.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (item.isChecked) R.color.dari_green_light else R.color.white
                )
            )
            radio.text = item.name
            radio.isChecked = item.isChecked
            // Both views share the enabled state and fade, so a disabled option can't be clicked
            // through either.
            arrayOf(bgView, radio).forEach {
                it.isEnabled = item.isEnabled
                it.alpha = if (item.isEnabled) 1f else .6f
            }
        }
    }

}
