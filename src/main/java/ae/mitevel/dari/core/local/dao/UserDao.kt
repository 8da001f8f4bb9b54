package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.user.*
import ae.mitevel.dari.core.local.entity.user.UserEntity
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomTrackingLiveData
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    /**
     * Only the first row is returned if several exist; null when the table is empty.
     */
    @Query("SELECT * FROM user")
    suspend fun getUser(): UserEntity?

    @Query("SELECT * FROM user")
    fun getUserLiveData(): RoomTrackingLiveData<UserEntity>

    @Query("SELECT * FROM user")
    fun getUserFlow(): Flow<UserEntity?>

    /**
     * Same query as getUserFlow; a null emission means the user table is empty.
     */
    @Query("SELECT * FROM user")
    fun isLoggedInFlow(): Flow<UserEntity?>

    @Query("SELECT * FROM user")
    suspend fun isLogin(): UserEntity?

    @Query("SELECT * FROM user")
    fun isLoginLiveData(): RoomTrackingLiveData<UserEntity?>

    /**
     * REPLACE overwrites the stored user that has the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserEntity?)

    @Query("DELETE FROM user")
    suspend fun deleteAllUser()

    /**
     * Each document with an existing key overwrites the stored row; the same applies to the
     * inserts below.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDocuments(userDocuments: ArrayList<UserDocumentEntity>)

    @Query("DELETE FROM user_document")
    suspend fun deleteAllUserDocuments()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfessionalInfo(userProfessionalInfo: ArrayList<UserProfessionalInfoEntity>)

    @Query("DELETE FROM user_professional_info")
    suspend fun deleteAllUserProfessionals()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCompanies(userCompanies: ArrayList<UserCompanyEntity>)

    @Query("DELETE FROM company")
    suspend fun deleteAllCompanies()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPrimaryContact(userContacts: List<UserPrimaryContactEntity>)

    @Query("DELETE FROM primary_contact")
    suspend fun deleteAllPrimaryContact()

    /**
     * If primary_contact holds several rows, only the first is emitted.
     */
    @Query("SELECT * FROM primary_contact")
    fun getPrimaryContact(): Flow<UserPrimaryContactEntity>

    /**
     * Deleting an id that is not stored changes nothing.
     */
    @Query("DELETE FROM primary_contact WHERE id = :id")
    suspend fun deletePrimaryContactById(id: Long)

    /**
     * Returns null when no contact has this id.
     */
    @Query("SELECT * FROM primary_contact WHERE id = :id")
    suspend fun selectPrimaryContactById(id: Long): UserPrimaryContactEntity?
}
