/*
 * Casts each emitted value to a list and passes it to the view model's onListChanged.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import androidx.lifecycle.Observer

class PropertyListObserver(private val model: PropertySelectionViewModel) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        model.onListChanged(t as List<Any?>)
    }
}
