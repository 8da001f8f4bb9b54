/*
 * Room DAO for the signed-in user's local data: the user row and its documents, professional info,
 * companies and primary contacts. Each of these tables has a replacing insert and a table-wide
 * delete. Reads come as one-shot suspend calls, LiveData or Flow, and Room refreshes the
 * observable ones when the table changes.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.user.*
import ae.mitevel.dari.core.local.entity.user.UserEntity
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    /**
     * Returns null when the table is empty; with several rows Room maps the first one.
     */
    @Query("SELECT * FROM user")
    suspend fun getUser(): User?

    @Query("SELECT * FROM user")
    fun getUserLiveData(): LiveData<User?>

    @Query("SELECT * FROM user")
    fun getUserFlow(): Flow<User?>

    @Query("SELECT * FROM user")
    fun isLoggedInFlow(): Flow<Boolean>

    @Query("SELECT * FROM user")
    suspend fun isLogin(): Boolean

    @Query("SELECT * FROM user")
    fun isLoginLiveData(): LiveData<Boolean>

    /**
     * The returned Long is the row id of the inserted row; a conflicting row is deleted and
     * replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserEntity): Long

    @Query("DELETE FROM user")
    suspend fun deleteAllUser()

    /**
     * Documents with a stored key replace the existing rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDocuments(userDocuments: List<UserDocuments>)

    @Query("DELETE FROM user_document")
    suspend fun deleteAllUserDocuments()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfessionalInfo(userProfessionalInfo: List<UserProfessionals>)

    @Query("DELETE FROM user_professional_info")
    suspend fun deleteAllUserProfessionals()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCompanies(userCompanies: List<CompanyUserSubTypes>)

    @Query("DELETE FROM company")
    suspend fun deleteAllCompanies()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPrimaryContact(userContacts: List<PrimaryContact>)

    @Query("DELETE FROM primary_contact")
    suspend fun deleteAllPrimaryContact()

    /**
     * Emits the full contact list again after any change to primary_contact.
     */
    @Query("SELECT * FROM primary_contact")
    fun getPrimaryContact(): Flow<List<PrimaryContact>>

    /**
     * Does nothing if no contact has this id.
     */
    @Query("DELETE FROM primary_contact WHERE id = :id")
    suspend fun deletePrimaryContactById(id: Long)

    /**
     * Marks the contact with this id as the selected one and every other contact as not selected.
     */
    @Query("UPDATE primary_contact SET is_selected = id == :id")
    suspend fun selectPrimaryContactById(id: Long)
}
