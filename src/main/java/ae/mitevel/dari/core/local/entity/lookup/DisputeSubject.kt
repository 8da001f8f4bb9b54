/*
 * Room lookup entity for a dispute subject that passes id and both names to LookUp and adds
 * categoryId.
 */
package ae.mitevel.dari.core.local.entity.lookup

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * categoryId is a plain non-null Long; no foreign key is declared on this entity, so Room does not
 * check it.
 */
@Entity
@Parcelize
data class DisputeSubject(
    @JvmField val id: Long,
    @JvmField val nameAr: String,
    @JvmField val nameEn: String,
    @JvmField val categoryId : Long,
    ):LookUp(
    id =id,
    nameAr = nameAr,
    nameEn = nameEn), Parcelable
