/*
 * Parcelable occupant record holding names, eid, an optional relationship and a mutable birth
 * date.
 */
package ae.mitevel.dari.features.application.base.addoccupant

import ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddOccupantData(
    @JvmField val name: String?,
    @JvmField val nameAr: String?,
    @JvmField val eid: String,
    @JvmField val relationship: OccupantRelationship? = null,
    @JvmField var dateOfBirth: Date?,
) : Parcelable {
    /**
     * As a body property it is left out of the parcel and of equals; the US locale keeps the
     * digits fixed.
     */
    @JvmField val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
}
