/*
 * Ignores the emitted value and calls the view model's onBooleanChanged on every change.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import androidx.lifecycle.Observer

class BooleanObserver(private val model: PropertySelectionViewModel) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        model.onBooleanChanged()
    }
}
