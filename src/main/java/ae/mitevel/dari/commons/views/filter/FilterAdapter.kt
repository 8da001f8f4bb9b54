/*
 * Renders a mixed list of filter models in a RecyclerView, picking a row layout for each filter
 * subtype and reporting user edits through the adapter's callback properties. getItemViewType maps
 * each item to a view type. onCreateViewHolder builds the matching holder and hands it the
 * callback that is current at that moment. onBindViewHolder fills the row, applies parent-driven
 * visibility through showHideOrEnable, and then sizes the row. submitList keeps the last submitted
 * list in filtersList so the visibility rules can read sibling values. Related groups nest a
 * second FilterAdapter wired to the same callbacks, and soft filters nest a segmented option
 * adapter that is rebuilt on every bind.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setGone
import ae.mitevel.dari.commons.ui.bindings.setHorizontalItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.FilterAdapterCheckHorizontalBinding
import ae.mitevel.dari.commons.views.databinding.FilterAdapterChipGroupBinding
import ae.mitevel.dari.commons.views.databinding.FilterAdapterDateRangeBinding
import ae.mitevel.dari.commons.views.databinding.FilterAdapterDropdownBinding
import ae.mitevel.dari.commons.views.databinding.FilterAdapterInputTextBinding
import ae.mitevel.dari.commons.views.databinding.FilterAdapterRelatedBinding
import ae.mitevel.dari.commons.views.databinding.FilterAdapterSoftFilterItemBinding
import ae.mitevel.dari.commons.views.databinding.FilterAdapterSoftFiltersBinding
import ae.mitevel.dari.commons.views.databinding.FilterAdapterSwitchBinding
import ae.mitevel.dari.commons.ui.databinding.ItemSimpleRadioBtnBinding
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.commons.ui.extensions.doOnTextChanged
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.chip.CustomStyledChip
import ae.mitevel.dari.commons.views.databinding.FilterAdapterRadioGroupBinding
import ae.mitevel.dari.core.local.entity.filter.DateFilterItem
import ae.mitevel.dari.core.local.entity.filter.DateRangeFilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.MultiOptionFilterItem
import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterStyle
import ae.mitevel.dari.core.local.entity.filter.RelatedFilterItems
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.SoftFilterItem
import ae.mitevel.dari.core.local.entity.filter.SoftFilterOption
import ae.mitevel.dari.core.local.entity.filter.SwitchFilterItem
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterInputType
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterItem
import ae.mitevel.dari.core.local.entity.filter.getValue
import ae.mitevel.dari.core.local.entity.filter.shouldDisable

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.min

/**
 * The diff treats two items as the same row when their ids match, and as unchanged when they are
 * equal, so a changed value with the same id rebinds the existing row instead of replacing it.
 */
