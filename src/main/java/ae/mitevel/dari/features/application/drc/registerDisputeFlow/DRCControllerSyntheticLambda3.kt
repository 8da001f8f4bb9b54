/*
 * A LiveData observer that passes each emitted value to the wrapped function and ignores its
 * result.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import androidx.lifecycle.Observer

class DRCControllerSyntheticLambda3(val function: Function1<Any?, Any?>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
