/*
 * A Callable whose call and finalize methods both throw a NullPointerException instead of
 * returning.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.concurrent.Callable;

class ServiceDao_Impl$7 implements Callable {
    @Override
    public final Object call() {
        throw null;
    }

    @Override
    public final void finalize() {
        throw null;
    }
}
