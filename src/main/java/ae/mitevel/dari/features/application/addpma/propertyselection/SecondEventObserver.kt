/*
 * Turns a plain callback into a LiveData observer that forwards every emitted value.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import androidx.lifecycle.Observer

class SecondEventObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
