/*
 * Shows a RadioGroupField's options as a single-choice RecyclerView list and reports picks through
 * onOptionSelected. initFromApplicationField turns the options into RadioButtonData, checks the
 * one whose key equals the field's value, and swaps the list into the adapter; rebind repeats this
 * from radioField. A click goes from VH's radio button, through the data in its tag, to the
 * adapter's onRadioClickListener, which moves the checked flag, refreshes the old and new rows and
 * calls onOptionSelected.
 */
package ae.mitevel.dari.commons.views.radiogroup

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.databinding.ItemRadioButtonBinding
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.ui.spannable.TextSpanOption
import ae.mitevel.dari.commons.views.application.ReBindableView
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import android.content.Context
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RadioGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr), ReBindableView {

    /**
     * Read by key and rebind, and its refreshOnChange decides whether loading a list fires
     * onOptionSelected; initFromApplicationField does not set it.
     */
    var radioField: RadioGroupField? = null
    var onOptionSelected: (data: RadioButtonData) -> Unit = {}

    init {
        defaultConfigs()
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
        addDividerDecorator(R.drawable.divider_line)
        adapter = Adapter()
    }

    fun initFromApplicationField(field: RadioGroupField?) {
        field ?: return

        // Gives -1 when no option's key equals field.value.
        val defaultIndex = field.options.indexOfFirst {
            it.key == field.value
        }

        // With no matching value, fall back to the first option only if a default selection is required
        val selected = defaultIndex.coerceAtLeast(if (field.hasDefaultSelectedOption) 0 else -1)

        val list = field.options.mapIndexed { index, it ->
            RadioButtonData(
                id = it.key,
                title = it.value,
                icon = it.icon,
                infoText = it.infoText,
                isChecked = index == selected,
                isEnabled = it.isEnabled,
                warningText = it.warningText
            )
        }

        // An empty option list leaves the current rows and selection unchanged.
        if (list.isNotEmpty()) {
            (adapter as Adapter).apply {
                notifyItemRangeRemoved(0, options.size)
                options = list
                // Seeds pervSelected so the first click can uncheck this row; null when nothing is
                // checked.
                pervSelected = list.firstOrNull { it.isChecked }?.also {
                    // Fires only when radioField exists and its refreshOnChange is false.
                    if (radioField?.refreshOnChange == false) {
                        onOptionSelected(it)
                    }
                }
                notifyItemRangeInserted(0, list.size)
            }
        }
    }

    override val key: String?
        get() = radioField?.key

    override fun rebind() {
        initFromApplicationField(radioField)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.5f
        // VH reads isEnabled only when constructed, so the adapter is set again to make the list
        // rebuild its rows with the new state.
        adapter = adapter
    }

    inner class Adapter :
        BaseListAdapter<RadioButtonData>({ old, new -> old.id == new.id }, { old, new -> old == new }) {

        // E.g. with B of A, B, C checked, clicking C gives indices 1 and 2, flips the flags,
        // refreshes both rows and reports C; clicking B again refreshes row 1 twice and still
        // reports B.
        val onRadioClickListener: (data: RadioButtonData) -> Unit = { option ->
            val itemOfChangedIndex = options.indexOfFirst { it.id == pervSelected?.id }

            val selectIndex = options.indexOfFirst { it.id == option.id }
            pervSelected = option

            options.forEach {
                it.isChecked = it.id == option.id
            }

            if (itemOfChangedIndex >= 0) {
                notifyItemChanged(itemOfChangedIndex, option)
            }

            if (selectIndex >= 0) {
                notifyItemChanged(selectIndex, option)
                onOptionSelected(options[selectIndex])
            }
        }

        var pervSelected: RadioButtonData? = null
        var options: List<RadioButtonData> = emptyList()

        override fun getItemCount(): Int {
            return options.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as VH).onBind(options[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
            // isEnabled is taken once here, which is why setEnabled resets the adapter.
            return VH(parent, inflater, onRadioClickListener, isEnabled)
        }
    }

    class VH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        onClickListener: (data: RadioButtonData) -> Unit,
        private val isEnabled: Boolean
    ) : BaseViewHolder<ItemRadioButtonBinding>(ItemRadioButtonBinding.inflate(inflater, parent)) {

        private val infoValueTextStyle: (TextSpanOption.() -> Unit) = {
            textColor(R.color.color_green)
            setSpan(TextAppearanceSpan(parent.context, R.style.PinsValueTextAppearance))
        }

        private val titleValueTextStyle: (TextSpanOption.() -> Unit) = {
            textColor(R.color.color_dark_blue)
            setSpan(TextAppearanceSpan(parent.context, R.style.PinsValueTextAppearance))
        }

        init {
            binding.radioButtonDisable.setVisible(!isEnabled)
            // The tag set in onBind makes a click report the row's current data; before the first
            // bind the tag is not RadioButtonData and the click is ignored.
            binding.radioButton.setOnClickListener {
                (it.tag as? RadioButtonData)?.let(onClickListener)
            }
        }

        fun onBind(data: RadioButtonData) {
            binding.radioButton.apply {
                tag = data
                text = SpannableBuilder(context).run {
                    appendText(data.title, titleValueTextStyle)
                    space()
                    // A null infoText becomes empty text, though the space before it is still
                    // added.
                    appendText(data.infoText.orEmpty(), infoValueTextStyle)
                    builder
                }
                isChecked = data.isChecked
                // A null icon passes 0, which clears the start drawable.
                setCompoundDrawablesRelativeWithIntrinsicBounds(data.icon ?: 0, 0, 0, 0)
            }

            // The overlay shows when either the whole group or this option is disabled.
            binding.radioButtonDisable.setVisible(!isEnabled || !data.isEnabled)
            binding.apply {
                container.alpha = if (data.isEnabled) 1.0F else 0.6F
                WarningGroup.setVisible(!data.warningText.isNullOrEmpty())
                TVWarning.text = data.warningText
            }
        }
    }
}
