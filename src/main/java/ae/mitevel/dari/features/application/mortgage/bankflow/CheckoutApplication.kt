/*
 * Returns whatever the repository's checkoutBankMaker call gives, adding no handling.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow

suspend fun MortgageBankController.checkoutApplication() = mortgageRepo.checkoutBankMaker()
