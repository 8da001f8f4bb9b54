/*
 * Inserts a list of DisputeCategory rows as one unit. It opens a transaction on the DAO's
 * database, lets the category adapter write every element, and commits only if all inserts
 * succeed.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.DisputeCategory;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertDisputeCategoriesCallable implements Callable<Unit> {

    private final DisputeTypeDao_Impl dao;
    private final List<DisputeCategory> types;

    InsertDisputeCategoriesCallable(DisputeTypeDao_Impl dao, List<DisputeCategory> types) {
        this.dao = dao;
        this.types = types;
    }

    @Override
    public Unit call() {
        dao.__db.beginTransaction();
        try {
            // An empty list inserts nothing and the transaction still commits.
            dao.__insertionAdapterOfDisputeCategory.insert(types);
            dao.__db.setTransactionSuccessful();
        } finally {
            // Ends the transaction on every path, rolling back all rows if any insert threw.
            dao.__db.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
