/*
 * Requests the POA details for key from the controller's repository.
 */
package ae.mitevel.dari.features.application.addpoa

internal suspend fun fetchFieldDataRequest(
    controller: AddPOAController,
    key: String,
) = controller.poaRepo.fetchPOADail(key)
