/*
 * Adapts a plain callback into a LiveData Observer and forwards every value unchanged.
 */
package ae.mitevel.dari.features.application.base

import androidx.lifecycle.Observer

internal class CreateApplicationViewModelObserver<T>(
    private val callback: (T) -> Unit,
) : Observer<T> {
    override fun onChanged(t: T) = callback(t)
}
