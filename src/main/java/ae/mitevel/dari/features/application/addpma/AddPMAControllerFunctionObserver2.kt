/*
 * Adapts a one-argument function into a LiveData observer and calls it with each emitted value,
 * without checking its type.
 */
package ae.mitevel.dari.features.application.addpma

import androidx.lifecycle.Observer

class AddPMAControllerFunctionObserver2(
    private val function: Function1<*, *>,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (function as Function1<Any?, *>).invoke(value)
    }
}
