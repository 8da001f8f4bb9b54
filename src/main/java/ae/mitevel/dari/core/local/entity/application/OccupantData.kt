/*
 * Parcelable record of one occupant: two optional names, a non-null eid, an optional relationship
 * and a birth date string.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OccupantData(
    val name: String?,
    val nameAr: String?,
    val eid: String,
    val relationship: OccupantRelationship? = null,
    val dateOfBirth: String?
) : Parcelable
