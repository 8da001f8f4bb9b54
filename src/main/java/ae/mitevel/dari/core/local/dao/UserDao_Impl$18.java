package ae.mitevel.dari.core.local.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts the contact list in one transaction. A failure part-way leaves no rows written.
 */
class UserDao_Impl$18 implements Callable<Unit> {
    public final /* synthetic */ List val$contacts;
    public final /* synthetic */ UserDao_Impl this$0;

    public UserDao_Impl$18(UserDao_Impl userDao, List list) {
        this.this$0 = userDao;
        this.val$contacts = list;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        this.this$0.__db.beginTransaction();
        try {
            this.this$0.__insertionAdapterOfPrimaryContact.insert(this.val$contacts);
            this.this$0.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.this$0.__db.endTransaction();
        }
    }
}
