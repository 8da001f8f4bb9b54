/*
 * Immutable value for a POA rejection; only actionedUserId is required.
 */
package ae.mitevel.dari.core.local.entity.poa

data class POARejectReason(
	val id: Long?,
	val reason: String?,
	val status: String?,
	val actionedUserId: Long
)
