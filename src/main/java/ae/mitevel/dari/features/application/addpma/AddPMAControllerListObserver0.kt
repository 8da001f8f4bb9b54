/*
 * Forwards each emitted value to the controller's onListChanged0 as a nullable list; a non-list
 * value throws.
 */
package ae.mitevel.dari.features.application.addpma

import androidx.lifecycle.Observer

class AddPMAControllerListObserver0(
    private val controller: AddPMAController,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        controller.onListChanged0(value as List<*>?)
    }
}
