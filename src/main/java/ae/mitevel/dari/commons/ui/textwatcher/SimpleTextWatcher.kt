/*
 * Adapts TextWatcher to open hooks that take the text as their last argument. beforeTextChanged is
 * final, so subclasses must use beforeTextChange, while the other two callbacks can be overridden
 * directly, which skips their hooks.
 */
package ae.mitevel.dari.commons.ui.textwatcher

import android.text.Editable
import android.text.TextWatcher

open class SimpleTextWatcher : TextWatcher {

    open fun afterTextChange(editable: Editable) {}
    override fun afterTextChanged(s: Editable) = afterTextChange(s)

    open fun beforeTextChange(start: Int, count: Int, after: Int, text: CharSequence) {}
    final override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) =
        beforeTextChange(start, count, after, s)

    open fun onTextChange(start: Int, before: Int, count: Int, text: CharSequence) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
        onTextChange(start, before, count, s)
}
