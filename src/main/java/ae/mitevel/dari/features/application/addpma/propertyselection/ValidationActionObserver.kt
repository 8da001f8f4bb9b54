/*
 * Casts each emitted value to PropertiesValidationAction; only Continue makes the view model
 * submit and dismiss, and every other action is ignored.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationAction

import androidx.lifecycle.Observer

class ValidationActionObserver(private val model: PropertySelectionViewModel) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val action = t as PropertiesValidationAction
        if (action is PropertiesValidationAction.Continue) {
            model.submitAndDismiss()
        }
    }
}
