/*
 * Reformats an EditText's content as a currency amount after each edit. Currency characters,
 * commas and whitespace are stripped and the rest is parsed as a number. The number is regrouped
 * with thousands commas and wrapped by the currency_format string. The rewrite runs inside the
 * editTextPauseAllWatchers and editPauseFilters blocks.
 */
package ae.mitevel.dari.commons.ui.textwatcher

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.extensions.editPauseFilters
import ae.mitevel.dari.commons.ui.extensions.editTextPauseAllWatchers
import android.text.Editable
import android.widget.EditText
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CurrencyTextWatcher(
    private val currency: String,
    private val editText: EditText
) : SimpleTextWatcher() {

    /**
     * US symbols fix ',' for grouping and '.' for decimals; at most three fraction digits are
     * kept, so 1234.5678 becomes 1,234.568.
     */
    private val formatter = DecimalFormat("#,###.###", DecimalFormatSymbols(Locale.US))

    // Matches the currency characters, grouping commas and whitespace
    private val replaceable = "[$currency,\\s]".toRegex()

    override fun afterTextChange(editable: Editable) {
        editText.editTextPauseAllWatchers {
            editPauseFilters(editable) {
                val cleanString = replaceable.replace(editable.toString(), "")

                // Leave partial decimal input (trailing '.' or trailing '0' after '.') untouched
                if (cleanString.isNotBlank() && cleanString.last() != '.' && !(cleanString.last() == '0' && cleanString.contains(
                        '.'
                    ))
                ) {
                    cleanString.toDoubleOrNull()?.let { parsed ->
                        val replaced = formatter.format(parsed)
                        editable.delete(0, editable.length)
                        editable.append(
                            editText.context.getString(R.string.currency_format, currency, replaced)
                                .trim()
                        )
                    }
                }
            }
        }
    }
}
