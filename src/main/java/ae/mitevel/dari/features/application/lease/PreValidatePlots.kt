/*
 * Pre-validates the plots for the current application type, passing true and nulls for the other
 * options.
 */
package ae.mitevel.dari.features.application.lease

internal suspend fun LeaseController.preValidatePlots(plotIds: List<Long>) = serviceRepo.preValidateApplication(applicationType, plotIds, null, true, null, null, null)
