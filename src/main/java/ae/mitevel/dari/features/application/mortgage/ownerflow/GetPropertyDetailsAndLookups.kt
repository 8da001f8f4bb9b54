/*
 * Joins two untyped results through Result.and. The casts to Result<Any> are unchecked and only
 * satisfy the compiler.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

internal object GetPropertyDetailsAndLookups :
    (Result<*>, Result<*>) -> Result<*> {
    override fun invoke(it1: Result<*>, it2: Result<*>): Result<*> = (it1 as Result<Any>).and(it2 as Result<Any>)
}
