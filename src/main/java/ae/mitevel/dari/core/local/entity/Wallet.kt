/*
 * A Room table row keyed by id that holds a balance, with currency defaulting to AED, and is
 * parcelable.
 */
package ae.mitevel.dari.core.local.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class Wallet(
    @PrimaryKey val id: Long = 0,
    val balance: Double,
    val currency: String = "AED"
) : Parcelable