class FilterAdapter :
    BaseListAdapter<FilterItem>(
        { oldItem, newItem -> oldItem.id == newItem.id },
        { oldItem, newItem -> oldItem == newItem }
    ) {

    // When this is greater than zero, each row's width is set to viewWidthPx times its entry in
    // widthRatios. When it is zero or less, rows keep their own width and get default side margins
    // instead.
    var viewWidthPx: Int = 0

    // Every callback defaults to a no-op. onCreateViewHolder copies the value current at creation
    // time into each holder, so a callback assigned after rows exist does not reach those holders.
    var onMultiOptionSelectedListener: ((MultiSelectionFilterItem, FilterOptionItem, Boolean) -> Unit) =
        { _, _, _ -> }
    var onOptionSelectedListener: ((SingleSelectionFilterItem, FilterOptionItem) -> Unit) =
        { _, _ -> }
    var onOpenFilters: ((MultiOptionFilterItem) -> Unit) = {}
    var onTextFilterTextChangeListener: ((TextInputFilterItem, String) -> Unit) =
        { _, _ -> }
    var onOpenDateFilter: ((DateFilterItem) -> Unit) = {}
    var onOpenDateRangeFilter: ((DateRangeFilterItem) -> Unit) = {}
    var onSwitchFilterCheckedListener: ((SwitchFilterItem, Boolean) -> Unit) =
        { _, _ -> }
    var onSoftFilterOptionSelected: (SoftFilterItem, SoftFilterOption) -> Unit =
        { _, _ -> }
    // Holds the most recently submitted list. showHideOrEnable reads it to look up parent filter
    // values when deciding whether a row is shown.
    var filtersList: List<FilterItem> = emptyList()
    // Width fractions indexed by adapter position and used only when viewWidthPx is positive. A
    // missing index yields a ratio of 0, which gives a zero-width row.
    var widthRatios: List<Float> = listOf()

    // View type ids returned by getItemViewType and switched on in onCreateViewHolder. Both places
    // must agree for every filter subtype.
    companion object {
        private const val TYPE_SOFT = 0
        private const val TYPE_CHIP = 1
        private const val TYPE_SEPARATE_SCREEN = 2
        private const val TYPE_HORIZONTAL = 3
        private const val TYPE_INPUT = 4
        private const val TYPE_DATE = 5
        private const val TYPE_DATE_RANGE = 6
        private const val TYPE_SWITCH = 7
        private const val TYPE_RELATED = 8
        private const val TYPE_RADIO = 9
    }

    // Chooses the row layout from the runtime subtype of the item. For example, a single-selection
    // filter with 4 options that is neither forced into a dialog nor a radio group becomes chips,
    // while the same filter with 6 options opens a separate screen.
    override fun getItemViewType(position: Int): Int {
        val filter = getItem(position)
        if (filter is TextInputFilterItem) {
            return TYPE_INPUT
        } else if (filter is SingleSelectionFilterItem) {
            // forceSelectionDialog wins over isRadioGroup, and isRadioGroup wins over the
            // option-count rule, so a radio filter with many options still renders inline.
            return if (filter.forceSelectionDialog) TYPE_SEPARATE_SCREEN else if (filter.isRadioGroup) TYPE_RADIO else {
                if (filter.options.size < 6) TYPE_CHIP else TYPE_SEPARATE_SCREEN
            }
        } else if (filter is MultiSelectionFilterItem) {
            return when (filter.style) {
                MultiSelectionFilterStyle.HORIZONTAL -> TYPE_HORIZONTAL
                MultiSelectionFilterStyle.BOTTOM_SHEET -> TYPE_SEPARATE_SCREEN
            }
        } else if (filter is SoftFilterItem) {
            return TYPE_SOFT
        } else if (filter is DateFilterItem) {
            return TYPE_DATE
        } else if (filter is DateRangeFilterItem) {
            return TYPE_DATE_RANGE
        } else if (filter is SwitchFilterItem) {
            return TYPE_SWITCH
        } else if (filter is RelatedFilterItems) {
            return TYPE_RELATED
        }
        // Reached for any FilterItem subtype not matched above, which makes submitting such an
        // item fail at layout time.
        throw Exception("Unknown filter item type")
    }

    // Each branch casts the item to the subtype matching the holder class, relying on
    // getItemViewType and onCreateViewHolder having paired them. After the branch, row sizing runs
    // for every holder.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        when (holder) {
            is TextInputFilterVH -> {
                val item = getItem(position) as TextInputFilterItem
                val binding = holder.binding
                // The holder's item is updated before setText below, because setText fires the
                // holder's text watcher, which must report against this item and not the one
                // previously bound to the recycled holder.
                holder.item = item
                binding.rootView.setHidden(item.isHidden)
                holder.itemView.showHideOrEnable(item, filtersList)

                binding.apply {
                    val currentFocus =
                        (binding.inputTV.context as? Activity)?.currentFocus
                    // Leave the field untouched while the user is typing in it
                    if (currentFocus == null || !inputTV.hasFocus() || !(inputTV.context.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager).isActive(currentFocus) || item.value.isNullOrBlank()
                    ) {
                        titleTV.setItemTitle(item)
                        inputTV.hint = item.hint
                        inputTV.setText(item.value)
                        inputTV.inputType = when (item.inputType) {
                            TextInputFilterInputType.NUMBER -> InputType.TYPE_CLASS_NUMBER
                            TextInputFilterInputType.PHONE -> InputType.TYPE_CLASS_PHONE
                            TextInputFilterInputType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                            TextInputFilterInputType.CHARACTERS -> InputType.TYPE_CLASS_TEXT

                            else -> InputType.TYPE_CLASS_TEXT
                        }

                        // CHARACTERS replaces the whole filter array with AllCaps alone. The other
                        // types strip only AllCaps and keep any other filters, which matters
                        // because a recycled field may still carry AllCaps from an earlier item.
                        if (item.inputType == TextInputFilterInputType.CHARACTERS) {
                            inputTV.filters =
                                arrayOf(InputFilter.AllCaps())
                        } else {
                            inputTV.filters =
                                inputTV.filters.filterNot { it is InputFilter.AllCaps }.toTypedArray()
                        }

                        // The prefix view is shown with its text only when a prefix exists, and
                        // hidden otherwise, so a recycled row never keeps a stale prefix.
                        item.prefix?.let {
                            TVPrefix.setVisible(true)
                            TVPrefix.text = it
                        }
                        if (item.prefix == null) {
                            TVPrefix.setVisible(false)
                        }
                        // A disabled input is dimmed to 0.6 alpha and disabled at the root. This
                        // runs only inside the rebind guard above, so it is skipped while the user
                        // is typing.
                        rootView.isEnabled = item.isEnabled
                        rootView.alpha = if (item.isEnabled) {
                            1.0f
                        } else {
                            0.6f
                        }
                    }
                }
            }

            is RelatedFiltersVH -> {
                val item = getItem(position) as RelatedFilterItems
                val binding = holder.binding
                binding.titleTV.text = item.name
                // The nested list is resubmitted only on the first bind, when the number of child
                // filters changes, or when any non-text child's value differs from the value found
                // under the same id in the list from the previous bind.
                val prevFilterValues = holder.prevFilterValues
                if ((prevFilterValues == null || prevFilterValues.size != item.filters.size)
                    || (item.filters.any {
                        // Text inputs are left out of the comparison, so a change only in typed
                        // text does not resubmit the nested list.
                        if (it is TextInputFilterItem) return@any false
                        return@any it.getValue() != getValue(
                            it.id, prevFilterValues
                        )
                    })
                ) {
                    // Attaching the adapter and submitting are deferred until just before the
                    // nested RecyclerView next draws.
                    binding.filtersRV.doOnPreDraw {
                        binding.filtersRV.adapter = holder.filterAdapter
                        holder.filterAdapter.submitList(item.filters)
                    }
                }
                // Stored on every bind, including binds that did not resubmit, so the next
                // comparison is against the latest list.
                holder.prevFilterValues = item.filters
            }

            is SoftFilterVH -> {
                val item = getItem(position) as SoftFilterItem
                val binding = holder.binding
                // A new option adapter is created on every bind, after layout, so it can use the
                // measured width of the RecyclerView to split it evenly among the options.
                binding.filtersRV.apply {
                    doOnPreDraw {
                        adapter = holder.SoftFilterOptionAdapter(width, holder.onOptionSelected).apply {
                            filterItem = item
                            submitList(item.options)
                        }
                    }
                }
                binding.rootView.setHidden(item.isHidden)
            }

            is SingleSelectionFilterChipsVH -> {
                val item = getItem(position) as SingleSelectionFilterItem
                val binding = holder.binding
                holder.filterItem = item
                holder.itemView.showHideOrEnable(item, filtersList)
                binding.titleTV.setItemTitle(item)
                // Chips are rebuilt from scratch on each bind, because a recycled group would
                // otherwise keep the previous item's chips.
                binding.filtersChips.removeAllViews()
                item.options.forEach { option ->
                    val optionView = CustomStyledChip(binding.rootView.context).apply {
                        // The chip id is derived from the option id's hash. The ChipGroup needs
                        // distinct view ids to enforce single selection.
                        id = option.id.hashCode()
                        tag = option
                        text = option.name
                        // The checked state is applied before the listener is attached, so
                        // restoring it during bind does not report a selection.
                        isChecked = option.isChecked
                        checkedIcon = null
                        setOnCheckedChangeListener { _, isChecked ->
                            option.isChecked = isChecked
                            // Any change re-normalizes the model so that only the first checked
                            // option in list order stays checked. For example, if options A and B
                            // are both flagged, B is cleared. If none is checked, all stay
                            // unchecked.
                            val checkedId = item.options.find { it.isChecked }
                            item.options.forEach {
                                it.isChecked = it.id == checkedId?.id
                            }
                            holder.onOptionSelectedListener.invoke(item, option)
                        }
                        isCheckable = true
                    }
                    binding.filtersChips.addView(optionView)
                }
            }

            is SingleSelectionFilterRadioVH -> {
                val item = getItem(position) as SingleSelectionFilterItem
                val binding = holder.binding
                holder.filterItem = item
                holder.itemView.showHideOrEnable(item, filtersList)
                binding.titleTV.setItemTitle(item)
                // Radio buttons are rebuilt on each bind for the same reason as the chips:
                // recycled groups would keep stale buttons.
                binding.filtersRadioGroup.removeAllViews()
                item.options.forEach { option ->
                    val optionView = ItemSimpleRadioBtnBinding
                        .inflate(holder.inflater, null)
                        .apply {
                            root.apply {
                                text = option.name
                                tag = option
                                isChecked = option.isChecked

                                // A click listener is used instead of a checked-change listener,
                                // so setting isChecked during bind never reports a selection.
                                setOnClickListener {
                                    bindRadioLambda(this, holder)
                                }
                            }
                        }

                    binding.filtersRadioGroup.addView(
                        optionView.root,
                        RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.MATCH_PARENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT,
                            1.0f
                        )
                    )
                }
            }

            is MultiSelectionFilterHorizontalVH -> {
                val item = getItem(position) as MultiSelectionFilterItem
                val binding = holder.binding
                holder.itemView.showHideOrEnable(item, filtersList)
                binding.titleTV.setItemTitle(item)
                val adapter =
                    binding.filtersRV.adapter as MultiSelectionHorizontalFilterAdapter
                adapter.item = item
                // The model's per-option checked flags are rewritten from selectedIds before
                // submission, so the nested adapter can read them directly. This mutates the
                // shared option objects.
                item.options.forEach {
                    it.isChecked = item.selectedIds.contains(it.id)
                }
                adapter.submitList(item.options)
            }

            is SeparateScreenMultiOptionFilterVH -> {
                val item = getItem(position) as MultiOptionFilterItem
                val binding = holder.binding
                holder.itemView.showHideOrEnable(item, filtersList)
                binding.clickableView.tag = item
                binding.titleTV.setItemTitle(item)
                // For single selection, the shown text is the name of the option whose id equals
                // selectionId, or null. For multi selection, it is the selected names joined with
                // ", ", which is an empty string when nothing is selected, so the hint shows.
                val value: String? = when (item) {
                    is SingleSelectionFilterItem -> {
                        item.selectionId?.let { selectedId ->
                            item.options.find { option ->
                                option.id == selectedId
                            }?.name
                        }
                    }

                    is MultiSelectionFilterItem -> {
                        item.options.filter { it.id in item.selectedIds }
                            .joinToString { it.name }
                    }
                }
                // Without an explicit hint, up to the first five option names are used. For
                // example, 8 options give the names of options 1 to 5, and 3 options give all
                // three.
                binding.spinnerTV.hint = item.hint ?: item.options
                    .subList(0, min(5, item.options.size))
                    .joinToString { it.name }
                binding.spinnerTV.text = value
                binding.root.alpha = 1.0f

                // A disabled dropdown shows the disabled background and tints the arrow with the
                // light color. An enabled one hides the background and uses the dark color. The
                // root alpha is reset to 1 either way.
                val shouldDisable = item.shouldDisable()

                with(binding) {
                    if (shouldDisable) {
                        disabledBG.setVisible(true)
                        arrowIcon.setColorFilter(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.dc_readable_light
                            )
                        );
                    } else {
                        disabledBG.setVisible(false)
                        arrowIcon.setColorFilter(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.dc_readable_dark
                            )
                        );
                    }
                }
            }

            is DateFilterVH -> {
                val item = getItem(position) as DateFilterItem
                val binding = holder.binding
                binding.clickableView.tag = item
                holder.itemView.showHideOrEnable(item, filtersList)
                binding.titleTV.setItemTitle(item)
                binding.dateTV.apply {
                    hint = item.hint
                    // A null date leaves the text null, so the hint is shown. Otherwise the date
                    // is rendered in dd/MM/yyyy form.
                    text = item.value?.let {
                        holder.sdf.format(it)
                    }
                }

                binding.rootView.alpha = if (item.isEnabled) {
                    1.0f
                } else {
                    0.6f
                }
            }

            is DateRangeFilterVH -> {
                val item = getItem(position) as DateRangeFilterItem
                val binding = holder.binding
                binding.clickableView.tag = item
                binding.titleTV.setItemTitle(item)
                binding.dateTV.apply {
                    hint = item.hint
                    text = item.value?.let {
                        // Both ends of the range are formatted as dd/MM/yyyy and inserted into the
                        // from_date_to_date string resource.
                        holder.itemView.context.getString(
                            R.string.from_date_to_date,
                            holder.sdf.format(it.fromDate),
                            holder.sdf.format(it.toDate)
                        )
                    }
                }

                binding.rootView.alpha = if (item.isEnabled) {
                    1.0f
                } else {
                    0.6f
                }
            }

            is SwitchFilterVH -> {
                val item = getItem(position) as SwitchFilterItem
                val binding = holder.binding
                binding.apply {
                    switchBtn.tag = item
                    // A null checked state is shown as off.
                    switchBtn.isChecked = item.isChecked ?: false
                    switchBtn.isEnabled = item.isEnabled
                    titleTV.setItemTitle(item)
                    hintTV.text = item.hint
                    hintGroup.setVisible(item.hint != null)
                }

                binding.rootView.alpha = if (item.isEnabled) {
                    1.0f
                } else {
                    0.6f
                }
            }
        }
        // Sizing runs after content binding, so it overrides any layout params set by setHidden
        // during this bind.
        val horizontalPadding: Int
        val marginSpace: Int
        if (viewWidthPx > 0) {
            // For example, viewWidthPx 1000 with a ratio of 0.4 gives a row 400 px wide with
            // wrap-content height.
            val width = (viewWidthPx * (widthRatios.getOrNull(position) ?: 0f)).toInt()
            holder.itemView.layoutParams =
                RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT)
        } else {
            horizontalPadding =
                holder.itemView.resources.getDimensionPixelSize(R.dimen.default_margin)
            // Rows get default_margin on the start side. The end margin is the same except for
            // horizontal multi-selection rows, which get 0.
            marginSpace = when (holder) {
                is MultiSelectionFilterHorizontalVH -> 0
                else -> horizontalPadding
            }
            (holder.itemView.layoutParams as RecyclerView.LayoutParams)
                .setMargins(horizontalPadding, 0, marginSpace, 0)
        }
    }

    // Each holder receives the callback property's value at this moment, not a live reference to
    // the property.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SOFT -> {
                SoftFilterVH(parent, inflater, onSoftFilterOptionSelected)
            }

            TYPE_CHIP -> {
                SingleSelectionFilterChipsVH(parent, inflater, onOptionSelectedListener)
            }

            TYPE_SEPARATE_SCREEN -> {
                SeparateScreenMultiOptionFilterVH(parent, inflater, onOpenFilters)
            }

            TYPE_HORIZONTAL -> {
                MultiSelectionFilterHorizontalVH(parent, inflater, onMultiOptionSelectedListener)
            }

            TYPE_INPUT -> {
                TextInputFilterVH(parent, inflater, onTextFilterTextChangeListener)
            }

            TYPE_DATE -> {
                DateFilterVH(parent, inflater, onOpenDateFilter)
            }

            TYPE_DATE_RANGE -> {
                DateRangeFilterVH(parent, inflater, onOpenDateRangeFilter)
            }

            TYPE_SWITCH -> {
                SwitchFilterVH(parent, inflater, onSwitchFilterCheckedListener)
            }

            TYPE_RADIO -> {
                SingleSelectionFilterRadioVH(parent, inflater, onOptionSelectedListener)
            }

            TYPE_RELATED -> {
                RelatedFiltersVH(
                    parent,
                    inflater,
                    onMultiOptionSelectedListener,
                    onOptionSelectedListener,
                    onOpenFilters,
                    onTextFilterTextChangeListener,
                    onOpenDateFilter,
                    onOpenDateRangeFilter,
                    onSwitchFilterCheckedListener,
                    onSoftFilterOptionSelected
                )
            }

            else -> {
                throw Exception("Unknown filter item type")
            }
        }
    }

    // The list is passed to the base adapter first, then stored locally. A null list is stored as
    // empty.
    override fun submitList(list: List<FilterItem>?) {
        super.submitList(list)

        filtersList = list ?: listOf()
    }

    // Reports every text change in the field together with the item currently bound to the holder.
    inner class TextInputFilterVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        val onTextChangeListener: ((TextInputFilterItem, String) -> Unit)
    ) :
        BaseViewHolder<FilterAdapterInputTextBinding>(
            FilterAdapterInputTextBinding.inflate(
                inflater,
                parent
            )
        ) {
        var item: TextInputFilterItem? = null

        init {
            (binding).apply {
                (inputTV as AppCompatEditText).doOnTextChanged { text ->
                    val value = text?.toString()
                    // Nothing is reported until an item has been bound, or when the text is null.
                    item?.let { onTextChangeListener.invoke(it, value ?: return@doOnTextChanged) }
                }
            }
        }
    }

    inner class DateFilterVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        onOpenDateRangeFilter: (DateFilterItem) -> Unit,
    ) :
        BaseViewHolder<FilterAdapterDateRangeBinding>(
            FilterAdapterDateRangeBinding.inflate(
                inflater,
                parent
            )
        ) {
        /**
         * The format is fixed to the US locale so the digits and separators do not change with the
         * device locale.
         */
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        init {
            binding.apply {
                // The clicked view's tag is set to the bound item during bind, so the callback
                // always receives the current item.
                clickableView.setOnClickListener {
                    onOpenDateRangeFilter.invoke(it.tag as DateFilterItem)
                }
            }
        }
    }

    inner class DateRangeFilterVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        onOpenDateRangeFilter: (DateRangeFilterItem) -> Unit,
    ) :
        BaseViewHolder<FilterAdapterDateRangeBinding>(
            FilterAdapterDateRangeBinding.inflate(
                inflater,
                parent
            )
        ) {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        init {
            binding.apply {
                clickableView.setOnClickListener {
                    onOpenDateRangeFilter.invoke(it.tag as DateRangeFilterItem)
                }
            }
        }
    }

    inner class SwitchFilterVH(
        viewGroup: ViewGroup,
        inflater: LayoutInflater,
        onItemCheckedListener: (SwitchFilterItem, Boolean) -> Unit,
    ) :
        BaseViewHolder<FilterAdapterSwitchBinding>(
            FilterAdapterSwitchBinding.inflate(
                inflater,
                viewGroup
            )
        ) {

        init {
            binding.apply {
                // The switch's new state is written into the model before the callback runs, so
                // listeners that read the item see the updated value.
                switchBtn.setOnClickListener {
                    val isChecked = (it as SwitchCompat).isChecked
                    val item = it.tag as SwitchFilterItem
                    item.isChecked = isChecked
                    onItemCheckedListener.invoke(item,isChecked)
                }
            }
        }
    }

    inner class SingleSelectionFilterChipsVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        val onOptionSelectedListener: ((SingleSelectionFilterItem, FilterOptionItem) -> Unit),
    ) :
        BaseViewHolder<FilterAdapterChipGroupBinding>(
            FilterAdapterChipGroupBinding.inflate(
                inflater,
                parent
            )
        ) {
        init {
            binding.apply {
                // The group lets only one chip be checked at a time. The listener set in bind also
                // mirrors this in the model.
                filtersChips.isSingleSelection = true
            }
        }

        var filterItem: SingleSelectionFilterItem? = null
    }

    // Keeps the inflater and callback as properties because bind inflates buttons and
    // bindRadioLambda, outside the class, invokes the callback.
    inner class SingleSelectionFilterRadioVH(
        parent: ViewGroup,
        val inflater: LayoutInflater,
        val onOptionSelectedListener: ((SingleSelectionFilterItem, FilterOptionItem) -> Unit),
    ) :
        BaseViewHolder<FilterAdapterRadioGroupBinding>(
            FilterAdapterRadioGroupBinding.inflate(inflater, parent, false)
        ) {

        var filterItem: SingleSelectionFilterItem? = null
    }

    // The nested horizontal list and its adapter are created once per holder. Bind only swaps in
    // the item and its options.
    inner class MultiSelectionFilterHorizontalVH(
        parent: ViewGroup, inflater: LayoutInflater,
        onOptionSelectedListener: (MultiSelectionFilterItem, FilterOptionItem, Boolean) -> Unit,
    ) :
        BaseViewHolder<FilterAdapterCheckHorizontalBinding>(
            FilterAdapterCheckHorizontalBinding.inflate(inflater, parent)
        ) {

        init {
            binding.apply {
                filtersRV.apply {
                    setHorizontalItemDecorationSpacing(
                        filtersRV.resources.getDimensionPixelSize(R.dimen.default_margin),
                        0
                    )
                    layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    defaultConfigs()
                    setHasFixedSize(true)

                    adapter = MultiSelectionHorizontalFilterAdapter().apply {
                        this.onOptionSelectedListener = onOptionSelectedListener
                    }
                }
            }
        }
    }

    // Declared as a nested class rather than an inner one, so it receives every callback
    // explicitly and forwards them to its own FilterAdapter.
    class RelatedFiltersVH(
        parent: ViewGroup, inflater: LayoutInflater,
        onMultiOptionSelectedListener: (MultiSelectionFilterItem, FilterOptionItem, Boolean) -> Unit,
        onOptionSelectedListener: (SingleSelectionFilterItem, FilterOptionItem) -> Unit,
        onOpenFilters: ((MultiOptionFilterItem) -> Unit),
        onTextFilterTextChangeListener: ((TextInputFilterItem, String) -> Unit),
        onOpenDateFilter: ((DateFilterItem) -> Unit),
        onOpenDateRangeFilter: ((DateRangeFilterItem) -> Unit),
        onSwitchFilterCheckedListener: (SwitchFilterItem, Boolean) -> Unit,
        onSoftFilterOptionSelected: (SoftFilterItem, SoftFilterOption) -> Unit
    ) :
        BaseViewHolder<FilterAdapterRelatedBinding>(
            FilterAdapterRelatedBinding.inflate(inflater, parent)
        ) {

        var prevFilterValues: List<FilterItem>? = null
        val spaceDivider =
            binding.rootView.resources.getDimensionPixelSize(R.dimen.default_double_margin)
        /**
         * One child adapter per holder, wired to the same callbacks as the parent. Child rows
         * therefore report edits exactly as top-level rows do.
         */
        val filterAdapter: FilterAdapter = FilterAdapter().apply {
            this.onMultiOptionSelectedListener = onMultiOptionSelectedListener
            this.onOptionSelectedListener = onOptionSelectedListener
            this.onOpenFilters = onOpenFilters
            this.onTextFilterTextChangeListener = onTextFilterTextChangeListener
            this.onOpenDateFilter = onOpenDateFilter
            this.onOpenDateRangeFilter = onOpenDateRangeFilter
            this.onSwitchFilterCheckedListener = onSwitchFilterCheckedListener
            this.onSoftFilterOptionSelected = onSoftFilterOptionSelected
        }

        init {
            binding.filtersRV.apply {
                defaultConfigs()
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                setHorizontalItemDecorationSpacing(
                    spaceDivider,
                    0
                )
                // Keeps up to 10 off-screen child rows bound, so scrolling back does not rebind
                // them.
                setItemViewCacheSize(10)
            }
        }
    }

    inner class SeparateScreenMultiOptionFilterVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        onOpenFilters: ((MultiOptionFilterItem) -> Unit),
    ) :
        BaseViewHolder<FilterAdapterDropdownBinding>(
            FilterAdapterDropdownBinding.inflate(inflater, parent)
        ) {

        init {
            binding.apply {
                clickableView.setOnClickListener {
                    onOpenFilters.invoke(it.tag as MultiOptionFilterItem)
                }
            }
        }
    }

    // Shows a segmented row of options. The option adapter is attached during bind, not here,
    // because its cell width depends on the measured width.
    inner class SoftFilterVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        val onOptionSelected: (SoftFilterItem, SoftFilterOption) -> Unit
    ) :
        BaseViewHolder<FilterAdapterSoftFiltersBinding>(
            FilterAdapterSoftFiltersBinding.inflate(inflater, parent)
        ) {
        init {
            binding.filtersRV.apply {
                defaultConfigs()
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }

        /**
         * Splits viewWidthPx equally across the options, and reports taps together with the owning
         * filter item set through filterItem.
         */
        inner class SoftFilterOptionAdapter(
            val viewWidthPx: Int,
            val onOptionSelected: (SoftFilterItem, SoftFilterOption) -> Unit
        ) :
            BaseListAdapter<SoftFilterOption>(
                { oldItem, newItem -> oldItem.value == newItem.value },
                { oldItem, newItem -> oldItem == newItem }
            ) {

            var filterItem: SoftFilterItem? = null
            // When non-null, this value takes precedence over filterItem.selectedValue when
            // deciding which option is drawn as selected.
            var currentSelectedValue: Any? = null

            init {
                currentSelectedValue = filterItem?.selectedValue
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = getItem(position)
                val vh = holder as SoftFilterOptionVH
                // An option is drawn as selected when its value equals currentSelectedValue, or,
                // if that is null, filterItem.selectedValue.
                vh.bind(
                    item,
                    item.value == (currentSelectedValue ?: filterItem?.selectedValue),
                    position,
                    filterItem?.options?.size ?: 0,
                )
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                inflater: LayoutInflater,
                viewType: Int
            ): RecyclerView.ViewHolder {
                // Each cell is an equal share of the width. For example, 900 px across 3 options
                // gives 300 px per cell.
                return SoftFilterOptionVH(
                    parent,
                    inflater,
                    viewWidthPx / (filterItem?.options?.size ?: 0)
                ) { option ->
                    filterItem?.let { onOptionSelected.invoke(it, option) }
                }
            }
        }

        /**
         * Each cell's size is fixed at creation: the given width and the default chip height.
         */
        inner class SoftFilterOptionVH(
            parent: ViewGroup,
            inflater: LayoutInflater,
            width: Int,
            onOptionSelected: (SoftFilterOption) -> Unit
        ) :
            BaseViewHolder<FilterAdapterSoftFilterItemBinding>(
                FilterAdapterSoftFilterItemBinding.inflate(inflater, parent)

            ) {
            init {
                with(itemView) {
                    layoutParams =
                        RecyclerView.LayoutParams(
                            width,
                            context.resources.getDimensionPixelSize(
                                R.dimen.default_chip_height
                            )
                        )
                    // The tag holds the option bound last, so a tap reports the option currently
                    // shown.
                    setOnClickListener {
                        val item = it.tag as SoftFilterOption
                        onOptionSelected.invoke(item)
                    }
                }
            }

            var index: Int = 0
            var totalSize: Int = 0

            /**
             * Has an effect only when the item view is an AppCompatTextView. The flag z selects
             * the selected colors and shapes.
             */
            fun bind(option: SoftFilterOption, z: Boolean, index: Int, totalSize: Int) {
                (itemView as? AppCompatTextView)?.apply {
                    this@SoftFilterOptionVH.index = index
                    this@SoftFilterOptionVH.totalSize = totalSize
                    tag = option
                    text = option.name
                    if (z) {
                        setTextColor(ContextCompat.getColor(context, R.color.dc_main))
                        setBackgroundResource(
                            when (index) {
                                0 -> {
                                    R.drawable.shape_selected_soft_filter_start
                                }

                                totalSize - 1 -> {
                                    R.drawable.shape_selected_soft_filter_end
                                }

                                else -> {
                                    R.drawable.shape_selected_soft_filter_middle
                                }
                            }
                        )
                    } else {
                        setTextColor(ContextCompat.getColor(context, R.color.dc_soft_text))
                        setBackgroundResource(
                            when (index) {
                                0 -> {
                                    R.drawable.shape_unselected_soft_filter_start
                                }

                                totalSize - 1 -> {
                                    R.drawable.shape_unselected_soft_filter_end
                                }

                                else -> {
                                    R.drawable.shape_unselected_soft_filter_middle
                                }
                            }
                        )
                    }
                    // A disabled option is not clickable and is dimmed to 0.6 alpha.
                    isEnabled = option.isEnabled
                    alpha = if (option.isEnabled) {
                        1.0f
                    } else {
                        0.6f
                    }
                }
            }
        }
    }

    // A blank name hides the title. Otherwise the name is shown, followed by a space and an
    // asterisk when the filter is mandatory and showMandatoryAsterisk is set.
    private fun TextView.setItemTitle(item: FilterItem) {
        visibility = if (item.name.isNotBlank()) View.VISIBLE else View.GONE
        if (visibility == View.VISIBLE) {
            val builder = SpannableBuilder(context)
            builder.appendText(item.name, null)
            if (item.isMandatory && item.showMandatoryAsterisk) {
                builder.space()
                builder.appendText("*") { }
            }
            text = builder.builder
        }
    }

    // Decides visibility from parent filter values in allFilter, records the result in
    // item.isHidden, and sets the alpha. The first rule that hides the row returns early. If none
    // hides it, the row is shown.
    private fun View.showHideOrEnable(item: FilterItem, allFilter: List<FilterItem>) {
        val shouldDisable = item.shouldDisable()
        // Null when the filter has no parent id. Otherwise it is the value getValue returns for
        // that id from the full list.
        val parentValue = item.parentFilterId?.let { getValue(it, allFilter) }
        // isHidden_ is true exactly when shouldDisable is false. Every branch below uses it only
        // to choose alpha 1.0 for enabled or 0.6 for disabled, whether the row ends up hidden or
        // shown.
        val isHidden_ = !shouldDisable

        // One entry per id in showHideParentFilterId. A null id maps to a null value.
        val showHideParentValue = item.showHideParentFilterId.map {
            it?.let { key -> getValue(key, allFilter) }
        }
        // First rule: a filter with an allow-list is hidden unless the parent value is in it. For
        // example, parent value "villa" with onlyShowIfParentValueIs ["apartment"] hides the row,
        // and a null parent value hides it too.
        if (item.onlyShowIfParentValueIs.isNotEmpty() &&
            (parentValue == null
                    ||
                    !item.onlyShowIfParentValueIs.contains(parentValue))
        ) {
            item.isHidden = true
            setHidden(item.isHidden)
            alpha = if (isHidden_) {
                1.0f
            } else {
                0.6f
            }
            return
        }
        // Second rule: with a non-empty showHideParentValueIs, the row is hidden when no parent
        // ids are listed.
        if (item.showHideParentValueIs.isNotEmpty()) {
            if (showHideParentValue.isEmpty()) {
                item.isHidden = true
                setHidden(item.isHidden)
                alpha = if (isHidden_) {
                    1.0f
                } else {
                    0.6f
                }
                return
            } else if (showHideParentValue.isNotEmpty()) {
                // It is also hidden when any listed parent value, including a null one, is outside
                // the allowed set. All parents must match.
                if (showHideParentValue.any { !item.showHideParentValueIs.contains(it) }) {
                    item.isHidden = true
                    setHidden(item.isHidden)
                    alpha = if (isHidden_) {
                        1.0f
                    } else {
                        0.6f
                    }
                    return
                }
            }
        }
        // Third rule: the row is hidden when the parent value is in the deny-list. Because
        // contains is used, a null parent value is matched only if the list itself contains null.
        if (item.onlyShowIfParentValueIsNot.isNotEmpty() &&
            item.onlyShowIfParentValueIsNot.contains(parentValue)
        ) {
            item.isHidden = true
            setHidden(item.isHidden)
            alpha = if (isHidden_) {
                1.0f
            } else {
                0.6f
            }
            return
        }
        // No rule matched, so the row is shown and the model is marked visible again.
        item.isHidden = false
        setHidden(item.isHidden)
        alpha = if (isHidden_) {
            1.0f
        } else {
            0.6f
        }
    }

    // The layout params are swapped only when the visibility actually changes: 0 by 0 when hiding,
    // and match-parent width with wrap-content height when showing. This is so a hidden row takes
    // no space in the list.
    private fun View.setHidden(hidden: Boolean) {
        if ((visibility == View.GONE) != hidden) {
            layoutParams = if (hidden) {
                RecyclerView.LayoutParams(0, 0)
            } else {
                RecyclerView.LayoutParams(-1, -2)
            }
        }
        setGone(hidden)
    }

}

/**
 * Runs on a radio button click and updates the model so that only the clicked option is checked,
 * then reports the selection.
 */
private fun bindRadioLambda(
    radioButton: AppCompatRadioButton,
    radioVh: FilterAdapter.SingleSelectionFilterRadioVH
) {
    // Clicks that leave the button unchecked do nothing. If the holder has no filter item yet, the
    // option is still marked checked, but other options are not cleared and no callback fires.
    if (radioButton.isChecked) {
        val option = radioButton.tag as FilterOptionItem
        option.isChecked = radioButton.isChecked
        radioVh.filterItem?.let {
            val otherOptions = it.options.filterNot { other ->
                other.id == option.id
            }
            otherOptions.forEach { other ->
                other.isChecked = false
            }

            radioVh.onOptionSelectedListener.invoke(it, option)
        }
    }
}
