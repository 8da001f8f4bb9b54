/*
 * Supplies the fixed SQL that empties dispute_category. The base class compiles it once and lends
 * the compiled statement to each delete call.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class DeleteDisputeCategoriesStatement extends SharedSQLiteStatement {
    DeleteDisputeCategoriesStatement(@NonNull final RoomDatabase __db) {
      super(__db);
    }

    @Override
    @NonNull
    public String createQuery() {
      final String _query = "DELETE FROM dispute_category";
      return _query;
    }
  }
