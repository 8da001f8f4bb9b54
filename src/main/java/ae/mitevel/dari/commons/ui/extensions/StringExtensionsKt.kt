/*
 * Provides independent string helpers that share no state. They pick English or Arabic text, fit
 * characters into a fixed dash-separated pattern and strip that pattern again, parse
 * year-month-day dates, and check email addresses. They also swap English day and month names for
 * Arabic ones and remove grouping characters from amounts. Calling unMask with the same pattern
 * that mask used recovers the characters mask placed. The JvmName fixes the Java class name these
 * functions compile into.
 */
@file:JvmName("StringExtensionsKt")

package ae.mitevel.dari.commons.ui.extensions

import android.util.Patterns
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The Arabic text unless isEnLocale, falling back to the English text when the Arabic one is empty.
 */
fun getTextByLocal(en: String?, ar: String?, isEnLocale: Boolean): String? {
    // The result can be null only when en is null and en is the value returned.
    return if (!isEnLocale && !ar.isNullOrEmpty()) ar else en
}

/**
 * The extension compiles to a static method with the same parameters as the top-level function, so
 * it needs its own JVM name to avoid a clash.
 */
@JvmName("getTextByLocalOf")
fun String?.getTextByLocal(ar: String?, isEnLocale: Boolean): String? = getTextByLocal(this, ar, isEnLocale)

/**
 * Each '#' in the pattern takes the next input character, and dashes are copied as they are. The
 * loop stops at the first '#' with no input left, so "1234" becomes "123-4", "123" becomes "123-",
 * and characters after the fifteenth are dropped.
 */
fun String.mask(): String {
    val maskPattern = "###-####-#######-#"
    val sb = StringBuilder(maskPattern.length)
    var maskedFieldValueCounter = 0
    for (s in maskPattern.indices) {
        val maskValueChar: Char = maskPattern[s]
        if (maskValueChar == '#') {
            val fieldValue: Char = this.getOrNull(maskedFieldValueCounter)
                ?: break//Exit if no more characters to be masked
            sb.append(fieldValue)
            maskedFieldValueCounter += 1
        } else {
            sb.append(maskPattern[s])
        }
    }
    return sb.toString()
}

/**
 * The string and the mask are walked side by side, and only characters under a '#' are kept, so
 * "123-4" with "###-####" gives "1234". Characters under literal positions are skipped without
 * being checked, input longer than the mask is cut off, and a null mask returns the string
 * unchanged.
 */
fun String.unMask(mask: String?): String {
    if (mask == null) return this

    val sb = StringBuilder(length)
    var maskedFieldValueCounter = 0

    for (s in this.indices) {
        val c: Char = this[s]
        val maskValueChar: Char = mask.getOrNull(maskedFieldValueCounter)
            ?: break//Exit if no more characters to be masked

        if (maskValueChar == '#') {
            sb.append(c)
        }
        maskedFieldValueCounter += 1
    }
    return sb.toString()
}

fun String.toDate(): Date? {
    // Locale.ENGLISH keeps parsing independent of the device locale. SimpleDateFormat throws
    // ParseException when the start of the string does not match the pattern.
    return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(this)
}

fun String?.isValidEmail(): Boolean {
    val email = this
    // Trimming is used only for the blank check, and the pattern is matched against the untrimmed
    // text, so surrounding spaces make the address invalid. A null string gives false.
    return !email?.trim().isNullOrEmpty() &&
            Patterns.EMAIL_ADDRESS.matcher(email.toString()).matches()
}

fun String.replaceEngDayWithAr(): String {
    var replacedDateString = this
    // Only the first day name found, checked from Saturday through Friday, is replaced, along with
    // all of its occurrences. Matching is case-sensitive.
    when {
        replacedDateString.contains("Saturday") -> {
            replacedDateString = replacedDateString.replace("Saturday", "السبت")
        }
        replacedDateString.contains("Sunday") -> {
            replacedDateString = replacedDateString.replace("Sunday", "الاحد")
        }
        replacedDateString.contains("Monday") -> {
            replacedDateString = replacedDateString.replace("Monday", "الاثنين")
        }
        replacedDateString.contains("Tuesday") -> {
            replacedDateString = replacedDateString.replace("Tuesday", "الثلاثاء")
        }
        replacedDateString.contains("Wednesday") -> {
            replacedDateString = replacedDateString.replace("Wednesday", "الاربعاء")
        }
        replacedDateString.contains("Thursday") -> {
            replacedDateString = replacedDateString.replace("Thursday", "الخميس")
        }
        replacedDateString.contains("Friday") -> {
            replacedDateString = replacedDateString.replace("Friday", "الجمعة")
        }
    }
    return replacedDateString
}


fun String.replaceEngMonthWithAr(): String {
    var replacedDateString = this
    // As with day names, only the first month name found in calendar order is replaced, and
    // matching is case-sensitive.
    when {
        replacedDateString.contains("January") -> {
            replacedDateString = replacedDateString.replace("January", "يناير")
        }
        replacedDateString.contains("February") -> {
            replacedDateString = replacedDateString.replace("February", "فبراير")
        }
        replacedDateString.contains("March") -> {
            replacedDateString = replacedDateString.replace("March", "مارس")
        }
        replacedDateString.contains("April") -> {
            replacedDateString = replacedDateString.replace("April", "أبريل")
        }
        replacedDateString.contains("May") -> {
            replacedDateString = replacedDateString.replace("May", "مايو")
        }
        replacedDateString.contains("June") -> {
            replacedDateString = replacedDateString.replace("June", "يونيو")
        }
        replacedDateString.contains("July") -> {
            replacedDateString = replacedDateString.replace("July", "يوليو")
        }
        replacedDateString.contains("August") -> {
            replacedDateString = replacedDateString.replace("August", "أغسطس")
        }
        replacedDateString.contains("September") -> {
            replacedDateString = replacedDateString.replace("September", "سبتمبر")
        }
        replacedDateString.contains("October") -> {
            replacedDateString = replacedDateString.replace("October", "أكتوبر")
        }
        replacedDateString.contains("November") -> {
            replacedDateString = replacedDateString.replace("November", "نوفمبر")
        }
        replacedDateString.contains("December") -> {
            replacedDateString = replacedDateString.replace("December", "ديسمبر")
        }
    }
    return replacedDateString
}

fun String.getAmountOnly(separator: String?): String {
    // The separator is placed raw inside a regex character class along with comma and whitespace,
    // so each of its characters is removed on its own and "1,234 500" becomes "1234500". A null
    // separator puts the letters of "null" into the class.
    return this.replace("[${separator},\\s]".toRegex(), "")
}
