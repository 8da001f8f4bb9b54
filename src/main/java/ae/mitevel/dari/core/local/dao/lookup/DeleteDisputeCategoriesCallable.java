/*
 * Empties the dispute_category table when run. It borrows the DAO's shared delete statement, runs
 * it inside a database transaction, and hands the statement back to the DAO when done.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteDisputeCategoriesCallable implements Callable<Unit> {

    private final DisputeTypeDao_Impl dao;

    DeleteDisputeCategoriesCallable(DisputeTypeDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        // The statement is acquired before the outer try, so the outer finally returns it even if
        // beginning the transaction or the delete throws.
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteDisputeCategories.acquire();
        try {
            dao.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // If this line is not reached, endTransaction rolls the delete back.
                dao.__db.setTransactionSuccessful();
            } finally {
                dao.__db.endTransaction();
            }
        } finally {
            dao.__preparedStmtOfDeleteDisputeCategories.release(_stmt);
        }
        return Unit.INSTANCE;
    }
}
