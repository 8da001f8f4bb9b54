/*
 * A Callable that cannot return: throw null raises a NullPointerException on every call.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.concurrent.Callable;

class BrokerCallable6 implements Callable {
    public final Object call() {
        throw null;
    }
}
