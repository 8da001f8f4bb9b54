/*
 * Binds a ConfigsEntity into Room's INSERT OR REPLACE for the configs table: the charge goes in as
 * a double at index 1 and the id at index 2. nullif(?, 0) turns an id of 0 into NULL. For example,
 * binding id 0 inserts NULL rather than 0, while binding id 5 inserts 5.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.ConfigsEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ConfigsInsertionAdapter extends EntityInsertionAdapter<ConfigsEntity> {
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ConfigsEntity obj) {
        ConfigsEntity configsEntity = (ConfigsEntity) obj;
        supportSQLiteStatement.bindDouble(1, configsEntity.leaseAmendmentCharges);
        supportSQLiteStatement.bindLong(2, configsEntity.id);
    }

    public final String createQuery() {
        return "INSERT OR REPLACE INTO `configs` (`lease_amendment_charges`,`id`) VALUES (?,nullif(?, 0))";
    }

    public ConfigsInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
