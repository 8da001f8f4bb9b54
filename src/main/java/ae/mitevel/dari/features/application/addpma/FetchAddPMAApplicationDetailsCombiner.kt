/*
 * Combines two values into a Pair of Results in argument order; a null or non-Result argument
 * throws a cast exception.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.remote.Result

internal object FetchAddPMAApplicationDetailsCombiner : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any = Pair(
        p1 as Result<*>,
        p2 as Result<*>
    )
}
