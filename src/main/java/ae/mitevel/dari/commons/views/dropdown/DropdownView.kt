/*
 * Shows a DropdownField as a titled box whose options appear either in a spinner or in a
 * searchable bottom sheet, and tracks which option is chosen. addOptions turns the field's hint
 * and options into Option items, and the options setter installs a new spinner adapter. Spinner
 * callbacks, bottom-sheet choices and setSelectedOptionId move the selection through
 * updateSelection or the spinner, and updateState restyles the box. selectedItemIndex and
 * isManuallySelected decide when a change notifies the listener and when it also calls
 * onFetchFieldData. rebind rebuilds the options from the field and reapplies its value,
 * visibility, mandatory marker and enabled state.
 */
package ae.mitevel.dari.commons.views.dropdown

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.ui.spannable.TextSpanOption
import ae.mitevel.dari.commons.views.application.ReBindableView
import ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.SingleChoiceWithSearchBottomSheet
import ae.mitevel.dari.commons.views.databinding.InputDropDownListBinding
import ae.mitevel.dari.core.local.entity.application.DropdownField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ae.mitevel.dari.commons.ui.bindings.setVisible

/**
 * Dropdown field that shows its options either in a spinner or in a bottom sheet.
 */
class DropdownView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) , ReBindableView {

    data class Option(
        val id: Any,
        val text: String,
        val isDefault: Boolean
    ) {
        /**
         * ArrayAdapter displays each item through toString, so spinner rows show the text.
         */
        override fun toString(): String = text
    }

    private var selectedOptionId: Any? = null

    fun setSelectedOptionId(selectedOptionId: Any?) {
        this.selectedOptionId = selectedOptionId
        if (selectedOptionId != null && options.isNotEmpty()) {
            // An id with no match falls back to index 0. With options [hint, "a", "b"], id "b"
            // gives 2 and an unknown id gives -1, which becomes 0.
            val index = options.indexOfFirst { it.id == selectedOptionId }.takeIf { it >= 0 } ?: 0
            binding.spinner.setSelection(index)
        } else if (options.isNotEmpty()) {
            binding.spinner.setSelection(0)
        }
        // Reads the position back from the spinner, so the style follows what it actually holds;
        // with no options getOrNull yields null and the style is left alone.
        options.getOrNull(binding.spinner.selectedItemPosition)?.let {
            updateState(if (!it.isDefault) TextViewState.DONE else TextViewState.NORMAL)
        }
    }

    private var isManuallySelected: Boolean = false
    private var isMandatory: Boolean = false
    /**
     * Index last passed to the listener; null means nothing has been reported, so the next
     * selection counts as a change.
     */
    private var selectedItemIndex: Int? = null
    internal var dropDownField: DropdownField? = null

    private var title: String? = null

    internal var onItemSelectedListener: ((Option) -> Unit) = {}
    internal var onFetchFieldData: (() -> Unit) = {}

    /**
     * selectedId must match an option, since first throws when none does. The listener and fetch
     * run only when the index differs from the recorded one. The style is updated on every call.
     */
    private fun updateSelection(selectedId: Any?) {
        val index = options.indexOfFirst { it.id == selectedId }
        val option = options.first { it.id == selectedId }
        if (selectedItemIndex != index) {
            selectedItemIndex = index
            onItemSelectedListener(option)
            // The spinner is moved only for bottom-sheet choices; in spinner mode it already sits
            // at the index that raised the callback.
            if (binding.spinner.selectedItemPosition != index) {
                binding.spinner.setSelection(index)
            }
            // The first change after the flag is cleared only arms it, so only later changes fetch
            // field data.
            if (isManuallySelected) {
                onFetchFieldData()
            } else {
                isManuallySelected = true
            }
        }
        updateState(if (!option.isDefault) TextViewState.DONE else TextViewState.NORMAL)
    }

    fun addOptions() {
        val dropDownField = dropDownField ?: return
        val localOptions = mutableListOf<Option>()

        if (!dropDownField.hint.isNullOrBlank()) {
            // The hint becomes the first option and is marked default, so choosing it leaves the
            // box in the NORMAL state.
            localOptions.add(Option("", dropDownField.hint ?: "", true))
        }

        localOptions.addAll(dropDownField.options.map { Option(it.key, it.value, false) })

        // Assigning through the options setter rebuilds the spinner adapter.
        options = localOptions
    }

    private fun showOptionsBottomSheet() {
        // The view has to be hosted in a fragment for this lookup to find one.
        val fragment = FragmentManager.findFragment<Fragment>(this)
        SingleChoiceWithSearchBottomSheet.show(
            fragment,
            title ?: "",
            ArrayList(options.filterNot { it.isDefault }.map { ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.Option(it.id, it.text) })
        ) {
            // The sheet reports the chosen option's id as key, which then goes through the same
            // path as spinner choices.
            updateSelection(it.key)
        }
    }

