/*
 * Reads and writes intro pages in the intro_page table through Room, and all three operations
 * share one database. insertPages writes a list in one blocking transaction. deleteAllPages clears
 * the table from a coroutine, using a reusable compiled statement. loadAllPagesLiveData returns a
 * LiveData that runs the SELECT again whenever Room's invalidation tracker reports a change to
 * intro_page, so an insert or delete through this class reaches its observers.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.IntroPage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class IntroPagesDao_Impl implements IntroPagesDao {
    public final RoomDatabase __db;
    /**
     * Binds one IntroPage per execution; insertPages drives it for a whole list.
     */
    public final EntityInsertionAdapter __insertionAdapterOfIntroPage;
    /**
     * Shared compiled DELETE, borrowed with acquire and handed back with release on every use.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllPages;

    public IntroPagesDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIntroPage = new EntityInsertionAdapter<IntroPage>(__db) {
            @Override
            public final String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, and a real id such as 7 is kept as 7.
                // When id is an integer primary key, NULL lets SQLite choose a new id, so 0 acts
                // as "not yet saved".
                return "INSERT OR REPLACE INTO `intro_page` (`title`,`desc`,`image_url`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final IntroPage o) {
                final IntroPage introPage = (IntroPage) o;
                if (introPage.title == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, introPage.title);
                }
                if (introPage.desc == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, introPage.desc);
                }
                if (introPage.imageUrl == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, introPage.imageUrl);
                }
                // The id is always bound as a number and never as NULL here; the query's nullif
                // handles the 0 case.
                supportSQLiteStatement.bindLong(4, (long) introPage.id);
            }
        };
        this.__preparedStmtOfDeleteAllPages = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                return "DELETE FROM intro_page";
            }
        };
    }

    @Override
    public final Object deleteAllPages(final Continuation<? super Unit> continuation) {
        // The true flag runs the callable inside a transaction on Room's coroutine dispatch. The
        // caller suspends until it finishes and gets Unit back through the continuation.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // The outer finally returns the statement to the shared pool even when the delete
                // or the transaction throws.
                final SupportSQLiteStatement acquire = IntroPagesDao_Impl.this.__preparedStmtOfDeleteAllPages.acquire();
                try {
                    IntroPagesDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // Only a transaction marked successful is committed by endTransaction. If
                        // executeUpdateDelete throws, this line is skipped and the delete is
                        // rolled back.
                        IntroPagesDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        IntroPagesDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    IntroPagesDao_Impl.this.__preparedStmtOfDeleteAllPages.release(acquire);
                }
            }
        }, (Continuation) continuation);

    }

    @Override
    public final void insertPages(final List<IntroPage> list) {
        // Room check that this blocking method is not being called from inside a coroutine
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Every page goes through the same transaction, so one failing row rolls back the
            // whole list. An empty list commits an unchanged table.
            this.__insertionAdapterOfIntroPage.insert((Iterable) list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final LiveData loadAllPagesLiveData() {
        // The query has no bind arguments, hence 0. The pooled query object lives as long as the
        // callable and is released in its finalize.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM intro_page", 0);
        // Watching only intro_page means that a change to this table makes an active observer get
        // a freshly queried list. The false flag runs each query outside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"intro_page"}, false, new Callable<List<IntroPage>>() {
            @Override
            public final void finalize() {
                acquire.release();
            }

            @Override
            public final List<IntroPage> call() throws Exception {
                final Cursor query = DBUtil.query(IntroPagesDao_Impl.this.__db, acquire, false);
                try {
                    // Columns are located by name, so the order of SELECT * does not matter. A
                    // missing column throws IllegalArgumentException.
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "title");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "desc");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    // Sized to the row count so the list does not grow while it is filled.
                    final ArrayList list = new ArrayList<Object>(query.getCount());
                    while (query.moveToNext()) {
                        // NULL text columns become null fields, and id is read as a long from its
                        // column.
                        list.add(new IntroPage(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4)));
                    }
                    return list;
                } finally {
                    // Closing in finally frees the cursor even when row mapping throws.
                    query.close();
                }
            }

        });
    }
}
