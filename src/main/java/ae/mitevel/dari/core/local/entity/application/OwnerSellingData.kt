/*
 * Holds a parcelable record of one owner in a sale, covering identity, nationality, birth date and
 * owned share, and serves as PartyData.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.NationalityType
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Only sellingPercentage and addedAsASeller are var, starting at 0.0 and false, so they can change
 * after construction.
 */
@Parcelize
data class OwnerSellingData(
    val ownerId: Long,
    val eid: String?,
    val name: String,
    val nationalityType: NationalityType,
    val birthDate: Date,
    val ownerPercentage: Double,
    var sellingPercentage: Double = 0.0,
    var addedAsASeller: Boolean = false,
    val isCompany: Boolean = false,
    val legalFormId: Long = -1
) : PartyData
