/*
 * Inserts a list of DisputeSectorType rows as one unit. The sector adapter writes each element
 * inside a transaction that commits only if no insert fails.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.DisputeSectorType;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertDisputeSectorCallable implements Callable<Unit> {

    private final DisputeTypeDao_Impl dao;
    private final List<DisputeSectorType> types;

    InsertDisputeSectorCallable(DisputeTypeDao_Impl dao, List<DisputeSectorType> types) {
        this.dao = dao;
        this.types = types;
    }

    @Override
    public Unit call() {
        dao.__db.beginTransaction();
        try {
            // Every element uses the adapter's single compiled statement, and an empty list simply
            // commits nothing.
            dao.__insertionAdapterOfDisputeSectorType.insert(types);
            dao.__db.setTransactionSuccessful();
        } finally {
            // Without the success flag, this rolls back every row written so far.
            dao.__db.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
