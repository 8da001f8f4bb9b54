/*
 * Supplies the SQL that removes every row of poa_type. SharedSQLiteStatement compiles it once and
 * lends that same statement to each acquire caller.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "rawtypes"})
class DeleteAllPOATypesStatement extends SharedSQLiteStatement {
  DeleteAllPOATypesStatement(@NonNull final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM poa_type";
    return _query;
  }
}
