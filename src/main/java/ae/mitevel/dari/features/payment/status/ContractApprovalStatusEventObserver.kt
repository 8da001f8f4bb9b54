/*
 * Adapts a plain function to a LiveData Observer and passes each emitted value to it unchanged.
 */
package ae.mitevel.dari.features.payment.status

import androidx.lifecycle.Observer

@Suppress("LambdaBodyLayout")
class ContractApprovalStatusEventObserver<T>(private val function: (T) -> Unit) :
    Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }
}
