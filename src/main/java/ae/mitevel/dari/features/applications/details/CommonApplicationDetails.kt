/*
 * Immutable summary of one application. Every field is nullable, so readers must handle any value
 * being absent.
 */
package ae.mitevel.dari.features.applications.details

import java.util.Date

data class CommonApplicationDetails(
    val applicationId : Long?,
    val applicationNumber :String?,
    val applicationStatus : String?,
    val plotID : Long?,
    val contractNo : String?,
    val initiatorName : String?,
    val initiatorNameAr : String?,
    val contractStartDate : Date?,
    val contractEndDate : Date?,
)
