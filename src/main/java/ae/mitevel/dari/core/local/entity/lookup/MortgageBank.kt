/*
 * Room lookup row for a bank with phone, email and bankType; @JvmField exposes each value as a
 * plain field without getters.
 */
package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity

@Entity
data class MortgageBank(
        @JvmField val id: Long,
        @JvmField val nameAr: String,
        @JvmField val nameEn: String,
        @JvmField val phone:String,
        @JvmField val email:String,
        @JvmField val bankType: BankType,
    ) : LookUp(id, nameAr, nameEn)
