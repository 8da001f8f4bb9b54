/*
 * Turns a ButtonDropdownField's buttons into Option rows and shows them in a PopupWindow under the
 * view's container. The expected order is to set dropDownField, call addOptions, then let the user
 * click; until addOptions runs the list is empty and clicks open nothing. The container click goes
 * through ButtonDropdownViewClickListener with action 0 to togglePopup, and the popup background
 * uses action 1 to close it. popUpWindow is the shared state that tells an open list from a closed
 * one: togglePopup sets it after showing the popup, and the dismiss listener, togglePopup and the
 * click listener each set it back to null.
 */
package ae.mitevel.dari.commons.views.dropdown

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.databinding.WidgetButtonWithDropDownBinding
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.Option
import ae.mitevel.dari.commons.views.button.ButtonWithBottomSheet
import ae.mitevel.dari.commons.views.databinding.SingleChoiceBottomSheetPopupWindowBinding
import ae.mitevel.dari.core.local.entity.application.ButtonData
import ae.mitevel.dari.core.local.entity.application.ButtonDropdownField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A button that opens a list of the field's buttons below it; picking one passes that button on.
 * The click and selection handlers are the ButtonDropdownView*.java classes beside it.
 */
class ButtonDropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: WidgetButtonWithDropDownBinding

    /**
     * Read only by addOptions, so a new field has no effect on the list until addOptions runs
     * again.
     */
    @JvmField
    var dropDownField: ButtonDropdownField? = null

    @JvmField
    var onButtonSelected: (ButtonData) -> Unit = ButtonDropdownViewIgnoreButton.INSTANCE

    @JvmField
    var popUpWindow: PopupWindow? = null

    /**
     * Empty until addOptions runs; while empty, togglePopup opens nothing.
     */
    private var options: List<Option> = listOf()

    init {
        // Inflating with this view as parent attaches the layout's children to this
        // ConstraintLayout and returns this view as root.
        val root = LayoutInflater.from(context).inflate(R.layout.widget_button_with_drop_down, this)
        // Each !! throws NullPointerException if the inflated layout lacks the arrow, container or
        // titleTV id.
        binding = WidgetButtonWithDropDownBinding(
            root,
            root.findViewById(R.id.arrow)!!,
            root.findViewById(R.id.container)!!,
            root.findViewById(R.id.titleTV)!!
        )
        // Action 0 makes the listener call togglePopup for this view.
        binding.container.setOnClickListener(ButtonDropdownViewClickListener(this, 0))
    }

    /**
     * One option per button of the field, keyed by the button's key.
     */
    fun addOptions() {
        // A null dropDownField or null buttons list leaves options empty, so clicks will not open
        // the list.
        options = dropDownField?.buttons.orEmpty().map { Option(key = it.btnKey, value = it.btnText) }
    }

    /**
     * A new adapter is built each time the list opens, filled with the options current at that
     * moment.
     */
    private fun getAdapter() = Adapter().apply {
        submitList(options)
        onOptionSelected = ButtonDropdownViewSelectButton(this@ButtonDropdownView)
    }

    class Adapter : BaseListAdapter<Option>(
        ButtonDropdownViewItemsTheSame.INSTANCE,
        ButtonDropdownViewContentsTheSame.INSTANCE
    ) {
        /**
         * getAdapter replaces this before the adapter is attached to the list.
         */
        var onOptionSelected: (Option) -> Unit = ButtonDropdownViewIgnoreOption.INSTANCE

        /**
         * The lambda reads onOptionSelected at click time, so a handler assigned after the holders
         * exist still takes effect.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): RecyclerView.ViewHolder = ButtonWithBottomSheet.VH(inflater, parent) { onOptionSelected(it) }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            // The Option is kept in the row's tag; the text is set only when the row view is
            // itself a TextView.
            holder.itemView.tag = item
            (holder.itemView as? TextView)?.text = item.value
        }
    }

    companion object {
        /**
         * The button's click: opens the list below it, or closes it when it is open.
         */
        @JvmStatic
        fun togglePopup(view: ButtonDropdownView) {
            // With a list already open, the click closes it instead of opening a second one;
            // dismiss also fires the dismiss listener, which clears the field as well.
            view.popUpWindow?.let {
                it.dismiss()
                view.popUpWindow = null
                return
            }
            // A disabled view or one with no options ignores the click, for example before
            // addOptions has run.
            if (!view.isEnabled || view.options.isEmpty()) return
            val popupBinding = SingleChoiceBottomSheetPopupWindowBinding.inflate(LayoutInflater.from(view.context))
            // Action 1 makes a tap on the popup's background close the popup.
            popupBinding.bgView.setOnClickListener(ButtonDropdownViewClickListener(view, 1))
            popupBinding.optionsRV.apply {
                layoutManager = LinearLayoutManager(context)
                addDividerDecorator(drawable = R.drawable.divider)
                adapter = view.getAdapter()
            }
            // Full width, with the height fitted to the rows.
            view.popUpWindow = PopupWindow(
                popupBinding.root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Focusable lets the popup receive key events such as back, which dismisses it.
                isFocusable = true
                // Any dismissal, whatever its cause, clears the field so the next click opens a
                // new list.
                setOnDismissListener { view.popUpWindow = null }
                // Shown right below the container, which acts as the anchor.
                showAsDropDown(view.binding.container)
            }
        }
    }
}
