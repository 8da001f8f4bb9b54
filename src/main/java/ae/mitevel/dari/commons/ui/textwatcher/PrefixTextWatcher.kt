/*
 * Keeps a fixed prefix at the start of an EditText. When text lacks the prefix it is put back.
 * After a deletion that cut into text of exactly the prefix's length, the whole field becomes the
 * prefix; otherwise the prefix is inserted before the typed text.
 */
package ae.mitevel.dari.commons.ui.textwatcher

import ae.mitevel.dari.commons.ui.extensions.editPauseFilters
import ae.mitevel.dari.commons.ui.extensions.editTextPauseAllWatchers
import android.text.Editable
import android.widget.EditText

class PrefixTextWatcher(
    private val prefix: String,
    private val editText: EditText
) : SimpleTextWatcher() {

    private var isDeleting = false

    override fun beforeTextChange(start: Int, count: Int, after: Int, text: CharSequence) {
        isDeleting = text.length == prefix.length && count > after
    }

    override fun afterTextChanged(s: Editable) {
        if (s.isNotBlank() && !s.startsWith(prefix)) {
            editText.editTextPauseAllWatchers {
                editPauseFilters(s) {
                    if (isDeleting) {
                        s.delete(0, s.length)
                        s.append(prefix)
                    } else s.insert(0, prefix)
                }
            }

        }
    }
}
