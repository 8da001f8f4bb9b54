/*
 * A comparator that calls a two-argument function and converts its numeric result to Int.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import java.util.Comparator

class DRCControllerSyntheticLambda5(val function: Function2<Any?, Any?, Any?>) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        // A null or non-Number result throws, and toInt() truncates a Long result.
        return (function.invoke(first, second) as Number).toInt()
    }
}
