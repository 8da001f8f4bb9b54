/*
 * Room entity mapping a numeric id to a nullable live chat restore ID; @JvmField exposes both as
 * plain Java fields.
 */
package ae.mitevel.dari.core.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserLiveChatRestoreID(
    @PrimaryKey
    @JvmField val id: Long,
    @JvmField val restoreID: String?
)
