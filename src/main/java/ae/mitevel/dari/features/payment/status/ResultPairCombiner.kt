/*
 * Merges two results of any type into one through the and operator from core.remote, after casting
 * both to Result<Any>.
 */
package ae.mitevel.dari.features.payment.status

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

@Suppress("LambdaBodyLayout")
object ResultPairCombiner : (Result<*>, Result<*>) -> Result<*> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Result<*>, second: Result<*>): Result<*> = (first as Result<Any>) and (second as Result<Any>)

}
