/*
 * Formats numbers for display with fixed US symbols, and spells the whole part of a number in
 * English or Arabic words. Both word converters split the value into three-digit chunks from the
 * lowest up. Each nonzero chunk is spelled below a thousand, given its scale word, and put in
 * front of the chunks already built.
 */
package ae.mitevel.dari.commons.ui.extensions

import android.content.res.Resources

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

// US symbols keep Latin digits, ',' grouping and '.' decimals in both languages.
private fun Number.format(pattern: String): String =
    DecimalFormat(pattern, DecimalFormatSymbols(Locale.US)).format(this)

/**
 * Two fraction digits with grouping: 1234.5 gives "1,234.50".
 */
fun Number.formatCurrency(): String = format("#,##0.00")

/**
 * Up to two fraction digits with grouping: 1500.25 gives "1,500.25", 300.0 gives "300".
 */
fun Number.formatAreaSize(): String = format("#,##0.##")

/**
 * Up to four fraction digits, so shares like 33.3333 keep their precision; no "%" sign.
 */
fun Number.formatOwnershipPercentage(): String = format("0.####")

/**
 * Up to two fraction digits; no "%" sign.
 */
fun Number.formatPercentage(): String = format("0.##")

/**
 * Same pattern as formatPercentage. DecimalFormat rounds half-even, so 12.345 gives "12.34" or
 * "12.35" depending on the double's binary value, and 3.0 gives "3".
 */
fun Number.formatFeePercentage(): String = format("0.##")

/**
 * The value in millions, up to two fraction digits: 2500000.0 gives "2.5". The caller adds the
 * unit.
 */
@Suppress("UNUSED_PARAMETER")
fun Number.formatToMillion(resources: Resources): String = (toDouble() / 1_000_000).format("#,##0.##")

/**
 * The whole part of the amount in words, in Arabic or English.
 */
fun Number.convertToWords(isArabic: Boolean): String {
    // toLong truncates toward zero, so 1234.99 is spelled as 1234 and -5.7 as "minus five".
    val value = toLong()
    return if (isArabic) arabicWords(value) else englishWords(value)
}

private val englishOnes = arrayOf(
    "", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten",
    "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen"
)
private val englishTens = arrayOf("", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety")
private val englishScales = arrayOf("", "thousand", "million", "billion", "trillion")

private fun englishBelowThousand(n: Int): String {
    val parts = mutableListOf<String>()
    // Expects n in 0..999; an n of 0 yields an empty string. For example, 342 gives "three
    // hundred" here, then "forty-two".
    if (n >= 100) parts += "${englishOnes[n / 100]} hundred"
    val rest = n % 100
    when {
        rest in 1..19 -> parts += englishOnes[rest]
        // A multiple of ten takes the tens word alone; any other value joins tens and ones with a
        // hyphen.
        rest >= 20 -> parts += if (rest % 10 == 0) englishTens[rest / 10] else "${englishTens[rest / 10]}-${englishOnes[rest % 10]}"
    }
    return parts.joinToString(" ")
}

private fun englishWords(value: Long): String {
    if (value == 0L) return "zero"
    if (value < 0) return "minus " + englishWords(-value)
    val parts = mutableListOf<String>()
    var rest = value
    var scale = 0
    while (rest > 0) {
        val chunk = (rest % 1000).toInt()
        // Chunks of zero are skipped, so 1,002,030 becomes "one million", "two thousand",
        // "thirty". A blank scale word at index 0 is filtered out, so no trailing space is left.
        if (chunk > 0) parts.add(0, listOf(englishBelowThousand(chunk), englishScales[scale]).filter { it.isNotEmpty() }.joinToString(" "))
        rest /= 1000
        scale++
    }
    return parts.joinToString(" ")
}

private val arabicOnes = arrayOf(
    "", "واحد", "اثنان", "ثلاثة", "أربعة", "خمسة", "ستة", "سبعة", "ثمانية", "تسعة", "عشرة",
    "أحد عشر", "اثنا عشر", "ثلاثة عشر", "أربعة عشر", "خمسة عشر", "ستة عشر", "سبعة عشر", "ثمانية عشر", "تسعة عشر"
)
private val arabicTens = arrayOf("", "", "عشرون", "ثلاثون", "أربعون", "خمسون", "ستون", "سبعون", "ثمانون", "تسعون")
private val arabicHundreds = arrayOf(
    "", "مائة", "مائتان", "ثلاثمائة", "أربعمائة", "خمسمائة", "ستمائة", "سبعمائة", "ثمانمائة", "تسعمائة"
)

// Singular, dual, plural (3 to 10) and accusative (11 and up) forms of each scale.
private val arabicScales = arrayOf(
    arrayOf("", "", "", ""),
    arrayOf("ألف", "ألفان", "آلاف", "ألفاً"),
    arrayOf("مليون", "مليونان", "ملايين", "مليوناً"),
    arrayOf("مليار", "ملياران", "مليارات", "ملياراً"),
    arrayOf("تريليون", "تريليونان", "تريليونات", "تريليوناً")
)

private fun arabicBelowThousand(n: Int): String {
    val parts = mutableListOf<String>()
    if (n >= 100) parts += arabicHundreds[n / 100]
    val rest = n % 100
    when {
        rest in 1..19 -> parts += arabicOnes[rest]
        // In Arabic the ones word comes before the tens word, joined by a leading و.
        rest >= 20 -> parts += if (rest % 10 == 0) arabicTens[rest / 10] else "${arabicOnes[rest % 10]} و${arabicTens[rest / 10]}"
    }
    // The hundreds word and the rest are also joined by و.
    return parts.joinToString(" و")
}

private fun arabicWords(value: Long): String {
    if (value == 0L) return "صفر"
    if (value < 0) return "سالب " + arabicWords(-value)
    val parts = mutableListOf<String>()
    var rest = value
    var scale = 0
    while (rest > 0) {
        val chunk = (rest % 1000).toInt()
        if (chunk > 0) {
            val forms = arabicScales[scale]
            parts.add(
                0, when {
                    scale == 0 -> arabicBelowThousand(chunk)
                    // For scale chunks of 1 and 2, the singular or dual scale word stands alone,
                    // with no number word before it.
                    chunk == 1 -> forms[0]
                    chunk == 2 -> forms[1]
                    // The grammatical form follows the chunk's last two digits. For example, 5000
                    // takes the plural form and 25000 takes the accusative form.
                    chunk % 100 in 3..10 -> "${arabicBelowThousand(chunk)} ${forms[2]}"
                    chunk % 100 in 11..99 -> "${arabicBelowThousand(chunk)} ${forms[3]}"
                    else -> "${arabicBelowThousand(chunk)} ${forms[0]}"
                }
            )
        }
        rest /= 1000
        scale++
    }
    // An exact hundred such as 300 (last two digits 0) lands in the else branch and keeps the
    // singular form.
    return parts.joinToString(" و")
}
