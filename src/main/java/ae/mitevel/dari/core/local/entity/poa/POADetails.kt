/*
 * Immutable value holding a POA's number, source, type and classification codes, optional start
 * and end dates, attestation number, city and country ids.
 */
package ae.mitevel.dari.core.local.entity.poa

import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants
import java.util.Date

data class POADetails(
	val poaNumber: String,
	val poaSource: AddPOAConstants.POASource,
	val poaTypeConst: String,
	val poaClassificationConst: String,
	val startDate: Date?,
	val endDate: Date?,
	val cityId: Long,
	val countryId: Long,
	val attestationNumber: String?,
	val applicantType: POAInitiatorType
)
