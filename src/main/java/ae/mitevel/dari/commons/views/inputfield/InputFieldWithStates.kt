/*
 * A composite text input that draws an edit text inside a card and restyles it through a small set
 * of integer states. Focus changes and text edits call setState, and setState turns the requested
 * state plus the stored one into a card background, stroke colour, state icon and text colour.
 * rebind copies the bound EditTextField into the view: its value, visibility, mandatory marker,
 * error or success message, fetch button, currency and enabled flag. rebind returns early without
 * a bound field, so setEditTextField must come first. Prefix, currency and mask formatters are
 * text watchers removed by class before re-adding, so repeated setters never stack them.
 */
package ae.mitevel.dari.commons.views.inputfield

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.editTextPauseAllWatchers
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.removeWatcher
import ae.mitevel.dari.commons.ui.inputFilter.CharInputFilter
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.ui.textwatcher.CurrencyTextWatcher
import ae.mitevel.dari.commons.ui.textwatcher.MaskWatcher
import ae.mitevel.dari.commons.ui.textwatcher.PrefixTextWatcher
import ae.mitevel.dari.commons.ui.textwatcher.SimpleTextWatcher
import ae.mitevel.dari.commons.views.application.ReBindableView
import ae.mitevel.dari.commons.views.databinding.InputFieldWithStatesBinding
import ae.mitevel.dari.commons.views.databinding.TooltipPopupBinding
import ae.mitevel.dari.core.local.entity.application.CurrencyEditField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.commons.views.date.SelectDateView

import android.content.Context
import android.text.InputFilter
import android.text.InputType as TextInputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ae.mitevel.dari.commons.ui.bindings.setVisible

import kotlin.NoWhenBranchMatchedException
import java.util.Date

/**
 * Implements ReBindableView, so owners push model changes through rebind, and key comes from the
 * bound field.
 */
