/*
 * Party entry holding a nullable userId, companyId and transactionShare.
 */
package ae.mitevel.dari.core.remote.request.waiverMusataha

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WaiverMusatahaPartyRequest(
    val userId: Long?,
    val companyId: Long?,
    val transactionShare: Double?
)
