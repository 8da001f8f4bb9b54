/*
 * Room access to stored auth tokens, split by the isPaymentCard flag. One query reads the best
 * valid non-payment token; the others read, delete and insert payment-card tokens. Most operations
 * come in suspend and blocking forms. The blocking forms must run off the main thread, since Room
 * rejects main-thread queries by default. The login method is read from app_config.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.AuthToken
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AuthDao {

    /**
     * Returns at most one row, the valid non-payment token with the largest expiresIn; an empty
     * list means none is stored.
     */
    @Query("SELECT * FROM authTokens WHERE isValid = 1 AND isPaymentCard = 0 ORDER BY expiresIn DESC LIMIT 1")
    suspend fun getAllAuthTokensNotTemp(): List<AuthToken>

    @Query("SELECT * FROM authTokens WHERE isPaymentCard = 1 LIMIT 1")
    suspend fun getAllAuthTokensSuspend(): List<AuthToken>

    @Query("SELECT * FROM authTokens WHERE isPaymentCard = 1")
    fun getAllAuthTokensBlocking(): ArrayList<AuthToken>

    /**
     * Keeps only tokens whose expiresIn is at or after creationTimestamp. For example, a token
     * expiring at 1000 is included for 1000 but not for 1001.
     */
    @Query("SELECT * FROM authTokens WHERE isPaymentCard = 1 AND expiresIn >= :creationTimestamp LIMIT 1")
    fun getAllFreshAuthTokensLiveData(creationTimestamp: Long): LiveData<List<AuthToken>>

    @Query("DELETE FROM authTokens WHERE isPaymentCard = 1")
    suspend fun deleteAllAuthTokensSuspend()

    @Query("DELETE FROM authTokens WHERE isPaymentCard = 1")
    fun deleteAllAuthTokensBlocking()

   /**
    * Reads authLoginMethod from one row; the result is null when app_config is empty or the column
    * holds null.
    */
   @Query("SELECT authLoginMethod FROM app_config LIMIT 1")
    suspend fun getLoginMethod(): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAuthTokenSuspend(authToken: AuthToken)

    /**
     * Blocking form; REPLACE overwrites a token whose primary key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAuthTokenBlocking(authToken: AuthToken)

}
