/*
 * A Callable whose call always throws a NullPointerException, because Java raises one when asked
 * to throw null.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
class ProfessionStubCallable implements Callable {
    @Override
    public Object call() {
        throw null;
    }
}
