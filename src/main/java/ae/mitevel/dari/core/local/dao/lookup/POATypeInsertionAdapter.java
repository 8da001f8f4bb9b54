package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.POAType;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "rawtypes"})
class POATypeInsertionAdapter extends EntityInsertionAdapter<POAType> {
  POATypeInsertionAdapter(@NonNull final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // With OR IGNORE, a row that clashes on a key leaves the stored row as it is, so inserting the
    // same list twice does not add rows.
    return "INSERT OR IGNORE INTO `poa_type` (`id`,`name_ar`,`name_en`,`key`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement, final POAType entity) {
    statement.bindLong(1, entity.id);
    // Null strings are bound with bindNull because bindString does not take null.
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
    if (entity.key == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.key);
    }
  }
}
