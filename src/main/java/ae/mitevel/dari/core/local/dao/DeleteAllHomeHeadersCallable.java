/*
 * Empties the carousel table for CarouselDao_Impl.deleteAllHomeHeaders with the DAO's shared
 * DELETE statement. The acquired statement is released in the outer finally, so it is returned
 * even when the transaction cannot start or the delete throws. setTransactionSuccessful runs only
 * after executeUpdateDelete succeeds, so a failed delete is rolled back by endTransaction. Unit is
 * returned for the Kotlin suspend call.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteAllHomeHeadersCallable implements Callable {
    public final CarouselDao_Impl dao;

    public DeleteAllHomeHeadersCallable(CarouselDao_Impl carouselDao_Impl) {
        this.dao = carouselDao_Impl;
    }

    public final Object call() {
        CarouselDao_Impl carouselDao_Impl = this.dao;
        SharedSQLiteStatement sharedStatement = carouselDao_Impl.__preparedStmtOfDeleteAllHomeHeaders;
        SharedSQLiteStatement statementToRelease = carouselDao_Impl.__preparedStmtOfDeleteAllHomeHeaders;
        RoomDatabase roomDatabase = carouselDao_Impl.__db;
        SupportSQLiteStatement acquired = sharedStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                acquired.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            statementToRelease.release(acquired);
        }
        return Unit.INSTANCE;
    }
}
