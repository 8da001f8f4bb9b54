/*
 * Room entity storing a token record. Leaving id at 0 lets Room auto-generate it on insert, and
 * isTmp defaults to false.
 */
package ae.mitevel.dari.core.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AuthToken(
    val accessToken: String,
    val refreshToken: String?,
    val expirationMilli: Long,
    val type: String,
    val creationTimestamp: Long,
    val isTmp: Boolean = false,
    val loginMethod: String?,
    @PrimaryKey(true) val id: Long = 0,
)
