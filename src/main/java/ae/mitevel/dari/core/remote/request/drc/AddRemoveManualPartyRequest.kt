/*
 * Request naming an application and a party type, identified by any of several optional
 * identifiers that each default to null.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddRemoveManualPartyRequest(
    val applicationId: Long,
    val eid: String? = null,
    val unifiedNo: String? = null,
    val licenseNumber: String? = null,
    val email: String? = null,
    val passportNo: String? = null,
    val partyType: String,

    )