@Suppress("TooManyFunctions")
class InputFieldWithStates(context: Context, set: AttributeSet? = null) :
    ConstraintLayout(context, set, 0), ReBindableView {
    /**
     * Last applied currency; rebind compares against it so the currency watcher is re-registered
     * only on a change.
     */
    private var currency: String? = null
    private var description: String? = null
    /**
     * Current inline error; showHideDescView reads it to decide whether the description may show.
     */
    internal var error: String? = null
    internal var editTextField: EditTextField? = null
    private var onFetchButtonClickListener: (() -> Unit)? = null
    private var popup: PopupWindow? = null
    private var prefix: String? = null
    /**
     * Toggled by the eye icon and kept across setInputType calls, so switching back to password
     * keeps the reveal choice.
     */
    private var showPassword = false
    /**
     * Holds the previous success message so rebind can tell when a success was just cleared and
     * drop back to NORMAL_STATE.
     */
    private var successMessage: String? = null
    internal var title: String? = null
    /**
     * Non-null only after setUnit; it changes the INPUT_CORRECT stroke to pebble.
     */
    private var unit: String? = null
    private var isMandatory = false
    internal val binding = InputFieldWithStatesBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stores the requested state, not the drawn one: after setState(INPUT_VALID) from NORMAL_STATE
     * this holds 4 while INPUT_SUCCESS is drawn.
     */
    internal var state = NORMAL_STATE
    /**
     * Set false by setUnit, which hides the state icon in every later setState.
     */
    private var showIcon = true
    internal var onFinishInput: () -> Unit = {}
    /**
     * setInputType reads this to re-add the multi-line flag, because assigning inputType replaces
     * all flags.
     */
    private var lines = 1
    private var onFocused: () -> Unit = {}

    init {
        // Paints the normal style before any binding; with state already NORMAL_STATE the pair (1,
        // 1) falls through to the plain normal style.
        setState(NORMAL_STATE)

        binding.showPasswordIV.setOnClickListener {
            showPassword = !showPassword
            showHidePassword(showPassword)
        }

        binding.edit.apply {
            // Focus events are ignored while disabled, so the grey disabled style is never
            // replaced by focus or normal styling.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (state != STATE_DISABLED) {
                    setState(
                        when (hasFocus) {
                            true -> FOCUS_STATE
                            false -> NORMAL_STATE
                        },
                    )
                    if (hasFocus) {
                        onFocused()
                    } else {
                        // Editable text is normally non-null, so onFinishInput fires on each focus
                        // loss, even with an empty field.
                        text?.let {
                            onFinishInput()
                        }
                    }
                }
            }
            addTextChangedListener(
                object : SimpleTextWatcher() {
                    override fun onTextChange(
                        start: Int,
                        before: Int,
                        count: Int,
                        text: CharSequence,
                    ) {
                        // A change reporting no positions and leaving empty text neither restyles
                        // nor reaches onTextChange.
                        if (start == 0 && before == 0 && count == 0 && text.isEmpty()) return

                        val txt = text.toString()
                        // Only a focused field restyles here; an unfocused programmatic change is
                        // restyled by the text setter instead.
                        if (binding.edit.hasFocus()) {
                            setState(
                                if (txt.isBlank()) {
                                    FOCUS_STATE
                                } else {
                                    INPUT_CORRECT
                                },
                            )
                        }
                        // Passes the prefix-stripped value from the text getter, falling back to
                        // the raw text only when that getter gives null.
                        this@InputFieldWithStates.onTextChange(this@InputFieldWithStates.text ?: txt)
                        // The fetch button is usable only while the field is enabled and holds
                        // non-blank text.
                        binding.fetchButton.isEnabled = isEnabled && txt.isNotBlank()
                    }
                },
            )
        }
    }

    /**
     * The inner edit holds focus, so it must be cleared too or the field stays focused.
     */
    override fun clearFocus() {
        super.clearFocus()
        binding.edit.clearFocus()
    }

    override val key: String?
        get() = editTextField?.key

    /**
     * Enablement is read from the inner edit, which setEnabled and setState both write.
     */
    override fun isEnabled(): Boolean {
        return binding.edit.isEnabled
    }

    fun moveCursorToTheEnd() {
        binding.edit.setSelection(binding.edit.text?.length ?: 0)
    }

    /**
     * Order matters: setEnabled resets the state, so the success state is re-applied at the end.
     */
    override fun rebind() {
        // Ends the loading spinner that a fetch click switched on.
        binding.fetchButton.isLoading = false
        val field = editTextField ?: return

        // Writing only on a difference avoids resetting the cursor and restyling while the user
        // types the same value.
        if (text != field.value) {
            text = field.value
        }

        setVisible(!field.isHidden)

        setMandatory(field.isMandatory)
        // The error text is shown only while the field flags an input error; otherwise null clears
        // it.
        setError(field.errorMsg.takeIf { field.isInputError })

        val success = field.successMsg.takeIf { field.isInputSuccess }

        val previousSuccess = successMessage
        successMessage = success
        binding.inlineSuccessTV.text = success
        // The description hides while either an error or a success message is present.
        showHideDescView(error, success)

        // Success wins, then a just-cleared success drops to normal, otherwise the state is kept;
        // e.g. previous "Verified", now null gives NORMAL_STATE.
        val newState = when {
            success != null -> INPUT_SUCCESS
            previousSuccess != null -> NORMAL_STATE
            else -> state
        }

        setState(newState)
        setFetchButtonText(field.fetchText)

        (field as? CurrencyEditField)?.let {
            if (it.currency != currency) {
                setCurrency(it.currency)
            }
        }

        // setEnabled collapses any state except INPUT_CORRECT to NORMAL_STATE, so the next line
        // restores INPUT_SUCCESS when enabled.
        setEnabled(field.isEnabled)
        if (field.isEnabled && success != null) setState(INPUT_SUCCESS)
    }

    /**
     * The currency doubles as the prefix and clears any mask, so only one formatter family
     * applies; null removes both watchers.
     */
    fun setCurrency(currency: String?) {
        this.currency = currency
        with(binding.edit) {
            removeWatcher(CurrencyTextWatcher::class)
            setPrefix(currency)
            mask = null
            if (currency != null) {
                addTextChangedListener(CurrencyTextWatcher(currency, this))
            }
        }
    }

    /**
     * Each assignment removes the previous MaskWatcher before adding one for the new mask; null
     * leaves no mask.
     */
    var mask: String? = null
        set(value) {
            field = value
            binding.edit.apply {
                removeWatcher(MaskWatcher::class)
                if (value != null) {
                    addTextChangedListener(
                        MaskWatcher(
                            mask = value,
                            editText = this,
                        ),
                    )
                }
            }
        }

    fun setDescription(description: String?) {
        this.description = description
        binding.descTV.setVisible(!description.isNullOrBlank())
        binding.descTV.text = description
    }

    /**
     * Null fields and unmapped types fall back to plain text; NUMBER maps to the decimal keyboard.
     */
    fun setEditTextField(editTextField: EditTextField?) {
        this.editTextField = editTextField
        this.setInputType(
            when (editTextField?.inputType) {
                InputFieldInputType.TEXT -> TYPE_TEXT
                InputFieldInputType.NUMBER -> TYPE_DECIMAL
                InputFieldInputType.EMAIL -> TYPE_EMAIL
                InputFieldInputType.PHONE -> TYPE_PHONE
                else -> TYPE_TEXT
            },
        )
    }

    /**
     * Focusability follows enablement, so a disabled field cannot take focus and trigger the focus
     * listener.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.edit.apply {
            isEnabled = enabled
            isFocusable = enabled
            isFocusableInTouchMode = enabled
        }
        binding.fetchButton.isEnabled = enabled
        setState(
            newState = if (!enabled) {
                STATE_DISABLED
            } else {
                // Only INPUT_CORRECT survives re-enabling; focus, error and success states
                // collapse to NORMAL_STATE.
                if (state == INPUT_CORRECT) INPUT_CORRECT else NORMAL_STATE
            },
        )
    }

    /**
     * Only text and description visibility change here; the error colours come from setState.
     */
    fun setError(error: String?) {
        this.error = error
        binding.inlineErrorTV.text = error
        showHideDescView(error, successMessage)
    }

    fun setFetchButtonText(s: String?) {
        // A null text hides both button and divider; the divider also needs the field's
        // showFetchDivider flag.
        val isFetchText = s != null
        binding.fetchButton.setVisible(isFetchText)
        binding.fetchDivider.setVisible(isFetchText && editTextField?.showFetchDivider == true)
        binding.fetchButton.apply {
            // Same rule as the text watcher: enabled view and non-blank text.
            isEnabled = this@InputFieldWithStates.isEnabled &&
                this@InputFieldWithStates.text.isNullOrBlank().not()
            text = s
            setBackgroundRes(R.drawable.bg_button_dari_black_selector)
        }
    }

    fun setHint(hint: String?) {
        binding.edit.hint = hint
    }

    fun setImeAction(imeAction: Int) {
        binding.edit.imeOptions = imeAction
    }

    /**
     * Values outside 1 to 6 throw NoWhenBranchMatchedException.
     */
    fun setInputType(type: Int) {
        binding.edit.apply {
            inputType = when (type) {
                TYPE_EMAIL -> TextInputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or TextInputType.TYPE_CLASS_TEXT
                TYPE_PASSWORD -> TextInputType.TYPE_TEXT_VARIATION_PASSWORD or TextInputType.TYPE_CLASS_TEXT
                TYPE_TEXT -> TextInputType.TYPE_CLASS_TEXT
                TYPE_PHONE -> TextInputType.TYPE_CLASS_PHONE
                TYPE_NUMBER -> TextInputType.TYPE_CLASS_NUMBER
                TYPE_DECIMAL -> TextInputType.TYPE_NUMBER_FLAG_DECIMAL or TextInputType.TYPE_CLASS_NUMBER
                else -> throw NoWhenBranchMatchedException()
            }
        }

        when (type) {
            // The password branch re-applies the saved reveal choice; other types restyle, keeping
            // INPUT_CORRECT.
            TYPE_PASSWORD -> showHidePassword(showPassword)
            else -> setState(if (state == INPUT_CORRECT) INPUT_CORRECT else NORMAL_STATE)
        }
        binding.showPasswordIV.setVisible(type == TYPE_PASSWORD)

        // Assigning inputType above dropped the multi-line flag, so it is restored for multi-line
        // fields.
        if (lines > 1) {
            binding.edit.inputType = binding.edit.inputType or TextInputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
    }

    /**
     * A field of 3 lines with a 40 px line height gets a 120 px edit; one line keeps the layout
     * height and gravity.
     */
    fun setLines(lines: Int) {
        this.lines = lines
        val editText = binding.edit
        editText.setLines(lines)
        if (lines <= 1) return

        val estimatedHeight = binding.edit.lineHeight * lines
        editText.layoutParams.height = estimatedHeight
        editText.gravity = Gravity.TOP or Gravity.START
        // No IME action means Enter inserts a newline in multi-line fields.
        setImeAction(EditorInfo.IME_ACTION_NONE)
        editText.inputType = editText.inputType or TextInputType.TYPE_TEXT_FLAG_MULTI_LINE
    }

    fun setMandatory(mandatory: Boolean) {
        isMandatory = mandatory
        setTitleAndMandatory(title, isMandatory)
    }

    /**
     * Replaces every filter, so this and setValidCharsRegex overwrite each other; null keeps the
     * current filters.
     */
    fun setMaxCharLength(maxLength: Int?) {
        maxLength?.let {
            binding.edit.filters = arrayOf(InputFilter.LengthFilter(it))
        }
    }

    /**
     * The spinner turned on here stays until rebind resets it.
     */
    fun setOnFetchButtonClickListener(onFetchButtonClickListener: () -> Unit) {
        this.onFetchButtonClickListener = onFetchButtonClickListener
        // The button's own click lambda: its inner button takes the taps, not the outer view.
        binding.fetchButton.onClickListener = {
            binding.fetchButton.isLoading = true
            onFetchButtonClickListener()
        }
    }

    fun setOnFinishInput(onFinishInput: () -> Unit) {
        this.onFinishInput = onFinishInput
    }

    /**
     * At most one PrefixTextWatcher is kept; null removes it.
     */
    fun setPrefix(prefix: String?) {
        this.prefix = prefix
        with(binding.edit) {
            removeWatcher(PrefixTextWatcher::class)
            if (prefix != null) {
                addTextChangedListener(PrefixTextWatcher(prefix, this))
            }
        }
    }

    @Suppress("SameParameterValue")
    fun setShowInlineMessage(visible: Boolean) {
        binding.inlineErrorTV.setVisible(visible)
        binding.inlineSuccessTV.setVisible(visible)
    }

    fun setState(newState: Int) {
        // Valid/invalid requests are shown as success/error, styled by the state they come from
        val displayState = when (Pair(newState, state)) {
            // Pairs are (requested, stored): a valid request from NORMAL_STATE, or a normal
            // request while INPUT_VALID is stored, draws the success style.
            Pair(NORMAL_STATE, INPUT_VALID),
            Pair(INPUT_VALID, NORMAL_STATE),
            -> INPUT_SUCCESS

            // A valid request while typing or holding correct text draws the focused success
            // style; other pairs pass the request through unchanged.
            Pair(INPUT_VALID, INPUT_CORRECT),
            Pair(INPUT_VALID, FOCUS_STATE),
            Pair(INPUT_VALID, INPUT_VALID),
            -> INPUT_VALID_FOCUSED

            Pair(NORMAL_STATE, INPUT_INVALID),
            Pair(INPUT_INVALID, NORMAL_STATE),
            -> INPUT_ERROR

            Pair(INPUT_INVALID, INPUT_CORRECT),
            Pair(INPUT_INVALID, FOCUS_STATE),
            Pair(INPUT_INVALID, INPUT_INVALID),
            -> INPUT_ERROR_FOCUSED

            else -> newState
        }

        // A requested INPUT_VALID or INPUT_INVALID that is not translated above lands in the last
        // branch.
        val fieldStyle = when (displayState) {
            NORMAL_STATE -> FieldStyle(
                cardBG = R.color.white,
                strokeColor = R.color.pebble,
                textColor = R.color.dari_black,
            )

            STATE_DISABLED -> FieldStyle(
                cardBG = R.color.iron,
                strokeColor = R.color.pebble,
                textColor = R.color.dim,
            )

            FOCUS_STATE -> FieldStyle(
                cardBG = R.color.white,
                strokeColor = R.color.dari_black,
            )

            // With a unit shown, correct input keeps the pebble stroke.
            INPUT_CORRECT -> FieldStyle(
                cardBG = R.color.white,
                strokeColor = if (unit == null) R.color.dari_black else R.color.pebble,
            )

            INPUT_SUCCESS,
            INPUT_VALID_FOCUSED, -> FieldStyle(
                cardBG = R.color.white,
                strokeColor = R.color.dari_black,
                stateIcon = R.drawable.ic_input_correct,
            )

            INPUT_ERROR,
            INPUT_ERROR_FOCUSED, -> FieldStyle(
                cardBG = R.color.white,
                strokeColor = R.color.input_error,
                stateIcon = R.drawable.ic_input_error,
            )

            else -> FieldStyle(
                cardBG = R.color.white,
                strokeColor = R.color.pebble,
            )
        }

        binding.card.apply {
            setCardBackgroundColor(ContextCompat.getColorStateList(context, fieldStyle.cardBG))
            strokeColor = ContextCompat.getColor(context, fieldStyle.strokeColor)
        }

        // The -1 sentinel in FieldStyle means no icon, so such styles hide the icon view.
        if (showIcon && fieldStyle.stateIcon != -1) {
            binding.stateIconIV.run {
                visibility = View.VISIBLE
                setImageResource(fieldStyle.stateIcon)
            }
        } else {
            binding.stateIconIV.visibility = View.GONE
        }

        // The edit's enabled flag follows the drawn state, so any non-disabled state re-enables
        // it.
        binding.edit.isEnabled = displayState != STATE_DISABLED

        // With no bound field the comparison is null, not false, so the inline texts are kept.
        if (displayState == INPUT_CORRECT && editTextField?.isInputError == false) {
            binding.inlineErrorTV.text = null
        }
        if (displayState == INPUT_CORRECT && editTextField?.isInputSuccess == false) {
            binding.inlineSuccessTV.text = null
        }

        binding.edit.setTextColor(
            ContextCompat.getColor(
                context,
                fieldStyle.textColor,
            ),
        )
        // Stored after drawing, so the pair above compared against the previous state.
        state = newState
    }

    /** The date field shown under the input, if one is bound. */
    // Where the field stands in its list, as the field builders set it
    var fieldIndex: Int = 0
    var allFields: List<*>? = null
    /**
     * The field last passed to bindDateField, or null.
     */
    var dateField: DateSelectionField? = null

    /** Called with the bound date field and the picked date. */
    var dateSelected: (DateSelectionField, Date) -> Unit = { _, _ -> }

    /**
     * Shows a date picker for the given field under the input; the picked date is kept in the
     * field's selectedDate. Null removes the date picker.
     */
    fun bindDateField(field: DateSelectionField?) {
        // The container is emptied on each call, so it holds at most one date picker; null leaves
        // it empty.
        dateField = field
        binding.fieldsLL.removeAllViews()
        if (field == null) return
        binding.fieldsLL.addView(SelectDateView(context).apply {
            dateField = field
            title = field.title
            isMandatory = field.isMandatory
            // The date is stored on the field before the callback, so the callback sees it already
            // set.
            onDateSelected = {
                field.selectedDate = it
                dateSelected(field, it)
            }
            rebind()
        })
    }

    /**
     * Watchers are paused, so no prefix, mask or currency formatting runs, onTextChange does not
     * fire and the state is not changed.
     */
    fun setTextDonNotNotify(s: String?) {
        binding.edit.editTextPauseAllWatchers {
            binding.edit.setText(s)
            moveCursorToTheEnd()
        }
    }

    fun setTitle(title: String?) {
        this.title = title
        setTitleAndMandatory(title, isMandatory)
        binding.titleTV.setVisible(!title.isNullOrBlank())
    }

    /**
     * An empty text leaves the title alone; otherwise the title is rebuilt with a locale-specific
     * help icon and tapping it opens the tooltip.
     */
    fun setToolTipText(toolTipText: String) {
        if (toolTipText.isNotEmpty()) {
            val resId = if (binding.titleTV.context.isAr()) {
                R.drawable.ic_help_ar
            } else {
                R.drawable.ic_help_en
            }
            binding.titleTV.text = SpannableBuilder(binding.titleTV.context).apply {
                // The mandatory marker is stripped first so it appears only once after rebuilding.
                appendText(binding.titleTV.text.toString().removeSuffix(MANDATORY_MARKER), null)
                if (isMandatory) {
                    space()
                    appendText(MANDATORY_MARKER) { textColor(R.color.dari_red) }
                }
                space()
                appendIcon(resId, null)
            }.builder
            binding.titleTV.setOnClickListener {
                showToolTip(this@InputFieldWithStates, toolTipText)
            }
        }
    }

    /**
     * The unit is always "%"; the state icon is hidden and padding zeroed for the unit group.
     */
    fun setUnit() {
        unit = "%"
        binding.unitGroup.setVisible(true)
        binding.unitTV.text = "%"
        showIcon = false
        binding.stateIconIV.visibility = View.GONE
        binding.edit.setPadding(0, 0, 0, 0)
    }

    var onTextChange: (String) -> Unit = {}

    var text: String?
        get() {
            // Drops every character of the prefix, every comma and all whitespace anywhere in the
            // text; prefix "AED" and "AED 1,000" give "1000".
            return binding.edit.text?.toString()?.let { value ->
                prefix?.let { Regex("[$it,\\s]").replace(value, "") } ?: value
            }
        }
        set(value) {
            // Null becomes an empty string; a non-disabled field restyles to normal for blank
            // text, correct otherwise.
            binding.edit.setText(value ?: "")
            if (state != STATE_DISABLED) {
                setState(if (value.isNullOrBlank()) NORMAL_STATE else INPUT_CORRECT)
            }
        }

    /**
     * Replaces every filter, including a max-length filter; null keeps the current filters.
     */
    fun setValidCharsRegex(regex: String?) {
        regex?.let {
            binding.edit.filters = arrayOf(CharInputFilter(it))
        }
    }

    /**
     * A blank title leaves the title view's current text unchanged.
     */
    private fun setTitleAndMandatory(titleText: String?, isMandatory: Boolean) {
        if (titleText.isNullOrBlank()) return

        binding.titleTV.text = SpannableBuilder(context).apply {
            appendText(titleText, null)
            if (isMandatory) {
                space()
                appendText(MANDATORY_MARKER) { textColor(R.color.dari_red) }
            }
        }.builder
    }

    /**
     * The description shows only with a non-blank description and no error or success message.
     */
    private fun showHideDescView(errorMsg: String?, successMsg: String?) {
        binding.descTV.setVisible(
            !description.isNullOrBlank() && errorMsg.isNullOrBlank() && successMsg.isNullOrBlank(),
        )
    }

    /**
     * Either way the cursor is put at the end after the transformation switch.
     */
    private fun showHidePassword(showPassword: Boolean) {
        binding.apply {
            if (showPassword) {
                edit.transformationMethod = HideReturnsTransformationMethod.getInstance()
                moveCursorToTheEnd()
            } else {
                edit.transformationMethod = PasswordTransformationMethod.getInstance()
                moveCursorToTheEnd()
            }
        }
    }

    /**
     * Each call dismisses the previous tooltip, so at most one tooltip is tracked.
     */
    private fun showToolTip(editField: InputFieldWithStates, toolTipText: String) {
        val popupBinding = TooltipPopupBinding.inflate(LayoutInflater.from(editField.context))
        popupBinding.toolTipTV.text = toolTipText
        popupBinding.toolTipTV.setOnClickListener { editField.popup?.dismiss() }
        val contentView = popupBinding.root

        editField.popup?.dismiss()
        val window = PopupWindow(contentView).apply {
            // Zero specs are UNSPECIFIED, so the content measures at its own size.
            contentView.measure(0, 0)
            width = WindowManager.LayoutParams.WRAP_CONTENT
            // UNSPECIFIED adds no mode bits, so this equals the measured pixel height.
            height = View.MeasureSpec.makeMeasureSpec(contentView.measuredHeight, View.MeasureSpec.UNSPECIFIED)
            isOutsideTouchable = true
            isFocusable = true
        }

        // With a 120 px window and 32 px for 16sdp, the offset is -152 px, lifting the popup above
        // the title.
        val adjustment =
            -window.height - editField.context.resources.getDimensionPixelSize(R.dimen._16sdp)
        window.showAsDropDown(editField.binding.titleTV, 0, adjustment, Gravity.TOP)

        // Replaces any click listener on the outer view; tapping the field closes the tooltip.
        editField.setOnClickListener { window.dismiss() }
        editField.popup = window
    }

    /**
     * All values are resource ids; stateIcon -1 means no icon.
     */
    private data class FieldStyle(
        val cardBG: Int,
        val strokeColor: Int,
        val stateIcon: Int = -1,
        val textColor: Int = R.color.dari_black,
    )

    /** The states callers request by name. */
    object State {
        const val Idle = NORMAL_STATE
        const val Typing = FOCUS_STATE
        const val ValidIdle = INPUT_VALID
        const val ErrorIdle = INPUT_INVALID
        const val ErrorTyping = INPUT_ERROR_FOCUSED
        const val Disabled = STATE_DISABLED
    }

    /** The input types callers request by name. */
    object InputType {
        /**
         * Each value is one setInputType accepts.
         */
        const val Email = TYPE_EMAIL
        const val Password = TYPE_PASSWORD
        const val Text = TYPE_TEXT
        const val Phone = TYPE_PHONE
        const val Number = TYPE_NUMBER
        const val NumberDecimal = TYPE_DECIMAL
    }

    companion object {
        /**
         * INPUT_VALID and INPUT_INVALID are only requests; setState translates them into success
         * or error display states.
         */
        const val NORMAL_STATE = 1
        const val FOCUS_STATE = 2
        const val INPUT_CORRECT = 3
        const val INPUT_VALID = 4
        const val INPUT_SUCCESS = 5
        const val INPUT_VALID_FOCUSED = 6
        const val INPUT_INVALID = 7
        const val INPUT_ERROR = 8
        const val INPUT_ERROR_FOCUSED = 9
        const val STATE_DISABLED = 10

        /**
         * These share numbers with the state constants but are a separate set, read only by
         * setInputType.
         */
        const val TYPE_EMAIL = 1
        const val TYPE_PASSWORD = 2
        const val TYPE_TEXT = 3
        const val TYPE_PHONE = 4
        const val TYPE_NUMBER = 5
        const val TYPE_DECIMAL = 6

        /**
         * Stripped by setToolTipText before it re-adds the marker.
         */
        private const val MANDATORY_MARKER = "*"
    }
}
