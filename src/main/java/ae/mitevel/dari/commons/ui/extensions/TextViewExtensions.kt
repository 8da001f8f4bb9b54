/*
 * Clipboard copying with a confirmation toast, text setting that hides the view or its whole group
 * when the text is null or blank, and re-applying sensitive-data marking on every text change.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.commons.analytic.utils.setSensitive
import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setGone

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.doAfterTextChanged

fun Context.copyText(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Dari", text)
    clipboard.setPrimaryClip(clip)
    showToast(R.string.copied)
}

fun TextView.copyText() {
    context.copyText(text.toString())
}

fun AppCompatTextView.setTextOrHideView(text: String?, group: Group?) {
    setText(text)
    // When group is non-null, the group's visibility changes instead of this view's.
    val shouldHide = text.isNullOrBlank()
    (group ?: this).setGone(shouldHide)
}

// Re-evaluates sensitive data masking whenever the text changes
fun TextView.checkAndMaskSensitiveData() {
    doAfterTextChanged { setSensitive(it?.toString()) }
}
