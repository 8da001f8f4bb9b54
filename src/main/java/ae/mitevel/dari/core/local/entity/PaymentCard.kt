/*
 * Stores a saved payment card as a Room table row keyed by id, and it can be passed between
 * Android components as a Parcelable.
 */
package ae.mitevel.dari.core.local.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class PaymentCard(
    @PrimaryKey
    val id: String,
    val scheme: String,
    val expiryMonth: Int,
    val expiryYear: Int,
    val lastFourDigits: String,
    val defaultCard: Boolean,
    val lastUpdateTimeStamp: Long
): Parcelable
