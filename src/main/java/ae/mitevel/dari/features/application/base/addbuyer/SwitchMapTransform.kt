/*
 * Wraps a Kotlin function as the androidx Function that Transformations.switchMap accepts. It
 * returns the LiveData the function builds for each input.
 */
package ae.mitevel.dari.features.application.base.addbuyer

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

class SwitchMapTransform<I, O>(
    private val transform: (I) -> LiveData<O>,
) : Function<I, LiveData<O>> {
    override fun apply(input: I): LiveData<O> {
        return transform(input)
    }
}
