package ae.mitevel.dari.core.local.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts all given user documents in one transaction, so a failure on any row rolls back the
 * whole batch.
 */
class UserDao_Impl$16 implements Callable<Unit> {
    public final /* synthetic */ List val$documents;
    public final /* synthetic */ UserDao_Impl this$0;

    public UserDao_Impl$16(UserDao_Impl userDao, ArrayList arrayList) {
        this.this$0 = userDao;
        this.val$documents = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        this.this$0.__db.beginTransaction();
        try {
            this.this$0.__insertionAdapterOfUserDocuments.insert(this.val$documents);
            this.this$0.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.this$0.__db.endTransaction();
        }
    }
}
