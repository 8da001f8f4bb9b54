/*
 * Keeps only the first argument, cast to a Result, and ignores the second entirely.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.remote.Result

internal object GetApplicationDetailsCombiner : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any = p1 as Result<*>
}
