/*
 * Small view and context helpers: hiding the keyboard, showing a short toast, checking the
 * language and listening to an app bar's collapse.
 */
package ae.mitevel.dari.commons.ui.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.StringRes

import com.google.android.material.appbar.AppBarLayout

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun Context.showToast(@StringRes stringId: Int) {
    Toast.makeText(this, getString(stringId), Toast.LENGTH_SHORT).show()
}

/**
 * Both functions read the same isAr property.
 */
fun Context.isAr(): Boolean = isAr

fun Context.isArabic(): Boolean = isAr

/**
 * Reports the eased collapsed fraction of the app bar on every offset change.
 */
fun AppBarLayout.addOnOffsetChangedListener(onEaseChange: (Float) -> Unit) {
    // Each call registers a new listener, and no handle is returned for removing it.
    addOnOffsetChangedListener(EasedCollapseListener(onEaseChange))
}
