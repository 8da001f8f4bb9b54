/*
 * Android input filter that keeps inserted text only when the whole chunk is non-blank and matches
 * the given regex, otherwise inserting nothing.
 */
package ae.mitevel.dari.commons.ui.inputFilter

import android.text.InputFilter
import android.text.Spanned

class CharInputFilter(validCharsRegex: String) : InputFilter {
    private val validCharsRegex = Regex(validCharsRegex)
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // matches needs the entire chunk to match, so one invalid character drops a whole paste.
        return if (source != null && source.isNotBlank() && validCharsRegex.matches(source)) {
            source
        } else {
            ""
        }
    }

}
