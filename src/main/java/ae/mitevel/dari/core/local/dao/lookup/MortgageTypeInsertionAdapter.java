/*
 * Turns MortgageType objects into rows of mortgage_type. Room compiles the SQL from createQuery
 * once, and MortgageTypeDao_Impl's insertAll then makes Room call bind once for each item in the
 * list.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.MortgageType;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class MortgageTypeInsertionAdapter extends EntityInsertionAdapter<MortgageType> {
  public MortgageTypeInsertionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR REPLACE means an item whose id already exists replaces that row rather than failing.
    return "INSERT OR REPLACE INTO `mortgage_type` (`id`,`name_ar`,`name_en`) VALUES (?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final MortgageType value) {
    // Indexes 1 to 3 match id, name_ar and name_en in the query. A null name is bound as SQL NULL.
    statement.bindLong(1, value.id);
    if (value.nameAr == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.nameAr);
    }
    if (value.nameEn == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.nameEn);
    }
  }
}
