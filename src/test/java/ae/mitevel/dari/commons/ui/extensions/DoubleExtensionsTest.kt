/*
 * Checks the number formatting and number-to-words extensions. Currency always shows two decimals
 * with comma grouping. Area drops a zero fraction: 300.0 gives `300`, while 1500.25 keeps `.25`.
 * Ownership shows up to four decimals, so 100/3 gives `33.3333`. Percentages drop trailing zeros.
 * The Arabic-locale test sets the JVM default and restores it in `finally`, so later tests in the
 * same JVM see the old locale even when an assertion fails.
 */
package ae.mitevel.dari.commons.ui.extensions

import org.junit.Assert.assertEquals
import org.junit.Test

import java.util.Locale

class DoubleExtensionsTest {

    @Test
    fun formatsAmountsAreasAndPercentages() {
        assertEquals("1,234,567.50", 1234567.5.formatCurrency())
        assertEquals("0.00", 0.0.formatCurrency())
        assertEquals("1,500.25", 1500.25.formatAreaSize())
        assertEquals("300", 300.0.formatAreaSize())
        assertEquals("33.3333", (100.0 / 3).formatOwnershipPercentage())
        assertEquals("12.5", 12.5.formatPercentage())
        assertEquals("2", 2.0.formatFeePercentage())
    }

    @Test
    fun keepsLatinDigitsWhenTheDeviceIsArabic() {
        val previous = Locale.getDefault()
        // Changing the default locale affects the whole JVM, which is why the restore sits in
        // `finally`.
        Locale.setDefault(Locale("ar", "AE"))
        try {
            assertEquals("9,876.00", 9876.0.formatCurrency())
            assertEquals("45.5", 45.5.formatPercentage())
        } finally {
            Locale.setDefault(previous)
        }
    }

    @Test
    fun writesAmountsInWords() {
        // `convertToWords` is called on both `Int` and `Double` receivers; `false` gives English
        // words and `true` gives Arabic.
        assertEquals("one million two hundred thousand three hundred forty-five", 1_200_345.convertToWords(false))
        assertEquals("zero", 0.0.convertToWords(false))
        assertEquals("ألفان وخمسمائة", 2500.convertToWords(true))
        assertEquals("ثلاثة آلاف وواحد", 3001.convertToWords(true))
        // The thousands noun follows the last two digits of the chunk: 105 thousand takes the plural.
        assertEquals("مائة وخمسة آلاف", 105_000.convertToWords(true))
    }
}
