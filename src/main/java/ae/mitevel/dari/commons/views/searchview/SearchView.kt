/*
 * A search box view that inflates its layout into itself, styles its edit text from XML
 * attributes, and reports user activity through lambda callbacks. Typing reaches onTextChange,
 * deleting all the text reaches onClear, and gaining focus reaches onFocused. The search button
 * and the keyboard's Go or Done key send the current text to action. Callers set these lambdas
 * after construction, and until then the defaults do nothing.
 */
package ae.mitevel.dari.commons.views.searchview

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.SearchViewEditTextBinding
import ae.mitevel.dari.commons.ui.extensions.doOnTextChanged
import ae.mitevel.dari.commons.ui.extensions.getStringValue
import ae.mitevel.dari.commons.ui.extensions.hideKeyboard
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init after inflating, and internal so other code in the module can reach
     * the inner views.
     */
    internal val binding: SearchViewEditTextBinding

    // region CALLBACK

    var onTextChange: (String) -> Unit = {}
    var action: (String) -> Unit = {}
    var onClear: () -> Unit = {}
    var onFocused: () -> Unit = {}
    var inputType: InputType = InputType.Text

    // endregion

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.search_view_edit_text, this)
        binding = SearchViewEditTextBinding.bind(view)
	    
        // Each attribute read below falls back to its default when the XML omits that attribute.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SearchView)
        binding.searchButton.setVisible(attributes.getBoolean(R.styleable.SearchView_disableSearchBtn, false))
        binding.searchET.hint = attributes.getStringValue(R.styleable.SearchView_searchHint, context)
        binding.searchET.setBackgroundResource(attributes.getResourceId(R.styleable.SearchView_searchBjt, R.drawable.bjt_search))
        // Places the clear drawable on the end side, which is the right in left-to-right layouts
        // and the left in right-to-left ones.
        binding.searchET.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(context, attributes.getResourceId(R.styleable.SearchView_clearDrawable, R.drawable.ic_close_rounded)),
            null
        )
        // The typed array must be recycled after its last read, so no attribute may be read past
        // this line.
        attributes.recycle()

        binding.searchButton.setOnClickListener {
            action(binding.searchET.text.toString())
        }

        binding.searchET.apply {

            // Go and Done both submit the text and hide the keyboard, returning true to consume
            // the action. Other actions return false and are left to the system.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_GO -> {
                        action(binding.searchET.text.toString())
                        this@SearchView.hideKeyboard()
                        true
                    }
                    EditorInfo.IME_ACTION_DONE -> {
                        action(binding.searchET.text.toString())
                        this@SearchView.hideKeyboard()
                        true
                    }
                    else -> false
                }
            }

            // Focused text turns black and unfocused text gray, and onFocused fires only on
            // gaining focus.
            setOnFocusChangeListener { _, requestedFocus ->
                setTextColor(ContextCompat.getColor(context, if (requestedFocus) R.color.black else R.color.gray_717171))
                if (requestedFocus) onFocused()
            }

            // The check sits in beforeTextChanged because s there is still the old text, so count
            // == s.length means the whole old text is being removed.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Fires when all text is removed with nothing inserted. Clearing
                    // "abc" gives start=0, count=3, after=0.
                    if (after == 0 && start == 0 && count > 0 && count == s?.length) onClear()
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            doOnTextChanged { onTextChange(it.toString()) }

        }

    }

    /**
     * Moves the cursor to the end of the new text, or to 0 for null. The edit text's listeners
     * fire here too, so setText(null) on non-empty text also triggers onClear.
     */
    fun setText(text: String?) {
        binding.searchET.setText(text)
        binding.searchET.setSelection(text?.length ?: 0)
    }

}
