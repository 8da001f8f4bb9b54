/*
 * Sets the valuators from a successful result's list, otherwise null.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow

import ae.mitevel.dari.core.local.entity.lookup.Valuator
import ae.mitevel.dari.core.remote.Result

internal fun MortgageBankController.applyValuators(result: Result<*>) {
    valuators =
        ((result as? Result.Success<*>)?.data as List<Valuator>?)
}
