/*
 * Applies a fixed mask to an EditText as the user types, where '#' marks an input slot and any
 * other character is a literal. beforeTextChange records the previous text and whether characters
 * were removed, and onTextChanged takes the new suffix as the entered text. afterTextChange then
 * inserts literals and trims overflow. Deletions are left alone, and a multi-character entry such
 * as a paste is removed and replayed one character at a time.
 */
package ae.mitevel.dari.commons.ui.textwatcher

import ae.mitevel.dari.commons.ui.extensions.editPauseFilters
import ae.mitevel.dari.commons.ui.extensions.editTextPauseAllWatchers
import ae.mitevel.dari.commons.ui.extensions.getAllTextWatcher
import ae.mitevel.dari.commons.ui.extensions.unMask
import android.text.Editable
import android.widget.EditText

class MaskWatcher(
    private val mask: String,
    private val editText: EditText
) : SimpleTextWatcher() {

    private var isDeleting = false
    private var textBefore = ""
    private var enteredText = ""
    private var unMaskedEnteredText = ""

    // Trims the text to the mask length or appends/inserts the next literal mask character
    private fun handleTextChange(editable: Editable, mask: String) {
        if (editable.length > mask.length) {
            while (editable.length > mask.length)
                editable.delete(editable.length - 1, editable.length)
        } else {
            val currentLength = editable.length
            if (currentLength >= 0 && currentLength < mask.length) {
                // With mask "##-##", after "12" the next mask slot is '-', so it is appended to
                // give "12-". If "123" is reached without the dash, mask[3] is '#' after the
                // literal '-', so '-' is inserted at index 2 to give "12-3".
                when (mask[currentLength]) {
                    MASK_CHARACTER -> {
                        if (currentLength >= 1 && mask[currentLength - 1] != MASK_CHARACTER)
                            editable.insert(currentLength - 1, mask, currentLength - 1, currentLength)
                    }
                    else -> {
                        editable.append(mask[currentLength])
                    }
                }
            }
        }
    }

    override fun afterTextChange(editable: Editable) {
        if (!isDeleting && unMaskedEnteredText.isNotBlank()) {
            val allWatchers = editText.getAllTextWatcher()
            // The watcher list is copied before the pause block, so the notify loop below walks
            // the list as it stood beforehand.
            val originalWatchers = allWatchers?.let { ArrayList(it) }

            editText.editTextPauseAllWatchers {
                editPauseFilters(editable) {
                    if (unMaskedEnteredText.length > 1) {
                        editable.replace(
                            editable.length - enteredText.length,
                            editable.length, ""
                        )

                        for (i in 0 until unMaskedEnteredText.length) {
                            editable.append(unMaskedEnteredText[i])
                            handleTextChange(editable, mask)
                        }

                        originalWatchers?.forEach { watcher ->
                            if (watcher != this@MaskWatcher) {
                                watcher.onTextChanged(editText.text, 0, 0, unMaskedEnteredText.length)
                            }
                        }
                    } else {
                        handleTextChange(editable, mask)
                    }
                }
            }
        }
    }

    override fun beforeTextChange(start: Int, count: Int, after: Int, text: CharSequence) {
        // A change at the start that adds several characters resets textBefore, so the whole text
        // counts as entered.
        if (start == 0 && after > 1) {
            isDeleting = false
            textBefore = ""
        } else {
            // Removal counts as deleting, which makes afterTextChange skip masking so literals can
            // be backspaced.
            isDeleting = count > after
            textBefore = text.toString()
        }
        enteredText = ""
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isNotBlank() && s.length >= textBefore.length) {
            enteredText =
                s.substring(textBefore.length, s.length)
            unMaskedEnteredText =
                if (enteredText.length < mask.length) enteredText
                else enteredText.unMask(mask)
        }
    }

    companion object {
        private const val MASK_CHARACTER = '#'
    }
}
