package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity

/**
 * Phone and email are non-null, so every stored bank must supply both.
 */
@Entity
data class MortgageBank(
        val id: Long,
        val nameAr: String,
        val nameEn: String,
        val phone:String,
        val email:String,
        val bankType: BankType,
    ) : LookUp(id, nameAr, nameEn)
