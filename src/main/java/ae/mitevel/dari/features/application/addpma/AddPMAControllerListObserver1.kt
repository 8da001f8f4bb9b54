/*
 * Forwards each emitted value to the controller's onListChanged1 as a nullable list; a non-list
 * value throws.
 */
package ae.mitevel.dari.features.application.addpma

import androidx.lifecycle.Observer

class AddPMAControllerListObserver1(
    private val controller: AddPMAController,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        controller.onListChanged1(value as List<*>?)
    }
}
