/*
 * Casts each emitted value to LocationsLookUps and hands it to the view model's
 * onLocationsChanged, so a value of any other type throws.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps

import androidx.lifecycle.Observer

class LocationsObserver(private val model: PropertySelectionViewModel) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        model.onLocationsChanged(t as LocationsLookUps)
    }
}
