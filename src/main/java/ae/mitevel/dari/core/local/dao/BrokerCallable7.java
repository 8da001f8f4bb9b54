/*
 * A Callable whose call and finalize both raise a NullPointerException through throw null, so
 * neither one completes normally.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.concurrent.Callable;

class BrokerCallable7 implements Callable {
    public final Object call() {
        throw null;
    }

    @Override
    public final void finalize() {
        throw null;
    }
}
