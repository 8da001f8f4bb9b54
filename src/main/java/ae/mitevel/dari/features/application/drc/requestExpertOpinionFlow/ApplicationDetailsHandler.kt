/*
 * Copies a loaded application-details pair into the controller's state: properties, parties,
 * demands and dispute terms, with the terms split by their expert flag.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode
import ae.mitevel.dari.core.local.entity.drc.WorkTerm
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails

internal class ApplicationDetailsHandler(private val controller: RequestExpertOpinionController) :
    (Pair<DRCApplicationDetails?, List<PropertyEntity>>) -> Unit {

    override fun invoke(result: Pair<DRCApplicationDetails?, List<PropertyEntity>>) {
        with(controller) {
            val details = result.first
            applicationDetails = details
            // Looked-up properties come first, followed by the mapped selected ones; with null
            // details only the looked-up list remains.
            disputeSelectedProperties = result.second + details?.disputeProperties?.properties?.map {
                it.toLocal()
            }.orEmpty()
            disputeManualProperties = details?.disputeProperties?.manualProperties?.map {
                it.toLocal()
            }.orEmpty()
            // Each party copy is tagged with its add-mode key, plaintiffs here and defendants
            // below.
            plaintiffs = details?.plaintiffs?.map {
                it.copy(partyType = AddDRCPartyMode.ADD_PLAINTIFF.key)
            }.orEmpty()
            defendants = details?.defendants?.map {
                it.copy(partyType = AddDRCPartyMode.ADD_DEFENDANT.key)
            }.orEmpty()
            disputeClaimDemand = details?.demands?.map {
                    it.toLocal()
            }.orEmpty()

            // Terms whose isExpert is null or false become expert works; only true goes to expert
            // reports, so each term lands in exactly one list.
            expertWorks = applicationDetails?.disputeTerms?.filter {
                it.isExpert == null || it.isExpert != true
            }?.map {
                WorkTerm(it.id, it.term.orEmpty())
            }.orEmpty()

            // Unlike the assignments above, this appends to the existing list, so a second call
            // adds the same reports again.
            expertReports.addAll(applicationDetails?.disputeTerms?.filter {
                it.isExpert == true
            }?.map {
                WorkTerm(it.id, it.term.orEmpty())
            }.orEmpty())
        }
    }
}
