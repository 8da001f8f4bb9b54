/*
 * Declares a Room DAO interface with no query methods.
 */
package ae.mitevel.dari.core.local.dao

import androidx.room.Dao

@Dao
interface HomeDirectoryDao
