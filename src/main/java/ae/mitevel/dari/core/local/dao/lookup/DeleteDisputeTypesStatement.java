/*
 * Provides the SQL that clears dispute_type. The base class compiles it once and hands the same
 * compiled statement to each delete call.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class DeleteDisputeTypesStatement extends SharedSQLiteStatement {
    DeleteDisputeTypesStatement(@NonNull final RoomDatabase __db) {
      super(__db);
    }

    @Override
    @NonNull
    public String createQuery() {
      final String _query = "DELETE FROM dispute_type";
      return _query;
    }
  }
