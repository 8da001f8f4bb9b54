/*
 * A Callable whose call method throws a NullPointerException rather than returning a value.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.concurrent.Callable;

class ServiceDao_Impl$3 implements Callable {
    @Override
    public final Object call() {
        throw null;
    }
}
