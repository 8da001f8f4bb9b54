/*
 * Supplies the SQL that deletes tasks matching both an applicationId and a status, which callers
 * must bind in placeholder order: applicationId first, then status.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
class DeletePendingTasksByApplicationStatement extends SharedSQLiteStatement {
  public DeletePendingTasksByApplicationStatement(@NonNull final RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM task WHERE applicationId = ? AND status = ?";
    return _query;
  }
}
