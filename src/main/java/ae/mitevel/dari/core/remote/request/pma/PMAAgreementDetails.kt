/*
 * Holds two dates, an amount type, a total and four boolean flags, all nullable, so that Moshi can
 * read and write them as JSON.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PMAAgreementDetails(
    val contStartDate: Date?,
    val contEndDate: Date?,
    val amountType: String?,
    val totalAmount: Double?,
    val allowFirstPartyAccess: Boolean?,
    val rentCollectionBehalfOwner: Boolean?,
    val cancelPmaWithoutBothConsent: Boolean?,
    val allowSubContract: Boolean?
)
