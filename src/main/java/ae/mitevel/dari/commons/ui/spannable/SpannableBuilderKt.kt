/*
 * Wraps a plain String in a SpannableString so spans can be attached.
 */
package ae.mitevel.dari.commons.ui.spannable

import android.text.SpannableString

fun String.toSpannable(): SpannableString {
    return SpannableString(this)
}
