/*
 * Starts one coroutine per premise in the given scope, and each one adds its premise key and its
 * info lookup result to the shared result list. The function returns at once, so entries arrive in
 * completion order, and the Long key lets the caller match them back.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.core.remote.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun LeaseController.launchPremisesInfo(
    scope: CoroutineScope,
    premiseIds: List<Pair<Long, String>>,
    result: MutableList<Pair<Long, Result<String>>>,
) {
    premiseIds.forEach {
        scope.launch {
            result.add(
                Pair(
                    it.first,
                    leaseRepo.getPremiseInfoResult(
                        it.second,
                        resourcesLoader.getStringOrDefault(R.string.premise_id_is_not_correct)
                    )
                )
            )
        }
    }
}
