/*
 * Callable whose call always throws NullPointerException and never returns a value.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.concurrent.Callable;

class ThrowingCallable implements Callable {

    /**
     * A throwing implementation of Callable#call().
     */
    @Override
    public final Object call() {
        throw new NullPointerException();
    }
}
