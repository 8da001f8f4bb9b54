/*
 * Inserts a list of DisputeType rows as one unit. The type adapter writes each element inside a
 * transaction that commits only if every insert succeeds.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.DisputeType;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertDisputeTypesCallable implements Callable<Unit> {

    private final DisputeTypeDao_Impl dao;
    private final List<DisputeType> types;

    InsertDisputeTypesCallable(DisputeTypeDao_Impl dao, List<DisputeType> types) {
        this.dao = dao;
        this.types = types;
    }

    @Override
    public Unit call() {
        dao.__db.beginTransaction();
        try {
            // With an empty list nothing is written, but the transaction still commits.
            dao.__insertionAdapterOfDisputeType.insert(types);
            dao.__db.setTransactionSuccessful();
        } finally {
            // A thrown insert skips the success flag, so this rolls back the whole list.
            dao.__db.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
