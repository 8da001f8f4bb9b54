/*
 * A parcelable PartyData that pairs a Buyer with its uploaded document fields.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.Buyer
import kotlinx.parcelize.Parcelize

@Parcelize
data class BuyerData(
    val buyer: Buyer,
    var documents: List<UploadedDocumentField>
): PartyData
