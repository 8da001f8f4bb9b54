package ae.mitevel.dari.commons.views.filter

import android.text.InputFilter
import android.text.Spanned
import androidx.appcompat.widget.AppCompatEditText

// Accepts input made only of Arabic or only of Latin letters; otherwise rejects it.
class TextInputFilter(
    private val text: AppCompatEditText
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // Only the newly typed text is checked, not the existing field contents.
        val text = source.toString()
        val isArabic = text.matches(Regex("^[\u0600-\u065F\u066A-\u06EF\u06FA-\u06FF]+\$"))
        // The * accepts an empty source, as on deletion; mixed scripts, digits or spaces fail
        // both.
        val isEnglish = text.matches(Regex("^[A-Za-z]*\$"))
        return if (isArabic or isEnglish) source.toString() else ""
    }
}
