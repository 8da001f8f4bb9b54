/*
 * Text-change helpers for EditText: a simplified change listener, detaching every TextWatcher or
 * input filter around a block, and removing a watcher by class. Watcher pausing and removal both
 * depend on getAllTextWatcher and do nothing when it yields null.
 */
package ae.mitevel.dari.commons.ui.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import kotlin.reflect.KClass

fun AppCompatEditText.doOnTextChanged(listener: (text: String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Skips the callback where nothing was replaced or inserted and the text is empty, so
            // the listener is not told about an empty field that stayed empty.
            if (start == 0 && before == 0 && count == 0 && text?.isEmpty() == true)
                return
            listener(text.toString())
        }
    })
}

inline fun EditText.editTextPauseAllWatchers(block: () -> Unit) {
    // Copies the list first, because removeTextChangedListener changes the live list that would
    // otherwise be iterated.
    val watchers = getAllTextWatcher()?.let { ArrayList(it) }
    watchers?.forEach {
        removeTextChangedListener(it)
    }
    block()
    watchers?.forEach {
        addTextChangedListener(it)
    }
}

// Reads TextView's private listener list via reflection; null when it can't be reached
fun EditText.getAllTextWatcher(): ArrayList<TextWatcher>? = runCatching {
    var clazz: Class<*>? = this@getAllTextWatcher::class.java
    // Walks up to TextView itself, where mListeners is declared; getDeclaredField does not see
    // inherited fields.
    while (clazz != null && clazz != TextView::class.java) {
        clazz = clazz.superclass
    }
    val field = clazz?.getDeclaredField("mListeners")
    field?.isAccessible = true
    val mListeners = field?.get(this@getAllTextWatcher)
    if (mListeners is ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        return@runCatching mListeners as ArrayList<TextWatcher>
    }
    return@runCatching null
}.getOrNull()

// Removes the first registered watcher that is an instance of the given class
fun EditText.removeWatcher(reference: KClass<*>) {
    val watchers = getAllTextWatcher()
    watchers?.indexOfFirst { reference.isInstance(it) }
        ?.takeIf { it >= 0 }
        ?.let { watchers?.removeAt(it) }
}

inline fun Editable.editPauseFilters(block: () -> Unit) {
    val filters = filters
    setFilters(arrayOf())
    block()
    setFilters(filters)
}

@JvmName("editPauseFiltersOf")
inline fun editPauseFilters(editable: Editable, block: () -> Unit) = editable.editPauseFilters(block)
