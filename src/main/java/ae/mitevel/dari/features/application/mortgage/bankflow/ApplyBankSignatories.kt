/*
 * Sets the bank signatories from a successful result's list, and to null for any other result.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.lookups.BankSignatoryLookup

internal fun MortgageBankController.applyBankSignatories(result: Result<*>) {
    bankSignatories =
        ((result as? Result.Success<*>)?.data as List<BankSignatoryLookup>?)
}
