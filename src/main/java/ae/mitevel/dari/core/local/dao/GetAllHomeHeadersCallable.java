/*
 * Runs SELECT * FROM carousel for the LiveData from CarouselDao_Impl and maps each row to a
 * CarouselEntity. The RoomSQLiteQuery is kept in a field because the LiveData may call call again
 * each time the table changes. For that reason the query is released only in finalize, when the
 * callable itself is collected. Each run opens a cursor, resolves the column indexes once, builds
 * a list in cursor order and closes the cursor in finally, even when mapping throws.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.home.CarouselEntity;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class GetAllHomeHeadersCallable implements Callable {
    public final CarouselDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public GetAllHomeHeadersCallable(CarouselDao_Impl carouselDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = carouselDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    public final void finalize() {
        this.statement.release();
    }

    public final Object call() {
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
            // schema mismatch fails before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int nameArIndex = CursorUtil.getColumnIndexOrThrow(query, "name_ar");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
            int subTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "subType");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(query, "description");
            int descriptionArIndex = CursorUtil.getColumnIndexOrThrow(query, "description_ar");
            int activeIndex = CursorUtil.getColumnIndexOrThrow(query, "active");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(query, "order");
            int pageIdentificationIndex = CursorUtil.getColumnIndexOrThrow(query, "pageIdentification");
            int subItemsIDsIndex = CursorUtil.getColumnIndexOrThrow(query, "subItemsIDs");
            int totalCountIndex = CursorUtil.getColumnIndexOrThrow(query, "totalCount");
            // Sized to the row count. An empty table returns an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long id = query.getLong(idIndex);
                // Starts as null and is set only when the column holds a value, the same null
                // handling the other text columns get inline.
                String subItemIDs = null;
                String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                String nameAr = query.isNull(nameArIndex) ? null : query.getString(nameArIndex);
                String type = query.isNull(typeIndex) ? null : query.getString(typeIndex);
                String subType = query.isNull(subTypeIndex) ? null : query.getString(subTypeIndex);
                String description = query.isNull(descriptionIndex) ? null : query.getString(descriptionIndex);
                String descriptionAr = query.isNull(descriptionArIndex) ? null : query.getString(descriptionArIndex);
                // Any non-zero value counts as true: a stored 1 gives true and a stored 0 gives
                // false.
                boolean active = query.getInt(activeIndex) != 0;
                int order = query.getInt(orderIndex);
                int pageIdentification = query.getInt(pageIdentificationIndex);
                if (!query.isNull(subItemsIDsIndex)) {
                    subItemIDs = query.getString(subItemsIDsIndex);
                }
                // The arguments follow the same order in which CarouselInsertionAdapter binds the
                // columns.
                arrayList.add(new CarouselEntity(id, name, nameAr, type, subType, description, descriptionAr, active, order, pageIdentification, subItemIDs, query.getInt(totalCountIndex)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
