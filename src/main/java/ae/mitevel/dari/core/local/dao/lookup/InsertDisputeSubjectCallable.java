/*
 * Inserts a list of DisputeSubject rows as one unit. The subject adapter writes each element
 * inside a transaction that commits only when all of them succeed.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.DisputeSubject;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertDisputeSubjectCallable implements Callable<Unit> {

    private final DisputeTypeDao_Impl dao;
    private final List<DisputeSubject> types;

    InsertDisputeSubjectCallable(DisputeTypeDao_Impl dao, List<DisputeSubject> types) {
        this.dao = dao;
        this.types = types;
    }

    @Override
    public Unit call() {
        dao.__db.beginTransaction();
        try {
            // Each element is bound and executed in turn, and one failure skips the commit for
            // all.
            dao.__insertionAdapterOfDisputeSubject.insert(types);
            dao.__db.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, so a failure leaves the table unchanged.
            dao.__db.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
