package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.core.remote.Result

import androidx.arch.core.util.Function

internal class OwnersMapper(private val controller: SellController) :
    Function<Result<List<SellOwners>>, Result<List<SellOwners>>> {
    /**
     * Caches the owners on the controller when the result is a success, then returns the same
     * result.
     */
    override fun apply(owners: Result<List<SellOwners>>): Result<List<SellOwners>> {
        if (owners is Result.Success) {
            controller.owners = owners.data
        }
        return owners
    }
}
