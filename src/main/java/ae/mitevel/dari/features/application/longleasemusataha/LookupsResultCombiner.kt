/*
 * Merges two lookup results into one with the and operator, casting both to Result<Any> so the
 * untyped inputs can be combined.
 */
package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

// Combines the two lookup results into one.
internal object LookupsResultCombiner : Function2<Result<*>, Result<*>, Result<*>> {

    override fun invoke(
        first: Result<*>,
        second: Result<*>,
    ): Result<*> = (first as Result<Any>).and(second as Result<Any>)
}
