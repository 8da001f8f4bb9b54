/*
 * Shows a list of ButtonData as a grid of toggle buttons inside a non-scrolling RecyclerView.
 * setData picks the layout manager, records the first item's id in allID and installs an Adapter
 * over the list. Each VH reads its ButtonData from the button's tag on click, flips isSelected in
 * place and hands the item to the adapter callback. That callback may copy the state to every
 * option, calls onButtonSelected, then rebinds all rows so colors, strokes and icons match the new
 * flags. No buttons appear until setData gets a non-empty list.
 */
package ae.mitevel.dari.commons.views.buttongroup

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.views.databinding.ContractButtonBinding

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import kotlin.jvm.JvmOverloads

class ButtonGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var isStaggered: Boolean = false
    var onButtonSelected: (ButtonData) -> Unit = {}
    /**
     * Holds the id of the first item from the last non-empty setData call, or -1 before that; it
     * is compared by toString, so any item whose id prints the same acts as the first.
     */
    private var allID: Any = -1

    init {
        isNestedScrollingEnabled = false
        setHasFixedSize(true)
    }

    /**
     * Staggered mode lays buttons out in spanCount horizontal rows; otherwise a vertical grid is
     * used, with per-item spans when any item sets spanSize.
     */
    fun setData(spanCount: Int, list: ArrayList<ButtonData>, isStaggered: Boolean) {
        this.isStaggered = isStaggered
        layoutManager = if (isStaggered) {
            StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL)
        } else {
            if (list.isNotEmpty() && list.any { it.spanSize > 0 }) {
                GridLayoutManager(context, spanCount).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // An item with spanSize 3 takes 3 columns, while the default -1 or 0 takes
                        // 1.
                        override fun getSpanSize(position: Int): Int =
                            list[position].spanSize.takeIf { it > 0 } ?: 1
                    }
                }
            } else {
                if (spanCount < 4) GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false) else GridLayoutManager(context, spanCount)
                    .apply {
                        // With spanCount 4 and 5 items, items 0–3 fill the first row and item 4
                        // spans all 4 columns of the second.
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return if (position == list.size - 1) spanCount else 1
                            }
                        }
                    }
            }
        }

        val spacing = rootView.context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._7sdp)
        setItemDecorationSpacing(spacing, spacing)
        // An empty list leaves the previous adapter and allID in place.
        if (list.isNotEmpty()) {
            allID = list.first().id
            adapter = Adapter(list)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if(enabled) 1.0f else 0.5f
    }

    /**
     * Counts and binds from options directly, and its diff callbacks compare only ids.
     */
    inner class Adapter(val options: List<ButtonData>) :
        BaseListAdapter<ButtonData>(
            areItemsTheSame = { old: ButtonData, new: ButtonData ->
                old.id == new.id
            },
            areContentsTheSame = { old: ButtonData, new: ButtonData ->
                old.id == new.id
            }
        ) {
        override fun getItemCount(): Int = options.size

        // Only staggered mode reflects isSelected; in the other mode every button shows its normal
        // colors and icon.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val group = options[position]
            val viewHolder = holder as VH
            viewHolder.apply {
                binding.btnAction.apply {
                    // Keeping the item on the tag lets the click listener in VH reach the current
                    // ButtonData of a recycled view.
                    tag = group
                    text = group.title
                    var toSetIcon = group.icon ?: 0
                    var toSetTextColor = group.txtColor
                    var toSetBkgrndColor = group.backgroundColor
                    if (isStaggered) {
                        if (group.isSelected) {
                            toSetIcon = group.icon ?: 0
                            // -1 means no selected color, so a selected item with selectedTxtColor
                            // -1 keeps txtColor.
                            toSetTextColor = group.selectedTxtColor.takeIf { it != -1 } ?: toSetTextColor
                            toSetBkgrndColor = group.selectedBackgroundColor.takeIf { it != -1 } ?: toSetBkgrndColor
                            // Strokes must be reset on each bind because a recycled view may still
                            // carry the blue outline of an unselected item.
                            strokeWidth = 0
                        } else {
                            strokeWidth =
                                binding.btnAction.resources.getDimensionPixelSize(R.dimen._1sdp)
                            strokeColor = ContextCompat.getColorStateList(
                                context, R.color.blue
                            )
                            // Unselected buttons in staggered mode show an outline and no icon.
                            toSetIcon = 0
                        }
                    }
                    setTextColor(
                        ContextCompat.getColor(
                            binding.root.context, toSetTextColor
                        )
                    )
                    setBackgroundColor(
                        ContextCompat.getColor(
                            context, toSetBkgrndColor
                        )
                    )
                    // Setting null when there is no icon clears a drawable left over from a
                    // recycled row.
                    icon = if (toSetIcon != 0)
                        AppCompatResources.getDrawable(context, toSetIcon)
                    else
                        null
                    // The tint is only reassigned when the color state list differs from the
                    // current one.
                    ContextCompat.getColorStateList(context, group.tintIconColor)
                        .let colors@{ colors ->
                            if (iconTint == colors)
                                return@colors
                            iconTint = colors
                        }
                }
            }
        }

        // The callback runs after VH has already flipped the clicked item's isSelected.
        override fun onCreateViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewType: Int
        ): RecyclerView.ViewHolder = VH(parent, layoutInflater, isStaggered) {
            // The first ("all") button passes its selection state on to every option
            if (it.id.toString().contentEquals(allID.toString())) {
                // If the first button is toggled off, every option, itself included, becomes
                // unselected.
                options.forEach { g -> g.isSelected = it.isSelected }
            }
            onButtonSelected(it)
            // A full rebind is needed because the propagation above can change every row, not just
            // the clicked one.
            notifyDataSetChanged()
        }
    }

    /**
     * Inflates the contract_button layout; in staggered mode text is fixed at 12sp, otherwise the
     * layout's own size applies.
     */
    @SuppressLint("RestrictedApi")
    class VH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        isStaggered: Boolean,
        onClickListener: (ButtonData) -> Unit
    ) : BaseViewHolder<ContractButtonBinding>(
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.contract_button,
            parent, false
        )
    ) {

        init {
            if (isStaggered) {
                binding.btnAction.apply {
                    if (isStaggered) this.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        12f
                    ) else {
                        setAutoSizeTextTypeUniformWithConfiguration(
                            8,
                            12,
                            1, TypedValue.COMPLEX_UNIT_SP
                        )
                    }
                }
            }
            // The click changes the shared ButtonData itself, so the adapter's options list sees
            // the new state; a missing or foreign tag does nothing.
            binding.btnAction.setOnClickListener {
                with(it?.tag as? ButtonData) {
                    this?.isSelected = this?.isSelected?.not() ?: false
                    onClickListener(this ?: return@setOnClickListener)
                }
            }
        }
    }
}
