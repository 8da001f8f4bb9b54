/*
 * Supplies the DELETE FROM mortgage_type SQL that Room compiles once. MortgageTypeDao_Impl's
 * deleteAll callable acquires and releases that compiled statement on each run.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllMortgageTypesStatement extends SharedSQLiteStatement {
  public DeleteAllMortgageTypesStatement(final RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public String createQuery() {
    final String _query = "DELETE FROM mortgage_type";
    return _query;
  }
}
