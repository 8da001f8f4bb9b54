/*
 * Sets impl.addedOccupantSuccessfully from the occupant result before combining it with other; a
 * null other throws NullPointerException.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

fun submitApplicationStepFormCombine(impl: LeasingRepoImpl, occupant: Result<Any>, other: Result<Any>?): Result<*> {
    impl.addedOccupantSuccessfully = occupant is Result.Success<*>
    return occupant.and(other!!)
}
