/*
 * Forwards checkout to the controller's mortgage repository and returns its result unchanged.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow

internal suspend fun MortgageOwnerController.checkoutApplication() = mortgageRepo.checkoutApplication()
