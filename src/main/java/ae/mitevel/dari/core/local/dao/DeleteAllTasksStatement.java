/*
 * Supplies the SQL that removes every row of the task table, which the shared statement compiles
 * once and then reuses across calls.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
class DeleteAllTasksStatement extends SharedSQLiteStatement {
  public DeleteAllTasksStatement(@NonNull final RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM task";
    return _query;
  }
}
