package ae.mitevel.dari.features.application.mortgage.release

import ae.mitevel.dari.core.local.entity.lookup.Valuator
import ae.mitevel.dari.core.remote.Result

/**
 * Stores the unwrapped payload of a successful lookup result into
 * [MortgageReleaseController.valuators], or null for any other result.
 */
internal class ValuatorsLookupCollector(
    private val controller: MortgageReleaseController,
) : suspend (Unit, Result<List<Valuator>>) -> Unit {

    override suspend fun invoke(
        ignored: Unit,
        result: Result<List<Valuator>>,
    ) {
        // Any result other than success clears valuators to null rather than leaving the earlier
        // list in place.
        controller.valuators = (result as? Result.Success)?.data
    }
}
