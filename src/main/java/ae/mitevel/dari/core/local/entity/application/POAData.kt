/*
 * Pairs an owner id with a Representative and its uploaded document fields as parcelable party
 * data.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.poa.Representative

import kotlinx.parcelize.Parcelize

@Parcelize
data class POAData(
    val ownerId: Long,
    val poa: Representative,
    val documents: List<UploadedDocumentField>,
) : PartyData
