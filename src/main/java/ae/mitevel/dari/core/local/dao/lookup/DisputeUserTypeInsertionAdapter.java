/*
 * Writes DisputeUserType objects into dispute_user_type. The base adapter compiles the
 * four-placeholder insert and calls bind for each entity to fill the values in column order.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.DisputeUserType;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class DisputeUserTypeInsertionAdapter extends EntityInsertionAdapter<DisputeUserType> {
    DisputeUserTypeInsertionAdapter(@NonNull final RoomDatabase db) {
      super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
      // OR REPLACE replaces an existing row that conflicts on a key instead of failing.
      return "INSERT OR REPLACE INTO `dispute_user_type` (`id`,`name_ar`,`name_en`,`category_id`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(@NonNull final SupportSQLiteStatement statement,
        @NonNull final DisputeUserType entity) {
      // Indices are 1-based and match the column list, ending with category_id at 4.
      statement.bindLong(1, entity.id);
      // Names are bound as NULL when missing, since bindString does not take null.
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
      // categoryId is a primitive long, bound as is.
      statement.bindLong(4, entity.categoryId);
    }
  }
