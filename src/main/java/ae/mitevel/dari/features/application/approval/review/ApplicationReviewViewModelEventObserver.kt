/*
 * Adapts a plain function into a LiveData Observer, passing every emitted value straight through
 * to it.
 */
package ae.mitevel.dari.features.application.approval.review

import androidx.lifecycle.Observer

class ApplicationReviewViewModelEventObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }

}
