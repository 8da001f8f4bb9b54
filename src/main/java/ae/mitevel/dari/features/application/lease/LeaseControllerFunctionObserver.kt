/*
 * A generic observer that passes every emitted value to the wrapped function, so any lambda can
 * act as an Observer.
 */
package ae.mitevel.dari.features.application.lease

import androidx.lifecycle.Observer

class LeaseControllerFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