    /**
     * Property initializers run in declaration order, so binding has to stay above the init block
     * that uses it.
     */
    internal val binding = InputDropDownListBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        binding.spinner.isNestedScrollingEnabled = false
    }

    /**
     * An empty list is stored but leaves the previous adapter in the spinner.
     */
    var options: List<Option> = emptyList()
        set(value) {
            field = value
            if (value.isNotEmpty()) {
                val adapter = ArrayAdapter(context, R.layout.spinner_text, value)
                adapter.setDropDownViewResource(R.layout.spinner_text_dropdown)
                binding.spinner.adapter = adapter
                // Ensure the spinner reflects the restored or default selection
                binding.spinner.setSelection(selectedItemIndex ?: 0)
            }
        }

    fun setShowOptionsAsBottomSheet(show: Boolean) {
        // In spinner mode, resetting the flag makes the next selection count as the initial one.
        // The bottom sheet has no initial callback to absorb, so every choice there is manual.
        isManuallySelected = show
        binding.run {
            if (show) {
                binding.clickableView.setOnClickListener {
                    showOptionsBottomSheet()
                }
            } else {
                binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        (parent.getItemAtPosition(position) as? Option)?.let { option ->
                            updateSelection(option.id)
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        updateState(TextViewState.NORMAL)
                    }
                }
            }
        }
    }

    internal fun updateState(state: TextViewState) {
        // DISABLED gives an iron fill, NORMAL a white fill, and both use a pebble stroke; any
        // other state gives a white fill with a black stroke.
        val (backgroundColor, strokeColor) = when (state) {
            TextViewState.DISABLED -> Pair(R.color.iron, R.color.pebble)
            TextViewState.NORMAL -> Pair(R.color.white, R.color.pebble)
            else -> Pair(R.color.white, R.color.dari_black)
        }

        // Update box appearance
        binding.card.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        binding.card.setStrokeColor(ContextCompat.getColor(context, strokeColor))

        // Update arrow tint
        binding.arrowIcon.setColorFilter(ContextCompat.getColor(context, if (state != TextViewState.DONE) R.color.dim_light else R.color.dari_black))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.spinnerDisabled.setVisible(!enabled)
        // When enabled, the box shows DONE only if the recorded index points at a non-default
        // option; with no recorded index it shows NORMAL.
        val state = if (!enabled) {
            TextViewState.DISABLED
        } else {
            val isSelect = selectedItemIndex != null && options.getOrNull(selectedItemIndex!!)?.isDefault == false
            if (isSelect) TextViewState.DONE else TextViewState.NORMAL
        }
        updateState(state)
    }

    fun setTitle(title: String?) {
        this.title = title
        setTitleAndMandatory(title, isMandatory)
        // A blank title is hidden here, because setTitleAndMandatory leaves the old text in place
        // for blank input.
        val visible = !title.isNullOrBlank()
        binding.titleTV.setVisible(visible)
    }

    /**
     * Appends a space and a red asterisk after the text when the field is mandatory.
     */
    private fun setTitleAndMandatory(text: String?, isMandatory: Boolean) {
        if (!text.isNullOrBlank()) {
            val builder = SpannableBuilder(context)
            val mandatoryStyle: TextSpanOption.() -> Unit = {
                textColor(R.color.dari_red)
            }
            builder.appendText(text, null)
            if (isMandatory) {
                builder.space()
                builder.appendText("*", mandatoryStyle)
            }
            binding.titleTV.text = builder.builder
        }
    }

    /**
     * Uses the stored title, so setTitle and setMandatory can be called in either order.
     */
    fun setMandatory(isMandatory: Boolean) {
        this.isMandatory = isMandatory
        setTitleAndMandatory(this.title, isMandatory)
    }

    fun setError(error: String?) {
        binding.inlineErrorTV.text = error
    }

    /**
     * Visibility is set apart from the text, so setError alone does not show the message.
     */
    fun setShowInlineMessage(show: Boolean) {
        binding.inlineErrorTV.setVisible(show)
    }

    override fun rebind() {
        // The index is kept: the new adapter's callback for the same option is no change (a
        // fetchOnChange field would otherwise fetch, be rebound and fetch again without end).
        // New options put another option at the index, so their callback counts as a change.
        val oldOptions = options
        addOptions()
        // Data-class equality compares id, text and default flag item by item.
        if (options != oldOptions) selectedItemIndex = null
        // The field's stored value picks the option to show after the rebuild.
        setSelectedOptionId(dropDownField?.value)
        dropDownField?.let { field ->
            setVisible(!field.isHidden)
            setMandatory(field.isMandatory)
            // Runs after the selection is restored, so the enabled state decides the final style.
            isEnabled = field.isEnabled
        }
    }

    override val key: String?
        get() = dropDownField?.key

    fun setOnFetchFieldData(listener: () -> Unit) {
        onFetchFieldData = listener
    }

    /**
     * Only builds the options; the field's value, visibility and enabled state are applied by
     * rebind.
     */
    fun setDropDownField(dropdownField: DropdownField?) {
        dropDownField = dropdownField
        addOptions()
    }

    fun setOnItemSelectedListener(listener: (Option) -> Unit) {
        onItemSelectedListener = listener
    }
}
