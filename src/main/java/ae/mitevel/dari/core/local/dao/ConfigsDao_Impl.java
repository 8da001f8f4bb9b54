/*
 * Room data access for the configs table. The constructor stores the database and also builds an
 * insertion adapter and a DELETE statement. loadConfigsLiveData returns LiveData that runs
 * LoadConfigsCallable again, with the highest id first, whenever the configs table changes.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

public final class ConfigsDao_Impl implements ConfigsDao {
    public final RoomDatabase __db;

    public ConfigsDao_Impl(@NonNull RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        new ConfigsInsertionAdapter(roomDatabase);
        new ConfigsDeleteAllStatement(roomDatabase);
    }

    public final LiveData loadConfigsLiveData() {
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"configs"}, false, new LoadConfigsCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM configs ORDER BY id DESC", 0)));
    }
}
