/*
 * Binds a UserDocuments entity to an insert statement that replaces any conflicting row, so
 * storing an already present document overwrites it. Room builds the statement from createQuery
 * and calls bind for each entity, filling placeholders one to five in the column order of the SQL.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.user.UserDocuments;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class UserDocumentsInsertionAdapter extends EntityInsertionAdapter<UserDocuments> {
    public UserDocumentsInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, UserDocuments userDocuments) {
        // id and userId are bound directly as longs and are never NULL; the three nullable fields
        // bind NULL when unset.
        supportSQLiteStatement.bindLong(1, userDocuments.id);
        supportSQLiteStatement.bindLong(2, userDocuments.userId);
        String documentName = userDocuments.documentName;
        if (documentName == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, documentName);
        }
        String documentType = userDocuments.documentType;
        if (documentType == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, documentType);
        }
        Long documentTypeID = userDocuments.documentTypeID;
        if (documentTypeID == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, documentTypeID.longValue());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Placeholder positions must match the bind indices above; reordering columns here
        // requires reordering the bind calls.
        return "INSERT OR REPLACE INTO `user_documents` (`id`,`user_id`,`documentName`,`documentType`,`documentTypeID`) VALUES (?,?,?,?,?)";
    }
}
