/*
 * Sealed set of states for fetching occupant data; only the failed and duplicate states carry
 * data, an error plus an Int position.
 */
package ae.mitevel.dari.features.application.base.addoccupant

import ae.mitevel.dari.core.remote.Result

sealed class FetchOccupantDataState {

    object NotFetched : FetchOccupantDataState()
    object FetchingOccupantDataState : FetchOccupantDataState()
    data class FetchingOccupantDataStateFailed(val error: Result.Error, val position: Int) :
        FetchOccupantDataState()

    /**
     * Holds a plain String error, not a Result.Error.
     */
    data class FetchingOccupantDataDuplicate(val error: String, val position: Int) :
        FetchOccupantDataState()

    object FetchingOccupantDataStateSuccess : FetchOccupantDataState()


}
