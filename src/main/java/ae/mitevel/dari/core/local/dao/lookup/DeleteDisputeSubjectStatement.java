/*
 * Supplies the SQL that deletes every dispute_subject row. The shared base class compiles it once
 * and lends it to each caller.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class DeleteDisputeSubjectStatement extends SharedSQLiteStatement {
    DeleteDisputeSubjectStatement(@NonNull final RoomDatabase __db) {
      super(__db);
    }

    @Override
    @NonNull
    public String createQuery() {
      final String _query = "DELETE FROM dispute_subject";
      return _query;
    }
  }
