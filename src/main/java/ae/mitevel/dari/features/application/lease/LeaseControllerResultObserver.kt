/*
 * An observer that forwards every result to the controller. It is cast to Result<Nothing>, since
 * the type argument is erased at runtime.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.Observer

class LeaseControllerResultObserver(private val controller: LeaseController) : Observer<Result<*>> {
    override fun onChanged(value: Result<*>) {
        controller.onResultChanged(value as Result<Nothing>)
    }
}
