package ae.mitevel.dari.core.local.dao.lookup

import androidx.room.Dao

@Dao
interface ExhibtionDao {
}
