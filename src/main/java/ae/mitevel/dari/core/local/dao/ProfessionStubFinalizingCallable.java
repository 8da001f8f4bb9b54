/*
 * A Callable whose call and finalize both throw a NullPointerException, because Java raises one
 * when asked to throw null.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
class ProfessionStubFinalizingCallable implements Callable {
    @Override
    public Object call() {
        throw null;
    }

    @Override
    public void finalize() {
        throw null;
    }
}
