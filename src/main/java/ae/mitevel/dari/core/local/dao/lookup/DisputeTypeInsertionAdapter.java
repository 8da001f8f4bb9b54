/*
 * Writes DisputeType objects into dispute_type. The base adapter compiles the three-placeholder
 * insert once and calls bind for each entity, filling the values in column order.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.DisputeType;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class DisputeTypeInsertionAdapter extends EntityInsertionAdapter<DisputeType> {
    DisputeTypeInsertionAdapter(@NonNull final RoomDatabase db) {
      super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
      // OR REPLACE overwrites a row that conflicts on a key instead of aborting the insert.
      return "INSERT OR REPLACE INTO `dispute_type` (`id`,`name_ar`,`name_en`) VALUES (?,?,?)";
    }

    @Override
    public void bind(@NonNull final SupportSQLiteStatement statement,
        @NonNull final DisputeType entity) {
      // Indices are 1-based: id, then the Arabic name, then the English name.
      statement.bindLong(1, entity.id);
      // Null names become SQL NULL, so (2, null, null) binds 2, NULL, NULL.
      if (entity.nameAr == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, entity.nameAr);
      }
      if (entity.nameEn == null) {
        statement.bindNull(3);
      } else {
        statement.bindString(3, entity.nameEn);
      }
    }
  }
