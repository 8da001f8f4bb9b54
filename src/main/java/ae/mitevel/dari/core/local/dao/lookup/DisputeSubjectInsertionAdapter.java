/*
 * Writes DisputeSubject objects into dispute_subject. The base adapter compiles the insert once
 * and calls bind for each entity to fill the four placeholders in column order.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.DisputeSubject;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class DisputeSubjectInsertionAdapter extends EntityInsertionAdapter<DisputeSubject> {
    DisputeSubjectInsertionAdapter(@NonNull final RoomDatabase db) {
      super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
      // OR REPLACE turns a key clash with an existing row into a replacement instead of an error.
      return "INSERT OR REPLACE INTO `dispute_subject` (`id`,`name_ar`,`name_en`,`category_id`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(@NonNull final SupportSQLiteStatement statement,
        @NonNull final DisputeSubject entity) {
      // Indices start at 1 and follow the column list: id, Arabic name, English name, category id.
      statement.bindLong(1, entity.id);
      // Null names are bound as NULL, so (3, null, "Rent", 9) binds 3, NULL, 'Rent', 9.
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
      // categoryId is a primitive long, so it needs no null check.
      statement.bindLong(4, entity.categoryId);
    }
  }
