/*
 * A vertical layout that pairs a text field with a spinner of Option values, inside a card whose
 * stroke colour and icon show a SUGGEST, VALID or INVALID state. Assigning options installs the
 * spinner adapter and a selection listener. Each new choice goes to onItemSelectedListener and,
 * from the second choice on, also to onFetchFieldData. Text edits go to onTextChange through a
 * watcher added at construction. Call setLines before setInputType, because the multi-line flag is
 * only added when more than one line is already set.
 */
package ae.mitevel.dari.commons.views.inputfield

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.ui.textwatcher.SimpleTextWatcher
import ae.mitevel.dari.commons.views.databinding.InputFieldWithDropdownBinding
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.removeWatcher
import ae.mitevel.dari.commons.ui.textwatcher.CurrencyTextWatcher
import ae.mitevel.dari.core.local.entity.application.DropInputField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import android.content.Context
import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_PHONE
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
import android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE
import android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
import android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout

class InputFieldWithDropdown(
	context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {
	internal val binding = InputFieldWithDropdownBinding.inflate(LayoutInflater.from(context), this)
	var options: List<Option> = listOf()
		set(value) {
			// An empty list leaves the spinner's current adapter in place, but the listener below
			// is still replaced and will find no options to match.
			field = value
			if (value.isNotEmpty()) {
				binding.spinner.adapter = ArrayAdapter(context, R.layout.spinner_text, value).apply {
					setDropDownViewResource(R.layout.spinner_text_dropdown)
				}
				// Keeps the earlier choice when the list is replaced, or falls back to the first
				// entry.
				binding.spinner.setSelection(selectedItemIndex ?: 0)
			}
			binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
				override fun onNothingSelected(p0: AdapterView<*>?) {
					updateState(SUGGEST)
				}
				
				override fun onItemSelected(
					parent: AdapterView<*>, p1: View?, pos: Int, p3: Long
				) {
					// Maps the spinner position back to an index in options by id, so the stored
					// index follows the list. Rows that are not Options are ignored.
					val item = parent.getItemAtPosition(pos) as? Option ?: return
					val id = item.id
					val index = options.indexOfFirst { it.id == id }
					options.firstOrNull { it.id == id }?.also {
						// Reselecting the current index does nothing, so the setSelection echo
						// below cannot fire the callbacks twice.
						if (selectedItemIndex == null || selectedItemIndex != index) {
							selectedItemIndex = index
							onItemSelectedListener(it)
							if (binding.spinner.selectedItemPosition != index) {
								binding.spinner.setSelection(index)
							}
							// The first accepted selection only raises the flag. Every later
							// change also calls onFetchFieldData. The flag is never cleared, even
							// when options is replaced.
							if (isManuallySelected) {
								onFetchFieldData()
							} else {
								isManuallySelected = true
							}
							updateState(SUGGEST)
						}
					}
				}
			}
		}
	private var selectedItemIndex: Int? = null
	internal var onItemSelectedListener: (Option) -> Unit = {}
	internal var onFetchFieldData: () -> Unit = {}
	var onTextChange: (String) -> Unit = {}
	private var isManuallySelected = false
	private var lines = 1
	
	// Reports text changes, skipping the empty initial notification
	private val textChangeWatcher = object : SimpleTextWatcher() {
		override fun onTextChange(start: Int, before: Int, count: Int, text: CharSequence) {
			// Skips the notification with all zeros and empty text, such as a start, before and
			// count of 0 with text "" when empty text is set at the start.
			if (start != 0 || before != 0 || count != 0 || text.isNotEmpty()) {
				// Sends the field's whole current text. It falls back to the changed sequence only
				// if the editable is null.
				onTextChange(this@InputFieldWithDropdown.text ?: text.toString())
			}
		}
	}
	
	init {
		orientation = VERTICAL
		binding.spinner.isNestedScrollingEnabled = false
		binding.edit.addTextChangedListener(textChangeWatcher)
	}
	
	override fun setEnabled(enabled: Boolean) {
		super.setEnabled(enabled)
		// A disabled field is dimmed to 60% opacity.
		binding.root.alpha = if (enabled) 1f else .6f
	}
	
	fun setError(message: String?) {
		binding.inlineErrorTV.text = message
	}
	
	fun setTitle(value: String?) {
		if (!value.isNullOrBlank()) {
			binding.titleTV.text = SpannableBuilder(context).apply {
				appendText(value, null)
			}.builder
		}
		binding.titleTV.setVisible(!value.isNullOrBlank())
	}
	
	fun setState(state: Int) {
		updateState(state)
	}
	
	fun setImeAction() {
		binding.edit.imeOptions = EditorInfo.IME_ACTION_NONE
	}
	
	/** Takes the InputFieldWithStates.InputType codes. */
	fun setInputType(inputType: Int) {
		binding.edit.inputType = when (inputType) {
			InputFieldWithStates.InputType.Phone -> TYPE_CLASS_PHONE
			InputFieldWithStates.InputType.Email -> TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_EMAIL_ADDRESS
			InputFieldWithStates.InputType.Number -> TYPE_CLASS_NUMBER
			InputFieldWithStates.InputType.NumberDecimal -> TYPE_CLASS_NUMBER or TYPE_NUMBER_FLAG_DECIMAL
			InputFieldWithStates.InputType.Password -> TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD
			else -> TYPE_CLASS_TEXT
		}
		// Reads lines as it is now, so a later setLines call does not change the input type.
		if (lines > 1) {
			binding.edit.inputType = binding.edit.inputType or TYPE_TEXT_FLAG_MULTI_LINE
		}
	}
	
	fun setShowDropdown(showDropdown: Boolean) {
		binding.spinnerGroup.setVisible(showDropdown)
	}
	
	/**
	 * Unknown codes look like SUGGEST: an iron stroke and no icon.
	 */
	private fun updateState(state: Int) {
		binding.card.setStrokeColor(
			ContextCompat.getColor(
				context, when (state) {
					VALID -> R.color.success_green
					SUGGEST -> R.color.iron
					INVALID -> R.color.error_red_dark
					else -> R.color.iron
				}
			)
		)
		@DrawableRes val iconRes = when (state) {
			VALID -> R.drawable.ic_input_correct
			SUGGEST -> null
			INVALID -> R.drawable.ic_input_error
			else -> null
		}
		if (iconRes != null) {
			binding.stateIconIV.setImageResource(iconRes)
		}
		// The icon view is hidden whenever the state has no drawable.
		binding.stateIconIV.setVisible(iconRes != null)
	}
	
	fun setLines() {
		binding.edit.setLines(1)
		lines = 1
	}
	
	fun setLines(lines: Int) {
		binding.edit.setLines(lines)
		this.lines = lines
	}
	
	// The field this view was built from and its input part
	var dropInputField: DropInputField? = null
	var editTextField: EditTextField? = null
	var isMandatory: Boolean = false
	
	// The spinner is this view's picker in both modes, so it is shown either way.
	fun setClickListeners(showAsBottomSheet: Boolean) {
		setShowDropdown(true)
	}
	
	fun setSelectedOptionId(id: String?) {
		// Matches ids with equals. An unknown or null id leaves the selection unchanged. A match
		// goes through the spinner, so the selection listener decides whether the callbacks run.
		val index = options.indexOfFirst { it.id == id }
		if (index >= 0) binding.spinner.setSelection(index)
	}
	
	fun setCurrency(currency: String?) {
		// Removes any earlier CurrencyTextWatcher first, so repeated calls do not stack watchers.
		// A null currency only removes it.
		binding.edit.removeWatcher(CurrencyTextWatcher::class)
		if (currency != null) binding.edit.addTextChangedListener(CurrencyTextWatcher(currency, binding.edit))
	}
	
	val text get() = binding.edit.text?.toString()
	/**
	 * Null when there are no options. Otherwise it falls back to the first option when nothing is
	 * selected yet or the stored index is past the list.
	 */
	val selectedOptionText get() = if (options.isEmpty()) null else options.getOrElse(selectedItemIndex ?: 0) { options[0] }.text
	
	fun setOnItemSelectedListener(listener: (Option) -> Unit) {
		onItemSelectedListener = listener
	}
	
	/**
	 * ArrayAdapter shows each row through toString, so the spinner displays text. Equality and
	 * hashing use id, text and isDefault together.
	 */
	class Option(val id: Any, val text: String, private val isDefault: Boolean = false) {
		override fun toString(): String {
			return text
		}
		
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Option) return false
			
			if (id != other.id) return false
			if (text != other.text) return false
			if (isDefault != other.isDefault) return false
			
			return true
		}
		
		override fun hashCode(): Int {
			var result = id.hashCode()
			result = 31 * result + text.hashCode()
			result = 31 * result + if (isDefault) 1 else 0
			return result
		}
	}
	
	/**
	 * Codes that updateState maps to a stroke colour and icon.
	 */
	companion object {
		// Field states accepted by setState
		const val SUGGEST = 1
		const val VALID = 2
		const val INVALID = 3
	}
}
