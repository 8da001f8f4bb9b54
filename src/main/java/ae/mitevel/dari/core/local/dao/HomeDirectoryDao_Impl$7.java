/*
 * A Callable whose call and finalize methods both throw instead of completing normally.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.concurrent.Callable;

class HomeDirectoryDao_Impl$7 implements Callable {

    @Override
    public final void finalize() {

        throw null;
    }

    @Override
    public final Object call() {

        throw null;
    }
}
