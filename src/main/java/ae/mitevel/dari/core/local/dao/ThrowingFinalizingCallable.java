package ae.mitevel.dari.core.local.dao;

import java.util.concurrent.Callable;

/**
 * Both call and finalize always end in a NullPointerException.
 */
class ThrowingFinalizingCallable implements Callable {

    /**
     * A throwing implementation of Callable#call().
     */
    @Override
    public final Object call() {
        // Always throws, so no value is ever produced.
        throw new NullPointerException();
    }

    /**
     * A throwing implementation of finalizer method.
     */
    @Override
    protected final void finalize() {
        throw new NullPointerException();
    }
}
