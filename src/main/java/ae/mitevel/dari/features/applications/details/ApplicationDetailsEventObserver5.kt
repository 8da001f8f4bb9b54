/*
 * Adapts a one-argument function into a LiveData Observer that forwards each emitted value
 * unchanged.
 */
package ae.mitevel.dari.features.applications.details

import androidx.lifecycle.Observer

class ApplicationDetailsEventObserver5(private val function: Function1<Any?, Any?>) :
    Observer<Any?> {
  override fun onChanged(o: Any?) {
    function.invoke(o)
  }
}
