/*
 * call never returns a value: throwing null raises a NullPointerException each time.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.concurrent.Callable;

class UserDao_Impl$14 implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        throw null;
    }
}
