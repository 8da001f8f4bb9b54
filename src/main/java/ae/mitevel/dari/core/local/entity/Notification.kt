/*
 * Room entity storing one notification, with its image, type, description, correction details and
 * last-update timestamp.
 */
package ae.mitevel.dari.core.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Notification(
    val image: String,
    val type: String,
    @PrimaryKey
    val notificationId:String,
    val corelationId:String,
    val description:String,
    val correctionTypeKey:String,
    val correctionTypeValue:String,
    val lastUpdateTimeStamp:Long,
)
