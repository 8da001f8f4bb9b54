/*
 * Holds one party's identifiers and contact fields, all optional strings, plus a required
 * manualAddedParty flag.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DRCPartyDetails(
    val eid: String? = null,
    val unifiedNo: String? = null,
    val licenseNumber: String? = null,
    val email: String? = null,
    val passportNo: String? = null,
    val manualAddedParty: Boolean,
)
