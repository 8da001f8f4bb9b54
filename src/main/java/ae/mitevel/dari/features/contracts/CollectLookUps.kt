/*
 * Feeds each lookups emission to onLookUpsResult, cancelling any unfinished handling of the
 * previous emission.
 */
package ae.mitevel.dari.features.contracts

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ContractsViewModel.collectLookUps() = lookUpsFlow.collectLatest {
    onLookUpsResult(it)
}
