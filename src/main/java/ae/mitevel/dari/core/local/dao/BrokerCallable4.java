/*
 * A Callable whose call always ends in a NullPointerException raised by throw null.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.concurrent.Callable;

class BrokerCallable4 implements Callable {
    public final Object call() {
        throw null;
    }
}
