/*
 * Deletes one poa_type row by primary key. bind places the entity's id in the single placeholder,
 * so only id matters and the name and key fields are not read.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.POAType;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "rawtypes"})
class POATypeDeletionAdapter extends EntityDeletionOrUpdateAdapter<POAType> {
  POATypeDeletionAdapter(@NonNull final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `poa_type` WHERE `id` = ?";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement, final POAType entity) {
    statement.bindLong(1, entity.id);
  }
}
