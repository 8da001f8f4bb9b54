/*
 * Wraps a function as a LiveData observer and forwards each emitted value to it unchanged.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import androidx.lifecycle.Observer

class RequestResultObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
