/*
 * An observer that forwards each selected-properties value straight to the controller's handler,
 * with no filtering or transformation of its own.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.features.properties.list.SelectedProperties
import androidx.lifecycle.Observer

class LeaseControllerSelectedPropertiesObserver(private val controller: LeaseController) : Observer<SelectedProperties> {
    override fun onChanged(value: SelectedProperties) {
        controller.onSelectedPropertiesChanged(value)
    }
}
