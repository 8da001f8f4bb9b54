/*
 * Room data access for the carousel table. The constructor builds one insertion adapter and one
 * shared DELETE statement, and the package's callables read these fields back through the DAO
 * reference they are given. deleteAllHomeHeaders and insertAll each run their callable through
 * CoroutinesRoom.execute in a transaction. getAllHomeHeadersLiveData returns LiveData that runs
 * its query again whenever the carousel table changes.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class CarouselDao_Impl implements CarouselDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfCarouselEntity;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllHomeHeaders;

    public CarouselDao_Impl(@NonNull RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCarouselEntity = new CarouselInsertionAdapter(roomDatabase);
        this.__preparedStmtOfDeleteAllHomeHeaders = new CarouselDeleteAllStatement(roomDatabase);
    }

    public final Object deleteAllHomeHeaders(Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new DeleteAllHomeHeadersCallable(this), continuation);
    }

    public final LiveData getAllHomeHeadersLiveData() {
        // The table array names what the invalidation tracker watches, and false means the query
        // runs outside a transaction. The acquired query has zero bind arguments, and it is
        // released only when GetAllHomeHeadersCallable is finalized.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"carousel"}, false, new GetAllHomeHeadersCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM carousel", 0)));
    }

    public final Object insertAll(ArrayList arrayList, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new InsertAllCarouselsCallable(this, arrayList), continuation);
    }
}
