/*
 * Tags each successful contacts emission with its owner, so flows for several owners can be told
 * apart. Error and Loading pass through unchanged.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.LeasingOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<Result<List<PrimaryContact>>>.pairWithOwner(owner: LeasingOwner) = map {
    when (it) {
        is Result.Success -> Result.Success(Pair(owner, it))
        is Result.Error -> it
        Result.Loading -> it
    }
}
