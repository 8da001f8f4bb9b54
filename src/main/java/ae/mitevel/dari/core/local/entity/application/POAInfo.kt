/*
 * Immutable value pairing a POAInitiatorType with optional identifier, owner and company details;
 * the owner-presence flag is private.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.poa.POAInitiatorType

data class POAInfo(
    val type: POAInitiatorType,
    val identifier: String?,
    private val isOwnerPresent: Boolean?,
    val ownerId: Long?,
    val isCompany: Boolean?,
)
