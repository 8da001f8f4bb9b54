package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UserDao_Impl$10 extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Deletes only rows whose id equals the bound parameter. An unmatched id deletes nothing.
        return "DELETE FROM primary_contact where id = ?";
    }

    public UserDao_Impl$10(RoomDatabase database) {
        super(database);
    }
}
