/*
 * Room DAO interface for application types; it declares no database operations.
 */
package ae.mitevel.dari.core.local.dao.lookup

import androidx.room.Dao

@Dao
interface ApplicationTypeDao {
}
