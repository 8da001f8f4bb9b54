/*
 * Request body for saving a waiver application, holding tenant and buyer party lists, the paying
 * party and three settings with defaults.
 */
package ae.mitevel.dari.core.remote.request.waiverMusataha

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveWaiverMusatahaApplicationRequest(
    val applicationId: Long,
    val tenants: List<WaiverMusatahaPartyRequest>,
    val buyers: List<WaiverMusatahaPartyRequest>,
    @param:Json(name = "selectedPartyToPay") val feePaidBy: String,
    val key: String = "selling-details",
    val priority: Boolean = true,
    val isDraft: Boolean = false
)
