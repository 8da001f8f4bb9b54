/*
 * Holds the fixed DELETE for permission_flatten. No parameters are bound, so each acquired
 * statement empties the whole table when executed.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "rawtypes"})
class DeleteAllPermissionsStatement extends SharedSQLiteStatement {
  DeleteAllPermissionsStatement(@NonNull final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM permission_flatten";
    return _query;
  }
}
