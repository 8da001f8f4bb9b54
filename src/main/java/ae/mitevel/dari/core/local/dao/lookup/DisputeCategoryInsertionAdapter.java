/*
 * Writes DisputeCategory objects into dispute_category. The query has four placeholders, and the
 * base adapter calls bind once per entity to fill them in column order before executing each
 * insert.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.DisputeCategory;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class DisputeCategoryInsertionAdapter extends EntityInsertionAdapter<DisputeCategory> {
    DisputeCategoryInsertionAdapter(@NonNull final RoomDatabase db) {
      super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
      // OR REPLACE makes a row that clashes with an existing row on a key replace it rather than
      // abort the insert.
      return "INSERT OR REPLACE INTO `dispute_category` (`id`,`name_ar`,`name_en`,`sector_id`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(@NonNull final SupportSQLiteStatement statement,
        @NonNull final DisputeCategory entity) {
      // Parameter indices are 1-based and follow the column list, so id is 1 and sector_id is 4.
      statement.bindLong(1, entity.id);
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
      // sectorId is a nullable Long, so it is bound as NULL when absent. For example, (7, null,
      // "Labour", null) binds 7, NULL, 'Labour', NULL.
      if (entity.sectorId == null) {
        statement.bindNull(4);
      } else {
        statement.bindLong(4, entity.sectorId);
      }
    }
  }
