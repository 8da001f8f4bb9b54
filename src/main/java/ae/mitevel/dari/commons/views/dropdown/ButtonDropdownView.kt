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
@Suppress("UNCHECKED_CAST")
class ButtonDropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: WidgetButtonWithDropDownBinding

    @JvmField
    var dropDownField: ButtonDropdownField? = null

    @JvmField
    var onButtonSelected: (ButtonData) -> Unit = ButtonDropdownViewOnButtonSelected1.INSTANCE as (ButtonData) -> Unit

    @JvmField
    var popUpWindow: PopupWindow? = null

    private var options: List<Option> = listOf()

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.widget_button_with_drop_down, this)
        binding = WidgetButtonWithDropDownBinding(
            root,
            root.findViewById(R.id.arrow)!!,
            root.findViewById(R.id.container)!!,
            root.findViewById(R.id.titleTV)!!
        )
        binding.container.setOnClickListener(ButtonDropdownViewExternalSyntheticLambda0(this, 0))
    }

    /**
     * One option per button of the field, keyed by the button's key.
     */
    fun addOptions() {
        options = dropDownField?.buttons.orEmpty().map { Option(key = it.btnKey, value = it.btnText) }
    }

    private fun getAdapter() = Adapter().apply {
        submitList(options)
        onOptionSelected = ButtonDropdownViewGetAdapter11(this@ButtonDropdownView) as (Option) -> Unit
    }

    class Adapter : BaseListAdapter<Option>(
        ButtonDropdownViewAdapter1.INSTANCE as (Option, Option) -> Boolean,
        ButtonDropdownViewAdapter2.INSTANCE as (Option, Option) -> Boolean
    ) {
        var onOptionSelected: (Option) -> Unit = ButtonDropdownViewAdapterOnOptionSelected1.INSTANCE as (Option) -> Unit

        override fun onCreateViewHolder(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): RecyclerView.ViewHolder = ButtonWithBottomSheet.VH(inflater, parent) { onOptionSelected(it) }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            holder.itemView.tag = item
            (holder.itemView as? TextView)?.text = item.value
        }
    }

    companion object {
        /**
         * The button's click: opens the list below it, or closes it when it is open.
         */
        @JvmStatic
        fun `setClickListeners$lambda$4`(view: ButtonDropdownView) {
            view.popUpWindow?.let {
                it.dismiss()
                view.popUpWindow = null
                return
            }
            if (!view.isEnabled || view.options.isEmpty()) return
            val popupBinding = SingleChoiceBottomSheetPopupWindowBinding.inflate(LayoutInflater.from(view.context))
            popupBinding.bgView.setOnClickListener(ButtonDropdownViewExternalSyntheticLambda0(view, 1))
            popupBinding.optionsRV.apply {
                layoutManager = LinearLayoutManager(context)
                addDividerDecorator(drawable = R.drawable.divider)
                adapter = view.getAdapter()
            }
            view.popUpWindow = PopupWindow(
                popupBinding.root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                isFocusable = true
                setOnDismissListener { view.popUpWindow = null }
                showAsDropDown(view.binding.container)
            }
        }
    }
}
