/*
 * Inserts a list of DisputeUserType rows as one unit. The user-type adapter writes each element
 * inside a transaction that commits only if no insert throws.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.DisputeUserType;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertDisputeUserTypeCallable implements Callable<Unit> {

    private final DisputeTypeDao_Impl dao;
    private final List<DisputeUserType> types;

    InsertDisputeUserTypeCallable(DisputeTypeDao_Impl dao, List<DisputeUserType> types) {
        this.dao = dao;
        this.types = types;
    }

    @Override
    public Unit call() {
        dao.__db.beginTransaction();
        try {
            // Rows are written one by one, each replacing any existing row it conflicts with on a
            // key.
            dao.__insertionAdapterOfDisputeUserType.insert(types);
            dao.__db.setTransactionSuccessful();
        } finally {
            // Ends the transaction on every path and discards the partial batch on error.
            dao.__db.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
