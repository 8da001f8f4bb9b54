/*
 * Runs the DAO's shared prepared statement as one update-or-delete inside a Room transaction,
 * returning Kotlin's Unit so it fits a Callable<Unit>. No arguments are bound before it executes.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteProjectsCallable implements Callable<Unit> {
    public final ProjectDao_Impl dao;

    public DeleteProjectsCallable(ProjectDao_Impl projectDao_Impl) {
        this.dao = projectDao_Impl;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        ProjectDao_Impl projectDao_Impl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = projectDao_Impl.__preparedStmtOfDeleteProjects;
        RoomDatabase roomDatabase = projectDao_Impl.__db;
        // The statement is acquired before the transaction opens and released in the outer
        // finally, so it goes back to the shared holder even when the transaction throws.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }
}
