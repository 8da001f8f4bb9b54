package ae.mitevel.dari.features.application.base.addoccupant

import ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddOccupantData(
    val name: String?,
    val nameAr: String?,
    val eid: String,
    val relationship: OccupantRelationship? = null,
    var dateOfBirth: Date?,
) : Parcelable {
    /**
     * Declared in the body, so it is neither parcelled nor part of equals; each instance creates
     * its own.
     */
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
}
