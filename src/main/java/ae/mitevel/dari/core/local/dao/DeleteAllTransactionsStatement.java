/*
 * Supplies an unconditional delete of all transaction rows as a compiled statement that callers
 * acquire and release for reuse.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllTransactionsStatement extends SharedSQLiteStatement {
  DeleteAllTransactionsStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  protected String createQuery() {
    return "DELETE FROM `transaction`";
  }
}
