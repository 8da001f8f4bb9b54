/*
 * A Callable whose call always raises a NullPointerException through throw null.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.concurrent.Callable;

class ConfigsCallable3 implements Callable {
    public final Object call() {
        throw null;
    }
}
