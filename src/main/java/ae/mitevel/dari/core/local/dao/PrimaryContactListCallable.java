/*
 * Runs a prepared query against the user DAO's database and turns each result row into a
 * PrimaryContact, returning them all as an ArrayList. The query object is handed in at
 * construction and kept across calls, and it is released only when the callable is
 * garbage-collected, so repeated call() invocations rerun the same statement. Each row is read by
 * column name, so the query must select all ten named columns.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.convertor.DBTypeConvertor;
import ae.mitevel.dari.core.local.entity.user.PrimaryContact;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class PrimaryContactListCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final UserDao_Impl dao;

    public PrimaryContactListCallable(UserDao_Impl userDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = userDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.lang.Object
    public final void finalize() {
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        UserDao_Impl userDao_Impl = this.dao;
        Cursor cursor = DBUtil.query(userDao_Impl.__db, this.statement, false);
        try {
            // Column positions are looked up once before the loop, and getColumnIndexOrThrow
            // throws if the result lacks any of these names.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "eid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "name_ar");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "name_en");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "nationalityEn");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "nationalityAr");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "dateOfBirth");
            // Presizing to the row count avoids regrowth; an empty result yields an empty list,
            // never null.
            ArrayList<PrimaryContact> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(columnIndexOrThrow);
                String eid = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String nameAr = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String nameEn = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String email = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String phone = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                // SQLite stores no boolean type, so any nonzero integer reads as selected, e.g. 1
                // or 5 gives true and 0 gives false.
                boolean isSelected = cursor.getInt(columnIndexOrThrow7) != 0;
                String nationalityEn = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String nationalityAr = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                Long dateOfBirth = cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10));
                // This line only dereferences the converter field; fromTimestamp itself is called
                // statically.
                userDao_Impl.__dBTypeConvertor.getClass();
                // dateOfBirth goes through fromTimestamp, unlike the raw Long dates of the user
                // entity.
                list.add(new PrimaryContact(id, eid, nameAr, nameEn, email, phone, isSelected, nationalityEn, nationalityAr, DBTypeConvertor.fromTimestamp(dateOfBirth)));
            }
            return list;
        } finally {
            // Closing in finally releases the cursor even when a column lookup or row read throws.
            cursor.close();
        }
    }
}
