/*
 * Holds one profession record (identity, licence numbers, contact fields, image link,
 * certification flag and rating) as an immutable Parcelable value.
 */
package ae.mitevel.dari.core.local.entity.profession

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Profession(
    val id : Long,
    val name : String?,
    val ownerType: OwnerType?,
    val professionType: String?,
    val licenseNumber : String,
    val tradeLicenseNumber : String,
    val email : String?,
    val mobile : String?,
    val imageUrl: String?,
    val isTPCertified: Boolean?,
    val rate : Double
):Parcelable
