/*
 * Dispute case record keyed by caseNumber in Room, parcelable, and parsed by its Moshi adapter;
 * submitDate is the only nullable field.
 */
package ae.mitevel.dari.core.local.entity.drc

import android.os.Parcelable
import androidx.room.Entity
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Entity(primaryKeys = ["caseNumber"])
@Parcelize
data class DisputeCase(
    @JvmField val caseNumber: Long,
    @JvmField val submitDate: Date?,
    @JvmField val initiatorEn: String,
    @JvmField val initiatorAr: String
): Parcelable
