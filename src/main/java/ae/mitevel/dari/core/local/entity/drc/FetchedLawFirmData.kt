/*
 * Groups a fetched representative with three nullable strings, and any of them may be absent.
 */
package ae.mitevel.dari.core.local.entity.drc

import ae.mitevel.dari.core.local.entity.Party

data class FetchedLawFirmData(
    val representativeDetails: Party?,
    val poaDocumentNumber: String?,
    val representativeType: String?,
    val partyType: String?
)
