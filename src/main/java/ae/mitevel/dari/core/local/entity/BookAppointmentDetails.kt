/*
 * Plain data class with no Room annotation that groups appointment booking values; only
 * locationNameAr may be null.
 */
package ae.mitevel.dari.core.local.entity

import java.util.Date

data class BookAppointmentDetails(
    val applicationID: Long,
    val locationID: Long,
    val visitDate: Date,
    val startTime: String,
    val endTime: String,
    val locationNameEn: String,
    val locationNameAr: String?,
)
