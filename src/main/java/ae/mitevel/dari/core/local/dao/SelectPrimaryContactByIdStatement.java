package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SelectPrimaryContactByIdStatement extends SharedSQLiteStatement {
    // Marks only the contact with the given id as selected.
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // The comparison gives 1 for the matching row and 0 for all others, so an unknown id
        // clears every selection.
        return "UPDATE primary_contact SET is_selected = id == ?";
    }

    public SelectPrimaryContactByIdStatement(RoomDatabase database) {
        super(database);
    }
}
