/*
 * Wraps a one-argument function as a LiveData observer and passes every emitted value straight to
 * it, without checking its type.
 */
package ae.mitevel.dari.features.application.addpma

import androidx.lifecycle.Observer

class AddPMAControllerFunctionObserver3(
    private val function: Function1<*, *>,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (function as Function1<Any?, *>).invoke(value)
    }
}
