/*
 * Writes DisputeSectorType objects into dispute_sector. The base adapter compiles the
 * four-placeholder insert and calls bind for each entity to fill the placeholders in column order.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.DisputeSectorType;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class DisputeSectorTypeInsertionAdapter extends EntityInsertionAdapter<DisputeSectorType> {
    DisputeSectorTypeInsertionAdapter(@NonNull final RoomDatabase db) {
      super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
      // If a new row conflicts with an existing one on a key, OR REPLACE swaps in the new row
      // instead of failing the batch.
      return "INSERT OR REPLACE INTO `dispute_sector` (`id`,`name_ar`,`name_en`,`dispute_type_id`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(@NonNull final SupportSQLiteStatement statement,
        @NonNull final DisputeSectorType entity) {
      // Indices are 1-based and follow the column list.
      statement.bindLong(1, entity.id);
      // Name strings are bound as NULL when absent, since bindString does not take null.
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
      // disputeTypeId is a primitive long, so it is bound directly and never as NULL.
      statement.bindLong(4, entity.disputeTypeId);
    }
  }
