package ae.mitevel.dari.commons.views.dropdown

import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.databinding.SingleChoiceBottomSheetPopupWindowBinding
import ae.mitevel.dari.commons.ui.databinding.WidgetButtonWithDropDownBinding
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.Option
import ae.mitevel.dari.commons.views.button.ButtonWithBottomSheet
import ae.mitevel.dari.core.local.entity.application.ButtonData
import ae.mitevel.dari.core.local.entity.application.ButtonDropdownField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A button that opens a list of the field's buttons below it; picking one reports its key.
 */
class ButtonDropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: WidgetButtonWithDropDownBinding

    var dropDownField: ButtonDropdownField? = null
    var onButtonSelected: (ButtonData, String?) -> Unit = { _, _ -> }
    var popUpWindow: PopupWindow? = null

    private var options: List<Option> = listOf()

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.widget_button_with_drop_down, this)
        binding = WidgetButtonWithDropDownBinding(
            root,
            root.findViewById(R.id.arrow),
            root.findViewById(R.id.container),
            root.findViewById(R.id.titleTV)
        )
        binding.container.setOnClickListener { togglePopup() }
    }

    /**
     * One option per button of the field, keyed by the button's key.
     */
    fun addOptions() {
        options = dropDownField?.buttons.orEmpty().map { Option(key = it.btnKey, value = it.btnText) }
    }

    private fun togglePopup() {
        popUpWindow?.let {
            it.dismiss()
            popUpWindow = null
            return
        }
        if (!isEnabled || options.isEmpty()) return
        val popupBinding = SingleChoiceBottomSheetPopupWindowBinding.inflate(LayoutInflater.from(context))
        popupBinding.bgView.setOnClickListener { popUpWindow?.dismiss() }
        popupBinding.optionsRV.apply {
            layoutManager = LinearLayoutManager(context)
            addDividerDecorator(drawable = R.drawable.divider)
            adapter = ButtonWithBottomSheet.Adapter().apply {
                submitList(options)
                onOptionSelected = { option ->
                    dropDownField?.buttons?.firstOrNull { it.btnKey == option.key }?.let {
                        onButtonSelected(it, it.btnKey)
                    }
                    popUpWindow?.dismiss()
                }
            }
        }
        popUpWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            isFocusable = true
            setOnDismissListener { popUpWindow = null }
            showAsDropDown(binding.container)
        }
    }
}
