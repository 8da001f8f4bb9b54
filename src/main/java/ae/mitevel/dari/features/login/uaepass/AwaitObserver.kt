/*
 * LiveData observer that does nothing for a null value and throws NullPointerException for any
 * non-null result.
 */
package ae.mitevel.dari.features.login.uaepass

import androidx.lifecycle.Observer

private object AwaitObserver : Observer<Result<Nothing?>?> {
    override fun onChanged(value: Result<Nothing?>?) {
        if (value != null) {
            throw NullPointerException()
        }
    }
}
