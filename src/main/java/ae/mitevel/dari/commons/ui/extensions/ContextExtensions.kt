/*
 * Resource and locale helpers on Context: colors, dp-to-pixel conversion, string lookup by
 * resource name, validation messages keyed by code, toasts, currency text and raw resources. Every
 * name-based lookup goes through getStringByStringResourceNameOrNull, which maps a name to an id
 * via getIdentifier and returns null when none exists, leaving the fallback to the caller.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.commons.ui.R

import android.content.Context
import android.util.TypedValue
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat

import java.io.InputStreamReader
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun Context.getColorCompat(@ColorRes colorRes: Int): Int =
    ContextCompat.getColor(this, colorRes)

/**
 * True when the first configured locale's language code contains "ar"; false when resources or the
 * locale is null.
 */
val Context.isAr: Boolean
    get() {
        val locale = resources?.let { ConfigurationCompat.getLocales(it.configuration).get(0) }
        return locale?.language?.contains("ar") ?: false
    }

// the same conversion called on the dp value
fun Int.toPx(context: Context): Float = context.toPx(this)

/**
 * Scales by screen density; for example, 8 dp at density 2.0 gives 16f px.
 */
fun Context.toPx(dpValue: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue.toFloat(),
        this.resources.displayMetrics
    )
}

fun Context.getStringByStringResourceName(stringResourceName: String?,
                                          defaultValue: String? = stringResourceName ?: ""): String? {
    // An explicitly passed null default is replaced by the name itself, or by an empty string when
    // the name is null too.
    var mutableDefault = defaultValue
    if(mutableDefault == null) {
        mutableDefault = stringResourceName ?: ""
    }
    // Purely numeric names are returned as they are, never looked up as resources
    if(stringResourceName.isNullOrBlank() ||
        stringResourceName.matches(regex = "[0-9]+".toRegex())){
        return mutableDefault
    }
    return getStringByStringResourceNameOrNull(stringResourceName) ?: mutableDefault
}

fun Context.getStringByStringResourceNameOrNull(resourceName: String): String?{
    val resId: Int = resources.getIdentifier(resourceName, "string", packageName)
    // getIdentifier returns 0 when no string of that name exists in this package.
    if(resId == 0)
        return null
    return runCatching { resources.getString(resId) }.getOrNull()
}

/**
 * Tries the lowercased code first, then the code as given; for example, "ERR1" looks up
 * "err1_content" and then "ERR1_content".
 */
fun Context.getValidationErrorContent(validationCode: String): String? = getStringByStringResourceNameOrNull(
    "${validationCode.lowercase(Locale.ROOT)}_content") ?:
    getStringByStringResourceNameOrNull("${validationCode}_content")

fun Context.getValidationErrorTitle(validationCode: String): String? = getStringByStringResourceNameOrNull(
    "${validationCode.lowercase(Locale.ROOT)}_title")?:
    getStringByStringResourceNameOrNull("${validationCode}_title")

infix fun String?.then(other: String?) = this ?: other ?: ""

fun String?.ifArabic(isAr: Boolean): String? {
    return if(isAr && !this.isNullOrBlank()){
        this
    }else {
        null
    }
}

fun getLanguageKey(context: Context): String =  if(context.isAr) "ar" else "en"

fun showToast(stringId: Int, context: Context) {
    val toastMessage = context.getString(stringId)
    Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
}

fun appendCurrency(context: Context, string: String): String {
    return context.resources.getString(
        R.string.ph_two_strings_combined_by_space,
        context.getString(R.string.text_aed), string
    )
}

/**
 * Reads the whole resource as UTF-8 text on the IO dispatcher, closing the reader when done.
 */
suspend fun Context.readRawRes(@RawRes raw: Int): String = withContext(Dispatchers.IO) {
    InputStreamReader(resources.openRawResource(raw), Charsets.UTF_8).buffered().use { streamReader ->
        streamReader.readText()
    }
}
